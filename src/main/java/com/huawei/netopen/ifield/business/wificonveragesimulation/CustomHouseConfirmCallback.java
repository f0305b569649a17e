/*
 * Dialog button listener that, on confirm, clears everything drawn on the paint view of the
 * activity it was built with.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import com.huawei.netopen.homenetwork.common.view.CommonDialog;

class CustomHouseConfirmCallback extends CommonDialog.ButtonListener {
    final CustomHouseActivity activity;

    CustomHouseConfirmCallback(CustomHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.paintView.clearAll();
    }
}

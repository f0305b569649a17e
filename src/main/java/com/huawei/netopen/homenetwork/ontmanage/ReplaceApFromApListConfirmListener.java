/*
 * Confirming the dialog makes the AP-list activity replace the chosen AP; cancel is overridden
 * with an empty body, so dismissing does nothing further.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import com.huawei.netopen.homenetwork.common.view.CommonDialog;

class ReplaceApFromApListConfirmListener extends CommonDialog.ButtonListener {
    final ReplaceApFromApListActivity activity;

    ReplaceApFromApListConfirmListener(ReplaceApFromApListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.replaceAp();
    }

    @Override
    public void cancel() {
    }
}

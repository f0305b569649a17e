/*
 * Confirming the dialog tells the owning replace-AP activity to start its replacement; the other
 * button callbacks keep the base listener's behavior.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import com.huawei.netopen.homenetwork.common.view.CommonDialog;

class ApReplaceConfirmListener extends CommonDialog.ButtonListener {
    final ApReplaceActivity activity;

    ApReplaceConfirmListener(ApReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.startReplace();
    }
}

/*
 * Dialog button listener whose confirm action only closes the owning log-collection activity; the
 * other callbacks are left to the base listener.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import com.huawei.netopen.homenetwork.common.view.CommonDialog;

class LogCollectConfirmListener extends CommonDialog.ButtonListener {
    final LogCollectActivity activity;

    LogCollectConfirmListener(final LogCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.finish();
    }
}

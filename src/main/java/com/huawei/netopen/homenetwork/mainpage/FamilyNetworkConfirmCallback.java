/*
 * Confirm handler for a dialog: it resets the fragment's optimizing ring to zero progress, marks
 * the fragment as optimizing, and then starts the fragment's channel auto-optimize request.
 */
package com.huawei.netopen.homenetwork.mainpage;

import com.huawei.netopen.homenetwork.common.view.CommonDialog;

class FamilyNetworkConfirmCallback extends CommonDialog.ButtonListener{
    final MyFamilyNetworkFragmentNew fragment;

    FamilyNetworkConfirmCallback(MyFamilyNetworkFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirm() {
        fragment.optimizingRing.setTargetProgress(0);
        fragment.setOptimizing(true);
        fragment.channelAutoOptimize();
    }
}

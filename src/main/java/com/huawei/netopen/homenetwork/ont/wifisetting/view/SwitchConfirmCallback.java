/*
 * Handles the answer to the dialog shown when a Wi-Fi row's enable switch changes. cancel flips
 * the switch back to its earlier state. confirm sends a copy of the holder's WifiInfo and the new
 * checked state to the holder's listener.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.view;

import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;

class SwitchConfirmCallback extends CommonDialog.ButtonListener {
    final WifiItemHolder holder;
    final SwitchButton switchButton;
    final boolean checkedState;

    SwitchConfirmCallback(WifiItemHolder holder, SwitchButton switchButton, boolean checkedState) {
        this.holder = holder;
        this.switchButton = switchButton;
        this.checkedState = checkedState;
    }

    @Override
    public void cancel() {
        switchButton.setChecked(!checkedState);
    }

    @Override
    public void confirm() {
        holder.listener.onEnableStateChanged(WifiSettingUtils.copyWifiInfo(holder.wifiInfo), checkedState);
    }
}

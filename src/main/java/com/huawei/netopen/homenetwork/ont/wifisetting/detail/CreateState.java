/*
 * Initial state when creating a network: it shows the confirm icon, the create title and the SSID
 * and password fields, and makes the radio type row open a chooser.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.view.View;

import com.huawei.wefttr.assistant.R;

/**
 * 创建WiFi的状态
 */
class CreateState extends ReadOnlyState {
    /**
     * This is its own ConfirmSaveState instance, so confirming before any edit runs the same
     * validation and create flow as after edits; it is separate from the instance the manager
     * builds on entering edit mode.
     */
    private final ConfirmSaveState confirmState;

    CreateState(WifiDetailActivity activity) {
        super(activity);
        confirmState = new ConfirmSaveState(activity);
    }

    @Override
    public void updateView() {
        //显示确定按钮
        activity.rightIcon.setImageResource(R.drawable.ic_confirm);
        activity.rightIcon.setVisibility(View.VISIBLE);

        activity.titleText.setText(R.string.create_wifi);
        activity.radioTypeLayout.setOnClickListener(view -> activity.showRadioTypeDialog());
        activity.passwordLayout.setVisibility(View.VISIBLE);
        activity.ssidLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm() {
        confirmState.onConfirm();
    }

    @Override
    boolean validatePassword(String password) {
        return confirmState.validatePassword(password);
    }
}

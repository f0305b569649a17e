/*
 * Shows a single notification switch whose state is stored per family and account. The flag stored
 * under familyID + accountID + "isClose" records whether notifications are closed, so the switch
 * shows the inverse of that flag and saves the inverse of its own state.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.wefttr.assistant.R;

import unnamed.PreferenceStore;

/**
 * 通知设置界面
 */

public class NotificationSettingActivity extends UIActivity {

    private void saveNotificationSetting(final boolean switchOn) {
        final String familyID = PreferenceStore.getString("familyID");
        final String accountID = PreferenceStore.getString("accountID");
        // For familyID "F1" and accountID "A1", the key is "F1A1isClose"; switching on stores
        // false under it.
        final String keyID = familyID + accountID + "isClose";
        // 按家庭和账号保存关闭状态
        PreferenceStore.saveBoolean(keyID, !switchOn);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        applyEnterAnimation();
        ImageView backButton = this.findViewById(R.id.iv_top_left);
        TextView titleText = this.findViewById(R.id.iv_top_title);
        titleText.setText(getResources().getString(R.string.notification_setting));
        backButton.setOnClickListener((v) -> finish());
    }

    @Override
    protected void setupStatusBar(int defColor, boolean isDarkIcon, boolean useStatusBarColor) {
        super.setupStatusBar(R.color.gray_background_v3, true, useStatusBarColor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }


    private void applyEnterAnimation() {
        final HwSwitch hs = findViewById(R.id.switch_notification_setting_notice);
        // The listener is removed before setting the initial state, so loading the stored value
        // does not write it back. It is attached again afterwards.
        hs.setOnCheckedChangeListener(null);
        // 传入true,值为close,取反正确返回
        hs.setChecked(
                !PreferenceStore.getBooleanFlag(PreferenceStore.getString("familyID") + PreferenceStore.getString("accountID") + "isClose"));
        hs.setOnCheckedChangeListener((v, b) -> saveNotificationSetting(b));
    }
}

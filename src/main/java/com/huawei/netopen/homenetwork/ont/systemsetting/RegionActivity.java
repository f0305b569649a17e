/*
 * Read-only region page showing the region name resolved by PhoneNumberUtils and the server
 * address stored under "SERVERIP"; the back arrow closes it.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.PhoneNumberUtils;
import com.huawei.wefttr.assistant.R;

import unnamed.PreferenceStore;

/**
 * 区域设置
 */
public class RegionActivity extends UIActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(R.string.region);

        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());

        TextView region = findViewById(R.id.tv_region);
        region.setText(PhoneNumberUtils.getRegionName(this));
        TextView address = findViewById(R.id.tv_address);
        address.setText(PreferenceStore.getString("SERVERIP"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region;
    }

    @Override
    protected void setupStatusBar(int defColor, boolean isDarkIcon, boolean useStatusBarColor) {
        // Forces the gray activity background with dark status-bar icons, whatever values are
        // passed in.
        super.setupStatusBar(R.color.activity_gray_bg_v3, true, useStatusBarColor);
    }
}

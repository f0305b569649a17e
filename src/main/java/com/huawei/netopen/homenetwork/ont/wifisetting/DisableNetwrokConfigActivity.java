/*
 * Static help screen whose back arrow closes it and whose title names the topic of not being able
 * to set up the network.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.wefttr.assistant.R;

public class DisableNetwrokConfigActivity extends UIActivity {
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        findViewById(R.id.iv_top_left).setOnClickListener((v) -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(getString(R.string.help_can_not_network_setting));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disable_network_config;
    }

}

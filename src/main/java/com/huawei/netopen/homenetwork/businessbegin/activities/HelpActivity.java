/*
 * Help page that sets its title and closes when the top-left button is tapped; it is opened from
 * the guide's help button and from the scan screen's tip.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.wefttr.assistant.R;

/**
 * 帮助页
 */
@SuppressLint("Registered")
public class HelpActivity extends UIActivity {
    private void initView() {
        TextView topTitle = findViewById(R.id.iv_top_title);
        topTitle.setText(R.string.provisoning_guide_help_title);

        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_begin_help;
    }
}

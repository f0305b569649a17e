package com.huawei.netopen.homenetwork.common.activity;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * Base of screens that show passwords or other secrets: their content is kept out of screenshots
 * and the recent-apps preview.
 */
public abstract class SecureBaseActivity extends UIActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place before any content can be shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }
}

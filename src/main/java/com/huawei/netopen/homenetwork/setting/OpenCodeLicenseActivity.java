/*
 * Shows the open-source license page bundled in the app assets in a WebView, with a title and a
 * top-left view that closes the screen.
 */
package com.huawei.netopen.homenetwork.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.wefttr.assistant.R;

public class OpenCodeLicenseActivity extends UIActivity implements View.OnClickListener {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        TextView viewTitle = findViewById(R.id.iv_top_title);
        viewTitle.setText(R.string.open_source_license);

        View viewWhiteLeftButton = findViewById(R.id.iv_top_left);
        viewWhiteLeftButton.setOnClickListener( $ -> OpenCodeLicenseActivity.this.finish());

        WebView webView = findViewById(R.id.hwv_show_license);
        
        webView.loadUrl("file:///android_asset/opensourcesoftwarenotice/license.html");
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode fits the page to the screen width at first; pinch
        // zoom stays available while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);// Set support zoom
        settings.setBuiltInZoomControls(true);// Set built-in zoom control
        settings.setDisplayZoomControls(false);// Hide default zoom buttons
        // Saved passwords, file access, content access and geolocation are turned off, and
        // JavaScript is enabled, which the lint suppression on this method covers.
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_code_license;
    }

    @Override
    public void onClick(View v) {
        // Closes the screen only for the iv_top_white_leftbutton id; any other view is ignored.
        switch (v.getId()) {
            case R.id.iv_top_white_leftbutton:
                this.finish();
                break;
            default:
                break;
        }

    }
}

/*
 * Shows the personal information collection list bundled in the app assets in a WebView, set up
 * like the license screen, with a title and a top-left view that closes the screen.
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

public class PersonalInfoCollectionListActivity extends UIActivity implements View.OnClickListener {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        TextView textViewHuaweiSdk = findViewById(R.id.iv_top_title);
        textViewHuaweiSdk.setText(R.string.personal_info_collection_list);

        View closeView = findViewById(R.id.iv_top_left);
        closeView.setOnClickListener($ -> PersonalInfoCollectionListActivity.this.finish());

        WebView webViewShowSdk = findViewById(R.id.wv_show_thirdsdk);
        // All settings are applied before loadUrl, so the first load already uses the utf-8
        // default encoding and the fit-to-width layout.
        WebSettings webSettings = webViewShowSdk.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);// 设置支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置内置缩放控件
        webSettings.setDisplayZoomControls(false);// 隐藏默认缩放按钮
        // Saved passwords, file access, content access and geolocation stay off; JavaScript is the
        // only capability enabled, covered by the lint suppression on this method.
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webViewShowSdk.loadUrl("file:///android_asset/personalinfocollection/index.html");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thirdparty_sdk_list;
    }

    @Override
    public void onClick(View v) {

        // Finishes only for the top-left view id; clicks from any other view are ignored.
        if (v.getId() == R.id.iv_top_left) {
            this.finish();
        }

    }
}

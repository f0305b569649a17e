/*
 * Shows a bundled HTML page listing third-party SDKs in a WebView under a title bar with a back
 * button. The page is loaded from the app's assets with pinch zoom but no on-screen zoom controls,
 * JavaScript on, and password saving, file access, content access and geolocation turned off.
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

public class ThirdpartySdkListActivity extends UIActivity implements View.OnClickListener {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.iv_top_title);
        titleView.setText(R.string.third_sdk_list);
        View cancel = findViewById(R.id.iv_top_left);
        cancel.setOnClickListener(v -> finish());
        WebView thirdpartySdk = findViewById(R.id.wv_show_thirdsdk);
        WebSettings settings = thirdpartySdk.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport with overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        String url = "file:///android_asset/thirdpartysdk/index.html";
        thirdpartySdk.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Only the back view's id is handled, by closing the screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thirdparty_sdk_list;
    }
}

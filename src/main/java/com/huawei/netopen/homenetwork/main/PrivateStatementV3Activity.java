/*
 * Shows the privacy statement from a bundled HTML page in a WebView. The page is chosen by the
 * current resource language, the country goes in the query string, and the WebView is torn down in
 * onDestroy.
 */
package com.huawei.netopen.homenetwork.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import unnamed.PreferenceStore;

/**
 * 描述: 展示隐私声明 <br>
 * 
 */
public class PrivateStatementV3Activity extends UIActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
      
        webView = findViewById(R.id.wv_privacy_statement_content);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and file access are turned on for the local page, while content access,
        // geolocation and password saving are turned off.
        webSettings.setJavaScriptEnabled(true); 
        webSettings.setAllowFileAccess(true); 
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setSavePassword( false );
        TextView tvTitle = findViewById(R.id.iv_top_title);
        tvTitle.setText(R.string.privacy_statement_v3);
        webView.loadUrl(applyEnterAnimation());
    }
    
    /**
     * The "temp_area_type" boolean extra switches the country name's source from the stored
     * "countryArea" value to the stored "temp_area_type" value. StroageCountry carries that name,
     * while CountryArea always carries the stored "countryArea" value, and HideTitle is always
     * true.
     */
    private String applyEnterAnimation() {
        boolean useTempArea = getIntent().getBooleanExtra("temp_area_type", false);
        String storageCountry = PreferenceStore.getString("countryArea");
        String countryArea = useTempArea
                ? CountryCodes.getCountryName(this, PreferenceStore.getString("temp_area_type"))
                : CountryCodes.getCountryName(this, storageCountry);
        String language = LanguageResources.getCurrentResourceLocale();
        String parameter = "?StroageCountry="+countryArea+"&CountryArea="+storageCountry+"&HideTitle="+true;
        
        // Language "en" gives index_en.html. Locale.ENGLISH keeps the formatting independent of
        // the device locale.
        String privacyHtmlPath = String.format(Locale.ENGLISH, "file:///android_asset/privacy/html/index_%s.html",
                language);
        return privacyHtmlPath+parameter;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        initView();

    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy so the WebView is released together with the
        // activity.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent is replaced; the loaded page is not rebuilt.
        setIntent(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.private_statement_v3;
    }

}

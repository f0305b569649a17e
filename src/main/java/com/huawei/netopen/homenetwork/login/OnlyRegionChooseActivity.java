/*
 * Shows a first-run privacy notice and saves the default region settings before the login screen
 * opens. onCreateContent marks the first visit, binds the views, and then runs initData. initData
 * stores the default area ids, loads a localized HTML notice into the web view, and builds an
 * agree checkbox whose label holds a clickable link to the full statement. The confirm button is
 * enabled only while that box is checked. Confirming saves the guided flag, re-initializes
 * authentication for the server address held in resources, and opens login when that finishes;
 * cancelling exits the app.
 */
package com.huawei.netopen.homenetwork.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.main.PrivateStatementV3Activity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import unnamed.LoginHelper;
import unnamed.PreferenceStore;

/**
 * Region confirmation activity showing the privacy statement.
 */
public class OnlyRegionChooseActivity extends UIActivity {
    /**
     * Prepended to the default code, so both stored area ids become "+86".
     */
    private static final String AREA_PREFIX = "+";

    private DWebView webView;
    private CheckBox agreeCheckBox;
    private HwButton cancelButton;
    private HwButton confirmButton;

    /**
     * Link span for the checkbox label; tapping it opens the privacy statement screen using the
     * context the span was built with.
     */
    static class PrivacyLinkSpan extends ClickableSpan {
        Context context;

        PrivacyLinkSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View v) {
            context.startActivity(new Intent(context, PrivateStatementV3Activity.class));
        }

        /**
         * Overrides the default link look: the link is drawn in the theme text color and has no
         * underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getColor(R.color.text_color_v3));
            ds.setUnderlineText(false);
        }

    }

    /**
     * Stores the opened flag, then saves the address as both the current and the last-successful
     * server before re-initializing login for it. The login screen opens, and this one finishes,
     * only when the callback's handle runs.
     */
    private void connectServer(String serverIp) {
        PreferenceStore.saveString("isopened", "TRUE");
        // 保存服务器IP
        PreferenceStore.saveString("SERVERIP", serverIp);
        // 保存上一次登录成功的服务器IP
        PreferenceStore.saveString("OLD_SERVERIP", serverIp);
        // 重新初始化MobileSDK
        LoginHelper.initHwAuth(serverIp, new Callbacks.HandlerCallback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult result) {
                ActivityLauncher.openLoginAndFinish(OnlyRegionChooseActivity.this);
            }
        });
    }

    /**
     * Writes the same default to both area id and phone area id, replacing any value stored
     * before.
     */
    private void saveDefaultAreaId() {
        PreferenceStore.saveString("area_id", AREA_PREFIX + "86");
        PreferenceStore.saveString("phone_area_id", AREA_PREFIX + "86");
    }

    /**
     * Must run after initViews, because it uses the web view, the checkbox and both buttons.
     */
    private void initData() {
        saveDefaultAreaId();
        loadPrivacyPage();
        String privacyStatement = getString(R.string.privacy_statement_v3);
        // The read_and_accept resource is used as a format string with one placeholder that takes
        // the statement name.
        String text = String.format(Locale.ENGLISH, getString(R.string.read_and_accept), privacyStatement);
        SpannableString spannableString = new SpannableString(text);
        // The span covers only the first occurrence of the statement name in the formatted text.
        // The span end is inclusive, so text typed at the end would extend the span.
        spannableString.setSpan(new PrivacyLinkSpan(this), text.indexOf(privacyStatement),
                text.indexOf(privacyStatement) + privacyStatement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the span would not receive clicks. A transparent highlight
        // stops the tapped link from flashing a background.
        agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        agreeCheckBox.setHighlightColor(Color.TRANSPARENT);
        agreeCheckBox.setText(spannableString);
        // Confirm follows the checked state. The selected state is flipped on every change, so it
        // mirrors the check only if both start out equal.
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agreeCheckBox.setSelected(!agreeCheckBox.isSelected());
            confirmButton.setEnabled(isChecked);
        });
        // Order matters here: the guided flag is saved and the application-level auth is
        // initialized before connectServer switches to the address from resources.
        confirmButton.setOnClickListener(v -> {
            PreferenceStore.saveBoolean("isGuided", true);
            BaseApplication.getInstance().initHwAuth();
            connectServer(getString(R.string.SERVERIP));
        });
        // Cancel quits the whole app instead of going back, so no path skips the notice.
        cancelButton.setOnClickListener(v -> BaseApplication.getInstance().exitApp());
    }

    private void initViews() {
        // INVISIBLE rather than GONE, so the hidden back arrow still keeps the title bar layout.
        findViewById(R.id.iv_top_left).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.iv_top_title)).setText(R.string.privacy_policy);
        webView = findViewById(R.id.wv_privacy);
        agreeCheckBox = findViewById(R.id.cb_agree_checked);
        cancelButton = findViewById(R.id.tv_cancle);
        confirmButton = findViewById(R.id.tv_confirm);
    }

    /**
     * JavaScript is on, but file access, content access and geolocation are off. Pages under
     * android_asset still load, because the asset URL is not blocked by the file-access setting.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadPrivacyPage() {
        String currentLanguage = LanguageResources.getCurrentPluginLanguage();
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(false); // 不加载外部的内容
        webView.getSettings().setGeolocationEnabled(false); // 禁用地理位置
        // The page name is built from the current plugin language, for example "en" gives
        // notify_en.html.
        String url = String.format(Locale.ENGLISH, "file:///android_asset/privacy/html/notify_%s.html", currentLanguage);
        webView.loadUrl(url);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setImmersive(false);
        // Records that the first screen was reached before any view is built.
        PreferenceStore.saveString("firstComing", "Y");
        initViews();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_only_region_choose;
    }
}

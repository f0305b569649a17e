/*
 * Base class for screens that host web pages; it implements every WebActivityCallback method. Most
 * defaults only log a debug message naming the concrete subclass, so a subclass overrides just the
 * calls its page supports. Two defaults return values: getThemeColor gives the theme color as a
 * hex string, and getCurrentUrl returns null. Permission results are passed to PermissionManager
 * after the framework handling.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.PermissionManager;

/**
 * webView
 */
public abstract class WebViewActivity extends UIActivity implements WebActivityCallback {
    /**
     * Log tag; the messages add getClass().getSimpleName(), so logs show which subclass received a
     * call it does not override.
     */
    private static final String TAG=WebViewActivity.class.getSimpleName();

    @Override
    public void setBarStyle(String barColor, boolean barFontBlack) {
        Logger.debug(TAG,"%s is setBarStyle.",getClass().getSimpleName());
    }

    @Override
    public void reload() {
        Logger.debug(TAG,"%s is reload.",getClass().getSimpleName());
    }

    @Override
    public String getThemeColor() {
        // Uses the getColor overload that takes a theme argument and passes null for it; both
        // subclasses override this with the one-argument form.
        return ColorUtils.intToHex(getResources().getColor(R.color.theme_color,null));
    }

    @Override
    public void openWebsiteUrl(String url) {
        Logger.debug(TAG,"%s is openUrl.",getClass().getSimpleName());
    }

    @Override
    public void closePage() {
        Logger.debug(TAG,"%s is closePage.",getClass().getSimpleName());
    }

    @Override
    public void back() {
        Logger.debug(TAG,"%s is back.",getClass().getSimpleName());
    }

    @Override
    public String getCurrentUrl() {
        Logger.info(TAG,"get current url");
        // Null tells callers that this screen reports no current page address.
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Forwarding after super lets PermissionManager complete requests it started, such as
        // ApSearchActivity's special permission request.
        PermissionManager.getInstance().handlePermissionsResult(requestCode,permissions,this);
    }

    @Override
    public void openPage(String mac, String deviceType) {
        Logger.debug(TAG,"%s is openPage.",getClass().getSimpleName());
    }

    @Override
    public void selectPicture(CompletionHandler<JSONObject> handler) {
        Logger.debug(TAG,"%s is selectPicture.",getClass().getSimpleName());
    }

    @Override
    public void onRefresh() {
        Logger.debug(TAG,"%s is onRefresh.",getClass().getSimpleName());
    }

    @Override
    public void openUrl(String url) {
        Logger.debug(TAG,"%s is openUrl.",getClass().getSimpleName());
    }

    @Override
    public void openCamera(CompletionHandler<JSONObject> handler) {
        Logger.debug(TAG,"%s is openCamera.",getClass().getSimpleName());
    }
}

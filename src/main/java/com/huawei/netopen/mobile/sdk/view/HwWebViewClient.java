/*
 * Navigation policy for HwWebView. URLs starting with "file" stay in the WebView, while any other
 * URL is parsed as an intent and handed to another app. Pages that hit an SSL error are cancelled.
 * shouldOverrideUrlLoading asks the private helper first and falls back to base behaviour only
 * when the helper returns false.
 */
package com.huawei.netopen.mobile.sdk.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.netopen.common.util.Logger;

import java.net.URISyntaxException;

/**
 * WebViewClient
 *
 */
public class HwWebViewClient extends WebViewClient {

    /**
     * @param view view;
     * @param url url;
     * @return true if the url was handed to another app
     */
    private boolean shouldOverrideUrlLoadingByApp(WebView view, String url) {

        // 如果是file
        if (url.startsWith("file")) {
            return false;
        } else {
            try {

                // A malformed URI throws URISyntaxException, which is caught below and leaves the
                // load to the WebView.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Requiring BROWSABLE and clearing the component and selector stops the URI from
                // naming a specific target, so only browsable activities can match.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                Context context = view.getContext();
                if (context instanceof Activity) {
                    ((Activity) context).startActivityIfNeeded(intent, -1);
                } else {
                    context.startActivity(intent);
                }
                return true;
            } catch (URISyntaxException e) {
                Logger.error("HwWebViewClient", "URISyntaxException: ", e);
            } catch (ActivityNotFoundException e) {
                Logger.error("HwWebViewClient", "ActivityNotFoundException: ", e);
            }
        }
        // This is reached only after a caught exception, so the WebView then tries the URL itself.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts the load instead of proceeding past the certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (shouldOverrideUrlLoadingByApp(view, url)) {
            // Returning true stops the WebView from loading a URL that another app has already
            // taken.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

}

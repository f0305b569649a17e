/*
 * Checks the plugin path from install to page. The upgrade screen installs three named plugins
 * from the cloud and then closes itself, and their files land in the plugin manager's directory.
 * The first test calls the page's AppJSBridge directly and reads each answer from the last
 * JavaScript evaluated on the shadow WebView, then opens a further page through it. The second
 * test checks the WebViewClient's rule for links in PluginWebViewActivity. webView() returns the
 * first WebView found depth-first, or null.
 */
package com.huawei.netopen.homenetwork.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;

import org.junit.Test;

import java.io.File;

/** The upgrade screen installs the plugins; a plugin's page opens and its bridge calls answer for the gateway. */
public class PluginContainerTest extends AppTestBase {
    @Test
    public void upgradeThenOpenAndCallTheBridge() {
        loginToCloud();
        chooseGateway();
        PluginUpgradeActivity upgrade = open(PluginUpgradeActivity.class);
        // The upgrade screen finishes itself once every plugin is current, so isFinishing serves
        // as the signal that installation is complete.
        waitFor("the plugins current and the screen closed", upgrade::isFinishing);
        assertEquals("install", cloud.pluginOperation("app-signal-check"));
        assertEquals("install", cloud.pluginOperation("app-speed-test"));
        assertEquals("install", cloud.pluginOperation("app-internet-speed-test"));
        // The plugin's index page on disk shows the install unpacked files, not just recorded an
        // operation.
        File page = new File(ModuleFactory.getSDKService().getPluginManager().getPluginDir(), "signalCheck/index.html");
        assertTrue(page.exists());

        PluginActivity plugin = open(PluginActivity.class,
            new Intent().putExtra("URL", "file://" + page.getPath()).putExtra("appName", "signalCheck"));
        WebView webView = webView(plugin.getWindow().getDecorView());
        AppJSBridge bridge = (AppJSBridge) shadowOf(webView).getJavascriptInterface("AppJSBridge");
        bridge.getWifiInfo("1", "", "onWifi", "onError"); // as the page calls it
        // Answers come back as script that calls the named callback. String.valueOf turns a
        // not-yet-set script into "null", so the wait keeps polling instead of failing.
        waitFor("the Wi-Fi answer", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onWifi("));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("Home-2.4G"));
        // The index "x" gets its answer through the error callback instead of the success one.
        bridge.getWifiInfo("x", "", "onWifi", "onError");
        waitFor("the error answer", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onError("));

        // the page opens a further page: the bridge is called on the page's script thread, the page shows in the cached web view
        Thread script = new Thread(() -> bridge.openURL(page.getPath(), "", "", "onOpened"));
        script.start();
        // Once the script thread has ended, next() picks up the cached web view screen that
        // openURL started.
        waitFor("the page's script", () -> !script.isAlive());
        WebViewCacheActivity cached = next(WebViewCacheActivity.class);
        ViewGroup container = (ViewGroup) cached.findViewById(com.huawei.wefttr.assistant.R.id.fl_web_container);
        assertEquals("file://" + page.getPath(), ((WebView) container.getChildAt(0)).getUrl());
    }

    @Test
    public void aPageLinkToAnotherSiteOpensInTheBrowserNotInThePage() {
        loginToCloud();
        chooseGateway();
        PluginUpgradeActivity upgrade = open(PluginUpgradeActivity.class);
        waitFor("the plugins current and the screen closed", upgrade::isFinishing);
        File page = new File(ModuleFactory.getSDKService().getPluginManager().getPluginDir(), "signalCheck/index.html");
        String site = "https://elsewhere.example/page.html";

        PluginWebViewActivity plugin = open(PluginWebViewActivity.class,
            new Intent().putExtra("url", page.getPath()).putExtra("name", "signalCheck"));
        WebView webView = (WebView) view(plugin, com.huawei.wefttr.assistant.R.id.dwv_web);
        // Kept so the test can show that refusing the other site did not load anything into the
        // page.
        String shown = shadowOf(webView).getLastLoadedUrl();
        // the plugin's own next page stays in the page; another site goes to the phone's browser
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file://" + page.getPath() + "?step=2"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, site));
        assertEquals(shown, shadowOf(webView).getLastLoadedUrl());
        Intent started;
        // Drains started activities until one has ACTION_VIEW. The empty body just skips earlier
        // starts, and started is null if none matched.
        while ((started = shadowOf(app).getNextStartedActivity()) != null && !Intent.ACTION_VIEW.equals(started.getAction())) {
            // screens the app started before
        }
        // A null started gives a failing comparison that shows the expected site.
        assertEquals(site, started == null ? null : started.getDataString());
    }

    /**
     * Searches depth-first and returns the first WebView met. The caller gets null when the tree
     * has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

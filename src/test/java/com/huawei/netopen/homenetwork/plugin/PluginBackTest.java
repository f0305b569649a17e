/*
 * Opens the Acceptance page from the dashboard and checks its back-key path. After a gateway is
 * chosen and the plugin upgrade screen finishes, the home tiles are searched for the Acceptance
 * tile, which starts PluginActivity. The back key must reach the page as a goBack() call. The
 * page's bridge call exit/onBack must then answer with errCode 0 and finish the activity.
 */
package com.huawei.netopen.homenetwork.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The dashboard's Acceptance page, opened from its tile, closes on the back key (the page's goBack). */
public class PluginBackTest extends AppTestBase {
    @Test
    public void theBackKeyClosesTheAcceptancePage() throws Exception {
        chooseGateway();
        PluginUpgradeActivity upgrade = open(PluginUpgradeActivity.class);
        // The upgrade screen finishing is the sign the plugins are installed, so the Acceptance
        // tile can appear.
        waitFor("the plugins installed", upgrade::isFinishing);
        HomeActivity home = open(HomeActivity.class);
        RecyclerView tiles = (RecyclerView) view(home, R.id.plugin_manage_recyclerview);
        // A one-slot array lets the polling lambda hand the found tile out, since a lambda can
        // only capture effectively final locals.
        View[] acceptance = new View[1];
        waitFor("the Acceptance tile", () -> {
            // Every poll rescans all tiles; if two match, the later one wins.
            for (int i = 0; i < tiles.getChildCount(); i++) {
                TextView title = tiles.getChildAt(i).findViewById(R.id.net_manage_title);
                if ("Acceptance".equals(title.getText().toString())) {
                    acceptance[0] = tiles.getChildAt(i);
                }
            }
            return acceptance[0] != null;
        });
        acceptance[0].performClick();
        PluginActivity page = next(PluginActivity.class);
        // The URL extra is a file URI, so the page's script can be read from disk and checked for
        // its direct bridge call.
        String script = new String(Files.readAllBytes(Paths.get(URI.create(page.getIntent().getStringExtra("URL")))));
        assertTrue(script.contains("AppJSBridge.doAction(\"exit\", \"onBack\")")); // goBack without a dsbridge
        // The page's WebView is the container's first child.
        WebView webView = (WebView) ((android.view.ViewGroup) view(page, R.id.webview_container)).getChildAt(0);
        // onKeyDown is called directly, so the key never passes through the window's dispatch.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:goBack()", shadowOf(webView).getLastLoadedUrl()); // the key goes to the page
        ((AppJSBridge) shadowOf(webView).getJavascriptInterface("AppJSBridge")).doAction("exit", "onBack");
        // The answer is evaluated asynchronously, so the test waits until some script has run.
        waitFor("the page's answer", () -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        assertEquals("onBack({\"errCode\":\"0\"})", shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(page.isFinishing()); // the dashboard shows again
    }
}

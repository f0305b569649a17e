/*
 * Opens the network topology tool as the tool launcher would, then acts as the topology page's
 * script. pageCalls sends a bridge call with a callback id, waits until the WebView has evaluated
 * script containing that id, and returns it URL-decoded. The answers must hold the gateway, an AP
 * and a device, and the manage calls must open the AP and device screens by MAC. Reload and back
 * must both answer with errorCode 0, and back must also close the screen.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.utils.ToolItemLauncher;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;

import unnamed.ResourceTitles;

/**
 * The topology tool opens the preset topology page; its getRealTopo gives the gateway, its APs and
 * devices, and openDevManagePage opens a device's page.
 */
public class TopologyTest extends AppTestBase {
    @Test
    public void topologyPageShowsGatewayApsAndDevicesAndOpensTheirPages() throws Exception {
        loginToCloud();
        chooseGateway();
        // A plain Activity is enough as the launcher's starting point.
        Activity home = open(Activity.class);
        // The NETWORK_TOPO entry is taken from the tool titles; get fails the test if there is no
        // such entry.
        ToolItemLauncher.launchTool(home, ResourceTitles.build(true, false).stream()
            .filter(t -> "NETWORK_TOPO".equals(t.getName())).findFirst().get(), true, null, null);
        TopologyActivity topo = next(TopologyActivity.class);
        WebView web = (WebView) view(topo, R.id.dwv_web);
        String page = shadowOf(web).getLastLoadedUrl();
        // The query is cut off so the remaining path names the page file, which must exist.
        assertTrue(page, new File(URI.create(page.substring(0, page.indexOf('?')))).exists());

        String answer = pageCalls(web, "getRealTopo", "{}");
        assertTrue(answer, answer.contains("\"ONT\":{") && answer.contains("\"mac\":\"" + GATEWAY_MAC));
        assertTrue(answer, answer.contains("\"APList\":[{") && answer.contains("\"name\":\"ap-livingroom\""));
        assertTrue(answer, answer.contains("\"STAList\":[{") && answer.contains("\"name\":\"phone\""));

        // An AP's MAC must open ApManageActivity with that MAC under mac.
        pageCalls(web, "openDevManagePage", "{\"MAC\":\"A0B1C2D3E4F7\",\"Type\":\"AP\"}");
        assertEquals("A0B1C2D3E4F7", next(ApManageActivity.class).getIntent().getStringExtra("mac"));
        // A STA's MAC must start StaDetailActivity with that MAC under translate_mac.
        pageCalls(web, "openDevManagePage", "{\"MAC\":\"A0B1C2D3E4F5\",\"Type\":\"STA\"}");
        assertEquals("A0B1C2D3E4F5", started(StaDetailActivity.class).getStringExtra("translate_mac"));

        answer = pageCalls(web, "reloadtopo", "{}"); // the page hears its reload call too
        // The answer holds JSON inside a string, so its quotes arrive backslash-escaped even after
        // decoding.
        assertTrue(answer, answer.contains("errorCode\\\":\\\"0"));
        answer = pageCalls(web, "back", "{}"); // the page hears back, and the screen closes
        assertTrue(answer, answer.contains("errorCode\\\":\\\"0"));
        assertTrue(topo.isFinishing());
    }

    /** A call of the page's script through the app's bridge; returns what the bridge hands back to the page. */
    private String pageCalls(WebView web, String method, String data) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // One callback id per method, so the wait below matches this call's answer and not another
        // method's.
        String stub = "cb_" + method;
        call.invoke(bridge, method, "{\"data\":" + data + ",\"_dscbstub\":\"" + stub + "\"}");
        waitFor(method + " answered", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(stub));
        // The evaluated script is URL-encoded; decoding it gives readable JSON for the contains
        // checks.
        return java.net.URLDecoder.decode(shadowOf(web).getLastEvaluatedJavascript(), "UTF-8");
    }
}

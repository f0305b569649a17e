package com.huawei.netopen.homenetwork.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import unnamed.ResourceTitles;

/** Job 38: the speed-test screen lists the segment test; its page runs the test through the gateway as it calls the bridge. */
public class SegmentSpeedTest extends AppTestBase {
    @Test
    public void segmentTestThroughTheGateway() {
        loginToCloud();
        waitFor("the plugins installed", open(PluginUpgradeActivity.class)::isFinishing);
        ResourceTitles.build(false, false); // the home tab's tools, made from the installed plugins

        NetworkSpeedTestActivity speed = open(NetworkSpeedTestActivity.class);
        assertEquals("Speed test", text(speed, R.id.segment_speed_test_title));
        click(speed, R.id.ll_segment_speed_test); // no gateway chosen yet
        assertEquals("No gateway is connected. Log in to a gateway first.", toast());
        chooseGateway();
        click(speed, R.id.ll_segment_speed_test);

        PluginWebViewActivity page = next(PluginWebViewActivity.class);
        WebView webView = webView(page.getWindow().getDecorView());
        AppJSBridge bridge = (AppJSBridge) shadowOf(webView).getJavascriptInterface("AppJSBridge");
        bridge.segmentStartTest("{\"segmentTestSpeedSettingList\":[{\"index\":\"1\",\"testRange\":\"GATEWAY_SERVER\"},"
            + "{\"index\":\"2\",\"testRange\":\"AP_GATEWAY\"}]}", "", "onStarted", "onError");
        waitFor("the task", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onStarted("));
        String started = shadowOf(webView).getLastEvaluatedJavascript();
        String taskId = JSON.parseObject(started.substring("onStarted(".length(), started.length() - 1)).getString("taskId");
        bridge.segmentGetTestResult("{\"taskId\":\"" + taskId + "\"}", "", "onResult", "onError");
        waitFor("the segments", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onResult("));
        String result = shadowOf(webView).getLastEvaluatedJavascript();
        JSONArray segments = JSON.parseArray(result.substring("onResult(".length(), result.length() - 1));
        assertEquals(2, segments.size());
        bridge.segmentGetTestResult("{\"taskId\":\"no-such-task\"}", "", "onResult", "onError");
        waitFor("the error", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onError("));
    }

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

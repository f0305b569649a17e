package com.huawei.netopen.homenetwork.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** Job 38: the speed-test screen opens; the segment test runs through the gateway as the page calls the bridge. */
public class SegmentSpeedTest extends AppTestBase {
    @Test
    public void segmentTestThroughTheGateway() {
        loginToCloud();
        chooseGateway();
        NetworkSpeedTestActivity speed = open(NetworkSpeedTestActivity.class);
        assertTrue(speed.findViewById(R.id.iv_top_title) != null);

        PluginActivity page = open(PluginActivity.class,
            new Intent().putExtra("URL", "file:///plugins/segmentTestSpeedv2/index.html").putExtra("appName", "segmentTestSpeedv2"));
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

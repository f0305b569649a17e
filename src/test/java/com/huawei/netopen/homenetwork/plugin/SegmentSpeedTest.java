/*
 * Holds three tests. The first logs in and installs plugins, then drives the speed-test screen:
 * the segment entry is refused until a gateway is chosen, and then opens a web page. The page's
 * AppJSBridge is called directly to start a two-segment test and read its results. Its dsbridge is
 * called by reflection for the internet test against a local stub server, and the test ends with
 * the one-click test's permission flow. The second test runs the phone-to-server segment against
 * an in-process HTTP server. The third checks that adding a room keeps the rooms already in the
 * saved Wi-Fi test file.
 */
package com.huawei.netopen.homenetwork.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.petalspeed.stubserver.SpeedTestStubServer;
import com.huawei.netopen.common.util.WifiTestFileUtil;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestThreadFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestThread_Factory;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadRemoteAddr;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadSwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadRemoteAddr;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadSwitch;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import unnamed.ResourceTitles;
import unnamed.WifiTestManager;

/** The speed-test screen lists the segment test; its page runs the test through the gateway as it calls the bridge. */
public class SegmentSpeedTest extends AppTestBase {
    @Test
    public void segmentTestThroughTheGateway() throws Exception {
        loginToCloud();
        waitFor("the plugins installed", open(PluginUpgradeActivity.class)::isFinishing);
        // Must follow the install, because the tools are built from the installed plugins.
        ResourceTitles.build(false, false); // the home tab's tools, made from the installed plugins

        NetworkSpeedTestActivity speed = open(NetworkSpeedTestActivity.class);
        assertEquals("Speed test", text(speed, R.id.segment_speed_test_title));
        click(speed, R.id.ll_segment_speed_test); // no gateway chosen yet
        assertEquals("No gateway is connected. Log in to a gateway first.", toast());
        chooseGateway();
        click(speed, R.id.ll_segment_speed_test);

        PluginWebViewActivity page = next(PluginWebViewActivity.class);
        // webView searches the whole decor view, because the WebView's position in the layout is
        // not fixed by the test.
        WebView webView = webView(page.getWindow().getDecorView());
        AppJSBridge bridge = (AppJSBridge) shadowOf(webView).getJavascriptInterface("AppJSBridge");
        // The last two arguments name the page functions the bridge evaluates on success or on
        // error.
        bridge.segmentStartTest("{\"segmentTestSpeedSettingList\":[{\"index\":\"1\",\"testRange\":\"GATEWAY_SERVER\"},"
            + "{\"index\":\"2\",\"testRange\":\"AP_GATEWAY\"}]}", "", "onStarted", "onError");
        // String.valueOf turns "nothing evaluated yet" (null) into "null", so startsWith never
        // meets a null.
        waitFor("the task", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onStarted("));
        String started = shadowOf(webView).getLastEvaluatedJavascript();
        // The prefix and the closing bracket are cut off to leave the JSON argument:
        // onStarted({"taskId":"7"}) gives {"taskId":"7"}.
        String taskId = JSON.parseObject(started.substring("onStarted(".length(), started.length() - 1)).getString("taskId");
        bridge.segmentGetTestResult("{\"taskId\":\"" + taskId + "\"}", "", "onResult", "onError");
        waitFor("the segments", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onResult("));
        String result = shadowOf(webView).getLastEvaluatedJavascript();
        JSONArray segments = JSON.parseArray(result.substring("onResult(".length(), result.length() - 1));
        // One result for each of the two requested segments.
        assertEquals(2, segments.size());
        // An unknown task id must go to the error function, not to onResult.
        bridge.segmentGetTestResult("{\"taskId\":\"no-such-task\"}", "", "onResult", "onError");
        waitFor("the error", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("onError("));

        // the internet test as the page calls it (dsbridge): the host list, then the test on its first server
        try (SpeedTestStubServer speedTest = SpeedTestStubServer.start()) {
            speedTest.addNode("local-1", 1, "Local-LoopbackTel");
            // The system property points the host-list lookup at the local stub.
            System.setProperty(GrsClient.URL_PROPERTY, speedTest.baseUrl());
            pageCalls(webView, "getSpeedTestHostList", "{}", "cb1");
            assertEquals("local-1", answer(webView, "cb1").getJSONArray("serverList").getJSONObject(0).getString("id"));
            // The call's own return value is {"code":0}; the measurements arrive later through the
            // cb2 callback.
            assertEquals("{\"code\":0}", pageCalls(webView, "startSpeedTest", "{\"serverId\":\"local-1\"}", "cb2"));
            assertEquals("ping", answer(webView, "cb2").getJSONObject("data").getString("source"));
        } finally {
            System.clearProperty(GrsClient.URL_PROPERTY);
        }
        // The page hands its back key to the app through the dsbridge, and that closes the
        // activity.
        pageCalls(webView, "goBack", "{}", "cb3"); // the back key, as the page hands it to the app
        waitFor("the page closed", page::isFinishing);

        // the internet test: its location notice agreed and the device's prompt allowed, the first tap opens its page
        click(speed, R.id.ll_one_click_speed_test);
        // Agrees to the location notice shown after the first tap.
        click(speed, R.id.positive_btn);
        // Reads back what the activity asked for, so the same permissions are granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(speed).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Robolectric does not deliver the result itself, so it is passed by hand; a new int array
        // is all zeros, which is PERMISSION_GRANTED.
        speed.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals("segmentTestSpeedv2", next(PluginWebViewActivity.class).getIntent().getStringExtra("name"));
    }

    /**
     * The phone-to-server segment: a short download (under a second) and uploads repeated for the test's time
     * (Duration 2: one second) are measured and the run ends.
     */
    @Test
    public void phoneToServerSegmentMeasured() throws Exception {
        // Port 0 lets the system pick a free port, read back below; a backlog of 0 uses the system
        // default.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
            new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        java.util.concurrent.atomic.AtomicInteger uploads = new java.util.concurrent.atomic.AtomicInteger();
        // Every download request gets a 64 KiB body.
        server.createContext("/download", exchange -> {
            exchange.sendResponseHeaders(200, 64 * 1024);
            exchange.getResponseBody().write(new byte[64 * 1024]);
            exchange.close();
        });
        // The body is read in full before the reply; a -1 length means 200 with no response body.
        server.createContext("/upload", exchange -> {
            exchange.getRequestBody().readAllBytes();
            uploads.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The delegate is built by hand from the registered component's service repository and a
        // thread factory, without any screen.
        STAServerTestSpeedDelegate delegate = new STAServerTestSpeedDelegate(new ThreadUtils(),
            DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository(),
            STAServerTestThreadFactory_Impl.create(STAServerTestThread_Factory.create()).get());
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            DownLoadRemoteAddr download = new DownLoadRemoteAddr();
            download.setRemoteAddr(base + "/download");
            UpLoadRemoteAddr upload = new UpLoadRemoteAddr();
            upload.setRemoteAddr(base + "/upload");
            StartSegmentSpeedTestParam param = new StartSegmentSpeedTestParam();
            param.setIndex("1");
            param.setTestRange(TestRange.STA_SERVER);
            param.setDuration(2);
            param.setDownLoadSwitch(DownLoadSwitch.TRUE);
            param.setDownloadRemoteAddrList(java.util.List.of(download));
            param.setUpLoadSwitch(UpLoadSwitch.TRUE);
            param.setUploadRemoteAddrList(java.util.List.of(upload));
            delegate.setStaServerTestParam(param);
            delegate.startSegmentSpeedTest();
            // Polls until the delegate reports the run is over.
            waitFor("the segment measured", () -> !delegate.isTesting());
            GetSegmentSpeedResult result = delegate.getSegmentSpeedTestResult();
            assertEquals(DownLoadStatus.FINISHED, result.getDownloadStatus());
            // 3 × 65536 = 196608 bytes, so the download URL was fetched three times.
            assertEquals(String.valueOf(3 * 64 * 1024), result.getDownloadBytes());
            assertEquals(UpLoadStatus.FINISHED, result.getUploadStatus());
            // The upload error code holds the HTTP status of the uploads, 200 here.
            assertEquals("200", result.getUploadErrorCode());
            // More than one upload shows the uploads were repeated for the test's time; the
            // message reports the count.
            assertTrue(uploads + " uploads", uploads.get() > 1);
        } finally {
            // Cancelling the delegate's timer stops scheduled work from outliving the test; the
            // server then stops without delay.
            delegate.getTimer().cancel();
            server.stop(0);
        }
    }

    @Test
    public void aRoomAddedKeepsTheRoomsTheWifiTestSavedBefore() {
        // The room list sits under a key made of the account, the gateway's MAC and "roomList".
        JSONObject saved = JSON.parseObject("{\"installer_" + GATEWAY_MAC + "roomList\":"
            + "[{\"roomId\":1,\"roomName\":\"Kitchen\",\"roomType\":\"1\",\"testType\":\"1\"}]}");
        assertTrue(WifiTestFileUtil.saveContentToFile(app, "wifiTestData.json", saved));

        JSONObject added = WifiTestManager.getInstance().addRoom(
            JSON.parseObject("{\"roomName\":\"Hall\",\"roomType\":\"2\",\"testType\":\"1\"}"));
        assertEquals("0", added.getString("errorCode"));
        // The file must still hold the earlier Kitchen room after Hall is added.
        assertTrue(WifiTestFileUtil.getFileContent(app, "wifiTestData.json").contains("Kitchen"));
    }

    /** A call of the page's script through DWebView's bridge, the argument as {data, _dscbstub}; what the call returns. */
    private static String pageCalls(WebView web, String method, String data, String stub) throws Exception {
        // Finds the interface registered as _dsbridge and calls its call(String, String) method by
        // reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the invoke go through even when the interface's class is not public.
        call.setAccessible(true);
        // For data {} and stub cb1 the argument is {"data":{},"_dscbstub":"cb1"}; the string
        // returned is the call's own answer.
        return (String) call.invoke(bridge, method, "{\"data\":" + data + ",\"_dscbstub\":\"" + stub + "\"}");
    }

    /** What the bridge hands the page's function named by the stub. */
    private JSONObject answer(WebView web, String stub) throws Exception {
        // Waits until some evaluated script calls the stub's function. It then takes the text
        // between the first (" and the first ") as the argument, URL-decodes it and parses it as
        // JSON. The method returns that JSON's data object, so the answer must not contain ")
        // before its end.
        waitFor(stub + " answered", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(stub + "("));
        String script = shadowOf(web).getLastEvaluatedJavascript();
        String answer = script.substring(script.indexOf("(\"") + 2, script.indexOf("\")"));
        return JSON.parseObject(URLDecoder.decode(answer, "UTF-8")).getJSONObject("data");
    }

    /**
     * Depth-first search for the first WebView. The loop's instanceof check stops at leaves, and
     * null means no WebView in the tree.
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

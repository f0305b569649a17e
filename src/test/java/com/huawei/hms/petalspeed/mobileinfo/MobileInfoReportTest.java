/*
 * Robolectric tests of how the speed-test library reports phone information, both built on the
 * same simulated phone from phone(). The first starts a local stub speed-test server, resets the
 * library's singletons so that initialize builds everything against that server, runs a short test
 * and checks the first analytics event's carrier and RSSI fields. The second reads the region list
 * and checks its last entry. While the first runs, a background thread drives the shadowed system
 * clock so the library's timed work can finish.
 */
package com.huawei.hms.petalspeed.mobileinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.huawei.hianalytics.v2.HiAnalytics;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.petalspeed.mobileinfo.api.MobileInfoManager;
import com.huawei.hms.petalspeed.speedtest.LoadManager;
import com.huawei.hms.petalspeed.speedtest.ServerManagerImpl;
import com.huawei.hms.petalspeed.speedtest.SpeedSdkEventListener;
import com.huawei.hms.petalspeed.speedtest.SpeedTestConfig;
import com.huawei.hms.petalspeed.speedtest.SpeedTestInitializer;
import com.huawei.hms.petalspeed.speedtest.SpeedTestReport;
import com.huawei.hms.petalspeed.speedtest.SpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.SpeedTestService;
import com.huawei.hms.petalspeed.speedtest.SpeedTestServiceImpl;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.ha.HianalyticsHelper;
import com.huawei.hms.petalspeed.speedtest.inner.AuthenticManager;
import com.huawei.hms.petalspeed.speedtest.inner.httpclient.HttpClientManager;
import com.huawei.hms.petalspeed.stubserver.LoopbackTrafficStats;
import com.huawei.hms.petalspeed.stubserver.SpeedTestStubServer;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.utils.RegionUtils;
import com.huawei.netopen.homenetwork.main.entity.RegionEntry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * After a speed test the library collects the phone's SIM, mobile network and Wi-Fi information and hands
 * it to the analytics SDK; the region list's default region comes from the SIM, the network and the locale.
 */
@Config(shadows = LoopbackTrafficStats.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the library's singletons start fresh, as in a new process
public class MobileInfoReportTest extends AppTestBase {
    @Test
    public void speedTestReportCarriesThePhonesNetworkInformation() throws Exception {
        phone(app);
        SpeedTestStubServer server = SpeedTestStubServer.start();
        server.addNode("n1", 1, "Node-OneTel");
        // The property is set before initialize, so the freshly built service starts with the stub
        // server's base URL in place.
        System.setProperty(GrsClient.URL_PROPERTY, server.baseUrl());
        LoopbackTrafficStats.countFor(server);
        // Robolectric's shadowed clock stands still unless it is moved. This thread moves it by 10
        // ms for every 10 ms slept, so it keeps pace with real time while the test runs.
        Thread clock = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so the loop condition
                    // alone would not end the thread; returning here does.
                    return;
                }
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            }
        });
        // As a daemon, the thread cannot hold the JVM open.
        clock.setDaemon(true);
        clock.start();
        HiAnalytics.setInitFlag(true); // the analytics SDK as the phone's host initialises it
        HianalyticsHelper.instance = null;
        MobileInfoManager phoneInfo = MobileInfoManager.getInstance(); // a fresh process: its helpers not made yet
        phoneInfo.initialized.set(false);
        phoneInfo.telephonyManagerCompat = null;
        phoneInfo.wifiManagerCompat = null;
        phoneInfo.deviceManagerCompat = null;
        phoneInfo.connectivityManagerCompat = null;
        SpeedTestInitializer.instance = null;
        SpeedTestServiceImpl.sInstance = null;
        ServerManagerImpl.instance = null;
        LoadManager.INSTANCE = null;
        AuthenticManager.instance = null; // the token another test's speed-test server issued goes with them
        HttpClientManager.instance = null;
        SpeedTestService service = SpeedTestInitializer.initialize(app, "test-api-key");
        // Library callbacks are handed to a pool of two threads.
        service.setCallbackExecutor(ExecutorsUtils.newFixedThreadPool(2, "mobileInfoTest"));
        try {
            // The first server returned is used; the stub server was given a single node.
            SpeedTestServer node = service.getServerManager().getServer(1, 10).get(0);
            SpeedTestConfig config = new SpeedTestConfig.Builder().downloadTime(3).uploadTime(3).build();
            // The test runs three seconds of download and three of upload. It fails if the result
            // does not arrive within 30 s or reports a false status.
            assertTrue(service.startSpeedTest(node, config).get(30, TimeUnit.SECONDS).getStatus());
            // The event may arrive after the result future completes, so the test polls for up to
            // 25 s instead of reading it at once.
            long end = System.currentTimeMillis() + 25_000;
            while (HiAnalytics.events().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
        } finally {
            // The clock thread is stopped even when the test or the wait throws.
            clock.interrupt();
        }
        // get(0) throws if no event arrived within the wait, which fails the test.
        HiAnalytics.Event event = HiAnalytics.events().get(0);
        assertEquals(SpeedSdkEventListener.EVENT_NAME, event.eventId);
        Map<String, String> data = event.data;
        // The home carrier is the SIM operator name and the visited carrier is the network
        // operator name set in phone(); the RSSI is the Wi-Fi's -55 as text.
        assertEquals("OneTel", data.get(SpeedTestReport.HOME_CARRIER_NAME));
        assertEquals("OneTel Roaming", data.get(SpeedTestReport.VISIT_CARRIER_NAME));
        assertEquals("-55", data.get(SpeedTestReport.WIFI_RSSI));
    }

    @Test
    public void defaultRegionFollowsSimAndNetwork() {
        phone(app);
        List<RegionEntry> regions = RegionUtils.getRegionList(app);
        // The default region is expected as the list's last entry; with the SIM and network
        // country both "de", it should be Germany.
        assertEquals("Germany", regions.get(regions.size() - 1).getName());
    }

    /** The phone: a German SIM roaming on a German network, on a Wi-Fi at -55 dBm. */
    private static void phone(Application app) {
        // Grants the phone-state, network, Wi-Fi and fine-location permissions before any data is
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName("OneTel");
        shadowOf(telephony).setSimCountryIso("de");
        shadowOf(telephony).setNetworkOperatorName("OneTel Roaming");
        shadowOf(telephony).setNetworkCountryIso("de");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setRssi(-55);
        shadowOf(wifi).setSSID("Home-2.4G");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // No scan results are offered, only the connected network's info.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of());
        // Wi-Fi is the active, connected and available network, with subtype 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
    }
}

/*
 * Drives the SDK through ModuleFactory against a CloudServer and a GatewaySocket that share one
 * GatewayModel, registered and initialised the way the app's startup does it. setUp installs the
 * key stores, starts the cloud on a free port, builds a new SDK component, records each
 * certificate the SDK reports for approval, and runs initWithHwAuth. In each test, the first
 * contact is refused until trustServerCertificate gets the recorded certificate; the tests then
 * check logins, error codes and Wi-Fi reads and writes. call and failure turn the SDK's
 * asynchronous callbacks into blocking calls, both going through run and Outcome.
 */
package com.huawei.netopen.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.huawei.netopen.common.sdk.maintenacne.MaintenanceSDKService;
import com.huawei.netopen.common.support.ModuleManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginResult;
import com.huawei.wefttr.assistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import stubs.server.AndroidCAStoreStandIn;
import stubs.server.AndroidKeyStoreStandIn;
import stubs.server.CloudServer;
import stubs.server.GatewayModel;
import stubs.server.GatewaySocket;
import stubs.server.StandInTls;

import unnamed.SdkComponentImpl;

/**
 * The SDK as the app calls it (through ModuleFactory) against the cloud server and home gateway stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInServersTest {
    /**
     * The gateway's device id. The Wi-Fi calls address the gateway by it, and loginGateway returns
     * it as the device id.
     */
    private static final String GATEWAY_MAC = "00E0FC123456";

    /**
     * Certificates the SDK reports through untrustServerNotify, in order of arrival. Tests read
     * entry 0 as the one from the first refused contact. The list is thread-safe, so the callback
     * can add to it while the test reads.
     */
    private final List<HwCertificate> untrusted = new CopyOnWriteArrayList<>();

    /**
     * The gateway's shared state. The cloud relays to it and the socket serves from it, so a
     * change made through either one shows up in gateway.ssid.
     */
    private GatewayModel gateway;

    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AndroidCAStoreStandIn.install();
        gateway = new GatewayModel(GATEWAY_MAC, "admin", "gateway-pass");
        // Port 0 lets the server pick a free port. cloud.getPort() later gives the port it
        // actually bound, which setUp passes to initWithHwAuth.
        cloud = new CloudServer(gateway, 0);
        cloud.addUser("installer", "installer-pass");

        // a fresh SDK, as in a new app process; set up as BaseApplication does
        DaggerMaintenanceComponentRegister.getInstance().setMaintenanceServiceSDKComponent(SdkComponentImpl.create());
        ModuleManager.getInstance().addModule(new MaintenanceSDKService());
        Context context = RuntimeEnvironment.getApplication();
        ModuleFactory.getSDKService().getMobileSDKInitialCache().setCtx(context);
        // as TrustServerNotifier.registerCallback does
        ModuleFactory.getSDKService().registerUntrustServerNotifyCallback(new UntrustServerNotifyCallback() {
            @Override
            public void untrustServerNotify(HwCertificate certificate) {
                untrusted.add(certificate);
            }

            @Override
            public void registerRevokedServerCallback(HwCertificate certificate) {
            }
        });

        // as AppInitializer.initHwAuth does, with the port the stand-in got
        HwAuthInitParam param = new HwAuthInitParam();
        param.setCtx(context);
        param.setNetopenServer(context.getString(R.string.SERVERIP));
        param.setPort(cloud.getPort());
        param.setAppType(AppType.MAINTENANCE);
        param.setLocale(Locale.ENGLISH);
        // Blocks until initWithHwAuth answers. An exception callback becomes an AssertionError
        // carrying the error code, so a failed init stops setUp before any test body runs.
        HwAuthResult init = call(callback -> ModuleFactory.getSDKService().initWithHwAuth(param, callback));
        assertTrue(init.isSuccess());
    }

    @After
    public void tearDown() {
        // Closing the cloud frees its port. The GatewaySocket is closed by its own
        // try-with-resources in the one test that opens it.
        cloud.close();
    }

    @Test
    public void firstContactAsksToTrustTheServerThenLoginSucceeds() {
        // The first login is refused: the SDK passes the server's certificate to the registered
        // callback and fails the login with "Untrusted Certificates".
        ActionException refused = StandInServersTest.<LoginInfo>failure(callback -> ModuleFactory.getSDKService().login(loginParam("installer-pass"), callback));
        assertEquals("Untrusted Certificates", refused.getErrorCode());
        // Element 0 of getCerts is compared with the certificate the servers present.
        assertEquals(StandInTls.certificate(), untrusted.get(0).getCerts()[0]);

        // as TrustServerCertificationDialogActivity does when the user trusts the server
        ModuleFactory.getSDKService().trustServerCertificate(untrusted.get(0));
        // After trustServerCertificate, the same login succeeds. Its LoginInfo is a LoginResult
        // whose user id is the account name.
        LoginInfo info = StandInServersTest.<LoginInfo>call(callback -> ModuleFactory.getSDKService().login(loginParam("installer-pass"), callback));
        assertEquals("installer", ((LoginResult) info).getUserId());
    }

    @Test
    public void wrongPasswordGivesTheServersError() {
        // Accepting the certificate first makes the refusal below come from the password check,
        // not from the certificate prompt.
        trustServer();
        ActionException refused = StandInServersTest.<LoginInfo>failure(callback -> ModuleFactory.getSDKService().login(loginParam("wrong"), callback));
        // The server's own error code comes through unchanged as the ActionException's code.
        assertEquals("013", refused.getErrorCode());
    }

    @Test
    public void wifiSetThroughTheCloudRelayIsSeenByTheNextGet() {
        trustServer();
        // Logs in to the cloud first, so the Wi-Fi calls below go through the cloud session.
        StandInServersTest.<LoginInfo>call(callback -> ModuleFactory.getSDKService().login(loginParam("installer-pass"), callback));

        // Index 1 reads the entry the GatewayModel starts as Home-2.4G. Index 5, in the socket
        // test, reads Home-5G.
        WifiInfo wifi = call(callback -> ModuleFactory.getSDKService().getWifiInfo(GATEWAY_MAC, 1, callback));
        assertEquals("Home-2.4G", wifi.getSsid());
        // The fetched object is edited and sent back, so every other field is written back with
        // the values just read.
        wifi.setSsid("Renamed-2.4G");
        SetWifiInfoResult set = call(callback -> ModuleFactory.getSDKService().setWifiInfo(GATEWAY_MAC, 1, wifi, callback));
        assertTrue(set.isSuccess());

        WifiInfo again = call(callback -> ModuleFactory.getSDKService().getWifiInfo(GATEWAY_MAC, 1, callback));
        assertEquals("Renamed-2.4G", again.getSsid());
        // Reads the GatewayModel directly, which shows the change reached the gateway itself and
        // not only a copy held by the SDK or the cloud.
        assertEquals("Renamed-2.4G", gateway.ssid(1).getString("SSID"));
    }

    @Test
    public void localLoginThenACommandOverTheGatewaySocket() throws Exception {
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo.gateway holds the first address byte in its low-order byte. 0x0100007F gives
        // the bytes 7F, 00, 00, 01 in address order.
        dhcp.gateway = 0x0100007F; // 127.0.0.1, little-endian as the platform keeps it
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Points the SDK's view of the Wi-Fi gateway at the local GatewaySocket, so local gateway
        // calls reach it.
        Shadows.shadowOf(wifiManager).setDhcpInfo(dhcp);
        // try-with-resources closes the socket even when an assertion fails, which frees
        // DEFAULT_PORT for later tests.
        try (GatewaySocket socket = new GatewaySocket(gateway, GatewaySocket.DEFAULT_PORT)) {
            LoginGatewayParam param = new LoginGatewayParam();
            param.setGatewayAdminAccount("admin");
            param.setGatewayAdminPassword("gateway-pass");
            // the gateway's certificate is unknown too: the user trusts it, as at the cloud
            StandInServersTest.<LoginGatewayResult>failure(callback -> ModuleFactory.getSDKService().loginGateway(param, callback));
            assertEquals(StandInTls.certificate(), untrusted.get(0).getCerts()[0]);
            ModuleFactory.getSDKService().trustServerCertificate(untrusted.get(0));
            // The second loginGateway, after trustServerCertificate, returns the gateway's MAC as
            // the device id.
            LoginGatewayResult login = call(callback -> ModuleFactory.getSDKService().loginGateway(param, callback));
            assertEquals(GATEWAY_MAC, login.getDeviceId());

            // no cloud login in this test: the command goes over the socket with the local token
            WifiInfo wifi = call(callback -> ModuleFactory.getSDKService().getWifiInfo(login.getDeviceId(), 5, callback));
            assertEquals("Home-5G", wifi.getSsid());
        }
    }

    /** The user trusts the stand-ins' certificate at first contact, as in the first test. */
    private void trustServer() {
        // A login made only so the server's certificate gets reported. failure asserts that the
        // login does fail.
        StandInServersTest.<LoginInfo>failure(callback -> ModuleFactory.getSDKService().login(loginParam("installer-pass"), callback));
        // If the refused login reported no certificate, get(0) throws IndexOutOfBoundsException
        // and the test errors out.
        ModuleFactory.getSDKService().trustServerCertificate(untrusted.get(0));
    }

    private static LoginParam loginParam(String password) {
        LoginParam param = new LoginParam();
        param.setAccount("installer");
        param.setPassword(password);
        return param;
    }

    /**
     * Blocking wrapper for calls expected to succeed. It returns the value given to handle, or
     * throws an AssertionError with the error code, keeping the ActionException as its cause.
     */
    private static <T> T call(Consumer<Callback<T>> action) {
        Outcome<T> outcome = run(action);
        if (outcome.error != null) {
            throw new AssertionError("failed with " + outcome.error.getErrorCode(), outcome.error);
        }
        return outcome.result;
    }

    /**
     * Blocking wrapper for calls expected to fail. It requires that no result was set and that an
     * error was, then returns that error.
     */
    private static <T> ActionException failure(Consumer<Callback<T>> action) {
        Outcome<T> outcome = run(action);
        assertNull(outcome.result);
        assertNotNull(outcome.error);
        return outcome.error;
    }

    /** Runs the call and waits (at most 20 s) for its callback, letting the main looper deliver it. */
    private static <T> Outcome<T> run(Consumer<Callback<T>> action) {
        // The Outcome itself is the callback handed to the SDK call.
        Outcome<T> outcome = new Outcome<>();
        // The call may answer before accept returns, later from another thread, or through a task
        // on the main looper; the latch covers all three cases.
        action.accept(outcome);
        long deadline = System.currentTimeMillis() + 20_000;
        try {
            // After each 10 ms wait in which the latch is still up, the main looper's pending
            // tasks are run. Callbacks posted to the main thread are only delivered when the test
            // idles that looper.
            while (!outcome.done.await(10, TimeUnit.MILLISECONDS)) {
                ShadowLooper.idleMainLooper();
                // The deadline is checked after idling, so a call can run past 20 s by one wait
                // and one idle pass before the test fails.
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("no answer within 20 s");
                }
            }
        } catch (InterruptedException e) {
            // Restores the thread's interrupt flag before failing the test.
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
        return outcome;
    }

    /**
     * Records whichever of handle or exception fires and releases the latch. The fields are
     * volatile because the callback may write them on another thread, and the test thread reads
     * them after the latch opens.
     */
    private static final class Outcome<T> implements Callback<T> {
        /**
         * The count is 1, so run returns after the first of handle or exception.
         */
        final CountDownLatch done = new CountDownLatch(1);

        volatile T result;

        volatile ActionException error;

        @Override
        public void handle(T value) {
            result = value;
            done.countDown();
        }

        @Override
        public void exception(ActionException exception) {
            error = exception;
            done.countDown();
        }
    }
}

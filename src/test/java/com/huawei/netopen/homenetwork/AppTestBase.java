package com.huawei.netopen.homenetwork;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.login.LoginActivityV3;
import com.huawei.netopen.homenetwork.main.TrustServerCertificationDialogActivity;
import com.huawei.netopen.homenetwork.region.SettingServerIpActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.PreferenceStore;

import stubs.server.AndroidCAStoreStandIn;
import stubs.server.AndroidKeyStoreStandIn;
import stubs.server.AppHost;
import stubs.server.CloudServer;
import stubs.server.DeviceNetwork;
import stubs.server.DeviceToast;
import stubs.server.GatewayModel;
import stubs.server.GatewaySocket;
import stubs.server.PageLoadingWebView;
import stubs.server.StandInCamera;

/**
 * What a job's test has around the app, as AppHost sets it up: the device's key stores, the cloud and gateway
 * stand-ins on the addresses the app uses (the cloud at SERVERIP:APP_PORT, the gateway socket as the Wi-Fi's
 * gateway), the preset packages unpacked as for a start behind the welcome's check (AppHost.Host), and a user's
 * hands: open a screen, click, type, wait for what the app shows.
 */
@RunWith(AppHost.Host.class)
@Config(shadows = {PageLoadingWebView.class, DeviceToast.class, DeviceNetwork.class})
public abstract class AppTestBase {
    protected static final String GATEWAY_MAC = "00E0FC123456";

    // Wall-clock limit for each waitFor.
    private static final long WAIT_MILLIS = 20_000;

    protected Application app;

    protected GatewayModel gateway;

    protected CloudServer cloud;

    private GatewaySocket socket;

    // Installed once per class, before any test builds the SDK's encryption or certificate
    // handling.
    @BeforeClass
    public static void deviceKeyStores() {
        AndroidKeyStoreStandIn.install();
        AndroidCAStoreStandIn.install();
    }

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the SDK (a static singleton, kept from an earlier test) reads the preferences this test starts with
        ModuleFactory.getSDKService().getBaseSharedPreferences().clearCache();
        // and trusts no server yet, as on a fresh install: the first contact shows the certificate prompt
        NceFanAppSDK sdk = DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK();
        // Both the in-memory list and the saved copy are emptied.
        sdk.getHwCertificates().clear();
        sdk.saveCertificates(new java.security.cert.X509Certificate[0]);
        // no gateway search is left running from an earlier test (the search singleton would only queue behind it)
        unnamed.GatewayManager.getInstance().resume();
        gateway = new GatewayModel(GATEWAY_MAC, "admin", "gateway-pass");
        // The cloud listens on the port the app reads from its own APP_PORT resource, so the app's
        // default address settings reach it.
        cloud = new CloudServer(gateway, Integer.parseInt(app.getString(R.string.APP_PORT)));
        cloud.addUser("installer", "installer-pass");
        socket = new GatewaySocket(gateway, GatewaySocket.DEFAULT_PORT);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, little-endian as the platform keeps it
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    @After
    public void stopStandIns() throws Exception {
        socket.close();
        cloud.close();
    }

    /** Opens a screen of the app with the given intent, as the system does when the app starts it. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume. The controller is kept so
        // closeScreens can destroy the screen.
        org.robolectric.android.controller.ActivityController<T> controller =
            Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup();
        opened.add(controller);
        T activity = controller.get();
        idle(200);
        return activity;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Waits until the app starts the given screen, then opens it with the app's intent. */
    protected <T extends Activity> T next(Class<T> screen) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            Intent intent;
            // Stops at the first match: intents for other screens taken before it are dropped, and
            // later ones stay queued for the next call.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return open(screen, started[0]);
    }

    /** Runs the main looper (and lets the stand-ins' threads answer) until the condition holds, at most 20 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + what);
            }
            idle(50);
        }
    }

    /** Lets the given time pass on the main looper and in real time. */
    protected void idle(long millis) {
        // Each step moves the looper 50 ms and sleeps 25 ms. idle(200) runs four steps (about 100
        // ms real), and idle(60) rounds up to two steps.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on. Later sleeps then return at
                // once, so the looper still advances in full.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The view with this id in the screen's windows (its dialogs first), waiting for it to show. */
    protected View view(Activity activity, int id) {
        View[] found = new View[1];
        waitFor("view " + app.getResources().getResourceEntryName(id), () -> {
            List<ViewRootImpl> windows = WindowManagerGlobal.getInstance().getRootViews(activity.getActivityToken());
            // Later root views are newer windows, so the search from the end finds an id in an
            // open dialog before the same id in the screen beneath.
            for (int i = windows.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = windows.get(i).getView().findViewById(id);
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected void click(Activity activity, int id) {
        // The click listener runs at once. The idle lets work it posts run before the next step.
        view(activity, id).performClick();
        idle(200);
    }

    // No idle here: whatever the text change triggers runs during the next click or wait.
    protected void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    protected void check(Activity activity, int id) {
        ((CompoundButton) view(activity, id)).setChecked(true);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The text of the last toast the app showed, or null. */
    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the app shows this toast text. */
    protected void waitForToast(String text) {
        // toast() may be null, and equals(null) is false, so the wait simply continues.
        waitFor("toast \"" + text + "\"", () -> text.equals(toast()));
    }

    /**
     * The user's way to a cloud session: the server address 127.0.0.1 (the privacy statement agreed), the
     * account installer / installer-pass on the login screen, the server's certificate trusted at first contact.
     * Returns the intent of the home screen that the login starts.
     */
    protected Intent loginToCloud() {
        LoginActivityV3 login = openLogin();
        type(login, R.id.login_account, "installer");
        type(login, R.id.login_account_pw, "installer-pass");
        check(login, R.id.cb_agree_to_privacy_statement);
        click(login, R.id.login_button);
        // Every started intent is drained on each pass. The certificate prompt can come before the
        // home screen.
        Intent[] home = new Intent[1];
        waitFor("the home screen started", () -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                String started = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
                if (TrustServerCertificationDialogActivity.class.getName().equals(started)) {
                    // first contact: each test starts trusting no server (a test may log in more than once)
                    click(open(TrustServerCertificationDialogActivity.class, intent), R.id.btn_positive);
                    // The login is pressed again after trusting. Draining continues, so a home
                    // intent arriving in the same pass is still caught.
                    click(login, R.id.login_button);
                } else if (HomeActivity.class.getName().equals(started)) {
                    home[0] = intent;
                }
            }
            return home[0] != null;
        });
        // Recorded so chooseGateway does not log in a second time.
        loggedIn = true;
        return home[0];
    }

    /** The login screen as the server address 127.0.0.1 opens it (a server other than the stored one asks for
     * the privacy statement first). */
    protected LoginActivityV3 openLogin() {
        // Only an address other than the stored SERVERIP brings up the privacy prompt, so its
        // button is clicked only then.
        boolean known = "127.0.0.1".equals(PreferenceStore.getString("SERVERIP"));
        Activity server = open(SettingServerIpActivity.class);
        type(server, R.id.et_region_edit_ip_address, "127.0.0.1");
        click(server, R.id.btn_region_next_step);
        if (!known) {
            click(server, R.id.positive_btn);
        }
        return next(LoginActivityV3.class);
    }

    /** Whether this test has logged in to the cloud (loginToCloud). */
    private boolean loggedIn;

    /**
     * The gateway chosen through the app's own search (after loginToCloud, which runs first if this test has not
     * logged in): the home screen's search finds GATEWAY_MAC and chooses it, which leaves the gateway as the app's
     * current one, logged in to (SearchOntFragment.goToHome). The home screen is closed again; the dashboard it
     * restarts with is not opened.
     */
    protected void chooseGateway() {
        if (!loggedIn) {
            loginToCloud();
        }
        // Built here rather than through open(), so it is not in the opened list; this method
        // closes it itself.
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
            Robolectric.buildActivity(HomeActivity.class, new Intent().setClass(app, HomeActivity.class)).setup();
        idle(200);
        type(home.get(), R.id.search_src_text, GATEWAY_MAC);
        click(home.get(), R.id.search_go_btn);
        // The app's current gateway MAC changing to GATEWAY_MAC is the sign that the search chose
        // it.
        waitFor("the gateway chosen", () -> GATEWAY_MAC.equals(BaseApplication.getInstance().getGatewayMac()));
        home.pause().stop().destroy();
    }

    /** Waits until the app starts the given screen and returns the app's intent, without opening the screen. */
    protected Intent started(Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            Intent intent;
            // Unlike next(), this drains every started intent and keeps the last matching one.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Shows a home tab's fragment as the home screen's tab switch does (added hidden, then shown). */
    protected FragmentActivity showTab(Fragment fragment) {
        FragmentActivity host = open(FragmentActivity.class);
        // Two separate commits, so the fragment is first hidden and then shown, as the tab switch
        // does. commitNow runs each commit at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        idle(200);
        return host;
    }

    /** The stand-in camera on the gateway's LAN (started with the gateway's socket). */
    protected StandInCamera camera() {
        return socket.getCamera();
    }

    /** The window of the screen (the screen itself or one of its dialogs) that shows this text, waiting for it. */
    protected View windowShowing(Activity activity, String text) {
        View[] found = new View[1];
        waitFor("a window showing \"" + text + "\"", () -> {
            // Every window is checked, so the last matching one in list order, the newest, is
            // returned.
            for (ViewRootImpl window : WindowManagerGlobal.getInstance().getRootViews(activity.getActivityToken())) {
                if (shows(window.getView(), text)) {
                    found[0] = window.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A matching text that is not on screen counts as not shown.
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screens open() opened in this test. */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * The screens this test opened are closed after it, as when the user leaves the app: a screen left open would
     * go on listening to the app's shared events (EventHub) in the tests that follow.
     */
    @After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            // Screens already destroyed are skipped; destroying one twice would fail.
            if (!controller.get().isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // a screen that cannot close now stays as it is
                }
            }
        }
    }
}

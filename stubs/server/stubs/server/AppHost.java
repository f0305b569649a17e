// Stand-in for the Android device that hosts the app, under Robolectric: it starts the stand-in servers the app
// talks to, has the manifest's Application created, opens the launcher activity (or the one named by
// -Dactivity=<class>) as a launcher does, runs the main looper, follows the activities the app starts, prints
// each one's visible texts and saves a screenshot of the last one to target/app-host.png. A start behind the welcome's
// signing check (a named activity, and every other class run with AppHost.Host) first unpacks the preset packages as
// the welcome does once its check passes; from the launcher the welcome's check decides, and unpacks nothing here.
// Run: mvn -B -q test -Dtest=AppHost [-Dactivity=<activity class>]
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.petalspeed.stubserver.LoopbackTrafficStats;
import com.huawei.hms.petalspeed.stubserver.SpeedTestStubServer;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.wefttr.assistant.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

@RunWith(AppHost.Host.class)
@Config(shadows = {LoopbackTrafficStats.class, PageLoadingWebView.class, DeviceToast.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final int MAX_SCREENS = 8;

    /** Steps of 50 ms simulated and 50 ms real time a screen runs before the next is looked for. */
    private static final int STEPS_PER_SCREEN = 100;

    private static final String SCREENSHOT = "target/app-host.png";

    /** Robolectric's runner; a plain Application stands in while the manifest's Application class is not built. */
    public static final class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, hostConfig()).build());
        }

        private static GlobalConfigProvider hostConfig() {
            String manifest = loadBuildSystemApiProperties().getProperty("android_merged_manifest");
            String application = new AndroidManifest(Paths.get(manifest), null, null).getApplicationName();
            try {
                Class.forName(application, false, Host.class.getClassLoader());
                return new Config.Builder().setShadows(DeviceNetwork.class)::build;
            } catch (ClassNotFoundException e) {
                System.out.println("(" + application + " is not in the build: a plain Application stands in)");
                return new Config.Builder().setApplication(Application.class).setShadows(DeviceNetwork.class)::build;
            }
        }

        @Override
        protected Class<? extends TestLifecycle> getTestLifecycleClass() {
            return BehindWelcome.class;
        }
    }

    /** Once the Application is created: a start behind the welcome's signing check finds what the welcome unpacks. */
    public static final class BehindWelcome extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            if (method.getDeclaringClass() != AppHost.class || !System.getProperty("activity", "").isEmpty()) {
                // as WelcomeActivity.initBackgroundTasks does once its check passes
                HomeFileUtils.initPresetPlugins();
                HomeFileUtils.copyPresetPluginZips();
            }
        }
    }

    /** The speed-test server the library looks up (through GRS) when the Application starts. */
    private static SpeedTestStubServer speedTest;

    /** The device's key stores are there before the Application starts. */
    @BeforeClass
    public static void deviceKeyStores() {
        AndroidKeyStoreStandIn.install();
        AndroidCAStoreStandIn.install();
    }

    /** The speed-test server runs and GRS points at it before the Application starts (its first lookup is there). */
    @BeforeClass
    public static void speedTestServer() throws java.io.IOException {
        speedTest = SpeedTestStubServer.start();
        speedTest.addNode("local-1", 1, "Local-LoopbackTel");
        System.setProperty(GrsClient.URL_PROPERTY, speedTest.baseUrl());
    }

    @org.junit.AfterClass
    public static void stopSpeedTestServer() {
        speedTest.close();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GatewayModel gateway = new GatewayModel("00E0FC123456", "admin", "gateway-pass");
        try (CloudServer cloud = new CloudServer(gateway, Integer.parseInt(app.getString(R.string.APP_PORT)));
             GatewaySocket socket = new GatewaySocket(gateway, GatewaySocket.DEFAULT_PORT)) {
            cloud.addUser("installer", "installer-pass");
            StandInCamera camera = socket.getCamera();
            if (camera != null) {
                // the camera is one of the gateway's LAN devices
                gateway.addCamera(camera.getDeviceName(), camera.getMac(), camera.getIp(), StandInCamera.MODEL);
            }
            LoopbackTrafficStats.countFor(speedTest);
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0100007F; // the Wi-Fi's gateway is 127.0.0.1 (little-endian, as the platform keeps it)
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);

            String named = System.getProperty("activity", "");
            Intent intent = named.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, named);
            run(app, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens the activity, runs the main looper, and opens the next one the app starts, up to MAX_SCREENS. */
    private static void run(Application app, Intent intent) throws Exception {
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>(); // top first
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            ComponentName component = intent.resolveActivity(app.getPackageManager());
            if (component == null) {
                System.out.println("== no activity of the app handles " + intent);
                break;
            }
            ActivityController<? extends Activity> previous = stack.peek();
            if (previous != null) {
                previous.pause();
            }
            stack.push(Robolectric.buildActivity(
                    Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup());
            if (previous != null && (previous.get().isFinishing() || !stack.peek().get().getWindow().isFloating())) {
                previous.stop();
            }
            if (previous != null && previous.get().isFinishing()) {
                stack.remove(previous.destroy());
            }
            intent = null;
            // Only activities the app starts are followed. When the top one finishes without
            // starting another, the loop ends, where a device would resume the activity under it.
            for (int step = 0; step < STEPS_PER_SCREEN && intent == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                intent = shadowOf(app).getNextStartedActivity();
            }
            Activity shown = stack.peek().get();
            System.out.println("== " + component.getClassName() + (shown.isFinishing() ? " (finishing)" : ""));
            for (ViewRootImpl window : windows(shown)) {
                printTexts(window.getView());
            }
        }
        if (intent != null) {
            System.out.println("== stopped after " + MAX_SCREENS + " screens; next was " + intent.getComponent());
        }
        if (!stack.isEmpty()) {
            screenshot(stack);
        }
    }

    /** The activity's window and the dialogs and popups over it, bottom first (by window type, as placed). */
    private static List<ViewRootImpl> windows(Activity activity) {
        List<ViewRootImpl> windows = WindowManagerGlobal.getInstance().getRootViews(activity.getActivityToken());
        windows.sort(Comparator.comparingInt(window -> ((WindowManager.LayoutParams) window.getView().getLayoutParams()).type));
        return windows;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("   " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the windows on the screen (the top activity, and those under it while it floats) and saves a PNG. */
    private static void screenshot(Deque<ActivityController<? extends Activity>> stack) throws Exception {
        Deque<Activity> seen = new ArrayDeque<>();
        for (ActivityController<? extends Activity> controller : stack) {
            seen.push(controller.get());
            if (!controller.get().getWindow().isFloating()) {
                break;
            }
        }
        DisplayMetrics display = seen.peek().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // No status or navigation bar is drawn, unlike on a device's screen. Where no window
        // covers it, the picture stays black.
        canvas.drawColor(Color.BLACK);
        Rect screen = new Rect(0, 0, display.widthPixels, display.heightPixels);
        Rect frame = new Rect();
        for (Activity activity : seen) {
            for (ViewRootImpl window : windows(activity)) {
                View root = window.getView();
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
                }
                // placed as the window manager places it
                Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), screen, params.x, params.y, frame);
                canvas.save();
                canvas.translate(frame.left, frame.top);
                root.draw(canvas);
                canvas.restore();
            }
        }
        try (OutputStream out = new FileOutputStream(SCREENSHOT)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + SCREENSHOT);
    }
}

/*
 * Application class that owns process-wide session state (tokens, gateway MAC, login state and
 * type, display modes) and the lists of live activities and services. attachBaseContext registers
 * the maintenance SDK module and localizes the base context before onCreate runs. onCreate then
 * wires the SDK context, a local trust-server receiver, the static instance, the database, the
 * crash handler and the logger. It starts hardware-auth login only when the isGuided flag is set,
 * and it attaches the visibility, background-tip and Wi-Fi lifecycle callbacks. Other code reaches
 * the class through getInstance, which returns null until onCreate assigns it.
 */
package com.huawei.netopen.homenetwork.common.application;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.maintenacne.MaintenanceSDKService;
import com.huawei.netopen.common.support.ModuleManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.main.DialogActivity;
import com.huawei.netopen.homenetwork.main.TrustServerNotifier;
import com.huawei.netopen.homenetwork.plugin.WifiChangeNotifier;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.wefttr.assistant.R;

import java.util.LinkedList;
import java.util.List;

import unnamed.ActivityTracker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PreferenceStore;

public class BaseApplication extends BaseApplicationConfig implements WeakHandler.MessageCallback {

    public static final int MSG_SHOW_DIALOG = 1;

    private static final String TAG = BaseApplication.class.getName();

    private static BaseApplication instance;

    /**
     * Services added through addService. stopServices and exitApp call stopSelf on each of them
     * without removing them from the list.
     */
    private final List<Service> services = new LinkedList<>();

    /**
     * Activities in the order addActivity appended them; the last one is treated as the top
     * activity.
     */
    private final List<Activity> activities = new LinkedList<>();

    private final Handler handler = new Handler();

    /**
     * Session token for this class. getToken and setToken are overridden here, so they read and
     * write this field rather than the one in BaseApplicationConfig.
     */
    private String token = "";

    private String serverUrl = "";

    private String sessionToken;

    /**
     * Created in onCreate with this application as its callback, so it is null before then.
     */
    private WeakHandler<WeakHandler.MessageCallback> activityCallbacks;

    private boolean networkAvailable = true;

    /**
     * Changed only through setAppVisible and starts false. Nothing shown links it to
     * AppVisibilityDispatcher.
     */
    private boolean appVisible;

    private Boolean guided;

    /**
     * MAC of the gateway in use; the SDK's device id of a gateway is its MAC.
     */
    private String gatewayMac = "";

    /**
     * 0 logged in, 1 not logged in.
     */
    private int loginState = 1;

    /**
     * 0 cloud login, 1 local (gateway) login.
     */
    private int loginType;

    private String localToken = "";

    /**
     * True until the forced-upgrade check has run once in this process.
     */
    private boolean needForceUpgradeCheck = true;

    private boolean showInvalidDialog = true;

    private int appTheme;

    private int appMode;

    private int launchMode;

    private String timeZoneOffset;

    private String segmentTestSpeedTitle;

    @Override
    public void onCreate() {
        super.onCreate();

        // instance is assigned only after the trust-server callback and receiver are registered,
        // so getInstance() still returns null while they are set up.
        ModuleFactory.getSDKService().getMobileSDKInitialCache().setCtx(this);
        TrustServerNotifier.getInstance().registerCallback();

        registerTrustServerReceiver();
        instance = this;

        AppInitializer.initCore(this);

        initDatabase();
        // Reset the VM policy to one without any detections
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        activityCallbacks = new WeakHandler<WeakHandler.MessageCallback>(this);

        AppInitializer.initCrashHandler(getApplicationContext());

        initLogger();

        // Hardware-auth login starts here only when the isGuided preference is set; otherwise it
        // is not started during onCreate.
        if (PreferenceStore.getBooleanFlag("isGuided")) {
            initHwAuth();
        }

        initSubsystems();

        ActivityTracker.init();
    }

    private void initSubsystems() {
        AppVisibilityDispatcher.getInstance().attachTo(this);
        BackgroundTipMonitor.register(this);
        WifiChangeNotifier.registerLifecycleCallbacks(this);
    }

    private void registerTrustServerReceiver() {
        TrustServerReceiver trustServerReceiver = new TrustServerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent.action.trust_server");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(trustServerReceiver, intentFilter);
    }

    public boolean isAppInBackground() {
        return AppInitializer.isAppInBackground(this);
    }

    public boolean isAppVisible() {
        return appVisible;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public void addService(Service service) {
        if (service != null) {
            services.add(service);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the MaintenanceSDKService module is
        // registered before onCreate calls ModuleFactory.getSDKService().
        MaintenanceSDKService sdkService = new MaintenanceSDKService();
        ModuleManager.getInstance().addModule(sdkService);
        // From Android N the base context is replaced with a localized one from LocaleUtils; older
        // versions keep the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            base = LocaleUtils.createLocalizedContext(base);
        }
        super.attachBaseContext(base);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public void setAppVisible(boolean appVisible) {
        this.appVisible = appVisible;
    }

    public void setSessionToken(String token) {
        sessionToken = token;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Pins the font scale to 1 on every lookup, so text sizes ignore the system font-size
        // setting. The configuration is rewritten only when its scale differs.
        if (configuration.fontScale != 1) {// 非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void logout() {
        // Clears the in-memory token and server address and removes the stored mac and local_token
        // keys. loginState, loginType, gatewayMac and localToken keep their values.
        token = "";
        setServerAddress("");
        PreferenceStore.removeKey("mac");
        PreferenceStore.removeKey("local_token");
    }

    /**
     * Finishes each tracked activity and stops each service, then kills the process, so no code
     * after this call runs.
     */
    public void exitApp() {

        for (final Activity activity : activities) {
            activity.finish();
        }

        for (final Service service : services) {
            service.stopSelf();
        }

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtils.refreshLocale();
    }

    public void stopServices() {
        for (final Service service : services) {
            service.stopSelf();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect getTopActivity and
     * exitApp.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public Handler getHandler() {
        return handler;
    }

    public Activity getTopActivity() {
        // Returns null when no activity is tracked, otherwise the most recently added one.
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    public WeakHandler<WeakHandler.MessageCallback> getActivityCallbacks() {
        return activityCallbacks;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public Boolean getGuided() {
        return guided;
    }

    public void initHwAuth() {
        // A successful result needs no handling here; only failures are logged.
        AppInitializer.initHwAuth(this, new Callback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult result) {

            }

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "initWithHwAuth exception:", exception);
            }
        });
    }

    public void initDatabase() {
        AppInitializer.initDatabase(this);
    }

    public void initLogger() {
        AppInitializer.initLogger(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * get token
     *
     * @return token
     */
    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void onMessage(Message msg) {
        // MSG_SHOW_DIALOG opens DialogActivity with showDialogType 8. Any other what value shows
        // msg.obj as a toast, so such messages need a non-null obj.
        if (msg.what == MSG_SHOW_DIALOG) {
            Intent intent = new Intent(BaseApplication.this, DialogActivity.class);
            intent.putExtra("showDialogType", 8);
            startActivity(intent);
        } else {
            SingleToastUtils.showToast(BaseApplication.getInstance(), msg.obj.toString());
        }
    }

    /**
     * set token
     *
     * @param token
     */
    @Override
    public void setToken(String token) {
        // The 5G SSID index is refreshed from the new token before the token is stored.
        DeviceAccessUtils.refresh5gSsidIndex(token);
        this.token = token;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /** A debuggable build: only then may an attached debugger inspect the app's web pages. */
    public boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void setGuided(Boolean guided) {
        this.guided = guided;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        // Null is stored as an empty string, so getGatewayMac never returns null.
        this.gatewayMac = gatewayMac == null ? "" : gatewayMac;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public boolean isNeedForceUpgradeCheck() {
        return needForceUpgradeCheck;
    }

    public void setNeedForceUpgradeCheck(boolean needForceUpgradeCheck) {
        this.needForceUpgradeCheck = needForceUpgradeCheck;
    }

    public boolean isShowInvalidDialog() {
        return showInvalidDialog;
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    public void setAppTheme(int appTheme) {
        this.appTheme = appTheme;
    }

    public void setAppMode(int appMode) {
        this.appMode = appMode;
    }

    public void setLaunchMode(int launchMode) {
        this.launchMode = launchMode;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setSegmentTestSpeedTitle(String title) {
        segmentTestSpeedTitle = title;
    }

    /**
     * Registered in onCreate for intent.action.trust_server on the local broadcast manager;
     * onReceive leaves every intent unhandled.
     */
    private class TrustServerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}

/*
 * Static start-up steps that BaseApplication runs from onCreate: handing the context to the SDK,
 * the speed-test manager and the context holder, opening the database, routing SDK logs and
 * crashes, and starting the SDK's hardware-auth login. No state is kept here; each step writes
 * into singletons or the preference store. initHwAuth sets the SDK context again before it calls
 * the SDK, so it does not depend on initCore having run. isAppInBackground reads the process list
 * at the moment of the call.
 */
package com.huawei.netopen.homenetwork.common.application;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.ISdkRecorder;
import com.huawei.netopen.common.util.Logger;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.plugin.SpeedTestManager;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.AppLogger;
import unnamed.CrashHandler;
import unnamed.CrashListener;
import unnamed.CrashMonitor;
import unnamed.DatabaseManager;
import unnamed.LinkHomeDatabaseHelper;
import unnamed.PreferenceStore;

public final class AppInitializer {
    private static final String TAG = "f";

    private AppInitializer() {
    }

    /**
     * Passes the same context to the SDK's initial cache, the speed-test manager and the context
     * holder; BaseApplication calls it with the application itself.
     */
    public static void initCore(Context context) {
        ModuleFactory.getSDKService().getMobileSDKInitialCache().setCtx(context);
        SpeedTestManager.getInstance().init(context);
        AppContextHolder.getInstance().init(context);
    }

    private static void installCrashHandler(Context context) {
        // Both callbacks funnel into CrashHandler.handleCrash with the captured context. For a
        // caught exception no thread is handed in, so the current thread is reported.
        CrashListener eventListener = new CrashListener() {

            @Override
            protected void onException(Throwable throwable) {
                CrashHandler.getInstance().handleCrash(context, Thread.currentThread(), throwable);
            }

            @Override
            protected void onUncaughtException(Thread thread, Throwable throwable) {
                CrashHandler.getInstance().handleCrash(context, thread, throwable);
            }
        };
        CrashMonitor.install(context, eventListener);
    }

    public static void initDatabase(Context context) {
        // try-with-resources closes the helper when the block exits, after DatabaseManager.init
        // has received it. The stored OntSupportSSL key is cleared on every call.
        try (SQLiteOpenHelper db = new LinkHomeDatabaseHelper(context)) {
            DatabaseManager.init(db);
            PreferenceStore.removeKey("OntSupportSSL");
        }
    }

    public static void initLogger(Context context) {
        // Debug output is switched on in Logger, and SDK messages are sent through SdkLogRecorder
        // to AppLogger.
        Logger.setToDebug(true);
        Logger.setSdkRecorder(new SdkLogRecorder());
    }

    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfo = activityManager
                .getRunningAppProcesses();
        // A null process list is logged and treated as foreground, so the method returns false.
        if (appProcessInfo == null) {
            Logger.error(TAG, "appProcessInfo is null");
            return false;
        }
        String packageName = context.getPackageName();
        // Only the entry whose process name equals the package name decides the result. Any
        // importance other than FOREGROUND, such as VISIBLE or SERVICE, counts as background. If
        // no entry matches, the result is false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfo) {
            if (StringUtils.equals(packageName, appProcess.processName)) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void initCrashHandler(final Context context) {
        installCrashHandler(context);
    }

    public static void initHwAuth(Context context, Callback<HwAuthResult> callback) {
        String server = NetworkUtils2.getServerIp();
        // A blank stored address falls back to the bundled SERVERIP resource, which is saved under
        // both SERVERIP and OLD_SERVERIP before it is used.
        if (StringUtils.isBlank(server)) {
            server = context.getString(R.string.SERVERIP);
            PreferenceStore.saveString("SERVERIP", server);
            PreferenceStore.saveString("OLD_SERVERIP", server);
        }

        ModuleFactory.getSDKService().getMobileSDKInitialCache().setCtx(context);

        // The result or failure arrives only through the caller's callback; nothing is returned
        // here.
        ModuleFactory.getSDKService().initWithHwAuth(buildHwAuthParam(context, server), callback);
    }

    private static HwAuthInitParam buildHwAuthParam(Context context, String server) {
        HwAuthInitParam param = new HwAuthInitParam();
        param.setCtx(context);
        param.setNetopenServer(server);
        param.setPort(CommonUtil2.parseInt(context.getString(R.string.APP_PORT)));
        param.setAppType(AppType.MAINTENANCE);
        String lang = PreferenceStore.getString("LanguageType");
        // A stored LanguageType wins; when it is blank or missing, the device's system locale is
        // used.
        param.setLocale(StringUtils.isBlank(lang) ? LocaleUtils.getSystemLocale() : LocaleUtils.toLocale(lang));
        return param;
    }

    /**
     * Bridges the SDK's ISdkRecorder to AppLogger level by level. It reports info, warn and error
     * as enabled and debug as disabled, whatever Logger.setToDebug was given.
     */
    private static class SdkLogRecorder implements ISdkRecorder {
        @Override
        public void info(String tag, String msg) {
            AppLogger.info(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            AppLogger.warn(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            AppLogger.error(tag, msg);
        }

        @Override
        public void debug(String tag, String msg) {
            AppLogger.debug(tag, msg);
        }

        @Override
        public void verbose(String tag, String msg) {
            AppLogger.verbose(tag, msg);
        }

        @Override
        public boolean isInfoEnabled() {
            return true;
        }

        @Override
        public boolean isWarnEnabled() {
            return true;
        }

        @Override
        public boolean isErrorEnabled() {
            return true;
        }

        @Override
        public boolean isDebugEnabled() {
            return false;
        }
    }

}

/*
 * Reads the app's own package info through the application singleton's PackageManager to report
 * its version code and version name. A failed lookup is logged and turned into a fallback value:
 * -1 for the code and an empty string for the name. Nothing is thrown to the caller.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;

/**
 * The tool class for obtaining application version information
 */
public final class AppVersionUtils {
    /**
     * The invalid version code value
     */
    private static final long INVALID_VERSION_CODE = -1L;
    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.v1";

    private AppVersionUtils() {
    }

    /**
     * Obtains the application version code
     *
     * @return Returns the version code
     */
    public static long getVersionCode() {
        long versionCode;
        try {
            // Below API 28 only the int versionCode field exists. From API 28 getLongVersionCode
            // also carries the major-version high bits, so the long form is read there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                versionCode = BaseApplication.getInstance().getPackageManager()
                        .getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionCode;
            } else {
                versionCode = BaseApplication.getInstance().getPackageManager()
                        .getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).getLongVersionCode();
            }
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.error(TAG, "getVersionCode error");
            // Callers can compare the result with -1 to tell a failed lookup from a real code.
            versionCode = INVALID_VERSION_CODE;
        }
        return versionCode;
    }

    /**
     * Obtains the application version name
     *
     * @return Returns the version name
     */
    public static String getVersionName() {
        String versionName;
        try {
            versionName = BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null, so callers can use the name without a null check.
            versionName = "";
            Logger.error(TAG, "get app version failed with NameNotFoundException");
        }
        return versionName;
    }
}

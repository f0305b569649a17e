/*
 * Reads the host app's package name, version code and version name from the Android
 * PackageManager. It uses either the context kept by ContextHolder or one passed in by the caller.
 * Version lookups catch every exception and fall back to a default: 0 for the code, and an empty
 * string for the name after a logged warning.
 */
package com.huawei.hms.petalspeed.speedtest.common.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.Utils;

public class VersionManger {
    public static final String tag = "VersionManger";

    public static String getPackageName() {
        return ContextHolder.getContext().getPackageName();
    }

    public static int versionCode() {
        try {
            // GET_CONFIGURATIONS is only a flag for the lookup; versionCode is read from the
            // returned PackageInfo whatever flag is used.
            PackageInfo pi = ContextHolder.getContext().getPackageManager().
                    getPackageInfo(ContextHolder.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi.versionCode;
        } catch (Exception e) {
            // Any failure gives 0, including a null held context, whose NullPointerException is
            // caught here, so callers cannot tell a failure from a real code of 0.
            return 0;
        }
    }

    /**
     * 获取版本编号
     *
     * @return 获取本应用版本编号
     */
    public static String getVersionName() {
        Context context = ContextHolder.getContext();
        // Returns "" without touching the PackageManager when Utils.isEmpty reports no held
        // context.
        if (Utils.isEmpty(context)) {
            return "";
        }

        return getVersionName(context);
    }

    public static String getVersionName(Context context) {
        // Starts as "" so a failed lookup returns an empty string rather than null; a successful
        // lookup returns whatever versionName the package declares.
        String versionNameTemp = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            versionNameTemp = packageInfo.versionName;
        } catch (Exception e) {
            LogManager.w(tag, StringBuilderFactory.createStringBuilder("getVersionName Exception: ")
                    .append(e.getMessage()).toString());
        }

        return versionNameTemp;
    }
}

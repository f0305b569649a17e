/*
 * Answers which Android permissions a Context holds. It checks through checkSelfPermission on API
 * 23 and later, and builds missing-name lists, all-granted checks and location access on top of
 * hasPermission.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.secure.android.common.exception.NoPermissionCheckerException;
import com.huawei.secure.android.common.util.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {
    public static final String TAG = "PermissionUtil";

    /**
     * With a null Context, every requested name is returned as a fixed-size list over the array.
     * Otherwise only the names that hasPermission rejects are returned, in request order.
     */
    public static List<String> getNeedRequestPermissions(Context context, String... permissions) {
        if (context == null) {
            return Arrays.asList(permissions);
        }
        List<String> arrayList = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                arrayList.add(permission);
            }
        }
        return arrayList;
    }

    /**
     * True only when nothing is missing, so an empty array yields true even for a null Context.
     */
    public static boolean hasAllPermission(Context context, String[] permissions) {
        List<String> needRequestPermissions = getNeedRequestPermissions(context, permissions);
        return needRequestPermissions.isEmpty();
    }

    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse location is enough.
        return context != null && (hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") || hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION"));
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null or empty name counts as not granted, so getNeedRequestPermissions lists it as
        // missing.
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        try {
            // Runtime permissions start at API 23; older levels defer to the library check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            return e.a(context, permission);
        } catch (NoPermissionCheckerException unused) {
            LogManager.w(TAG, "isHasPermission catch a NoPermissionCheckerException.");
            return false;
        }
    }
}

/*
 * Small helpers over Context: a permission check for the running process, and a generic wrapper
 * around SafeContextCompat.getSystemService.
 */
package com.huawei.hms.petalspeed.mobileinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.Nullable;

import com.huawei.hms.petalspeed.speedtest.common.utils.SafeContextCompat;

public class SafeContextCompatProxy {
    /**
     * The check uses this process's pid and uid, so it reflects the permissions held by this app.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        // Returns true only when a context and permission name are both given and the check result
        // is PackageManager.PERMISSION_GRANTED.
        return (context == null || permission == null || context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) ? false : true;
    }

    /**
     * T is inferred from the caller's target type. Because the cast is unchecked, a mismatched
     * target fails with ClassCastException at the caller, not here.
     */
    @Nullable
    public static <T> T getSystemService(Context context, String name) {
        Object systemService = SafeContextCompat.getSystemService(context, name);
        if (systemService == null) {
            return null;
        }
        return (T) systemService;
    }
}

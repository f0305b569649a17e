package com.huawei.hms.petalspeed.mobileinfo;

import android.content.Context;
import android.os.Process;

import androidx.annotation.Nullable;

import com.huawei.hms.petalspeed.speedtest.common.utils.SafeContextCompat;

public class SafeContextCompatProxy {
    public static boolean checkSelfPermission(Context context, String str) {
        // Returns true only when a context and permission name are both given and the check result
        // is 0, which is PackageManager.PERMISSION_GRANTED.
        return (context == null || str == null || context.checkPermission(str, Process.myPid(), Process.myUid()) != 0) ? false : true;
    }

    @Nullable
    public static <T> T getSystemService(Context context, String str) {
        Object systemService = SafeContextCompat.getSystemService(context, str);
        if (systemService == null) {
            return null;
        }
        // Unchecked cast; a wrong type argument fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) systemService;
    }
}

/*
 * Resolves an Activity or Fragment target to its Activity and lists which of the requested
 * permissions are currently denied, checking each one through PermissionChecker against this
 * process's pid and uid.
 */
package com.huawei.sdc.common.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Any target that is not an Activity is cast to Fragment, so other types throw
     * ClassCastException, and a Fragment that is not attached returns a null Activity.
     */
    public static Activity getActivityContext(Object target) {
        if (target instanceof Activity) {
            return (Activity) target;
        } else {
            return ((Fragment) target).getActivity();
        }
    }

    public static List<String> getDeniedPermissions(Object target, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        // The result keeps the input order, and an empty array gives an empty list.
        for (String permission : permissions) {
            if (PermissionChecker.checkPermission(getActivityContext(target), permission,
                Process.myPid(), Process.myUid(), "com.huawei.netopen.homenetwork")
                == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}

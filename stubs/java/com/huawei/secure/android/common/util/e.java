// Stand-in for SecureX's permission checker, which no registry serves; the callers know it by its short name "e".
package com.huawei.secure.android.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.huawei.secure.android.common.exception.NoPermissionCheckerException;

/**
 * Permission check for this process.
 */
public final class e {
    private e() {
    }

    /**
     * Whether this process holds the permission.
     */
    public static boolean a(Context context, String permission) throws NoPermissionCheckerException {
        if (context == null) {
            throw new NoPermissionCheckerException("no context to check " + permission);
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}

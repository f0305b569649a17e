// Stand-in for the SecureX NoPermissionCheckerException, which no registry serves.
package com.huawei.secure.android.common.exception;

/**
 * A permission could not be checked.
 */
public class NoPermissionCheckerException extends Exception {
    public NoPermissionCheckerException(String message) {
        super(message);
    }
}

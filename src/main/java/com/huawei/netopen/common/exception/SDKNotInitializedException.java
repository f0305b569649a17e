package com.huawei.netopen.common.exception;

/**
 * Mobile SDK exception raised when the SDK is used without having been
 * initialized.
 */

public class SDKNotInitializedException extends SDKException {
    /**
     * Fixed serial ID so serialized instances stay compatible.
     */
    private static final long serialVersionUID = -4993533902694566587L;

    /**
     * Message and cause are both null.
     */
    public SDKNotInitializedException() {
        super();
    }

    public SDKNotInitializedException(String message) {
        super(message);
    }

    public SDKNotInitializedException(String message, Throwable cause) {
        // A null cause is permitted and means no known cause.
        super(message, cause);
    }

}

/*
 * Unchecked exception for trust manager failures; its constructors pass an optional message and
 * cause straight to RuntimeException, so callers need not declare it.
 */
package com.huawei.netopen.mobile.sdk.exception;

/**
 * 信任管理器异常
 */
public class TrustManagerException extends RuntimeException {
    private static final long serialVersionUID = 5267298230672279632L;

    public TrustManagerException() {
    }

    public TrustManagerException(String message) {
        super(message);
    }

    public TrustManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}

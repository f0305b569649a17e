/*
 * Unchecked error type for upgrade failures; because it extends SDKException, any handler catching
 * SDKException also receives it.
 */
package com.huawei.netopen.common.exception;

/**
 * Exception raised during an upgrade
 */
public class UpdateException extends SDKException {

    private static final long serialVersionUID = 5929958616511925763L;

    public UpdateException() {
        super();
    }

    public UpdateException(String message) {
        super(message);
    }

    /**
     * Keeps the wrapped cause for getCause(); its message is not merged into this one.
     */
    public UpdateException(String message, Throwable cause) {
        super(message, cause);
    }

}

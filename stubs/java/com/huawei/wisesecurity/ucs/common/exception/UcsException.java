// Stand-in for the UCS credential SDK's UcsException, which no registry serves.
package com.huawei.wisesecurity.ucs.common.exception;

/**
 * A credential operation failed.
 */
public class UcsException extends Exception {
    private final long errorCode;

    public UcsException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }
}

package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.common.util.ErrorCode;

import lombok.Getter;

/**
 * Failure of an SDK call, carrying the error code of the SDK, the gateway or the cloud.
 */
@Getter
public class ActionException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String errorCode;

    /**
     * Extra arguments of a cloud error (its "detailArgs", kept as text).
     */
    private String detailArgs;

    /**
     * Argument naming the cause of a cloud error; null when the error carries none.
     */
    private String reasonArgs;

    /**
     * The message is the SDK's text for the code.
     */
    public ActionException(String errorCode) {
        this(errorCode, ErrorCode.getErrorMessage(errorCode));
    }

    public ActionException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public ActionException(String errorCode, String errorMessage, String detailArgs) {
        this(errorCode, errorMessage);
        this.detailArgs = detailArgs;
    }

    /**
     * The message comes from the cause's toString, not from the error code; detailArgs stays null.
     */
    public ActionException(String errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    @Override
    public String toString() {
        // reasonArgs is left out of this text.
        return ActionException.class.getName() + ":: [errorCode=" + errorCode + "; errorMessage=" + getErrorMessage()
            + "; detailArgs=" + detailArgs + "].";
    }
}

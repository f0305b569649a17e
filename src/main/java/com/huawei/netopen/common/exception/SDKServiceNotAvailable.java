package com.huawei.netopen.common.exception;

/**
 * Exception raised when a requested SDK service is not available.
 */
public class SDKServiceNotAvailable extends SDKException {
    /**
     * Fixed serial ID so serialized instances stay compatible.
     */
    private static final long serialVersionUID = -238612079870815250L;

    /**
     * Message and cause are both null.
     */
    public SDKServiceNotAvailable() {
        super();
    }

    public SDKServiceNotAvailable(String message) {
        super(message);
    }

    public SDKServiceNotAvailable(String message, Throwable cause) {
        // The cause's message is not copied into this message.
        super(message, cause);
    }

}

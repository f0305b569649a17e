package com.huawei.netopen.common.exception;

/**
 * A subclass of SDKException, so a catch of the base type also catches this exception.
 */
public class SDKInvalidContextType extends SDKException {
    /**
     * Fixed serial ID; keep it if the class changes only in compatible ways.
     */
    private static final long serialVersionUID = 3945804741760228013L;

    /**
     * Constructs a new exception with null as its detail message. The cause is
     * not initialized, and may subsequently be initialized by a call to
     * initCause.
     */
    public SDKInvalidContextType() {

    }

    /**
     * Constructs a new exception with the specified detail message. The cause
     * is not initialized, and may subsequently be initialized by a call to
     * initCause.
     *
     * @param message the detail message. The detail message is saved for later
     *            retrieval by the Throwable.getMessage() method.
     */
    public SDKInvalidContextType(String message) {
        // Passes the message straight to SDKException, which hands it on to RuntimeException.
        super(message);

    }

    /**
     * Constructs a new exception with the specified detail message and cause.
     * <p>
     * Note that the detail message associated with cause is not automatically
     * incorporated into this exception's detail message.
     *
     * @param message the detail message. The detail message is saved for later
     *            retrieval by the Throwable.getMessage() method.
     * @param cause the cause (which is saved for later retrieval by the
     *            Throwable.getCause() method). (A null value is permitted, and
     *            indicates that the cause is nonexistent or unknown.)
     */
    public SDKInvalidContextType(String message, Throwable cause) {
        // The cause's message is not merged into this message; read it through getCause().
        super(message, cause);
    }

}

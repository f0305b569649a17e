package com.huawei.netopen.common.exception;

/**
 * Unchecked, so SDK methods can throw it without declaring it; the subclasses here share it as a
 * common base that callers can catch once.
 */
public class SDKException extends RuntimeException {
    /**
     * Fixed so serialized instances stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 3461655979140547542L;

    /**
     * Constructs a new exception with null as its detail message. The cause is
     * not initialized, and may subsequently be initialized by a call to
     * initCause.
     */
    public SDKException() {

    }

    /**
     * Constructs a new exception with the specified detail message. The cause
     * is not initialized, and may subsequently be initialized by a call to
     * initCause.
     *
     * @param message the detail message. The detail message is saved for later
     *            retrieval by the Throwable.getMessage() method.
     */
    public SDKException(String message) {
        // The message is kept as-is and read back through getMessage().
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
    public SDKException(String message, Throwable cause) {
        super(message, cause);
    }

}

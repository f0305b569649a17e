package com.huawei.netopen.common.exception;

/**
 * Zipped file exception
 */
public class ZipValidationException extends SDKException {
    /**
     * Fixed serial ID; keep it while serialized instances must still load.
     */
    private static final long serialVersionUID = -5699188831444197005L;

    /**
     * Constructs a new exception with null as its detail message. The cause is
     * not initialized, and may subsequently be initialized by a call to
     * initCause.
     */
    public ZipValidationException() {
        // Message and cause are both null; the cause can still be set later through initCause.
        super();
    }

    /**
     * Constructs a new exception with the specified detail message. The cause
     * is not initialized, and may subsequently be initialized by a call to
     * initCause.
     *
     * @param message the detail message. The detail message is saved for later
     *            retrieval by the Throwable.getMessage() method.
     */
    public ZipValidationException(String message) {
        // Only the message is set, so initCause can still be called once afterwards.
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
    public ZipValidationException(String message, Throwable cause) {
        // Setting the cause here means a later initCause call throws IllegalStateException.
        super(message, cause);
    }

}

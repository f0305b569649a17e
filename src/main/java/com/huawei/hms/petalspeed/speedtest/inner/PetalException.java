/*
 * IOException for failed service calls that carries a status code and may carry a parsed error
 * body. Its three constructors take a status with text, a wrapped cause, or a status with an error
 * body. Each builds its message text up front, and getMessage returns that instead of the
 * superclass message.
 */
package com.huawei.hms.petalspeed.speedtest.inner;

import java.io.IOException;

public class PetalException extends IOException {
    /**
     * Code used when a cause is wrapped instead of a server status.
     */
    public static final int NET_EXCEPTION_CODE = -1;
    public static final String TAG = "PetalException";
    /**
     * Transient, so Java serialization leaves it out; it may be null.
     */
    public transient PetalErrorBody body;
    public final int code;
    public final String message;

    public PetalException(int code, String message) {
        this.code = code;
        // Example: 404 and "Not Found" give "response code: 404, response message: Not Found".
        StringBuilder sb = new StringBuilder();
        sb.append("response code: ");
        sb.append(code);
        sb.append(", response message: ");
        sb.append(message);
        this.message = sb.toString();
    }

    public PetalException(Throwable cause) {
        super(cause);
        this.code = -1;
        this.message = cause.getMessage();
    }

    public PetalException(int code, PetalErrorBody petalErrorBody) {
        StringBuilder sb;
        this.code = code;
        if (petalErrorBody == null) {
            sb = new StringBuilder();
            sb.append("response code: ");
            sb.append(code);
        } else {
            sb = new StringBuilder();
            sb.append("response code: ");
            sb.append(code);
            sb.append(", petalErrorBody: ");
            sb.append(petalErrorBody.toString());
        }
        this.message = sb.toString();
        this.body = petalErrorBody;
    }

    public int getCode() {
        return this.code;
    }

    public PetalErrorBody getErrorBody() {
        PetalErrorBody petalErrorBody = this.body;
        // Gives the shared NOBODY instead of null.
        return petalErrorBody == null ? PetalErrorBody.NOBODY : petalErrorBody;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}

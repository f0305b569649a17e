/*
 * Stands in for another throwable when logging. It reports its own message and cause fields rather
 * than those of the wrapped exception, and it names the wrapped class in toString.
 */
package com.huawei.hms.petalspeed.speedtest.common.log;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;

public class ThrowableWrapper extends Throwable {

    public static final long serialVersionUID = 7129050843360571879L;

    public Throwable cause;

    public String message;

    public Throwable wrapped;

    public ThrowableWrapper(Throwable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public synchronized Throwable getCause() {
        // A cause that points to itself is reported as no cause, following Throwable's own
        // convention.
        return this.cause == this ? null : this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // With an IOException wrapped and message "x", the result is "java.io.IOException: x". A
        // message that already starts with that prefix is returned as is, and a null message gives
        // just the class name.
        if (this.wrapped == null) {
            return "";
        }
        String description = this.wrapped.getClass().getName();
        if (this.message != null) {
            String id = description + ": ";
            if (this.message.startsWith(id)) {
                description = this.message;
            } else {
                description = StringBuilderFactory.createStringBuilder(id).append(this.message).toString();
            }
        }
        return description;
    }
}

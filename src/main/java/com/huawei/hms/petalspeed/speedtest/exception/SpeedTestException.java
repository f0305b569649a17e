/*
 * Checked IOException base for speed-test failures, built from a message or a message and cause.
 */
package com.huawei.hms.petalspeed.speedtest.exception;

import java.io.IOException;

public class SpeedTestException extends IOException {
    public SpeedTestException(String message) {
        super(message);
    }

    public SpeedTestException(String message, Exception exc) {
        super(message, exc);
    }
}

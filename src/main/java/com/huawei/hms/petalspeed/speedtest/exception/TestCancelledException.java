/*
 * Speed-test exception for a cancelled test, with message-only and message-plus-cause
 * constructors.
 */
package com.huawei.hms.petalspeed.speedtest.exception;

public class TestCancelledException extends SpeedTestException {
    public TestCancelledException(String message) {
        super(message);
    }

    public TestCancelledException(String message, Exception exc) {
        super(message, exc);
    }
}

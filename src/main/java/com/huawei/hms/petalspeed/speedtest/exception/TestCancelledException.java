package com.huawei.hms.petalspeed.speedtest.exception;

/**
 * Subtype of SpeedTestException, so callers can tell cancellation apart from other failures.
 */
public class TestCancelledException extends SpeedTestException {
    public TestCancelledException(String str) {
        super(str);
    }

    public TestCancelledException(String str, Exception exc) {
        super(str, exc);
    }
}

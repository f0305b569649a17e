package com.huawei.hms.petalspeed.speedtest.common;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

/**
 * Static helpers that validate numeric ranges, array offsets and null arguments.
 */
public class CheckParamUtils {
    public static final String TAG = "CheckParamUtils";

    /**
     * Returns value when min <= value <= max (both bounds inclusive), otherwise the fallback
     * defaultValue; e.g. (5, 1, 10, 0) gives 5 and (11, 1, 10, 0) gives 0.
     */
    public static int checkNumParam(int value, int min, int max, int defaultValue, String message) {
        if (value <= max && value >= min) {
            LogManager.d(TAG, message);
            return value;
        }
        return defaultValue;
    }

    public static long checkNumParam(long value, long min, long max, long defaultValue, String message) {
        if (value <= max && value >= min) {
            LogManager.d(TAG, message);
            return value;
        }
        return defaultValue;
    }

    public static void checkOffsetAndCount(long size, long offset, long count) {
        // The OR of offset and count is negative if either is negative; size - offset < count is
        // used instead of offset + count > size so the sum cannot overflow.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    public static <T> T checkNotNull(T t, String message) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(message);
    }
}

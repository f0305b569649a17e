package com.huawei.hms.petalspeed.speedtest.common;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

/**
 * Static helpers that validate numeric ranges, array offsets and null arguments.
 */
public class CheckParamUtils {
    public static final String TAG = "CheckParamUtils";

    /**
     * Returns i when i2 <= i <= i3 (both bounds inclusive), otherwise the fallback i4; e.g. (5, 1,
     * 10, 0) gives 5 and (11, 1, 10, 0) gives 0.
     */
    public static int checkNumParam(int i, int i2, int i3, int i4, String str) {
        if (i <= i3 && i >= i2) {
            LogManager.d(TAG, str);
            return i;
        }
        return i4;
    }

    public static long checkNumParam(long j, long j2, long j3, long j4, String str) {
        if (j <= j3 && j >= j2) {
            LogManager.d(TAG, str);
            return j;
        }
        return j4;
    }

    public static void checkOffsetAndCount(long j, long j2, long j3) {
        // The OR of j2 and j3 is negative if either is negative; j - j2 < j3 is used instead of j2
        // + j3 > j so the sum cannot overflow.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }
}

package com.huawei.hms.petalspeed.speedtest;

/**
 * LongArrayUtils
 *
 */
public class LongArrayUtils {

    /**
     * Invalid data is -1l
     */
    private static final long INVALID_LONG = -1L;

    /**
     * Find half the difference between the max value and min value of longArray,
     * ignoring invalid values (-1)
     *
     * @param longArray longArray
     * @return half of the range
     */
    public static long halfRange(long[] longArray) {
        long max = 0;
        long min = 0;
        for (long l : longArray) {
            if (l == INVALID_LONG) {
                continue;
            }
            // Max and min both at 0 mean no valid value has been seen yet, so a valid 0 followed
            // by others is not taken as the first value.
            if (max == 0 && min == 0) {
                max = l;
                min = l;
                continue;
            }
            if (l > max) {
                max = l;
            } else if (l < min) {
                min = l;
            }
        }
        // An array of only -1 values, or an empty one, gives 0. For 10, 4, 7 it gives (10 - 4) / 2
        // = 3.
        return (max - min) / 2;
    }

    /**
     * Calculates the average value of an array of long
     * integers excluding count values.
     *
     * @param longArray longArray
     * @param count count
     * @return long
     */
    public static long averageExcluding(long[] longArray, int count) {
        int leng = longArray.length;
        // Guards the division below when every entry is excluded.
        if (leng == count) {
            return 0L;
        }
        long tmp = 0L;
        for (long l : longArray) {
            if (l == INVALID_LONG) {
                continue;
            }
            tmp += l;
        }
        // Only -1 values are skipped in the sum, so count should equal countInvalid for a true
        // average; e.g. {4, -1, 8} with count 1 gives 12 / 2 = 6.
        return tmp / (leng - count);
    }

    /**
     * Find the number of -1 values in the long integer array
     *
     * @param longArray longArray
     * @return int
     */
    public static int countInvalid(long[] longArray) {
        int count = 0;
        for (long l : longArray) {
            if (l == INVALID_LONG) {
                count++;
            }
        }
        return count;
    }

}

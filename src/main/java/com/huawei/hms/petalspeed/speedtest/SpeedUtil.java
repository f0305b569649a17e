/*
 * Numeric helpers for speed figures: rounded division through BigDecimal, scaling a speed by a
 * unit factor, and the mean, population standard deviation and an asymmetrically trimmed mean over
 * a slice of a float array. Slices are half-open, running from begin up to but not including end.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.model.SpeedTestUnit;

import java.math.BigDecimal;

public class SpeedUtil {
    public static final String TAG = "SpeedUtil";

    public static final float UPPER_FACTOR = 1.5F;

    public static final float LOWER_FACTOR = 0.5F;

    public static final int MBS_FACTOR = 1000;

    public static final int KBS_FACTOR = 1;

    public static final int MBPS_FACTOR = 125;

    public static final int BITS_PER_BYTE = 8;

    public static double bytesToBits(double byteSize) {
        return byteSize * BITS_PER_BYTE;
    }

    /**
     * The division of the method returns type Double, accurate to the specified
     * number of digits.
     *
     */
    public static double divideWithScale(double dividend, double divisor, int scale) {
        // A zero divisor or a negative scale yields 0 instead of an exception. BigDecimal.valueOf
        // rejects NaN and infinite values with NumberFormatException, which also yields 0.
        if (divisor == 0 || scale < 0) {
            return 0;
        }

        BigDecimal bigDecimalDividend;
        BigDecimal bigDecimalDivisor;
        try {
            bigDecimalDividend = BigDecimal.valueOf(dividend);
            bigDecimalDivisor = BigDecimal.valueOf(divisor);
        } catch (NumberFormatException e) {
            LogManager.w(TAG, "bigDecimalAccuracyDivide catch a NumberFormatException.", e);
            return 0;
        }
        // Rounds half-up to scale digits, so 10 divided by 3 at scale 2 gives 3.33 and 2 divided
        // by 3 gives 0.67.
        BigDecimal resultBig = bigDecimalDividend.divide(bigDecimalDivisor, scale, BigDecimal.ROUND_HALF_UP);
        return resultBig.doubleValue();
    }

    /**
     * The division of the method returns type Double, accurate to two digits after
     * the decimal point
     *
     */
    public static double divideRounded(double pTagerT, int pTagerV) {
        if (pTagerV == 0) {
            return 0;
        }
        return SpeedUtil.divideWithScale(pTagerT, pTagerV, 2);
    }

    /**
     * The units of download and upload speed are unified, with the unit KB/s in
     * default.
     *
     * @param unit the input unit
     * @return the value of the tranformed KB/s
     */
    public static double toStandardSpeed(SpeedTestUnit unit, double speed) {
        int factor;
        if (unit == SpeedTestUnit.KBS) {
            factor = KBS_FACTOR; // 1
        } else {
            if (unit == SpeedTestUnit.MBS) {
                factor = MBS_FACTOR; // 1000
            } else {
                if (unit == SpeedTestUnit.MBPS) {
                    factor = MBPS_FACTOR; // 125
                } else {
                    return -1;
                }
            }
        }
        // The speed is divided by the unit's factor and rounded to two decimals. For example, 2500
        // with MBS gives 2.5 and 1000 with MBPS gives 8.0, while an unknown unit returns -1 before
        // any division.
        return SpeedUtil.divideRounded(speed, factor);
    }

    public static float standardDeviation(float average, float[] data, int begin, int end) {
        float accum = 0;
        if (begin == end) {
            return 0;
        }

        for (int i = begin; i < end; ++i) {
            accum += (data[i] - average) * (data[i] - average);
        }
        // Divides by the element count, not the count minus one, so this is the population
        // deviation.
        return (float) Math.sqrt(accum / (end - begin));
    }

    /**
     * trimmedPrefixMean
     *
     * @param data data
     * @param end end
     * @return float
     */
    public static float trimmedPrefixMean(float[] data, int end) {
        return SpeedUtil.trimmedMean(data, 0, end);
    }

    public static float mean(float[] data, int begin, int end) {
        if (end == begin) {
            // An empty slice returns the element at begin rather than 0, so begin must be a valid
            // index.
            return data[begin];
        }
        float accum = 0;
        for (int i = begin; i < end; ++i) {
            accum += data[i];
        }
        return accum / (end - begin);
    }

    /**
     * trimmedMean
     *
     * @param data data
     * @param begin begin
     * @param end end
     * @return float
     */
    public static float trimmedMean(float[] data, int begin, int end) {
        if (begin >= end) {
            return 0;
        }
        if (data == null || data.length == 0) {
            return 0;
        }

        float average = mean(data, begin, end);
        float sd = standardDeviation(average, data, begin, end);
        // The window is lopsided: values more than half a deviation below the mean, or more than
        // one and a half deviations above it, are dropped. Example: for 1, 2, 3 and 10 the mean is
        // 4 and the deviation is about 3.54, so only 3 falls in roughly 2.23 to 9.30 and the
        // result is 3.
        float lowerBound = average - LOWER_FACTOR * sd;
        float upperBound = average + UPPER_FACTOR * sd;

        float tmp = 0;
        int count = 0;
        for (int i = begin; i < end; ++i) {
            if ((data[i] >= lowerBound) && (data[i] <= upperBound)) {
                count++;
                tmp += data[i];
            }
        }

        if (count == 0) {
            return 0;
        }

        return tmp / count;
    }
}

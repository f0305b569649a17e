/*
 * Rounds a number up to a "nice" axis maximum: it scales the value into the two-digit range [10,
 * 100), rounds up to a multiple of the division count, then scales back, so 347 becomes 350 and
 * 0.42 becomes 0.45.
 */
package com.huawei.netopen.homenetwork.common.view.mppatch;

public final class AxisRounding {
    /**
     * float epsilon
     */
    private static final float EPSILON = 0.001f;

    /**
     * 标准的刻度数量
     */
    private static final int DEFAULT_DIVISIONS = 5;

    private AxisRounding() {
    }

    /**
     * 向上取整到标准刻度的整数倍
     */
    public static double ceilToNiceValue(double number, int division) {

        // Values within EPSILON of zero come back unchanged, which also keeps the scaling loops
        // below from running on a zero.
        if (Math.abs(number) < EPSILON) {
            return number;
        }
        double prevPow = 1.0; // 预设值，代表需要缩放 10^0
        while (number >= 100) { // 循环，直到最大值 < 100，循环过程中除以10，并累乘10
            number /= 10.0;
            prevPow *= 10.0;
        }
        while (Math.abs(number) < 10) { // 循环，直到最大值 >= 10，循环过程中乘以10，并累除10
            number *= 10.0;
            prevPow /= 10.0;
        }

        // For 347 the loops leave 34.7 with prevPow 10, and the ceiling gives 35.
        int pow = (int) Math.ceil(number);

        // 根据标准刻度，调整pow的值
        if (pow % division != 0) {
            // Raises pow to the next multiple, e.g. 42 with division 5 becomes (8 + 1) * 5 = 45.
            pow = (pow / division + 1) * division;
        }
        // pow现在一定是标准刻度的整数倍
        return pow * prevPow;
    }

    public static double ceilToNiceValue(double number) {
        return ceilToNiceValue(number, DEFAULT_DIVISIONS);
    }
}

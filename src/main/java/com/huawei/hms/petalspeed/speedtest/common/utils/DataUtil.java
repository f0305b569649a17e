/*
 * Arithmetic helpers that turn doubles into BigDecimal through valueOf, which works from each
 * double's shortest decimal string, and return a float or double. The three division methods
 * return 0 when either operand is zero, so a zero divisor never reaches BigDecimal.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 本地数据处理工具类
 *
 */
public class DataUtil {
    public static final String tag = "DataUtil";

    /**
     * 除法运算，保留两位小数
     */
    public static float divide(double valueOne, double valueTwo) {
        if (valueOne == 0 || valueTwo == 0) {
            return 0;
        }
        BigDecimal valueBigOne = BigDecimal.valueOf(valueOne);
        BigDecimal valueBigTwo = BigDecimal.valueOf(valueTwo);
        // Two places with half-up rounding: 10 / 3 gives 3.33 and 2 / 3 gives 0.67.
        BigDecimal decimal = valueBigOne.divide(valueBigTwo, 2, BigDecimal.ROUND_HALF_UP);
        return decimal.floatValue();
    }

    /**
     * 除法运算，保留两位小数
     */
    public static double divide2Double(double valueOne, double valueTwo) {
        if (valueOne == 0 || valueTwo == 0) {
            return 0;
        }
        BigDecimal valueBigOne = BigDecimal.valueOf(valueOne);
        BigDecimal valueBigTwo = BigDecimal.valueOf(valueTwo);
        BigDecimal decimal = valueBigOne.divide(valueBigTwo, 2, BigDecimal.ROUND_HALF_UP);
        // Same steps as divide, but the two-place result is returned as a double instead of being
        // narrowed to float.
        return decimal.doubleValue();
    }

    /**
     * 除法运算，按被除数精度向上舍入
     */
    public static float divideNoFomart(double valueOne, double valueTwo) {
        if (valueOne == 0 || valueTwo == 0) {
            return 0;
        }
        BigDecimal valueBigOne = BigDecimal.valueOf(valueOne);
        BigDecimal valueBigTwo = BigDecimal.valueOf(valueTwo);
        // The result keeps the scale of valueOne and rounds toward positive infinity. 10.0 / 3 has
        // scale 1 and gives 3.4, while -10.0 / 3 gives -3.3.
        BigDecimal decimal = valueBigOne.divide(valueBigTwo,  RoundingMode.CEILING); // java.lang.ArithmeticException: Non-terminating decimal expansion; no exact representable decimal result.
        return decimal.floatValue();
    }

    /**
     * 减法运算
     */
    public static float subtract(double valueOne, double valueTwo) {
        BigDecimal valueBigOne = BigDecimal.valueOf(valueOne);
        BigDecimal valueBigTwo = BigDecimal.valueOf(valueTwo);
        // The subtraction is exact in decimal: 0.3 - 0.1 is exactly 0.2 before the float
        // conversion, unlike the plain double result 0.19999999999999998.
        BigDecimal decimal = valueBigOne.subtract(valueBigTwo);
        return decimal.floatValue();
    }

    /**
     * 加法运算
     */
    public static float add(double valueOne, double valueTwo) {
        BigDecimal valueBigOne = BigDecimal.valueOf(valueOne);
        BigDecimal valueBigTwo = BigDecimal.valueOf(valueTwo);
        BigDecimal decimal = valueBigOne.add(valueBigTwo);
        return decimal.floatValue();
    }

    /**
     * 乘法运算
     */
    public static float multiply(double valueOne, double valueTwo) {
        BigDecimal valueBigOne = BigDecimal.valueOf(valueOne);
        BigDecimal valueBigTwo = BigDecimal.valueOf(valueTwo);
        BigDecimal decimal = valueBigOne.multiply(valueBigTwo);
        return decimal.floatValue();
    }
}

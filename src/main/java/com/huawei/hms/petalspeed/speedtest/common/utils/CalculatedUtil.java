package com.huawei.hms.petalspeed.speedtest.common.utils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.MathContext;

public class CalculatedUtil {
    /**
     * 加法运算
     */
    public static BigDecimal add(@NonNull Object o1, @NonNull Object o2) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(o1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(o2));
        return bigDecimal1.add(bigDecimal2);
    }

    /**
     * 除法运算
     */
    public static BigDecimal divide(@NonNull Object o1, @NonNull Object o2) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(o1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(o2));
        try {
            // Exact division with no scale. A non-terminating result such as 1/3 is rounded to 34
            // significant digits; division by zero returns 0 instead of throwing.
            return bigDecimal1.divide(bigDecimal2);
        } catch (ArithmeticException e) {/*ArithmeticException: Non-terminating decimal expansion; no exact representable decimal result*/
            return bigDecimal2.signum() == 0 ? new BigDecimal("0") : bigDecimal1.divide(bigDecimal2, MathContext.DECIMAL128);
        }
    }

    /**
     * 乘法运算
     */
    public static BigDecimal multiply(@NonNull Object o1, @NonNull Object o2) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(o1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(o2));
        return bigDecimal1.multiply(bigDecimal2);
    }

    /**
     * 减法运算
     */
    public static BigDecimal subtract(@NonNull Object o1, @NonNull Object o2) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(o1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(o2));
        return bigDecimal1.subtract(bigDecimal2);
    }


}

/*
 * Lenient number helpers. The parse methods return 0 for null or unparseable text and log the
 * failure instead of throwing. The rounding methods go through String.valueOf and BigDecimal, so
 * they round the short decimal text a float or double prints as, not its exact binary value.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;

import java.math.BigDecimal;

public class MathUtils {

    private static final String TAG = "NumberUtil";

    private static final int SCALE = 2;

    private static final String DOT = ".";

    private MathUtils() {
    }

    /**
     * 把String转换为double类型.
     *
     * @param text String参数。
     * @return double值。
     */
    public static double parseDouble(String text) {
        // A null argument and a NumberFormatException both end at this 0, so callers cannot tell
        // the text "0" from bad input.
        double result = 0;

        if (text == null) {
            return result;
        }
        try {
            result = Double.parseDouble(text);
        } catch (NumberFormatException npe) {
            Logger.error(TAG, "parseDouble error:%s", text);
        }

        return result;
    }

    /**
     * 把String转换为float类型.
     *
     * @param text String参数。
     * @return float值。
     */
    public static float parseFloat(String text) {
        float result = 0;

        if (text == null) {
            return result;
        }
        try {
            result = Float.parseFloat(text);
        } catch (NumberFormatException npe) {
            Logger.error(TAG, "parseFloat error:%s", text);
        }

        return result;
    }

    /**
     * 把String转换为int类型.
     *
     * @param text String参数。
     * @return int值。
     */
    public static int parseInt(String text) {
        int result = 0;

        if (text == null) {
            return result;
        }
        try {
            // Unlike Double.parseDouble, Integer.parseInt does not skip surrounding spaces, so "
            // 12" logs an error and yields 0.
            result = Integer.parseInt(text);
        } catch (NumberFormatException npe) {
            Logger.error(TAG, "parseInt error:%s", text);
        }

        return result;
    }

    /**
     * 去除小数末尾的零、点数.
     *
     * @param number 待处理的数字。
     * @return 去除小数末尾的零、点后的数字字符串。
     */
    public static String trimTrailingZeros(String number) {
        // Each call drops one trailing '0' and finally a bare dot: "3.00" becomes "3.0", then
        // "3.", then "3". A string without a dot, such as "100", keeps its zeros. A null argument
        // throws.
        if (number.endsWith(DOT)) {
            return number.substring(0, number.length() - 1);
        }
        if (number.contains(DOT) && number.endsWith("0")) {
            return trimTrailingZeros(number.substring(0, number.length() - 1));
        }
        return number;
    }

    /**
     * 远离零方向进位，保留两位小数
     *
     * @param value 待处理的数字。
     * @return float
     */
    public static float roundFloatTo2(float value) {
        // ROUND_UP moves away from zero whenever any digit is discarded: 1.231f prints as "1.231"
        // and becomes 1.24, and -1.231f becomes -1.24.
        return new BigDecimal(String.valueOf(value)).setScale(SCALE, BigDecimal.ROUND_UP)
                .floatValue();
    }

    /**
     * 四舍五入，保留一位小数
     *
     * @param value 待处理的数字。
     * @return float
     */
    public static float roundDoubleTo1(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 四舍五入，保留两位小数
     *
     * @param value 待处理的数字。
     * @return float
     */
    public static float roundDoubleTo2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(SCALE, BigDecimal.ROUND_HALF_UP)
                .floatValue();
    }

    /**
     * 四舍五入，返回整数
     *
     * @param value 待处理的数字。
     * @return int
     */
    public static int roundDoubleToInt(double value) {
        // 2.5 becomes 3 and -2.5 becomes -3. intValue keeps only the low 32 bits when the rounded
        // value is outside the int range.
        return new BigDecimal(String.valueOf(value)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }
}

/*
 * Converts network values into display strings and reports the device's connection type. IP
 * integers are split into bytes with shifts and masks and joined low byte first. Speeds given in
 * kbps are clamped at zero, scaled by 1000 into Kbps, Mbps or Gbps with BigDecimal half-up
 * rounding and formatted with an English pattern; the decimal point then becomes a comma when
 * LocaleUtils asks for it. convertToBaseUnit instead divides by 1024 per unit step, keyed on
 * localized unit strings. getNetworkType asks ConnectivityManager about the mobile network before
 * WiFi.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.wefttr.assistant.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class NetUtils {
    public static final int NETWORK_TYPE_NONE = 0;

    public static final int NETWORK_TYPE_WIFI = 1;

    public static final int NETWORK_TYPE_MOBILE = 2;

    public static final int UNIT_FACTOR = 1024;

    private static final int KB_FACTOR = 1024;

    private static final int MB_FACTOR = 1024;

    private static final String DECIMAL_SEPARATOR = ".";

    private static final String COMMA_SEPARATOR = ",";

    private static final String DEFAULT_PATTERN = "0.00";

    private static final int BYTE_MASK = 0xFF;

    private static final int BITS_8 = 8;

    private static final int BITS_16 = 16;

    private static final int BITS_24 = 24;

    private static final int SPEED_UNIT_BASE = 1000;

    private static final String LOG_TAG = "e1";

    private NetUtils() {

    }

    private static String getTopByte(int ip) {
        return String.valueOf(ip >> BITS_24 & BYTE_MASK);
    }

    private static String getLowestByte(int ip) {
        return String.valueOf(ip & BYTE_MASK);

    }

    private static String getByte16(int ip) {
        return String.valueOf(ip >> BITS_16 & BYTE_MASK);

    }

    private static String getByte8(int ip) {
        return String.valueOf(ip >> BITS_8 & BYTE_MASK);

    }

    public static String formatIpAddress(int ip) {
        return getLowestByte(ip) + DECIMAL_SEPARATOR + getByte8(ip) + DECIMAL_SEPARATOR + getByte16(ip) + DECIMAL_SEPARATOR
                + getTopByte(ip);
    }

    /**
     * Chooses the unit by magnitude and divides with half-up rounding to scale digits. It then
     * formats with "0.0" when scale is 1 and "0.00" for any other scale, so a scale above 2 is
     * rounded again to two places. Example: 1536 with scale 2 is at least 1000 and below one
     * million, so 1536/1000 = 1.536 rounds to 1.54, and with needUnit the Mbps string is appended.
     */
    public static String formatSpeed(float speedInKbps, int scale, boolean needUnit) {
        float tmpSpeed = speedInKbps;
        if (tmpSpeed < 0) {
            tmpSpeed = 0;
        }

        // Locale.ENGLISH fixes the decimal separator as a dot, which the last line can then swap
        // for a comma.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.applyPattern(scale == 1 ? "0.0" : DEFAULT_PATTERN);

        // Building the BigDecimal from the float's string form keeps binary float noise out of the
        // rounding.
        BigDecimal number = new BigDecimal(String.valueOf(tmpSpeed));
        BigDecimal base = new BigDecimal(SPEED_UNIT_BASE);

        final BigDecimal result;
        String unit = "";
        if (tmpSpeed < SPEED_UNIT_BASE) {
            result = number.divide(BigDecimal.ONE, scale, BigDecimal.ROUND_HALF_UP);
            unit = unit + BaseApplication.getInstance().getString(R.string.uint_Kbps);
        } else if (tmpSpeed < SPEED_UNIT_BASE * SPEED_UNIT_BASE) {
            result = number.divide(base, scale, BigDecimal.ROUND_HALF_UP);
            unit = unit + BaseApplication.getInstance().getString(R.string.uint_Mbps);
        } else {
            // The first divide by 1000 has no scale but is always exact, because dividing by 1000
            // leaves a terminating decimal; only the second divide rounds. Example: 2500000
            // becomes 2500, then 2.50.
            result = number.divide(base).divide(base, scale, BigDecimal.ROUND_HALF_UP);
            unit = unit + BaseApplication.getInstance().getString(R.string.uint_Gbps);
        }
        String finalResult = decimalFormat.format(result.doubleValue());
        if (needUnit) {
            finalResult += unit;
        }

        return LocaleUtils.usesCommaDecimal() ? finalResult.replace(DECIMAL_SEPARATOR, COMMA_SEPARATOR) : finalResult;
    }


    public static String formatSpeedWithoutUnit(float speedInKbps, int scale) {
        return formatSpeed(speedInKbps, scale, false);
    }

    /**
     * Unlike formatSpeed, this does not clamp negative inputs and appends no unit. The value is
     * converted with convertToBaseUnit and always shown with two decimals.
     */
    public static String formatConvertedSpeed(float speedInKbps, String currentUnit) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.applyPattern(DEFAULT_PATTERN);
        float convertedSpeed = convertToBaseUnit(speedInKbps, currentUnit);
        String speed = decimalFormat.format(convertedSpeed);
        return LocaleUtils.usesCommaDecimal() ? speed.replace(DECIMAL_SEPARATOR, COMMA_SEPARATOR) : speed;
    }

    public static boolean isMobileConnected(Context context) {
        int netType = getNetworkType(context);
        return netType == NETWORK_TYPE_MOBILE;
    }

    /**
     * Matches currentUnit case-insensitively against the localized speed and size unit strings; a
     * null or unmatched unit takes the last branch. Example: 2048 with the Mbps string gives
     * 2048/1024 = 2.0. With an unknown unit, 3000000 becomes 2929.69 after one step and about 2.86
     * after the second.
     */
    public static float convertToBaseUnit(float speed, String currentUnit) {
        float tempSpeed = speed;
        if (BaseApplication.getInstance().getString(R.string.uint_Kbps).equalsIgnoreCase(currentUnit)
                || BaseApplication.getInstance().getString(R.string.unit_KB).equalsIgnoreCase(
                currentUnit)) {
            return tempSpeed;
        } else if (BaseApplication.getInstance().getString(R.string.uint_Mbps).equalsIgnoreCase(currentUnit)
                || BaseApplication.getInstance().getString(R.string.unit_MB).equalsIgnoreCase(currentUnit)) {
            tempSpeed /= KB_FACTOR;
        } else if (BaseApplication.getInstance().getString(R.string.uint_Gbps).equalsIgnoreCase(currentUnit)
                || BaseApplication.getInstance().getString(R.string.unit_GB).equalsIgnoreCase(currentUnit)) {
            tempSpeed = tempSpeed / MB_FACTOR / KB_FACTOR;
        } else {
            // unknown unit: scale down by 1024 until the value is below 1024, at most twice
            if (tempSpeed < KB_FACTOR) {
                return tempSpeed;
            }

            tempSpeed /= KB_FACTOR;
            if (tempSpeed < KB_FACTOR) {
                return tempSpeed;
            }

            tempSpeed /= MB_FACTOR;
        }

        return tempSpeed;
    }

    /**
     * Same magnitude scaling as formatSpeed, but with no unit and the pattern always "0.00".
     */
    public static String formatSpeedValue(float speedInKbps, int scale) {
        float tmpSpeed = speedInKbps;
        if (tmpSpeed < 0) {
            tmpSpeed = 0;
        }

        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);

        BigDecimal number = new BigDecimal(String.valueOf(tmpSpeed));
        BigDecimal base = new BigDecimal(String.valueOf(SPEED_UNIT_BASE));

        decimalFormat.applyPattern(DEFAULT_PATTERN);
        final BigDecimal result;

        if (tmpSpeed < SPEED_UNIT_BASE) {
            result = number.divide(BigDecimal.ONE, scale, BigDecimal.ROUND_HALF_UP);
        } else if (tmpSpeed < SPEED_UNIT_BASE * SPEED_UNIT_BASE) {
            result = number.divide(base, scale, BigDecimal.ROUND_HALF_UP);
        } else {
            result = number.divide(base).divide(base, scale, BigDecimal.ROUND_HALF_UP);
        }
        String finalResult = decimalFormat.format(result.doubleValue());

        return LocaleUtils.usesCommaDecimal() ? finalResult.replace(DECIMAL_SEPARATOR, COMMA_SEPARATOR) : finalResult;
    }

    /**
     * Exact string matches only; other negative values are not treated as codes here.
     */
    public static boolean isErrorCode(String speedValue) {
        return "-2".equals(speedValue) || "-3".equals(speedValue);
    }

    /**
     * Mobile is checked first, so when both mobile and WiFi are up the result is
     * NETWORK_TYPE_MOBILE. A CONNECTING state already counts as connected.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null) {
            NetworkInfo.State state = info.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return NETWORK_TYPE_MOBILE;
            }
        }

        info = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            NetworkInfo.State state = info.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return NETWORK_TYPE_WIFI;
            }
        }

        return NETWORK_TYPE_NONE;
    }
}

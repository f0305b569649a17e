/*
 * Turns a byte count into a readable string with a 1024-based unit from KB to EB and a clamped
 * number of decimals.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

public class SizeFormatUtil {
    public static final int DEFAULT_DECIMALS = 1;

    public static final long KILOBYTE = 1024;

    public static final long MEGABYTE = KILOBYTE * 1024;

    public static final long GIGABYTE = MEGABYTE * 1024;

    public static final long TERABYTE = GIGABYTE * 1024;

    public static final long PETABYTE = TERABYTE * 1024;

    public static final long EXABYTE = PETABYTE * 1024;

    public static final int KILO = 1024;

    public static final int MAX_DECIMALS = 6;

    public static String sizeFormat(long size) {
        return sizeFormat(size, 1);
    }

    /**
     * decimals is clamped to 0..MAX_DECIMALS before the pattern is built, so 9 becomes 6 and -1
     * becomes 0. String.format uses the default locale here, so the decimal separator can be a
     * comma.
     */
    public static String sizeFormat(long size, int decimals) {
        String unitStr = "B";
        if (decimals > MAX_DECIMALS) {
            decimals = MAX_DECIMALS;
        } else if (decimals < 0) {
            decimals = 0;
        }
        String format = "%." + decimals + "f %s";
        // Zero and negative sizes skip unit selection and print zero bytes, e.g. "0.0 B" with one
        // decimal.
        if (size <= 0) {
            return String.format(format, 0.0D, unitStr);
        }
        long unit;
        // Sizes below one megabyte are always shown in kilobytes
        if (size < MEGABYTE) {
            unit = KILOBYTE;
            unitStr = "KB";
        } else if (size < GIGABYTE) {
            unit = MEGABYTE;
            unitStr = "MB";
        } else if (size < TERABYTE) {
            unit = GIGABYTE;
            unitStr = "GB";
        } else if (size < PETABYTE) {
            unit = TERABYTE;
            unitStr = "TB";
        } else if (size < EXABYTE) {
            unit = PETABYTE;
            unitStr = "PB";
        } else {
            unit = EXABYTE;
            unitStr = "EB";
        }
        // Example: 1536 bytes is below MEGABYTE, so unit is 1024 and the result is "1.5 KB"; 512
        // bytes gives "0.5 KB".
        double fileSize = size * 1.0D / unit;
        return String.format(format, new Object[] {Double.valueOf(fileSize), unitStr});
    }
}

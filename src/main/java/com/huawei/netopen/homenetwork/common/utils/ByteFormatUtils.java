/*
 * Turns a byte count into short text such as 1.5KB. formatNumber picks the number for the largest
 * binary unit not above the count, unitSuffix picks the matching letter from the same 1024-based
 * thresholds, and formatSize joins them with a trailing B.
 */
package com.huawei.netopen.homenetwork.common.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The type Byte format util.
 */
public final class ByteFormatUtils {
    private static final int ZERO = 0;

    private static final int KB_UNIT = 1024;
    private static final int MB_UNIT = 1048576;
    private static final int GB_UNIT = 1073741824;

    private ByteFormatUtils() {

    }

    /**
     * Gets format size.
     *
     * @param size the size
     * @return the format size
     */
    public static String formatSize(long size) {
        // A negative size gives an empty number and an empty suffix, so the result is just B.
        return formatNumber(size) + unitSuffix(size) + "B";
    }

    private static String formatNumber(long size) {
        String res;
        if (size < ZERO) {
            res = "";
        } else if (size < KB_UNIT) {
            res = Long.toString(size);
        } else if (size < MB_UNIT) {
            long remainer = size % KB_UNIT;
            if (remainer == ZERO) {
                res = Long.toString(size / KB_UNIT);
            } else {
                // Exact multiples print as integers and others with one decimal: 1536 has
                // remainder 512, so 1536 / 1024 = 1.5 gives 1.5KB, while 2048 gives 2KB.
                res = String.format(Locale.ENGLISH, "%.1f", (float) size / KB_UNIT);
            }
        } else if (size < GB_UNIT) {
            long remainer = size % MB_UNIT;
            if (remainer == ZERO) {
                res = Long.toString(size / MB_UNIT);
            } else {
                res = String.format(Locale.ENGLISH, "%.1f", (float) size / MB_UNIT);
            }
        } else {
            long remainer = size % GB_UNIT;
            if (remainer == ZERO) {
                res = Long.toString(size / GB_UNIT);
            } else {
                // Unlike the %.1f branches, this pattern drops a zero decimal, so about 1.02 GB
                // prints as 1 rather than 1.0.
                DecimalFormat decimalFormat = new DecimalFormat("#########.#", new DecimalFormatSymbols(Locale.ENGLISH));
                res = decimalFormat.format((float) size / GB_UNIT);
            }
        }

        return res;
    }

    private static String unitSuffix(long size) {
        String suffix = "";
        if (size < KB_UNIT && size >= ZERO) {
            suffix = "";
        } else if (size < MB_UNIT && size >= KB_UNIT) {
            suffix = "K";
        } else if (size < GB_UNIT && size >= MB_UNIT) {
            suffix = "M";
        } else if (size >= GB_UNIT) {
            suffix = "G";
        }

        return suffix;
    }
}

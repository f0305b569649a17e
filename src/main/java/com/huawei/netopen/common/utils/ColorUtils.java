package com.huawei.netopen.common.utils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Colours exchanged with web pages as "#RRGGBB" text.
 */
public final class ColorUtils {
    private static final Pattern COLOR_PATTERN = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    private ColorUtils() {
    }

    /**
     * "#RRGGBB" of a colour int; alpha is dropped.
     */
    public static String intToHex(int color) {
        // The mask drops alpha and %06X pads with zeros: 0xFF112233 gives "#112233", and 0xFF
        // gives "#0000FF".
        return String.format(Locale.ENGLISH, "#%06X", color & 0xFFFFFF);
    }

    /**
     * True for "#RRGGBB" or "#AARRGGBB".
     */
    public static boolean checkColor(String color) {
        return color != null && COLOR_PATTERN.matcher(color).matches();
    }
}

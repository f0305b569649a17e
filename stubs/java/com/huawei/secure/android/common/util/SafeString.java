// Stand-in for the SecureX SafeString, which no registry serves.
package com.huawei.secure.android.common.util;

/**
 * String operations that give "" instead of throwing on null text or bad indices.
 */
public final class SafeString {
    private SafeString() {
    }

    public static String substring(String text, int start) {
        if (text == null || start < 0 || start > text.length()) {
            return "";
        }
        return text.substring(start);
    }

    public static String substring(String text, int start, int end) {
        if (text == null || start < 0 || end > text.length() || start > end) {
            return "";
        }
        return text.substring(start, end);
    }

    public static String replace(String text, CharSequence target, CharSequence replacement) {
        if (text == null || target == null || replacement == null) {
            return text;
        }
        return text.replace(target, replacement);
    }
}

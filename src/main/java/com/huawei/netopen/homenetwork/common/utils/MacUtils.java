/*
 * Checks strings against MAC address formats using two regular expressions.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

public final class MacUtils {
    public static final String SEPARATOR = ":";

    private static final String MAC_PATTERN = "([A-Fa-f0-9]{2}){6}";

    private static final String MAC_CHARS_PATTERN = "^[A-Fa-f0-9:]+$";

    private MacUtils() {
    }

    /**
     * Strips every colon before matching, so "AA:BB:CC:DD:EE:FF" and "AABBCCDDEEFF" both pass as
     * 12 hex digits. Hyphen-separated forms fail.
     */
    public static boolean isMacAddress(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }
        String macStr = macAddress.replace(MacUtils.SEPARATOR, "");
        return macStr.matches(MAC_PATTERN);
    }

    /**
     * Accepts any non-empty run of hex digits and colons, not only complete addresses; value must
     * be non-null.
     */
    public static boolean containsOnlyMacChars(String value) {
        return value.matches(MAC_CHARS_PATTERN);
    }
}

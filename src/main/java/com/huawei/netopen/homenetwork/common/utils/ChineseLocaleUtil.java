package com.huawei.netopen.homenetwork.common.utils;

import java.util.Locale;

/**
 * Which Chinese script a locale uses when it names no script.
 */
public final class ChineseLocaleUtil {
    private ChineseLocaleUtil() {
    }

    /**
     * Taiwan, Hong Kong and Macau write traditional characters; other regions simplified ones.
     */
    public static boolean isTraditional(Locale locale) {
        // Case is ignored. A locale with no country, or any other country, counts as simplified.
        String country = locale.getCountry();
        return "TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country);
    }
}

/*
 * Maps Android locales and the app's short language keys to the locale codes the app uses. Two
 * static tables give the fixed key-to-code pairs, with tw/mo/hk folded into one
 * traditional-Chinese code. The per-call builders add Chinese and Spanish entries that depend on
 * the current locale's script or country. getCurrentLanguage reads the system locale, builds such
 * a table for it, and returns the entry whose key matches the locale's language, or "en".
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LanguageUtils {
    private static final String THAI_LOCALE = "th_TH";

    private static final String TAIWAN_LOCALE_CODE = "zh_TW";

    private static final String ARABIC_LOCALE = "ar_LAS";

    private static final String US_ENGLISH_LOCALE = "en_US";

    public static final String CHINESE_LANG = "zh";

    public static final String SYSTEM_LANG = "system";

    public static final String ENGLISH_LANG = "en";

    public static final String RUSSIAN_LANG = "ru";

    public static final String ARABIC_LANG = "ar";

    public static final String UYGHUR_LANG = "ug";

    public static final String SPANISH_LANG = "es";

    public static final String SPANISH_US_LANG = "es-rUS";

    public static final String PORTUGUESE_BR_LOCALE = "pt_rBR";

    public static final String GERMAN_LANG = "de";

    public static final String FRENCH_LANG = "fr";

    public static final String THAI_LANG = "th";

    public static final String TAIWAN_LANG = "tw";

    public static final String MACAU_LANG = "mo";

    public static final String HONG_KONG_LANG = "hk";

    private static final String CHINA_LOCALE_CODE = "zh_CN";

    private static final String ZH_RMO_LOCALE = "zh_RMO";

    private static final String SPANISH_LOCALE = "es_ES";

    private static final String SPANISH_LATAM_LOCALE = "es_LA";

    private static final String PORTUGUESE_LANG = "pt";

    private static final String HANT_SCRIPT = "Hant";

    private static final String US_COUNTRY = "US";

    private static final String TW_COUNTRY = "TW";

    private static final String RUSSIAN_LOCALE = "ru_RU";

    private static final String FRENCH_LOCALE = "fr_FR";

    private static final String GERMAN_LOCALE = "de_DE";

    /**
     * The main key-to-code table: the Taiwan, Macau and Hong Kong keys all map to "zh_RMO".
     */
    private static final Map<String, String> LANG_TO_LOCALE = new HashMap<>();

    /**
     * Same keys as LANG_TO_LOCALE, except that the Taiwan, Macau and Hong Kong keys map to "tw"
     * here.
     */
    private static final Map<String, String> LANG_TO_LOCALE_ALT = new HashMap<>();

    static {
        LANG_TO_LOCALE.put(CHINESE_LANG, CHINESE_LANG);
        LANG_TO_LOCALE.put(TAIWAN_LANG, ZH_RMO_LOCALE);
        LANG_TO_LOCALE.put(MACAU_LANG, ZH_RMO_LOCALE);
        LANG_TO_LOCALE.put(HONG_KONG_LANG, ZH_RMO_LOCALE);
        LANG_TO_LOCALE.put(ARABIC_LANG, ARABIC_LANG);
        LANG_TO_LOCALE.put(SPANISH_LANG, SPANISH_LOCALE);
        LANG_TO_LOCALE.put(SPANISH_US_LANG, SPANISH_LATAM_LOCALE);
        LANG_TO_LOCALE.put(FRENCH_LANG, FRENCH_LANG);
        LANG_TO_LOCALE.put(RUSSIAN_LANG, RUSSIAN_LANG);
        LANG_TO_LOCALE.put(GERMAN_LANG, GERMAN_LANG);
        LANG_TO_LOCALE.put(THAI_LANG, THAI_LANG);

        LANG_TO_LOCALE_ALT.put(CHINESE_LANG, CHINESE_LANG);
        LANG_TO_LOCALE_ALT.put(TAIWAN_LANG, TAIWAN_LANG);
        LANG_TO_LOCALE_ALT.put(MACAU_LANG, TAIWAN_LANG);
        LANG_TO_LOCALE_ALT.put(HONG_KONG_LANG, TAIWAN_LANG);
        LANG_TO_LOCALE_ALT.put(ARABIC_LANG, ARABIC_LANG);
        LANG_TO_LOCALE_ALT.put(SPANISH_LANG, SPANISH_LOCALE);
        LANG_TO_LOCALE_ALT.put(SPANISH_US_LANG, SPANISH_LATAM_LOCALE);
        LANG_TO_LOCALE_ALT.put(FRENCH_LANG, FRENCH_LANG);
        LANG_TO_LOCALE_ALT.put(RUSSIAN_LANG, RUSSIAN_LANG);
        LANG_TO_LOCALE_ALT.put(GERMAN_LANG, GERMAN_LANG);
        LANG_TO_LOCALE_ALT.put(THAI_LANG, THAI_LANG);
    }

    private LanguageUtils() {
    }

    /**
     * Hands out the shared static map itself, so any change a caller makes affects every later
     * caller.
     */
    public static Map<String, String> getLocaleMap() {
        return LANG_TO_LOCALE;
    }

    /**
     * Only the country is checked; the language is not, so any locale with country TW, MO or HK
     * counts.
     */
    public static boolean isTaiwanRegion(Locale locale) {
        String country = locale.getCountry();
        return TW_COUNTRY.equals(country) || "MO".equals(country) || "HK".equals(country);
    }

    public static Map<String, String> getAltLocaleMap() {
        return LANG_TO_LOCALE_ALT;
    }

    public static String getCurrentLanguage() {
        // From Android N on, the first entry of the system LocaleList is used, and older versions
        // use the single configuration locale.
        Locale curLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Resources.getSystem().getConfiguration().locale;
        // The key test ignores case, and the built keys are distinct even when case is ignored, so
        // at most one entry can match whatever the HashMap order. For example, zh-Hant returns
        // "zh_RMO", es-US returns "es_LA", and pt matches nothing.
        for (Map.Entry<String, String> entry : buildLanguageMap(curLocale).entrySet()) {
            if (curLocale.getLanguage().equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        // Any language with no entry, such as Portuguese or Japanese, falls back to English.
        return "en";
    }

    public static Map<String, String> getDefaultLanguageMap() {
        Map<String, String> map = new HashMap<>();
        map.put(CHINESE_LANG, CHINA_LOCALE_CODE);
        return map;
    }

    /**
     * Builds a fresh table for one locale: a fixed set, plus a Spanish entry only when the
     * language is es, and a Chinese entry only when it is zh.
     */
    private static Map<String, String> buildLanguageMap(Locale locale) {
        Map<String, String> map = new HashMap<>();
        map.put(GERMAN_LANG, GERMAN_LANG);
        map.put(ARABIC_LANG, ARABIC_LANG);
        // Uyghur has no entry of its own and is served the Arabic value.
        map.put(UYGHUR_LANG, ARABIC_LANG);
        map.put(FRENCH_LANG, FRENCH_LANG);
        map.put(RUSSIAN_LANG, RUSSIAN_LANG);
        map.put(THAI_LANG, THAI_LANG);
        map.put(CHINA_LOCALE_CODE, CHINA_LOCALE_CODE);

        locale.getLanguage().equalsIgnoreCase(PORTUGUESE_LANG);

        if (locale.getLanguage().equalsIgnoreCase(SPANISH_LANG)) {
            String country = locale.getCountry();
            // Both "US" and the resource-style "rUS" count as the Latin American variant; every
            // other country gets es_ES.
            if (TextUtils.equals(country, "rUS") || TextUtils.equals(country, US_COUNTRY)) {
                map.put(SPANISH_LANG, SPANISH_LATAM_LOCALE);
            } else {
                map.put(SPANISH_LANG, SPANISH_LOCALE);
            }
        }

        String script = locale.getScript();
        if (locale.getLanguage().equalsIgnoreCase(CHINESE_LANG)) {

            // An explicit script takes priority: "Hant" gives the traditional code and any other
            // script gives plain "zh". The region test is used only when no script is set, so
            // zh-Hans-HK still gives "zh".
            if (!TextUtils.isEmpty(script)) {
                if (HANT_SCRIPT.equals(script)) {
                    map.put(CHINESE_LANG, ZH_RMO_LOCALE);
                } else {
                    map.put(CHINESE_LANG, CHINESE_LANG);
                }
            } else if (isTaiwanRegion(locale)) {
                map.put(CHINESE_LANG, ZH_RMO_LOCALE);
            } else {
                map.put(CHINESE_LANG, CHINESE_LANG);
            }
        }
        return map;
    }

    /**
     * Fresh map on each call: "system" maps to the system locale from LocaleUtils, and "zh" maps
     * to Locale.CHINA.
     */
    public static Map<String, Locale> getLocaleByLanguage() {
        Map<String, Locale> map = new HashMap<>();
        map.put(SYSTEM_LANG, LocaleUtils.getSystemLocale());
        map.put(CHINESE_LANG, Locale.CHINA);
        return map;
    }

    /**
     * Builds full locale codes for a language/country pair. The zh and es entries exist only when
     * the language matches; for example, ("zh", "TW") adds zh→zh_TW, while ("zh", "HK") adds
     * zh→zh_CN.
     */
    public static Map<String, String> buildLanguageMapForLocale(String language, String country) {
        Map<String, String> map = new HashMap<>();
        map.put(ENGLISH_LANG, US_ENGLISH_LOCALE);
        map.put(ARABIC_LANG, ARABIC_LOCALE);
        map.put(RUSSIAN_LANG, RUSSIAN_LOCALE);
        map.put(FRENCH_LANG, FRENCH_LOCALE);
        map.put(GERMAN_LANG, GERMAN_LOCALE);
        map.put(THAI_LANG, THAI_LOCALE);

        if (CHINESE_LANG.equals(language)) {
            if (TextUtils.equals(country, TW_COUNTRY)) {
                map.put(CHINESE_LANG, TAIWAN_LOCALE_CODE);
            } else {
                map.put(CHINESE_LANG, CHINA_LOCALE_CODE);
            }
        }
        if (PORTUGUESE_LANG.equals(language)) {
            map.put(PORTUGUESE_BR_LOCALE, SPANISH_LOCALE);
        }
        if (SPANISH_LANG.equals(language)) {
            if (TextUtils.equals(country, "rUS") || TextUtils.equals(country, US_COUNTRY)) {
                map.put(SPANISH_LANG, SPANISH_LATAM_LOCALE);
            } else {
                map.put(SPANISH_LANG, SPANISH_LOCALE);
            }
        }
        return map;
    }

    /**
     * Returns a fixed table from app keys to full locale codes, for example zh_RMO→zh_MO and
     * ru→ru_RU. The Spanish entries are keyed by their full codes, not by "es".
     */
    public static Map<String, String> buildLocaleMapForLanguage(String language) {
        Map<String, String> map = new HashMap<>();
        map.put(CHINESE_LANG, CHINA_LOCALE_CODE);
        map.put(ZH_RMO_LOCALE, "zh_MO");
        map.put(FRENCH_LANG, FRENCH_LOCALE);
        map.put(ARABIC_LANG, ARABIC_LOCALE);
        map.put(SPANISH_LOCALE, SPANISH_LOCALE);
        map.put(SPANISH_LATAM_LOCALE, SPANISH_LATAM_LOCALE);
        map.put(RUSSIAN_LANG, RUSSIAN_LOCALE);
        map.put(GERMAN_LANG, GERMAN_LOCALE);
        map.put(THAI_LANG, THAI_LOCALE);

        PORTUGUESE_BR_LOCALE.equals(language);
        return map;
    }
}

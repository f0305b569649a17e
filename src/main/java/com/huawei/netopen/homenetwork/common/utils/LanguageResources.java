/*
 * Picks the properties file path for a language and country, and maps the saved LanguageType
 * preference to a locale string for resources or plugins. findResourceFile tries up to four
 * candidates in order: FTTR exact, standard exact, FTTR mapped, then standard mapped. It checks
 * each candidate's existence under a base directory but returns the path relative to that base.
 * Locale lookups go through LanguageUtils maps and fall back to en_US.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.SupportedLanguages;

public final class LanguageResources {
    private static final String LOG_TAG = "k1";

    private static final String RESOURCE_PATH_PREFIX = "resource/resource_";

    private static final String FTTR_RESOURCE_PATH_PREFIX = "resource_fttr/resource_";

    private static final String PROPERTIES_SUFFIX = ".properties";

    private static final String DEFAULT_LOCALE = "en_US";

    private LanguageResources() {
    }

    public static String findResourceFile(String base, String language, String country) {
        // 优先FTTR
        String fttrPath = FTTR_RESOURCE_PATH_PREFIX + language + "_" + country + PROPERTIES_SUFFIX;
        // base is prepended only for the existence check, so it must end with a separator, e.g.
        // base /data/ with zh and CN tests /data/resource_fttr/resource_zh_CN.properties.
        if (new File(base + fttrPath).exists()) {
            return fttrPath;
        }

        // 然后国家语言
        String defaultPath = RESOURCE_PATH_PREFIX + language + "_" + country + PROPERTIES_SUFFIX;
        if (new File(base + defaultPath).exists()) {
            return defaultPath;
        }

        // 然后FTTR默认语言
        String localizedPath = buildResourcePath(language, country, true);
        // If the FTTR mapped file is also missing, the standard mapped path is returned without
        // checking that it exists.
        if (new File(base + localizedPath).exists()) {
            return localizedPath;
        }

        // 最后默认语言
        return buildResourcePath(language, country, false);
    }

    public static String getCurrentResourceLocale() {
        // Normalizes the stored LanguageType, then maps it through the default language map,
        // ending at en_US when the map has no entry for it.
        return getSupportedLocale(normalizeLanguage(PreferenceStore.getString("LanguageType")));
    }

    private static String getSupportedLocale(String language) {
        Map<String, String> languages = LanguageUtils.getDefaultLanguageMap();
        if (languages.containsKey(language)) {
            return languages.get(language);
        }
        return DEFAULT_LOCALE;
    }

    private static String normalizeLanguage(String language) {
        // An empty or system preference follows the current language, and a key in the alternate
        // locale map is translated through that map; any other value returns en.
        if (TextUtils.isEmpty(language) || "system".equals(language)) {
            return LanguageUtils.getCurrentLanguage();
        }

        if (LanguageUtils.getAltLocaleMap().containsKey(language)) {
            return LanguageUtils.getAltLocaleMap().get(language);
        }

        if (language.equals("pt_rBR")) {
            language = "pt";
        }
        return "en";
    }

    private static String buildResourcePath(String language, String country, boolean localized) {
        // The suffix comes from a map that LanguageUtils builds for this language and country.
        // With no entry, the path has no suffix, e.g. resource/resource.properties.
        String suffix = getResourceSuffix(LanguageUtils.buildLanguageMapForLocale(language, country), language);
        if (!TextUtils.isEmpty(suffix)) {
            return (localized ? FTTR_RESOURCE_PATH_PREFIX : RESOURCE_PATH_PREFIX)
                    + suffix
                    + PROPERTIES_SUFFIX;
        }
        return (localized ? "resource_fttr/resource" : "resource/resource") + PROPERTIES_SUFFIX;
    }

    private static String getResourceSuffix(Map<String, String> languages, String language) {
        if (languages.containsKey(language)) {
            return languages.get(language);
        }
        return "";
    }

    public static String getCurrentPluginLanguage() {
        return getPluginLanguage(LocaleUtils.toLanguageCode(PreferenceStore.getString("LanguageType")));
    }

    private static String getPluginLanguage(String language) {
        Map<String, String> languages = LanguageUtils.buildLocaleMapForLanguage(language);
        String locale = getSupportedLocale(languages, language);
        // An unsupported language is forced to en_US only when the supported list contains system;
        // otherwise the map lookup result stands, and that lookup itself defaults to en_US.
        if (Arrays.asList(SupportedLanguages.SUPPORTED_LANGUAGES).contains("system")
                && !Arrays.asList(SupportedLanguages.SUPPORTED_LANGUAGES).contains(language)) {
            Logger.warn(LOG_TAG, "getPluginLanguage not support Language:%s, set to en ", language);
            return "en_US";
        }
        return locale;
    }

    private static String getSupportedLocale(Map<String, String> languages, String language) {
        String supportedLocale = DEFAULT_LOCALE;
        if (languages.containsKey(language)) {
            supportedLocale = languages.get(language);
        }
        return supportedLocale;
    }

}

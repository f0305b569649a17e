/*
 * Holds the ordered language options of the language setting, with the system-follow entry first.
 */
package unnamed;

import com.huawei.netopen.homenetwork.common.utils.LanguageUtils;

/**
 * The language settings the app offers; "system" follows the phone's language.
 */
public final class SupportedLanguages {
    /**
     * Fourteen entries: the system setting, then the fixed languages and regional variants. Only
     * the array reference is final.
     */
    public static final String[] SUPPORTED_LANGUAGES = {
        LanguageUtils.SYSTEM_LANG, LanguageUtils.CHINESE_LANG, LanguageUtils.ENGLISH_LANG, LanguageUtils.RUSSIAN_LANG,
        LanguageUtils.ARABIC_LANG, LanguageUtils.SPANISH_LANG, LanguageUtils.SPANISH_US_LANG,
        LanguageUtils.PORTUGUESE_BR_LOCALE, LanguageUtils.GERMAN_LANG, LanguageUtils.FRENCH_LANG, LanguageUtils.THAI_LANG,
        LanguageUtils.TAIWAN_LANG, LanguageUtils.MACAU_LANG, LanguageUtils.HONG_KONG_LANG
    };

    private SupportedLanguages() {
    }
}

/*
 * Maps the app's stored language setting (preference key "LanguageType") to a Locale and applies
 * it to the app configuration and to the SDK's initial cache. toLocale is the central converter:
 * an empty setting falls back to getSystemLocale, a code known to LanguageUtils resolves through
 * its map, and anything else becomes English. Display helpers pair localized language names from
 * resources with codes through getLanguageMap. Formatting helpers pick the bracket style, decimal
 * separator and text direction from the current setting or resource locale.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.wefttr.assistant.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

/**
 * APP中语言相关的处理
 */
public final class LocaleUtils {
    /**
     * Unicode embedding control characters that wrapWithDirectionMark puts in front of text. The
     * right-to-left one is used only when isRtlLanguage is true.
     */
    private static final String RTL_EMBEDDING = "\u202b";
    private static final String LTR_EMBEDDING = "\u202a";
    /**
     * Compared against LanguageResources.getCurrentResourceLocale() in wrapWithBrackets and
     * isChineseLocale.
     */
    private static final String SIMPLIFIED_CHINESE_CODE = "zh_CN";
    private static final String TRADITIONAL_CHINESE_CODE = "zh_TW";
    /**
     * Lists tw, mo and hk alongside zh because getLanguageMap stores traditional Chinese as "mo".
     */
    private static final List<String> CHINESE_LANGUAGE_CODES = new ArrayList<>(Arrays.asList("zh", "tw", "mo", "hk"));
    private static final List<String> LONG_TEXT_LANGUAGES = Arrays.asList("ru", "es", "pt", "de", "fr");

    private LocaleUtils() {

    }

    /**
     * 更新配置中的语言
     *
     * @param configuration 配置项
     * @param language      app配置中使用的语言类型
     */
    public static void setAppLanguage(Configuration configuration, String language) {
        // An empty language is saved as "system", the same value getLanguageCodeByName returns for
        // unknown names.
        if (TextUtils.isEmpty(language)) {
            language = "system";
        }
        // The locale is set on the passed configuration, saved as the setting and pushed to the
        // SDK cache. applyLanguage and the other readers of "LanguageType" later see the saved
        // value.
        configuration.locale = toLocale(language);
        PreferenceStore.saveString("LanguageType", language);
        ModuleFactory.getSDKService().getMobileSDKInitialCache().setLocale(configuration.locale);
    }

    /**
     * 应用app的语言变化：包括底层库、应用层
     *
     * @param context context
     */
    public static void applyLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        String setting = PreferenceStore.getString("LanguageType");
        Locale locale;
        // A blank setting uses getSystemLocale, which narrows every system locale to English or
        // one of two Chinese locales.
        if (StringUtils.isBlank(setting)) {
            locale = getSystemLocale();
        } else {
            locale = toLocale(setting);
        }
        configuration.setLocale(locale);
        // The context this returns is not kept. The locale reaches the SDK cache on the next line
        // either way.
        BaseApplication.getInstance().createConfigurationContext(configuration);
        ModuleFactory.getSDKService().getMobileSDKInitialCache().setLocale(locale);
    }

    /**
     * 更新app的语言
     */
    public static void refreshLocale() {
        applyLanguage(BaseApplication.getInstance().getApplicationContext());
    }

    /**
     * 通过语言名称获取语言代码
     * 找不到则返回System.
     *
     * @param languageValue 语言值
     * @return 语言代码
     */
    public static String getLanguageCodeByName(String languageValue) {
        // The map is rebuilt from resources on each call, so the names match the current resource
        // language. Unknown names give "system".
        Map<String, String> languageMap = getLanguageMap(BaseApplication.getInstance().getResources());
        if (languageMap.containsKey(languageValue)) {
            return languageMap.get(languageValue);
        }
        return "system";
    }

    /**
     * 获取语言名称
     *
     * @param language 语言
     * @return 语言名称
     */
    public static String getLanguageName(String language) {
        String fixationLanguage = language;
        if (StringUtils.isBlank(language)) {
            fixationLanguage = "system";
        }
        Resources res = BaseApplication.getInstance().getResources();

        // 如果是繁体中文，直接显示"繁体中文"
        boolean isTraditionalChinese = "tw".equals(fixationLanguage)
                || "mo".equals(fixationLanguage)
                || "hk".equals(fixationLanguage);
        if (isTraditionalChinese) {
            return res.getString(R.string.chinese_traditional);
        }
        Map<String, String> languageMap = getLanguageMap(res);
        // Reverse lookup by value. Each code appears once in the map, so at most one entry can
        // match.
        for (Map.Entry<String, String> entry : languageMap.entrySet()) {
            String code = entry.getValue();
            if (code.equals(fixationLanguage)) {
                return entry.getKey();
            }
        }
        // Blank input, which became "system", and unknown codes both reach this line, because no
        // map value is "system".
        return res.getString(R.string.setting_language_auto);
    }

    /**
     * 用在系统选择界面的语言选项中，加上“（”，“）”,如果是中文环境，则加中文符号
     */
    public static String wrapWithBrackets(String string) {
        if (TRADITIONAL_CHINESE_CODE.equals(LanguageResources.getCurrentResourceLocale())
                || SIMPLIFIED_CHINESE_CODE.equals(LanguageResources.getCurrentResourceLocale())) {
            // Chinese gets full-width parentheses with no padding. Other locales get ASCII
            // brackets with a space on each side, e.g. "auto" becomes " (auto) ".
            return "\uff08" + string + "\uff09";
        }
        return " (" + string + ") ";
    }

    /**
     * 判断是否是中文
     *
     * @param language 要判断的语言code
     * @return true:该语言是中文 false:不是中文
     */
    public static boolean isChineseLanguage(String language) {
        // The separate "zh" check is already covered by the list. Matching is exact and
        // case-sensitive, so "ZH" or "zh_CN" return false.
        return TextUtils.equals(language, "zh")
                || CHINESE_LANGUAGE_CODES.contains(language);
    }

    /**
     * Whether texts in this language (code like "de") run markedly longer than in English.
     */
    public static boolean isLongTextLanguage(String language) {
        // Exact, case-sensitive match on the bare language code, e.g. "de" is true and "de_DE" is
        // false.
        return LONG_TEXT_LANGUAGES.contains(language);
    }

    /**
     * 语言改变时重新生成语言资源文件
     */
    public static void refreshAppConfiguration(String language) {
        // Rebuilds a context from the application's current configuration, which setAppLanguage or
        // applyLanguage may have changed.
        Configuration success = BaseApplication.getInstance().getApplicationContext().getResources().getConfiguration();
        BaseApplication.getInstance().createConfigurationContext(success);
    }

    /**
     * 传入语言代码，输出Locale
     *
     * @param language 待处理的语言code
     */
    public static Locale toLocale(String language) {
        // Null or empty falls back to the system-derived locale. An empty preference gives
        // Locale.CHINA on a Chinese device and Locale.ENGLISH elsewhere.
        if (TextUtils.isEmpty(language)) {
            return getSystemLocale();
        }
        Map<String, Locale> map = LanguageUtils.getLocaleByLanguage();
        if (map.containsKey(language)) {
            return map.get(language);
        } else {
            // Any code missing from LanguageUtils' map resolves to English, not to the system
            // locale.
            return Locale.ENGLISH;
        }
    }

    /**
     * 创建新的Context 指定Locale
     *
     * @param context 使用的Context
     * @return 新的Context
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocalizedContext(Context context) {
        Configuration override = context.getResources().getConfiguration();
        Locale locale = toLocale(PreferenceStore.getString("LanguageType"));
        // Both the primary locale and a one-entry LocaleList are set, so code reading either one
        // sees the same language. LocaleList needs API 24, hence the annotation.
        override.setLocale(locale);
        override.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(override);
    }

    /**
     * 判断当前运行的app的配置语言是否是从右向左读的语言，如阿拉伯语
     *
     * @return true:是从右向左读的语言,false:不是从右向左读的语言
     */
    public static boolean isRtlLanguage() {
        String language = PreferenceStore.getString("LanguageType");
        Locale locale;
        if (StringUtils.isBlank(language)) {
            locale = getSystemLocale();
        } else {
            locale = toLocale(language);
        }
        // Only Arabic counts as right-to-left, and the comparison ignores case.
        return locale.getLanguage().equalsIgnoreCase("ar");
    }

    /**
     * 判断当前语言是否使用逗号作为小数点（ru、de、es、es-rUS、fr）
     */
    public static boolean usesCommaDecimal() {
        // toLocale already maps an empty setting to the system locale, so no blank check is needed
        // here.
        Locale locale = toLocale(PreferenceStore.getString("LanguageType"));
        List<String> commaDecimalLocaleLanguages = new ArrayList<>();
        commaDecimalLocaleLanguages.add("ru");
        commaDecimalLocaleLanguages.add("de");
        commaDecimalLocaleLanguages.add("es");
        commaDecimalLocaleLanguages.add("es-rUS");
        commaDecimalLocaleLanguages.add("fr");
        // Only the locale's language part is compared, e.g. a German setting gives "de" and
        // returns true.
        for (String countryCode : commaDecimalLocaleLanguages) {
            if (TextUtils.equals(locale.getLanguage(), countryCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把APP配置语言转为语言代码
     *
     * @param appLanguageCode app语言字段
     */
    public static String toLanguageCode(String appLanguageCode) {
        // Empty or "system" defer to LanguageUtils.getCurrentLanguage. Other values resolve
        // through LanguageUtils.getLocaleMap.
        if (TextUtils.isEmpty(appLanguageCode) || "system".equals(appLanguageCode)) {
            return LanguageUtils.getCurrentLanguage();
        }
        Map<String, String> languageCodeMap = LanguageUtils.getLocaleMap();
        if (languageCodeMap.containsKey(appLanguageCode)) {
            return languageCodeMap.get(appLanguageCode);
        } else {
            // Unmapped codes, "pt_rBR" included, yield "en".
            if (appLanguageCode.equals("pt_rBR")) {
                return "en";
            }
            return "en";
        }
    }

    /**
     * 获取语言名称对语言代码的Map
     *
     * @param res res
     * @return 语言名称对应的语言代码
     */
    private static Map<String, String> getLanguageMap(Resources res) {
        // LinkedHashMap keeps insertion order, so iteration follows the order below. Keys are
        // localized display names: if two resources had the same text, the later put would replace
        // the earlier one.
        Map<String, String> languageMap = new LinkedHashMap<>();
        languageMap.put(res.getString(R.string.english), "en");
        languageMap.put(res.getString(R.string.chinese_simplified), "zh");
        languageMap.put(res.getString(R.string.white_russian), "ru");
        languageMap.put(res.getString(R.string.arabic), "ar");
        languageMap.put(res.getString(R.string.spanish), "es");
        languageMap.put(res.getString(R.string.spanish_LatinAmerican), "es-rUS");
        languageMap.put(res.getString(R.string.german), "de");
        languageMap.put(res.getString(R.string.french), "fr");
        languageMap.put(res.getString(R.string.thailand), "th");
        // Traditional Chinese is keyed to "mo". getLanguageName gives "tw" and "hk" the same
        // label.
        languageMap.put(res.getString(R.string.chinese_traditional), "mo");
        languageMap.put(res.getString(R.string.portugal), "pt_rBR");
        return languageMap;
    }

    /**
     * 判断是否是中文环境
     *
     * @return true：当前为中文环境
     */
    public static boolean isChineseLocale() {
        String currentLocale = LanguageResources.getCurrentResourceLocale();
        return SIMPLIFIED_CHINESE_CODE.equals(currentLocale) || TRADITIONAL_CHINESE_CODE.equals(currentLocale);
    }

    /**
     * 获取系统当前配置的Locale
     *
     * @return Locale
     */
    public static Locale getSystemLocale() {
        Locale locale;
        // From API 24 the first entry of the system LocaleList is the primary locale. Older
        // versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        // Every non-Chinese system language becomes English. Chinese with script "Hant" gives
        // Locale.TAIWAN, and any other script or none gives Locale.CHINA, e.g. zh-Hant-HK gives
        // zh_TW while zh_HK with no script gives zh_CN.
        if (!Locale.CHINA.getLanguage().equals(locale.getLanguage())) {
            return Locale.ENGLISH;
        } else {
            if (!TextUtils.isEmpty(locale.getScript())) {
                return "Hant".equals(locale.getScript()) ? Locale.TAIWAN : Locale.CHINA;
            } else {
                return Locale.CHINA;
            }
        }
    }

    /**
     * 保留两位小数的；根据国家要求的不同使用逗号或是小数点
     *
     * @return 格式化后的字符串
     */
    public static String formatDecimal(double data) {
        // The English-locale instance with pattern 0.00 always uses '.' as the separator, has no
        // grouping and keeps two decimals. For example, 3.14159 gives "3.14", which becomes "3,14"
        // for comma-decimal languages.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.applyPattern("0.00");
        String result = decimalFormat.format(data);
        if (LocaleUtils.usesCommaDecimal()) {
            result = result.replace(".", ",");
        }
        return result;
    }

    /**
     * 获取系统当前配置的语言
     *
     * @return 系统当前配置的语言
     */
    public static String getSystemLanguage() {
        String language;
        Resources resources = BaseApplication.getInstance().getResources();
        // Unlike getSystemLocale, this reads the application resources' configuration and returns
        // the raw language code, not narrowed to English or Chinese.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = resources.getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = resources.getConfiguration().locale.getLanguage();
        }
        return language;
    }

    /**
     * 在字符串前加上方向隔离字符，阿语环境下用从右向左，否则用从左向右
     */
    public static String wrapWithDirectionMark(String string) {
        // The mark is only put in front of the string. For example, with Arabic set, "abc" becomes
        // U+202B followed by "abc".
        return isRtlLanguage() ? RTL_EMBEDDING + string : LTR_EMBEDDING + string;
    }
}

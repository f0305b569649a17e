/*
 * Provides static regular-expression checks on input strings: MAC addresses, phone numbers,
 * passwords, SSIDs and forbidden special characters. Every method is stateless, and the patterns
 * are compiled on each call rather than cached.
 */
package com.huawei.netopen.common.util;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 正则表达式匹配工具类
 *
 */
public final class MatchUtil {
    /**
     * check mac regexp
     */
    public static final String CHECK_MAC = "[0-9a-fA-F]{12}";

    /**
     * check phone regexp
     */
    public static final String CHECK_WORLD_PHONENUMBER = "(^(\\+|00)[1-9]\\d{7,13})|(^0[1-9]\\d{5,9})|(^[1-9]\\d{6,10})";

    /**
     * A character-class body without brackets, meant to be placed inside [...] when a larger
     * pattern is built.
     */
    public static final String REGSTR_EN_DIGIT_HALF_ANGLE = "a-zA-Z\\d";

    public static final String REGSTR_LETTER = "[a-zA-Z]";

    /**
     * A letter followed by one or more letters or digits, so a full match needs at least two
     * characters.
     */
    public static final String REGSTR_USER_NAME = "[a-zA-Z][a-zA-Z0-9]+";

    /**
     * 不允许出现的特殊字符正则表达式
     */
    public static final String SPECIAL_CHAR = "[`~!@#$%^&*()=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";

    /**
     * 私有构造函数
     */
    private MatchUtil() {}

    /**
     * 是否存在空参数的检查
     *
     * @param params 参数
     * @return 参数非空且其中不含空字符串时返回true
     */
    public static boolean checkParam(String... params) {
        // Starting at false makes an empty argument list return false; the first null or blank
        // value returns false, e.g. checkParam("a", " ") is false.
        boolean result = false;
        for (String each : params) {
            if (StringUtils.isBlank(each)) {
                return false;
            }
            result = true;
        }
        return result;
    }

    /**
     * 密码合法性校验
     *
     * @param value 待校验的密码
     * @return 是否合法
     */
    public static boolean checkPwd(String value) {
        // Strips every character other than letters, digits and underscore; the result equals the
        // input only if nothing was removed, so "ab_1" passes while "ab c" becomes "abc" and
        // fails.
        String trimValue = Pattern.compile("[^a-zA-Z0-9_]").matcher(value).replaceAll("").trim();
        return trimValue.equals(value);
    }

    /**
     * ssid合法性校验
     *
     * @param value ssid
     * @return 是否合法
     */
    public static boolean checkSsid(String value) {
        String trimValue = Pattern.compile("[^a-zA-Z0-9-_]").matcher(value).replaceAll("").trim();
        return trimValue.equals(value);
    }

    /**
     * mac address format check
     *
     * @param value mac
     * @return result
     */
    public static boolean isMac(String value) {
        // String.matches needs the whole value to match, so only exactly 12 hex digits without
        // separators pass; "00:11:22:33:44:55" fails.
        return value.matches(CHECK_MAC);
    }

    public static boolean isPhone(String value) {
        if (StringUtils.isBlank(value)) return false;
        // Whole-string match against three branches: a + or 00 prefix then 8 to 14 digits, a
        // leading 0 with 7 to 11 digits in all, or 7 to 11 digits starting 1-9.
        return value.matches(CHECK_WORLD_PHONENUMBER);
    }

    /**
     * 特殊字符过滤
     * @param value 待过滤特殊字符
     * @return 是否存在特殊字符
     */
    public static boolean stringFilter(String value) {
        // find() succeeds on the first forbidden character anywhere, so true means the value
        // contains one.
        return Pattern.compile(SPECIAL_CHAR).matcher(value).find();
    }
}

/*
 * Splits, joins and formats phone numbers of the form "+<area code> <number>" using area codes
 * parsed from the country_array resource. splitAreaCodeAndNumber is the core: getPhoneNumber,
 * getAreaCode, hasAreaCodePrefix and formatPhoneNumber all build on it. Numbers without a matching
 * prefix fall back to the default area code saved under "area_id", or to "+86". getRegionName
 * combines the saved area code and server IP to look up a region name.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

/**
 * 手机号工具类
 */
public final class PhoneNumberUtils {
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static boolean enabled = true;
    private static final String SPACE = " ";
    private static final String PLUS = "+";
    /**
     * Longest number allowed after a matched prefix in the no-space check of hasAreaCodePrefix.
     */
    private static final int MAX_PHONE_LENGTH = 11;

    private PhoneNumberUtils() {
    }

    /**
     * 获取区号List
     */
    private static List<String> getAreaCodes() {
        // The list is rebuilt from resources on every call.
        List<String> areaCodes = new ArrayList<>();
        String[] countryList = BaseApplication.getInstance().getResources().getStringArray(R.array.country_array);
        for (String countryName : countryList) {
            // Each entry is read as a name followed by "+<code>". The '+' and everything after it
            // are kept, and entries without '+' are skipped.
            if (countryName.contains("+")) {
                areaCodes.add(countryName.substring(countryName.indexOf("+")));
            }
        }
        // Sorted by the numeric value after '+', largest first, so longer codes are tried before
        // shorter ones; e.g. "+852" is tried before "+86".
        Collections.sort(areaCodes, (code1, code2) -> CommonUtil2.parseInt(removeCountryPrefix(code2)) -
                CommonUtil2.parseInt(removeCountryPrefix(code1)));
        return areaCodes;
    }

    /**
     * 根据区号获取国家名
     */
    public static String getCountryName(String countryCode) {
        String[] countryList = BaseApplication.getInstance().getResources().getStringArray(R.array.country_array);
        for (String countryName : countryList) {
            if (countryName.contains(countryCode)) {
                // The first entry containing countryCode anywhere wins, and the name is the text
                // before its '+'. No match gives "".
                return countryName.substring(ZERO, countryName.indexOf("+"));
            }
        }
        return "";
    }

    /**
     * 标志位
     *
     * @return 启动标志
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取去掉区号后的手机号，如果手机号为空，直接返回空字符串
     *
     * @param phoneNumber 要获取手机号
     * @return 不含区号的手机号
     */
    public static String getPhoneNumber(String phoneNumber) {
        String phone = TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        String[] phones = splitAreaCodeAndNumber(phone);
        // Empty input splits into an empty array and is returned as "". Otherwise index 1 is the
        // number with spaces and prefix removed.
        return phones.length > 1 ? phones[1] : phone;
    }

    /**
     * 判断是否有国家码
     *
     * @param phoneNumber 要判断的手机号
     * @return true：有国家码
     */
    public static boolean hasCountryCode(String phoneNumber) {
        // A '+' anywhere counts, not only a leading one.
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("+");
    }

    /**
     * 判断手机号是否有区号
     *
     * @param phoneNumber 要判断的手机号
     * @return true：有区号
     */
    public static boolean hasAreaCodePrefix(String phoneNumber) {
        if (!hasCountryCode(phoneNumber)) {
            return false;
        }
        List<String> areaCodes = getAreaCodes();
        // 手机号带空格时，判断空格前的部分是不是区号
        if (phoneNumber.contains(SPACE)) {
            // With a space, the first element from splitAreaCodeAndNumber is looked up in the
            // area-code list.
            String[] splitParts = splitAreaCodeAndNumber(phoneNumber);
            String areaCodeTmp = splitParts.length > ZERO ? splitParts[ZERO] : "";
            for (String areaCode : areaCodes) {
                if (phoneNumber.length() > areaCode.length() && TextUtils.equals(areaCodeTmp, areaCode)) {
                    return true;
                }
            }
        }
        // 不带空格时，判断手机号开头是否为区号
        for (String areaCode : areaCodes) {
            // Each code is then tried as a literal prefix of the raw string, and a remainder
            // longer than 11 characters skips that code. For example, "+8612345678901" leaves 11
            // digits after "+86" and matches.
            if (phoneNumber.length() > areaCode.length()) {
                String areaCodeTmp = phoneNumber.substring(ZERO, areaCode.length());
                String phone = phoneNumber.substring(areaCode.length());
                if (phone.length() > MAX_PHONE_LENGTH) {
                    continue;
                }
                if (TextUtils.equals(areaCodeTmp, areaCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将电话号拆分为区号和电话号
     * 例如，输入"+86 1xxxxxxxxxx"，会拆分成"+86"与"1xxxxxxxxxx"输出。
     * 输入"+861xxxxxxxxxx"，则根据getAreaCodes()返回的区号去匹配开头的区号。
     * 不含区号时，使用preference中的默认区号（没有则为+86）。
     *
     * @param phoneNumber 要拆分的手机号
     * @return 拆好的手机号
     */
    public static String[] splitAreaCodeAndNumber(String phoneNumber) {
        // Empty input yields an empty array, which getPhoneNumber and getAreaCode treat as no
        // split.
        if (TextUtils.isEmpty(phoneNumber)) {
            return new String[]{};
        }
        if (phoneNumber.contains(SPACE)) {
            // Spaces are removed before matching, so "+86 123" and "+86123" split the same way.
            phoneNumber = phoneNumber.replaceAll(SPACE, "");
        }
        if (phoneNumber.contains(PLUS)) {
            String areaCodeTmp;
            String phone;
            List<String> areaCodes = getAreaCodes();
            // Codes are tried in getAreaCodes order, and the first literal prefix match wins.
            for (String areaCode : areaCodes) {
                if (phoneNumber.length() > areaCode.length()) {
                    areaCodeTmp = phoneNumber.substring(ZERO, areaCode.length());
                    phone = phoneNumber.substring(areaCode.length());
                } else {
                    // As soon as the number is not longer than the code being tried, the method
                    // returns an empty array without trying the remaining codes.
                    return new String[]{};
                }
                if (areaCodeTmp.equals(areaCode)) {
                    return new String[]{areaCodeTmp, phone};
                }
            }
        }
        // Numbers without '+', or whose prefix matches no code, get the saved default area code,
        // or +86 when none is saved.
        String defaultAreaCode = PreferenceStore.getString("area_id");
        return new String[]{defaultAreaCode.isEmpty() ? "+86" : defaultAreaCode, phoneNumber};
    }

    private static String removeCountryPrefix(String name) {
        String result = name;

        if (!TextUtils.isEmpty(result)) {
            if (result.contains("+")) {
                // Drops everything up to and including the first '+', e.g. "+86" gives "86". A
                // trailing '+' or a string with no '+' comes back unchanged.
                int start = result.indexOf("+") + 1;
                if (start < result.length()) {
                    result = name.substring(start);
                }
            }
        }

        return result;
    }

    /**
     * 获取区号
     * 会从preference中获取默认区号
     *
     * @param phoneNumber 要获取区号的手机号
     * @return 手机号区号
     */
    public static String getAreaCode(String phoneNumber) {
        String area = PreferenceStore.getString("area_id");
        String areaCode = TextUtils.isEmpty(area) ? "+86" : area;
        String[] strings = splitAreaCodeAndNumber(phoneNumber);
        // area is used only when the split is empty; otherwise the split has already applied its
        // own default.
        return strings.length > ZERO ? strings[ZERO] : areaCode;
    }

    /**
     * 从preference中获取默认区号
     */
    public static String getDefaultAreaCode() {
        String area = PreferenceStore.getString("area_id");
        // Each branch of the language check below returns "+86", so the result is the saved area
        // code or "+86".
        if (TextUtils.isEmpty(area)) {
            Locale locale = LocaleUtils.toLocale(PreferenceStore.getString("LanguageType"));
            String langCode = locale.getLanguage();
            if ("zh".equals(langCode)) {
                String scriptCode = locale.getScript();
                if (TextUtils.isEmpty(scriptCode)) {
                    String country = locale.getCountry();
                    if (!"TW".equals(country) && !"MO".equals(country) && !"HK".equals(country)) {
                        return "+86";
                    } else {
                        return "+86";
                    }
                } else {
                    if ("Hant".equals(scriptCode)) {
                        return "+86";
                    } else {
                        return "+86";
                    }
                }
            } else {
                return "+86";
            }
        } else {
            return area;
        }
    }

    /**
     * 将电话号的电话号码和区码合并
     * 例如 "1xxxxxxxxxx" 和 "+86"，会被合并成 "+86 1xxxxxxxxxx"
     * 如果areaCode为空，使用preference中的默认区号
     *
     * @param areaCode    手机号区码
     * @param phoneNumber 要合并的手机号
     * @return 合并后的手机号
     */
    public static String joinAreaCodeAndNumber(String areaCode, String phoneNumber) {
        StringBuffer phoneNumberBre = new StringBuffer();
        // A blank areaCode takes the saved "area_id" as it is. For example, ("+86", "123") gives
        // "+86 123".
        if (!TextUtils.isEmpty(areaCode)) {
            phoneNumberBre.append(areaCode);
            phoneNumberBre.append(" ");
        } else {
            phoneNumberBre.append(PreferenceStore.getString("area_id"));
            phoneNumberBre.append(" ");
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberBre.append(phoneNumber);
        }
        // The builder always holds at least the separating space, so its contents are always
        // returned.
        return phoneNumberBre.length() > 0 ? phoneNumberBre.toString() : "";
    }

    /**
     * 格式化电话号为"区号 号码"的格式
     * 不含国家码的电话号，会先拆分出区号再合并。
     * 已经含有国家码的电话号，只检测是否有空格，没有空格则添加空格，如 "+861xxxxxxxxxx" => "+86 1xxxxxxxxxx"
     *
     * @param phoneNumber 要格式化的手机号
     * @return 格式化后的手机号
     */
    public static String formatPhoneNumber(String phoneNumber) {
        String plus = String.valueOf('+');
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.contains(plus)) {
                // A number with '+' and a space is returned unchanged. Without a space it is split
                // and rejoined, e.g. "+86123" becomes "+86 123" when "+86" is in the list.
                if (!phoneNumber.contains(SPACE)) {
                    phoneNumber = joinAreaCodeAndNumber(getAreaCode(phoneNumber), getPhoneNumber(phoneNumber));
                }
            } else {
                if (phoneNumber.contains(SPACE)) {
                    // Without '+', spaces are dropped and the default area code is prefixed
                    // through getAreaCode, e.g. "123 456" becomes "+86 123456" when nothing is
                    // saved.
                    phoneNumber = phoneNumber.replaceAll(SPACE, "");
                }
                phoneNumber = joinAreaCodeAndNumber(getAreaCode(phoneNumber), getPhoneNumber(phoneNumber));
            }
        } else {
            phoneNumber = "";
        }

        return phoneNumber;
    }

    /**
     * 获取地区名
     */
    public static String getRegionName(Context context) {
        String areaCode = PreferenceStore.getString("area_id");
        String licesnseServerIp = PreferenceStore.getString("SERVERIP");

        // Both the saved area code and the server IP are needed; if either is missing, the unknown
        // label is returned.
        if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(licesnseServerIp)) {
            return context.getString(R.string.str_unknown);
        }

        // 获取当前服务地址所对应的地区名
        String serverName = PreferenceStore.getString("ServerName");
        // A saved "ServerName" takes priority over the resource lookup.
        if (!StringUtils.isBlank(serverName)) {
            return serverName;
        }
        areaCode = areaCode.replace("+", "");
        String[] regionArray = context.getResources().getStringArray(R.array.region_array);
        for (String regionName : regionArray) {
            // Each region entry is split on '/'. Index 0 is the returned name, and index 1 is
            // compared with the area code without '+'. Index 3 keys
            // CountryCodes.getServerUrlsByRegion(), whose URL must equal the saved server IP.
            // Entries with fewer than four parts are skipped.
            String[] strArray = regionName.split("/");
            if (strArray.length > THREE) {
                if (areaCode.equals(strArray[ONE])) {
                    if (licesnseServerIp.equals(CountryCodes.getServerUrlsByRegion().get(strArray[THREE]))) {
                        return strArray[ZERO];
                    }
                }
            }
        }

        return context.getString(R.string.str_unknown);
    }

}

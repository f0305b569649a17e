/*
 * Compares dot-separated version strings numerically, treating parse errors mostly as the first
 * version being higher, and uses that to test whether the running app version lies in an inclusive
 * range. The class also compares HH:mm times, orders LAN devices by online state, and checks
 * whether a numeric string falls outside bounds, each falling back to a default when parsing
 * fails.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.huawei.netopen.common.util.Logger;
import org.apache.commons.lang3.StringUtils;

/**
 * 版本号比较
 *
 * <p>
 * 错误对比会按照新版本处理
 */
public final class VersionUtils {
    private static final int GREATER = 1;

    private static final int LESS = -1;

    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.u1";

    private static final String TIME_PATTERN = "HH:mm";

    private VersionUtils() {
    }

    /**
     * 比较版本号前面相同的部分后，如果数组1剩余的部分还是有不为空的值，认为是版本1高
     *
     * @param version1Array 按点分开的版本号数组
     * @param version2Array 按点分开的版本号数组
     * @param arrayIndex    循环结束的索引
     * @return 1:version1版本号高 0:相同 -1:version1版本号低
     */
    private static int compareRemainingParts(String[] version1Array, String[] version2Array, int arrayIndex) {
        int length;
        int result = 0;
        int length1 = version1Array.length;
        int length2 = version2Array.length;
        length = Math.min(length1, length2);
        if (length1 > length) {
            for (int i = arrayIndex; i < length1; i++) {
                try {
                    if (!version1Array[i].isEmpty() && Integer.parseInt(version1Array[i]) > 0) {
                        result = GREATER;
                        break;
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric extra part in version1 counts as higher, and the result stays
                    // 1 for the rest of the loop.
                    Logger.error(TAG, "compareVersion,version1Array[%s] = %s", arrayIndex, version1Array[arrayIndex]);
                    result = GREATER;
                }
            }
        } else {
            for (int i = arrayIndex; i < length2; i++) {
                try {
                    if (!TextUtils.isEmpty(version2Array[i]) && Integer.parseInt(version2Array[i]) > 0) {
                        result = LESS;
                        break;
                    }
                } catch (NumberFormatException e) {
                    Logger.error(TAG, "compareVersion,version2Array[%s] = %s", arrayIndex, version2Array[arrayIndex]);
                    // A non-numeric extra part in version2 gives 1, but a later positive part
                    // overwrites it with -1 and ends the loop.
                    result = GREATER;
                }
            }
        }
        return result;
    }

    /**
     * 比较版本号的大小，前者大则返回一个正数，后者大返回一个负数，相等则返回0
     *
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 1:version1版本号高 0:相同 -1:version1版本号低
     */
    public static int compareVersion(String version1, String version2) {
        // Null on either side counts as equal.
        if (version2 == null || version1 == null) {
            return 0;
        }

        // Identical strings return early, so even equal non-numeric versions give 0.
        if (version1.equals(version2)) {
            return 0;
        }
        // split drops trailing empty strings, so "1.2." yields two parts.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int length = Math.min(version1Array.length, version2Array.length);
        int i;
        int result;
        for (i = 0; i < length; i++) {
            //长度不同不影响对比，版本号多级或者少级
            try {
                // Parts compare as numbers, not text. For "1.10" vs "1.9", 1-1=0 and then 10-9=1,
                // so the result is 1.
                result = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            } catch (NumberFormatException e) {
                Logger.error(TAG, "compareVersion,version2Array[%s] = %s", i, version2Array[i]);
                // A non-numeric part in the shared prefix, on either side, makes version1 count as
                // higher.
                return GREATER;
            }
            if (result != 0) {
                return result > 0 ? GREATER : LESS;
            }
        }
        return compareRemainingParts(version1Array, version2Array, i);
    }

    /**
     * 判断当前版本是否在版本区间
     *
     * @param minVersion 版本区间,最小应用版本号
     * @param maxVersion 版本区间,最大应用版本号
     * @return 结果
     */
    public static boolean isAppVersionInRange(String minVersion, String maxVersion) {
        String currentVersion = Util.getVersionName(BaseApplication.getInstance().getBaseContext());
        // A null version on any side makes compareVersion return 0, which passes both bounds.
        int startResult = VersionUtils.compareVersion(currentVersion, minVersion);
        int endResult = VersionUtils.compareVersion(currentVersion, maxVersion);
        // Both bounds are inclusive: min <= current <= max.
        return startResult != LESS && endResult != GREATER;
    }

    /**
     * 判断一个时间是否早于另一个时间
     *
     * @param sourceTime     要判断的时间
     * @param timeBasedOnOld 以此为基准的时间
     * @return true：sourceTime早于timeBasedOnOld   false：后于
     */
    public static boolean isTimeBefore(String sourceTime, String timeBasedOnOld) {
        // Only hours and minutes are parsed, so both times fall on the same day and comparing
        // milliseconds orders them within that day. Equal times give false.
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH);
        boolean before = false;
        try {
            Date sourceDate = format.parse(sourceTime);
            Date basedOldDate = format.parse(timeBasedOnOld);
            if (null != sourceDate && null != basedOldDate) {
                before = sourceDate.getTime() - basedOldDate.getTime() < 0;
            }
        } catch (ParseException e) {
            // Unparsable input gives false.
            Logger.error(TAG, "ParseException");
        }
        return before;
    }

    /**
     * 按在线状态排列设备
     */
    public static void sortDevicesByStatus(List<LanDevice> lanDevices) {
        if (lanDevices == null || lanDevices.size() < 2) {
            return;
        }
        // Online devices come first. A mixed pair is decided by state alone. Pairs that are both
        // online or both offline are ordered by lastOfflineTime, largest first.
        Collections.sort(lanDevices,
                (LanDevice devOne, LanDevice devTwo) -> devOne.isOnline() && !devTwo.isOnline() ? -1
                        : devOne.isOnline() || !devTwo.isOnline() ? Long.compare(devTwo.getLastOfflineTime(), devOne.getLastOfflineTime())
                        : 1);
    }

    /**
     * 判断数值是否在最大、小值区间范围内
     *
     * @param defaultMin 默认最小值
     * @param defaultMax 默认最大值
     * @return true：不在范围 false：在范围
     */
    public static boolean isValueOutOfRange(String value, String min, double defaultMin, String max, double defaultMax) {
        // Blank input and the literal "--" count as in range.
        if (StringUtils.isBlank(value) || value.equals("--")) {
            return false;
        }

        // An unparsable value becomes 0 and is then checked against the bounds.
        double doubleValue = parseDoubleOrDefault(value, 0);

        // Non-empty min and max strings override the defaults, and unparsable ones keep them. For
        // example, value "5", min "", defaultMin 0 and max "3" give 5 > 3, so the result is true.
        if (!TextUtils.isEmpty(min)) {
            defaultMin = parseDoubleOrDefault(min, defaultMin);
        }

        if (!TextUtils.isEmpty(max)) {
            defaultMax = parseDoubleOrDefault(max, defaultMax);
        }
        // Bounds are inclusive, so a value equal to the min or max is in range.
        return doubleValue < defaultMin || doubleValue > defaultMax;
    }

    /**
     * Returns the given fallback when the string is not a valid double.
     */
    private static double parseDoubleOrDefault(String s, double doubleValue) {
        try {
            return Double.parseDouble(s);

        } catch (NumberFormatException ex) {
            Logger.error(VersionUtils.TAG, "NumberFormatException value:s%", s);
            return doubleValue;
        }
    }

}

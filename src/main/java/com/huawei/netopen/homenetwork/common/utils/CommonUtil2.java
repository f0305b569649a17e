/*
 * Shared helpers for number parsing with fallbacks, size and speed unit labels, dp conversion and
 * a few device and mode checks. Login mode, trial mode and manufacturing info live in
 * PreferenceStore under string keys, so setLocalLoginFlag and isLocalLogin must agree on
 * "LOGIN_TYPE" and "LOCAL_LOGIN". The parse methods return the caller's default for empty or
 * malformed text instead of throwing, and parseInt uses -1.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.math.BigDecimal;

import com.huawei.netopen.common.util.Logger;
import unnamed.ConfigManager;
import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

public final class CommonUtil2 {
    
    /**
     * Added before the int cast so that truncation rounds positive values to the nearest pixel.
     */
    private static final float HALF = 0.5f;
    
    private static final String className = "com.huawei.netopen.homenetwork.common.utils.s1";
    
    /** 保留小数位数 */
    private static final int SCALE = 2;
    
    private static final int DEFAULT_INT = -1;
    
    private CommonUtil2() {
    }
    
    /**
     * These three return fixed values, so every branch that tests them takes the same path.
     */
    public static boolean isFeatureEnabled() {
        return true;
    }
    
    public static boolean isFeatureDisabled() {
        return false;
    }
    
    public static boolean isOptionalFeatureDisabled() {
        return false;
    }

    /**
     * Known without asking: the current gateway already answered that it has a steering sensitivity.
     */
    public static boolean isSteeringSensitivitySupported() {
        return ConfigManager.getInstance().isSteeringSupported();
    }
    
    /**
     * 将dp值转成px值，保证尺寸大小不变
     *
     * @param dpValue
     * @return int
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, cast to 26; 1.5dp at density 3
        // gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + HALF);
    }
    
    /**
     * 保存设备的manufacture信息
     */
    public static void saveManufacturingInfo(String value) {
        PreferenceStore.saveString("DeviceManufacturingInfo", value);
    }
    
    /**
     * @param s String
     * @return int 返回默认值-1
     */
    public static int parseInt(String s) {
        return parseIntOrDefault(s, DEFAULT_INT);
    }
    
    /**
     * 判断是否LOCAL_LOGIN登录
     *
     */
    public static boolean isLocalLogin() {
        return "LOCAL_LOGIN".equals(PreferenceStore.getString("LOGIN_TYPE"));
    }
    
    /**
     * 当前APK是否是白俄版本的APK
     *
     */
    public static boolean isBelarusVersion(Context context) {
        // Compares two string resources of the running build, so the answer depends only on which
        // resources were packaged.
        return context.getString(R.string.current_version_type).equals(context.getString(R.string.belarus_version));
    }
    
    /**
     * 文件大小格式转换
     *
     * @param size 原始大小
     * @return String
     */
    public static String formatSize(float size) {
        // Returns only the unit label; the caller scales the number itself. size is taken in KB:
        // 512 gives KB, 2048 gives 2048/1024 = 2, so MB, and 2,097,152 gives 2048, so GB.
        if (size < 1024f) {
            return BaseApplication.getInstance().getString(R.string.unit_KB);
        } else if ((size / 1024f) < 1024f) {
            // 大于1MB，小于1GB
            return BaseApplication.getInstance().getString(R.string.unit_MB);
        } else {
            // 大于1GB
            return BaseApplication.getInstance().getString(R.string.unit_GB);
        }
    }
    
    /**
     * 保留小数点后两位小数
     *
     * @param value 原始值
     * @return 处理后的值
     */
    public static float roundToTwoDecimals(float value) {
        // Going through String.valueOf hands BigDecimal the float's short decimal text: 2.675f
        // becomes "2.675" and rounds to 2.68, whereas its exact binary value 2.67499... would
        // round to 2.67.
        BigDecimal b = new BigDecimal(String.valueOf(value));
        return b.setScale(SCALE, BigDecimal.ROUND_HALF_UP).floatValue();
    }
    
    /**
     * 字符串装换成整型
     *
     * @param s 原始字符串
     * @return 处理后的值
     */
    public static int parseIntOrDefault(String s, int defaultValue) {
        // Null or "" returns the default; text with spaces such as " 12", non-digits, or values
        // beyond int range such as "3000000000" throw inside parseInt and also give the default.
        if (StringUtils.isEmpty(s)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    
    /**
     * 非AP且AP设备类型为Router
     *
     */
    public static boolean isNonApRouter(LanDevice device) {
        // device must be non-null.
        return !device.isAp() && "Router".equals(device.getApDeviceType());
    }
    
    public static boolean isApDevice(LanDevice device) {
        return device.isAp();
    }
    
    public static boolean isNonLocalRouter(boolean isConnected, String apDeviceType) {
        return (!isConnected) && "Router".equals(apDeviceType);
    }
    
    /**
     * 检查是否demo版
     *
     * @param context context
     * @return true 是，false 否
     */
    public static boolean checkTrialRestricted(Context context, boolean needToast) {
        // The trial state is read from the stored "isFromTrial" flag; the toast is optional, but
        // the result is the same either way.
        if (PreferenceStore.getBooleanFlag("isFromTrial")) {
            if (needToast) {
                SingleToastUtils.showToast(context, R.string.demo_version_not_support);
            }
            return true;
        }
        return false;
    }
    
    /**
     * 是否为trail模式
     *
     * @param context context
     * @return true 为 demo版本，false 非demo版本
     */
    public static boolean isTrialRestricted(Context context) {
        // Same check as checkTrialRestricted, with the toast always shown when trial mode is on.
        return checkTrialRestricted(context, true);
    }
    
    /**
     * @param text String
     * @return float
     */
    public static float parseFloatOrDefault(String text, float defaultValue) {
        float value;
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            value = Float.parseFloat(text);
        } catch (NumberFormatException e) {
            value = defaultValue;
            // Unlike parseIntOrDefault, a malformed value is logged before falling back.
            Logger.error(className, "Invalid float value %s ", text);
        }
        return value;
    }
    
    /**
     * @param text String
     * @return long
     */
    public static long parseLongOrDefault(String text, long defaultValue) {
        long value;
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            value = defaultValue;
            Logger.error(className, "Invalid long value %s ", text);
        }
        return value;
    }
    
    /**
     * 设置当前是本地或非本地登录
     *
     */
    public static void setLocalLoginFlag(boolean isLocalLogin) {
        // Clearing stores an empty string rather than removing the key; isLocalLogin treats any
        // value other than "LOCAL_LOGIN" as not local.
        PreferenceStore.saveString("LOGIN_TYPE", isLocalLogin ? "LOCAL_LOGIN" : "");
    }
    
    public static String getManufacturingInfo() {
        return PreferenceStore.getString("DeviceManufacturingInfo");
    }
    
    /**
     * 判断字符串去除首尾空白后是否为空
     *
     */
    public static boolean isBlank(String value) {
        // Text of only spaces, tabs or other characters at or below a space trims to empty and
        // counts as blank.
        return value == null || StringUtils.isEmpty(value.trim());
    }
    
    /**
     * 网络速率单位转换[kbps/mbps/gbps]
     *
     * @param size 原始大小
     * @return String
     */
    public static String formatSpeed(float size) {
        // size is taken in Kbps: 512 gives Kbps, 2048 gives Mbps, and 1,048,576 (1024 × 1024) is
        // not below the second limit, so it gives Gbps.
        if (size < 1024f) {
            return BaseApplication.getInstance().getString(R.string.uint_Kbps);
        }
        if (size < (1024f * 1024f)) {
            return BaseApplication.getInstance().getString(R.string.uint_Mbps);
        }
        return BaseApplication.getInstance().getString(R.string.uint_Gbps);
    }
}

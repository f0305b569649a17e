/*
 * Reads device facts from Build, Settings.Secure, system properties and TelephonyManager:
 * manufacturer and brand checks, a hashed Android ID, SIM presence and an OS version string.
 * getEmuiVersion first calls getSystemProperties, which reaches android.os.SystemProperties
 * through reflection, then falls back to Build.DISPLAY and finally the Android release.
 * getHashedAndroidId, getUniqueID and hasSimCard read ContextHolder, so a context must be set
 * before they are called.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import unnamed.HashUtil;

public class DeviceUtil {
    public static final String tag = "DeviceUtil";

    public final static String BRAND_HUAWEI = "huawei";

    public final static String BRAND_XIAOMI = "xiaomi";

    public final static String BRAND_OPPO = "OPPO";

    public final static String BRAND_VIVO = "VIVO";

    public static final String uniqueIdKey = "uniqueID";

    public static String getSprdname() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static final String emuiVersionProperty = "ro.build.version.emui";

    public static final String emuiPrefix = "EmotionUI_";


    /**
     * get Android ID
     *
     * @return hashed Android ID
     */
    @SuppressLint("HardwareIds")
    public static String getHashedAndroidId() {
        // The raw ID is passed to HashUtil.hash, and callers get only that call's return value.
        String androidId = Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), "android_id");
        return HashUtil.hash(androidId);
    }

    /**
     * 获取终端类型
     *
     * @return 终端类型 Huawei ...
     */
    public static String getClientType() {
        String manufacturer = Build.BRAND;
        LogManager.i(tag, "getClientType: " + manufacturer);
        // Lower-casing with an English locale gives the same result whatever the device locale; a
        // null or empty brand yields an empty string.
        return TextUtils.isEmpty(manufacturer) ? "" : manufacturer.toLowerCase(Locale.ENGLISH);
    }

    /**
     * 获取 Emui版本号
     */
    public static String getEmuiVersion() {
        // This is null when reflection fails, which falls through to the display-string checks.
        String emuiVersion = getSystemProperties(emuiVersionProperty);
        //获取如EMUI 4.1 这样的信息, 直接返回.
        if (emuiVersion != null && emuiVersion.startsWith(emuiPrefix)) {
            // For a value such as "EmotionUI_10.1", only "10.1" is returned.
            return emuiVersion.substring(emuiPrefix.length());
        }
        //获取不到出现emui信息时，获取build的display信息并进行解析
        String displayVersion = Build.DISPLAY;
        // Display strings over 50 characters are skipped in favour of the Android release. Shorter
        // ones have every occurrence of the model removed, so "ABC-L29 1.0" with model "ABC-L29"
        // becomes " 1.0", keeping the leading space.
        if (displayVersion != null && displayVersion.length() <= 50) {
            String model = getModel();
            if (displayVersion.contains(model)) {
                return displayVersion.replace(model, "");
            }
            return displayVersion;
        }
        return getAndroidVersion();
    }

    /**
     * 获取系统环境信息
     *
     * @param property key
     * @return system environment info
     */
    @SuppressLint("PrivateApi")
    public static String getSystemProperties(String property) {
        String msg = "getSystemProperties exception!";
        try {
            // The class is looked up by name and its static get(String) is invoked; for a static
            // method the receiver argument is ignored.
            @SuppressLint("PrivateApi") final Class systemManagerClazz = Class.forName("android.os.SystemProperties");
            final Method getMethod = systemManagerClazz.getDeclaredMethod("get", String.class);
            return (String) getMethod.invoke(systemManagerClazz, property);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            msg = "Didn't find your class , check the name again !";
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            msg = "IllegalAccessException!";
        } catch (Exception e) {
            //handle exception for getSystemProperties
        }
        // Reached only after an exception, with the message set by the kind that was caught; the
        // caller then gets null.
        LogManager.w(tag, msg);
        return null;
    }

    /**
     * 获取uniqueID
     *
     * @return uniqueID
     */
    public static String getUniqueID() {
        return getHashedAndroidId();
    }

    public static boolean isHuaweiMobile() {
        // Matching is case-insensitive, so the lower-case and upper-case brand constants behave
        // the same against Build.MANUFACTURER.
        return BRAND_HUAWEI.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaoMi() {
        return BRAND_XIAOMI.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return BRAND_OPPO.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return BRAND_VIVO.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否插入SIM卡
     *
     * @return true 插入SIM卡
     */
    public static boolean hasSimCard() {
        TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompat.getSystemService(ContextHolder.getContext(), Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        // Any state other than unknown or absent counts as inserted, so a PIN-locked or not-ready
        // SIM returns true.
        return simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT;
    }
}

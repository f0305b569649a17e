/*
 * Works out the vendor ROM family from system properties read through
 * DeviceUtil.getSystemProperties and returns that ROM's version string. getRomType tests the
 * families in a fixed order. getRomVersion maps its answer to the matching version reader and
 * falls back to Build.DISPLAY.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.os.Build;
import android.text.TextUtils;

public class RomUtils {
    public static final String BUILD_HIDDEN_VER_PROP = "ro.build.hidden_ver";
    public static final String BUILD_PDA_PROP = "ro.build.PDA";
    public static final String COLOR_OS_ROM = "Color OS";
    public static final String COLOR_OS_VERSION_PROP = "ro.build.version.opporom";
    public static final String EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";
    public static final String EMUI_ROM = "EMUI";
    public static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    public static final String FLYME_ICON_PROP = "persist.sys.use.flyme.icon";
    public static final String FLYME_PUBLISHED_PROP = "ro.flyme.published";
    public static final String FLYME_ROM = "Flyme";
    public static final String FLYME_SETUP_WIZARD_PROP = "ro.meizu.setupwizard.flyme";
    public static final String HW_SYSTEM_VERSION_PROP = "ro.confg.hw_systemversion";
    public static final String MIUI_ROM = "MIUI";
    public static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";
    public static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    public static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    public static final String ONE_UI_ROM = "One UI";
    public static final String ORIGIN_OS_DISPLAY_ID_PROP = "ro.vivo.os.build.display.id";
    public static final String ORIGIN_OS_PREFIX = "OriginOS ";
    public static final String ORIGIN_OS_ROM = "Origin OS";
    public static final String ORIGIN_OS_VERSION_PROP = "ro.vivo.os.version";
    public static final String TAG = "RomUtils";

    public static String getColorOsVersion() {
        return DeviceUtil.getSystemProperties(COLOR_OS_VERSION_PROP);
    }

    public static String getFlymeVersion() {
        return DeviceUtil.getSystemProperties(FLYME_PUBLISHED_PROP);
    }

    public static String getHiddenVersion() {
        return DeviceUtil.getSystemProperties(BUILD_HIDDEN_VER_PROP);
    }

    public static String getMiuiVersion() {
        return DeviceUtil.getSystemProperties(MIUI_VERSION_NAME_PROP);
    }

    /**
     * Reads the display id property and asks StringUtil.replace to substitute an empty string for
     * ORIGIN_OS_PREFIX in it.
     */
    public static String getOriginOsVersion() {
        return StringUtil.replace(DeviceUtil.getSystemProperties(ORIGIN_OS_DISPLAY_ID_PROP), ORIGIN_OS_PREFIX, "");
    }

    /**
     * Checks run in this order: MIUI, EMUI, Flyme, Color OS, Origin OS, One UI. The first family
     * with any non-empty property wins, so a device exposing both MIUI and EMUI properties reports
     * MIUI. Every path returns a constant or an empty string, never null.
     */
    public static String getRomType() {
        if (!TextUtils.isEmpty(DeviceUtil.getSystemProperties(MIUI_VERSION_CODE_PROP)) || !TextUtils.isEmpty(DeviceUtil.getSystemProperties(MIUI_VERSION_NAME_PROP)) || !TextUtils.isEmpty(DeviceUtil.getSystemProperties(MIUI_STORAGE_PROP))) {
            return MIUI_ROM;
        }
        if (!TextUtils.isEmpty(DeviceUtil.getSystemProperties(EMUI_API_LEVEL_PROP)) || !TextUtils.isEmpty(DeviceUtil.getSystemProperties(EMUI_VERSION_PROP)) || !TextUtils.isEmpty(DeviceUtil.getSystemProperties(HW_SYSTEM_VERSION_PROP))) {
            return EMUI_ROM;
        }
        if (!TextUtils.isEmpty(DeviceUtil.getSystemProperties(FLYME_SETUP_WIZARD_PROP)) || !TextUtils.isEmpty(DeviceUtil.getSystemProperties(FLYME_PUBLISHED_PROP)) || !TextUtils.isEmpty(DeviceUtil.getSystemProperties(FLYME_ICON_PROP))) {
            return FLYME_ROM;
        }
        if (!TextUtils.isEmpty(DeviceUtil.getSystemProperties(COLOR_OS_VERSION_PROP))) {
            return COLOR_OS_ROM;
        }
        if (!TextUtils.isEmpty(DeviceUtil.getSystemProperties(ORIGIN_OS_VERSION_PROP))) {
            return ORIGIN_OS_ROM;
        }
        // One UI is chosen when either ro.build.PDA or ro.build.hidden_ver is non-empty; with both
        // empty, no family matched and the result is an empty string.
        if (TextUtils.isEmpty(DeviceUtil.getSystemProperties(BUILD_PDA_PROP)) && TextUtils.isEmpty(DeviceUtil.getSystemProperties(BUILD_HIDDEN_VER_PROP))) {
            return "";
        }
        return ONE_UI_ROM;
    }

    public static String getRomVersion() {
        // Codes 0 to 5 stand for EMUI, MIUI, Flyme, Color OS, Origin OS and One UI, and -1 for
        // anything else; the if chain below turns the code into a version reader.
        int c;
        String romType = getRomType();
        // getRomType never returns null, so this switch cannot throw, and its empty-string result
        // lands in default.
        switch (romType) {
            case ONE_UI_ROM:
                c = 5;
                break;
            case COLOR_OS_ROM:
                c = 3;
                break;
            case EMUI_ROM:
                c = 0;
                break;
            case MIUI_ROM:
                c = 1;
                break;
            case FLYME_ROM:
                c = 2;
                break;
            case ORIGIN_OS_ROM:
                c = 4;
                break;
            default:
                c = -1;
                break;
        }
        if (c == 0) {
            // EMUI reads its version through DeviceUtil.getEmuiVersion rather than through any
            // property named in this class.
            return DeviceUtil.getEmuiVersion();
        }
        if (c == 1) {
            return getMiuiVersion();
        }
        if (c == 2) {
            return getFlymeVersion();
        }
        if (c == 3) {
            return getColorOsVersion();
        }
        if (c == 4) {
            return getOriginOsVersion();
        }
        if (c != 5) {
            // Unrecognized ROM: the Build.DISPLAY string itself is returned directly.
            return Build.DISPLAY;
        }
        // One UI may have been chosen through ro.build.PDA alone, yet its version always comes
        // from ro.build.hidden_ver, which can then be empty.
        return getHiddenVersion();
    }
}

/*
 * Holds shared constant values for the app: three numeric limits, the mode strings OFF, NORMAL and
 * STRONG, a preference key for the selected area, string identifiers for device types, naming
 * values for camera entries, a brand string and the application package name.
 */
package com.huawei.netopen.homenetwork.common.utils;

public final class AppConstants {
    public static final int DEFAULT_CODE_LIMIT = 49;

    public static final int DEFAULT_SIZE_LIMIT = 8;

    public static final int DEFAULT_BUFFER_SIZE = 32;

    public static final String MODE_OFF = "OFF";

    public static final String MODE_NORMAL = "NORMAL";

    public static final String MODE_STRONG = "STRONG";

    public static final String SELECT_AREA_ID_KEY = "SELECT_AREA_ID";

    /**
     * Device-type identifiers are plain strings with mixed casing, so any code comparing them with
     * equals must use the exact spelling shown here.
     */
    public static final String DEVICE_TYPE_PC = "PC";

    public static final String DEVICE_TYPE_SMARTPHONE = "SmartPhone";

    public static final String DEVICE_TYPE_PAD = "PAD";

    public static final String DEVICE_TYPE_STB = "STB";

    public static final String DEVICE_TYPE_OTT_TV_BOX = "OTTTvBox";

    public static final String DEVICE_TYPE_SMART_TV = "SmartTV";

    public static final String DEVICE_TYPE_ROUTER = "Router";

    public static final String DEVICE_TYPE_AP = "AP";

    public static final String DEVICE_TYPE_STA = "STA";

    public static final String DEVICE_TYPE_SMART_DEVICE = "SmartDevice";

    public static final String DEVICE_TYPE_SMART_SPEAKER = "SmartSpeaker";

    public static final String DEVICE_TYPE_CAMERA = "Camera";

    public static final String CAMERA_NAME_PREFIX = "HUAWEI-CAMERA-";

    public static final String CAMERA_DISPLAY_NAME = "HUAWEI Camera";

    public static final String BRAND_HUAWEI = "HUAWEI";

    public static final String DEVICE_TYPE_WATCH = "Watch";

    public static final String DEVICE_TYPE_GAMES = "Games";

    public static final String DEVICE_TYPE_OTHER = "Other";

    public static final String APP_PACKAGE_NAME = "com.oi.smartwifi";

    /**
     * The private constructor keeps the class from being instantiated; every field is a static
     * constant.
     */
    private AppConstants() {

    }

}

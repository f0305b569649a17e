/*
 * Keeps this module's version name, integer version code and build type as fixed constants, each
 * returned unchanged by a static getter.
 */
package com.huawei.hms.petalspeed.speedtest.common.version;

/**
 * Version 存放版本信息的类
 *
 */
public class Version {
    public static final String tag = "Version";

    // 本模块版本号
    public static final String versionName = "4.6.0.300";

    // 本模块版本号(整型)
    public static final int versionCode = 40600300;

    // 本模块编译类型
    public static final String buildType = "release";

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getBuildType() {
        return buildType;
    }
}

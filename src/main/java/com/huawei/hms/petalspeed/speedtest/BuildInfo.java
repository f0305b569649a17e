/*
 * Holds fixed build constants for this speed test package: its application and library identifier,
 * its release build type, its product flavor, and its numeric and dotted version.
 */
package com.huawei.hms.petalspeed.speedtest;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.huawei.hms.petalspeed.speedtest";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.huawei.hms.petalspeed.speedtest";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 40600300;
    public static final String VERSION_NAME = "4.6.0.300";
}

/*
 * Static helpers convert transfer rates between KB/s, MB/s and Mbps using decimal units, so 1 MB/s
 * equals 1000 KB/s and 8 Mbps.
 */
package com.huawei.hms.petalspeed.speedtest;

public class NetRateConvertUtil {
    public static final int KB_PER_MB = 1000;
    public static final int BITS_PER_BYTE = 8;
    /**
     * One Mbps is 1000 kilobits per second, which is 125 KB/s; for example, 250 KB/s gives 2 Mbps.
     */
    public static final int KBS_PER_MBPS = 125;

    public static double convertKBSToMBS(double rate) {
        return rate / 1000.0d;
    }

    public static double convertKBSToMbps(double rate) {
        return rate / 125.0d;
    }

    public static double convertMBSToKBS(double rate) {
        return rate * 1000.0d;
    }

    public static double convertMBSToMbps(double rate) {
        return rate * 8.0d;
    }

    public static double convertMbpsToKBS(double rate) {
        return rate * 125.0d;
    }

    public static double convertMbpsToMBS(double rate) {
        return rate / 8.0d;
    }
}

/*
 * Names Wi-Fi security modes and maps a security name string onto one of them.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

public enum WifiSecurityMethod {
    WPAWPA2_PSK_TKIP_AES,
    WPAWPA2_PSK_TKIP,
    WPAWPA2_PSK_AES,
    WPA2_PSK_TKIP_AES,
    WPA2_PSK_TKIP,
    WPA2_PSK_AES,
    WPA_PSK_TKIP_AES,
    WPA_PSK_TKIP,
    WPA_PSK_AES,
    WEP_128,
    WEP_64,
    OPEN;

    /**
     * Checks run in order, the first match wins, and each test is a case-sensitive substring
     * check. The result is the constant's name, not the constant itself. For example,
     * "WPA-PSK/WPA2-PSK AES" lacks TKIP, so it falls to the plain WPA2 test and yields
     * "WPA2_PSK_AES". A null argument throws NullPointerException.
     */
    public static String getWifiSecurityMethod(String secuName) {
        if (secuName.contains("WPA2-PSK") && secuName.contains("TKIP") && secuName.contains("WPA-PSK")) {
            return WPAWPA2_PSK_TKIP_AES.name();
        } else if (secuName.contains("WPA2") && secuName.contains("TKIP")) {
            return WPA2_PSK_TKIP.name();
        } else if (secuName.contains("WPA2")) {
            return WPA2_PSK_AES.name();
        } else if (secuName.contains("WPA-PSK") && secuName.contains("TKIP")) {
            return WPA_PSK_TKIP_AES.name();
        } else if (secuName.contains("WPA-PSK")) {
            return WPA_PSK_AES.name();
        } else if (secuName.contains("WEP")) {
            return WEP_128.name();
        } else {
            return OPEN.name();
        }
    }
}

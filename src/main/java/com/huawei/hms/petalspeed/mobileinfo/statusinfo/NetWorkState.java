/*
 * Three-way connection classification: Wi-Fi, mobile, or unknown.
 */
package com.huawei.hms.petalspeed.mobileinfo.statusinfo;

public enum NetWorkState {
    TYPE_WIFI,
    TYPE_MOBILE,
    TYPE_UNKNOWN;

    private NetWorkState() {
    }
}

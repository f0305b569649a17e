/*
 * Lists the three app variants; the SDK picks its delegate and transmission path from this value.
 */
package com.huawei.netopen.mobile.sdk;

public enum AppType {
    EPLUS,
    GENERIC,
    MAINTENANCE
}

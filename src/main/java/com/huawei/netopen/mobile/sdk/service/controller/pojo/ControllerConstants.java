/*
 * String codes for WAN address families. Each text label has a numeric-string twin with the _OSGI
 * suffix, numbered 1, 2 and 3 in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public final class ControllerConstants {
    public static final String WAN_IPV4 = "ipv4";

    public static final String WAN_IPV6 = "ipv6";

    public static final String WAN_IPV4_IPV6 = "ipv4/ipv6";

    public static final String WAN_IPV4_OSGI = "1";

    public static final String WAN_IPV6_OSGI = "2";

    public static final String WAN_IPV4_IPV6_OSGI = "3";
    
    private ControllerConstants() {
    }
}

/*
 * Command-name strings for reading and setting the LAN IPv6 enable state.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.util;

public interface CmdConstants {
    String SET_LAN_IPV6_ENABLE = "SET_LAN_IPV6_ENABLE";

    String GET_LAN_IPV6_ENABLE = "GET_LAN_IPV6_ENABLE";
}

/*
 * Holds the platform's public IPv4 and IPv6 addresses as plain strings, with Lombok-generated
 * getters and setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PublicIpAddressInfo {
    //外网小维外网地址 IPv4
    private String ontPlatAddressIpv4;
    //外网小维外网地址 IPv6
    private String ontPlatAddressIpv6;
}

/*
 * Describes one connected device's state, link rates, traffic and online times, all held as
 * strings through Lombok accessors, so numeric and flag values arrive unparsed.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * DeviceData
 *
 */
@Getter
@Setter
public class DeviceData {
    private String connectInterface;

    private String deviceName;

    private String deviceType;

    private String downLinkNegotiationRate;

    private String downloadTraffic;

    private String ip;

    /**
     * Kept as a string rather than a boolean; no conversion happens here.
     */
    private String isAp;

    private String lastOfflineTime;

    private String lastOnlineTime;

    private String mac;

    private String onlineDuration;

    private String parentApMac;

    private String state;

    private String transmitPower;

    private String upLinkNegotiationRate;

    private String uplinkWifiBand;

    private String uploadTraffic;

}

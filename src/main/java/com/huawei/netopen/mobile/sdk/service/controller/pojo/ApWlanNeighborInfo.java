/*
 * Holds neighbor WLAN and traffic lists for one AP MAC, with its radio type and two band status
 * strings; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 *
 * The definition of  wlan niehgbor info.<br>
 *
 *
 */
@Data
@ToString
@EqualsAndHashCode
public class ApWlanNeighborInfo {
    private List<WLANNeighborInfo> apWlanNeighborList;

    private List<ApTrafficInfo> apTrafficInfoList;

    /**
     * mac address
     */
    private String mac;

    private RadioType radioType;

    private String statusG2P4;

    private String statusG5;
}

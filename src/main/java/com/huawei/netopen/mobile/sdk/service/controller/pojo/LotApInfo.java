/*
 * Groups VlanApInfo entries under one VLAN. Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Data;

@Data
public class LotApInfo {
    private int vlan;

    private List<VlanApInfo> apList;
}

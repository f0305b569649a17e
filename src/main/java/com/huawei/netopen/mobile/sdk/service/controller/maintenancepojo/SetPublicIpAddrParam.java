/*
 * Holds a domain and an int modifyPreconfig value, with Lombok-generated getters and setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetPublicIpAddrParam {
    private String domain;
    private int modifyPreconfig;
}

/*
 * Links a LAN port number to a WAN name; Lombok generates accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WanBindRelation {
    private int lanPort;

    private String wanName;
}

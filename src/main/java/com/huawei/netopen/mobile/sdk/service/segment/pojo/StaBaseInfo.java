/*
 * Holds two strings, staIp and staMac, with accessors generated by Lombok's @Getter and @Setter.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StaBaseInfo {
    private String staIp;
    private String staMac;
}

/*
 * Holds one SSD's status as parsed by fastjson; each field maps to the JSON key in its annotation,
 * and Lombok's @Data supplies getters, setters, equals, hashCode and toString.
 */
package com.huawei.netopen.mobile.sdk.service.nas.pojo;

import lombok.Data;

import com.alibaba.fastjson.annotation.JSONField;

@Data
public class SsdStatus {
    @JSONField(name = "Serial Number")
    private String serialnumber;

    @JSONField(name = "Healthy")
    private String healThy;

    @JSONField(name = "Temperature")
    private String temperature;

    @JSONField(name = "Vendor")
    private String vendor;

    @JSONField(name = "Use")
    private String use;

    @JSONField(name = "capacity")
    private String capacity;
}

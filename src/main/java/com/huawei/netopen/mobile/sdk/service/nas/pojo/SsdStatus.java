package com.huawei.netopen.mobile.sdk.service.nas.pojo;

import lombok.Data;

import unnamed.JsonField;

/**
 * One SSD entry from a storage status reply; every value, including temperature and capacity, is
 * kept as the raw string.
 */
@Data
public class SsdStatus {
    /**
     * The JSON key contains a space, so the field name cannot be used for mapping and the
     * annotation is required.
     */
    @JsonField(name = "Serial Number")
    private String serialnumber;

    @JsonField(name = "Healthy")
    private String healThy;

    @JsonField(name = "Temperature")
    private String temperature;

    @JsonField(name = "Vendor")
    private String vendor;

    @JsonField(name = "Use")
    private String use;

    @JsonField(name = "capacity")
    private String capacity;
}

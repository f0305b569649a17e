/*
 * Identifies a device for label queries. With fastjson, ontUuid and serialNumber go out as
 * ont-uuid and serial-number, while loid and password keep their plain names.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * getLoid and getPassword have no JSONField name, unlike the other two getters.
 */
@Setter
public class QueryLabelAuthParam {
    /**
     * Lombok makes only setters here, so each value is read back through the getters below.
     */
    private String loid;

    private String ontUuid;

    private String password;

    private String serialNumber;

    @JSONField(name = "ont-uuid")
    public String getOntUuid() {
        return ontUuid;
    }

    public String getLoid() {
        return loid;
    }

    public String getPassword() {
        return password;
    }

    @JSONField(name = "serial-number")
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Setter;

import unnamed.v8;

/**
 * getLoid and getPassword have no v8 name, unlike the other two getters.
 */
@Setter
public class QueryLabelAuthParam {
    private String loid;

    private String ontUuid;

    private String password;

    private String serialNumber;

    /**
     * Subclasses set this through the Lombok setter, which is why the getter is written by hand.
     */
    @v8(name = "ont-uuid")
    public String getOntUuid() {
        return ontUuid;
    }

    public String getLoid() {
        return loid;
    }

    public String getPassword() {
        return password;
    }

    @v8(name = "serial-number")
    public String getSerialNumber() {
        return serialNumber;
    }
}

/*
 * Label query body that extends the device identifiers with a period and a time point, which
 * fastjson writes as period and time-point.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Setter
public class UserLabelQueryParam extends QueryLabelAuthParam {

    private Period period;

    private String timePoint;

    public UserLabelQueryParam() {
    }

    /**
     * The parent's fields are private, so serialNumber and ontUuid go through the inherited
     * setters. timePoint, loid and password stay null, and a null filter throws
     * NullPointerException.
     */
    public UserLabelQueryParam(UserLabelFilter userLabelFilter) {
        this.period = userLabelFilter.getPeriod();
        this.setSerialNumber(userLabelFilter.getSerialNumber());
        this.setOntUuid(userLabelFilter.getOntUuid());
    }

    /**
     * Has no JSONField name, unlike getTimePoint.
     */
    public Period getPeriod() {
        return period;
    }

    @JSONField(name = "time-point")
    public String getTimePoint() {
        return timePoint;
    }
}

/*
 * Describes one diagnosed fault cause, with Lombok generating the getters and the remaining
 * setters. Five setters are written by hand only to carry fastjson @JSONField names, so JSON keys
 * such as fault-csn-list, location-type, object-type, repair-advice and source-object bind to the
 * camelCase fields; the other fields bind by their own names.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Cause
 *
 */
@Getter
@Setter
public class Cause {
    private String delimitation;

    private String details;

    /**
     * Filled from the fault-csn-list key; stays null when that key is absent.
     */
    private List<Long> faultCsn;

    private String impact;

    private String location;

    /**
     * Bound from location-type through the hand-written setter below.
     */
    private String locationType;

    private String name;

    private String objectType;

    private String repairAdvice;

    private String severity;

    private String sourceObject;

    /**
     * @param faultCsn faultCsn
     */
    @JSONField(name = "fault-csn-list")
    public void setFaultCsn(List<Long> faultCsn) {
        this.faultCsn = faultCsn;
    }

    /**
     * @param locationType locationType
     */
    @JSONField(name = "location-type")
    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    /**
     * @param objectType objectType
     */
    @JSONField(name = "object-type")
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * @param repairAdvice repairAdvice
     */
    @JSONField(name = "repair-advice")
    public void setRepairAdvice(String repairAdvice) {
        this.repairAdvice = repairAdvice;
    }

    /**
     * @param sourceObject sourceObject
     */
    @JSONField(name = "source-object")
    public void setSourceObject(String sourceObject) {
        this.sourceObject = sourceObject;
    }
}

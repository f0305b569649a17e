/*
 * Describes a poor-quality cause with its location, repair advice, occurrence count and last
 * update time, using Lombok accessors. Three setters are hand-written only to give fastjson the
 * object-type, repair-advice and source-object keys; unlike Cause, locationType has no such
 * setter, so it binds by its own name.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * PoorQualityCause
 *
 */
@Getter
@Setter
public class PoorQualityCause {
    private String delimitation;

    private long lastUpdateTime;

    private String location;

    private String locationType;

    private String name;

    private String objectType;

    private String repairAdvice;

    private String sourceObject;

    private int times;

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

package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.v8;

/**
 * Hyphenated names go on the setters only; the Lombok getters carry no v8 name.
 */
@Getter
@Setter
public class PoorQualityEvent {

    private String details;

    @Setter(onMethod_ = @v8(name = "end-time"))
    private long endTime;

    private String id;

    private String impact;

    @Setter(onMethod_ = @v8(name = "impact-details"))
    private String impactDetails;

    @Setter(onMethod_ = @v8(name = "object-id"))
    private String objectId;

    @Setter(onMethod_ = @v8(name = "object-name"))
    private String objectName;

    @Setter(onMethod_ = @v8(name = "object-type"))
    private String objectType;

    @Setter(onMethod_ = @v8(name = "period-type"))
    private String periodType;

    /**
     * The setter name "cause-summary" differs from the field name causes.
     */
    @Setter(onMethod_ = @v8(name = "cause-summary"))

    private List<PoorQualityCause> causes;

    /**
     * May stay null if never set; callers iterating it should check first.
     */
    @Setter(onMethod_ = @v8(name = "repair-advice"))

    private List<String> repairAdvice;

    private String severity;

    @Setter(onMethod_ = @v8(name = "start-time"))
    private long startTime;

    @Setter(onMethod_ = @v8(name = "sub-type"))
    private String subType;

    @Setter(onMethod_ = @v8(name = "type"))
    private String type;

    /**
     * Defaults to "V2" unless a setter overwrites it.
     */
    private String version = "V2";
}

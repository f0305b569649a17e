/*
 * Holds one poor-quality event parsed from JSON by fastjson. Hyphenated keys such as end-time
 * reach their fields through the names on the generated setters. Fields without a name, such as
 * details, id, impact and severity, match keys equal to the field name.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Hyphenated names go on the setters only; the Lombok getters carry no JSONField name.
 */
@Getter
@Setter
public class PoorQualityEvent {

    private String details;

    @Setter(onMethod_ = @JSONField(name = "end-time"))
    private long endTime;

    private String id;

    private String impact;

    @Setter(onMethod_ = @JSONField(name = "impact-details"))
    private String impactDetails;

    @Setter(onMethod_ = @JSONField(name = "object-id"))
    private String objectId;

    @Setter(onMethod_ = @JSONField(name = "object-name"))
    private String objectName;

    @Setter(onMethod_ = @JSONField(name = "object-type"))
    private String objectType;

    @Setter(onMethod_ = @JSONField(name = "period-type"))
    private String periodType;

    /**
     * The JSON key cause-summary fills causes, so a list under that key is read into
     * PoorQualityCause objects rather than a list under a causes key.
     */
    @Setter(onMethod_ = @JSONField(name = "cause-summary"))

    private List<PoorQualityCause> causes;

    @Setter(onMethod_ = @JSONField(name = "repair-advice"))

    private List<String> repairAdvice;

    private String severity;

    @Setter(onMethod_ = @JSONField(name = "start-time"))
    private long startTime;

    @Setter(onMethod_ = @JSONField(name = "sub-type"))
    private String subType;

    @Setter(onMethod_ = @JSONField(name = "type"))
    private String type;

    /**
     * Stays "V2" unless the parsed input carries a version key that replaces it through the
     * setter.
     */
    private String version = "V2";
}

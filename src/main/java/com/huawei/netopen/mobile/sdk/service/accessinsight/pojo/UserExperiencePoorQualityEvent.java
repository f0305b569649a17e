/*
 * Holds a user-experience poor-quality event parsed by fastjson, with hyphenated keys matched
 * through the named setters. The nested UserExperiencePoorQualityEvents wraps a list of these
 * events under an events key.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class UserExperiencePoorQualityEvent {

    @Getter
    @Setter
    public static class UserExperiencePoorQualityEvents {

        private List<UserExperiencePoorQualityEvent> events;
    }

    /**
     * causes and delimitation have no JSONField name, so they match keys equal to their field
     * names.
     */
    private List<Cause> causes;

    private String delimitation;

    @Setter(onMethod_ = @JSONField(name = "end-time"))
    private long endTime;

    @Setter(onMethod_ = @JSONField(name = "event-details"))
    private String eventDetails;

    @Setter(onMethod_ = @JSONField(name = "event-id"))
    private String eventId;

    @Setter(onMethod_ = @JSONField(name = "event-name"))
    private String eventName;

    @Setter(onMethod_ = @JSONField(name = "event-type"))
    private String eventType;

    @Setter(onMethod_ = @JSONField(name = "object-id"))
    private String objectId;

    @Setter(onMethod_ = @JSONField(name = "object-name"))
    private String objectName;

    @Setter(onMethod_ = @JSONField(name = "object-type"))
    private String objectType;

    @Setter(onMethod_ = @JSONField(name = "start-time"))
    private long startTime;

    @Setter(onMethod_ = @JSONField(name = "sub-type"))
    private String subType;

    /**
     * Stays "V2" unless the parsed input sets a version.
     */
    private String version = "V2";
}

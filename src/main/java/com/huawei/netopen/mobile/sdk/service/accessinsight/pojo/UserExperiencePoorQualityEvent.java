package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.v8;

@Getter
@Setter
public class UserExperiencePoorQualityEvent {

    /**
     * Wrapper holding a list of events; the list may be null.
     */
    @Getter
    @Setter
    public static class UserExperiencePoorQualityEvents {

        private List<UserExperiencePoorQualityEvent> events;
    }

    private List<Cause> causes;

    private String delimitation;

    /**
     * As in PoorQualityEvent, only the setters carry hyphenated names.
     */
    @Setter(onMethod_ = @v8(name = "end-time"))
    private long endTime;

    @Setter(onMethod_ = @v8(name = "event-details"))
    private String eventDetails;

    @Setter(onMethod_ = @v8(name = "event-id"))
    private String eventId;

    @Setter(onMethod_ = @v8(name = "event-name"))
    private String eventName;

    @Setter(onMethod_ = @v8(name = "event-type"))
    private String eventType;

    @Setter(onMethod_ = @v8(name = "object-id"))
    private String objectId;

    @Setter(onMethod_ = @v8(name = "object-name"))
    private String objectName;

    @Setter(onMethod_ = @v8(name = "object-type"))
    private String objectType;

    @Setter(onMethod_ = @v8(name = "start-time"))
    private long startTime;

    @Setter(onMethod_ = @v8(name = "sub-type"))
    private String subType;

    /**
     * Defaults to "V2" unless a setter overwrites it.
     */
    private String version = "V2";
}

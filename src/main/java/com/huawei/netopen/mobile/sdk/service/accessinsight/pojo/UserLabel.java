/*
 * Label entry with a name, a value and a source, plus details of the object it came from and when.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserLabel extends NorthBoundUserLabelSPec {

    private String labelName;

    private String labelValue;

    private String source;

    private String sourceObjType;

    private String sourceObjUuid;

    private String sourceObject;

    private long timePoint;

    private int visibility;

    public UserLabel() {
        super();
    }

    /**
     * Sets only the three given fields; timePoint and visibility stay zero and the other strings
     * stay null.
     */
    public UserLabel(String labelName, String labelValue, String source) {
        super();
        this.labelName = labelName;
        this.labelValue = labelValue;
        this.source = source;
    }
}

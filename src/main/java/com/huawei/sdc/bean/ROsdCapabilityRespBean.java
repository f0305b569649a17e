package com.huawei.sdc.bean;

import java.util.List;

/**
 * OSD capability reply, one entry per OSD area.
 */
public class ROsdCapabilityRespBean {
    /**
     * Null until set, so check it before indexing by area.
     */
    private List<ROsdCapabilityBean> osdCapability;

    public List<ROsdCapabilityBean> getOsdCapability() {
        return osdCapability;
    }

    public void setOsdCapability(List<ROsdCapabilityBean> osdCapability) {
        this.osdCapability = osdCapability;
    }
}

package com.huawei.sdc.bean;

import java.util.List;

/**
 * OSD capability of one area: the font sizes it accepts.
 */
public class ROsdCapabilityBean {
    /**
     * Null until set, so check it before iterating.
     */
    private List<Integer> rangeOfFontSize;

    public List<Integer> getRangeOfFontSize() {
        return rangeOfFontSize;
    }

    public void setRangeOfFontSize(List<Integer> rangeOfFontSize) {
        this.rangeOfFontSize = rangeOfFontSize;
    }
}

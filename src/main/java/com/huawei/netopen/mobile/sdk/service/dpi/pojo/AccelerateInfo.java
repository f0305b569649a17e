/*
 * Holds one application type's acceleration summary: a total duration plus the history records
 * behind it, all filled through setters.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class AccelerateInfo {
    private String appType;
    private List<HistoryAccelerateRecord> historyAccelerateRecords;
    private int totalDuration;

    public String getAppType() {
        return appType;
    }

    public List<HistoryAccelerateRecord> getHistoryAccelerateRecords() {
        return historyAccelerateRecords;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * fastjson binds the JSON key "List" to this setter, so the records must arrive under that key
     * rather than under the field name.
     */
    @JSONField(name = "List")
    public void setHistoryAccelerateRecords(List<HistoryAccelerateRecord> historyAccelerateRecords) {
        this.historyAccelerateRecords = historyAccelerateRecords;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}

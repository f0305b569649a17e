/*
 * Request object holding the device MAC and the ids of the speed-test records to delete. The id
 * list is stored and returned as the same reference, with no copy or null check.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * 删除WiFi测速记录，请求参数对象
 *
 */
public class WifiTestReportDeleteParam {
    // 设备mac
    private String mac;
    // 测速记录id集合
    private List<String> evaluationIds;

    public List<String> getEvaluationIds() {
        return evaluationIds;
    }

    public String getMac() {
        return mac;
    }

    public void setEvaluationIds(List<String> evaluationIds) {
        this.evaluationIds = evaluationIds;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}

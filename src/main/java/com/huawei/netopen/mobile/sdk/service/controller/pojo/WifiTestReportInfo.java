/*
 * Holds one device's Wi-Fi speed-test report as four strings: the MAC plus three Base64-encoded
 * payloads. The accessors store and return the encoded text unchanged, so any Base64 decoding or
 * JSON parsing is left to the reader of these values.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class WifiTestReportInfo {
    //设备mac
    private String mac;
    //对应智能压缩算法的详细数值，JSON对象，通过Base64编码格式
    private String wifiTestEvaluationDetail;
    //Wi-Fi测速评价结果JSON数据,通过Base64编码格式,此字段值可用于客户端结果显示，如MOS值、结果转义后的字符串等
    private String wifiTestEvaluationResult;
    //通过Base64编码格式
    private String wifiTestEvaluationTopo;

    public String getMac() {
        return mac;
    }

    public String getWifiTestEvaluationDetail() {
        return wifiTestEvaluationDetail;
    }

    /**
     * Returned as stored, still Base64-encoded.
     */
    public String getWifiTestEvaluationResult() {
        return wifiTestEvaluationResult;
    }

    public String getWifiTestEvaluationTopo() {
        return wifiTestEvaluationTopo;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setWifiTestEvaluationDetail(String wifiTestEvaluationDetail) {
        this.wifiTestEvaluationDetail = wifiTestEvaluationDetail;
    }

    public void setWifiTestEvaluationResult(String wifiTestEvaluationResult) {
        this.wifiTestEvaluationResult = wifiTestEvaluationResult;
    }

    public void setWifiTestEvaluationTopo(String wifiTestEvaluationTopo) {
        this.wifiTestEvaluationTopo = wifiTestEvaluationTopo;
    }
}

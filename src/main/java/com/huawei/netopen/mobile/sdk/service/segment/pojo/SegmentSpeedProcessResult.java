/*
 * Holds one progress record that fastjson reads while a segment speed test runs: direction, index,
 * jitter, latency, packet loss, raw diagnosis data per direction, an issues string and a list of
 * readings. Lombok generates accessors only where none are written by hand, so downDiagData,
 * issuesData and upDiagData get generated ones. Each resultList entry is a
 * SegmentSpeedProcessInfo, which adds a serial number to the shared download and upload fields.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/** 诊断过程查询，返回结果 */
@Getter
@Setter
public class SegmentSpeedProcessResult {

    private String direct;


    /**
     * The key is bound on the field because the setter is generated by Lombok and so carries no
     * annotation.
     */
    @JSONField(name = "DownDiagData")
    private String downDiagData;

    private String index;

    private String issuesData;

    private String jitter;

    private String latency;

    private String packetLoss;

    private List<SegmentSpeedProcessInfo> resultList;

    @JSONField(name = "UpDiagData")
    private String upDiagData;

    public String getDirect() {
        return direct;
    }

    public String getIndex() {
        return index;
    }

    public String getJitter() {
        return jitter;
    }

    public String getLatency() {
        return latency;
    }

    public String getPacketLoss() {
        return packetLoss;
    }

    public List<SegmentSpeedProcessInfo> getResultList() {
        return resultList;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @JSONField(name = "Jitter")
    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    @JSONField(name = "Latency")
    public void setLatency(String latency) {
        this.latency = latency;
    }

    @JSONField(name = "PacketLoss")
    public void setPacketLoss(String packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setResultList(List<SegmentSpeedProcessInfo> resultList) {
        this.resultList = resultList;
    }

    public static class SegmentSpeedProcessInfo extends SegmentSpeedCommonResult {

        private String serialNum;

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }
    }
}

/*
 * Describes what one resolution, named by the string type, allows: a BitRateCapability with range
 * and default, a list of frame-rate values and a list of sub-stream type strings.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description:用于存储码流分辨率信息
 */
public class ResolutionCapability {
    // 码率能力
    private BitRateCapability bitRate;

    /**
     * Allowed frame rates as discrete values rather than a begin and end range like bitRate.
     */
    private List<Integer> frameRate;

    /**
     * Sub-stream type strings held by reference; null until set.
     */
    private List<String> subStreamType;

    // 码流分辨率
    private String type;

    public BitRateCapability getBitRate() {
        return bitRate;
    }

    public List<Integer> getFrameRate() {
        return frameRate;
    }

    public List<String> getSubStreamType() {
        return subStreamType;
    }

    public String getType() {
        return type;
    }

    public void setBitRate(BitRateCapability bitRate) {
        this.bitRate = bitRate;
    }

    public void setFrameRate(List<Integer> frameRate) {
        this.frameRate = frameRate;
    }

    public void setSubStreamType(List<String> subStreamType) {
        this.subStreamType = subStreamType;
    }

    public void setType(String type) {
        this.type = type;
    }
}

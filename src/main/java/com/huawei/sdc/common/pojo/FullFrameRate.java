/*
 * Describes one full-frame-rate mode: a maximum frame rate, a stream count and a list of
 * per-stream capability entries.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: 全帧率能力信息
 */
public class FullFrameRate {

    // 最大帧率
    private int maxFrameRate;

    // 码流路数
    private int streamCount;

    /**
     * One StreamCapabilityInfo per entry; nothing here ties the list size to streamCount.
     */
    private List<StreamCapabilityInfo> streamInfo;

    public int getMaxFrameRate() {
        return maxFrameRate;
    }

    public int getStreamCount() {
        return streamCount;
    }

    public List<StreamCapabilityInfo> getStreamInfo() {
        return streamInfo;
    }

    public void setMaxFrameRate(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    public void setStreamCount(int streamCount) {
        this.streamCount = streamCount;
    }

    public void setStreamInfo(List<StreamCapabilityInfo> streamInfo) {
        this.streamInfo = streamInfo;
    }
}

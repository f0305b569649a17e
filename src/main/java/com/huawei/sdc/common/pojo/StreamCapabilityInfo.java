/*
 * Describes one stream's capabilities: its int stream type, whether EPTZ is supported, and the
 * encoding modes it offers as EncodeModeCapability entries, each listing resolutions.
 * FullFrameRate holds these in its streamInfo list.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: 码流能力信息
 */
public class StreamCapabilityInfo {
    // 支持的编码模式
    private List<EncodeModeCapability> encodeMode;

    // 码流类型
    private int streamType;

    // 是否支持EPTZ
    private boolean supportEptz;

    public List<EncodeModeCapability> getEncodeMode() {
        return encodeMode;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * The is prefix on a boolean getter makes bean introspection see the property as supportEptz.
     */
    public boolean isSupportEptz() {
        return supportEptz;
    }

    public void setEncodeMode(List<EncodeModeCapability> encodeMode) {
        this.encodeMode = encodeMode;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setSupportEptz(boolean supportEptz) {
        this.supportEptz = supportEptz;
    }
}

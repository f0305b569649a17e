/*
 * Top-level video capability of one channel: a channel number, a list of full-frame-rate modes,
 * the mirror-mode capability, OSD capability, and whether corridor mode is supported. Each
 * full-frame-rate mode nests per-stream capabilities, then encoding modes, then resolutions with
 * their bit-rate and frame-rate options.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: 视频能力集信息
 */
public class VideoCapability {
    // 视频通道号
    private int channelNo;

    /**
     * Full-frame-rate modes held by reference; null until set.
     */
    private List<FullFrameRate> fullFrameRate;

    private MirrorModeCapability mirrorMode;

    // OSD能力集
    private OSDInfo OSDInfo;

    // 是否支持走廊模式
    private boolean isSupportCorridorMode;

    public int getChannelNo() {
        return channelNo;
    }

    public List<FullFrameRate> getFullFrameRate() {
        return fullFrameRate;
    }

    public MirrorModeCapability getMirrorMode() {
        return mirrorMode;
    }

    /**
     * The field shares its name with the type OSDInfo, so in an expression inside this class the
     * bare name refers to the field.
     */
    public OSDInfo getOSDInfo() {
        return OSDInfo;
    }

    /**
     * Because the field itself starts with is, the bean property seen through
     * isSupportCorridorMode and setSupportCorridorMode is supportCorridorMode, not the field name.
     */
    public boolean isSupportCorridorMode() {
        return isSupportCorridorMode;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setFullFrameRate(List<FullFrameRate> fullFrameRate) {
        this.fullFrameRate = fullFrameRate;
    }

    public void setMirrorMode(MirrorModeCapability mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public void setOSDInfo(OSDInfo OSDInfo) {
        this.OSDInfo = OSDInfo;
    }

    public void setSupportCorridorMode(boolean isSupportCorridorMode) {
        this.isSupportCorridorMode = isSupportCorridorMode;
    }
}

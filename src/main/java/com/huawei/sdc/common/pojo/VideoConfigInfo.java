/*
 * Holds one video configuration as plain mutable fields: rate-control flags and their rates, frame
 * rates, mirror mode, corridor mode, a per-stream list with its count, and watermark settings.
 * Each getter returns its field and each setter overwrites it, with no checks and no links between
 * fields, so keeping a flag and its value consistent is left to the caller.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

public class VideoConfigInfo {
    /** 码率控制模式，：固定码率，ABR： 平均码率 */
    private boolean variableBitRateOpen;
    /** 帧率控制模式 :false:固定帧率，true:变帧率 */
    private boolean variableFrameRateOpen;

    /**
     * Kept apart from variableBitRateOpen; nothing here reads that flag, so this value is stored
     * and returned whatever the flag says.
     */
    private int variableBitRate;

    /** 帧率、图像处理速度相关。 */
    private int fullFrameRate;
    /**
     * Set independently of fullFrameRate and variableFrameRateOpen; no ordering or range between
     * the rates is enforced.
     */
    private int variableFrameRate;

    /** 镜像方式, 0：无镜像功能 ， 1：水平镜像 ， 2：垂直镜像 ， 3：中心镜像 */
    private int mirrorMode;
    /** 走廊模式开启状态, true:支持走廊模式, false:不支持走廊模式 */
    private boolean corridorModeOpen;
    /** 视频流个数。 */
    private int streamNum;
    /** 视频流设置，码率，分辨率等参数。 */
    private List<StreamInfo> streamInfo;
    /** 是否开启水印，true:开启，false:关闭 */
    private boolean waterMarkOpen;
    /** 水印类型， 0:基础水印，即只有时间，环境质量和经纬度信息。 1: 标准类型，即只有基础水印基础上，有麦克风信息和公司logo信息。 此字段在waterMarkOpen为false时，无意义。 */
    private int waterMarkType;

    public int getFullFrameRate() {
        return fullFrameRate;
    }

    public int getMirrorMode() {
        return mirrorMode;
    }

    public List<StreamInfo> getStreamInfo() {
        return streamInfo;
    }

    public int getStreamNum() {
        return streamNum;
    }

    public int getVariableBitRate() {
        return variableBitRate;
    }

    public int getVariableFrameRate() {
        return variableFrameRate;
    }

    public int getWaterMarkType() {
        return waterMarkType;
    }

    public boolean isCorridorModeOpen() {
        return corridorModeOpen;
    }

    public boolean isVariableBitRateOpen() {
        return variableBitRateOpen;
    }

    public boolean isVariableFrameRateOpen() {
        return variableFrameRateOpen;
    }

    public boolean isWaterMarkOpen() {
        return waterMarkOpen;
    }

    public void setCorridorModeOpen(boolean corridorModeOpen) {
        this.corridorModeOpen = corridorModeOpen;
    }

    public void setFullFrameRate(int fullFrameRate) {
        this.fullFrameRate = fullFrameRate;
    }

    public void setMirrorMode(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the one
     * getStreamInfo returns, are seen here too.
     */
    public void setStreamInfo(List<StreamInfo> streamInfo) {
        this.streamInfo = streamInfo;
    }

    /**
     * Not derived from streamInfo; setting one does not update the other, so the count and the
     * list size can differ.
     */
    public void setStreamNum(int streamNum) {
        this.streamNum = streamNum;
    }

    public void setVariableBitRate(int variableBitRate) {
        this.variableBitRate = variableBitRate;
    }

    public void setVariableBitRateOpen(boolean variableBitRateOpen) {
        this.variableBitRateOpen = variableBitRateOpen;
    }

    public void setVariableFrameRate(int variableFrameRate) {
        this.variableFrameRate = variableFrameRate;
    }

    public void setVariableFrameRateOpen(boolean variableFrameRateOpen) {
        this.variableFrameRateOpen = variableFrameRateOpen;
    }

    public void setWaterMarkOpen(boolean waterMarkOpen) {
        this.waterMarkOpen = waterMarkOpen;
    }

    public void setWaterMarkType(int waterMarkType) {
        this.waterMarkType = waterMarkType;
    }
}

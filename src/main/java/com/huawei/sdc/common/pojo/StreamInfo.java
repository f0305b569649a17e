/*
 * Holds the encoding settings of one stream: type, resolution, frame rate, bit rate with its mode
 * and type, I-frame interval, profile, picture and JPEG quality, crop area, and switches for
 * smoothing, super, intelligent, layered and slice encoding. Boolean switches have is getters and
 * ints have get getters. Several values go in pairs: smoothEnable with smoothLevel,
 * superEncodingEnable with superEncodingLevel, intelligenceEncodingOpen with
 * intelligenceEncodingLevel, and cropEnable with cropRect. Each field is stored as given, and
 * nothing requires a level or rectangle to be set only when its switch is on.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description:编码属性信息
 */
public class StreamInfo {
    // 是否使用绝对时间戳
    private boolean absoluteTimestamp;

    // 码率
    private int bitRate;

    // 码率控制模式
    private int bitRateMode;

    // 码率类型
    private int bitRatetype;

    // 是否启用裁剪
    private boolean cropEnable;

    // 裁剪区域信息
    private CropRect cropRect;

    // 编码类型
    private int encodeType;

    // 码流帧率
    private int frameRate;

    // I帧间隔
    private int iFrameInterval;

    // 智能编码等级
    private int intelligenceEncodingLevel;

    // 是否开启智能编码
    private boolean intelligenceEncodingOpen;

    // JPEG图片质量
    private int jpegQuality;

    // 是否开启分层编码
    private boolean layeredEncodingOpen;

    // 图片画质
    private int picQuality;

    // 编码档次
    private int profile;

    // 编码分辨率
    private String resolution;

    // 是否开启切片编码
    private boolean sliceEncodingOpen;

    // 码流是否打开平滑
    private boolean smoothEnable;

    // 码流平滑等级
    private int smoothLevel;

    // 码流类型
    private int streamType;

    // 码流是否打开超级编码
    private boolean superEncodingEnable;

    // 码流超级编码等级
    private int superEncodingLevel;

    public int getBitRate() {
        return bitRate;
    }

    public int getBitRateMode() {
        return bitRateMode;
    }

    /**
     * Accessor spelled with a lowercase t to match the field bitRatetype; renaming either changes
     * the property name that accessor-based serializers use.
     */
    public int getBitRatetype() {
        return bitRatetype;
    }

    /**
     * Returns the crop rectangle reference, which may be null; it is kept even when cropEnable is
     * false.
     */
    public CropRect getCropRect() {
        return cropRect;
    }

    public int getEncodeType() {
        return encodeType;
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Under java.beans rules the property derived from getIFrameInterval is named IFrameInterval,
     * because its first two letters are capitals, so it differs from the field name
     * iFrameInterval.
     */
    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public int getIntelligenceEncodingLevel() {
        return intelligenceEncodingLevel;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public int getPicQuality() {
        return picQuality;
    }

    public int getProfile() {
        return profile;
    }

    /**
     * Resolution is kept as a string, as ResolutionCapability.type is, not as width and height
     * numbers.
     */
    public String getResolution() {
        return resolution;
    }

    /**
     * Returned regardless of smoothEnable; nothing here ties the level to its switch.
     */
    public int getSmoothLevel() {
        return smoothLevel;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Likewise returned whether or not superEncodingEnable is true.
     */
    public int getSuperEncodingLevel() {
        return superEncodingLevel;
    }

    /**
     * Primitive boolean, so it reads false until set.
     */
    public boolean isAbsoluteTimestamp() {
        return absoluteTimestamp;
    }

    public boolean isCropEnable() {
        return cropEnable;
    }

    public boolean isIntelligenceEncodingOpen() {
        return intelligenceEncodingOpen;
    }

    public boolean isLayeredEncodingOpen() {
        return layeredEncodingOpen;
    }

    public boolean isSliceEncodingOpen() {
        return sliceEncodingOpen;
    }

    public boolean isSmoothEnable() {
        return smoothEnable;
    }

    public boolean isSuperEncodingEnable() {
        return superEncodingEnable;
    }

    public void setAbsoluteTimestamp(boolean absoluteTimestamp) {
        this.absoluteTimestamp = absoluteTimestamp;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setBitRateMode(int bitRateMode) {
        this.bitRateMode = bitRateMode;
    }

    public void setBitRatetype(int bitRatetype) {
        this.bitRatetype = bitRatetype;
    }

    public void setCropEnable(boolean cropEnable) {
        this.cropEnable = cropEnable;
    }

    /**
     * Stores the reference as given; the caller's CropRect object becomes this stream's crop area.
     */
    public void setCropRect(CropRect cropRect) {
        this.cropRect = cropRect;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public void setIntelligenceEncodingLevel(int intelligenceEncodingLevel) {
        this.intelligenceEncodingLevel = intelligenceEncodingLevel;
    }

    public void setIntelligenceEncodingOpen(boolean intelligenceEncodingOpen) {
        this.intelligenceEncodingOpen = intelligenceEncodingOpen;
    }

    public void setJpegQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }

    public void setLayeredEncodingOpen(boolean layeredEncodingOpen) {
        this.layeredEncodingOpen = layeredEncodingOpen;
    }

    public void setPicQuality(int picQuality) {
        this.picQuality = picQuality;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSliceEncodingOpen(boolean sliceEncodingOpen) {
        this.sliceEncodingOpen = sliceEncodingOpen;
    }

    public void setSmoothEnable(boolean smoothEnable) {
        this.smoothEnable = smoothEnable;
    }

    public void setSmoothLevel(int smoothLevel) {
        this.smoothLevel = smoothLevel;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setSuperEncodingEnable(boolean superEncodingEnable) {
        this.superEncodingEnable = superEncodingEnable;
    }

    public void setSuperEncodingLevel(int superEncodingLevel) {
        this.superEncodingLevel = superEncodingLevel;
    }
}

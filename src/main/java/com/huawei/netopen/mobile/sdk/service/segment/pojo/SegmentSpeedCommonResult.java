/*
 * Holds one report of download and upload measurements, as read by fastjson: bytes, speed, status
 * and error code for each direction, plus a report time. Each setter is annotated with the
 * capitalized key it binds, such as DownLoadSpeed, while the getters carry no annotation.
 * SegmentSpeedProcessResult's nested info class extends this type to add a serial number to every
 * reading.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import com.alibaba.fastjson.annotation.JSONField;

public class SegmentSpeedCommonResult {

    /**
     * Byte counts and speeds stay as the raw strings from the JSON, and no parsing or unit
     * conversion happens here.
     */
    private String downloadBytes;

    private String downloadErrorCode;

    private String downloadSpeed;

    /**
     * fastjson must turn the incoming DownLoadStatus value into the DownLoadStatus type before it
     * calls the setter, so a value it cannot convert fails binding for this field.
     */
    private DownLoadStatus downloadStatus;


    private String reportTime;


    private String uploadBytes;

    private String uploadErrorCode;

    private String uploadSpeed;

    private UpLoadStatus uploadStatus;

    public String getDownloadBytes() {
        return downloadBytes;
    }

    public String getDownloadErrorCode() {
        return downloadErrorCode;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public DownLoadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getUploadBytes() {
        return uploadBytes;
    }

    public String getUploadErrorCode() {
        return uploadErrorCode;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public UpLoadStatus getUploadStatus() {
        return uploadStatus;
    }

    /**
     * The JSON spells DownLoad and UpLoad with a capital L. The annotation name, not the Java
     * name, decides which key fills the field, so changing that spelling stops this value from
     * being read.
     */
    @JSONField(name = "DownLoadBytes")
    public void setDownloadBytes(String downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    @JSONField(name = "DownLoadErrorCode")
    public void setDownloadErrorCode(String downloadErrorCode) {
        this.downloadErrorCode = downloadErrorCode;
    }

    @JSONField(name = "DownLoadSpeed")
    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    @JSONField(name = "DownLoadStatus")
    public void setDownloadStatus(DownLoadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @JSONField(name = "ReportTime")
    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    @JSONField(name = "UpLoadBytes")
    public void setUploadBytes(String uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    @JSONField(name = "UpLoadErrorCode")
    public void setUploadErrorCode(String uploadErrorCode) {
        this.uploadErrorCode = uploadErrorCode;
    }

    @JSONField(name = "UpLoadSpeed")
    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    @JSONField(name = "UpLoadStatus")
    public void setUploadStatus(UpLoadStatus upLoadStatus) {
        this.uploadStatus = upLoadStatus;
    }
}

/*
 * Holds one speed-test sub-record: source and target devices, average and peak speeds,
 * per-direction URLs, results and error codes, and switch, tool and protocol settings, added to
 * the latency and traffic values inherited from SegmentTestSpeedSubRecordLatency. Callers fill and
 * read it through plain accessors, and only the Date is copied on the way in and out. The object
 * crosses component boundaries as a Parcelable. writeToParcel writes the superclass fields first
 * and then this class's fields in a fixed order. CREATOR rebuilds the object through the Parcel
 * constructor, which must read back in exactly that order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The parcel layout is the parent's fields followed by this class's fields, so any added field
 * must go in the same position on both the write and read sides.
 */
public class SegmentTestSpeedSubRecordInfo extends SegmentTestSpeedSubRecordLatency implements Parcelable {
    private String subRecordId;

    private String sourceDevice;

    private String targetDevice;

    private String downloadAverageSpeed;

    private String uploadAverageSpeed;

    private String downloadPeakSpeed;

    private String uploadPeakSpeed;

    private String uploadSpeedTestUrl;

    private String downloadSpeedTestUrl;

    private String uploadSpeedTestResult;

    private String uploadSpeedTestErrCode;

    private String downloadSpeedTestResult;

    private String downloadSpeedTestErrCode;

    private UploadSpeedTestSwitch uploadSpeedTestSwitch;

    private DownloadSpeedTestSwitch downloadSpeedTestSwitch;

    private UploadSpeedTestTool uploadSpeedTestTool;

    private DownloadSpeedTestTool downloadSpeedTestTool;

    private UploadSpeedTestProtocal uploadSpeedTestProtocol;

    private DownloadSpeedTestProtocal downloadSpeedTestProtocol;

    /**
     * Holds one of the SegmentTestSpeedSubRecordRange constants naming the endpoint pair of the
     * measured segment, or null when unset.
     */
    private SegmentTestSpeedSubRecordRange range;

    /**
     * Held as a mutable Date, so both accessors copy it to keep callers from changing the stored
     * instant through a shared reference.
     */
    private Date time;

    /**
     * Leaves every field, including the inherited ones, null until the setters are called.
     */
    public SegmentTestSpeedSubRecordInfo() {
    }

    /**
     * Rebuilds an instance from data written by writeToParcel; super(in) has to run first because
     * the parent's fields come first in the stream.
     */
    protected SegmentTestSpeedSubRecordInfo(Parcel in) {
        super(in);
        // The strings are read in the same order writeToParcel writes them: id, the two devices,
        // the four speeds, the two URLs, then the upload result and error code before the download
        // pair.
        subRecordId = in.readString();
        sourceDevice = in.readString();
        targetDevice = in.readString();
        downloadAverageSpeed = in.readString();
        uploadAverageSpeed = in.readString();
        downloadPeakSpeed = in.readString();
        uploadPeakSpeed = in.readString();
        uploadSpeedTestUrl = in.readString();
        downloadSpeedTestUrl = in.readString();
        uploadSpeedTestResult = in.readString();
        uploadSpeedTestErrCode = in.readString();
        downloadSpeedTestResult = in.readString();
        downloadSpeedTestErrCode = in.readString();
        // readValue returns the object or null that writeValue recorded, and uses the given class
        // loader to resolve the type; if the order drifts from writeToParcel, values land in the
        // wrong fields or the cast throws ClassCastException.
        uploadSpeedTestSwitch = (UploadSpeedTestSwitch) in.readValue(UploadSpeedTestSwitch.class.getClassLoader());
        downloadSpeedTestSwitch = (DownloadSpeedTestSwitch) in.readValue(DownloadSpeedTestSwitch.class.getClassLoader());
        uploadSpeedTestTool = (UploadSpeedTestTool) in.readValue(UploadSpeedTestTool.class.getClassLoader());
        downloadSpeedTestTool = (DownloadSpeedTestTool) in.readValue(DownloadSpeedTestTool.class.getClassLoader());
        uploadSpeedTestProtocol = (UploadSpeedTestProtocal) in.readValue(UploadSpeedTestProtocal.class.getClassLoader());
        downloadSpeedTestProtocol = (DownloadSpeedTestProtocal) in.readValue(DownloadSpeedTestProtocal.class.getClassLoader());
        range = (SegmentTestSpeedSubRecordRange) in.readValue(SegmentTestSpeedSubRecordRange.class.getClassLoader());
    }

    public String getDownloadAverageSpeed() {
        return downloadAverageSpeed;
    }

    public String getDownloadPeakSpeed() {
        return downloadPeakSpeed;
    }

    public String getDownloadSpeedTestErrCode() {
        return downloadSpeedTestErrCode;
    }

    public DownloadSpeedTestProtocal getDownloadSpeedTestProtocol() {
        return downloadSpeedTestProtocol;
    }

    public String getDownloadSpeedTestResult() {
        return downloadSpeedTestResult;
    }

    public DownloadSpeedTestSwitch getDownloadSpeedTestSwitch() {
        return downloadSpeedTestSwitch;
    }

    public DownloadSpeedTestTool getDownloadSpeedTestTool() {
        return downloadSpeedTestTool;
    }

    public String getDownloadSpeedTestUrl() {
        return downloadSpeedTestUrl;
    }

    public SegmentTestSpeedSubRecordRange getRange() {
        return range;
    }

    public String getSourceDevice() {
        return sourceDevice;
    }

    public String getSubRecordId() {
        return subRecordId;
    }

    public String getTargetDevice() {
        return targetDevice;
    }

    /**
     * Returns a fresh copy, so changes to the result do not reach this record; returns null while
     * no time has been set.
     */
    public Date getTime() {
        if (this.time != null) {
            return (Date) this.time.clone();
        }

        return null;
    }

    public String getUploadAverageSpeed() {
        return uploadAverageSpeed;
    }

    public String getUploadPeakSpeed() {
        return uploadPeakSpeed;
    }

    public String getUploadSpeedTestErrCode() {
        return uploadSpeedTestErrCode;
    }

    public UploadSpeedTestProtocal getUploadSpeedTestProtocol() {
        return uploadSpeedTestProtocol;
    }

    public String getUploadSpeedTestResult() {
        return uploadSpeedTestResult;
    }

    public UploadSpeedTestSwitch getUploadSpeedTestSwitch() {
        return uploadSpeedTestSwitch;
    }

    public UploadSpeedTestTool getUploadSpeedTestTool() {
        return uploadSpeedTestTool;
    }

    public String getUploadSpeedTestUrl() {
        return uploadSpeedTestUrl;
    }

    public void setDownloadAverageSpeed(String downloadAverageSpeed) {
        this.downloadAverageSpeed = downloadAverageSpeed;
    }

    public void setDownloadPeakSpeed(String downloadPeakSpeed) {
        this.downloadPeakSpeed = downloadPeakSpeed;
    }

    public void setDownloadSpeedTestErrCode(String downloadSpeedTestErrCode) {
        this.downloadSpeedTestErrCode = downloadSpeedTestErrCode;
    }

    public void setDownloadSpeedTestProtocol(DownloadSpeedTestProtocal downloadSpeedTestProtocol) {
        this.downloadSpeedTestProtocol = downloadSpeedTestProtocol;
    }

    public void setDownloadSpeedTestResult(String downloadSpeedTestResult) {
        this.downloadSpeedTestResult = downloadSpeedTestResult;
    }

    public void setDownloadSpeedTestSwitch(DownloadSpeedTestSwitch downloadSpeedTestSwitch) {
        this.downloadSpeedTestSwitch = downloadSpeedTestSwitch;
    }

    public void setDownloadSpeedTestTool(DownloadSpeedTestTool downloadSpeedTestTool) {
        this.downloadSpeedTestTool = downloadSpeedTestTool;
    }

    public void setDownloadSpeedTestUrl(String downloadSpeedTestUrl) {
        this.downloadSpeedTestUrl = downloadSpeedTestUrl;
    }

    public void setRange(SegmentTestSpeedSubRecordRange range) {
        this.range = range;
    }

    public void setSourceDevice(String sourceDevice) {
        this.sourceDevice = sourceDevice;
    }

    public void setSubRecordId(String subRecordId) {
        this.subRecordId = subRecordId;
    }

    public void setTargetDevice(String targetDevice) {
        this.targetDevice = targetDevice;
    }

    /**
     * Stores a copy, so later changes to the caller's Date do not leak in; a null argument throws
     * NullPointerException from clone(), so the time cannot be reset to null this way.
     */
    public void setTime(Date time) {
        this.time = (Date) time.clone();
    }

    public void setUploadAverageSpeed(String uploadAverageSpeed) {
        this.uploadAverageSpeed = uploadAverageSpeed;
    }

    public void setUploadPeakSpeed(String uploadPeakSpeed) {
        this.uploadPeakSpeed = uploadPeakSpeed;
    }

    public void setUploadSpeedTestErrCode(String uploadSpeedTestErrCode) {
        this.uploadSpeedTestErrCode = uploadSpeedTestErrCode;
    }

    public void setUploadSpeedTestProtocol(UploadSpeedTestProtocal uploadSpeedTestProtocol) {
        this.uploadSpeedTestProtocol = uploadSpeedTestProtocol;
    }

    public void setUploadSpeedTestResult(String uploadSpeedTestResult) {
        this.uploadSpeedTestResult = uploadSpeedTestResult;
    }

    public void setUploadSpeedTestSwitch(UploadSpeedTestSwitch uploadSpeedTestSwitch) {
        this.uploadSpeedTestSwitch = uploadSpeedTestSwitch;
    }

    public void setUploadSpeedTestTool(UploadSpeedTestTool uploadSpeedTestTool) {
        this.uploadSpeedTestTool = uploadSpeedTestTool;
    }

    public void setUploadSpeedTestUrl(String uploadSpeedTestUrl) {
        this.uploadSpeedTestUrl = uploadSpeedTestUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent goes first because the Parcel constructor calls super(in) before it reads
        // these fields; the two sides must keep the same sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(subRecordId);
        dest.writeString(sourceDevice);
        dest.writeString(targetDevice);
        dest.writeString(downloadAverageSpeed);
        dest.writeString(uploadAverageSpeed);
        dest.writeString(downloadPeakSpeed);
        dest.writeString(uploadPeakSpeed);
        dest.writeString(uploadSpeedTestUrl);
        dest.writeString(downloadSpeedTestUrl);
        dest.writeString(uploadSpeedTestResult);
        dest.writeString(uploadSpeedTestErrCode);
        dest.writeString(downloadSpeedTestResult);
        dest.writeString(downloadSpeedTestErrCode);
        // writeValue writes a type tag before each value, including null, and readValue uses that
        // tag in the constructor to rebuild the same kind of object or null.
        dest.writeValue(uploadSpeedTestSwitch);
        dest.writeValue(downloadSpeedTestSwitch);
        dest.writeValue(uploadSpeedTestTool);
        dest.writeValue(downloadSpeedTestTool);
        dest.writeValue(uploadSpeedTestProtocol);
        dest.writeValue(downloadSpeedTestProtocol);
        dest.writeValue(range);
    }
    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to unparcel the type; createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<SegmentTestSpeedSubRecordInfo> CREATOR = new Creator<SegmentTestSpeedSubRecordInfo>() {
        @Override
        public SegmentTestSpeedSubRecordInfo createFromParcel(Parcel source) {
            return new SegmentTestSpeedSubRecordInfo(source);
        }

        @Override
        public SegmentTestSpeedSubRecordInfo[] newArray(int size) {
            return new SegmentTestSpeedSubRecordInfo[size];
        }
    };
}

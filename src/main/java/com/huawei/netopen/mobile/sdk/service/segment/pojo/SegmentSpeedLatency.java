/*
 * Holds a latency test result for the download and upload directions, plus a list of per-device
 * additional info. Each direction has a switch, tool, protocol, status, error code and measured
 * latency. fastjson fills it through the annotated setters, which bind keys such as
 * DownLoadLatency and UpLoadLatencyTool. As a Parcelable it can travel in Android Intents or
 * Bundles, and writeToParcel and the parcel constructor must handle the thirteen fields in the
 * same order: the download block, then the upload block, then the list.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class SegmentSpeedLatency implements Parcelable {

    /**
     * The list is parcelled by value with each element's class name. Elements that are subclasses
     * with their own CREATOR, such as the AP and Gateway types, are therefore rebuilt as those
     * types when read.
     */
    private List<SegmentTestAdditionalInfo> additionalInfoList;

    /**
     * The switch, tool, protocol and status fields of both directions go through writeValue and
     * readValue, which tag each value with its type and carry null across as well.
     */
    private DownloadLatencySwitch downloadLatencySwitch;

    private DownloadLatencyTool downloadLatencyTool;

    private DownloadLatencyProtocal downloadLatencyProtocol;

    private DownLoadLatencyStatus downloadLatencyStatus;

    private String downloadLatencyErrorCode;

    private String downloadLatency;


    private UploadLatencySwitch uploadLatencySwitch;

    private UploadLatencyTool uploadLatencyTool;

    private UploadLatencyProtocal uploadLatencyProtocol;

    private UpLoadLatencyStatus uploadLatencyStatus;

    private String uploadLatencyErrorCode;

    private String uploadLatency;


    /**
     * This constructor is declared explicitly because the parcel constructor would otherwise
     * remove the implicit no-argument one. fastjson and callers need it to create an empty
     * instance before the setters run.
     */
    public SegmentSpeedLatency() {
    }

    public List<SegmentTestAdditionalInfo> getAdditionalInfoList() {
        return additionalInfoList;
    }

    public String getDownloadLatency() {
        return downloadLatency;
    }

    public String getDownloadLatencyErrorCode() {
        return downloadLatencyErrorCode;
    }

    public DownloadLatencyProtocal getDownloadLatencyProtocol() {
        return downloadLatencyProtocol;
    }

    public DownLoadLatencyStatus getDownloadLatencyStatus() {
        return downloadLatencyStatus;
    }

    public DownloadLatencySwitch getDownloadLatencySwitch() {
        return downloadLatencySwitch;
    }

    public DownloadLatencyTool getDownloadLatencyTool() {
        return downloadLatencyTool;
    }

    public String getUploadLatency() {
        return uploadLatency;
    }

    public String getUploadLatencyErrorCode() {
        return uploadLatencyErrorCode;
    }

    public UploadLatencyProtocal getUploadLatencyProtocol() {
        return uploadLatencyProtocol;
    }

    public UpLoadLatencyStatus getUploadLatencyStatus() {
        return uploadLatencyStatus;
    }

    public UploadLatencySwitch getUploadLatencySwitch() {
        return uploadLatencySwitch;
    }

    public UploadLatencyTool getUploadLatencyTool() {
        return uploadLatencyTool;
    }

    /**
     * Unlike every other setter here, this one has no JSONField name, so no capitalized key is
     * mapped to it explicitly.
     */
    public void setAdditionalInfoList(List<SegmentTestAdditionalInfo> additionalInfoList) {
        this.additionalInfoList = additionalInfoList;
    }

    /**
     * The key uses DownLoad with a capital L. The annotation name, not the method name, decides
     * which JSON key fills this field.
     */
    @JSONField(name = "DownLoadLatency")
    public void setDownloadLatency(String downloadLatency) {
        this.downloadLatency = downloadLatency;
    }

    @JSONField(name = "DownLoadLatencyErrorCode")
    public void setDownloadLatencyErrorCode(String downloadLatencyErrorCode) {
        this.downloadLatencyErrorCode = downloadLatencyErrorCode;
    }

    @JSONField(name = "DownLoadLatencyProtocol")
    public void setDownloadLatencyProtocol(DownloadLatencyProtocal downloadLatencyProtocol) {
        this.downloadLatencyProtocol = downloadLatencyProtocol;
    }

    @JSONField(name = "DownLoadLatencyStatus")
    public void setDownloadLatencyStatus(DownLoadLatencyStatus downloadLatencyStatus) {
        this.downloadLatencyStatus = downloadLatencyStatus;
    }

    @JSONField(name = "DownLoadLatencySwitch")
    public void setDownloadLatencySwitch(DownloadLatencySwitch downloadLatencySwitch) {
        this.downloadLatencySwitch = downloadLatencySwitch;
    }

    @JSONField(name = "DownLoadLatencyTool")
    public void setDownloadLatencyTool(DownloadLatencyTool downloadLatencyTool) {
        this.downloadLatencyTool = downloadLatencyTool;
    }

    @JSONField(name = "UpLoadLatency")
    public void setUploadLatency(String uploadLatency) {
        this.uploadLatency = uploadLatency;
    }

    @JSONField(name = "UpLoadLatencyErrorCode")
    public void setUploadLatencyErrorCode(String uploadLatencyErrorCode) {
        this.uploadLatencyErrorCode = uploadLatencyErrorCode;
    }

    @JSONField(name = "UpLoadLatencyProtocol")
    public void setUploadLatencyProtocol(UploadLatencyProtocal uploadLatencyProtocol) {
        this.uploadLatencyProtocol = uploadLatencyProtocol;
    }

    @JSONField(name = "UpLoadLatencyStatus")
    public void setUploadLatencyStatus(UpLoadLatencyStatus uploadLatencyStatus) {
        this.uploadLatencyStatus = uploadLatencyStatus;
    }

    @JSONField(name = "UpLoadLatencySwitch")
    public void setUploadLatencySwitch(UploadLatencySwitch uploadLatencySwitch) {
        this.uploadLatencySwitch = uploadLatencySwitch;
    }

    @JSONField(name = "UpLoadLatencyTool")
    public void setUploadLatencyTool(UploadLatencyTool uploadLatencyTool) {
        this.uploadLatencyTool = uploadLatencyTool;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, and each step pairs with the read at the same
        // position in the parcel constructor. Adding, removing or reordering a field needs the
        // same change on both sides, or every later field is read from the wrong position.
        dest.writeValue(this.downloadLatencySwitch);
        dest.writeValue(this.downloadLatencyTool);
        dest.writeValue(this.downloadLatencyProtocol);
        dest.writeValue(this.downloadLatencyStatus);
        // writeString and readString keep a null string as null.
        dest.writeString(this.downloadLatencyErrorCode);
        dest.writeString(this.downloadLatency);
        dest.writeValue(this.uploadLatencySwitch);
        dest.writeValue(this.uploadLatencyTool);
        dest.writeValue(this.uploadLatencyProtocol);
        dest.writeValue(this.uploadLatencyStatus);
        dest.writeString(this.uploadLatencyErrorCode);
        dest.writeString(this.uploadLatency);
        // writeList writes the size and then each element by value. A null list is written as a
        // marker and comes back as null from readArrayList.
        dest.writeList(this.additionalInfoList);
    }

    protected SegmentSpeedLatency(Parcel in) {
        // Each readValue is given the class loader of the expected type so the value's class can
        // be resolved when unparcelling. If a value of another type lands at this position, the
        // cast throws ClassCastException.
        this.downloadLatencySwitch = (DownloadLatencySwitch) in.readValue(DownloadLatencySwitch.class.getClassLoader());
        this.downloadLatencyTool = (DownloadLatencyTool) in.readValue(DownloadLatencyTool.class.getClassLoader());
        this.downloadLatencyProtocol = (DownloadLatencyProtocal) in.readValue(DownloadLatencyProtocal.class.getClassLoader());
        this.downloadLatencyStatus = (DownLoadLatencyStatus) in.readValue(DownLoadLatencyStatus.class.getClassLoader());
        this.downloadLatencyErrorCode = in.readString();
        this.downloadLatency = in.readString();
        this.uploadLatencySwitch = (UploadLatencySwitch) in.readValue(UploadLatencySwitch.class.getClassLoader());
        this.uploadLatencyTool = (UploadLatencyTool) in.readValue(UploadLatencyTool.class.getClassLoader());
        this.uploadLatencyProtocol = (UploadLatencyProtocal) in.readValue(UploadLatencyProtocal.class.getClassLoader());
        this.uploadLatencyStatus = (UpLoadLatencyStatus) in.readValue(UpLoadLatencyStatus.class.getClassLoader());
        this.uploadLatencyErrorCode = in.readString();
        this.uploadLatency = in.readString();
        // readArrayList returns a raw ArrayList. SegmentTestAdditionalInfo's class loader is used
        // to find the class recorded for each element, including its subclasses in this package.
        this.additionalInfoList = in.readArrayList(SegmentTestAdditionalInfo.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR by name when unparcelling. createFromParcel
     * delegates to the parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SegmentSpeedLatency> CREATOR = new Parcelable.Creator<SegmentSpeedLatency>() {
        @Override
        public SegmentSpeedLatency createFromParcel(Parcel source) {
            return new SegmentSpeedLatency(source);
        }

        @Override
        public SegmentSpeedLatency[] newArray(int size) {
            return new SegmentSpeedLatency[size];
        }
    };
}

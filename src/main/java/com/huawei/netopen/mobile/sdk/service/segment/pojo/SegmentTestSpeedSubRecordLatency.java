/*
 * Holds the latency side of a speed-test sub-record: per-direction loss counts, average latencies,
 * results and error codes, and switch, protocol and tool settings, plus an additional-info string,
 * a duration, and byte and packet counters. Setters store values exactly as given, with no parsing
 * or checks. The class is Parcelable on its own and also as the base of
 * SegmentTestSpeedSubRecordInfo. That subclass calls into this class first when writing and
 * reading, so the sequence written here forms the start of every subclass parcel.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Non-final so SegmentTestSpeedSubRecordInfo can extend it; its CREATOR builds only this class, so
 * a subclass needs its own CREATOR to come back as the subclass.
 */
public class SegmentTestSpeedSubRecordLatency implements Parcelable {
    private String downloadLossPackets;

    private String uploadLossPackets;

    private String downloadAverageLatency;

    private String uploadAverageLatency;

    private String uploadLatencyResult;

    private String uploadLatencyErrCode;

    private String downloadLatencyResult;

    private String downloadLatencyErrCode;

    /**
     * Held as one String, not a collection; this class never splits or parses it.
     */
    private String additionalInfoList;

    private UploadLatencySwitch uploadLatencySwitch;

    private DownloadLatencySwitch downloadLatencySwitch;

    private UploadLatencyProtocal uploadLatencyProtocol;

    private DownloadLatencyProtocal downloadLatencyProtocol;

    private DownloadLatencyTool downloadLatencyTool;

    private UploadLatencyTool uploadLatencyTool;

    private String duration;

    private String downloadBytes;

    private String uploadBytes;

    private String downloadPackets;

    private String uploadPackets;

    /**
     * Leaves every field null; callers populate it through the setters.
     */
    public SegmentTestSpeedSubRecordLatency() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; CREATOR calls it directly,
     * and the subclass calls it through super(in) and then keeps reading from where this stops.
     */
    protected SegmentTestSpeedSubRecordLatency(Parcel in) {
        // Nine strings come first: the loss counts, the average latencies, the upload result and
        // error code before the download pair, then the additional info.
        downloadLossPackets = in.readString();
        uploadLossPackets = in.readString();
        downloadAverageLatency = in.readString();
        uploadAverageLatency = in.readString();
        uploadLatencyResult = in.readString();
        uploadLatencyErrCode = in.readString();
        downloadLatencyResult = in.readString();
        downloadLatencyErrCode = in.readString();
        additionalInfoList = in.readString();
        // Six values follow; the tool pair is read download then upload, unlike the switch and
        // protocol pairs, and writeToParcel uses the same order.
        uploadLatencySwitch = (UploadLatencySwitch) in.readValue(UploadLatencySwitch.class.getClassLoader());
        downloadLatencySwitch = (DownloadLatencySwitch) in.readValue(DownloadLatencySwitch.class.getClassLoader());
        uploadLatencyProtocol = (UploadLatencyProtocal) in.readValue(UploadLatencyProtocal.class.getClassLoader());
        downloadLatencyProtocol = (DownloadLatencyProtocal) in.readValue(DownloadLatencyProtocal.class.getClassLoader());
        downloadLatencyTool = (DownloadLatencyTool) in.readValue(DownloadLatencyTool.class.getClassLoader());
        uploadLatencyTool = (UploadLatencyTool) in.readValue(UploadLatencyTool.class.getClassLoader());
        // The last five strings are the duration, then bytes and packets, with download before
        // upload in each pair.
        duration = in.readString();
        downloadBytes = in.readString();
        uploadBytes = in.readString();
        downloadPackets = in.readString();
        uploadPackets = in.readString();
    }

    public String getAdditionalInfoList() {
        return additionalInfoList;
    }

    public String getDownloadAverageLatency() {
        return downloadAverageLatency;
    }

    public String getDownloadBytes() {
        return downloadBytes;
    }

    public String getDownloadLatencyErrCode() {
        return downloadLatencyErrCode;
    }

    public DownloadLatencyProtocal getDownloadLatencyProtocol() {
        return downloadLatencyProtocol;
    }

    public String getDownloadLatencyResult() {
        return downloadLatencyResult;
    }

    public DownloadLatencySwitch getDownloadLatencySwitch() {
        return downloadLatencySwitch;
    }

    public DownloadLatencyTool getDownloadLatencyTool() {
        return downloadLatencyTool;
    }

    public String getDownloadLossPackets() {
        return downloadLossPackets;
    }

    public String getDownloadPackets() {
        return downloadPackets;
    }

    public String getDuration() {
        return duration;
    }

    public String getUploadAverageLatency() {
        return uploadAverageLatency;
    }

    public String getUploadBytes() {
        return uploadBytes;
    }

    public String getUploadLatencyErrCode() {
        return uploadLatencyErrCode;
    }

    public UploadLatencyProtocal getUploadLatencyProtocol() {
        return uploadLatencyProtocol;
    }

    public String getUploadLatencyResult() {
        return uploadLatencyResult;
    }

    public UploadLatencySwitch getUploadLatencySwitch() {
        return uploadLatencySwitch;
    }

    public UploadLatencyTool getUploadLatencyTool() {
        return uploadLatencyTool;
    }

    public String getUploadLossPackets() {
        return uploadLossPackets;
    }

    public String getUploadPackets() {
        return uploadPackets;
    }

    public void setAdditionalInfoList(String additionalInfoList) {
        this.additionalInfoList = additionalInfoList;
    }

    public void setDownloadAverageLatency(String downloadAverageLatency) {
        this.downloadAverageLatency = downloadAverageLatency;
    }

    public void setDownloadBytes(String downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    public void setDownloadLatencyErrCode(String downloadLatencyErrCode) {
        this.downloadLatencyErrCode = downloadLatencyErrCode;
    }

    public void setDownloadLatencyProtocol(DownloadLatencyProtocal downloadLatencyProtocol) {
        this.downloadLatencyProtocol = downloadLatencyProtocol;
    }

    public void setDownloadLatencyResult(String downloadLatencyResult) {
        this.downloadLatencyResult = downloadLatencyResult;
    }

    public void setDownloadLatencySwitch(DownloadLatencySwitch downloadLatencySwitch) {
        this.downloadLatencySwitch = downloadLatencySwitch;
    }

    public void setDownloadLatencyTool(DownloadLatencyTool downloadLatencyTool) {
        this.downloadLatencyTool = downloadLatencyTool;
    }

    public void setDownloadLossPackets(String downloadLossPackets) {
        this.downloadLossPackets = downloadLossPackets;
    }

    public void setDownloadPackets(String downloadPackets) {
        this.downloadPackets = downloadPackets;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setUploadAverageLatency(String uploadAverageLatency) {
        this.uploadAverageLatency = uploadAverageLatency;
    }

    public void setUploadBytes(String uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public void setUploadLatencyErrCode(String uploadLatencyErrCode) {
        this.uploadLatencyErrCode = uploadLatencyErrCode;
    }

    public void setUploadLatencyProtocol(UploadLatencyProtocal uploadLatencyProtocol) {
        this.uploadLatencyProtocol = uploadLatencyProtocol;
    }

    public void setUploadLatencyResult(String uploadLatencyResult) {
        this.uploadLatencyResult = uploadLatencyResult;
    }

    public void setUploadLatencySwitch(UploadLatencySwitch uploadLatencySwitch) {
        this.uploadLatencySwitch = uploadLatencySwitch;
    }

    public void setUploadLatencyTool(UploadLatencyTool uploadLatencyTool) {
        this.uploadLatencyTool = uploadLatencyTool;
    }

    public void setUploadLossPackets(String uploadLossPackets) {
        this.uploadLossPackets = uploadLossPackets;
    }

    public void setUploadPackets(String uploadPackets) {
        this.uploadPackets = uploadPackets;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor field for field; swapping two adjacent
        // strings would move values into the wrong fields on read without any error, since
        // readString does no type check.
        dest.writeString(downloadLossPackets);
        dest.writeString(uploadLossPackets);
        dest.writeString(downloadAverageLatency);
        dest.writeString(uploadAverageLatency);
        dest.writeString(uploadLatencyResult);
        dest.writeString(uploadLatencyErrCode);
        dest.writeString(downloadLatencyResult);
        dest.writeString(downloadLatencyErrCode);
        dest.writeString(additionalInfoList);
        // writeValue tags each value with its type, and null is tagged too, so an unset setting
        // comes back as null.
        dest.writeValue(uploadLatencySwitch);
        dest.writeValue(downloadLatencySwitch);
        dest.writeValue(uploadLatencyProtocol);
        dest.writeValue(downloadLatencyProtocol);
        dest.writeValue(downloadLatencyTool);
        dest.writeValue(uploadLatencyTool);
        dest.writeString(duration);
        dest.writeString(downloadBytes);
        dest.writeString(uploadBytes);
        dest.writeString(downloadPackets);
        dest.writeString(uploadPackets);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Android uses this field to unparcel the type; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<SegmentTestSpeedSubRecordLatency> CREATOR = new Creator<SegmentTestSpeedSubRecordLatency>() {
        @Override
        public SegmentTestSpeedSubRecordLatency createFromParcel(Parcel source) {
            return new SegmentTestSpeedSubRecordLatency(source);
        }

        @Override
        public SegmentTestSpeedSubRecordLatency[] newArray(int size) {
            return new SegmentTestSpeedSubRecordLatency[size];
        }
    };
}

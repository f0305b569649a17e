/*
 * Holds the result of a segment speed test, filled from JSON by fastjson through the @JSONField
 * keys on the setters and on the two diagnostic-data fields, and passed between Android components
 * as a Parcelable. It adds its own download, upload, latency and summary fields to those inherited
 * from SegmentSpeedCommonResult, which it reaches only through the inherited getters and setters.
 * writeToParcel and the Parcel constructor share one fixed sequence that mixes own and inherited
 * values, so both must list the same values in the same order. CREATOR rebuilds instances through
 * that constructor.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

public class GetSegmentSpeedResult extends SegmentSpeedCommonResult implements Parcelable {
    private String index;

    private TestRange testRange;

    private DownLoadSwitch downloadSwitch;

    private DownLoadTool downloadTool;

    /**
     * The getter for this list is named getDownloadRemoteAddrs, with a trailing s, and returns
     * this same list object rather than a copy.
     */
    private List<DownLoadRemoteAddr> downloadRemoteAddr;

    /**
     * Packet counts, latencies, error codes and the summary figures below are kept as strings
     * exactly as received, and nothing here parses or checks them.
     */
    private String downloadPackets;

    private String downloadLossPackets;

    private UpLoadSwitch uploadSwitch;

    private UpLoadTool uploadTool;

    private List<UpLoadRemoteAddr> uploadRemoteAddr;

    private String uploadPackets;

    private String uploadLossPackets;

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
     * This list is parcelled with writeList and read back with readArrayList, so each element must
     * be a type that Parcel.writeValue accepts.
     */
    private List<SegmentTestAdditionalInfo> additionalInfoList;

    private String jitter;

    private String latency;

    private String packetLoss;

    @JSONField(name = "UpDiagData")
    @Getter
    @Setter
    private String upDiagData;

    @JSONField(name = "DownDiagData")
    @Getter
    @Setter
    private String downDiagData;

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

    public String getDownloadLossPackets() {
        return downloadLossPackets;
    }

    public String getDownloadPackets() {
        return downloadPackets;
    }

    public List<DownLoadRemoteAddr> getDownloadRemoteAddrs() {
        return downloadRemoteAddr;
    }

    public DownLoadSwitch getDownloadSwitch() {
        return downloadSwitch;
    }

    public DownLoadTool getDownloadTool() {
        return downloadTool;
    }

    public String getIndex() {
        return index;
    }

    public String getJitter() {
        return jitter;
    }

    public String getLatency() {
        return latency;
    }

    public String getPacketLoss() {
        return packetLoss;
    }

    public TestRange getTestRange() {
        return testRange;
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

    public String getUploadLossPackets() {
        return uploadLossPackets;
    }

    public String getUploadPackets() {
        return uploadPackets;
    }

    public List<UpLoadRemoteAddr> getUploadRemoteAddr() {
        return uploadRemoteAddr;
    }

    public UpLoadSwitch getUploadSwitch() {
        return uploadSwitch;
    }

    public UpLoadTool getUploadTool() {
        return uploadTool;
    }

    public void setAdditionalInfoList(List<SegmentTestAdditionalInfo> additionalInfoList) {
        this.additionalInfoList = additionalInfoList;
    }

    /**
     * The keys on these setters use DownLoad/UpLoad capitalisation, and the getters carry no
     * annotation.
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

    /**
     * The annotation names this key DownloadLossPackets, with a lower-case l, unlike
     * DownLoadPackets beside it, so keep it in step with the payload rather than with the
     * neighbouring keys.
     */
    @JSONField(name = "DownloadLossPackets")
    public void setDownloadLossPackets(String downloadLossPackets) {
        this.downloadLossPackets = downloadLossPackets;
    }

    @JSONField(name = "DownLoadPackets")
    public void setDownloadPackets(String downloadPackets) {
        this.downloadPackets = downloadPackets;
    }

    @JSONField(name = "DownLoadRemoteAddr")
    public void setDownloadRemoteAddr(List<DownLoadRemoteAddr> downloadRemoteAddr) {
        this.downloadRemoteAddr = downloadRemoteAddr;
    }

    @JSONField(name = "DownLoadSwitch")
    public void setDownloadSwitch(DownLoadSwitch downloadSwitch) {
        this.downloadSwitch = downloadSwitch;
    }

    @JSONField(name = "DownLoadTool")
    public void setDownloadTool(DownLoadTool downloadTool) {
        this.downloadTool = downloadTool;
    }

    @JSONField(name = "Index")
    public void setIndex(String index) {
        this.index = index;
    }

    @JSONField(name = "Jitter")
    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    @JSONField(name = "Latency")
    public void setLatency(String latency) {
        this.latency = latency;
    }

    @JSONField(name = "PacketLoss")
    public void setPacketLoss(String packetLoss) {
        this.packetLoss = packetLoss;
    }

    @JSONField(name = "TestRange")
    public void setTestRange(TestRange testRange) {
        this.testRange = testRange;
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

    /**
     * The key is spelled UploadLossPackets, with the same lower-case l as DownloadLossPackets.
     */
    @JSONField(name = "UploadLossPackets")
    public void setUploadLossPackets(String uploadLossPackets) {
        this.uploadLossPackets = uploadLossPackets;
    }

    @JSONField(name = "UpLoadPackets")
    public void setUploadPackets(String uploadPackets) {
        this.uploadPackets = uploadPackets;
    }

    @JSONField(name = "UpLoadRemoteAddr")
    public void setUploadRemoteAddr(List<UpLoadRemoteAddr> uploadRemoteAddr) {
        this.uploadRemoteAddr = uploadRemoteAddr;
    }

    @JSONField(name = "UpLoadSwitch")
    public void setUploadSwitch(UpLoadSwitch uploadSwitch) {
        this.uploadSwitch = uploadSwitch;
    }

    @JSONField(name = "UpLoadTool")
    public void setUploadTool(UpLoadTool uploadTool) {
        this.uploadTool = uploadTool;
    }

    /**
     * Returns 0 because no parcelled value is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 39 values, own and inherited, in one fixed order that the Parcel constructor replays.
     * Adding, dropping or moving a write without the matching read shifts every later value, so
     * the constructor's casts fail or fields receive the wrong data. Strings go through
     * writeString and objects through writeValue, and both accept null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.index);
        dest.writeValue(this.testRange);
        // Inherited values are written through their getters, interleaved with own fields, and
        // reportTime is the third value, after testRange.
        dest.writeString(this.getReportTime());
        dest.writeValue(this.downloadSwitch);
        dest.writeValue(this.downloadTool);
        dest.writeList(this.downloadRemoteAddr);
        // The inherited status is parcelled as an object with writeValue, while the inherited
        // error code and byte count are parcelled as strings.
        dest.writeValue(this.getDownloadStatus());
        dest.writeString(this.getDownloadErrorCode());
        dest.writeString(this.getDownloadBytes());
        dest.writeString(this.downloadPackets);
        dest.writeString(this.downloadLossPackets);
        dest.writeValue(this.uploadSwitch);
        dest.writeValue(this.uploadTool);
        dest.writeList(this.uploadRemoteAddr);
        dest.writeValue(this.getUploadStatus());
        dest.writeString(this.getUploadErrorCode());
        dest.writeString(this.getUploadSpeed());
        dest.writeString(this.getUploadBytes());
        dest.writeString(this.uploadPackets);
        dest.writeString(this.uploadLossPackets);
        dest.writeValue(this.downloadLatencySwitch);
        dest.writeValue(this.downloadLatencyTool);
        dest.writeValue(this.downloadLatencyProtocol);
        dest.writeValue(this.downloadLatencyStatus);
        dest.writeString(this.downloadLatencyErrorCode);
        dest.writeString(this.downloadLatency);
        dest.writeValue(this.uploadLatencySwitch);
        dest.writeValue(this.uploadLatencyTool);
        dest.writeValue(this.uploadLatencyProtocol);
        dest.writeValue(this.uploadLatencyStatus);
        dest.writeString(this.uploadLatencyErrorCode);
        dest.writeString(this.uploadLatency);
        dest.writeList(this.additionalInfoList);
        // The inherited download speed is the 34th value, written after additionalInfoList rather
        // than in the download group next to downloadBytes, whereas upload speed sits with upload
        // bytes as the 17th value.
        dest.writeString(this.getDownloadSpeed());
        dest.writeString(this.jitter);
        dest.writeString(this.latency);
        dest.writeString(this.packetLoss);
        // The two diagnostic strings close the sequence as values 38 and 39, so any value appended
        // after them must also be read after downDiagData.
        dest.writeString(this.upDiagData);
        dest.writeString(this.downDiagData);
    }

    /**
     * Creates an empty result that is filled through setters, as the fastjson mapping does.
     */
    public GetSegmentSpeedResult() {}

    /**
     * Reads values back in exactly the order writeToParcel wrote them and stores inherited ones
     * through the superclass setters. Each readValue gets the class loader of the expected type so
     * that type can be resolved, and the result is cast to it. A null written by writeValue comes
     * back as null.
     */
    protected GetSegmentSpeedResult(Parcel in) {
        this.index = in.readString();
        this.testRange = (TestRange) in.readValue(TestRange.class.getClassLoader());
        this.setReportTime(in.readString());
        this.downloadSwitch = (DownLoadSwitch) in.readValue(DownLoadSwitch.class.getClassLoader());
        this.downloadTool = (DownLoadTool) in.readValue(DownLoadTool.class.getClassLoader());
        // readArrayList returns an untyped ArrayList built with the given loader. An empty list
        // written by writeList comes back empty, and a null list comes back null.
        this.downloadRemoteAddr = in.readArrayList(DownLoadRemoteAddr.class.getClassLoader());
        this.setDownloadStatus((DownLoadStatus) in.readValue(DownLoadStatus.class.getClassLoader()));
        this.setDownloadErrorCode(in.readString());
        this.setDownloadBytes(in.readString());
        this.downloadPackets = in.readString();
        this.downloadLossPackets = in.readString();
        this.uploadSwitch = (UpLoadSwitch) in.readValue(UpLoadSwitch.class.getClassLoader());
        this.uploadTool = (UpLoadTool) in.readValue(UpLoadTool.class.getClassLoader());
        this.uploadRemoteAddr = in.readArrayList(UpLoadRemoteAddr.class.getClassLoader());
        this.setUploadStatus((UpLoadStatus) in.readValue(UpLoadStatus.class.getClassLoader()));
        this.setUploadErrorCode(in.readString());
        this.setUploadSpeed(in.readString());
        this.setUploadBytes(in.readString());
        this.uploadPackets = in.readString();
        this.uploadLossPackets = in.readString();
        this.downloadLatencySwitch =
            (DownloadLatencySwitch) in.readValue(DownloadLatencySwitch.class.getClassLoader());
        this.downloadLatencyTool =
            (DownloadLatencyTool) in.readValue(DownloadLatencyTool.class.getClassLoader());
        this.downloadLatencyProtocol =
            (DownloadLatencyProtocal) in.readValue(
                DownloadLatencyProtocal.class.getClassLoader());
        this.downloadLatencyStatus =
            (DownLoadLatencyStatus) in.readValue(DownLoadLatencyStatus.class.getClassLoader());
        this.downloadLatencyErrorCode = in.readString();
        this.downloadLatency = in.readString();
        this.uploadLatencySwitch = (UploadLatencySwitch) in.readValue(UploadLatencySwitch.class.getClassLoader());
        this.uploadLatencyTool = (UploadLatencyTool) in.readValue(UploadLatencyTool.class.getClassLoader());
        this.uploadLatencyProtocol =
            (UploadLatencyProtocal) in.readValue(UploadLatencyProtocal.class.getClassLoader());
        this.uploadLatencyStatus = (UpLoadLatencyStatus) in.readValue(UpLoadLatencyStatus.class.getClassLoader());
        this.uploadLatencyErrorCode = in.readString();
        this.uploadLatency = in.readString();
        this.additionalInfoList = in.readArrayList(SegmentTestAdditionalInfo.class.getClassLoader());
        // Reading this value at position 34 matches the late write of getDownloadSpeed, and
        // reading it anywhere else would misalign jitter, latency, packetLoss and both diagnostic
        // strings.
        this.setDownloadSpeed(in.readString());
        this.jitter = in.readString();
        this.latency = in.readString();
        this.packetLoss = in.readString();
        this.upDiagData = in.readString();
        this.downDiagData = in.readString();
    }

    /**
     * Android looks up this static field to unparcel the class. createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<GetSegmentSpeedResult> CREATOR =
        new Parcelable.Creator<GetSegmentSpeedResult>() {
            @Override
            public GetSegmentSpeedResult createFromParcel(Parcel source) {
                return new GetSegmentSpeedResult(source);
            }

            @Override
            public GetSegmentSpeedResult[] newArray(int size) {
                return new GetSegmentSpeedResult[size];
            }
        };
}

/*
 * Holds the settings for starting a segment speed test between a source and a destination MAC
 * address, and carries them in two forms. Fastjson serializes the getters under the capitalised
 * keys named in their JSONField annotations, and Android's Parcel mechanism copies the object
 * through writeToParcel and the Parcel constructor. Those two methods must visit the fields in the
 * same order, because a Parcel stores values without names. Callers fill an instance through the
 * setters: the explicit ones, or the Lombok-generated ones for bandwidth, testOwner and
 * latencyTool.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * startSegmentSpeedTestParam
 *
 */
public class StartSegmentSpeedTestParam implements Parcelable {

    /**
     * Written first to the parcel and read first back. It is serialized to JSON as "Index".
     */
    private String index;

    /**
     * One of the TestRange pairs, such as STA_AP or GATEWAY_SERVER. It is sent as the enum value
     * under "TestRange".
     */
    private TestRange testRange;

    /**
     * Serialized as "SrcMAC", while recvDevMac below becomes "DestMAC". The JSON key names, not
     * the field names, decide what the receiver sees.
     */
    private String sendDevMAC;

    private String recvDevMac;

    /**
     * Starts as FALSE on the no-arg constructor, so the upload part is off unless a caller sets
     * it. The Parcel constructor overwrites this default with whatever was written, including
     * null.
     */
    private UpLoadSwitch upLoadSwitch = UpLoadSwitch.FALSE;

    private UpLoadTool uploadTestTool;

    private UpLoadProtocol uploadTestProtocol;

    private DownLoadSwitch downLoadSwitch = DownLoadSwitch.FALSE;

    private DownLoadTool downloadTestTool;

    private DownLoadProtocol downloadTestProtocol;

    private UploadLatencySwitch uploadLatencySwitch = UploadLatencySwitch.FALSE;

    private UploadLatencyTool uploadLatencyTestTool;

    private UploadLatencyProtocal uploadLatencyProtocol;

    /**
     * Kept as a free string rather than an enum. It is passed through unchanged under
     * "UpLoadLatency".
     */
    private String upLoadLatency;

    private DownloadLatencySwitch downloadLatencySwitch = DownloadLatencySwitch.FALSE;

    private DownloadLatencyTool downloadLatencyTestTool;

    private DownloadLatencyProtocal downloadLatencyProtocol;

    private String downloadLatency;

    /**
     * These lists are parceled with writeList and read with readArrayList. A list that was null
     * when written comes back as null, not as an empty list.
     */
    private List<UpLoadRemoteAddr> uploadRemoteAddrList;

    private List<DownLoadRemoteAddr> downloadRemoteAddrList;

    /**
     * An int, so an unset duration is serialized as 0 under "Duration" rather than being left out.
     */
    private int duration;

    /**
     * Only the setter is generated here. The getter below is written by hand so that it can carry
     * the JSONField name.
     */
    @Setter
    private String bandwidth;

    @Setter
    private String testOwner;

    @Setter
    private String latencyTool;

    /**
     * Leaves the four switch fields at FALSE, duration at 0 and every other field null.
     */
    public StartSegmentSpeedTestParam() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(index);
        // Enum-typed fields use writeValue, which also records a type tag, so a null enum survives
        // the round trip as null.
        parcel.writeValue(testRange);
        parcel.writeString(sendDevMAC);
        parcel.writeString(recvDevMac);
        parcel.writeValue(upLoadSwitch);
        parcel.writeValue(uploadTestTool);
        parcel.writeValue(uploadTestProtocol);
        parcel.writeValue(downLoadSwitch);
        parcel.writeValue(downloadTestTool);
        parcel.writeValue(downloadTestProtocol);
        parcel.writeValue(uploadLatencySwitch);
        parcel.writeValue(uploadLatencyTestTool);
        parcel.writeValue(uploadLatencyProtocol);
        parcel.writeString(upLoadLatency);
        parcel.writeValue(downloadLatencySwitch);
        parcel.writeValue(downloadLatencyTestTool);
        parcel.writeValue(downloadLatencyProtocol);
        parcel.writeString(downloadLatency);
        parcel.writeList(uploadRemoteAddrList);
        parcel.writeList(downloadRemoteAddrList);
        // Plain writeInt, matched by readInt; this is the only primitive in the sequence.
        parcel.writeInt(duration);
        parcel.writeString(bandwidth);
        parcel.writeString(testOwner);
        parcel.writeString(latencyTool);
    }

    /**
     * Android locates this field by name when it unparcels the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<StartSegmentSpeedTestParam> CREATOR = new Parcelable.Creator<StartSegmentSpeedTestParam>() {

        @Override
        public StartSegmentSpeedTestParam createFromParcel(Parcel in) {
            return new StartSegmentSpeedTestParam(in);
        }

        @Override
        public StartSegmentSpeedTestParam[] newArray(int size) {
            return new StartSegmentSpeedTestParam[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step. For example, the fifth value read is upLoadSwitch
     * because it was the fifth value written.
     */
    protected StartSegmentSpeedTestParam(Parcel in) {
        index = in.readString();
        // The class loader lets readValue resolve the enum class recorded by writeValue. The cast
        // assumes the slot holds that type.
        testRange = (TestRange) in.readValue(TestRange.class.getClassLoader());
        sendDevMAC = in.readString();
        recvDevMac = in.readString();
        upLoadSwitch = (UpLoadSwitch) in.readValue(UpLoadSwitch.class.getClassLoader());
        uploadTestTool = (UpLoadTool) in.readValue(UpLoadTool.class.getClassLoader());
        uploadTestProtocol = (UpLoadProtocol) in.readValue(UpLoadProtocol.class.getClassLoader());
        downLoadSwitch = (DownLoadSwitch) in.readValue(DownLoadSwitch.class.getClassLoader());
        downloadTestTool = (DownLoadTool) in.readValue(DownLoadTool.class.getClassLoader());
        downloadTestProtocol = (DownLoadProtocol) in.readValue(DownLoadProtocol.class.getClassLoader());
        uploadLatencySwitch  = (UploadLatencySwitch) in.readValue(UploadLatencySwitch.class.getClassLoader());
        uploadLatencyTestTool = (UploadLatencyTool) in.readValue(UploadLatencyTool.class.getClassLoader());
        uploadLatencyProtocol = (UploadLatencyProtocal) in.readValue(UploadLatencyProtocal.class.getClassLoader());
        upLoadLatency = in.readString();
        downloadLatencySwitch = (DownloadLatencySwitch) in.readValue(DownloadLatencySwitch.class.getClassLoader());
        downloadLatencyTestTool = (DownloadLatencyTool) in.readValue(DownloadLatencyTool.class.getClassLoader());
        downloadLatencyProtocol = (DownloadLatencyProtocal) in.readValue(DownloadLatencyProtocal.class.getClassLoader());
        downloadLatency = in.readString();
        // readArrayList returns a raw list that is assigned without a check; each element is
        // rebuilt through its own type's CREATOR using the given loader.
        uploadRemoteAddrList = in.readArrayList(UpLoadRemoteAddr.class.getClassLoader());
        downloadRemoteAddrList = in.readArrayList(DownLoadRemoteAddr.class.getClassLoader());
        duration = in.readInt();
        bandwidth = in.readString();
        testOwner = in.readString();
        latencyTool = in.readString();
    }

    /**
     * Every getter carries a JSONField name, and that name is the key that appears in the JSON
     * sent out.
     */
    @JSONField(name = "Index")
    public String getIndex() {
        return index;
    }

    @JSONField(name = "TestRange")
    public TestRange getTestRange() {
        return testRange;
    }

    @JSONField(name = "SrcMAC")
    public String getSendDevMAC() {
        return sendDevMAC;
    }

    @JSONField(name = "DestMAC")
    public String getRecvDevMac() {
        return recvDevMac;
    }

    @JSONField(name = "UpLoadSwitch")
    public UpLoadSwitch getUpLoadSwitch() {
        return upLoadSwitch;
    }

    @JSONField(name = "UpLoadTool")
    public UpLoadTool getUploadTestTool() {
        return uploadTestTool;
    }

    @JSONField(name = "UpLoadProtocol")
    public UpLoadProtocol getUploadTestProtocol() {
        return uploadTestProtocol;
    }

    @JSONField(name = "DownLoadSwitch")
    public DownLoadSwitch getDownLoadSwitch() {
        return downLoadSwitch;
    }

    @JSONField(name = "DownLoadTool")
    public DownLoadTool getDownloadTestTool() {
        return downloadTestTool;
    }

    @JSONField(name = "DownLoadProtocol")
    public DownLoadProtocol getDownloadTestProtocol() {
        return downloadTestProtocol;
    }

    @JSONField(name = "UpLoadLatencySwitch")
    public UploadLatencySwitch getUploadLatencySwitch() {
        return uploadLatencySwitch;
    }

    @JSONField(name = "UpLoadLatencyTool")
    public UploadLatencyTool getUploadLatencyTestTool() {
        return uploadLatencyTestTool;
    }

    @JSONField(name = "UpLoadLatencyProtocol")
    public UploadLatencyProtocal getUploadLatencyProtocol() {
        return uploadLatencyProtocol;
    }

    @JSONField(name = "UpLoadLatency")
    public String getUpLoadLatency() {
        return upLoadLatency;
    }

    @JSONField(name = "DownLoadLatencySwitch")
    public DownloadLatencySwitch getDownloadLatencySwitch() {
        return downloadLatencySwitch;
    }

    @JSONField(name = "DownLoadLatencyTool")
    public DownloadLatencyTool getDownloadLatencyTestTool() {
        return downloadLatencyTestTool;
    }

    @JSONField(name = "DownLoadLatencyProtocol")
    public DownloadLatencyProtocal getDownloadLatencyProtocol() {
        return downloadLatencyProtocol;
    }

    @JSONField(name = "DownLoadLatency")
    public String getDownloadLatency() {
        return downloadLatency;
    }

    @JSONField(name = "UpLoadRemoteAddr")
    public List<UpLoadRemoteAddr> getUploadRemoteAddrList() {
        return uploadRemoteAddrList;
    }

    @JSONField(name = "DownLoadRemoteAddr")
    public List<DownLoadRemoteAddr> getDownloadRemoteAddrList() {
        return downloadRemoteAddrList;
    }

    /**
     * Serialized as a JSON number, not a string like the other scalar fields.
     */
    @JSONField(name = "Duration")
    public int getDuration() {
        return duration;
    }

    @JSONField(name = "Bandwidth")
    public String getBandwidth() {
        return bandwidth;
    }

    @JSONField(name = "TestOwner")
    public String getTestOwner() {
        return testOwner;
    }

    @JSONField(name = "LatencyTool")
    public String getLatencyTool() {
        return latencyTool;
    }

    /**
     * The setters store values as given, without validation or copying; the lists are kept by
     * reference.
     */
    public void setIndex(String index) {
        this.index = index;
    }

    public void setTestRange(TestRange testRange) {
        this.testRange = testRange;
    }

    public void setSendDevMAC(String sendDevMAC) {
        this.sendDevMAC = sendDevMAC;
    }

    public void setRecvDevMac(String recvDevMac) {
        this.recvDevMac = recvDevMac;
    }

    public void setUpLoadSwitch(UpLoadSwitch upLoadSwitch) {
        this.upLoadSwitch = upLoadSwitch;
    }

    public void setUploadTestTool(UpLoadTool uploadTestTool) {
        this.uploadTestTool = uploadTestTool;
    }

    public void setUploadTestProtocol(UpLoadProtocol uploadTestProtocol) {
        this.uploadTestProtocol = uploadTestProtocol;
    }

    public void setDownLoadSwitch(DownLoadSwitch downLoadSwitch) {
        this.downLoadSwitch = downLoadSwitch;
    }

    public void setDownloadTestTool(DownLoadTool downloadTestTool) {
        this.downloadTestTool = downloadTestTool;
    }

    public void setDownloadTestProtocol(DownLoadProtocol downloadTestProtocol) {
        this.downloadTestProtocol = downloadTestProtocol;
    }

    public void setUploadLatencySwitch(UploadLatencySwitch uploadLatencySwitch) {
        this.uploadLatencySwitch = uploadLatencySwitch;
    }

    public void setUploadLatencyTestTool(UploadLatencyTool uploadLatencyTestTool) {
        this.uploadLatencyTestTool = uploadLatencyTestTool;
    }

    public void setUploadLatencyProtocol(UploadLatencyProtocal uploadLatencyProtocol) {
        this.uploadLatencyProtocol = uploadLatencyProtocol;
    }

    public void setUpLoadLatency(String upLoadLatency) {
        this.upLoadLatency = upLoadLatency;
    }

    public void setDownloadLatencySwitch(DownloadLatencySwitch downloadLatencySwitch) {
        this.downloadLatencySwitch = downloadLatencySwitch;
    }

    public void setDownloadLatencyTestTool(DownloadLatencyTool downloadLatencyTestTool) {
        this.downloadLatencyTestTool = downloadLatencyTestTool;
    }

    public void setDownloadLatencyProtocol(DownloadLatencyProtocal downloadLatencyProtocol) {
        this.downloadLatencyProtocol = downloadLatencyProtocol;
    }

    public void setDownloadLatency(String downloadLatency) {
        this.downloadLatency = downloadLatency;
    }

    public void setUploadRemoteAddrList(List<UpLoadRemoteAddr> uploadRemoteAddrList) {
        this.uploadRemoteAddrList = uploadRemoteAddrList;
    }

    public void setDownloadRemoteAddrList(List<DownLoadRemoteAddr> downloadRemoteAddrList) {
        this.downloadRemoteAddrList = downloadRemoteAddrList;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}

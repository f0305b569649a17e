/*
 * Describes one captured snapshot file as a plain value object that can cross process boundaries
 * as a Parcel: its ID, download URL, name, size, creation timestamp, stream support and device
 * serial. writeToParcel and CREATOR.createFromParcel form a pair that write and read the fields in
 * the same sequence, so any new field must be added at the same position in both.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片抓拍中的镜头文件类
 *
 */
public class SnapshotFile implements Parcelable {
    public static final Parcelable.Creator<SnapshotFile> CREATOR = new Parcelable.Creator<SnapshotFile>() {

        @Override
        public SnapshotFile createFromParcel(Parcel source) {
            // Reads the seven values in writeToParcel's order; reading a long where a string was
            // written would shift every later field.
            SnapshotFile snapshotFile = new SnapshotFile();
            snapshotFile.setSnapshotId(source.readString());
            snapshotFile.setUrl(source.readString());
            snapshotFile.setFileName(source.readString());
            snapshotFile.setSize(source.readLong());
            snapshotFile.setCreatedTimestamp(source.readLong());
            // The flag travels as one byte, so any non-zero byte reads back as true.
            snapshotFile.setSupportStream(source.readByte() != 0);
            snapshotFile.setDeviceSn(source.readString());
            return snapshotFile;
        }

        @Override
        public SnapshotFile[] newArray(int size) {
            return new SnapshotFile[size];
        }
    };

    /**
     * 抓拍镜头文件ID
     */
    private String snapshotId;

    /**
     * 抓拍镜头文件的下载地址
     */
    private String url;

    /**
     * 抓拍镜头文件文件名
     */
    private String fileName;

    /**
     * 抓拍镜头文件大小
     */
    private long size;

    /**
     * 镜头文件生成时间戳
     */
    private long createdTimestamp;

    /**
     * 是否支持流
     */
    private boolean supportStream;

    /**
     * 设备sn
     */
    private String deviceSn;

    public long getCreatedTimestamp() {
        return createdTimestamp;

    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSupportStream() {
        return supportStream;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void setSupportStream(boolean supportStream) {
        this.supportStream = supportStream;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and longs are written in the order CREATOR expects; size and createdTimestamp go
        // out as raw longs with no conversion here.
        dest.writeString(this.snapshotId);
        dest.writeString(this.url);
        dest.writeString(this.fileName);
        dest.writeLong(this.size);
        dest.writeLong(this.createdTimestamp);
        // Encodes supportStream as 1 or 0, because this class writes booleans as single bytes.
        dest.writeByte((byte) (this.supportStream ? 1 : 0));
        dest.writeString(this.deviceSn);
    }
}

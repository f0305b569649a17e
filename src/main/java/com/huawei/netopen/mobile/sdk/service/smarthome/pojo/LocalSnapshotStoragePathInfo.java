/*
 * Pairs a device serial number with the local path where that device's snapshots are stored; a
 * plain getter and setter holder that, unlike its neighbours, does not implement Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * 查询本地抓拍图存储路径信息(包含设备sn和对应的设备本地抓拍图存储路径)
 */
public class LocalSnapshotStoragePathInfo {

    /**
     * 设备sn
     */
    private String deviceSn;
    
    /**
     * 本地抓拍图存储路径
     */
    private String localSnapshotStoragePath;
    
    public String getDeviceSn() {
        return deviceSn;
    }
    
    public String getLocalSnapshotStoragePath() {
        return localSnapshotStoragePath;
    }
    
    public void setDeviceSn(final String deviceSn) {
        this.deviceSn = deviceSn;
    }
    
    public void setLocalSnapshotStoragePath(final String localSnapshotStoragePath) {
        this.localSnapshotStoragePath = localSnapshotStoragePath;
    }
}

/*
 * Holds one row of SDK platform access settings: ordering index, signalling port, access type,
 * device ID and server address. It repeats the first fields of Excel28181Bean without cameraId,
 * pwd, sipServerDomain or serverCode.
 */
package com.huawei.sdc.bean;

public class ExcelHWSDKBean {
    private int index;//：排序，无实际意义
    /**
     * No range check, so values outside 1–65535, including the default 0, pass through as set.
     */
    private int port;//：设备侧连平台的信令端口
    private String accessType;//接入方式
    private String deviceId;//设备ID
    private String serverIp;//服务器地址

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}

/*
 * Holds one row of 28181 platform access settings as described in the field comments, with plain
 * getters and setters and no validation.
 */
package com.huawei.sdc.bean;

public class Excel28181Bean {
    /**
     * int field, so a row without an index reads as 0.
     */
    private int index;//：排序，无实际意义
    private int port;//：设备侧连平台的信令端口
    /**
     * Stored as a String, so the 0 or non-0 rule must be checked with string comparison, for
     * example "0".equals(cameraId), not by number.
     */
    private String cameraId;//：对应平台内部通用标识，非28181标准定义的信息。用于从导入文件里标识哪个cameraId走哪个28181平台，规则：0代表不接28181平台，非0则走对应28181平台。
    /**
     * Also a String, so the values "0" and "1" are compared as text.
     */
    private String accessType;//接入方式 0：主动注册入网 1：级联服务器入网
    private String deviceId;//Device ID：注册到28181平台的设备ID，字符串类型。 区域+行业代码+类型码+序号的国标编码规则的国标编码规则
    private String serverIp;//Server IP：28181服务器地址
    /**
     * Kept exactly as set and returned unchanged by getPwd.
     */
    private String pwd;//：注册到28181平台的密码
    /**
     * sipServerDomain and serverCode have no defaults and stay null unless a setter is called.
     */
    private String sipServerDomain;
    private String serverCode;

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

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public String getSipServerDomain() {
        return sipServerDomain;
    }

    public void setSipServerDomain(String sipServerDomain) {
        this.sipServerDomain = sipServerDomain;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }
}

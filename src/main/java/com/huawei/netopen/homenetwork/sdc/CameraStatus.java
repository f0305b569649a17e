/*
 * Holds one camera's MAC, IPv4 address, status code and activation flag. SdcInteractService builds
 * lists of these and stores them as a JSON array in preferences, and fastjson reads them back
 * through these getters and setters.
 */
package com.huawei.netopen.homenetwork.sdc;

public class CameraStatus {

    private String mac;
    private String ip;
    private int statusCode;
    private boolean isActivated;


    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}

/*
 * Describes one AP LAN interface by its MAC address and its port number, with plain accessors;
 * portNumber stays 0 until it is set.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * AP 局域网信息
 */
public class ApLanInfo {

    /**
     * 接口的MAC地址
     */
    private String mac;

    /**
     * 端口号
     */
    private int portNumber;

    public String getMac() {
        return mac;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }
}

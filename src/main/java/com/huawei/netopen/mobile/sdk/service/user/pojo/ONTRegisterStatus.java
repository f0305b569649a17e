/*
 * Holds a MAC string paired with a UdpStatus value through plain getters and setters, with no
 * validation, copying or serialization of its own.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * 光猫注册状态实体
 *
 */
public class ONTRegisterStatus {
    
    private String mac;
    
    private UdpStatus udpStatus;
    
    public String getMac() {
        return mac;
    }
    
    public UdpStatus getUdpStatus() {
        return udpStatus;
    }
    
    public void setMac(String mac) {
        this.mac = mac;
    }
    
    public void setUdpStatus(UdpStatus udpStatus) {
        this.udpStatus = udpStatus;
    }
}

/*
 * Serializable holder of one terminal's display data, with Lombok getters and setters for every
 * field.
 */
package com.huawei.netopen.common.webviewbridge;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 终端信息对象
 *
 */
@Getter
@Setter
public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String model;

    private String icon;

    private boolean online;

    private String onlineTime;

    /**
     * apMac, mac and name start as empty strings, so a new object returns "" rather than null for
     * them.
     */
    private String apMac = "";

    private String mac = "";

    private String name = "";

    private String sn;

    private String ip;

    private String speedupState;

    private String powerLevel;

    private String connectInterface;

    private String type;

    /**
     * 设置设备在线状态，仅用于插件和h5页面渲染传值
     *
     * @param onlineStr 设备在线状态：1：在线；0：离线
     */
    public void setOnline(String onlineStr) {
        // Only "1" and "0" change the flag; any other value, including null or "true", leaves
        // online as it was, for example false on a new object.
        if ("1"
            .equals(onlineStr)) {
            online = true;
        } else if ("0"
            .equals(onlineStr)) {
            online = false;
        }
    }

}

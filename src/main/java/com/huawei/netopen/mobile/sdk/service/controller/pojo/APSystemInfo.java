/*
 * Holds an AP's system details: the last offline reason, the last reset reason and its category
 * name, and the controller MAC it is bound to, each with plain getters and setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 系统信息
 */
public class APSystemInfo {

    /**
     * 上次掉线原因
     */
    private String lastOfflineReason;

    /**
     * 上次重启原因
     */
    private String lastResetReason;

    /**
     * 上次重启分类名称
     */
    private String lastResetTerminal;

    /**
     * 绑定的控制器MAC地址
     */
    private String mac;

    /**
     * Mapped to the JSON key MachineItem rather than to the field name; unlike the other fields,
     * its accessors are generated by Lombok instead of being written out below.
     */
    @JSONField(name = "MachineItem")
    @Getter
    @Setter
    private String onuMachineItem;

    public String getLastOfflineReason() {
        return lastOfflineReason;
    }

    public String getLastResetReason() {
        return lastResetReason;
    }

    public String getLastResetTerminal() {
        return lastResetTerminal;
    }

    public String getMac() {
        return mac;
    }

    public void setLastOfflineReason(String lastOfflineReason) {
        this.lastOfflineReason = lastOfflineReason;
    }

    public void setLastResetReason(String lastResetReason) {
        this.lastResetReason = lastResetReason;
    }

    public void setLastResetTerminal(String lastResetTerminal) {
        this.lastResetTerminal = lastResetTerminal;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}

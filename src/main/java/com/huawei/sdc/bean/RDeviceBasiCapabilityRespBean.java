/*
 * Holds a capability reply that carries only the auto-reboot entry, null until set.
 */
package com.huawei.sdc.bean;

public class RDeviceBasiCapabilityRespBean {

    private AutoRebootBean autoReboot;

    public AutoRebootBean getAutoReboot() {
        return autoReboot;
    }

    public void setAutoReboot(AutoRebootBean autoReboot) {
        this.autoReboot = autoReboot;
    }

}

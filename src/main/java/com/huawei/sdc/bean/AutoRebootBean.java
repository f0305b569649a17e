package com.huawei.sdc.bean;

/**
 * Auto reboot capability: whether the device can be rebooted from the app.
 */
public class AutoRebootBean {
    /**
     * False until set, so a missing value reads as not supported.
     */
    private boolean support;

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }
}

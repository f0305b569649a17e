/*
 * Stores the name of an accelerated app and its state as an int, and can be serialized with Java
 * serialization.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import java.io.Serializable;

/**
 * 应用加速状态
 *
 */
public class DeviceAccState implements Serializable {
    /**
     * Changing this id makes objects serialized under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 1252163353341180798L;

    /**
     * 应用加速名称
     */
    private String accApp;

    /**
     * 应用加速状态
     */
    private int accState;

    public String getAccApp() {
        return accApp;
    }

    public int getAccState() {
        return accState;
    }

    public void setAccApp(String accApp) {
        this.accApp = accApp;
    }

    public void setAccState(int accState) {
        this.accState = accState;
    }
}

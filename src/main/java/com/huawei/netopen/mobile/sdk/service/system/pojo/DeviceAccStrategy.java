package com.huawei.netopen.mobile.sdk.service.system.pojo;

import java.io.Serializable;

/**
 * 应用加速状态
 *
 */
public class DeviceAccStrategy implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -9186719336662263195L;

    /**
     * 应用加速名称
     */
    private String accApp;

    /**
     * 应用加速状态
     */
    private boolean enable;

    /**
     * 获取应用加速名称
     *
     * @return 应用加速名称
     */
    public String getAccApp() {
        return accApp;
    }

    /**
     * 获取应用加速状态
     *
     * @return boolean 应用加速状态
     */
    public boolean isEnable() {
        // Unlike DeviceAccState, the acceleration state here is a boolean, not an int code.
        return enable;
    }

    /**
     * 应用加速名称
     *
     * @param accApp 应用加速名称
     */
    public void setAccApp(String accApp) {
        this.accApp = accApp;
    }

    /**
     * 应用加速状态
     *
     * @param enable 应用加速状态
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * DeviceDoActionParam.java 设备控制参数实体类
 */
public class DeviceDoActionParam {
    /**
     * 设备SN
     */
    private String deviceSn = "SADFSDFASDFGSADFS";

    /**
     * 设备类型，同时做为入参deviceClass，其中多态设备为：设备类型:子类型
     */
    private String deviceClass = "smartlock";

    /**
     * 当前的设备指令，通过baseInfo获取可用指令
     */
    private String action = "open";

    /**
     * 当前设备指令参数值
     */
    private String parameters;

    /**
     * deviceSn, deviceClass and action start with fixed preset values, not null; parameters starts
     * as null until set.
     */
    public DeviceDoActionParam() {
    }

    /**
     * getAction
     *
     * @return String
     */
    @SuppressWarnings("JavadocType")
    public String getAction() {
        return action;
    }

    /**
     * getDeviceClass
     *
     * @return String
     */
    public String getDeviceClass() {
        return deviceClass;
    }

    /**
     * getDeviceSn
     *
     * @return String
     */
    public String getDeviceSn() {
        return deviceSn;
    }

    /**
     * getParameters
     *
     * @return String
     */
    public String getParameters() {
        return parameters;
    }

    /**
     * setAction
     *
     * @param action 当前的设备指令，通过baseInfo获取可用指令
     */
    public void setAction(String action) {
        // The action should be one of the commands the device reports as available.
        this.action = action;
    }

    /**
     * setDeviceClass
     *
     * @param deviceClass 设备类型，同时做为入参deviceClass，其中多态设备为：设备类型:子类型
     */
    public void setDeviceClass(String deviceClass) {
        // A device with subtypes uses the form "type:subtype".
        this.deviceClass = deviceClass;
    }

    /**
     * setDeviceSn
     *
     * @param deviceSn 设备SN
     */
    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    /**
     * setParameters
     *
     * @param parameters 当前设备指令参数值
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
}

/*
 * Carries one RadioType parameter, the radio band, with a plain getter and setter.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class SetGatewayAcsStartParam {

    /**
     * @return 获取频段类型
     */
    public RadioType getRadioType() {
        return radioType;
    }

    /**
     * @param radioType 频段类型
     */
    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    /**
     * Although it is declared after its accessors, the field's position does not change how the
     * getter and setter use it.
     */
    private RadioType radioType;
}

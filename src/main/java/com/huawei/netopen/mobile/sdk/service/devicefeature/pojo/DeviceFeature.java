/*
 * Holds one device feature as a name, a value and a flag for whether the device has it. The flag
 * has no Lombok accessors and is read and set through hasFeature and setHasFeature instead.
 */
package com.huawei.netopen.mobile.sdk.service.devicefeature.pojo;

import lombok.Getter;
import lombok.Setter;

public class DeviceFeature {
    private boolean isHaveFeature;

    @Getter
    @Setter
    private String featureName;

    @Getter
    @Setter
    private String featureValue;

    public DeviceFeature(boolean isHaveFeature, String featureName, String featureValue) {
        this.isHaveFeature = isHaveFeature;
        this.featureName = featureName;
        this.featureValue = featureValue;
    }

    public boolean hasFeature() {
        return isHaveFeature;
    }

    /**
     * setHasFeature接口
     *
     * @param haveFeature 是否包含该功能
     */
    public void setHasFeature(boolean haveFeature) {
        isHaveFeature = haveFeature;
    }

    @Override
    public String toString() {
        // Gives a one-line bracketed form for logs, e.g. [featureName:a featureValue:b
        // hasFeature:true].
        return "[featureName:" + featureName + " featureValue:" + featureValue + " hasFeature:" + isHaveFeature + "]";
    }
}

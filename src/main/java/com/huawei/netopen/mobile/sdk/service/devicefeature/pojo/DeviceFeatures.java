package com.huawei.netopen.mobile.sdk.service.devicefeature.pojo;

/**
 * Names of the gateway features the SDK asks for; the constant's name is the feature name.
 */
public enum DeviceFeatures {
    /**
     * the gateway takes plugins over the channel
     */
    SUPPORT_CHANNEL_PLUGIN
}

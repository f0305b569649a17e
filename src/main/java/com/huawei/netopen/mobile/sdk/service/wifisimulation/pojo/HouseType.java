/*
 * Tells whether a house plan was uploaded by the user or preset by the platform.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Getter;

/**
 * 户型图类型
 *
 */
@Getter
public enum HouseType {
    /**
     * 用户上传户型图
     */
    UPLOAD("upload"),
    /**
     * 平台预设户型图
     */
    PRESET("preset");
    /**
     * The lowercase value differs from the constant name: UPLOAD gives "upload".
     */
    private final String value;

    HouseType(String value) {
        this.value = value;
    }
}

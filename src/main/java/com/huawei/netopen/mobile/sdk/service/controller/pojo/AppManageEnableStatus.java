package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.NonNull;

/**
 * Maps the enable flag strings "1" and "0" to ON and OFF.
 */
public enum AppManageEnableStatus {

    /**
     * 使能
     */
    ON("1"),

    /**
     * 去使能
     */
    OFF("0");

    String value;

    AppManageEnableStatus(@NonNull String value) {
        this.value = value;
    }

    /**
     * 创建是否使能字段方法
     *
     * @param enumValue 是否使能
     * @return 返回是否使能字段
     */
    public static AppManageEnableStatus createAppManageEnableStatusByValue(@NonNull String enumValue) {
        AppManageEnableStatus ret = AppManageEnableStatus.OFF;
        for (AppManageEnableStatus status : AppManageEnableStatus.values()) {
            if (status.getValue().equals(enumValue)) {
                ret = status;
                break;
            }
        }
        return ret;
    }

    public String getValue() {
        return value;
    }

}

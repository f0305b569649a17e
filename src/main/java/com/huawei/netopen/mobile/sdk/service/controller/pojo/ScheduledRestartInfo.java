/*
 * Holds scheduled restart settings; Lombok generates a getter and setter for every field.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 定时重启设置
 */
@Getter
@Setter
public class ScheduledRestartInfo {
    private int enable;

    private String time;

    private String day;

    private int forceActive;

    private int forceFlow;
}

/*
 * Per-terminal entry pairing a MAC with upload and download speed caps, with Lombok accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import lombok.Data;

@Data
public class SpeedLimit {
    /**
     * 终端MAC地址
     */
    private String mac;
    /**
     * 上传速率上限
     */
    private int upLimitSpeed;

    /**
     * 下载速率上限
     */
    private int downLimitSpeed;
}

package com.huawei.hms.petalspeed.speedtest.model;

/**
 * 测试的输出单位
 *
 */
public enum SpeedTestUnit {
    /**
     * 速度测试的输出单位:Mbps
     */
    MBPS,

    /**
     * 速度测试的输出单位:MBs.
     */
    MBS,

    /**
     * 速度测试的输出单位: KBs.
     */
    KBS
}

/*
 * Lists the stages of a broadband speed test, from PPPoE dialing through server connection,
 * bandwidth testing and result upload to completion. Each constant carries a string that getValue
 * returns unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.speedtest.pojo;

public enum SpeedTestStatus {
    /**
     * 宽带拨号中
     */
    STAT_PPPOE_DIALING("STAT_PPPOE_DIALING"),
    /**
     * 连接测速服务器中
     */
    STAT_SERVER_CONNECTING("STAT_SERVER _CONNECTING"),
    /**
     * 已连接上测速服务器
     */
    STAT_SERVER_CONNECTED("STAT_SERVER_CONNECTED"),
    /**
     * 正在测试带宽
     */
    STAT_SPEED_TESTING("STAT_SPEED_TESTING"),
    /**
     * 上传测试结果中
     */
    STAT_UPLOAD_TEST_RESULT("STAT_UPLOAD_TEST_RESULT"),
    /**
     * 测试完成
     */
    STAT_TEST_FINISHED("STAT_TEST_FINISHED");

    private String value;

    SpeedTestStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

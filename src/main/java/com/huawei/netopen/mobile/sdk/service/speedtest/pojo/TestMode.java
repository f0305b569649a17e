/*
 * Chooses between server-based and download-based speed testing; getValue returns each mode's
 * string label.
 */
package com.huawei.netopen.mobile.sdk.service.speedtest.pojo;

public enum TestMode {
    /**
     * 服务器
     */
    SERVER_MODE("serverMode"),
    /**
     * 下载
     */
    DOWNLOAD_MODE("downloadMode");

    private String value;

    TestMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

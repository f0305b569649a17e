/*
 * Fixed set of six test kinds; each constant's spelling is its name() value, so renaming one
 * changes that value.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * 单点测试项名称，按常量名收发
 */
public enum TestItemName {
    PING, HTTP_GET, HTTP_DOWNLOAD, FTP_DOWNLOAD, NEIGHBORINTERFERENCE, CONTRACTED_BANWIDTH
}

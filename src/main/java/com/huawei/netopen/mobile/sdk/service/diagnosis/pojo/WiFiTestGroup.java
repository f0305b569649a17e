/*
 * Two constants tag a test run as before or after optimization; name() gives the spelled value.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * 测试分组：优化前、优化后，按常量名收发
 */
public enum WiFiTestGroup {
    DONE_BEFORE, DONE_AFTER
}

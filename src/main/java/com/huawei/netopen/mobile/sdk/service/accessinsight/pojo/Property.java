package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

/**
 * One dimension or indicator entry of a PmData record.
 */
public class Property {
}

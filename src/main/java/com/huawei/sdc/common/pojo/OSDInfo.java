package com.huawei.sdc.common.pojo;

/*
 * Description: OSD能力集（未被读取）
 */
public class OSDInfo {
}

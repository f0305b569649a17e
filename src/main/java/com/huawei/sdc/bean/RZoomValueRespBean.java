package com.huawei.sdc.bean;

/**
 * Auto-focus status reply; no field of it is read yet.
 */
public class RZoomValueRespBean {
}

/*
 * Parameter type with no fields, so an instance carries nothing beyond its class.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

public class QueryAccelerationParam {
}

/*
 * Declares no members, so an instance carries no data.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class EdgeOnuIsolateParam {
}

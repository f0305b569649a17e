/*
 * Four levels of Wi-Fi link quality, from good to disconnected.
 */
package com.huawei.netopen.homenetwork.common.entity;

public enum WiFiQuality {

	GOOD,

	MEDIUM,

	BAD,

	DISCONNECTED
}

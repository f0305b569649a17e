/*
 * Ping progress states, each paired with a fixed display string returned by getValue.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

public enum PingStatus {
    /** 不可达 */
	UNREACH("Unreach"),
    /** 请求 */
	REQUEST("Request"),
	/** 完成 */
	COMPLETE("Complete");
	
	private String value;
	
	private PingStatus(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
}

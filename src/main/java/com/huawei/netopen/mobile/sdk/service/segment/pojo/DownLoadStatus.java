/*
 * Enumerates the states of a download test. createDownLoadStatus turns a status string into a
 * constant, and getValue returns the string.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadStatus {
	/**
	 * 未完成
	 */
	NOTSTARTED("NOTSTARTED"),
	/**
	 * 测试中
	 */
	TESTING("TESTING"),
	/**
	 * 已结束
	 */
	FINISHED("FINISHED"),
	/**
	 * 失败
	 */
	FAILED("FAILED");
	
	private String value;
	
	private DownLoadStatus(String value)
	{
		this.value = value;
	}
	
	public static DownLoadStatus createDownLoadStatus(String value)
	{
		for (DownLoadStatus status : DownLoadStatus.values())
		{
			// Comparison ignores case. A null or unknown string falls through to null.
			if(status.getValue().equalsIgnoreCase(value))
			{
				return status;
			}
		}
		return null;
	}
	
	public String getValue()
	{
		return value;
	}
}

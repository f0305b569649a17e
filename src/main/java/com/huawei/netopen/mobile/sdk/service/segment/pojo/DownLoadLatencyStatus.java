/*
 * Maps the status strings of a latency test to constants. createDownLoadLatencyStatus parses a
 * string, and getValue returns it.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadLatencyStatus {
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
	
	private DownLoadLatencyStatus(String value)
	{
		this.value = value;
	}
	
	public static DownLoadLatencyStatus createDownLoadLatencyStatus(String value)
	{
		for (DownLoadLatencyStatus status : DownLoadLatencyStatus.values())
		{
			// Matching ignores case, so "testing" gives TESTING. A null or unknown string matches
			// nothing and yields null.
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

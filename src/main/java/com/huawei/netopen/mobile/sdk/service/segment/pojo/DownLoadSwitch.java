/*
 * Maps the strings TRUE and FALSE, in any case, to an on/off switch constant. Anything else,
 * including null, gives null.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadSwitch {
	/**
	 * 【枚举值】TRUE，表示启动
	 */
	TRUE("TRUE"),
	/**
	 * 【枚举值】FALSE，表示关闭
	 */
	FALSE("FALSE");
	
	private String value;
	
	DownLoadSwitch(String value)
	{
		this.value = value;
	}
	
	public static DownLoadSwitch createDownLoadSwitch(String value)
	{
		for (DownLoadSwitch protocol : DownLoadSwitch.values())
		{
			if(protocol.getValue().equalsIgnoreCase(value))
			{
				return protocol;
			}
		}
		return null;
	}
	
	public String getValue()
	{
		return value;
	}
}

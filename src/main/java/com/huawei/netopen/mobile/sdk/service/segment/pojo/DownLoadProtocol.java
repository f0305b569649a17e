/*
 * Maps the protocol names TCP and UDP to constants, looked up by name ignoring case or by
 * declaration position. Both lookups return null when nothing fits.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadProtocol {
	/**
	 * TCP
	 */
	TCP("TCP"),
	/**
	 * UDP
	 */
	UDP("UDP");
	
	private String value;
	
	private DownLoadProtocol(String value)
	{
		this.value = value;
	}
	
	public static DownLoadProtocol createDownLoadProtocol(String value)
	{
		for (DownLoadProtocol protocol : DownLoadProtocol.values())
		{
			if(protocol.getValue().equalsIgnoreCase(value))
			{
				return protocol;
			}
		}
		return null;
	}
	
	public static DownLoadProtocol createDownLoadProtocolByindex(int value)
	{
	    DownLoadProtocol[] downloadProtocolValues = DownLoadProtocol.values();
		// Position follows declaration order: 0 gives TCP, 1 gives UDP, and 2 or more gives null.
		if (value < downloadProtocolValues.length) {
			return downloadProtocolValues[value];
		}
		return null;
	}
	
	public String getValue()
	{
		return value;
	}
}

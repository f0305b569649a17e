/*
 * Names the tools a download test may use, each keyed by its exact string. Lookup works by string
 * or by declaration position.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownLoadTool {
	/**
	 * IPERF
	 */
	IPERF("IPERF"),
	/**
	 * pktgen
	 */
	PKTGEN("pktgen"),
	/**
	 * HTTP
	 */
	HTTP("HTTP"),

	/**
	 * speedt
	 */
	SPEEDT("speedt"),

	/**
	 * FTP
	 */
	FTP("FTP"),

	/**
	 * iperf_client
	 */
	IPERF_CLIENT("iperf_client"),

	/**
	 * prbs_acc
	 */
	PRBS_ACC("prbs_acc");
	private final String value;

	private DownLoadTool (String value)
	{
		this.value = value;
	}

	public static DownLoadTool createDownLoadTool(String value)
	{
		for (DownLoadTool tool : DownLoadTool.values())
		{
			// Case is ignored, so "PKTGEN" still finds PKTGEN even though its value is "pktgen".
			// No match gives null.
			if(tool.getValue().equalsIgnoreCase(value))
			{
				return tool;
			}
		}
		return null;
	}

	public static DownLoadTool createDownLoadToolByindex(int value)
	{
      DownLoadTool[]   downloadToolValues= DownLoadTool.values();
      // The index follows declaration order, from 0 (IPERF) to 6 (PRBS_ACC). An index of 7 or more
      // gives null.
      if (value< downloadToolValues.length){
          return   downloadToolValues[value];
      }

		return null;
	}

	public String getValue()
	{
		return value;
	}

}

/*
 * Holds two string constants whose texts repeat their own names, and the private constructor
 * blocks instances.
 */
package com.huawei.netopen.common.util.rest;

/***
*临时存sn和mac;
***/
public final class TempParams {

	private TempParams(){
		
	};
	
	 /**
     * TEMP_SN
     */
    public static final String TEMP_SN = "TEMP_SN";

    /** TEMP_MAC */
    public static final String TEMP_MAC = "TEMP_MAC";
}

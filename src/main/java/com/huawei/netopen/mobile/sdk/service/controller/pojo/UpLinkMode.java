package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 上行模式。
 * 
 *
 */
public enum UpLinkMode {
    /**
     * Asymmetric Digital Subscriber Line 2+
     */
    ADSL2PLUS("1"),
    /**
     * Local Area Network
     */
    LAN("2"),
    /**
     * Very high speed Digital Subscriber Line
     */
    VDSL("3"),
    /**
     * ethernet passive optical network
     */
    EPON("4"),
    /**
     * Gigabit Passive Optical Network
     */
    GPON("5"),
    /**
     * Ten gigabit EPON
     */
    TENGEPON("6"),
    /**
     * Ten gigabit passive optical network
     */
    XGPON("7"),
    TENGEPONNA("12"),
    /**
     * 10G GPON Symmetrical
     */
    XGSPON("13"),
    /**
     * 10G GPON Asymmetrical
     */
    XGTPON("14"),
    /**
     * 50G GPON Symmetrical
     */
    FIFTYGSPON("15"),
    /**
     * 50G GPON Asymmetrical
     */
    FIFTYGLPON("16"),
    /**
     * Ethernet
     */
    XGE("17"),
    /**
     * unknown
     */
    UNKNOWN("99");

    private String value;

    UpLinkMode(String value) {
        this.value = value;
    }

    /**
     * createUpLinkMode
     * 
     * @param value value
     * @return UpLinkMode
     */
    public static UpLinkMode createUpLinkMode(String value) {
        // Whenever this check fails, the result is UNKNOWN rather than null.
        if (!StringUtils.isNotEmpty(value)) {
            return UNKNOWN;
        }
        // Exact, case-sensitive match on the numeric code. For example, "5" gives GPON, and "05"
        // or "GPON" give UNKNOWN.
        for (UpLinkMode upLinkModel : UpLinkMode.values()) {
            if (upLinkModel.getValue().equals(value)) {
                return upLinkModel;
            }
        }
        // createUpLinkMode never returns null. Every unmatched or rejected input maps to UNKNOWN.
        return UNKNOWN;
    }
    
    /**
     * getNameByValue
     * 
     * @param value value
     * @return name
     */
    public static String getNameByValue(String value) {
        UpLinkMode createUpLinkMode = createUpLinkMode(value);
        if (createUpLinkMode == null) {
            return UNKNOWN.name();
        }
        return createUpLinkMode.name();
    }

    /**
     * getValue
     * 
     * @return value
     */
    public String getValue() {
        return value;
    }
}

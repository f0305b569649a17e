/*
 * Lists the tools an upload test can use. Some have upper-case and some lower-case values, and
 * lookup works by string or by position.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadTool {
        IPERF("IPERF"),
        /**
         * The value is lower case, which differs from the constant name, so getValue returns
         * "pktgen".
         */
        PKTGEN("pktgen"),
        HTTP("HTTP"),
        SPEEDT("speedt"),
        FTP("FTP"),
        IPERF_CLIENT("iperf_client");

    UpLoadTool(String val) {
        this.value = val;
    }

    private final String value;

    /**
     * Matches ignoring case, so "PKTGEN" still finds PKTGEN, whose getValue returns "pktgen". No
     * match returns null.
     */
    public static UpLoadTool createUpLoadTool(String val) {
        for (UpLoadTool item : UpLoadTool.values()) {
            if (item.getValue().equalsIgnoreCase(val)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Index 0 gives IPERF and 5 gives IPERF_CLIENT. An index of 6 or more gives null, and a
     * negative index throws.
     */
    public static UpLoadTool createUpLoadToolByindex(int index) {
        UpLoadTool[] tools = UpLoadTool.values();
        return index < tools.length ? tools[index] : null;
    }

    public String getValue() {
        return this.value;
    }
}

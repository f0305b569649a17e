/*
 * Lists the two upload transport protocols and finds one either by its string or by its position.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadProtocol {
        TCP("TCP"),
        UDP("UDP");


    UpLoadProtocol(String val) {
        this.value = val;
    }

    private String value;

    /**
     * Case-insensitive: "udp" gives UDP, and an unknown string or null gives null.
     */
    public static UpLoadProtocol createUpLoadProtocol(String val) {
        for (UpLoadProtocol item : UpLoadProtocol.values()) {
            if (item.getValue().equalsIgnoreCase(val)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Index 0 gives TCP, 1 gives UDP, and 2 or more gives null. A negative index throws.
     */
    public static UpLoadProtocol createUpLoadProtocolByindex(int index) {
        UpLoadProtocol[] protocols = UpLoadProtocol.values();
        return index < protocols.length ? protocols[index] : null;
    }

    public String getValue() {
        return this.value;
    }
}

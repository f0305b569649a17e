/*
 * Maps the latency upload protocol names TCP and UDP to enum constants, found either by text,
 * ignoring case, or by declaration position. Both lookups return null rather than throwing when
 * nothing matches.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadLatencyProtocal {
    TCP("TCP"),
    UDP("UDP");

    /**
     * value
     */
    private String value;

    UploadLatencyProtocal(String value) {
        this.value = value;
    }

    /**
     * 得到当前对象
     *
     * @param value value
     * @return UploadLatencyProtocal
     */
    public static UploadLatencyProtocal createUploadLatencyProtocal(String value) {
        // A null or unknown value matches no constant, so the loop finishes and null comes back.
        for (UploadLatencyProtocal tmp : UploadLatencyProtocal.values()) {
            if (tmp.getValue().equalsIgnoreCase(value)) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * 得到当前对象
     *
     * @param index index
     * @return UploadLatencyProtocal
     */
    public static UploadLatencyProtocal createUploadLatencyProtocalByindex(int index) {
        // Only the upper bound is checked: 0 gives TCP, 1 gives UDP, and 2 or more gives null.
        return index < UploadLatencyProtocal.values().length ? UploadLatencyProtocal.values()[index] : null;
    }

    public String getValue() {
        return this.value;
    }
}

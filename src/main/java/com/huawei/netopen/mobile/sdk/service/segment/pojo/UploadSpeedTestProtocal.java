/*
 * Maps the speed-test protocol names TCP and UDP to enum constants.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadSpeedTestProtocal {
    TCP("TCP"),
    UDP("UDP");

    /**
     * value
     */
    private String value;

    UploadSpeedTestProtocal(String value) {
        this.value = value;
    }

    /**
     * 得到当前对象
     *
     * @param value value
     * @return UploadSpeedTestProtocal
     */
    public static UploadSpeedTestProtocal createUploadSpeedTestProtocal(String value) {
        // The match ignores case, so "udp" resolves to UDP; null or unknown text falls through to
        // null.
        for (UploadSpeedTestProtocal tmp : UploadSpeedTestProtocal.values()) {
            if (tmp.getValue().equalsIgnoreCase(value)) {
                return tmp;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}

// Stand-in for the scan kit's HmsScan (com.huawei.hms.ml.scan), which no registry serves.
package com.huawei.hms.ml.scan;

/**
 * One decoded code: its text and its type.
 */
public class HmsScan extends HmsScanBase {
    private final String originalValue;

    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}

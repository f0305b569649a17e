// Stand-in for the scan kit's HmsScanBase (com.huawei.hms.ml.scan), which no registry serves.
package com.huawei.hms.ml.scan;

/**
 * Code type constants of a scan result.
 */
public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}

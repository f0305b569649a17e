/*
 * Lombok data holder for a rank together with signal quality, coverage and suggestion texts.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity;

import lombok.Data;

@Data
public class WifiResult {
    private int rank;

    private String signalQuality;

    private String signalCoverage;

    private String suggestion;
}

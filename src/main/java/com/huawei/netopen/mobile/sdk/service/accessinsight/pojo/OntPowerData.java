/*
 * Wraps a list of PowerData entries for ONT power, via Lombok accessors.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * OntPowerData
 *
 */
@Getter
@Setter
public class OntPowerData {
    private List<PowerData> ontPower;

}

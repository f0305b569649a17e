/*
 * Carries a flat set of readings for one edge ONT entry as a Lombok bean whose getters and setters
 * are generated for every field. Most readings stay as raw strings and a few counters are ints.
 * The three state fields go through fastjson with their own codecs, which write each enum as its
 * lower-case wire text and turn unknown text back into null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class LanEdgeOntInfo {

    private String portIndex;
    private String hostName;
    private String mac;
    private String ontId;
    private String sn;
    private String ontDistance;
    private String rxPower;
    private int bip;
    private String lastDownCause;
    private String lastDownTime;
    private String lastUpTime;
    private String cpuOccupation;
    private String cpuTemperature;
    private String memoryOccupation;
    private String ontOnlineDuration;
    private String ontSystemUpDuration;
    private String lastDyingGaspTime;
    private String ontLastDistance;
    private String txPower;
    private int miniOltBip;
    private int miniOltDelimiter;
    private int miniOltHec;
    private String miniOltRxPower;
    private String miniOltRxPowerMax;
    private String miniOltRxPowerMin;
    private String txPowerMax;
    private String txPowerMin;
    private String rxPowerMax;
    private String rxPowerMin;
    /**
     * Reading "ONLINE" yields ON_LINE because matching ignores case, while text such as "unknown"
     * leaves runState null.
     */
    @JSONField(serializeUsing = LanEdgeOntInfoRunStateTypeCodec.class, deserializeUsing = LanEdgeOntInfoRunStateTypeCodec.class)
    private LanEdgeOntInfoRunStateType runState;
    @JSONField(serializeUsing = LanEdgeOntInfoConfigStateTypeCodec.class, deserializeUsing = LanEdgeOntInfoConfigStateTypeCodec.class)
    private LanEdgeOntInfoConfigStateType configState;
    @JSONField(serializeUsing = LanEdgeOntInfoMatchStateTypeCodec.class, deserializeUsing = LanEdgeOntInfoMatchStateTypeCodec.class)
    private LanEdgeOntInfoMatchStateType matchState;

}

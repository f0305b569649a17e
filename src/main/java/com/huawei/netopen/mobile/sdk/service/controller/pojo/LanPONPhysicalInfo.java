/*
 * Plain bean for the physical readings of one port, with a getter and setter per field and no
 * validation. Every reading is kept as the text it was given, so its units and number format are
 * whatever the producer supplied. Only portState is typed, as a PONPhysicalInfoPortStateType.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * LAN 的物理端口信息
 *
 */
public class LanPONPhysicalInfo {
    /**
     * current, temperature, vottage and the power fields have no numeric type here. Callers that
     * compare or sort them must parse them first, and unparsable or null text is passed through as
     * is.
     */
    private String current;
    private String laserState;
    private String portIndex;
    private PONPhysicalInfoPortStateType portState;
    private String rxPower;
    /**
     * rxPowerMax and rxPowerMin are stored beside rxPower on their own, and nothing checks that
     * rxPower lies between them or that the minimum is below the maximum.
     */
    private String rxPowerMax;
    private String rxPowerMin;
    private String temperature;
    private String txPower;
    private String txPowerMax;
    private String txPowerMin;
    private String vottage;

    public String getCurrent() {
        return current;
    }

    public String getLaserState() {
        return laserState;
    }

    public String getPortIndex() {
        return portIndex;
    }

    public PONPhysicalInfoPortStateType getPortState() {
        return portState;
    }

    public String getRxPower() {
        return rxPower;
    }

    public String getRxPowerMax() {
        return rxPowerMax;
    }

    public String getRxPowerMin() {
        return rxPowerMin;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTxPower() {
        return txPower;
    }

    public String getTxPowerMax() {
        return txPowerMax;
    }

    public String getTxPowerMin() {
        return txPowerMin;
    }

    /**
     * The accessor keeps the field's spelling, so bean-style tooling that reads property names
     * sees the property as vottage.
     */
    public String getVottage() {
        return vottage;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setLaserState(String laserState) {
        this.laserState = laserState;
    }

    public void setPortIndex(String portIndex) {
        this.portIndex = portIndex;
    }

    public void setPortState(PONPhysicalInfoPortStateType portState) {
        this.portState = portState;
    }

    public void setRxPower(String rxPower) {
        this.rxPower = rxPower;
    }

    public void setRxPowerMax(String rxPowerMax) {
        this.rxPowerMax = rxPowerMax;
    }

    public void setRxPowerMin(String rxPowerMin) {
        this.rxPowerMin = rxPowerMin;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTxPower(String txPower) {
        this.txPower = txPower;
    }

    public void setTxPowerMax(String txPowerMax) {
        this.txPowerMax = txPowerMax;
    }

    public void setTxPowerMin(String txPowerMin) {
        this.txPowerMin = txPowerMin;
    }

    public void setVottage(String vottage) {
        this.vottage = vottage;
    }
}

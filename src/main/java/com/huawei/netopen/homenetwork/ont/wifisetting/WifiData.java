package com.huawei.netopen.homenetwork.ont.wifisetting;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.PowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

/**
 * The gateway's main 2.4G and 5G Wi-Fi, their transmit power level, and whether the two bands can
 * be (and are) combined under one name.
 */
public class WifiData {
    /**
     * Null until setWifiInfo24g runs; the getters return whatever was last set, including null.
     */
    private WifiInfo wifiInfo24g;

    private WifiInfo wifiInfo5g;

    private PowerLevel powerLevel;

    private boolean supportSphy;

    /**
     * Read through isSphyCheck and written through setSphyStatus; false until set.
     */
    private boolean sphyStatus;

    public WifiInfo getWifiInfo24g() {
        return wifiInfo24g;
    }

    public void setWifiInfo24g(WifiInfo wifiInfo24g) {
        this.wifiInfo24g = wifiInfo24g;
    }

    public WifiInfo getWifiInfo5g() {
        return wifiInfo5g;
    }

    public void setWifiInfo5g(WifiInfo wifiInfo5g) {
        this.wifiInfo5g = wifiInfo5g;
    }

    public PowerLevel getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(PowerLevel powerLevel) {
        this.powerLevel = powerLevel;
    }

    public boolean isSupportSphy() {
        return supportSphy;
    }

    public void setIsSupportSphy(boolean supportSphy) {
        this.supportSphy = supportSphy;
    }

    /**
     * Whether the bands are combined now.
     */
    public boolean isSphyCheck() {
        return sphyStatus;
    }

    public void setSphyStatus(boolean sphyStatus) {
        this.sphyStatus = sphyStatus;
    }
}

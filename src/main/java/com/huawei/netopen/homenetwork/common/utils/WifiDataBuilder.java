/*
 * Turns a WiFiInfoAll result into a WifiData model. It copies the dual-band combine flags, takes
 * the 2.4 GHz entry with SSID index 1 and the 5 GHz entry whose index equals
 * DeviceAccessUtils.refreshAndGet5gSsidIndex, and parses their transmit power strings. The lower
 * of the two powers is then mapped to a PowerLevel.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.ont.wifisetting.WifiData;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

import java.util.List;

/**
 * wifi信息整理
 *
 */
public final class WifiDataBuilder {

    /**
     * 极强的阈值
     */
    private static final int superStrongThreshold = 80;

    /**
     * 标准的阈值
     */
    private static final int standardThreshold = 60;

    /**
     * 节能的阈值
     */
    private static final int conservationThreshold = 40;

    /**
     * 功率默认值
     */
    private static final int defaultPower = 100;

    private WifiDataBuilder() {
    }

    /**
     * 根据返回结果组合成数据模型
     * 
     * @param wiFiInfoAll
     *            wifi信息
     * @return wifi信息
     */
    public static WifiData buildWifiData(WiFiInfoAll wiFiInfoAll) {
        WifiData wifiData = new WifiData();
        wifiData.setIsSupportSphy(wiFiInfoAll.isSupportDualbandCombine());
        // The combine status is only set when the device reports support for it. Otherwise
        // WifiData keeps its own default.
        if (wiFiInfoAll.isSupportDualbandCombine()) {
            wifiData.setSphyStatus(wiFiInfoAll.isSetDualbandCombine());
        }
        // Both powers start at 100, so a band with no matching entry or an empty power string does
        // not pull the minimum down.
        int power2D4 = defaultPower;
        int power5 = defaultPower;
        List<WifiInfo> wifiInfoList = wiFiInfoAll.getWifiInfoList();
        for (WifiInfo wifiInfo : wifiInfoList) {
            RadioType radioType = wifiInfo.getRadioType();
            if (radioType == RadioType.G2P4 && wifiInfo.getSsidIndex() == 1) {
                wifiData.setWifiInfo24g(wifiInfo);
                if (!TextUtils.isEmpty(wifiInfo.getTransmitPower())) {
                    power2D4 = CommonUtil2.parseInt(wifiInfo.getTransmitPower());
                }
            } else if (radioType == RadioType.G5
                    && wifiInfo.getSsidIndex() == DeviceAccessUtils.refreshAndGet5gSsidIndex(wiFiInfoAll.getWifiInfoList())) {
                wifiData.setWifiInfo5g(wifiInfo);
                if (!TextUtils.isEmpty(wifiInfo.getTransmitPower())) {
                    power5 = CommonUtil2.parseInt(wifiInfo.getTransmitPower());
                }
            }
        }
        wifiData.setPowerLevel(selectPowerLevel(power2D4, power5));
        return wifiData;
    }

    /**
     * 根据功率计算级别
     * 
     * @param power2D4
     *            2.4G功率
     * @param power5
     *            5G功率
     * @return 功率级别
     */
    private static PowerLevel selectPowerLevel(int power2D4, int power5) {
        // The weaker band decides the level. For example, 90 and 55 give 55: this is not at least
        // 80 or 60 but is at least 40, so CONSERVATION is returned, and anything below 40 gives
        // SLEEP.
        int power = Math.min(power2D4, power5);
        if (power >= superStrongThreshold) {
            return PowerLevel.SUPERSTRONG;
        } else if (power >= standardThreshold) {
            return PowerLevel.STANDARD;
        } else if (power >= conservationThreshold) {
            return PowerLevel.CONSERVATION;
        } else {
            return PowerLevel.SLEEP;
        }
    }

}

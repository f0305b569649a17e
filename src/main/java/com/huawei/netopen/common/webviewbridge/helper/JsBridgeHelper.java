package com.huawei.netopen.common.webviewbridge.helper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WLANNeighborInfo;

import lombok.Generated;

import javax.inject.Inject;

/**
 * H5和安卓数据转换
 */
public class JsBridgeHelper {
    @Inject
    @Generated
    public JsBridgeHelper() {
    }

    /**
     * parse neighbor wifi info list
     *
     * @param apWlanNeighborInfo apWlanNeighborInfo
     * @return com.alibaba.fastjson.JSONArray
     */
    @NonNull
    public JSONArray parseNeighborWiFiInfoList(@NonNull ApWlanNeighborInfo apWlanNeighborInfo) {
        JSONArray apWlanNeighborList = new JSONArray();
        for (WLANNeighborInfo wlanNeighborInfo : apWlanNeighborInfo.getApWlanNeighborList()) {
            JSONObject wifiInfo = new JSONObject();
            wifiInfo.put("bssId", wlanNeighborInfo.getBSsid());
            wifiInfo.put("channel", wlanNeighborInfo.getChannel());
            wifiInfo.put("networkType", wlanNeighborInfo.getNetworkType());
            wifiInfo.put("ssidName", wlanNeighborInfo.getSsidName());
            wifiInfo.put("standard", wlanNeighborInfo.getStandard());
            wifiInfo.put("rssi", String.valueOf(wlanNeighborInfo.getRssi()));
            apWlanNeighborList.add(wifiInfo);
        }
        return apWlanNeighborList;
    }

    /**
     * parse radio type
     *
     * @param radioType radioType
     * @return {@link RadioType }
     */
    public RadioType parseRadioType(@NonNull String radioType) {
        RadioType[] radioTypes = RadioType.values();
        for (RadioType type : radioTypes) {
            if (type.name().equals(radioType)) {
                return type;
            }
        }
        return null;
    }

    /**
     * parse traffic wifi info list
     *
     * @param apWlanNeighborInfo apWlanNeighborInfo
     * @return com.alibaba.fastjson.JSONArray
     */
    @NonNull
    public JSONArray parseTrafficWiFiInfoList(@NonNull ApWlanNeighborInfo apWlanNeighborInfo) {
        JSONArray apTrafficInfoList = new JSONArray();
        for (ApTrafficInfo apTrafficInfoInfo : apWlanNeighborInfo.getApTrafficInfoList()) {
            JSONObject wifiTrafficInfo = new JSONObject();
            wifiTrafficInfo.put("currentChannel", apTrafficInfoInfo.getCurrentChannel());
            wifiTrafficInfo.put("radioType", apTrafficInfoInfo.getRadioType());
            wifiTrafficInfo.put("enable", apTrafficInfoInfo.getRadioTypeStatus().getValue());
            wifiTrafficInfo.put("status", apTrafficInfoInfo.getRadioTypeStatus().getValue());
            wifiTrafficInfo.put("autoChannelEnable", apTrafficInfoInfo.isAutoChannelEnable() ? "1" : "0");
            JSONArray trafficInfoList = new JSONArray();
            for (TrafficInfo trafficInfo : apTrafficInfoInfo.getTrafficInfoList()) {
                JSONObject trafficInfoObject = new JSONObject();
                trafficInfoObject.put("channel", String.valueOf(trafficInfo.getChannel()));
                trafficInfoObject.put("apCount", String.valueOf(trafficInfo.getApCount()));
                trafficInfoObject.put("traffic", trafficInfo.getTraffic());
                trafficInfoList.add(trafficInfoObject);
            }
            wifiTrafficInfo.put("trafficInfoList", trafficInfoList);
            apTrafficInfoList.add(wifiTrafficInfo);
        }
        return apTrafficInfoList;
    }
}

/*
 * Builds request packets for extended Wi-Fi settings: SSID hiding, the Wi-Fi timer, transmit power
 * level and the radio hardware switch. Every method takes the header from
 * cmdWrapper.jsonHeadGet(deviceId) and gets a base parameter object from
 * CmdWrapper.getOntCommonParam with its command type. It adds the caller's values and stores
 * parameter.toString(), passed through Base64Util.encode, under the header's Parameter key. All
 * methods share only the injected CmdWrapper and can be called in any order.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import javax.inject.Inject;

/**
 * WiFiExpansionWrapper
 */
public class WiFiExpansionWrapper {
    private static final String TAG = WiFiExpansionWrapper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    @Inject
    public WiFiExpansionWrapper(@NonNull CmdWrapper cmdWrapper) {
        this.cmdWrapper = cmdWrapper;
    }

    /**
     * queryWifiHideStatusPacket
     *
     * @param deviceId 设备Id
     * @param ssidIndex wifi索引
     * @return JSONObject
     */
    public JSONObject queryWifiHideStatusPacket(String deviceId, String ssidIndex) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WIFI_HIDE");
            parameter.put("SSIDIndex", ssidIndex);
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            // On a JSONException the error is logged and the header is returned anyway, possibly
            // lacking Parameter; the same pattern holds in every method below.
            Logger.error(TAG, "queryWifiHideStatusPacket parse json error");
        }

        return subJson;
    }

    /**
     * queryWifiTimerPacket
     *
     * @param deviceId deviceId
     * @return JSONObject
     */
    public JSONObject queryWifiTimerPacket(String deviceId) {
        // The query needs no argument beyond the command type, which here is GET_SERVICE rather
        // than a timer-specific name.
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_SERVICE");
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiTimerPacket parse json error");
        }

        return subJson;
    }

    /**
     * queryWifiTransmitPowerLevelPacket
     *
     * @param deviceId deviceId
     * @return JSONObject
     */
    public JSONObject queryWifiTransmitPowerLevelPacket(String deviceId) {
        // Only the command type goes into the parameter object; no radio or SSID is named.
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WIFI_TRANSMITPOWER_LEVEL");
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiTransmitPowerLevelPacket parse json error");
        }

        return subJson;
    }

    /**
     * setWifiHardwareSwitchPacket
     *
     * @param deviceId deviceId
     * @param radioType radioType
     * @param enableState enableState
     * @return JSONObject
     */
    public JSONObject setWifiHardwareSwitchPacket(String deviceId, String radioType, String enableState) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("SET_WIFI_HARDWARESWITCH");
            // The key names here start in lower case, unlike the capitalized keys used by the
            // other methods.
            parameter.put("radioType", radioType);
            // The string flag becomes a JSON boolean: "1" gives true, while "0", "true", an empty
            // string or null all give false, because TextUtils.equals needs an exact match.
            parameter.put("enableState", TextUtils.equals(enableState, "1"));

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setWifiHardwareSwitchPacket parse json error");
        }
        return subJson;
    }

    /**
     * setWifiHideStatusPacket
     *
     * @param deviceId deviceId
     * @param ssidIndex ssidIndex
     * @param hideSsid hideSsid
     * @return JSONObject
     */
    public JSONObject setWifiHideStatusPacket(String deviceId, String ssidIndex, String hideSsid) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("SET_WIFI_HIDE");
            parameter.put("SSIDIndex", ssidIndex);
            // HideSSID is sent as the caller's string unchanged, unlike
            // setWifiHardwareSwitchPacket, which turns its flag into a boolean.
            parameter.put("HideSSID", hideSsid);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setWifiHideStatusPacket parse json error");
        }
        return subJson;
    }

    /**
     * setWifiTimerPacket
     *
     * @param deviceId deviceId
     * @param enable enable
     * @param startTime startTime
     * @param endTime endTime
     * @return JSONObject
     */
    public JSONObject setWifiTimerPacket(String deviceId, String enable, String startTime, String endTime) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("SET_HG_WIFI_TIMER");
            // Enable, StartTime and EndTime are copied as given; no format or range check is made
            // here.
            parameter.put("Enable", enable);
            parameter.put("StartTime", startTime);
            parameter.put("EndTime", endTime);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setWifiTimerPacket parse json error");
        }

        return subJson;
    }

    /**
     * setWifiTransmitPowerLevelPacket
     *
     * @param deviceId deviceId
     * @param transmitPowerLevel 级别
     * @return JSONObject
     */
    public JSONObject setWifiTransmitPowerLevelPacket(String deviceId, String transmitPowerLevel) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("SET_WIFI_TRANSMITPOWER_LEVEL");
            // The level string goes into the packet unchecked.
            parameter.put("TransmitPowerLevel", transmitPowerLevel);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setWifiTransmitPowerLevelPacket parse json error");
        }

        return subJson;
    }
}

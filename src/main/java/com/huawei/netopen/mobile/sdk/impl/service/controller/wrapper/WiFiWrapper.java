/*
 * Builds request packets for basic Wi-Fi operations: enabling or disabling an SSID, querying SSID
 * info, passwords, advanced radio settings and the guest or 5G SSID index. Every method takes the
 * header from cmdWrapper.jsonHeadGet(deviceId) and a base parameter object from
 * CmdWrapper.getOntCommonParam with a command type. It adds its arguments and stores the
 * parameter's string form, passed through Base64Util.encode, under the header's Parameter key. The
 * injected CmdWrapper is the only state, and no call order is required.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.List;

import lombok.NonNull;

import javax.inject.Inject;

/**
 * WiFiWrapper
 *
 */
public class WiFiWrapper {
    private static final String TAG = WiFiWrapper.class.getName();

    /**
     * Command type sent by createQueryGuestSsidIndexPacket; the other methods pass their command
     * strings inline.
     */
    @VisibleForTesting
    private static final String GET_GUEST_SSID_INDEX = "GET_GUEST_SSID_INDEX";

    @NonNull
    private final CmdWrapper cmdWrapper;

    @Inject
    public WiFiWrapper(@NonNull CmdWrapper cmdWrapper) {
        this.cmdWrapper = cmdWrapper;
    }

    /**
     * createQueryGuestSsidIndexPacket
     *
     * @param deviceId deviceId
     * @return JSONObject
     */
    public JSONObject createQueryGuestSsidIndexPacket(@NonNull String deviceId) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            subJson.put("Parameter", Base64Util.encode(CmdWrapper.getOntCommonParam(GET_GUEST_SSID_INDEX).toString()));
        } catch (JSONException e) {
            // A JSONException is logged and the header is still returned, maybe without Parameter;
            // every method here follows this pattern.
            Logger.error(TAG, "createQueryGuestSsidIndexPacket json exception");
        }

        return subJson;
    }

    /**
     * disableWifiPacket
     *
     * @param deviceId deviceId
     * @param ssidIndex ssid索引
     * @return JSONObject
     */
    public JSONObject disableWifiPacket(String deviceId, String ssidIndex) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            // Enable and disable packets differ only in command type; both send the SSIDIndex
            // string unchanged.
            JSONObject parameter = CmdWrapper.getOntCommonParam("SET_WLAN_SSID_DISABLE");
            parameter.put("SSIDIndex", ssidIndex);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "disableWifiPacket parse json error");
        }

        return subJson;
    }

    /**
     * enableWifiPacket
     *
     * @param deviceId deviceId
     * @param ssidIndex ssid索引
     * @return JSONObject
     */
    public JSONObject enableWifiPacket(String deviceId, String ssidIndex) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("SET_WLAN_SSID_ENABLE");
            parameter.put("SSIDIndex", ssidIndex);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "enableWifiPacket parse json error");
        }

        return subJson;
    }

    /**
     * querySsidIndexFor5GByDevice
     *
     * @param deviceId deviceId
     * @param mac mac
     * @return JSONObject
     */
    public JSONObject querySsidIndexFor5GByDevice(String deviceId, String mac) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WLAN_SSID_INDEX");
            // The MAC string goes into the packet unchanged.
            parameter.put("Mac", mac);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "querySsidIndexFor5GByDevice parse json error");
        }

        return subJson;
    }

    /**
     * 获取WIFI信息列表
     * queryWiFiInfoAllPacket
     *
     * @param deviceId deviceId
     * @return JSONObject
     */
    public JSONObject queryWiFiInfoAllPacket(String deviceId) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WIFI_INFO_ALL");
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWiFiInfoAllPacket parse json error");
        }

        return subJson;
    }

    /**
     * queryWiFiPwdPacket
     *
     * @param deviceId 设备Id
     * @return JSONObject
     */
    public JSONObject queryWiFiPwdPacket(String deviceId) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        // The password query always sends SSIDIndex as an empty JSON array and never names
        // specific SSIDs.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_SSID_PASSWORD");
            parameter.put("SSIDIndex", jsonArray);
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWiFiPwdPacket parse json error");
        }

        return subJson;
    }

    /**
     * queryWifiAdvInfoPacket
     *
     * @param deviceId deviceId
     * @param radioType radioType
     * @return JSONObject
     */
    public JSONObject queryWifiAdvInfoPacket(String deviceId, String radioType) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WIFI_ADV");
            // RadioType is copied as given.
            parameter.put("RadioType", radioType);
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiAdvInfoPacket parse json error");
        }
        return subJson;
    }

    /**
     * 获取单个WIFI信息
     * queryWifiInfoPacket
     *
     * @param deviceId deviceId
     * @param ssidIndex ssid索引
     * @return JSONObject
     */
    public JSONObject queryWifiInfoPacket(String deviceId, String ssidIndex) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WIFI_INFO");
            parameter.put("SSIDIndex", ssidIndex);
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiInfoPacket parse json error");
        }

        return subJson;
    }

    /**
     * queryWlanSsidInfoPacket
     * @param deviceId deviceId
     * @param ssidIndexes ssidIndexes
     * @param destMac destMac
     * @return JSONObject
     */
    public JSONObject queryWlanSsidInfoPacket(String deviceId, List<String> ssidIndexes, String destMac) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WLAN_SSID_INFO");
            // DestMac is copied as given.
            parameter.put("DestMac", destMac);
            JSONArray jsonArray = new JSONArray();
            // Copies the list into a JSONArray in order, so ["1", "5"] becomes SSIDIndex ["1","5"]
            // and an empty list gives an empty array. A null list throws NullPointerException,
            // which the JSONException catch does not handle.
            for (String ssidIndex : ssidIndexes) {
                jsonArray.add(ssidIndex);
            }
            parameter.put("SSIDIndex", jsonArray);
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiInfoPacket parse json error");
        }

        return subJson;
    }
}

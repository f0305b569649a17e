/*
 * Builds request packets that start WPS on an SSID, turn it off, or query its status. Each method
 * takes the header from cmdWrapper.jsonHeadGet(deviceId) and a parameter object from
 * CmdWrapper.getOntCommonParam for its command type. It adds the SSID index and stores the
 * parameter's string form, passed through Base64Util.encode, under the header's Parameter key. The
 * injected CmdWrapper is shared by all three methods.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import javax.inject.Inject;

public class WpsWrapper {
    private static final String TAG = WpsWrapper.class.getName();

    @NonNull private final CmdWrapper cmdWrapper;

    @Inject
    public WpsWrapper(@NonNull CmdWrapper cmdWrapper) {
        this.cmdWrapper = cmdWrapper;
    }

    /**
     * disableWifiWpsPacket
     *
     * @param deviceId deviceId
     * @param ssidIndex ssidIndex
     * @return JSONObject
     */
    public JSONObject disableWifiWpsPacket(String deviceId, String ssidIndex) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("WPS_OFF");
            // The same ssidIndex value is written under both the SSID and SSIDIndex keys; the
            // enable and query packets set only SSIDIndex.
            parameter.put("SSID", ssidIndex);
            parameter.put("SSIDIndex", ssidIndex);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            // On a JSONException the error is logged and the header is returned, possibly without
            // Parameter; the other two methods behave the same way.
            Logger.error(TAG, "disableWifiWpsPacket parse json error");
        }

        return subJson;
    }


    /**
     * enableWifiWpsPacket
     *
     * @param deviceId 设备Id
     * @param ssidIndex 网络索引
     * @return JSONObject
     */
    public JSONObject enableWifiWpsPacket(String deviceId, String ssidIndex) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("SET_WLAN_WPS_START");
            // The index string is sent as given, with no check that it names an existing SSID.
            parameter.put("SSIDIndex", ssidIndex);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "enableWifiWpsPacket parse json error");
        }

        return subJson;
    }

    /**
     * queryWifiWpsStatusPacket
     *
     * @param deviceId 设备id
     * @param ssidIndex 网络索引
     * @return JSONObject
     */
    public JSONObject queryWifiWpsStatusPacket(String deviceId, String ssidIndex) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_WLAN_WPS_STATUS");
            parameter.put("SSIDIndex", ssidIndex);

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiWpsStatusPacket parse json error");
        }

        return subJson;
    }

}

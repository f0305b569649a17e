/*
 * Builds three gateway packets by serial number, for the GET_HG_CONFIG_STATUS,
 * GET_INTERNET_WAN_INFO and SET_HG_CONFIG_STATUS commands. Every method takes its head from the
 * injected CmdWrapper's jsonHeadGet, fetches the body with CmdWrapper.getOntCommonParam and adds
 * its own fields. It then stores the body's Base64-encoded JSON under "Parameter" and returns the
 * head. A JSONException is logged under TAG and the head is returned anyway.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class HKCustomWrapper {
    private static final String TAG = HKCustomWrapper.class.getCanonicalName();
    @NonNull
    private final CmdWrapper cmdWrapper;
    @Inject
    public HKCustomWrapper(@NonNull CmdWrapper cmdWrapper) {
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
    }

    public JSONObject queryGatewayConfigStatusPacket(String sn) {
        final JSONObject json = cmdWrapper.jsonHeadGet(sn);
        try {
            final JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_HG_CONFIG_STATUS");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryGatewayConfigStatusPacket parse json error");
        }
        return json;
    }

    /**
     * The wanName argument is optional, and "WANName" is included only when StringUtils.m accepts it.
     */
    public JSONObject queryInternetWanInfoPacket(String sn, String wanName) {
        final JSONObject json = cmdWrapper.jsonHeadGet(sn);
        try {
            final JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_INTERNET_WAN_INFO");
            // For example, "wan1" is sent as WANName "wan1", while null or "" sends the body with
            // no WANName at all.
            if (StringUtils.isNotEmpty(wanName)) {
                jsonSub.put("WANName", wanName);
            }
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryInternetWanInfoPacket parse json error");
        }
        return json;
    }

    public JSONObject setGatewayConfigStatusPacket(String sn, String configStatus) {
        // Although this packet carries a set command, its head comes from jsonHeadGet, the same
        // call the two queries in this class use.
        final JSONObject json = cmdWrapper.jsonHeadGet(sn);
        try {
            final JSONObject jsonSub = CmdWrapper.getOntCommonParam("SET_HG_CONFIG_STATUS");
            // configStatus is stored under "InitConfigStatus" unchanged, with no empty or value
            // check here.
            jsonSub.put("InitConfigStatus", configStatus);
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setGatewayConfigStatusPacket parse json error");
        }
        return json;
    }
}

/*
 * Builds two query packets for a gateway by serial number, each from a fixed command name. Both
 * methods take a head from the injected CmdWrapper's jsonHeadGet and fetch the command body with
 * CmdWrapper.getOntCommonParam. They add no fields of their own and store the Base64-encoded JSON
 * of that body under "Parameter" before returning the head.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import javax.inject.Inject;

public class GatewayTrafficWrapper {
    private static final String TAG = GatewayTrafficWrapper.class.getCanonicalName();
    @NonNull
    private final CmdWrapper cmdWrapper;
    @Inject
    public GatewayTrafficWrapper(@NonNull CmdWrapper cmdWrapper) {
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
    }

    public JSONObject queryGatewaySpeedPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHeadGet(deviceSN);
        try {
            // A JSONException anywhere in the try is logged and the head is returned, possibly
            // without "Parameter"; the same holds for the traffic packet below.
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_ONT_INTERNET_SPEED");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryGatewaySpeedPacket parse json error");
        }
        return json;
    }

    public JSONObject queryGatewayTrafficPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHeadGet(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_PON_TRAFFIC");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryGatewayTrafficPacket parse json error");
        }
        return json;
    }
}

/*
 * Builds the packet that queries guest Wi-Fi settings for a device. It takes a head from
 * CmdWrapper.jsonHeadGet, fetches the GET_GUEST_SSID body and optionally adds the SSID index, then
 * stores the body's Base64-encoded JSON under "Parameter" in the returned head.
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

public class GuestWiFiWrapper {
    private static final String TAG = GuestWiFiWrapper.class.getCanonicalName();
    @NonNull
    private final CmdWrapper cmdWrapper;
    @Inject
    public GuestWiFiWrapper(@NonNull CmdWrapper cmdWrapper) {
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
    }

    /**
     * ssidIndex travels as the string given, so "2" yields SSIDIndex "2", while null and "" both
     * fail StringUtils.isNotEmpty and leave the key out. A JSONException is logged and the head is
     * still returned.
     */
    public JSONObject queryGuestWifiInfoPacket(String deviceId, String ssidIndex) {
        final JSONObject json = cmdWrapper.jsonHeadGet(deviceId);

        try {
            final JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_GUEST_SSID");
            // "SSIDIndex" is added only when StringUtils.m accepts the index. Otherwise the command goes
            // out without it.
            if (StringUtils.isNotEmpty(ssidIndex)) {
                jsonSub.put("SSIDIndex", ssidIndex);
            }
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryGuestWifiInfoPacket is fail");
        }

        return json;
    }
}

/*
 * Builds the packet that asks a gateway for the PPPoE account of a named WAN. It combines the
 * injected CmdWrapper's jsonHeadGet head with the GET_PPPOE_ACCOUNT body, into which it puts a
 * token from the injected LocalTokenManager and the WAN name. It then stores the body's
 * Base64-encoded JSON under "Parameter".
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import javax.inject.Inject;

public class InternetWrapper {
    private static final String TAG = InternetWrapper.class.getCanonicalName();
    @NonNull
    private final CmdWrapper cmdWrapper;

    @NonNull
    private final LocalTokenManager localTokenManager;

    @Inject
    public InternetWrapper(@NonNull CmdWrapper cmdWrapper, @NonNull LocalTokenManager localTokenManager) {
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        // Both dependencies are checked before either field is set, so a null for either one fails
        // construction with IllegalArgumentException.
        if (localTokenManager == null) {
            throw new IllegalArgumentException("localTokenManager is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
        this.localTokenManager = localTokenManager;
    }

    public JSONObject queryPPPoEAccountPacket(String deviceId, String wanName) {
        final JSONObject json = cmdWrapper.jsonHeadGet(deviceId);
        try {
            final JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_PPPOE_ACCOUNT");
            // The token is looked up by deviceId on every call, so the packet carries whatever the
            // manager holds for that device at build time.
            jsonSub.put("Token", localTokenManager.getLocalToken(deviceId));
            jsonSub.put("WANName", wanName);
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryPPPoEAccountPacket parse json error");
        }
        return json;
    }
}

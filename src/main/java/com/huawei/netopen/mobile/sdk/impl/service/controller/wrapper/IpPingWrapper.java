/*
 * Builds the request packet that fetches IP ping diagnostics results: a header from
 * CmdWrapper.jsonHeadGet plus a Parameter field holding the GET_IP_PING_DIAGNOSTICS_RESULT common
 * parameters passed through Base64Util.encode.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * IP PING诊断
 */
@AllArgsConstructor(onConstructor_ = {@Inject})
public class IpPingWrapper {
    private static final String TAG = IpPingWrapper.class.getName();

    // Lombok's @NonNull makes the generated @Inject constructor throw NullPointerException for a
    // null CmdWrapper.
    @NonNull
    private final CmdWrapper cmdWrapper;

    // No fields are added beyond the common parameters; if JSON handling throws, the error is
    // logged and the header is still returned, without a Parameter set by this method.
    public JSONObject queryIpPingDiagnosticsResultPacket(String cmdId){
        JSONObject cmd = cmdWrapper.jsonHeadGet(cmdId);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_IP_PING_DIAGNOSTICS_RESULT");
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryIpPingDiagnosticsResultPacket parse json error");
        }
        return cmd;
    }

}

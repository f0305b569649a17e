/*
 * Converts ping diagnostics between the app's objects and gateway JSON. getIpPingDiagnosticsResult
 * reads a gateway response into an IpPingDiagnosticsResult, and setIpPingDiagnosticsPacket builds
 * the request that starts a ping. That request's header comes from CmdWrapper.jsonHead for the
 * network id, and the ping settings sit in a nested pingParameter object inside the Base64-encoded
 * JSON parameter.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.PingStatus;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * 对应Ping诊断的Header出来
 */

@AllArgsConstructor(onConstructor = @__({@Inject}))
public class IpPingHelper {
    private static final String TAG = IpPingHelper.class.getCanonicalName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    public IpPingDiagnosticsResult getIpPingDiagnosticsResult(JSONObject response) {
        Logger.info(TAG, response.toString());
        IpPingDiagnosticsResult ipPingDiagnosticsResult = new IpPingDiagnosticsResult();
        String pingStatus = JsonUtil.optString(response, "PingStatus");
        // Maps the status string "0" to COMPLETE, "-1" to UNREACH and "-2" to REQUEST; any other
        // value, or no value, leaves the ping status unset on the result.
        if ("0".equals(pingStatus)) {
            ipPingDiagnosticsResult.setPingStatus(PingStatus.COMPLETE);
        } else if ("-1".equals(pingStatus)) {
            ipPingDiagnosticsResult.setPingStatus(PingStatus.UNREACH);
        } else if ("-2".equals(pingStatus)) {
            ipPingDiagnosticsResult.setPingStatus(PingStatus.REQUEST);
        }
        // fastjson's getIntValue yields 0 for a missing key, so absent counts and times read as 0
        // instead of throwing.
        ipPingDiagnosticsResult.setSuccessCount(response.getIntValue("SuccessCount"));
        ipPingDiagnosticsResult.setFailureCount(response.getIntValue("FailureCount"));
        ipPingDiagnosticsResult.setAverageResponseTime(response.getIntValue("AverageResponseTime"));
        ipPingDiagnosticsResult.setMinimumResponseTime(response.getIntValue("MinimumResponseTime"));
        ipPingDiagnosticsResult.setMaximumResponseTime(response.getIntValue("MaximumResponseTime"));
        return ipPingDiagnosticsResult;
    }

    public JSONObject setIpPingDiagnosticsPacket(String token, String networkId, IpPingDiagnosticsInfo ipPingDiagnosticsInfo) {
        JSONObject setIpPingDiagnosticsPacket = cmdWrapper.jsonHead(networkId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        // The token argument is sent as the command type, and the host key is written in lower
        // case.
        parameter.put("CmdType", token);
        parameter.put("WANName", ipPingDiagnosticsInfo.getWanName());
        parameter.put("host", ipPingDiagnosticsInfo.getHost());
        JSONObject pingParameter = new JSONObject();
        pingParameter.put("NumberOfRepetitions", ipPingDiagnosticsInfo.getNumberOfRepetitions());
        pingParameter.put("Timeout", ipPingDiagnosticsInfo.getTimeout());
        pingParameter.put("DataBlockSize", ipPingDiagnosticsInfo.getDataBlockSize());
        pingParameter.put("DSCP", ipPingDiagnosticsInfo.getDscp());
        // The ping settings go in as a nested JSON object, so they are encoded together with the
        // rest of the parameter rather than on their own.
        parameter.put("pingParameter", pingParameter);
        setIpPingDiagnosticsPacket.put("Parameter", Base64Util.encode(parameter.toString()));
        return setIpPingDiagnosticsPacket;
    }
}

/*
 * Builds the packets that start and stop a server-side iPerf speed test on a gateway. Each method
 * takes the device header from CmdWrapper.jsonHeadGet and builds a body with
 * CmdWrapper.getOntCommonParam for its command name. It then adds its own fields and puts the
 * body, Base64-encoded, under "Parameter".
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * IPerfSpeedTestWrapper for start or stop server-side iPerf speed test
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class IPerfSpeedTestWrapper {
    private static final String TAG = IPerfSpeedTestWrapper.class.getName();

    private final CmdWrapper cmdWrapper;

    /**
     * startServerSpeedTestPacket 开启服务端iPerf测速任务
     *
     * @param deviceId deviceId
     * @param peerMac 测速对端mac地址
     * @return jsonObject
     */
    public JSONObject startServerSpeedTestPacket(@NonNull String deviceId, String peerMac) {
        // Lombok's @NonNull makes a null deviceId throw NullPointerException before this line
        // runs.
        JSONObject deviceCmd = cmdWrapper.jsonHeadGet(deviceId);
        JSONObject params = CmdWrapper.getOntCommonParam("START_IPERF_TEST_SERVER");
        // peerMac has no null check, unlike deviceId.
        params.put("DestMac", peerMac);
        //设定测速任务最大时长60s
        params.put("MaxTime", 60);
        deviceCmd.put("Parameter", Base64Util.encode(params.toString()));
        return deviceCmd;
    }

    /**
     * stopServerSpeedTestPacket 停止服务端iPerf测速任务
     *
     * @param deviceId deviceId
     * @param iPerfTaskID 待停止的测速任务id
     * @return jsonObject
     */
    public JSONObject stopServerSpeedTestPacket(@NonNull String deviceId, @NonNull String iPerfTaskID) {
        JSONObject deviceCmd = cmdWrapper.jsonHeadGet(deviceId);
        JSONObject params = CmdWrapper.getOntCommonParam("STOP_IPERF_TEST_TASK");
        // Both arguments are checked for null on entry, so TaskID is always a non-null string.
        params.put("TaskID", iPerfTaskID);
        deviceCmd.put("Parameter", Base64Util.encode(params.toString()));
        return deviceCmd;
    }
}

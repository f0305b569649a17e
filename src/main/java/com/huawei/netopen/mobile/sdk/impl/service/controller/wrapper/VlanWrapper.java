/*
 * Builds the request packets that query and set edge ONU isolation on a device. Both methods start
 * from the header that cmdWrapper.jsonHeadGet returns for the device id. They then fill a
 * parameter object naming the command and store its string form, passed through Base64Util.encode,
 * under the header's Parameter key. The injected CmdWrapper is the only shared state.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EdgeOnuIsolateParam;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import javax.inject.Inject;

/**
 * 构造VLAN模块包
 */
public class VlanWrapper {
    private static final String TAG = VlanWrapper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * constructor
     *
     * @param cmdWrapper cmdWrapper
     */
    @Inject
    public VlanWrapper(@NonNull CmdWrapper cmdWrapper) {
        this.cmdWrapper = cmdWrapper;
    }

    /**
     * createQueryEdgeOnuIsolatePacket
     *
     * @param deviceId      deviceId
     * @param interfaceType interfaceType
     * @return JSONObject
     */
    public JSONObject createQueryEdgeOnuIsolatePacket(String deviceId, String interfaceType) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject parameter = CmdWrapper.getOntCommonParam("GET_EDGE_ONU_ISOLATE");
            parameter.put("InterfaceType", interfaceType);
            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createQueryEdgeOnuIsolatePacket parse json error");
        }

        return subJson;
    }

    /**
     * createSetEdgeOnuIsolateStatusPacket
     *
     * @param deviceId       deviceId
     * @param edgeOnuIsolate edgeOnuIsolate
     * @return JSONObject
     */
    public JSONObject createSetEdgeOnuIsolateStatusPacket(String deviceId, EdgeOnuIsolateParam edgeOnuIsolate) {
        JSONObject subJson = cmdWrapper.jsonHeadGet(deviceId);
        // The POJO is serialized and parsed back so its fields become a JSONObject that extra keys
        // can be added to.
        String json = JSON.toJSONString(edgeOnuIsolate);
        try {
            JSONObject parameter = FastJsonAdapter.parseObject(json);
            // Unlike the query method, this one sets SequenceId and CmdType itself. Because they
            // are put after parsing, they replace any same-named POJO fields.
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            parameter.put("CmdType", "SET_EDGE_ONU_ISOLATE");

            subJson.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createSetEdgeOnuIsolateStatusPacket parse json error");
        }
        return subJson;
    }
}

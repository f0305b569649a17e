/*
 * Builds gateway command packets, one public method per fixed command name passed to
 * CmdWrapper.getOntCommonParam. Each method takes a JSON head from the injected CmdWrapper's
 * jsonHead for the given serial number and fetches the command body. It then adds any
 * call-specific fields, Base64-encodes the body's JSON text, stores it under "Parameter" in the
 * head and returns the head. Nothing here sends a packet or keeps state between calls beyond the
 * one CmdWrapper field, so the methods can be called in any order.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScheduledRestartInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import javax.inject.Inject;

public class GatewayManageWrapper {
    /**
     * Log tag given to Logger.error in each catch block, so failures from every packet builder
     * here share one tag.
     */
    private static final String TAG = GatewayManageWrapper.class.getCanonicalName();
    @NonNull
    private final CmdWrapper cmdWrapper;
    @Inject
    public GatewayManageWrapper(@NonNull CmdWrapper cmdWrapper) {
        // Rejects a null dependency at construction with IllegalArgumentException, so a wiring
        // mistake surfaces here rather than as a NullPointerException on the first jsonHead call.
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
    }

    public JSONObject factoryResetPacket(String deviceSN) {
        // Every method in this class starts from jsonHead, whereas the traffic, guest Wi-Fi, HK
        // custom and internet wrappers use jsonHeadGet, so a new method here should take its head
        // the same way as its neighbours.
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("HG_LOCAL_RECOVERY");
            // The body is serialized and Base64-encoded at this point, so any extra field must be
            // put on jsonSub beforehand; a put after this line would not reach the packet. The
            // same ordering holds in every method below.
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            // Only JSONException is caught. The error is logged and the head is still returned,
            // lacking "Parameter" if the failure came before that put, so a caller that needs the
            // body must check for that key. Other runtime exceptions propagate.
            Logger.error(TAG, "factoryResetPacket parse json error");
        }
        return json;
    }

    public JSONObject getScheduledRestartPacket(final String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_DEVICE_AUTO_REBOOT");
            // Mac is always sent as an empty string, both here and in setScheduledRestartPacket;
            // no caller value can set it.
            jsonSub.put("Mac", "");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "getScheduledRestartPacket parse json error");
        }
        return json;
    }

    public JSONObject queryAllWanBasicInfoPacket(final String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("QUERY_WAN_NUM");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryAllWanBasicInfoPacket parse json error");
        }
        return json;
    }

    public JSONObject queryCpuPercentPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("QUERY_CPU_INFO");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryCpuPercentPacket parse json error");
        }
        return json;
    }

    public JSONObject queryGatewayNamePacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_ONT_NAME");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryGatewayNamePacket parse json error");
        }
        return json;
    }

    public JSONObject queryGatewayTimeDurationPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_TIME_DURATION");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryGatewayTimeDurationPacket parse json error");
        }
        return json;
    }

    public JSONObject queryLedStatusPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_SERVICE");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryLedStatusPacket parse json error");
        }
        return json;
    }

    public JSONObject queryMemoryPercentPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("QUERY_MEM_INFO");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryMemoryPercentPacket parse json error");
        }
        return json;
    }

    public JSONObject querySystemInfoPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("QUERY_SYSTEM_INFO");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "querySystemInfoPacket parse json error");
        }
        return json;
    }

    public JSONObject queryUplinkInfoPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("GET_UPLINK_INFO");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryUplinkInfoPacket parse json error");
        }
        return json;
    }

    public JSONObject queryWanDetailInfoByNamePacket(String deviceSN, String name) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("QUERY_WAN_INFO");
            // The WAN name is put as given, with no empty check, unlike the optional WANName in
            // HKCustomWrapper.queryInternetWanInfoPacket, which is left out when null or empty.
            jsonSub.put("WANName", name);
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWanDetailInfoByNamePacket parse json error");
        }
        return json;
    }

    public JSONObject rebootPacket(String deviceSN) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("HG_COMMAND_REBOOT");
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "rebootPacket parse json error");
        }
        return json;
    }

    public JSONObject renamePacket(String deviceSN, String gatewayName) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("SET_ONT_NAME");
            // gatewayName is copied unchanged into "Name"; this method applies no length or
            // character check.
            jsonSub.put("Name", gatewayName);
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "renamePacket parse json error");
        }
        return json;
    }

    public JSONObject setLedStatusPacket(String deviceSN, String status) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("SET_LED_STATUS");
            // status is passed through unchanged as "LEDStatus"; allowed values are not checked in
            // this method.
            jsonSub.put("LEDStatus", status);
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setLedStatusPacket parse json error");
        }
        return json;
    }

    /**
     * info must be non-null. Its getters are called inside the try, and the resulting
     * NullPointerException is not a JSONException, so it escapes to the caller instead of being
     * logged.
     */
    public JSONObject setScheduledRestartPacket(String deviceSN, ScheduledRestartInfo info) {
        JSONObject json = cmdWrapper.jsonHead(deviceSN);
        try {
            JSONObject jsonSub = CmdWrapper.getOntCommonParam("SET_DEVICE_AUTO_REBOOT");
            jsonSub.put("Mac", "");
            // The five settings are copied from info under fixed keys, in the form its getters
            // return them, after the fixed empty Mac.
            jsonSub.put("Enable", info.getEnable());
            jsonSub.put("ForceActive", info.getForceActive());
            jsonSub.put("Time", info.getTime());
            jsonSub.put("Day", info.getDay());
            jsonSub.put("ForceFlow", info.getForceFlow());
            json.put("Parameter", Base64Util.encode(jsonSub.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setScheduledRestartPacket parse json error");
        }
        return json;
    }
}

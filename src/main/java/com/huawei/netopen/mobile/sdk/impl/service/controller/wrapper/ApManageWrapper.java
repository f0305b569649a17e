/*
 * Builds the request packets sent to a gateway line to manage access points: channel, LED, VLAN
 * isolation, native VLAN and lot AP data, traffic, Wi-Fi info, reboot and auto channel. Each
 * method gets a header object from the injected CmdWrapper, using jsonHeadGet or jsonHead keyed by
 * a line or device id. It then fills a parameter object that names the command, encodes that
 * object's text with Base64Util and stores it under "Parameter" before returning the header. The
 * only state is the shared cmdWrapper, so the methods can be called in any order and are
 * independent of each other.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LotApInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.QueryApChannelInfoParam;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import javax.inject.Inject;

/**
 * Assemble AP devices management packets
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class ApManageWrapper {
    /**
     * Log tag for the builders that catch JSONException; holds the class name.
     */
    private static final String TAG = ApManageWrapper.class.getName();

    /**
     * Command type that createSetApChannelPacket writes itself; the other builders take their
     * command type from the caller.
     */
    public static final String SET_AP_CHANNEL = "SET_AP_CHANNEL";

    /**
     * Key whose value comes from the radio type's getValue(), in both the channel query packet and
     * the channel set packet.
     */
    public static final String RF_BAND = "RFBand";

    public static final String CHANNEL = "Channel";

    public static final String SET_PORT_VLAN_ISOLATE = "SET_PORT_VLAN_ISOLATE";

    /**
     * Key for the VLAN id array, shared by the port VLAN isolate query packet and set packet.
     */
    public static final String VLAN_LIST = "VlanList";

    public static final String VLAN_ISOLATE = "VlanIsolate";

    public static final String GET_VLAN_ISOLATION_ENABLE = "GET_VLAN_ISOLATION_ENABLE";

    public static final String SET_VLAN_ISOLATION_ENABLE = "SET_VLAN_ISOLATION_ENABLE";

    public static final String GET_PORT_VLAN_ISOLATE = "GET_PORT_VLAN_ISOLATE";

    public static final String GET_AP_NATIVE_VLAN_INFO = "GET_AP_NATIVE_VLAN_INFO";

    public static final String GET_AP_NATIVE_VLAN_INFO_BY_AP = "GET_AP_NATIVE_VLAN_INFO_BY_AP";

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Sends one AP's MAC and band; queryApChannelInfoParam and its radio type must be non-null
     * because their getters are called directly.
     */
    public JSONObject createQueryApChannelInfoPacket(final String cmdType, final String lineId,
            final QueryApChannelInfoParam queryApChannelInfoParam) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(lineId);

        final JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", cmdType);
        parameterJson.put("MAC", queryApChannelInfoParam.getApMac());
        parameterJson.put(RF_BAND, queryApChannelInfoParam.getRadioType()
                .getValue());
        // The parameter object travels as one encoded string under Parameter rather than as nested
        // JSON; the same step ends every builder here.
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    /**
     * A null macList is sent as an empty array rather than left out, e.g. null gives "macList":[]
     * and ["m1"] gives ["m1"].
     */
    public JSONObject createQueryApNativeVlanInfoPacket(final String cmdType, final String lineId,
            final List<String> macList) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(lineId);

        final JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", cmdType);
        // Serializing the list and parsing it back turns the Java list into a fastjson JSONArray
        // before it is stored.
        parameterJson.put("macList",
                com.alibaba.fastjson.JSONArray.parseArray(com.alibaba.fastjson.JSONObject.toJSONString(macList == null
                        ? new ArrayList<String>() : macList)));
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    /**
     * Same layout as the native VLAN query, but the array goes under the lowercase key vlanList
     * and null again becomes [].
     */
    public JSONObject createQueryLotApInfoPacket(final String cmdType, final String lineId,
            final List<String> vlanList) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(lineId);

        final JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", cmdType);
        parameterJson.put("vlanList",
                com.alibaba.fastjson.JSONArray.parseArray(com.alibaba.fastjson.JSONObject.toJSONString(vlanList == null
                        ? new ArrayList<String>() : vlanList)));
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    /**
     * Integer VLAN ids go under VlanList, e.g. [10, 20] gives [10,20] and null gives [].
     */
    public JSONObject createQueryPortVlanIsolate(final String cmdType, final String lineId,
                                                     final List<Integer> vlanList) {
        JSONObject totalJson = cmdWrapper.jsonHeadGet(lineId);

        JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", cmdType);
        parameterJson.put(VLAN_LIST, com.alibaba.fastjson.JSONArray.parseArray(com.alibaba.fastjson.JSONObject.toJSONString(vlanList == null
                ? Collections.emptyList() : vlanList)));
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    /**
     * Delegates entirely to cmdWrapper.getCommand, passing only the command type and line id, so
     * no extra fields are added here.
     */
    public JSONObject createQueryVlanIsolationEnable(final String cmdType, final String lineId) {
        return cmdWrapper.getCommand(cmdType, lineId);
    }

    public JSONObject createSetApChannelPacket(final @NonNull String deviceId, final @NonNull ApChannelInfo apChannelInfo) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(deviceId);

        final JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", SET_AP_CHANNEL);
        parameterJson.put("MAC", apChannelInfo.getApMac());
        parameterJson.put(RF_BAND, apChannelInfo.getRadioType()
                .getValue());
        parameterJson.put(CHANNEL, apChannelInfo.getChannel());
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    public JSONObject createSetApLedStatusPacket(final String cmdType, final String lineId, final ApLedInfo apLedInfo) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(lineId);

        final JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", cmdType);
        parameterJson.put("MAC", apLedInfo.getApMac());
        // LEDStatus is "1" only when the status value equals "ON" exactly (case-sensitive), and
        // "0" otherwise, e.g. "OFF" or "on" both give "0"; apLedInfo and its status must be
        // non-null.
        parameterJson.put("LEDStatus", "ON"
                .equals(apLedInfo.getLedStatus()
                        .getValue()) ? "1" : "0");
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;

    }

    /**
     * Serializes the whole LotApInfo and parses it back, so every property fastjson writes becomes
     * a top-level parameter field; SequenceId and CmdType are put afterwards and replace any
     * properties with the same names.
     */
    public JSONObject createSetOrAddLotApInfo(final String cmdType, final String lineId, final LotApInfo lotApInfo) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(lineId);
        try {
            final JSONObject parameterJson = FastJsonAdapter.parseObject(JSONObject.toJSONString(lotApInfo));
            parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
            parameterJson.put("CmdType", cmdType);
            totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createSetOrAddLotApInfo failed");
        }
        return totalJson;
    }

    public JSONObject createSetPortVlanIsolate(final String strCmdType, final String strLineId,
                                               final List<Integer> vlanList, final int vlanIsolate) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(strLineId);

        final JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", strCmdType);
        // vlanList goes straight to serialization with no empty-list substitution, unlike the
        // query variant.
        parameterJson.put(VLAN_LIST, JSONArray.parseArray(JSONObject.toJSONString(vlanList)));
        // VlanIsolate is stored as a JSON number, exactly as passed.
        parameterJson.put(VLAN_ISOLATE, vlanIsolate);
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    public JSONObject createSetVlanIsolationEnable(final String strCmdType, final String strLineId,
                                                       final int moduleSwitch) {
        final JSONObject totalJson = cmdWrapper.jsonHeadGet(strLineId);

        final JSONObject parameterJson = new JSONObject();
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        parameterJson.put("CmdType", strCmdType);
        // Enable holds moduleSwitch as a JSON number, with no range check.
        parameterJson.put("Enable", moduleSwitch);
        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    /**
     * Uses jsonHeadGet, unlike getSpecifiedAPList, and sends every MAC under MAC as an array.
     */
    public JSONObject getApSystemPacket(String cmdType, String lineId, List<String> macList) {
        JSONObject requestData = cmdWrapper.jsonHeadGet(lineId);
        JSONObject param = new JSONObject();
        param.put("CmdType", cmdType);
        com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();
        // macList must be non-null because it is iterated directly; an empty list gives "MAC":[].
        for (String mac : macList) {
            array.add(mac);
        }
        param.put("MAC", array);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        requestData.put("Parameter", Base64Util.encode(param.toString()));
        return requestData;
    }

    /**
     * Sends GET_EXTAP_INFO with explicit flags; only the first MAC in macList is used.
     */
    public JSONObject getSpecifiedAPList(String lineId, List<String> macList, boolean queryRadioInfo) {
        JSONObject requestData = cmdWrapper.jsonHead(lineId);
        JSONObject param = new JSONObject();
        param.put("SequenceId", SecurityUtils.getSequenceId());
        param.put("CmdType", "GET_EXTAP_INFO");
        String mac = "";
        boolean querySystemInfo = false;
        // QuerySystemInfo is true only when a MAC is supplied, e.g. ["m1","m2"] gives MAC "m1" and
        // true, while null or [] gives MAC "" and false.
        if (macList != null && !macList.isEmpty()) {
            mac = macList.get(0);
            querySystemInfo = true;
        }
        // QueryRadioInfo is passed through from the caller, independently of the MAC.
        param.put("QueryRadioInfo", queryRadioInfo);
        param.put("QuerySystemInfo", querySystemInfo);
        param.put("MAC", mac);
        requestData.put("Parameter", Base64Util.encode(param.toString()));
        return requestData;
    }

    /**
     * query AP traffic info
     *
     * @param lineId line id
     * @param apMac  ap mac
     * @return Json object
     */
    public JSONObject queryApTrafficInfoPacket(String lineId, String apMac) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // Starts from CmdWrapper's common parameters for this command and adds the AP MAC; a
            // JSONException is logged and leaves Parameter unset.
            JSONObject parameterJson = CmdWrapper.getOntCommonParam("GET_AP_TRAFFIC_INFO");
            parameterJson.put("MAC", apMac);
            data.put("Parameter", Base64Util.encode(parameterJson.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryApTrafficInfoPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId line id
     * @param apMac  ap mac
     * @return json object
     */
    public JSONObject queryApWifiInfoPacket(String lineId, String apMac) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("GET_EXTAP_WIFI_INFO_ALL");
            // This packet puts the AP address under lowercase "mac", whereas the other AP builders
            // here use "MAC".
            jsonObject.put("mac", apMac);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryApWifiInfoPacket parse json error");
        }
        return data;
    }

    /**
     * query whole ont devices list
     *
     * @param lineId line id
     * @return Json object
     */
    public JSONObject queryWirelessAccessPointListPacket(String lineId) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // Only the common parameters are sent, with no MAC or other filter field added.
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("GET_EXTAP_INFO");
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWirelessAccessPointListPacket parse json error");
        }
        return data;
    }

    /**
     * reboot AP
     *
     * @param lineId line id
     * @param apMac  ap mac
     * @return Json object
     */
    public JSONObject rebootApPacket(String lineId, String apMac) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("SET_EXTAP_REBOOT");
            // The MAC is the only field added to the common parameters.
            jsonObject.put("MAC", apMac);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "rebootApPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId  line id
     * @param apMac   apMac
     * @param rfBands rfBands
     * @param mode    mode
     * @return json object
     */
    public JSONObject setApChannelAutoPacket(String lineId, String apMac, String rfBands, String mode) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("SET_AP_AUTO_CHANNEL");
            jsonObject.put("MAC", apMac);
            // RFBands and Mode are forwarded unchanged as strings; the caller chooses their
            // values.
            jsonObject.put("RFBands", rfBands);
            jsonObject.put("Mode", mode);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setApChannelAutoPacket parse json error");
        }
        return data;
    }
}

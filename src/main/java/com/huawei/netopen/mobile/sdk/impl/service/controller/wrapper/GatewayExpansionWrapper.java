/*
 * Builds request packets for gateway features: the IPv6 switch, port mapping delete, query and
 * switch, WLAN neighbor queries, suspected rubbing devices, topology refresh, ACS start, DHCP
 * static IP and whole-network channel auto select. Each builder gets a header from the injected
 * CmdWrapper, fills a parameter object and stores its Base64Util-encoded text under Parameter
 * before returning the header. The exception is createSetIPv6SwitchStatus, which uses jsonHeadGet
 * and builds its own parameters. Every other builder starts from CmdWrapper.getOntCommonParam with
 * a fixed command name, and on a JSONException it logs and returns the header without Parameter.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import javax.inject.Inject;

/**
 * Assemble device expansion packet
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class GatewayExpansionWrapper {
    /**
     * Log tag for the JSONException handlers; holds the class name.
     */
    private static final String TAG = GatewayExpansionWrapper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * @param cmdType    cmdType
     * @param deviceId   deviceId
     * @param ipv6Switch ipv6Switch
     * @return JSONObject
     */
    public JSONObject createSetIPv6SwitchStatus(final String cmdType, final String deviceId,
            final int ipv6Switch) {
        JSONObject totalJson = cmdWrapper.jsonHeadGet(deviceId);

        JSONObject parameterJson = new JSONObject();
        parameterJson.put("CmdType", cmdType);
        parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
        // Enable is sent as a string, e.g. ipv6Switch 1 becomes "1" and 0 becomes "0"; any other
        // int is converted the same way without a check.
        parameterJson.put("Enable", String.valueOf(ipv6Switch));

        totalJson.put("Parameter", Base64Util.encode(parameterJson.toString()));
        return totalJson;
    }

    /**
     * delete Port Mapping
     *
     * @param lineId line id
     * @param wanId  WAN ID
     * @param id     PortMapping Index
     * @return Json object
     */
    public JSONObject deletePortMappingPacket(String lineId, String wanId, String id) {
        JSONObject requestData = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject parameterJson = CmdWrapper.getOntCommonParam("DELETE_PORT_MAPPING");
            // wanId goes under WANName and id under portMappingIndex, both forwarded as given;
            // setPortMappingSwitchPacket uses the same key pair.
            parameterJson.put("WANName", wanId);
            parameterJson.put("portMappingIndex", id);
            requestData.put("Parameter", Base64Util.encode(parameterJson.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "deletePortMappingPacket parse json error");
        }
        return requestData;
    }

    /**
     * @param lineId    line id
     * @param radioType radioType
     * @param mac       mac
     * @return JSONObject
     */
    public JSONObject queryApWlanNeighborInfoPacket(String lineId, String radioType, String mac) {
        JSONObject data = cmdWrapper.jsonHead(lineId);

        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("GET_WLAN_NEIGHBOR");
            // The key radioType is lowercase while MAC is uppercase; both values are forwarded
            // unchanged.
            jsonObject.put("radioType", radioType);
            jsonObject.put("MAC", mac);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryApWlanNeighborInfoPacket parse json error");
        }
        return data;
    }

    /**
     * query port mapping
     *
     * @param lineId line id
     * @return Json object
     */
    public JSONObject queryPortMappingInfoPacket(String lineId) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // Only the common parameters are sent.
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("GET_PORT_MAPPING_INFO");
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryPortMappingInfoPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId line id
     * @return Json object
     */
    public JSONObject querySuspectedRubbingLanDeviceListPacket(String lineId) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // Only the common parameters are sent.
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("GET_SUSPECTED_RUBBING_DEVICE");
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "querySuspectedRubbingLanDeviceListPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId  lineId
     * @param macList macList
     * @return JSONobject
     */
    public JSONObject queryWlanNeighborInfoListPacket(String lineId, List<String> macList) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("GET_WLAN_NEIGHBOR_LIST");
            JSONArray array = new JSONArray();
            // A null macList leaves MacList out entirely, whereas an empty list sends "MacList":[]
            // and ["m1"] sends ["m1"].
            if (macList != null) {
                for (String mac : macList) {
                    array.add(mac);
                }
                jsonObject.put("MacList", array);
            }

            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setOrAddDHCPStaticIpPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId line id
     * @return json object
     */
    public JSONObject refreshTopoPacket(String lineId) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // Only the common parameters are sent.
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("REFRESH_TOPO");
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "refreshTopoPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId    line id
     * @param radioType radioType
     * @return json object
     */
    public JSONObject setGatewayAcsStartPacket(String lineId, String radioType) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("SET_ONT_ACS_START");
            // The same lowercase radioType key as the neighbor query, with the value forwarded
            // unchanged.
            jsonObject.put("radioType", radioType);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setGatewayAcsStartPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId line id
     * @param mac    mac
     * @param ipAddr ipAddr
     * @return json object
     */
    public JSONObject setOrAddDHCPStaticIpPacket(String lineId, String mac, String ipAddr) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("SET_DHCP_STATIC_IP");
            // The keys are written as Mac and IpAddr in this mixed case; both values are forwarded
            // unchanged with no format check.
            jsonObject.put("Mac", mac);
            jsonObject.put("IpAddr", ipAddr);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setOrAddDHCPStaticIpPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId      lineId
     * @param wanId       wanId
     * @param id          PortMapping Index
     * @param enableState enableState
     * @return json object
     */
    public JSONObject setPortMappingSwitchPacket(String lineId, String wanId, String id, String enableState) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("SET_PORT_MAPPING_SWITCH");
            jsonObject.put("WANName", wanId);
            jsonObject.put("portMappingIndex", id);
            // enableState is forwarded as a string alongside the WANName and portMappingIndex
            // pair.
            jsonObject.put("enableState", enableState);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setPortMappingSwitchPacket parse json error");
        }
        return data;
    }

    /**
     * @param lineId line id
     * @return json object
     */
    public JSONObject triggerWholeNetWifiChannelAutoSelectPacket(String lineId) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // No fields are added beyond the common parameters for this command.
            JSONObject jsonObject =
                    CmdWrapper.getOntCommonParam("TRIGGER_WHOLE_NET_WIFI_CHANNEL_AUTO_SELECT");
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "triggerWholeNetWifiChannelAutoSelectPacket parse json error");
        }
        return data;
    }
}

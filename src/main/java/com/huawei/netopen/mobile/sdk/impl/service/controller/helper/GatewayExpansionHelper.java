/*
 * Builds the command packets sent to a gateway and parses the gateway's JSON replies into SDK
 * objects. Each packet builder starts from a header that the injected CmdWrapper makes from the
 * given MAC. It then fills a parameter object with a fresh sequence ID, the command type and
 * command-specific fields, and stores that object's JSON text, passed through Base64Util.encode,
 * under "Parameter". The parsers read one or two arrays from a reply, turn the elements into model
 * objects, and give empty lists rather than null when an array key is missing. No state is shared
 * between calls apart from the CmdWrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SinglePortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WLANNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import javax.inject.Inject;

/**
 * gateway expansion util
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class GatewayExpansionHelper {

    private static final String TAG = GatewayExpansionHelper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * getApWlanNeighborInfo
     *
     * @param object JSONObject
     * @return ApWlanNeighborInfo
     * @throws JSONException JSONException
     */
    public ApWlanNeighborInfo getApWlanNeighborInfo(JSONObject object) throws JSONException {
        // Reads two independent arrays from the same reply: "List" becomes the neighbour list and
        // "RFBandInfoList" the per-band traffic list. fastjson's getJSONArray returns null for an
        // absent key, so a missing array leaves its list empty instead of failing, and the result
        // always carries both lists, possibly empty.
        List<WLANNeighborInfo> wLANNeighborInfo = new ArrayList<>();
        List<ApTrafficInfo> apTrafficInfos = new ArrayList<>();
        JSONArray list = object.getJSONArray("List");
        if (list != null) {
            for (int j = 0; j < list.size(); j++) {
                WLANNeighborInfo guestWiFiSsidInfo = new WLANNeighborInfo(list.getJSONObject(j));
                wLANNeighborInfo.add(guestWiFiSsidInfo);
            }
        }

        JSONArray bandInfoList = object.getJSONArray("RFBandInfoList");
        if (bandInfoList != null) {
            for (int j = 0; j < bandInfoList.size(); j++) {
                ApTrafficInfo apTrafficInfo = new ApTrafficInfo(bandInfoList.getJSONObject(j));
                apTrafficInfos.add(apTrafficInfo);
            }
        }

        // The MAC, radio type and status fields stay unset here; getWlanNeighborInfoList fills
        // them after calling this for each of its entries.
        ApWlanNeighborInfo apWlanNeighborInfo = new ApWlanNeighborInfo();
        apWlanNeighborInfo.setApWlanNeighborList(wLANNeighborInfo);
        apWlanNeighborInfo.setApTrafficInfoList(apTrafficInfos);
        return apWlanNeighborInfo;
    }

    /**
     * getLanEdgeOntInfo
     *
     * @param cmdType cmdType
     * @param mac mac
     * @param portIndexList portIndexList
     * @return Object
     */
    public JSONObject getLanEdgeOntInfo(String cmdType, String mac, @Nullable List<Integer> portIndexList) {
        // PortIndex is always sent: a null list becomes an empty JSON array, and a list such as
        // [1, 3] is serialised and parsed back into the JSON array [1,3]. getLanInfo instead
        // leaves the key out in the null case.
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(mac);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("PortIndex", portIndexList == null ? new JSONArray() : JSON.parseArray(JSON.toJSONString(portIndexList)));
        jsonObject.put("Parameter", Base64Util.encode(parameter.toString()));
        return jsonObject;
    }

    /**
     * getLanInfo
     *
     * @param cmdType cmdType
     * @param mac mac
     * @param cpeIndexList List<Integer>
     * @return Obj
     */
    public JSONObject getLanInfo(String cmdType, String mac, @Nullable List<Integer> cpeIndexList) {
        // Unlike getLanEdgeOntInfo, PortIndex is only added when the list has at least one
        // element; for null or an empty list the parameter carries just SequenceId and CmdType.
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(mac);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        if (cpeIndexList != null && !cpeIndexList.isEmpty()) {
            // Serialising the list and parsing it back yields a fastjson JSONArray of the same
            // integers, so the parameter's JSON text shows them as a plain array.
            parameter.put("PortIndex", JSON.parseArray(JSON.toJSONString(cpeIndexList)));
        }
        jsonObject.put("Parameter", Base64Util.encode(parameter.toString()));
        return jsonObject;
    }

    /**
     * getPortMappingInfoList
     *
     * @param obj JSONObject
     * @return List<PortMappingInfo>
     * @throws JSONException JSONException
     */
    public List<PortMappingInfo> getPortMappingInfoList(JSONObject obj) throws JSONException {
        // Produces one PortMappingInfo per element of "List", in reply order, each holding that
        // element's WANName and the PortMapping objects built from its "MapList". An element
        // without MapList still appears, with an empty mapping list; a reply without List gives an
        // empty result.
        List<PortMappingInfo> portMappingInfoLists = new ArrayList<>();
        JSONArray list = obj.getJSONArray("List");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PortMappingInfo portMappingInfo = new PortMappingInfo();
                portMappingInfo.setWanName(JsonUtil.getParameter(list.getJSONObject(i), "WANName"));
                List<PortMapping> portMappingInfoList = new ArrayList<>();

                JSONArray mapList = list.getJSONObject(i).getJSONArray("MapList");
                if (mapList != null) {
                    for (int j = 0; j < mapList.size(); j++) {
                        PortMapping portMapping = new PortMapping(mapList.getJSONObject(j));
                        portMappingInfoList.add(portMapping);
                    }
                }
                portMappingInfo.setPortMappingList(portMappingInfoList);
                portMappingInfoLists.add(portMappingInfo);
            }
        }
        return portMappingInfoLists;
    }

    /**
     * getSuspectedRubbingLanDeviceList
     *
     * @param object JSONObject
     * @return List<SuspectedRubbingLanDevice>
     * @throws JSONException JSONException
     */
    public List<SuspectedRubbingLanDevice> getSuspectedRubbingLanDeviceList(JSONObject object) throws JSONException {
        List<SuspectedRubbingLanDevice> suspectedRubbingLanDeviceList = new ArrayList<>();
        // Each "List" element becomes one SuspectedRubbingLanDevice in reply order; an absent List
        // key gives an empty list.
        JSONArray list = object.getJSONArray("List");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                SuspectedRubbingLanDevice suspectedRubbingLanDevice = new SuspectedRubbingLanDevice(list.getJSONObject(i));
                suspectedRubbingLanDeviceList.add(suspectedRubbingLanDevice);
            }
        }
        return suspectedRubbingLanDeviceList;
    }

    /**
     * getWlanHardwareSwitchInfoList
     *
     * @param obj JSONObject
     * @return List<WlanHardwareSwitchInfo>
     * @throws JSONException JSONException
     */
    public List<WlanHardwareSwitchInfo> getWlanHardwareSwitchInfoList(JSONObject obj) throws JSONException {
        List<WlanHardwareSwitchInfo> wlanHardwareSwitchInfoList = new ArrayList<>();
        // The array key here is the lower-camel "radioInfo", unlike the "List" key the other
        // parsers in this class read.
        JSONArray list = obj.getJSONArray("radioInfo");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                WlanHardwareSwitchInfo wlanHardwareSwitchInfo = new WlanHardwareSwitchInfo(list.getJSONObject(i));
                wlanHardwareSwitchInfoList.add(wlanHardwareSwitchInfo);
            }
        }
        return wlanHardwareSwitchInfoList;
    }

    /**
     * getWlanHardwareSwitchPacket
     *
     * @param cmdType cmdType
     * @param mac mac
     * @param wlanHardwareSwitchInfo wlanHardwareSwitchInfo
     * @return Obj
     */
    public JSONObject getWlanHardwareSwitchPacket(String cmdType, String mac, GetWlanHardwareSwitchParam wlanHardwareSwitchInfo) {
        JSONObject parameter = new JSONObject();
        JSONObject json = cmdWrapper.jsonHead(mac);
        // When the parameter object or its radio type is null, the header is returned as it is,
        // with no "Parameter" entry, so the caller receives a packet without any command fields.
        if (wlanHardwareSwitchInfo == null || wlanHardwareSwitchInfo.getRadioType() == null) {
            return json;
        }

        parameter.put("MAC", wlanHardwareSwitchInfo.getMac());
        // The radio type is sent as its getValue() string. The MAC sent here comes from the
        // parameter object, while the mac argument goes only to the header.
        parameter.put("RadioType", wlanHardwareSwitchInfo.getRadioType().getValue());
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        json.put("Parameter", Base64Util.encode(parameter.toString()));
        return json;
    }

    /**
     * getWlanNeighborInfoList
     *
     * @param object JSONObject
     * @return List<ApWlanNeighborInfo>
     * @throws JSONException JSONException
     */
    public List<ApWlanNeighborInfo> getWlanNeighborInfoList(JSONObject object) throws JSONException {
        // Parses a reply with one entry per access point. Each non-null element of "List" is
        // parsed with getApWlanNeighborInfo, which reads that element's own nested List and
        // RFBandInfoList. The result is then given the element's MAC, radioType and the two status
        // strings.
        JSONArray list = object.getJSONArray("List");
        if (list == null) {
            // Collections.emptyList() is immutable, so callers must not add to the result when the
            // reply has no List; in every other case a new ArrayList is returned.
            return Collections.emptyList();
        }
        List<ApWlanNeighborInfo> wlanNeighborInfoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject wlanNeighborInfo = list.getJSONObject(i);
            // Null elements are skipped, so the result can be shorter than the array.
            if (wlanNeighborInfo == null) {
                continue;
            }

            ApWlanNeighborInfo apWlanNeighborInfo = getApWlanNeighborInfo(wlanNeighborInfo);
            apWlanNeighborInfo.setMac(JsonUtil.optString(wlanNeighborInfo, "MAC"));
            apWlanNeighborInfo.setRadioType(RadioType.createRadioType(JsonUtil.optString(wlanNeighborInfo, "radioType")));
            apWlanNeighborInfo.setStatusG2P4(JsonUtil.optString(wlanNeighborInfo, "Status2.4G"));
            apWlanNeighborInfo.setStatusG5(JsonUtil.optString(wlanNeighborInfo, "Status5G"));
            wlanNeighborInfoList.add(apWlanNeighborInfo);
        }
        return wlanNeighborInfoList;
    }

    /**
     * setDHCPStaticIPPacket
     *
     * @param cmdType cmdType
     * @param mac mac
     * @param macList macList
     * @return Obj
     */
    public JSONObject setDHCPStaticIPPacket(String cmdType, String mac, List<String> macList) {
        // A null macList is sent as an empty "Mac" array; otherwise the strings are copied into a
        // JSON array in list order.
        JSONObject jsonObject = cmdWrapper.jsonHead(mac);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        JSONArray jsonArray = new JSONArray();

        parameter.put("Mac", macList != null ? JSON.parseArray(JSON.toJSONString(macList)) : jsonArray);
        jsonObject.put("Parameter", Base64Util.encode(parameter.toString()));
        return jsonObject;
    }

    /**
     * setPortMappingPacket
     *
     * @param cmdType cmdType
     * @param mac mac
     * @param singlePortMapping singlePortMapping
     * @return Obj
     */
    public JSONObject setPortMappingPacket(String cmdType, String mac, SinglePortMapping singlePortMapping) {
        // singlePortMapping must not be null, since every field is read from it without a check.
        JSONObject cmd = cmdWrapper.jsonHead(mac);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("WANName", singlePortMapping.getWanName());
        parameter.put("externalPort", singlePortMapping.getExternalPort());
        parameter.put("internalPort", singlePortMapping.getInternalPort());
        parameter.put("portMappingProtocol", singlePortMapping.getPortMappingProtocol());
        parameter.put("internalClient", singlePortMapping.getInternalClient());
        cmd.put("Parameter", Base64Util.encode(parameter.toString()));
        return cmd;
    }

    /**
     * setRemoveOfflineDevList
     *
     * @param cmdType cmdType
     * @param macList List<LanDevice>
     * @param mac mac
     * @return Obj
     */
    public JSONObject setRemoveOfflineDevList(String cmdType, List<LanDevice> macList, String mac) {
        // macList must not be null because isEmpty is called on it directly; an empty list still
        // sends "List" as an empty array. Each device becomes an object with only a "MAC" key, so
        // two devices with MACs a and b give [{"MAC":"a"},{"MAC":"b"}].
        JSONObject parameter = new JSONObject();
        JSONObject cmd = cmdWrapper.jsonHead(mac);
        List<Map<String, String>> list = new ArrayList<>();
        if (!macList.isEmpty()) {
            for (LanDevice device : macList) {
                Map<String, String> map = new HashMap<>();
                map.put("MAC", device.getMac());
                list.add(map);
            }
        }
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        // The list of maps becomes a JSONArray by the same serialise-and-parse round trip used
        // elsewhere in this class.
        parameter.put("List", JSON.parseArray(JSON.toJSONString(list)));
        cmd.put("Parameter", Base64Util.encode(parameter.toString()));
        return cmd;
    }

    /**
     * setWlanHardwareSwitchPacket
     *
     * @param cmdType cmdType
     * @param mac mac
     * @param setSwitchStatus setSwitchStatus
     * @return Obj
     */
    public JSONObject setWlanHardwareSwitchPacket(String cmdType, String mac, SetWlanHardwareSwitchParam setSwitchStatus) {
        JSONObject parameter = new JSONObject();
        JSONObject cmd = cmdWrapper.jsonHead(mac);

        // As in getWlanHardwareSwitchPacket, a null parameter object or radio type returns the
        // bare header without "Parameter".
        if (setSwitchStatus == null || setSwitchStatus.getRadioType() == null) {
            return cmd;
        }
        // The switch state goes out as the upper-case strings "TRUE" or "FALSE", not as a JSON
        // boolean.
        String enable = setSwitchStatus.isEnableState() ? "TRUE" : "FALSE";
        parameter.put("MAC", setSwitchStatus.getMac());
        parameter.put("RadioType", setSwitchStatus.getRadioType().getValue());
        parameter.put("Enable", enable);
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        cmd.put("Parameter", Base64Util.encode(parameter.toString()));
        return cmd;
    }
}

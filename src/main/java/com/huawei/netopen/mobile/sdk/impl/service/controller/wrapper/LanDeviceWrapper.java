/*
 * Builds JSON command packets about attached LAN and Wi-Fi devices of a network element: list
 * queries, bandwidth limit reads and writes, renaming and device level lookup. Every builder
 * except getCommand follows one path: take a header from cmdWrapper.jsonHeadGet, fetch the common
 * parameter object for a fixed command name, add the call's fields, then store that object's
 * string form, passed through Base64Util.encode, under Parameter. A JSONException is logged and
 * the header is still returned. Only queryLanDeviceLevelPacket uses wifiUtilFactory and
 * mobileSDKInitialCache.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.common.util.WifiUtilFactory;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StaBaseInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * 与家庭网络管理器类型为“无线终端设备应用”、“带宽限速应用”相关Wrapper类
 */
@AllArgsConstructor(onConstructor_ = {@Inject})
public class LanDeviceWrapper {
    private static final String TAG = LanDeviceWrapper.class.getName();

    // Parameter keys for queryLanDeviceLevelPacket, marked visible for tests; MAC holds "Mac", not
    // the upper-case "MAC" literal that the other packets use.
    @VisibleForTesting
    protected static final String MAC = "Mac";

    @VisibleForTesting
    protected static final String IP = "IP";

    // Lombok turns these three final fields, in this order, into the constructor's parameters, and
    // the generated factory passes arguments in that same order, so reordering them changes the
    // constructor signature; @NonNull makes a null argument throw NullPointerException.
    @NonNull
    private final CmdWrapper cmdWrapper;

    @NonNull
    private final WifiUtilFactory wifiUtilFactory;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * 查询周边设备指令包
     *
     * @param neGuid 网元ID
     */
    public JSONObject getCommand(String neGuid) {
        // Unlike the other builders, the whole GET_VIP_STA packet is assembled inside
        // CmdWrapper.getCommand.
        return cmdWrapper.getCommand("GET_VIP_STA", neGuid);
    }

    /**
     * 查询对于家庭网络下指定Mac的带宽使用情况
     */
    public JSONObject queryLanDeviceBandWidthLimitPacket(String neGuid, String mac) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_ATTACH_DEVICE_BANDWIDTH");
            // mac is stored unchanged under MAC; no format check is made.
            ontCommonParam.put("MAC", mac);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryLanDeviceBandWidthLimitPacket parse json error");
        }
        return cmd;
    }

    /**
     * 查询指定的Mac地址的终端设备等级
     */
    public JSONObject queryLanDeviceLevelPacket(@NonNull String deviceId, @NonNull StaBaseInfo staBaseInfo) {
        // Lombok's parameter @NonNull checks throw NullPointerException before this line for a
        // null deviceId or staBaseInfo.
        JSONObject cmd = cmdWrapper.jsonHeadGet(deviceId);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_SEGMENT_SPEED_DEV_LEVEL");
            ontCommonParam.put(MAC, staBaseInfo.getStaMac());
            if (StringUtils.isEmpty(staBaseInfo.getStaIp())) {
                String wifiIpAddress = wifiUtilFactory.create(mobileSDKInitialCache.getCtx()).getIpAddress();
                if (StringUtils.isNotEmpty(wifiIpAddress) && Util.isIp(wifiIpAddress)) {
                    ontCommonParam.put(IP, wifiIpAddress);
                }
            } else {
                ontCommonParam.put(IP, staBaseInfo.getStaIp());
            }
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiDeviceListPacket parse json error");
        }
        return cmd;
    }

    /**
     * 查询终端设备列表(获取LanDevice节点接入设备列表)
     *
     * @param deviceId 网元ID
     */
    public JSONObject queryLanDeviceListExPacket(@NonNull String deviceId) {
        JSONObject lanDeviceListCmd = cmdWrapper.jsonHeadGet(deviceId);
        JSONObject ontCommonParam = null;

        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_LAN_NET_INFO_EX2");
            // The EX2 packet also carries QueryType "ALL"; both list packets send MAC as an empty
            // JSON array rather than naming any addresses.
            ontCommonParam.put("QueryType", "ALL");
            ontCommonParam.put("MAC", new JSONArray());
            lanDeviceListCmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));

        } catch (JSONException e) {
            Logger.error(TAG, "queryLanDeviceListExPacket parse json error");
        }
        return lanDeviceListCmd;
    }

    /**
     * 查询终端设备列表(获取LanDevice节点接入设备列表)
     *
     * @param neGuid 网元ID
     */
    public JSONObject queryLanDeviceListPacket(String neGuid) {
        JSONObject lanDeviceListCmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;

        try {
            // Same shape as the EX2 packet above, but with the GET_LAN_NET_INFO_EX command and no
            // QueryType.
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_LAN_NET_INFO_EX");
            ontCommonParam.put("MAC", new JSONArray());
            lanDeviceListCmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));

        } catch (JSONException e) {
            Logger.error(TAG, "queryLanDeviceListPacket parse json error");
        }
        return lanDeviceListCmd;
    }

    /**
     * 查询接入设备列表（获取WLanConfiguration接入设备列表接口的指令）
     *
     * @param neGuid 网元ID
     */
    public JSONObject queryWifiDeviceListPacket(String neGuid) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_WLAN_ATTACH_INFO");
            // No fields beyond the common parameters are sent.
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryWifiDeviceListPacket parse json error");
        }
        return cmd;
    }

    /**
     * 将Mac地址对应的接入设备名称修改成newName
     */
    public JSONObject renameLanDevicePacket(String neGuid, String mac, String newName) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;

        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("SET_ATTCH_NAME");
            // mac and newName go in unchanged under MAC and Name.
            ontCommonParam.put("MAC", mac);
            ontCommonParam.put("Name", newName);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "renameLanDevicePacket parse json error");
        }
        return cmd;
    }

    /**
     * 设置对于家庭网络下指定Mac的带宽使用上限
     */
    public JSONObject setLanDeviceBandWidthLimitPacket(String neGuid, String mac, String upstreamBandwidth, String upDownBandwidth) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("SET_ATTACH_DEVICE_BANDWIDTH");
            ontCommonParam.put("MAC", mac);
            // Bandwidth values are passed as strings without parsing: upstreamBandwidth becomes
            // UsBandwidth and upDownBandwidth becomes DsBandwidth.
            ontCommonParam.put("UsBandwidth", upstreamBandwidth);
            ontCommonParam.put("DsBandwidth", upDownBandwidth);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setLanDeviceBandWidthLimitPacket parse json error");
        }
        return cmd;
    }
}

/*
 * Builds JSON command packets for gateway maintenance on a network element: IPv6 switch query and
 * set, password authentication, history traffic query, cloud address setting, and start, query and
 * delete of a replacement task keyed by old and new MAC. Each builder takes a header from
 * cmdWrapper.jsonHeadGet, fetches the common parameter object for one of the command name
 * constants, adds its fields and stores that object's string form, passed through
 * Base64Util.encode, under Parameter. The methods share no mutable state, so call order does not
 * matter; a JSONException is logged and the header is returned anyway.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * 与家庭网络管理器类型为“应用性能管理”、“系统管理”相关Wrapper类
 */
@AllArgsConstructor(onConstructor_ = {@Inject})
public class MaintenanceCmdWrapper {
    private static final String TAG = MaintenanceCmdWrapper.class.getName();

    public static final String SPLIT_SLASH = "/";

    /**
     * 设置LAN端IPV6地址使能指令
     */
    private static final String SET_LAN_IPV6_ENABLE = "SET_LAN_IPV6_ENABLE";

    /**
     * 查询LAN端IPV6地址使能指令
     */
    private static final String GET_LAN_IPV6_ENABLE = "GET_LAN_IPV6_ENABLE";

    /**
     * 用户权限密码认证指令
     */
    private static final String SET_ONT_PASSWD_AUTH = "SET_ONT_PASSWD_AUTH";

    /**
     * 无线状态指令
     */
    public static final String GET_WLAN_INTF_INFO = "GET_WLAN_INTF_INFO";

    /**
     * 查询网关历史流量指令
     */
    private static final String GET_PON_HISTORY_TRAFFIC = "GET_PON_HISTORY_TRAFFIC";

    /**
     * 启动拟换件指令
     */
    private static final String REPLACE_EDGE_ONT = "REPLACE_EDGE_ONT";

    /**
     * 查询拟换件指令
     */
    private static final String QUERY_REPLACE_EDGE_ONT = "QUERY_REPLACE_EDGE_ONT";

    /**
     * 删除拟换件指令
     */
    private static final String DEL_REPLACE_EDGE_ONT = "DEL_REPLACE_EDGE_ONT";

    /**
     * 本地设置云侧地址指令
     */
    private static final String LOCAL_SET_CLOUD_ADDRESS = "LOCAL_SET_CLOUD_ADDRESS";

    /**
     * 历史流量数据长度
     */
    public static final int TRAFFIC_DATA_SIZE = 2;

    /**
     * 历史流量数据最短的长度:2，即有至少两条历史流量
     */
    public static final int HIS_TRAFFIC_MIN_LEN = TRAFFIC_DATA_SIZE;

    // Sole dependency; Lombok builds the @Inject constructor from it, and @NonNull makes a null
    // CmdWrapper throw NullPointerException.
    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * 获取拟删除拟换件任务指令包
     */
    public JSONObject createDeleteReplaceEdgeOntRequestPacket(String neGuid, String taskId) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam(DEL_REPLACE_EDGE_ONT);
            // Here TaskId is a single string, whereas the query packet sends TaskId as a JSON
            // array of integers.
            ontCommonParam.put("TaskId", taskId);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            // This catch, like those in the query and start replacement builders, logs the
            // exception itself; the other builders log only a message.
            Logger.error(TAG, "JSONException", e);
        }
        return cmd;
    }

    /**
     * 获取网关流量数据
     */
    public JSONObject createGetGatewayHistoryTrafficPacket(String neGuid, String dateTime, String timePeriod) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam(GET_PON_HISTORY_TRAFFIC);
            // dateTime and timePeriod go in unchanged as strings under Start and Num; nothing here
            // checks their format or that they are numeric.
            ontCommonParam.put("Start", dateTime);
            ontCommonParam.put("Num", timePeriod);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createGetGatewayHistoryTrafficPacket jsonException");
        }
        return cmd;
    }

    /**
     * 获取查询IPv6开关状态指令包
     *
     * @param neGuid 网元ID
     */
    public JSONObject createQueryIPv6SwitchStatusPacket(String neGuid) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            // The query carries no fields beyond the common parameters for GET_LAN_IPV6_ENABLE.
            ontCommonParam = CmdWrapper.getOntCommonParam(GET_LAN_IPV6_ENABLE);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createQueryIPv6SwitchStatusPacket jsonException");
        }
        return cmd;
    }

    /**
     * 查询拟换件指令包
     */
    public JSONObject createQueryReplaceEdgeOntPacket(String neGuid, List<Integer> taskId) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam(QUERY_REPLACE_EDGE_ONT);
            JSONArray jsonArray = new JSONArray();
            // A null list gives an empty TaskId array; otherwise ids are copied in list order, so
            // [3, 7] becomes "TaskId":[3,7].
            if (null != taskId) {
                for (Integer id : taskId) {
                    jsonArray.add(id);
                }
            }
            ontCommonParam.put("TaskId", jsonArray);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }
        return cmd;
    }

    /**
     * 设置IPv6开关状态指令包
     *
     * @param neGuid 网元ID
     * @param enable 0/1 关闭/打开
     */
    public JSONObject createSetIPv6SwitchStatusPacket(String neGuid, int enable) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam(SET_LAN_IPV6_ENABLE);
            // enable is sent as a string, so 1 becomes "1"; no range check limits it to 0 or 1, so
            // 5 would go out as "5".
            ontCommonParam.put("Enable", String.valueOf(enable));
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createQueryIPv6SwitchStatusPacket jsonException");
        }
        return cmd;
    }

    /**
     * 获取用户权限密码认证指令包
     */
    public JSONObject createSetOntPasswdAuthPacket(String neGuid, String pwd) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam(SET_ONT_PASSWD_AUTH);
            // The password text is placed in the parameter object as given, before the whole
            // object goes through Base64Util.encode.
            ontCommonParam.put("Password", pwd);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createGetGatewayHistoryTrafficPacket jsonException");
        }
        return cmd;
    }

    /**
     * 修改平台地址的消息
     *
     * @param modifyPreConfig 是否要修改预置文件 0-不修改；1-修改
     */
    public JSONObject createSetPlatAddressPacket(String neGuid, String platAddress, int modifyPreConfig) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam(LOCAL_SET_CLOUD_ADDRESS);
            // platAddress goes under Domain unchanged; ModifyPreconfig stays a JSON number and any
            // int passes without a range check, unlike Enable in the IPv6 packet, which is
            // converted to a string.
            ontCommonParam.put("Domain", platAddress);
            ontCommonParam.put("ModifyPreconfig", modifyPreConfig);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createSetPlatAddressPacket JSONException", e);
        }
        return cmd;
    }

    /**
     * 启动本地换件消息
     */
    public JSONObject createStartReplaceEdgeOntPacket(String neGuid, String oldMac, String newMac) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam(REPLACE_EDGE_ONT);
            // oldMac and newMac are stored under OldMac and NewMac without any format check.
            ontCommonParam.put("OldMac", oldMac);
            ontCommonParam.put("NewMac", newMac);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }
        return cmd;
    }

}

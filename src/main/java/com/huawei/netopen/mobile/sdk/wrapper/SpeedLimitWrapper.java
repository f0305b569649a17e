/*
 * Builds the JSON request packets for speed-limit commands: global limits, per-AP limits,
 * per-terminal (MAC) limits and day-based limit policies. Every builder follows one path. It takes
 * a header object from the injected CmdWrapper for a command name. It fills a separate parameter
 * object with a CmdType, a fresh SequenceId from SecurityUtils and the command's own fields. It
 * then Base64-encodes that object's JSON text and stores it under "Parameter" in the header. The
 * class holds no state besides the CmdWrapper, so the builders can be called in any order. The
 * string constants are command types that callers pass in or that some builders set themselves.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.impl.service.controller.util.ControllerUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.GlobalSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.NewGlobalSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetApSpeedLimitParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SpeedLimitPolicy;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * 限速参数封装
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class SpeedLimitWrapper {
    // Log tag used when a packet cannot be built from its POJO.
    private static final String TAG = SpeedLimitWrapper.class.getName();

    /**
     * 全局限速SET_GLOBAL_SPEED_LIMIT
     */
    public static final String SET_GLOBAL_SPEED_LIMIT = "SET_GLOBAL_SPEED_LIMIT";

    /**
     * 全局限速GET_GLOBAL_SPEED_LIMIT
     */
    public static final String GET_GLOBAL_SPEED_LIMIT = "GET_GLOBAL_SPEED_LIMIT";

    /**
     * SET_GLOBAL_AP_SPEED_LIMIT
     */
    public static final String SET_GLOBAL_AP_SPEED_LIMIT = "SET_GLOBAL_AP_SPEED_LIMIT";

    /**
     * GET_GLOBAL_AP_SPEED_LIMIT
     */
    public static final String GET_GLOBAL_AP_SPEED_LIMIT = "GET_GLOBAL_AP_SPEED_LIMIT";

    /**
     * SET_AP_SPEED_LIMIT
     */
    public static final String SET_AP_SPEED_LIMIT = "SET_AP_SPEED_LIMIT";

    /**
     * GET_AP_SPEED_LIMIT
     */
    public static final String GET_AP_SPEED_LIMIT = "GET_AP_SPEED_LIMIT";

    /**
     * DEL_AP_SPEED_LIMIT
     */
    public static final String DEL_AP_SPEED_LIMIT = "DEL_AP_SPEED_LIMIT";

    /**
     * 新增终端限速策略（天）
     */
    public static final String SET_USER_SPEED_LIMIT_POLICY = "SET_USER_SPEED_LIMIT_POLICY";

    /**
     * 查询终端限速策略（天）
     */
    public static final String GET_USER_SPEED_LIMIT_POLICY = "GET_USER_SPEED_LIMIT_POLICY";

    /**
     * 删除某个限速策略（天）
     */
    public static final String DEL_USER_SPEED_LIMIT_POLICY = "DEL_USER_SPEED_LIMIT_POLICY";

    /**
     * 设置终端限速MAC
     */
    public static final String SET_USER_SPEED_LIMIT = "SET_USER_SPEED_LIMIT";

    /**
     * 查询终端限速MAC
     */
    public static final String GET_USER_SPEED_LIMIT = "GET_USER_SPEED_LIMIT";

    /**
     * 删除终端限速MAC
     */
    public static final String DEL_USER_SPEED_LIMIT = "DEL_USER_SPEED_LIMIT";

    // Lombok's NonNull on this field makes the injected constructor throw NullPointerException
    // when given null, so every builder calls it without a check.
    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * createCommonStaSpeedLimitPacket
     * @param cmdType cmdType
     * @param cmdName cmdName
     * @param macList macList
     * @return JSONObject
     */
    public JSONObject createCommonStaSpeedLimitPacket(String cmdType, String cmdName, List<String> macList) {
        // The header comes from CmdWrapper for cmdName, and the encoded parameters are added to
        // that same object, which is what the method returns.
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmdName);
        JSONObject param = new JSONObject();
        param.put("CmdType", cmdType);
        // The SequenceId is requested from SecurityUtils on every call rather than stored in this
        // class.
        param.put("SequenceId", SecurityUtils.getSequenceId());
        // A null macList becomes an empty array rather than a missing key. Otherwise the list is
        // serialized to JSON text and parsed back into a JSONArray of the same strings, e.g.
        // ["m1","m2"].
        param.put("macList", macList == null ? new JSONArray() : JSONArray.parseArray(JSONObject.toJSONString(macList)));
        // param.toString() gives the JSON text of the parameters, and that text is Base64-encoded,
        // so the receiver sees "Parameter" as one opaque string rather than nested JSON.
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * createDeleteSpeedLimitPolicyPacket
     * @param cmdType cmdType
     * @param cmdName cmdName
     * @param policyId policyId
     * @return JSONObject
     */
    public JSONObject createDeleteSpeedLimitPolicyPacket(String cmdType, String cmdName, String policyId) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmdName);
        JSONObject param = new JSONObject();
        param.put("CmdType", cmdType);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        // policyId must be a decimal integer string, e.g. "12" is sent as the number 12 under
        // "id". Integer.parseInt throws NumberFormatException for null, empty or non-numeric
        // input.
        param.put("id", Integer.parseInt(policyId));
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * createQueryOrDelApSpeedLimitPacket
     * @param cmdType cmdType
     * @param cmdName cmdName
     * @param macList macList
     * @return JSONObject
     */
    public JSONObject createQueryOrDelApSpeedLimitPacket(String cmdType, String cmdName, List<String> macList) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmdName);
        JSONObject param = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // macList must not be null here: unlike the MAC-list builders above there is no
        // empty-array fallback, so null throws NullPointerException. An empty list gives
        // "macList": [].
        for (String mac : macList) {
            jsonArray.add(mac);
        }
        param.put("macList", jsonArray);
        param.put("CmdType", cmdType);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * createSetApSpeedLimitPacket
     * @param cmd cmd
     * @param setApSpeedLimitParam setApSpeedLimitParam
     * @return JSONObject
     */
    public JSONObject createSetApSpeedLimitPacket(String cmd, SetApSpeedLimitParam setApSpeedLimitParam) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmd);
        try {
            // The whole SetApSpeedLimitParam is serialized with fastjson and parsed back, so its
            // bean properties become the top-level parameter keys. CmdType and SequenceId are then
            // put on top and overwrite any property with the same name.
            JSONObject param = FastJsonAdapter.parseObject(JSONObject.toJSONString(setApSpeedLimitParam));
            // CmdType is fixed to SET_AP_SPEED_LIMIT whatever cmd names the header.
            param.put("CmdType", SET_AP_SPEED_LIMIT);
            param.put("SequenceId", SecurityUtils.getSequenceId());
            jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createSetApSpeedLimitPacket JSONException");
        }
        return jsonObject;
    }

    /**
     * createSetGlobalApSpeedLimitPacket
     * @param cmd cmd
     * @param globalSpeedLimit globalSpeedLimit
     * @return JSONObject
     */
    public JSONObject createSetGlobalApSpeedLimitPacket(String cmd, GlobalSpeedLimit globalSpeedLimit) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmd);
        JSONObject param = new JSONObject();
        // Takes the same GlobalSpeedLimit input as createSetGlobalSpeedLimitPacket, but this AP
        // variant fixes CmdType itself and uses the keys globalLimitSwitch, upRate and downRate.
        param.put("CmdType", SET_GLOBAL_AP_SPEED_LIMIT);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        // The boolean switch is sent as a number, e.g. true gives "globalLimitSwitch": 1 and false
        // gives 0.
        param.put("globalLimitSwitch", globalSpeedLimit.isGlobalLimit() ? 1 : 0);
        param.put("upRate", globalSpeedLimit.getUploadLimit());
        param.put("downRate", globalSpeedLimit.getDownloadLimit());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * createSetGlobalSpeedLimitPacket
     * @param cmdType cmdType
     * @param cmdName cmdName
     * @param limit   limit
     * @return JSONObject
     */
    public JSONObject createSetGlobalSpeedLimitPacket(String cmdType, String cmdName, GlobalSpeedLimit limit) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmdName);
        JSONObject param = new JSONObject();
        param.put("CmdType", cmdType);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        // Here the keys are globalLimit, uploadLimit and downloadLimit, the switch is sent as 1 or
        // 0, and CmdType comes from the caller.
        param.put("globalLimit", limit.isGlobalLimit() ? 1 : 0);
        param.put("uploadLimit", limit.getUploadLimit());
        param.put("downloadLimit", limit.getDownloadLimit());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * createSetNewGlobalSpeedLimitPacket
     * @param cmdType cmdType
     * @param cmdName cmdName
     * @param limit   limit
     * @return JSONObject
     */
    public JSONObject createSetNewGlobalSpeedLimitPacket(String cmdType, String cmdName, NewGlobalSpeedLimit limit) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmdName);
        JSONObject param = new JSONObject();
        param.put("CmdType", cmdType);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        // Carries the same three fields as createSetGlobalSpeedLimitPacket plus the max limits and
        // the up and down bandwidths. The download bandwidth is read through getDownBandwith, as
        // the POJO names it.
        param.put("globalLimit", limit.isGlobalLimit() ? 1 : 0);
        param.put("uploadLimit", limit.getUploadLimit());
        param.put("downloadLimit", limit.getDownloadLimit());
        param.put("downloadMaxLimit", limit.getDownloadMaxLimit());
        param.put("uploadMaxLimit", limit.getUploadMaxLimit());
        param.put("upBandwidth",limit.getUpBandwidth());
        param.put("downBandwidth",limit.getDownBandwith());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * createSetSpeedLimitPolicyPacket
     * @param cmdType    cmdType
     * @param cmdName    cmdName
     * @param speedPolicy speedPolicy
     * @return JSONObject
     */
    public JSONObject createSetSpeedLimitPolicyPacket(String cmdType, String cmdName, SpeedLimitPolicy speedPolicy) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmdName);
        JSONObject param = new JSONObject();
        param.put("CmdType", cmdType);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        // "id" is sent only when the policy has a non-null, non-empty policyId; otherwise the key
        // is absent. The string is converted through ControllerUtil.getIntValueFromString, not
        // Integer.parseInt.
        if (!StringUtils.isEmpty(speedPolicy.getPolicyId())) {
            param.put("id", ControllerUtil.getIntValueFromString(speedPolicy.getPolicyId()));
        }
        param.put("startTime", speedPolicy.getStartTime());
        param.put("endTime", speedPolicy.getEndTime());
        // weekList is stored as the object the policy returns, and fastjson serializes it when
        // toString runs.
        param.put("weekList", speedPolicy.getWeekList());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * createSetStaSpeedLimitPacket
     * @param cmdType cmdType
     * @param cmdName cmdName
     * @param limit   limit
     * @param macList macList
     * @return JSONObject
     */
    public JSONObject createSetStaSpeedLimitPacket(String cmdType, String cmdName, SpeedLimit limit, List<String> macList) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(cmdName);
        JSONObject param = new JSONObject();
        param.put("CmdType", cmdType);
        param.put("SequenceId", SecurityUtils.getSequenceId());
        // Null handling matches createCommonStaSpeedLimitPacket: null becomes an empty array. The
        // limit itself must not be null, since its getters are called directly.
        param.put("macList", macList == null ? new JSONArray() : JSONArray.parseArray(JSONObject.toJSONString(macList)));
        param.put("upLimitSpeed", limit.getUpLimitSpeed());
        param.put("downLimitSpeed", limit.getDownLimitSpeed());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }
}

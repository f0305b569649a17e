/*
 * Builds the fastjson request bodies for maintenance operations: a network-fault query for an
 * access user, a batch of device names with credentials chosen by auth mode, reads and writes of
 * terminal memo names, and a gateway whitelist entry. Each method takes plain SDK objects and
 * returns a new JSONObject without sending anything. The only shared state is the injected
 * preferences store. The two memo-name methods copy the token and clientId from it when called, so
 * they carry whatever session values are stored at that moment.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.AccessUserInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemoName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceName;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * 与运维业务相关功能Wrapper
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class MaintenanceSystemWrapper {

    private static final String TAG = MaintenanceSystemWrapper.class.getName();

    // Auth mode codes compared with DeviceName.getAuthMode() in fillDeviceNameList: 1 adds loid, 2
    // adds loid and checkCode, 3 adds pwd.
    private static final int AUTHMODE_LOID = 1;

    private static final int AUTHMODE_LOID_CHECKCODE = 2;

    private static final int AUTHMODE_PWD = 3;

    // Key for the name field of each memoNameList entry built by setAttchMemoName.
    public static final String MEMO_NAME = "memoName";

    public static final String SET_ATTCH_MEMONAME = "SET_ATTCH_MEMONAME";

    public static final String SET_ATTCH_STA_MEMONAME = "SET_ATTCH_STA_MEMONAME";

    // Lombok's @NonNull makes the generated injected constructor throw NullPointerException when
    // given null, so the memo-name methods can read this field without a check.
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    /**
     * 获取接入用户网络故障查询报文.
     *
     * @param mac mac
     * @param serialNumber serialNumber
     * @param pppoeAccount pppoeAccount
     * @param accessUserInfo accessUserInfo
     * @return JSONObject
     */
    public JSONObject createQueryNetworkProblemPacket(String mac, String serialNumber, String pppoeAccount,
        AccessUserInfo accessUserInfo) {
        // The result nests as {taskType, taskParam:{mac, acceptanceParam:{serialNumber,
        // SourceObjects, SourceObjectsUuid, ontName, UserUuid, commonUuid, pppoeAccount}}}.
        // accessUserInfo is dereferenced for five fields, so it must not be null, while the string
        // arguments are put as given.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("taskType", "QueryNetworkProblem");
        JSONObject taskParam = new JSONObject();
        taskParam.put("mac", mac);
        JSONObject acceptanceParam = new JSONObject();
        acceptanceParam.put("serialNumber", serialNumber);
        acceptanceParam.put("SourceObjects", accessUserInfo.getSourceObjects());
        acceptanceParam.put("SourceObjectsUuid", accessUserInfo.getSourceObjUuid());
        acceptanceParam.put("ontName", accessUserInfo.getOntName());
        acceptanceParam.put("UserUuid", accessUserInfo.getUserUuid());
        acceptanceParam.put("commonUuid", accessUserInfo.getCommonUuid());
        acceptanceParam.put("pppoeAccount", pppoeAccount);
        taskParam.put("acceptanceParam", acceptanceParam);
        jsonObject.put("taskParam", taskParam);
        return jsonObject;
    }

    /**
     * 创建设备名称列表报文
     *
     * @param deviceNameList deviceNameList
     * @return JSONObject
     */
    public JSONObject fillDeviceNameList(List<DeviceName> deviceNameList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray deviceNameListJson = new JSONArray();
        // A null list throws NullPointerException here, and an empty list yields
        // {"deviceNameList":[]}.
        for (DeviceName deviceName : deviceNameList) {
            JSONObject deviceNameJson = new JSONObject();
            deviceNameJson.put("name", deviceName.getAlias());
            deviceNameJson.put("mac", deviceName.getMac());
            deviceNameJson.put("authMode", deviceName.getAuthMode());
            deviceNameJson.put("sn", deviceName.getSn());
            // The mode decides which credential keys follow the common name, mac, authMode and sn
            // keys. For example, authMode 2 adds loid and checkCode, while an unrecognised mode
            // such as 4 is only logged and the entry is still added without credentials.
            switch (deviceName.getAuthMode()) {
                case AUTHMODE_LOID:
                    deviceNameJson.put("loid", deviceName.getLoid());
                    break;
                case AUTHMODE_LOID_CHECKCODE:
                    deviceNameJson.put("loid", deviceName.getLoid());
                    deviceNameJson.put("checkCode", deviceName.getCheckCode());
                    break;
                case AUTHMODE_PWD:
                    deviceNameJson.put("pwd", deviceName.getPassword());
                    break;
                default:
                    Logger.error(TAG, "Unknown AuthMode: %s", deviceName.getAuthMode());
                    break;
            }
            deviceNameListJson.add(deviceNameJson);
        }
        jsonObject.put("deviceNameList", deviceNameListJson);
        return jsonObject;
    }

    /**
     * 填充报文获取终端备注名称
     *
     * @param gatewayMac gatewayMac
     * @param macList macList
     * @return JSONObject
     */
    public JSONObject getAttchMemoName(String gatewayMac, List<String> macList) {
        final JSONObject jsonObject = new JSONObject();

        jsonObject.put("token", baseSharedPreferences.getString("token"));
        jsonObject.put("clientId", baseSharedPreferences.getString("clientId"));
        // The list is round-tripped through a JSON string to get a JSONArray of the same MACs; a
        // null list becomes an empty array rather than a missing key.
        jsonObject.put("macList", macList != null ? JSONArray.parseArray(JSONArray.toJSONString(macList))
            : new JSONArray());
        jsonObject.put("gatewayMac", gatewayMac);

        return jsonObject;
    }

    /**
     * 填充报文设置终端备注名称
     *
     * @param gatewayMac gatewayMac
     * @param lanDeviceMemoName lanDeviceMemoName
     * @return JSONObject
     */
    public JSONObject setAttchMemoName(String gatewayMac, LanDeviceMemoName lanDeviceMemoName) {
        final JSONObject jsonObject = new JSONObject();
        // The single entry is wrapped in a list so the body always carries a memoNameList array,
        // here of exactly one {mac, memoName} object.
        final List<LanDeviceMemoName> memoNameList = new ArrayList<>();
        memoNameList.add(lanDeviceMemoName);

        jsonObject.put("token", baseSharedPreferences.getString("token"));
        jsonObject.put("clientId", baseSharedPreferences.getString("clientId"));
        final JSONArray memoNameListJson = new JSONArray();
        for (int index = 0; index < memoNameList.size(); index++) {
            final JSONObject memoNameJson = new JSONObject();
            memoNameJson.put("mac", memoNameList.get(index).getMac());
            memoNameJson.put(MEMO_NAME, memoNameList.get(index).getName());
            memoNameListJson.add(memoNameJson);
        }

        jsonObject.put("memoNameList", memoNameListJson);
        // isSta is taken from the same entry and sent as the string "true" or "false", not as a
        // JSON boolean.
        jsonObject.put("isSta", String.valueOf(lanDeviceMemoName.isSta()));
        jsonObject.put("gatewayMac", gatewayMac);

        return jsonObject;
    }

    /**
     * 设置家庭网关MAC白名单添加
     *
     * @param info info
     * @return JSONObject
     */
    public JSONObject addHomegatewayWhiteList(HomegatewayWhiteListInfo info) {
        JSONObject jsonObject = new JSONObject();
        // A fastjson JSONException from any put is logged and the partly filled object is still
        // returned; info itself must be non-null.
        try {
            jsonObject.put("mac", info.getMac());
            jsonObject.put("sn", info.getSn());
            jsonObject.put("standard", info.getStandard());
            jsonObject.put("alias", info.getAlias());
        } catch (JSONException e) {
            Logger.error(TAG, "addHomegatewayWhiteList JSONException");
        }
        return jsonObject;
    }
}

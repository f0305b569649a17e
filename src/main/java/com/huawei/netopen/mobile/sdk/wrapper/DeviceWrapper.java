/*
 * Builds the command packet sent for a device doAction request. getCommond takes six positional
 * strings and passes index 1 to jsonHead for the header. It passes the whole array to
 * getDoActionParam for the body, then stores that body Base64-encoded under "Parameter". The
 * header draws clientId and token from the injected shared preferences and the family id from the
 * cached login bean, so both must be filled before a packet is built.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class DeviceWrapper {
    public static final String APPLICATION_DO_ACTION = "applicationManager.doAction";

    private static final String TAG = DeviceWrapper.class.getName();

    private final BaseSharedPreferences baseSharedPreferences;

    private final UserSDKCache userSDKCache;

    /**
     * get doAction params
     *
     * @param deviceCmdParam
     * 0: CmdType
     * 1: deviceId (not used here)
     * 2: applicationName
     * 3: serviceName
     * 4: action
     * 5: parameter (JSON text)
     * @return JSONObject
     */
    private JSONObject getDoActionParam(String... deviceCmdParam) throws JSONException {
        JSONObject params = new JSONObject();
        // Index 0 is read outside the try, so a call with no values throws
        // ArrayIndexOutOfBoundsException here; index 1 is skipped because the device id goes into
        // the header instead.
        String cmdType = deviceCmdParam[0];
        try {
            params.put("SequenceId", SecurityUtils.getSequenceId());
            params.put("CmdType", cmdType);
            params.put("applicationName", deviceCmdParam[2]);
            params.put("serviceName", deviceCmdParam[3]);
            params.put("action", deviceCmdParam[4]);
            // The text is parsed so "parameter" nests as a JSON object, not a quoted string; if a
            // put or this parse throws JSONException, the catch logs it and the object is returned
            // with only the fields put before the failure.
            params.put("parameter", FastJsonAdapter.parseObject(deviceCmdParam[5]));
        } catch (JSONException e) {
            Logger.error(TAG, "getDoActionParam failed");
        }
        return params;
    }

    private JSONObject jsonHead(String deviceId) {
        JSONObject commondHead = new JSONObject();
        commondHead.put("clientId", this.baseSharedPreferences.getString("clientId"));
        commondHead.put("token", this.baseSharedPreferences.getString("token"));
        commondHead.put("MAC", deviceId);
        String familyId = this.userSDKCache.getLoginBean().getFamilyIdByDeviceId(deviceId);
        // A null or empty family id is sent as "" so the familyID key is always present.
        commondHead.put("familyID", StringUtils.isNotEmpty(familyId) ? familyId : "");
        commondHead.put("RpcMethod", "SetPlug-inParameterValues");
        commondHead.put("Plugin_Name", "com.huawei.smarthome.kernel.driver");
        return commondHead;
    }

    /**
     * get deviceCmd packet
     *
     * @param deviceCmdParam
     * 0: CmdType
     * 1: deviceId
     * 2: applicationName
     * 3: serviceName
     * 4: action
     * 5: parameter (JSON text)
     * @return command packet with the Base64 encoded doAction params
     */
    public JSONObject getCommond(String... deviceCmdParam) {
        JSONObject commondJson = jsonHead(deviceCmdParam[1]);
        try {
            // The body JSON text is Base64-encoded; if a JSONException reaches this catch, the
            // header is returned without a Parameter field.
            commondJson.put("Parameter",
                Base64Util.encode(getDoActionParam(deviceCmdParam).toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "getCommond failed");
        }
        return commondJson;
    }
}

/*
 * Converts radio-info query results into SetWlanRadioInfoParam or a list of WlanRadioInfo, and
 * builds the command packets for getting and setting radio settings. Both parse methods handle the
 * "radioInfo" array the same way and split each comma-separated ChannelsInUse string into a list.
 * Both packet methods start from the header that cmdWrapper.jsonHead returns for the device. They
 * then serialize the parameter model, add the radio type, command type and sequence id, and store
 * the Base64-encoded text under "Parameter". The only state is the injected CmdWrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class WlanRadioHelper {

    /**
     * Log tag for the JSONException messages in this class.
     */
    private static final String TAG = WlanRadioHelper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * The top-level fields are read even when the radioInfo parse fails, so a bad array yields an
     * empty radio list alongside the other settings. Enable goes through Boolean.parseBoolean, so
     * only "true" in any case gives true, and a missing Channel reads as 0.
     */
    public SetWlanRadioInfoParam getWlanRadioInfo(JSONObject jsonResult) {
        List<WlanRadioInfo> wlanRadioInfos = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonResult.getJSONArray("radioInfo");
            // JSONArray需要判空，如果返回空数组，array也不是空，size才是0
            if (jsonArray != null && jsonArray.size() != 0) {
                wlanRadioInfos = FastJsonAdapter.parseArray(jsonArray.toString(), WlanRadioInfo.class);
                // A null result from FastJsonAdapter is replaced so that callers always get a
                // list.
                if (wlanRadioInfos == null) {
                    wlanRadioInfos = new ArrayList<>();
                }
                for (WlanRadioInfo wlanRadioInfo : wlanRadioInfos) {
                    if (StringUtils.isNotEmpty(wlanRadioInfo.getChannelsInUse())) {
                        // For example, "1,6,11" becomes ["1", "6", "11"]. Copying into an
                        // ArrayList makes the list resizable, which Arrays.asList alone does not.
                        // An empty or null ChannelsInUse leaves the list field unset.
                        wlanRadioInfo.setChannelsInUseList(new ArrayList<>(Arrays.asList(wlanRadioInfo.getChannelsInUse().split(","))));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getWlanRadioInfo error");
        }

        SetWlanRadioInfoParam setWlanRadioInfoParam = new SetWlanRadioInfoParam();
        setWlanRadioInfoParam.setWlanRadioInfos(wlanRadioInfos);
        setWlanRadioInfoParam.setEnable(Boolean.parseBoolean(JsonUtil.optString(jsonResult, "Enable")));
        setWlanRadioInfoParam.setWlanRadioType(SetWlanRadioType.createRadioType(JsonUtil.optString(jsonResult, "RadioType")));
        setWlanRadioInfoParam.setTransmitPower(JsonUtil.optString(jsonResult, "TransmitPower"));
        setWlanRadioInfoParam.setChannel(jsonResult.getIntValue("Channel"));
        setWlanRadioInfoParam.setStandard(JsonUtil.optString(jsonResult, "Standard"));
        // The frequency width is read from the key "FrequencyWidth".
        setWlanRadioInfoParam.setFrequencyWidth(JsonUtil.optString(jsonResult, "FrequencyWidth"));
        return setWlanRadioInfoParam;
    }

    /**
     * Same radioInfo handling as getWlanRadioInfo, without the top-level fields. It returns an
     * empty list when the array is absent, empty or unparsable.
     */
    public List<WlanRadioInfo> getWlanRadioInfoList(JSONObject jsonResult) {
        List<WlanRadioInfo> wlanRadioInfos = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonResult.getJSONArray("radioInfo");
            // JSONArray需要判空，如果返回空数组，array也不是空，size才是0
            if (jsonArray != null && jsonArray.size() != 0) {
                wlanRadioInfos = FastJsonAdapter.parseArray(jsonArray.toString(), WlanRadioInfo.class);
                if (wlanRadioInfos == null) {
                    wlanRadioInfos = new ArrayList<>();
                }
                for (WlanRadioInfo wlanRadioInfo : wlanRadioInfos) {
                    if (StringUtils.isNotEmpty(wlanRadioInfo.getChannelsInUse())) {
                        wlanRadioInfo.setChannelsInUseList(new ArrayList<>(Arrays.asList(wlanRadioInfo.getChannelsInUse().split(","))));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getWlanRadioInfoList error");
        }
        return wlanRadioInfos;
    }

    /**
     * 获取无线信息
     *
     * @param cmdType    指令类型
     * @param deviceId   设备id
     * @param paramModel 实体类
     * @return jsonObject
     */
    public JSONObject getWlanRadioInfoPacket(String cmdType, String deviceId, GetWlanRadioInfoParam paramModel) {
        // Round-tripping the model through a JSON string gives a mutable JSONObject. The explicit
        // RadioType put then overwrites whatever form fastjson chose for that field with the
        // enum's getValue.
        JSONObject jsonObject = cmdWrapper.jsonHead(deviceId);
        String parameter = JSON.toJSONString(paramModel);
        try {
            JSONObject parameterObj = JSON.parseObject(parameter);
            parameterObj.put("RadioType", paramModel.getWlanRadioType().getValue());
            parameterObj.put("CmdType", cmdType);
            parameterObj.put("SequenceId", SecurityUtils.getSequenceId());
            jsonObject.put("Parameter", Base64Util.encode(parameterObj.toString()));
        } catch (JSONException e) {
            // If the model's JSON cannot be parsed, the header is still returned, but without a
            // "Parameter" entry.
            Logger.error(TAG, "getWlanRadioInfoPacket failed");
        }
        return jsonObject;
    }

    /**
     * 设置无线信息
     *
     * @param cmdType    指令类型
     * @param deviceId   设备id
     * @param paramModel 实体类
     * @return jsonObject
     */
    public JSONObject setWlanRadioInfoPacket(String cmdType, String deviceId, SetWlanRadioInfoParam paramModel) {
        JSONObject jsonObject = cmdWrapper.jsonHead(deviceId);
        // A MAC equal to the device id is blanked before serialization, so the packet carries ""
        // in its place. This also changes the caller's paramModel.
        if (deviceId.equals(paramModel.getMac())) {
            paramModel.setMac("");
        }
        String parameter = JSON.toJSONString(paramModel);
        try {
            JSONObject parameterObj = JSON.parseObject(parameter);
            parameterObj.put("RadioType", paramModel.getWlanRadioType().getValue());
            parameterObj.put("CmdType", cmdType);
            parameterObj.put("SequenceId", SecurityUtils.getSequenceId());
            jsonObject.put("Parameter", Base64Util.encode(parameterObj.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "setWlanRadioInfoPacket failed");
        }
        return jsonObject;
    }
}

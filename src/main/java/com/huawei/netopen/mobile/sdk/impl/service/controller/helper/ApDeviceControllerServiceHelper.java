package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import javax.inject.Inject;

public class ApDeviceControllerServiceHelper {

    @Inject
    @Generated
    public ApDeviceControllerServiceHelper() {
        // 构造方法
    }

    private static final String TAG = ApDeviceControllerServiceHelper.class.getCanonicalName();

    public List<ApChannelInfo> getApChannelInfoList(JSONObject jsonObject) {

        List<ApChannelInfo> list = new ArrayList<>(3);

        try {
            JSONArray array = jsonObject.getJSONArray("List");

            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                ApChannelInfo apChannelInfo = new ApChannelInfo();
                apChannelInfo.setChannel(JsonUtil.optString(item, "Channel"));
                apChannelInfo.setEnable("1".equals(JsonUtil.optString(item, "Enable")));
                apChannelInfo.setRadioType(RadioType.createRadioType(JsonUtil.optString(item, "RFBand")));
                list.add(apChannelInfo);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "parse queryApChannel result failed");
        }
        return list;
    }

    public List<ApLedInfo> getApLedInfoList(JSONObject jsonObject) {
        List<ApLedInfo> list = new ArrayList<>();

        try {
            JSONArray array = jsonObject.getJSONArray("List");

            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                ApLedInfo apLedInfo = new ApLedInfo();
                apLedInfo.setApMac(JsonUtil.optString(item, "MAC"));
                apLedInfo.setLedStatus(LedStatus.getLedStatus("1".equals(
                        JsonUtil.optString(item, "LedStatus")) ? "ON" : "OFF"));
                list.add(apLedInfo);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "parse getApLedStatus error");
        }
        return list;
    }
}

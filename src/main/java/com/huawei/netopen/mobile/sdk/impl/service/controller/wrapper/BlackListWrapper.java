/*
 * Builds request packets that read or change LAN devices' internet access rights on a gateway
 * line. Each method gets a header from the injected CmdWrapper via jsonHead, fills a parameter
 * object, and stores its Base64Util-encoded text under Parameter. The list query and single-device
 * builders catch JSONException, log it and return the header without Parameter; the multi-device
 * builder has no such catch. The only state is the shared cmdWrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import javax.inject.Inject;

@RequiredArgsConstructor(onConstructor_ = @Inject)
public class BlackListWrapper {
    private static final String TAG = BlackListWrapper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * query whole ont blacklist
     *
     * @param lineId line id
     * @return Json object
     */
    public JSONObject queryLanDeviceBlackListPacket(String lineId) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // The common parameters for this command make up the whole request.
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("GET_ATTACH_DEVICE_RIGHT_LIST");
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryLanDeviceBlackListPacket jsonException");
        }
        return data;
    }

    /**
     * @param lineId line id
     * @param mac    lan device mac
     * @param right  InternetAccessRight
     * @return json object
     */
    public JSONObject addOrDeleteLanDeviceToBlackListPacket(String lineId, String mac, String right) {
        JSONObject data = cmdWrapper.jsonHead(lineId);
        try {
            // Whether this adds or removes a device depends only on the right value, which is
            // forwarded unchanged with the MAC.
            JSONObject jsonObject = CmdWrapper.getOntCommonParam("SET_ATTACH_DEVICE_RIGHT");
            jsonObject.put("MAC", mac);
            jsonObject.put("InternetAccessRight", right);
            data.put("Parameter", Base64Util.encode(jsonObject.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "addLanDeviceToBlackListPacket parse json error");
        }
        return data;
    }

    /**
     * setLanDeviceToBlack
     *
     * @param cmdType   cmdType
     * @param devices   devices
     * @param isBlock   isBlock
     * @param lineId    lineId
     * @return json object
     */
    public JSONObject setLanDeviceToBlackPacket(String cmdType, List<LanDevice> devices, Boolean isBlock, String lineId) {
        // devices and isBlock must be non-null: the list is iterated and the Boolean is unboxed.
        JSONObject messageInfo = new JSONObject();
        JSONObject request = cmdWrapper.jsonHead(lineId);
        List<String> macs = new ArrayList<>();
        // Only each device's MAC is sent, in list order; an empty list gives "MACList":[].
        if (!devices.isEmpty()) {
            for (LanDevice l : devices) {
                macs.add(l.getMac());
            }
        }
        messageInfo.put("CmdType", cmdType);
        messageInfo.put("MACList", JSONArray.parseArray(JSONObject.toJSONString(macs)));
        // isBlock true sends "OFF" and false sends "ON", e.g. two devices with isBlock true give
        // MACList [mac1, mac2] and "OFF".
        messageInfo.put("InternetAccessRight", isBlock ? "OFF" : "ON");
        messageInfo.put("SequenceId", SecurityUtils.getSequenceId());
        request.put("Parameter", Base64Util.encode(messageInfo.toString()));
        return request;
    }
}

/*
 * Builds command packets for managing an OKC white list on a device. Each method takes a header
 * object from CmdWrapper.jsonHeadGet(functionName) and builds a JSON body holding CmdType and a
 * fresh SequenceId. For add and delete, the body also holds the list payload. The method then
 * stores the Base64 of that body's JSON text under Parameter in the header. The methods differ
 * only in the body: add sends one object per OKCWhiteInfo under List, delete sends bare MAC
 * strings under MACList, and get sends no list.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.List;

import lombok.NonNull;

import javax.inject.Inject;

public class OKCDeviceHelper {
    private static final String TAG = OKCDeviceHelper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    @Inject
    public OKCDeviceHelper(@NonNull CmdWrapper cmdWrapper) {
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
    }

    public JSONObject addOkcWhitePacket(String commandType, String functionName, List<OKCWhiteInfo> mOkcWhite) {
        JSONObject retJson = new JSONObject();
        JSONObject jsonObjPacket = cmdWrapper.jsonHeadGet(functionName);
        JSONArray jsonArray = new JSONArray();
        // A null or empty list still produces an empty List array, so the packet always carries
        // that key.
        if (null != mOkcWhite && !mOkcWhite.isEmpty()) {
            for (OKCWhiteInfo okcWhiteInfo : mOkcWhite) {
                JSONObject itemJson = new JSONObject();
                itemJson.put("MacAddr", okcWhiteInfo.getMacAddr());
                itemJson.put("Type", okcWhiteInfo.getType());
                itemJson.put("Band", okcWhiteInfo.getBind());
                itemJson.put("Kind", okcWhiteInfo.getKind());
                jsonArray.add(itemJson);
            }
        }
        retJson.put("CmdType", commandType);
        retJson.put("List", jsonArray);
        retJson.put("SequenceId", SecurityUtils.getSequenceId());
        // The body is serialized and encoded only after every field is set; anything put into
        // retJson afterwards would not reach the packet.
        String parameterStrNew = retJson.toString();
        String base64Str = Base64Util.encode(parameterStrNew);
        jsonObjPacket.put("Parameter", base64Str);
        return jsonObjPacket;
    }

    public JSONObject deleteOkcWhitePacket(String commandType, String functionName, String[] mArrayMacAddr) {
        JSONObject retJson = new JSONObject();
        JSONObject jsonObjPacket = cmdWrapper.jsonHeadGet(functionName);
        JSONArray jsonArray = new JSONArray();
        // As with add, a null or empty MAC array sends an empty MACList rather than leaving the
        // key out; entries are copied as given.
        if (null != mArrayMacAddr && mArrayMacAddr.length != 0) {
            for (String okcWhiteInfo : mArrayMacAddr) {
                jsonArray.add(okcWhiteInfo);
            }
        }
        retJson.put("MACList", jsonArray);
        retJson.put("CmdType", commandType);
        retJson.put("SequenceId", SecurityUtils.getSequenceId());
        String parameterStrNew = retJson.toString();
        String base64Str = Base64Util.encode(parameterStrNew);
        jsonObjPacket.put("Parameter", base64Str);
        return jsonObjPacket;
    }

    public JSONObject getOkcPacket(String commandType, String functionName) {
        JSONObject retJson = new JSONObject();
        JSONObject jsonObjPacket = cmdWrapper.jsonHeadGet(functionName);
        retJson.put("SequenceId", SecurityUtils.getSequenceId());
        retJson.put("CmdType", commandType);
        String parameterStrNew = retJson.toString();
        String base64Str = Base64Util.encode(parameterStrNew);
        jsonObjPacket.put("Parameter", base64Str);
        return jsonObjPacket;
    }
}

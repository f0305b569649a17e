/*
 * Builds JSON command packets for parental control templates on a network element: reading one
 * template or the template list, reading which templates devices are bound to, deleting a template
 * and binding a MAC to a template. Each builder takes a header from cmdWrapper.jsonHeadGet,
 * fetches the common parameter object for a fixed command name, adds its fields and stores that
 * object's string form, passed through Base64Util.encode, under Parameter. On a JSONException the
 * error is logged and the header is returned anyway.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * 与家庭网络管理器类型为“家长控制”相关Wrapper类
 */
@AllArgsConstructor(onConstructor_ = {@Inject})
public class ParentControlWrapper {
    private static final String TAG = ParentControlWrapper.class.getName();

    // Lombok's @Inject constructor takes this field and rejects null with NullPointerException.
    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * 查看单个家长控制模板信息
     */
    public JSONObject queryAttachParentControlTemplatePacket(String neGuid, String name) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_PARENTAL_CTRL_TEMPLATE");
            // Templates are picked by name under the Name key; the delete packet below uses the
            // same key.
            ontCommonParam.put("Name", name);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryAttachParentControlTemplatePacket parse json error");
        }
        return cmd;
    }

    /**
     * 查询端设备绑定的家长控制模板列表
     *
     * @param neGuid 网元ID
     */
    public JSONObject queryAttachParentControlListPacket(String neGuid) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_ATTCH_PARENTAL_CTRL");
            // MAC is sent as an empty JSON array rather than a list of addresses.
            ontCommonParam.put("MAC", new JSONArray());
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryAttachParentControlListPacket parse json error");
        }
        return cmd;
    }

    /**
     * 查看家长控制模板列表
     *
     * @param neGuid 网元ID
     */
    public JSONObject queryAttachParentControlTemplateListPacket(String neGuid) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("GET_PARENTAL_CTRL_TEMPLATES_LIST");
            // The template list query sends only the common parameters.
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "queryAttachParentControlTemplateListPacket parse json error");
        }
        return cmd;
    }

    /**
     * 删除指定的家长控制模板信息
     */
    public JSONObject deleteAttachParentControlTemplatePacket(String neGuid, String name) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("DEL_PARENTAL_CTRL_TEMPLATE");
            // Only Name identifies the template to delete; no MAC is sent.
            ontCommonParam.put("Name", name);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "deleteAttachParentControlTemplatePacket parse json error");
        }
        return cmd;
    }

    /**
     * 设置mac的家长控制模板名称为TemplateName
     */
    public JSONObject setAttachParentControlPacket(String neGuid, String mac, String templateName) {
        JSONObject cmd = cmdWrapper.jsonHeadGet(neGuid);
        JSONObject ontCommonParam = null;
        try {
            ontCommonParam = CmdWrapper.getOntCommonParam("SET_ATTCH_PARENTAL_CTRL");
            // mac and templateName go in unchanged; nothing here checks that the named template
            // exists.
            ontCommonParam.put("MAC", mac);
            ontCommonParam.put("TemplateName", templateName);
            cmd.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "deleteAttachParentControlPacket parse json error");
        }
        return cmd;
    }

}

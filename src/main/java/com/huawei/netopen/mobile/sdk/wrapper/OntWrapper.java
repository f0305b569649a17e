/*
 * Builds the JSON command packets sent to the ONT and kernel plugins. Each packet is a header
 * naming the RPC method, a fresh request ID, the plugin name and version, plus a Parameter field.
 * For most packets, Parameter is the Base64 text of an inner JSON holding CmdType, a new
 * SequenceId and the command arguments. All members are static and the class cannot be
 * instantiated, so calls share no state; IDs come from Util on each call.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Util;

/**
 * Ont配置包装类
 */
public final class OntWrapper {
    private static final String TAG = OntWrapper.class.getName();

    private OntWrapper() {}

    /**
     * common head
     *
     * @return ONT插件请求头
     */
    private static JSONObject jsonHeadEx() {
        // Header for the ONT management plugin with RPC method Post1; each call creates a new ID,
        // so each packet gets its own.
        JSONObject headJson = new JSONObject();
        headJson.put("RPCMethod", "Post1");
        headJson.put("ID", Util.createID());
        headJson.put("Plugin_Name", "plugin_manage_huawei_ont");
        headJson.put("Version", "1.0");
        return headJson;
    }

    /**
     * 创建内核插件请求头
     * 
     * @return 返回json
     */
    public static JSONObject jsonHeadExKernel() {
        JSONObject headJson = new JSONObject();
        headJson.put("RPCMethod", "SetPlug-inParameterValues");
        headJson.put("ID", Util.createID());
        headJson.put("Plugin_Name", "com.huawei.smarthome.kernel");
        headJson.put("Version", "1.0");
        return headJson;
    }

    /**
     * 获取内核的成员直接转化成能识别的SDK格式
     * 
     * @param jsonContent
     *            原数据
     * @return 新数据
     */
    public static JSONObject kernel2OntJson(JSONObject jsonContent) {
        // Changes the passed object in place: only RPCMethod and Plugin_Name are overwritten with
        // the ONT plugin values. All other keys, such as ID and Parameter, are kept, and the same
        // instance is returned.
        jsonContent.put("RPCMethod", "Post1");
        jsonContent.put("Plugin_Name", "plugin_manage_huawei_ont");
        return jsonContent;

    }

    /**
     * 鉴权包
     * 
     * @param user
     *            用户账号
     * @param passwd
     *            用户密码
     * @return 返回JSON包
     */
    public static JSONObject checkPasswdParamPacket(String user, String passwd) {
        JSONObject headJson = jsonHeadEx();
        JSONObject paramJson = new JSONObject();
        paramJson.put("CmdType", "CHECK_PASSWD_PARAM");
        paramJson.put("SequenceId", Util.createSequenceID());
        paramJson.put("USER", user);
        paramJson.put("PassWD", passwd);
        // The whole inner JSON, credentials included, is Base64-encoded into Parameter, while the
        // header keys stay plain.
        headJson.put("Parameter", Base64Util.encode(paramJson.toString()));
        return headJson;
    }

    /**
     * 鉴权包
     *
     * @param token
     *            token
     * @return 返回JSON包
     */
    public static JSONObject checkPasswdParamPacket(String token) {
        JSONObject headJson = jsonHeadEx();
        JSONObject paramJson = new JSONObject();
        paramJson.put("CmdType", "CHECK_PASSWD_PARAM");
        paramJson.put("SequenceId", Util.createSequenceID());
        // Token form of the same command: Token replaces the USER and PassWD keys.
        paramJson.put("Token", token);
        headJson.put("Parameter", Base64Util.encode(paramJson.toString()));
        return headJson;
    }

    /**
     * 鉴权包内核
     * 
     * @param user
     *            账号
     * @param passwd
     *            密码
     * @return 结果json
     */
    public static JSONObject checkPasswdParamPacketKernel(String user, String passwd) {
        JSONObject headJson = jsonHeadExKernel();
        JSONObject paramJson = new JSONObject();
        paramJson.put("CmdType", "CHECK_PASSWD_PARAM");
        paramJson.put("SequenceId", Util.createSequenceID());
        // The kernel plugin packet uses the keys Account and Password rather than the ONT keys
        // USER and PassWD.
        paramJson.put("Account", user);
        paramJson.put("Password", passwd);
        headJson.put("Parameter", Base64Util.encode(paramJson.toString()));
        headJson.put("RPCMethod", "SetPlug-inParameterValues");
        headJson.put("Plugin_Name", "com.huawei.smarthome.kernel");
        return headJson;
    }

    /**
     * 用于发送修改密码请求
     * 
     * @param oldPawd
     *            旧密码
     * @param newPawd
     *            新密码
     * @return 返回JSON
     */
    public static JSONObject modifyPwdPacketKernel(String oldPawd, String newPawd) {
        JSONObject headJson = jsonHeadExKernel();
        JSONObject paramJson = new JSONObject();
        paramJson.put("CmdType", "MODIFY_PASSWD_PARAM");
        paramJson.put("SequenceId", Util.createSequenceID());
        paramJson.put("OldPassword", oldPawd);
        paramJson.put("NewPassword", newPawd);
        headJson.put("Parameter", Base64Util.encode(paramJson.toString()));
        return headJson;
    }

    /**
     * 查询网关绑定信息
     *
     * @param user
     *            账号
     * @param passwd
     *            密码
     * @return json
     */
    public static JSONObject checkPasswdMoblePacket(String user, String passwd) {
        // Unlike the other packets, CmdType and SequenceId sit at the top level, and Parameter is
        // a nested object rather than Base64 text. No Plugin_Name or Version is set.
        JSONObject json = new JSONObject();
        JSONObject paramJson = new JSONObject();
        json.put("RPCMethod", "Get");
        json.put("ID", Util.createID());
        json.put("CmdType", "GET_HG_BIND_INFO");
        json.put("SequenceId", Util.createSequenceID());
        paramJson.put("USER", user);
        paramJson.put("PASSWORD", passwd);
        json.put("Parameter", paramJson);
        return json;
    }

    /**
     * 发送绑定查询指令
     * 
     * @return 返回结果
     */
    public static JSONObject getBindSearchPacket() {
        JSONObject headJson = jsonHeadExKernel();
        JSONObject paramJson = new JSONObject();
        // BIND_SEARCH carries no arguments beyond CmdType and SequenceId.
        paramJson.put("CmdType", "BIND_SEARCH");
        paramJson.put("SequenceId", Util.createSequenceID());
        headJson.put("Parameter", Base64Util.encode(paramJson.toString()));
        return headJson;
    }
}

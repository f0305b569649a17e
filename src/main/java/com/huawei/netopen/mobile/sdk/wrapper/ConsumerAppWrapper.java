/*
 * Static builders for the privacy-statement request bodies: query the statement for a version, ask
 * whether signing is needed, and sign a version. The private constructor keeps the class from
 * being instantiated.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 终端APP http包体封装
 *
 */

public class ConsumerAppWrapper {

    private static final String TAG = ConsumerAppWrapper.class.getName();

    private ConsumerAppWrapper() {

    }

    /**
     * 创建签署协议json
     *
     * @param version 签署协议版本号
     * @return json
     */
    public static JSONObject createGetSignPrivacyStatementPacket(String version) {
        JSONObject object = new JSONObject();
        object.put("statementVersion", version);
        return object;
    }

    /**
     * 获取是否需要签署协议包体
     *
     * @param appVersion appVersion
     * @param mac        mac
     * @return JSONObject
     */
    public static JSONObject getSignPrivacyCommonStatementPack(String appVersion, String mac) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appVersion", appVersion);
        // mac is omitted, not sent empty, when it is null or empty.
        if (StringUtils.isNotEmpty(mac)) {
            jsonObject.put("mac", mac);
        }
        return jsonObject;
    }

    /**
     * 签署协议
     *
     * @param privacyVersion privacyVersion
     * @return JSONObject
     */
    public static JSONObject signPrivacyStatement(String privacyVersion) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", privacyVersion);
        return jsonObject;
    }


}

/*
 * Builds request packets for setting a gateway's web password together with its Wi-Fi settings,
 * and for setting Wi-Fi settings alone. Each method takes a header object from the injected
 * CmdWrapper and fills a parameter object with the command fields and a fresh sequence id. It then
 * stores that parameter as Base64-encoded JSON text under "Parameter".
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * 和客户相关的特殊处理帮助类
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class HKCustomHelper {
    private static final String TAG = HKCustomHelper.class.getCanonicalName();

    @NonNull
    public final CmdWrapper cmdWrapper;

    public JSONObject setWebpwdAndWifiInfo(String token, String deviceId, WebPwdAndWifiInfo webPwdAndWifi) {
        JSONObject setWebpwdAndWifiInfoPacket = cmdWrapper.jsonHeadGet(deviceId);
        // An OPEN encryption mode sends an empty password; any other mode keeps the password
        // already set in the Wi-Fi info.
        String apPassword = EncryptMode.OPEN == webPwdAndWifi.getWifiInfo().getEncrypt() ? "" : webPwdAndWifi.getWifiInfo().getPassword();
        JSONObject parameter = new JSONObject();
        // Writes the chosen password back into the caller's WifiInfo before getWifiPacket reads
        // it, so the caller's object is changed too and the packet carries the blank password for
        // open networks.
        webPwdAndWifi.getWifiInfo().setPassword(apPassword);
        try {
            parameter.put("WiFiInfo", cmdWrapper.getWifiPacket(webPwdAndWifi.getSsidIndex(), webPwdAndWifi.getWifiInfo(), false));
            parameter.put("WebPassword", webPwdAndWifi.getWebPassword());
            // A missing gateway config status is sent as an empty string rather than being left
            // out.
            parameter.put("InitConfigStatus", webPwdAndWifi.getGatewayConfigStatus() != null ? webPwdAndWifi.getGatewayConfigStatus().getValue() : "");
            parameter.put("CmdType", token);
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            setWebpwdAndWifiInfoPacket.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            // On a JSONException only a log line is written, and the header is still returned,
            // possibly without its Parameter field.
            Logger.error(TAG, "setWebpwdAndWifiInfo failed");
        }
        return setWebpwdAndWifiInfoPacket;
    }


    // Unlike setWebpwdAndWifiInfo, the header is built from the token argument, the WPS flag is
    // passed through instead of false, and the command type is fixed to SET_WIFI_INFO.
    public JSONObject setWifiPacketNearWay(String token, int ssidIndex, WifiInfo wifiInfo, boolean wpsEnable) {
        JSONObject setwifiInfoPacket = cmdWrapper.jsonHeadGet(token);
        try {
            JSONObject parameter = cmdWrapper.getWifiPacket(ssidIndex, wifiInfo, wpsEnable);
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            parameter.put("CmdType", "SET_WIFI_INFO");
            setwifiInfoPacket.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "setWifiPacketNearWay failed");
        }
        return setwifiInfoPacket;
    }
}

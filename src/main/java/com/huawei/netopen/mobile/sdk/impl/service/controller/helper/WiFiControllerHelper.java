/*
 * Turns JSON results from device WiFi queries into WifiInfo and WiFiInfoAll objects delivered
 * through callbacks, and builds and sends requests that change one SSID's WiFi settings. The
 * parsing path reads an SSID array from the result, converts each entry into a WifiInfo, and then
 * calls either handle or exception on the caller's callback. The setting path first asks
 * cmdWrapper.setWifiPacketNearWay for a packet, choosing its last boolean argument from either the
 * device's feature list or the local token type. The packet is then posted to the transmission
 * URL. The three injected collaborators are final, and no mutable state is kept between calls.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class WiFiControllerHelper {

    /**
     * Key of the SSID array read by callbackWiFiSsidInfo and callbackWifiInfo; callbackWiFiInfoAll
     * reads its SSIDs from "Lists" instead.
     */
    private static final String SSID_LIST = "SSIDList";

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Read only by setWifiInfoNearWay, to learn the token type stored for a device.
     */
    @NonNull
    private final LocalTokenManager localTokenManager;

    /**
     * Used only by setWifiInfoFarWay, to reach the device-feature service.
     */
    @NonNull
    private final ServiceRepository serviceRepository;

    /**
     * Builds one WifiInfo from a full SSID entry and appends it to the list. Each flag uses its
     * own rule: Enable and serviceEnable are true only for "1", SSIDAdvertisementEnabled is true
     * for "TRUE" in any case, and AutoChannelEnable goes through fastjson's boolean conversion.
     * Missing numeric keys read as 0 or 0L.
     */
    private void parseWifiInfoAll(List<WifiInfo> wifiInfoList, JSONObject ssid) {
        WifiInfo wifiInfoP2P = new WifiInfo();
        wifiInfoP2P.setSsidIndex(ssid.getIntValue("SSIDIndex"));
        wifiInfoP2P.setSsid(JsonUtil.optString(ssid, "SSID"));
        EncryptMode encryptMode = EncryptMode.createEncryptMode(JsonUtil.optString(ssid, "ENCRYPT"));
        wifiInfoP2P.setEncrypt(encryptMode);
        wifiInfoP2P.setEnable("1".equals(JsonUtil.getParameter(ssid, "Enable")));
        wifiInfoP2P.setRadioType(RadioType.createRadioType(JsonUtil.optString(ssid, "RadioType")));
        wifiInfoP2P.setChannel(ssid.getIntValue("Channel"));
        wifiInfoP2P.setSsidAdvertisementEnabled("TRUE".equalsIgnoreCase(JsonUtil.optString(ssid, "SSIDAdvertisementEnabled")));
        wifiInfoP2P.setStandard(JsonUtil.optString(ssid, "Standard"));

        wifiInfoP2P.setServiceEnable("1".equals(JsonUtil.getParameter(ssid, "serviceEnable")));

        wifiInfoP2P.setFrequencyWidth(JsonUtil.optString(ssid, "FrequencyWidth"));
        wifiInfoP2P.setTransmitPower(JsonUtil.optString(ssid, "TransmitPower"));
        wifiInfoP2P.setAutoChannelEnable(ssid.getBooleanValue("AutoChannelEnable"));
        wifiInfoP2P.setChannelsInUse(JsonUtil.optString(ssid, "ChannelsInUse"));
        wifiInfoP2P.setAcsMode(AcsMode.createAcsMode(JsonUtil.optString(ssid, "AcsMode")));
        wifiInfoP2P.setPassword(JsonUtil.optString(ssid, "PWD"));
        wifiInfoP2P.setVlanId(JsonUtil.optString(ssid, "VlanId"));
        wifiInfoP2P.setUpSpeed(ssid.getLongValue("UpSpeed"));
        wifiInfoP2P.setDownSpeed(ssid.getLongValue("DownSpeed"));
        wifiInfoP2P.setMaxUsers(JsonUtil.optString(ssid, "MaxUsers"));
        wifiInfoP2P.setServiceType(ssid.getIntValue("ServiceType"));
        wifiInfoList.add(wifiInfoP2P);
    }

    /**
     * Reduced parser for SSIDList entries. The name comes from "SSIDName", and Enable is true only
     * for the literal "true", not the "1" that parseWifiInfoAll expects.
     */
    private void parseWlanInfo(List<WifiInfo> wifiInfoList, JSONObject ssid) {

        WifiInfo wifiInfoP2P = new WifiInfo();
        wifiInfoP2P.setSsidIndex(ssid.getIntValue("SSIDIndex"));
        wifiInfoP2P.setSsid(JsonUtil.optString(ssid, "SSIDName"));
        wifiInfoP2P.setEnable("true".equals(JsonUtil.getParameter(ssid, "Enable")));
        wifiInfoP2P.setRadioType(RadioType.createRadioType(JsonUtil.optString(ssid, "RadioType")));
        wifiInfoP2P.setMaxUsers(JsonUtil.optString(ssid, "MaxUsers"));
        wifiInfoList.add(wifiInfoP2P);
    }

    /**
     * Reads the two hardware-switch strings and the dual-band flags, then SSID entries from
     * "Lists" and timers from "WiFiTimer". The callback's handle runs only if parsing ends without
     * a JSONException; otherwise exception is called with code "-7" and handle is skipped.
     */
    public void callbackWiFiInfoAll(JSONObject data, Callback<WiFiInfoAll> callback) {
        WiFiInfoAll wifiInfo = new WiFiInfoAll();
        wifiInfo.setGet2P4GHardwareSwitch(JsonUtil.optString(data, "HardwareSwitch2.4G"));
        wifiInfo.setGet5GHardwareSwitch(JsonUtil.optString(data, "HardwareSwitch5G"));
        wifiInfo.setSetDualbandCombine(data.getBooleanValue("DualbandCombine"));
        // Support is judged by the key's presence, not its value. A DualbandCombine key holding
        // false gives supported true and combined false; a missing key gives false for both.
        wifiInfo.setSupportDualbandCombine(data.containsKey("DualbandCombine"));


        List<WifiInfo> wifiInfoList = new ArrayList<>();
        List<WifiTimer> wifiTimerList = new ArrayList<>();
        // The empty lists are attached before they are filled, so entries added by the loops
        // appear in the result. When an array is absent, the lists stay empty rather than null.
        wifiInfo.setWifiInfoList(wifiInfoList);
        wifiInfo.setWifiTimerList(wifiTimerList);

        try {
            JSONArray ssidList = data.getJSONArray("Lists");
            JSONArray wifiTimers = data.getJSONArray("WiFiTimer");
            // fastjson's getJSONArray returns null for a missing key, so an absent array skips its
            // loop instead of failing.
            if (ssidList != null) {
                for (int i = 0; i < ssidList.size(); i++) {
                    JSONObject ssid = ssidList.getJSONObject(i);
                    parseWifiInfoAll(wifiInfoList, ssid);
                }
            }

            if (wifiTimers != null) {
                for (int i = 0; i < wifiTimers.size(); i++) {
                    JSONObject wifiTimer = wifiTimers.getJSONObject(i);
                    WifiTimer parsedTimer = new WifiTimer();
                    // A timer counts as enabled for "TRUE" in any case, unlike the "1" rule used
                    // for SSID Enable.
                    parsedTimer.setEnabled("TRUE".equalsIgnoreCase(JsonUtil.optString(wifiTimer, "Enable")));
                    parsedTimer.setStartTime(JsonUtil.optString(wifiTimer, "StartTime"));
                    parsedTimer.setEndTime(JsonUtil.optString(wifiTimer, "EndTime"));
                    wifiTimerList.add(parsedTimer);
                }
            }
        } catch (JSONException e) {
            Logger.error(WiFiControllerHelper.class.getName(), "callbackGetDHCPStaticIPList parse json error");
            callback.exception(new ActionException("-7", "callbackGetDHCPStaticIPList parse json error"));
            // Returning here means the callback receives only one of exception or handle per call.
            return;
        }
        callback.handle(wifiInfo);
    }

    /**
     * Hands every SSIDList entry to parseWlanInfo. A result without SSIDList still reaches handle,
     * with an empty list.
     */
    public void callbackWiFiSsidInfo(JSONObject data, Callback<List<WifiInfo>> callback) {
        List<WifiInfo> wifiInfoList = new ArrayList<>();

        try {
            JSONArray ssidList = data.getJSONArray(SSID_LIST);
            if (ssidList != null) {
                for (int i = 0; i < ssidList.size(); i++) {
                    JSONObject ssid = ssidList.getJSONObject(i);
                    parseWlanInfo(wifiInfoList, ssid);
                }
            }
        } catch (JSONException e) {
            Logger.error(WiFiControllerHelper.class.getName(), "callbackQueryWlanSsidInfo parse json error");
            callback.exception(new ActionException("-7", "callbackQueryWlanSsidInfo parse json error"));
            return;
        }
        callback.handle(wifiInfoList);
    }

    /**
     * Keeps only the index and the "Password" value of each SSIDList entry; the other WifiInfo
     * fields and the other WiFiInfoAll fields stay at their defaults.
     */
    public void callbackWifiInfo(JSONObject data, Callback<WiFiInfoAll> callback) {
        WiFiInfoAll wifiInfo = new WiFiInfoAll();
        List<WifiInfo> wifiInfoList = new ArrayList<>();
        try {
            JSONArray ssidList = data.getJSONArray(SSID_LIST);
            if (ssidList != null) {
                for (int i = 0; i < ssidList.size(); i++) {
                    JSONObject ssid = ssidList.getJSONObject(i);
                    WifiInfo wifiInfoP2P = new WifiInfo();
                    wifiInfoP2P.setSsidIndex(ssid.getIntValue("SSIDIndex"));
                    wifiInfoP2P.setPassword(JsonUtil.optString(ssid, "Password"));
                    wifiInfoList.add(wifiInfoP2P);
                }
            }
        } catch (JSONException e) {
            Logger.error(WiFiControllerHelper.class.getName(), "callbackWifiInfo parse json error");
            callback.exception(new ActionException("-7", "callbackWifiInfo parse json error"));
            return;
        }
        // The list is attached only after a successful parse, because the exception path returns
        // before reaching this line.
        wifiInfo.setWifiInfoList(wifiInfoList);
        callback.handle(wifiInfo);
    }

    /**
     * Builds one WifiInfo from a single-SSID result, without a callback. All fields except
     * serviceEnable are filled only when the service counts as enabled.
     */
    public WifiInfo getWifiInfo(JSONObject data) {
        // The encryption mode is parsed before the branch, but it is stored only when
        // serviceEnable is true.
        EncryptMode encryptMode = EncryptMode.createEncryptMode(JsonUtil.getParameter(data, "ENCRYPT"));

        WifiInfo wifiInfoP2P = new WifiInfo();
        String isEnable = JsonUtil.getParameter(data, "serviceEnable");
        // An empty serviceEnable value counts as enabled. For example, "" becomes "1" and gives
        // true, "1" gives true, and "0" or any other value gives false.
        boolean serviceEnable = "1".equals("".equals(isEnable) ? "1" : isEnable);
        // When disabled, the returned object carries serviceEnable false and default values
        // everywhere else, so callers should check that flag before reading the other fields.
        if (serviceEnable) {
            wifiInfoP2P.setSsid(JsonUtil.getParameter(data, "SSID"));
            wifiInfoP2P.setPassword(JsonUtil.getParameter(data, "PWD"));
            wifiInfoP2P.setChannel(data.getIntValue("Channel"));
            wifiInfoP2P.setPowerLevel(data.getDoubleValue("PowerLevel"));
            wifiInfoP2P.setEnable("1".equals(JsonUtil.getParameter(data, "Enable")));
            wifiInfoP2P.setEncrypt(encryptMode);
            wifiInfoP2P.setSsidAdvertisementEnabled("TRUE".equalsIgnoreCase(JsonUtil.getParameter(data, "SSIDAdvertisementEnabled")));
            wifiInfoP2P.setStandard(JsonUtil.getParameter(data, "Standard"));
            wifiInfoP2P.setAutoChannelEnable("TRUE".equalsIgnoreCase(JsonUtil.getParameter(data, "AutoChannelEnable")));
            wifiInfoP2P.setFrequencyWidth(JsonUtil.getParameter(data, "FrequencyWidth"));
            wifiInfoP2P.setSsidIndex(data.getIntValue("SSIDIndex"));
            wifiInfoP2P.setRadioType(RadioType.createRadioType(JsonUtil.getParameter(data, "RadioType")));
            wifiInfoP2P.setAcsMode(AcsMode.createAcsMode(JsonUtil.getParameter(data, "AcsMode")));
        }
        wifiInfoP2P.setServiceEnable(serviceEnable);
        return wifiInfoP2P;
    }


    /**
     * Posts an already-built packet to the transmission URL, tagged with the device id and the
     * service name "setWiFiInfoFarWay". The response listener does not inspect the response; each
     * response that reaches it is reported as a SetWifiInfoResult with success true.
     */
    public void setWiFiInfoFarWay(JSONObject jsonObject, BaseDelegateService baseDelegateService,
                                  Callback<SetWifiInfoResult> callback, String deviceId) {

        Request<SetWifiInfoResult> request = new Request<>(baseDelegateService, Request.Method.POST,
                baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback).addDeviceId(deviceId).addServiceName("setWiFiInfoFarWay");
        request.setResponseListener(response -> {
            SetWifiInfoResult setWifiInfoResult = new SetWifiInfoResult();
            setWifiInfoResult.setSuccess(true);
            callback.handle(setWifiInfoResult);
        });
        baseDelegateService.sendRequest(request);
    }

    /**
     * 远程设置单个SSID的无线信息
     *
     * @param deviceId 设备ID
     * @param ssidIndex      想要修改的SSID下标
     * @param wifiInfo 要设置的wifi信息
     * @param callback 异步回调
     * @param service 发送请求的服务
     */
    public void setWifiInfoFarWay(String deviceId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback, BaseDelegateService service) {

        // Both feature names are requested in one lookup, and the returned map is keyed by these
        // same names.
        List<String> features = new ArrayList<>();
        features.add("SUPPORT_SPEC");
        features.add("SUPPORT_PLUGIN_IMPLEMENT_SERVICE");
        serviceRepository.getService(IDeviceFeatureService.class).getFeatureList(deviceId, features, new Callback<Map<String, DeviceFeature>>() {
            @Override
            public void handle(Map<String, DeviceFeature> objects) {
                JSONObject jsonObject;
                DeviceFeature pluginImpl = objects.get("SUPPORT_PLUGIN_IMPLEMENT_SERVICE");
                // The plugin-implement feature is checked first; when the device has it, the flag
                // is false and the spec value is not consulted.
                if (pluginImpl != null && pluginImpl.hasFeature()) {
                    jsonObject = cmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, wifiInfo, false);
                } else {
                    DeviceFeature spec = objects.get("SUPPORT_SPEC");
                    // Without the plugin feature, the flag is false only if the spec value
                    // contains either of the two operator strings. It is true otherwise, including
                    // when the spec feature is missing from the map.
                    if (spec != null && (spec.getFeatureValue().contains("CHINA_UNICOM") || spec.getFeatureValue().contains("CHINA_MOBILE"))) {
                        jsonObject = cmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, wifiInfo, false);
                    } else {
                        jsonObject = cmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, wifiInfo, true);
                    }
                }
                // The packet is sent only after the feature lookup returns, so the caller's
                // callback is reached through this asynchronous path.
                setWiFiInfoFarWay(jsonObject, service, callback, deviceId);
            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        });

    }

    /**
     * 设置单个指定频段下的ssid通道信息
     *
     * @param deviceId 设备id
     * @param ssidIndex Ssid下标
     * @param wifiInfo wifi信息
     * @param callback 回调
     * @param service 上下文
     */
    public void setWifiInfoNearWay(String deviceId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback, BaseDelegateService service) {
        // The flag comes from the token type stored for this device: KERNAL gives false, and any
        // other type gives true.
        LocalTokenManager.LocalTokenType localTokenType = localTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
        JSONObject jsonObject;
        if (LocalTokenManager.LocalTokenType.KERNAL == localTokenType) {
            jsonObject = cmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, wifiInfo, false);
        } else {
            jsonObject = cmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, wifiInfo, true);
        }

        // Same request shape and success-only listener as setWiFiInfoFarWay, but tagged with the
        // service name "setWifiInfoNearWay", and it is sent without a feature lookup.
        Request<SetWifiInfoResult> request = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback).addDeviceId(deviceId).addServiceName("setWifiInfoNearWay");

        // 重写响应监听方法
        request.setResponseListener(response -> {
            SetWifiInfoResult setWifiInfoResult = new SetWifiInfoResult();
            setWifiInfoResult.setSuccess(true);
            callback.handle(setWifiInfoResult);
        });

        service.sendRequest(request);
    }
}

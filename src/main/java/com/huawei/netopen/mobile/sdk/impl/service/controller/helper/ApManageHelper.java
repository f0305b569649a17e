package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.impl.service.controller.util.ControllerUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioTypeStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SignalIntensity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class ApManageHelper {

    @Inject
    @Generated
    public ApManageHelper() {
        // 空构造
    }

    private static final String TAG = ApManageHelper.class.getCanonicalName();

    /**
     * 按RadioType字段将wifi配置区分为2.4G与5G两个列表
     *
     * @param jsonObject 单个wifi配置的jsonObject
     * @param wiFiInfoList2G 待设置的2.4G无线配置
     * @param wiFiInfoList5G 待设置的5G无线配置
     * @param wifi24GChannel wifi2.4G信道
     * @param wifi5GChannel wifi5G信道
     */
    private void parseWiFiInfo(List<WifiInfo> wiFiInfoList2G, List<WifiInfo> wiFiInfoList5G, int wifi24GChannel,
            int wifi5GChannel, JSONObject jsonObject) {
        WifiInfo wifiInfo = new WifiInfo();
        wifiInfo.setEnable("1".equals(JsonUtil.optString(jsonObject, "Enable")));
        wifiInfo.setSsid(JsonUtil.optString(jsonObject, "SSID"));
        wifiInfo.setSsidIndex(jsonObject.getIntValue("SSIDIndex"));
        wifiInfo.setSsidAdvertisementEnabled(
                "TRUE".equalsIgnoreCase(JsonUtil.optString(jsonObject, "SSIDAdvertisementEnabled")));
        wifiInfo.setStandard(JsonUtil.optString(jsonObject, "Standard"));
        wifiInfo.setEncrypt(EncryptMode.createEncryptMode(JsonUtil.optString(jsonObject, "ENCRYPT")));
        if ("2.4G".equals(JsonUtil.optString(jsonObject, "RadioType"))) {
            wifiInfo.setChannel(wifi24GChannel);
            wifiInfo.setRadioType(RadioType.G2P4);
            wiFiInfoList2G.add(wifiInfo);
        } else if ("5G".equals(JsonUtil.optString(jsonObject, "RadioType"))) {
            wifiInfo.setChannel(wifi5GChannel);
            wifiInfo.setRadioType(RadioType.G5);
            wiFiInfoList5G.add(wifiInfo);
        }
    }

    /**
     * 处理5G具体信息
     *
     * @param apInfoArry 按冒号分割的Ap详细数组
     * @param wiFiAccessPoint 待设置的wifi对象
     * @param position_5G 5G在AP数组中的索引
     */
    private void process5GInfo(String[] apInfoArry, WirelessAccessPoint wiFiAccessPoint, int position_5G) {

        String radioTypeStatus5G;
        if (-1 == position_5G) {
            wiFiAccessPoint.setP5GCurrentChannel("");
        } else {
            wiFiAccessPoint
                    .setP5GCurrentChannel(apInfoArry.length > position_5G + 3 ? apInfoArry[position_5G + 3] : "");

            radioTypeStatus5G = apInfoArry.length > position_5G + 1 ? apInfoArry[position_5G + 1] : "";
            wiFiAccessPoint.setRadioType5gSwitch(
                    ("true".equalsIgnoreCase(radioTypeStatus5G) || "1".equals(radioTypeStatus5G)));

        }
    }

    private int getLenBeforeG24(String[] apInfoArry, int pLen, WirelessAccessPoint wiFiAccessPoint,
            int position_2G) {
        String radioTypeStatus24G;
        if (-1 == position_2G) {
            wiFiAccessPoint.setP24GCurrentChannel("");
        } else {
            wiFiAccessPoint.setP24GCurrentChannel(apInfoArry.length > position_2G + 3 ? apInfoArry[
                    position_2G + 3] : "");

            radioTypeStatus24G = apInfoArry.length > position_2G + 1 ? apInfoArry[position_2G + 1] : "";
            wiFiAccessPoint
                    .setRadioType24gSwitch(("true".equalsIgnoreCase(radioTypeStatus24G) || "1".equals(
                            radioTypeStatus24G)));

            // 找到2.4G时返回其索引，否则返回传入的长度
            pLen = position_2G;
        }
        return pLen;
    }

    private void setApInfoCommon(String[] apInfoArry, WirelessAccessPoint wiFiAccessPoint,
            Map<String, String> wiFiBands) {
        wiFiAccessPoint.setUuid(apInfoArry[0]);
        wiFiAccessPoint.setDeviceType(apInfoArry[1]);
        wiFiAccessPoint.setManufacturerOUI(apInfoArry[2]);
        wiFiAccessPoint.setSerialNumber(apInfoArry[3]);
        wiFiAccessPoint.setHardwareVersion(apInfoArry[4]);
        wiFiAccessPoint.setSoftwareVersion(apInfoArry[5]);

        wiFiAccessPoint.setDeviceStatus("OK".equals(apInfoArry[6]) ? "online" : "offline");

        wiFiAccessPoint.setUpTime(apInfoArry[7]);
        wiFiAccessPoint.setSignalIntensity(SignalIntensity.createSignalIntensity(apInfoArry[8]));
        wiFiAccessPoint.setCurrentChannel(apInfoArry[9]);

        wiFiAccessPoint.setMac(StringSDKUtils.formatMac(apInfoArry[10]));
        wiFiAccessPoint.setApType(ApType.createApType(apInfoArry[11]));
        wiFiAccessPoint.setWiFiEnable(!"none".equals(wiFiBands.get(wiFiAccessPoint.getMac())));

    }

    public List<WirelessAccessPoint> getApInfoList(@NonNull JSONObject response) {

        List<WirelessAccessPoint> list = new ArrayList<>();
        try {
            Map<String, String> wiFiBands = parseWiFiBands(response.getJSONArray("APInfoList"));
            String aPList = JsonUtil.optString(response, "ExternAPList");
            if (StringUtils.isEmpty(aPList)) {
                return list;
            }

            String[] wiFiInfoArray = aPList.split("/");
            String[] apInfoArry;
            for (String wiFiInfo : wiFiInfoArray) {
                apInfoArry = wiFiInfo.split(":", -1);
                int aPInfoArrayLen = apInfoArry.length;
                if (aPInfoArrayLen < 12) {
                    // 长度小于12时缺少基本信息，跳过
                    Logger.error("", "Ap info's length is less than 12");
                    continue;
                }

                WirelessAccessPoint wiFiAccessPoint = new WirelessAccessPoint();
                setApInfoCommon(apInfoArry, wiFiAccessPoint, wiFiBands);

                if ((aPInfoArrayLen >= 25)) {
                    wiFiAccessPoint.setPlcApMac(StringSDKUtils.formatMac(apInfoArry[23]));
                    wiFiAccessPoint.setParentApMac(StringSDKUtils.formatMac(apInfoArry[24]));
                }

                int pLen = aPInfoArrayLen;
                int p24G = ControllerUtil.getElementIndex(apInfoArry, "2.4G");
                pLen = getLenBeforeG24(apInfoArry, pLen, wiFiAccessPoint, p24G);

                int p5G = ControllerUtil.getElementIndex(apInfoArry, "5G");

                process5GInfo(apInfoArry, wiFiAccessPoint, p5G);

                if ((pLen >= 27)) {
                    wiFiAccessPoint.setUpLinkNegotiationRate(ControllerUtil.getIntValueFromString(apInfoArry[25]));
                    wiFiAccessPoint.setDownLinkNegotiationRate(ControllerUtil.getIntValueFromString(apInfoArry[26]));
                }

                if ((pLen >= 29)) {
                    wiFiAccessPoint.setDeviceStatus("1".equals(apInfoArry[28]) ? "online" : "offline");
                }

                list.add(wiFiAccessPoint);
            }
        } catch (JSONException | NumberFormatException e) {
            Logger.error(TAG, "callbackGetApList failed", e);
        }

        return list;
    }

    /**
     * 解析各AP的MAC与WifiBands的对应关系
     *
     * @param wiFiBandsArray wiFi频段数组
     * @return Map<String, String>
     */
    private Map<String, String> parseWiFiBands(JSONArray wiFiBandsArray) {
        if ((wiFiBandsArray == null) || (wiFiBandsArray.size() == 0)) {
            return Collections.emptyMap();
        }

        Map<String, String> wiFiBands = new HashMap<>();
        for (int i = 0; i < wiFiBandsArray.size(); i++) {
            try {
                JSONObject jsonObject = wiFiBandsArray.getJSONObject(i);
                if (jsonObject == null || !jsonObject.containsKey("WifiBands")) {
                    continue;
                }
                wiFiBands.put(JsonUtil.optString(jsonObject, "MAC"), JsonUtil.optString(jsonObject, "WifiBands"));
            } catch (JSONException e) {
                Logger.error(TAG, "parseWiFiBands failed");
            }
        }
        return wiFiBands;
    }

    private static final String KEY_RADIO_TYPE = "RadioType";

    private static final String WIFI_ENABLED = "1";

    public List<ApTrafficInfo> getApTrafficInfoList(JSONObject result) {
        JSONArray rFBandInfoList = JsonUtil.getArrayParameter(result, "RFBandInfoList");

        List<ApTrafficInfo> apTrafficInfoList = new ArrayList<>();
        for (int i = 0; i < rFBandInfoList.size(); i++) {
            try {
                JSONObject item = rFBandInfoList.getJSONObject(i);
                if (item == null) {
                    continue;
                }

                ApTrafficInfo apTrafficInfo = new ApTrafficInfo();

                String autoChannelEnable = JsonUtil.optString(item, "AutoChannelEnable");
                String currentChannel = JsonUtil.optString(item, "CurrentChannel");
                String[] trafficInfoStr = JsonUtil.optString(item, "TraffincInfo").split(";");

                List<TrafficInfo> trafficInfoList = new ArrayList<>();
                for (String trafficInfo : trafficInfoStr) {
                    String[] trafficInfoPerChannel = trafficInfo.split(",");
                    if (trafficInfoPerChannel.length < 2) {
                        Logger.debug(TAG, "The traffic info array retruned by Ont is less than 2");
                        continue;
                    }
                    TrafficInfo channelInfo = new TrafficInfo();
                    channelInfo.setChannel(trafficInfoPerChannel[0]);
                    channelInfo.setTraffic(trafficInfoPerChannel[1]);
                    if (trafficInfoPerChannel.length > 2 && StringSDKUtils.isNumeric(trafficInfoPerChannel[2])) {
                        channelInfo.setApCount(Integer.parseInt(trafficInfoPerChannel[2]));
                    }
                    trafficInfoList.add(channelInfo);
                }

                apTrafficInfo.setAutoChannelEnable(WIFI_ENABLED.equals(autoChannelEnable));
                apTrafficInfo.setCurrentChannel(currentChannel);

                String radioType = JsonUtil.optString(item, "RFBandType");
                RadioType rt = RadioType.createRadioType(radioType);

                String radioStatus = JsonUtil.optString(item, "Enable");
                RadioTypeStatus rts = RadioTypeStatus.createRadioTypeStatus(radioStatus);

                apTrafficInfo.setRadioTypeStatus(rts);
                apTrafficInfo.setRadioType(rt);
                apTrafficInfo.setTrafficInfoList(trafficInfoList);

                apTrafficInfoList.add(apTrafficInfo);

            } catch (JSONException e) {
                Logger.error(TAG, "getApTrafficInfoList failed");
            }

        }
        return apTrafficInfoList;
    }

    /**
     * 处理AP wiFi 请求返回结果
     * @param result 接口返回的jsonobject
     * @return 返回解析后的 结果
     * @throws JSONException json解析异常
     */
    public Map<RadioType, RadioWifiInfo> getApWiFiInfo(JSONObject result) throws JSONException {
        Map<RadioType, RadioWifiInfo> apWifiInfo = new HashMap<>();
        RadioWifiInfo radioWifiInfo2g = new RadioWifiInfo(); // 先生产接收2.4g wifi信息的对象
        radioWifiInfo2g.setRadioType(RadioType.G2P4);
        List<WifiInfo> wiFiInfoList2G = new ArrayList<>();
        radioWifiInfo2g.setWifiInfoList(wiFiInfoList2G);

        RadioWifiInfo radioWifiInfo5g = new RadioWifiInfo();//生产接收5g wifi信息的对象
        radioWifiInfo5g.setRadioType(RadioType.G5);
        List<WifiInfo> wiFiInfoList5G = new ArrayList<>();
        radioWifiInfo5g.setWifiInfoList(wiFiInfoList5G);

        // 检查Hardwareswitch2.4G与Hardwareswitch5g 是否有信息，若有，则赋值到radioWifiInfo2g和radioWifiInfo5g对象上
        boolean isContain24G = result.containsKey("HardwareSwitch2.4G");
        boolean isContain5G = result.containsKey("HardwareSwitch5G");
        if (isContain24G) {
            radioWifiInfo2g
                    .setEnable("TRUE".equalsIgnoreCase(JsonUtil.optString(result, "HardwareSwitch2.4G")));
            apWifiInfo.put(RadioType.G2P4, radioWifiInfo2g);
        }

        if (isContain5G) {
            radioWifiInfo5g
                    .setEnable("TRUE".equalsIgnoreCase(JsonUtil.optString(result, "HardwareSwitch5G")));
            apWifiInfo.put(RadioType.G5, radioWifiInfo5g);
        }

        JSONArray radios = result.getJSONArray("Radios");
        int wifi24GChannel = 0;
        int wifi5GChannel = 0;
        if (radios != null) {
            //获取2.4g与五g的当前信道
            JSONObject currentChannel;

            for (int i = 0; i < radios.size(); i++) {
                currentChannel = radios.getJSONObject(i);
                if ("2.4G".equals(currentChannel.getString("RadioType"))) {
                    wifi24GChannel = currentChannel.getIntValue("Channel");
                } else if ("5G".equals(currentChannel.getString("RadioType"))) {
                    wifi5GChannel = currentChannel.getIntValue("Channel");
                }
            }
        }
        try {
            JSONArray wiFiInfoArrays = result.getJSONArray("Lists");
            if (wiFiInfoArrays != null) {
                for (int i = 0; i < wiFiInfoArrays.size(); i++) {
                    parseWiFiInfo(wiFiInfoList2G, wiFiInfoList5G, wifi24GChannel, wifi5GChannel,
                            wiFiInfoArrays.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getWifiInfo failed");
        }
        return apWifiInfo;
    }

}

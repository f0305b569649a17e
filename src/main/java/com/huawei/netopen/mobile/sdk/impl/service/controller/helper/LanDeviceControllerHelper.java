/*
 * Builds request bodies for LAN-device queries to a gateway and turns the gateway's answers into
 * SDK objects. getAttchName and getStaTraffic take a header from the command wrapper and attach a
 * Base64-encoded JSON parameter that carries a sequence id, a command type and a MAC list.
 * queryLanDeviceInfoPacket builds a plain body that includes the stored user UUID. Answers come
 * back through getDeviceTypeInfo, which also caches its list in shared preferences per gateway,
 * and through parseLanDevice, which reads one colon-separated device record by position and passes
 * the trailing fields to loadEX2Infos.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.impl.service.controller.util.ControllerUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.BlackCauseType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SpeedupState;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class LanDeviceControllerHelper {
    private static final String TAG = LanDeviceControllerHelper.class.getName();

    /**
     * Positions inside the split device record that loadEX2Infos reads only when the record is
     * long enough to contain them.
     */
    private static final int DEVICE_MODE_INDEX = 25;

    private static final int DHCP_NAME_INDEX = 26;

    /**
     * Supplies the per-gateway JSON header that the command builders extend with an encoded
     * "Parameter" entry.
     */
    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Shared preferences are read for the user UUID and written with the cached device-type list.
     */
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @Inject
    public LanDeviceControllerHelper(@NonNull CmdWrapper cmdWrapper,
            @NonNull BaseSharedPreferences baseSharedPreferences) {
        // The explicit null checks make construction fail at once with IllegalArgumentException,
        // before any field is assigned.
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
        this.baseSharedPreferences = baseSharedPreferences;
    }

    /**
     * Reads the fields that follow the negotiation rates. The four at index, index+1, index+2 and
     * index+3 are read without a length check. Later fields are read only when the array reaches
     * their position, so a record that stops early keeps the LanDevice defaults for the rest. For
     * example, with 24 fields the LAN MAC (21), AP device type (22) and black cause (23) are set,
     * but model, DHCP name, radio type and SSID are not.
     */
    private void loadEX2Infos(String[] lanDeviceArr, LanDevice lanDevice, int index) {
        int idx = index;
        lanDevice.setLastOnlineTime(StringSDKUtils.stringToInt(lanDeviceArr[idx++]));
        lanDevice.setLastOfflineTime(StringSDKUtils.stringToInt(lanDeviceArr[idx++]));
        lanDevice.setAntennaNumber(lanDeviceArr[idx++]);
        // Only the exact text "1" marks the device as an AP. Any other value, including an empty
        // one, gives false.
        String isWifi = lanDeviceArr[idx];
        lanDevice.setAp("1".equals(isWifi));
        // The check is 22 <= length, so index 21 exists before it is read.
        if (22 <= lanDeviceArr.length) {
            lanDevice.setLanMac(lanDeviceArr[21]);
        }

        // An empty AP device type is skipped, so the LanDevice keeps its earlier value rather than
        // being set to an empty string.
        if (22 < lanDeviceArr.length && StringUtils.isNotEmpty(lanDeviceArr[22])) {
            lanDevice.setApDeviceType(lanDeviceArr[22]);
        }

        // Black-cause codes "0" and "1" map to MANUAL and PARENTCONTROL. Any other value leaves
        // the black cause unset rather than clearing it.
        if (23 < lanDeviceArr.length) {
            BlackCauseType blackCauseType = null;
            String blackCause = lanDeviceArr[23];
            if ("0".equals(blackCause)) {
                blackCauseType = BlackCauseType.MANUAL;
            } else if ("1".equals(blackCause)) {
                blackCauseType = BlackCauseType.PARENTCONTROL;
            }
            if (null != blackCauseType) {
                lanDevice.setBlackCause(blackCauseType);
            }
        }
        if (lanDeviceArr.length > DEVICE_MODE_INDEX) {
            lanDevice.setModel(lanDeviceArr[DEVICE_MODE_INDEX]);
        }
        if (lanDeviceArr.length > DHCP_NAME_INDEX) {
            lanDevice.setDhcpName(lanDeviceArr[DHCP_NAME_INDEX]);
        }
        // Index 27 is never read. Radio type and SSID are taken from 28 and 29.
        if (28 < lanDeviceArr.length) {
            lanDevice.setRadioType(lanDeviceArr[28]);
        }
        if (29 < lanDeviceArr.length) {
            lanDevice.setSsid(lanDeviceArr[29]);
        }
    }

    /**
     * The result is the command header for one gateway. The GET_ATTCH_NAME request sits
     * Base64-encoded under "Parameter", so the gateway sees the sequence id, command type and MAC
     * list only after decoding.
     */
    public JSONObject getAttchName(String gatewaySn, List<String> macList) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(gatewaySn);
        JSONObject param = new JSONObject();
        param.put("SequenceId", SecurityUtils.getSequenceId());
        param.put("CmdType", "GET_ATTCH_NAME");
        // The list goes through a JSON string round trip to become a JSONArray. A null list is
        // sent as an empty array rather than being left out.
        param.put("MAC", macList != null ? JSON.parseArray(JSON.toJSONString(macList)) : new JSONArray());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * Builds one DeviceTypeInfo per entry of "DeviceInfoList". mac, brand, deviceType and
     * operatingSystem are read with getParameter, and wiFiBands and model with optString. A
     * missing or false "isAp" gives false.
     */
    public List<DeviceTypeInfo> getDeviceTypeInfo(JSONObject jsonObject, String gatewaySn) {
        JSONArray array = JsonUtil.getArrayParameter(jsonObject, "DeviceInfoList");
        List<DeviceTypeInfo> info = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            DeviceTypeInfo deviceTypeInfo = new DeviceTypeInfo();
            try {
                deviceTypeInfo.setMac(JsonUtil.getParameter(array.getJSONObject(i), "mac"));
                deviceTypeInfo.setBrand(JsonUtil.getParameter(array.getJSONObject(i), "brand"));
                deviceTypeInfo.setDeviceType(JsonUtil.getParameter(array.getJSONObject(i), "deviceType"));
                deviceTypeInfo.setOperatingSystem(
                        JsonUtil.getParameter(array.getJSONObject(i), "operatingSystem"));
                deviceTypeInfo.setAp(array.getJSONObject(i).getBooleanValue("isAp"));
                deviceTypeInfo.setWiFiBands(
                        JsonUtil.optString(array.getJSONObject(i), "wiFiBands"));
                deviceTypeInfo.setModel(JsonUtil.optString(array.getJSONObject(i), "model"));
                info.add(deviceTypeInfo);
            } catch (JSONException e) {
                Logger.error(TAG, "Json param error");
                return Collections.emptyList();
            }
        }
        // The full list is cached as a JSON string under "QUERY_MANUFACTURING_INFO_" plus the
        // gateway serial, for example "QUERY_MANUFACTURING_INFO_ABC123". Each successful call
        // replaces the earlier value for that gateway.
        baseSharedPreferences.setString(
                new StringBuilder().append("QUERY_MANUFACTURING_INFO_").append(gatewaySn).toString(),
                JSON.toJSONString(info));
        return info;
    }

    /**
     * Same shape as getAttchName but with command type GET_STA_TRAFFIC. A null MAC list again
     * becomes an empty array.
     */
    public JSONObject getStaTraffic(String gatewaySn, List<String> macList) {
        JSONObject jsonObject = cmdWrapper.jsonHeadGet(gatewaySn);
        JSONObject param = new JSONObject();
        param.put("SequenceId", SecurityUtils.getSequenceId());
        param.put("CmdType", "GET_STA_TRAFFIC");
        param.put("MAC", macList != null ? JSON.parseArray(JSON.toJSONString(macList)) : new JSONArray());
        jsonObject.put("Parameter", Base64Util.encode(param.toString()));
        return jsonObject;
    }

    /**
     * Turns one colon-separated device record into a LanDevice, or returns null when it has fewer
     * than 8 fields. isUseAtpCmd marks the record layout that has no online flag at index 7. In
     * that layout every later field sits one position earlier and the extended fields are not
     * read.
     */
    public LanDevice parseLanDevice(String lanDeviceStr, boolean isUseAtpCmd) {
        // A limit of -1 keeps trailing empty fields, so "a:b:" splits into three elements. That
        // keeps every field at a fixed position even when the last ones are blank.
        String[] lanDeviceArr = lanDeviceStr.split("[:]", -1);
        int index = 8;
        if (8 > lanDeviceArr.length) {
            return null;
        }
        LanDevice lanDevice = new LanDevice();
        try {
            lanDevice.setName(lanDeviceArr[0]);
            lanDevice.setMac(StringSDKUtils.formatMac(lanDeviceArr[1]));
            lanDevice.setIp(CommonUtil.checkAndParseFullIpv6WithoutZero(lanDeviceArr[2]));
            lanDevice.setConnectInterface(lanDeviceArr[3]);
            // Only "1" turns speed-up on. Every other value, including an empty field, gives OFF.
            SpeedupState speedupState = "1".equals(lanDeviceArr[4]) ? SpeedupState.ON
                    : SpeedupState.OFF;
            lanDevice.setSpeedupState(speedupState);
            String power = lanDeviceArr[5];
            // The power level is parsed only when the field is a non-empty number. Otherwise
            // powerLevel keeps its default instead of throwing.
            if (StringUtils.isNotEmpty(power) && StringSDKUtils.isNumeric(power)) {
                lanDevice.setPowerLevel(Long.parseLong(lanDeviceArr[5]));
            }
            lanDevice.setOnlineTime(StringSDKUtils.stringToInt(lanDeviceArr[6]));
            int idx = 7;
            // In the normal layout, idx stays 7, so the pre-increments below read AP MAC at 8
            // through downlink negotiation rate at 15. In the ATP layout idx starts at 6, which
            // shifts the same fields to positions 7 through 14.
            if (!isUseAtpCmd) {
                String isOnline = lanDeviceArr[7];
                lanDevice.setOnline("1".equals(isOnline));
            } else {
                // ATP command output has no online flag, so the following fields start one position earlier
                idx = 7 - 1;
            }
            lanDevice.setApMac(StringSDKUtils.formatMac(lanDeviceArr[++idx]));
            lanDevice.setUpSpeed(ControllerUtil.getIntValueFromString(lanDeviceArr[++idx]));
            lanDevice.setDownSpeed(ControllerUtil.getIntValueFromString(lanDeviceArr[++idx]));
            lanDevice.setBlackList("1".equals(lanDeviceArr[++idx]));
            lanDevice.setUpLimitSpeed(ControllerUtil.getIntValueFromString(lanDeviceArr[++idx]));
            lanDevice.setDownLimitSpeed(ControllerUtil.getIntValueFromString(lanDeviceArr[++idx]));
            lanDevice.setUpLinkNegotiationRate(ControllerUtil.getIntValueFromString(lanDeviceArr[++idx]));
            lanDevice.setDownLinkNegotiationRate(ControllerUtil.getIntValueFromString(lanDeviceArr[++idx]));
            // Extended fields start right after the downlink negotiation rate, at index 16 in the
            // normal layout.
            if (!isUseAtpCmd) {
                loadEX2Infos(lanDeviceArr, lanDevice, ++idx);
            }
        } catch (NumberFormatException e) {
            Logger.error(TAG, "parseLanDevice failed");
        }
        return lanDevice;
    }

    /**
     * Builds an unencoded body with the gateway MAC and the MAC list as a JSON array. userUuid is
     * added only when a non-empty value is stored under "SDK_USER_UUID".
     */
    public JSONObject queryLanDeviceInfoPacket(String gatewayMac, List<String> macList) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("homeGatewayMac", gatewayMac);
        jsonObject.put("macList", JSON.parseArray(JSON.toJSONString(macList)));
        String userUuid = baseSharedPreferences.getString("SDK_USER_UUID");
        if (StringUtils.isNotEmpty(userUuid)) {
            jsonObject.put("userUuid", userUuid);
        }
        return jsonObject;
    }
}

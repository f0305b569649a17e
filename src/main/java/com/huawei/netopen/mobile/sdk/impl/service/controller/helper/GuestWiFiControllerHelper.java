/*
 * Converts the gateway's guest Wi-Fi reply into a GuestWifiInfo and builds the packet that sets
 * guest Wi-Fi. Parsing reads the SSID, password, timers, encryption and SSID index only when the
 * service is on, and reads the service flag, 5G SSID index and radio type in every case. Building
 * sends either an SSID index or a radio type, depending on the info's radio-type flag. The
 * injected CmdWrapper supplies the packet header.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * GuestWiFiControllerHelper
 *
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class GuestWiFiControllerHelper {

    private static final String TAG = GuestWiFiControllerHelper.class.getName();

    /**
     * "1" marks on for the serviceEnable and Enable fields of a reply.
     */
    private static final String WIFI_ENABLE = "1";

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * getGuestWifiInfo
     *
     * @param parameterObject JSONObject
     * @return GuestWifiInfo
     */
    public GuestWifiInfo getGuestWifiInfo(JSONObject parameterObject) {
        GuestWifiInfo guestWifiInfo = new GuestWifiInfo();
        // A missing or empty serviceEnable counts as "1", so a reply without the key is treated as
        // enabled.
        String serviceEnable = WIFI_ENABLE;
        final String serviceStatus = JsonUtil.getParameter(parameterObject, "serviceEnable");
        if (StringUtils.isNotEmpty(serviceStatus)) {
            serviceEnable = JsonUtil.getParameter(parameterObject, "serviceEnable");
        }
        boolean isEnabled = WIFI_ENABLE.equals(serviceEnable);
        // With serviceEnable "0", for example, none of the fields in this block are read, so the
        // returned info keeps its defaults for them and has serviceEnable false.
        if (isEnabled) {
            final String ssid = JsonUtil.getParameter(parameterObject, "SSID");
            String pwd = JsonUtil.getParameter(parameterObject, "PWD");
            String remaining = JsonUtil.getParameter(parameterObject, "Remaining");
            String duration = JsonUtil.getParameter(parameterObject, "Duration");

            guestWifiInfo.setSsid(ssid);
            // A null PWD becomes an empty string, and surrounding whitespace is trimmed.
            guestWifiInfo.setPassword((pwd == null) ? "" : pwd.trim());
            guestWifiInfo.setEnabled(WIFI_ENABLE.equals(JsonUtil.getParameter(parameterObject, "Enable")));
            guestWifiInfo.setRemaining(StringSDKUtils.stringToInt(remaining));
            guestWifiInfo.setDuration(StringSDKUtils.stringToInt(duration));
            guestWifiInfo.setSsidIndex(StringSDKUtils.stringToInt(JsonUtil.getParameter(parameterObject, "SSIDIndex")));

            String remainSec = JsonUtil.getParameter(parameterObject, "RemainSec");
            // RemainSec is only set when present; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException out of this method.
            if (StringUtils.isNotEmpty(remainSec)) {
                guestWifiInfo.setRemainSec(Integer.parseInt(remainSec));
            }

            // The first EncryptMode whose index equals the ENCRYPT string is used; with no match,
            // the encryption stays unset.
            for (EncryptMode encrypt : EncryptMode.values()) {
                if (encrypt.getIndex().equals(JsonUtil.getParameter(parameterObject, "ENCRYPT"))) {
                    guestWifiInfo.setEncrypt(encrypt);
                    break;
                }
            }
        }
        guestWifiInfo.setServiceEnable(WIFI_ENABLE.equals(serviceEnable));
        guestWifiInfo.setSsidIndex5G(StringSDKUtils.stringToInt(JsonUtil.getParameter(parameterObject, "5GSSIDIndex")));

        String radioType = JsonUtil.getParameter(parameterObject, "RadioType");
        // The radio type is matched case-insensitively against each RadioType value; an absent or
        // unknown string leaves it unset.
        for (RadioType e : RadioType.values()) {
            if (e.getValue().equalsIgnoreCase(radioType)) {
                guestWifiInfo.setRadioType(e);
                break;
            }
        }

        guestWifiInfo.setRaidoTypeEnable(parameterObject.getBooleanValue("RaidoTypeEnable"));
        // RaidoTypeEnable is used twice. Its boolean value sets raidoTypeEnable, and its presence
        // as a non-empty string alone marks deleting guest Wi-Fi as supported, even when the value
        // reads false.
        final String raidoTypeEnable = JsonUtil.getParameter(parameterObject, "RaidoTypeEnable");
        if (StringUtils.isNotEmpty(raidoTypeEnable)) {
            guestWifiInfo.setSupportDelGuestWiFi(true);
        }
        return guestWifiInfo;
    }

    /**
     * setGuestWifiPacket
     *
     * @param cmdType cmdType
     * @param ssidIndex ssidIndex
     * @param pwd pwd
     * @param guestWifiInfo guestWifiInfo
     * @return Obj
     */
    public JSONObject setGuestWifiPacket(String cmdType, int ssidIndex, String pwd, GuestWifiInfo guestWifiInfo) {
        // The header is built from cmdType, while the parameter's CmdType is always
        // "SET_GUEST_SSID" whatever cmdType holds. The password comes from the pwd argument, not
        // from guestWifiInfo.
        JSONObject jsonObject = cmdWrapper.jsonHead(cmdType);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", "SET_GUEST_SSID");
        parameter.put("SSID", guestWifiInfo.getSsid());
        parameter.put("PWD", pwd);
        parameter.put("Duration", guestWifiInfo.getDuration());
        parameter.put("Enable", guestWifiInfo.isEnabled() ? "1" : "0");
        // A null encryption is sent as an empty ENCRYPT string.
        parameter.put("ENCRYPT", guestWifiInfo.getEncrypt() == null ? "" : guestWifiInfo.getEncrypt().getIndex());
        // Exactly one of SSIDIndex and RadioType is sent: the index when raidoTypeEnable is false,
        // and otherwise the radio type, which falls back to RadioType.G2P4 when none is set.
        if (!guestWifiInfo.isRaidoTypeEnable()) {
            parameter.put("SSIDIndex", ssidIndex);
        } else {
            parameter.put("RadioType", guestWifiInfo.getRadioType() == null ? RadioType.G2P4.getValue() : guestWifiInfo.getRadioType().getValue());
        }
        jsonObject.put("Parameter", Base64Util.encode(parameter.toString()));
        return jsonObject;
    }
}

package com.huawei.netopen.homenetwork.businessbegin.utils;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.netopen.homenetwork.businessbegin.models.GateWayModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

/**
 * wifi信息解析器
 */
public final class GatewayInfoParser {

    // Keys recognised in the gateway config string
    private static final String SSID_24G_KEY = "ssid1";

    private static final String SSID_5G_KEY = "ssid5";

    private static final String USERNAME_KEY = "username";

    // Any of these key names carries the Wi-Fi password
    private static final List<String> PASSWORD_KEYS = new ArrayList<>(Arrays.asList("wifipwd", "password"));

    private static final List<String> ADMIN_PASSWORD_KEYS = new ArrayList<>(Arrays.asList("useradminpw", "userpwd", "pwd"));

    private static final String TAG = "c";

    private static final int MIN_PARTS = 2;

    private GatewayInfoParser() {
    }

    /**
     * 根据上层传进来的config信息生成wifimodel对象
     *
     * @param strResult config string of "key=value" pairs joined by '&'
     * @return parsed gateway model
     */
    public static GateWayModel parse(String strResult) {
        final GateWayModel gatewayModel = new GateWayModel();
        // A value that itself contains '&' is split into separate pairs here.
        final String[] pairs = strResult.split("&");
        for (String pair : pairs) {
            // Only the first '=' separates key and value, so a value may itself contain '='. A
            // pair like "key=" has an empty value and is
            // skipped.
            String[] kv = pair.split("=", MIN_PARTS);
            if (kv.length < MIN_PARTS || kv[1].isEmpty()) {
                continue;
            }
            if (kv[0].contains(SSID_24G_KEY)) {
                gatewayModel.setSsid(kv[1]);
            } else if (kv[0].contains(SSID_5G_KEY)) {
                gatewayModel.setSsid5G(kv[1]);
            } else if (containsAny(PASSWORD_KEYS, kv[0])) {
                gatewayModel.setPassword(kv[1]);
            } else if (kv[0].contains(USERNAME_KEY)) {
                gatewayModel.setUsername(kv[1]);
            } else if (containsAny(ADMIN_PASSWORD_KEYS, kv[0])) {
                gatewayModel.setAdminPassword(kv[1]);
            } else if (kv[0].contains("model")) {
                gatewayModel.setModel(kv[1]);
            } else if (kv[0].contains("sn") || StringUtil.toLowerCase(kv[0]).contains("serialnumber")) {
                gatewayModel.setSerialNumber(kv[1]);
            } else {
                Logger.error(TAG, "Unknown info not parse");
            }
        }

        return gatewayModel;
    }

    /**
     * This returns true if the key contains any candidate as a substring. An empty candidate list
     * always gives false.
     */
    private static boolean containsAny(List<String> candidates, String key) {
        for (String candidate : candidates) {
            if (key.contains(candidate)) {
                return true;
            }
        }
        return false;
    }
}

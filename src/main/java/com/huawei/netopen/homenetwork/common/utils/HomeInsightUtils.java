package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;

import java.util.Arrays;

/**
 * Tells whether a management server address is one of the HomeInsight servers listed under
 * HOME_INSIGHT_SERVERS (comma separated) in config.properties.
 */
public final class HomeInsightUtils {
    private HomeInsightUtils() {
    }

    /**
     * The property is read again on every call, so a change to config.properties applies without
     * restart.
     */
    public static boolean isHomeInsightServer(String serverIp) {
        String servers = PropertyUtil.readProperty(BaseApplication.getInstance(), "HOME_INSIGHT_SERVERS");
        if (TextUtils.isEmpty(servers) || TextUtils.isEmpty(serverIp)) {
            return false;
        }
        // Entries are trimmed but serverIp is not, and the match is exact and case-sensitive: with
        // "a, b" configured, "b" matches but " b" does not.
        return Arrays.stream(servers.split(",")).map(String::trim).anyMatch(serverIp::equals);
    }
}

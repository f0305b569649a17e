/*
 * Pulls the host part out of server strings for the speed test: extractHost cuts a URL down to the
 * text between "//" and the next "/", and parseHost then drops everything from the first colon on.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

public class DnsResolveUtil {
    public static final String TAG = "DnsResolveUtil";

    public static String parseHost(String serverHost) {
        if (StringUtil.isEmpty(serverHost)) {
            return "";
        }
        // For "name:443" the split gives ["name", "443"] and "name" is returned; a string without
        // a colon comes back unchanged.
        if (serverHost.contains(":")) {
            // 去掉端口部分
            String[] parts = serverHost.split(":");
            if (parts.length > 0) {
                return parts[0];
            }
        }
        return serverHost;
    }

    public static String extractHost(String httpPingUrlString) {
        if (StringUtil.isEmpty(httpPingUrlString)) {
            return "";
        }
        String[] parts = httpPingUrlString.split("//");
        String afterSplitHttp;
        if (parts.length > 1) {
            afterSplitHttp = parts[1];
        } else {
            return parts[0];
        }

        parts = afterSplitHttp.split("/");
        return parts[0];
    }
}

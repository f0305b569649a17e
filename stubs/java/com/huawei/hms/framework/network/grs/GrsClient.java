// Stand-in for the HMS GRS (service address lookup) GrsClient, which no registry serves.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

/**
 * Looks up the base URL of a service. The stand-in answers from the system property {@code grs.url},
 * or {@code grs.<service>.<key>} for one service, and points at this machine when neither is set.
 */
public class GrsClient {
    public static final String URL_PROPERTY = "grs.url";

    public static final String DEFAULT_URL = "https://localhost";

    private final GrsBaseInfo baseInfo;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return System.getProperty("grs." + serviceName + "." + key, System.getProperty(URL_PROPERTY, DEFAULT_URL));
    }
}

/*
 * Resolves service base URLs through the GRS client library. The shared instance first builds a
 * GrsBaseInfo whose serving country comes from getCountry. It then hands that info, together with
 * the context read from ContextHolder, to a GrsClient. Each synGet method asks that client for one
 * service name and address key pair, so the country and context in force at first creation apply
 * to every later lookup.
 */
package com.huawei.hms.petalspeed.speedtest.common.grs;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

/**
 * Grs Url get
 *
 */
public class GrsManager {
    // service name
    public final static String CLOUD_PETALSPEED_SERVICE = "com.huawei.cloud.petalspeed";

    public final static String CLOUD_AGREEMENT_SERVICE = "com.huawei.cloud.agreementservice";

    public final static String CLOUD_ANALYTICS_SERVICE = "com.huawei.cloud.hianalytics";

    public final static String ADDRESS_ROOT = "ROOT";
    public final static String ADDRESS_SPEED_TEST = "speedtest";

    public final static String ADDRESS_PROTOCOL = "COMMONAPI";
    public final static String ADDRESS_AGRCONT = "AGRCONT";

    public static final String TAG = "GrsManager";

    public static GrsManager instance;
    public GrsClient grsClient;
    public GrsBaseInfo baseInfo;

    /**
     * initBaseInfo must run before initGrsClient, because the client is constructed from baseInfo
     * and would otherwise receive null.
     */
    public GrsManager() {
        initBaseInfo();
        initGrsClient();
    }

    public static GrsManager getInstance() {
        // The whole check-and-create runs under the class lock on every call, so threads racing on
        // the first call still end up sharing one instance.
        synchronized (GrsManager.class) {
            if (instance == null) {
                instance = new GrsManager();
            }

        }
        return instance;
    }

    // PetalSpeed url
    public String synGetGrsSpeedTestUrl() {
        return grsClient.synGetGrsUrl(CLOUD_PETALSPEED_SERVICE, ADDRESS_SPEED_TEST);
    }

    // hianalytics url
    public String synGetAnalyticsUrl() {
        return grsClient.synGetGrsUrl(CLOUD_ANALYTICS_SERVICE, ADDRESS_ROOT);
    }

    // agreement url
    public String synGetAgreementUrl(String address) {
        // The address key is passed through unchanged under the agreement service name, so the
        // caller chooses which entry is resolved.
        return grsClient.synGetGrsUrl(CLOUD_AGREEMENT_SERVICE, address);
    }

    private void initGrsClient() {
        grsClient = new GrsClient(ContextHolder.getContext(), baseInfo);
    }

    private void initBaseInfo() {
        if (baseInfo == null) {
            baseInfo = new GrsBaseInfo();
            baseInfo.setSerCountry(getCountry());
        }
    }

    private String getCountry(){
        return "CN";
    }

}

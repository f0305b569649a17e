/*
 * Accessor interface: each getter hands out one object of the SDK, such as the request queue, REST
 * client, preference store or AES helper, and acceptServiceRepository is the only member that
 * takes an object in. RestClient is reachable two ways, directly and through a
 * javax.inject.Provider.
 */
package unnamed;

import com.huawei.netopen.common.util.AesEncryptionAndDecryptionUtil;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;
import com.huawei.netopen.mobile.sdk.rest.RestClient;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import javax.inject.Provider;

/**
 * Core objects of the maintenance SDK graph, handed out by
 * {@link SdkComponent#getAPIRequesterSDKDependencies()}.
 */
public interface APIRequesterSDKDependencies {
    ServiceRepository getServiceRepository();

    MobileSDKInitialCache getMobileSDKInitialCache();

    RequestQueue getRequestQueue();

    /**
     * Obtains a RestClient only when get() is called, unlike getRestClient, which returns one at
     * once.
     */
    Provider<RestClient> getRestClientProvider();

    BaseSharedPreferences getBaseSharedPreferences();

    AesEncryptionAndDecryptionUtil getAesEncryptionAndDecryptionUtil();

    BaseHTTPSTrustManager getBaseHTTPSTrustManager();

    NetworkUtils getNetworkUtils();

    RequestHandlerRepository getRequestHandlerRepository();

    LocalTokenManager getLocalTokenManager();

    RestClient getRestClient();

    ThreadUtils getThreadUtils();

    /**
     * The only member with a parameter; it passes a ServiceRepository in, the reverse of
     * getServiceRepository.
     */
    void acceptServiceRepository(ServiceRepository repository);
}

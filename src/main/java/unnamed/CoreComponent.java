/*
 * Exposes the shared objects of the consumer SDK's dependency graph as accessor methods. Code
 * outside the graph can reach the networking, storage, security and threading helpers through
 * these methods without building them itself.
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
 * Core objects of the consumer SDK graph, handed out by {@link RootComponent#coreComponent()}.
 */
public interface CoreComponent {
    ServiceRepository serviceRepository();

    MobileSDKInitialCache mobileSdkInitialCache();

    RequestQueue requestQueue();

    /**
     * A Provider defers getting a RestClient until get() is called, unlike restClient(), which
     * returns one at once.
     */
    Provider<RestClient> restClientProvider();

    BaseSharedPreferences baseSharedPreferences();

    AesEncryptionAndDecryptionUtil aesEncryptionUtil();

    BaseHTTPSTrustManager baseHttpsTrustManager();

    NetworkUtils networkUtils();

    RequestHandlerRepository requestHandlerRepository();

    LocalTokenManager localTokenManager();

    RestClient restClient();

    ThreadUtils threadUtils();

    /**
     * Injects the graph's dependencies into a repository that was created outside the graph.
     */
    void injectServiceRepository(ServiceRepository repository);
}

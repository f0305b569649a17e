/*
 * Members come in two kinds. Methods returning a type hand out an instance from the graph. Void
 * methods taking one argument fill the members of an object built outside the graph, so such an
 * object has to pass through its inject method before it relies on those members.
 */
package unnamed;

import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.common.webviewbridge.AppJSBridgeFactory;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.ComprehensiveEvaluationResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpDownloadSetting;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpGetSetting;
import com.huawei.netopen.mobile.sdk.service.message.WebsocketService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ThirdAuthParam;

/**
 * Dagger component of the consumer SDK: hands out the shared objects and injects the classes
 * that are not built by the graph. Built by ServiceComponentImpl.
 */
public interface RootComponent {
    /**
     * SdkComponent covers mostly the same types, but with one overloaded inject name and
     * get-prefixed getters.
     */
    void injectAppJsBridge(AppJSBridge appJsBridge);

    UserSDKCache userSdkCache();

    AppJSBridgeFactory appJsBridgeFactory();

    /**
     * CoreComponent takes the place that APIRequesterSDKDependencies holds in SdkComponent.
     */
    CoreComponent coreComponent();

    PluginManager pluginManager();

    ThirdAuthParam thirdAuthParam();

    RestUtil restUtil();

    HwHostnameVerifier hostnameVerifier();

    DeviceFeatureUtil deviceFeatureUtil();

    NceFanAppSDK nceFanAppSdk();

    /**
     * The consumer SDK implementation goes in here; SdkComponent has the matching slot for
     * MaintenanceAppServiceSDK.
     */
    void injectNceFanAppServiceSdk(NceFanAppServiceSDK sdk);

    void injectWebsocketService(WebsocketService service);

    void injectComprehensiveEvaluationResult(ComprehensiveEvaluationResult result);

    void injectHttpDownloadSetting(HttpDownloadSetting setting);

    void injectHttpGetSetting(HttpGetSetting setting);

    /**
     * ServiceRepository is both handed out and an injection target; injectServiceRepository fills
     * whatever instance it is passed, however that instance was obtained.
     */
    ServiceRepository serviceRepository();

    void injectBaseHttpsTrustManager(BaseHTTPSTrustManager trustManager);

    void injectServiceRepository(ServiceRepository repository);
}

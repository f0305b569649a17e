/*
 * Exposes nearly the same types as RootComponent, but with get-prefixed provision methods and a
 * single overloaded inject name. It exposes APIRequesterSDKDependencies where RootComponent has
 * CoreComponent, and it injects MaintenanceAppServiceSDK instead of NceFanAppServiceSDK.
 */
package unnamed;

import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.common.webviewbridge.AppJSBridgeFactory;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK;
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
 * Dagger component of the maintenance SDK: hands out the shared objects and injects the classes
 * that are not built by the graph. Built by SdkComponentImpl.
 */
public interface SdkComponent {
    /**
     * The inject overloads are chosen by the argument's compile-time type, so the caller must pass
     * a value declared as one of the listed types.
     */
    void inject(AppJSBridge bridge);

    UserSDKCache getUserSDKCache();

    AppJSBridgeFactory getAppJSBridgeFactory();

    APIRequesterSDKDependencies getAPIRequesterSDKDependencies();

    PluginManager getPluginManager();

    ThirdAuthParam getThirdAuthParam();

    RestUtil getRestUtil();

    HwHostnameVerifier getHwHostnameVerifier();

    DeviceFeatureUtil getDeviceFeatureUtil();

    NceFanAppSDK getNceFanAppSDK();

    /**
     * Counterpart of RootComponent.injectNceFanAppServiceSdk, for the maintenance SDK
     * implementation.
     */
    void inject(MaintenanceAppServiceSDK sdk);

    void inject(WebsocketService service);

    void inject(ComprehensiveEvaluationResult result);

    void inject(HttpDownloadSetting setting);

    void inject(HttpGetSetting setting);

    ServiceRepository getServiceRepository();

    void inject(BaseHTTPSTrustManager manager);

    /**
     * ServiceRepository is both provided by getServiceRepository and injectable here, the same as
     * in RootComponent.
     */
    void inject(ServiceRepository repository);
}

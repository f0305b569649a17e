/*
 * Declares an injection component, scoped by BundleScope and assembled from fourteen listed
 * modules, that hands out shared objects and takes in others. Its getters return objects such as
 * the service repository, REST and device-feature helpers, the plugin manager, third-party auth
 * parameters and the hostname verifier. Its setters accept a JS bridge, a maintenance SDK, a trust
 * manager, download and get settings, an evaluation result and a websocket service. The rest of
 * its contract comes from ServiceBundleBase.
 */
package unnamed;

import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.common.webviewbridge.AppJSBridgeFactory;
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
 * The modules named here are this component's binding sources, fourteen in all.
 */
@BundleScope
@ComponentDefinition(modules = { FirstBundleModule.class, SecondBundleModule.class, ThirdBundleModule.class,
        FourthBundleModule.class, FifthBundleModule.class, SixthBundleModule.class, SeventhBundleModule.class,
        EighthBundleModule.class, NinthBundleModule.class, TenthBundleModule.class,
        EleventhBundleModule.class, TwelfthBundleModule.class, ThirteenthBundleModule.class,
        FourteenthBundleModule.class })
public interface ServiceBundle extends ServiceBundleBase {

    // ServiceRepository is the only type that appears both in a getter and in a setter of this
    // interface.
    ServiceRepository getServiceRepository();

    void setAppJSBridge(final AppJSBridge appJSBridge);

    void setMaintenanceAppServiceSDK(final MaintenanceAppServiceSDK maintenanceAppServiceSDK);

    void setTrustManager(final BaseHTTPSTrustManager trustManager);

    void setServiceRepository(final ServiceRepository serviceRepository);

    void setComprehensiveEvaluationResult(final ComprehensiveEvaluationResult comprehensiveEvaluationResult);

    void setHttpDownloadSetting(final HttpDownloadSetting httpDownloadSetting);

    void setHttpGetSetting(final HttpGetSetting httpGetSetting);

    void setWebsocketService(WebsocketService WebsocketService);

    UserSDKCache getUserSDKCache();

    AppJSBridgeFactory getAppJSBridgeFactory();

    SdkDependencies getSdkDependencies();

    PluginManager getPluginManager();

    ThirdAuthParam getThirdAuthParam();

    RestUtil getRestUtil();

    HwHostnameVerifier getHostnameVerifier();

    DeviceFeatureUtil getDeviceFeatureUtil();
    
}

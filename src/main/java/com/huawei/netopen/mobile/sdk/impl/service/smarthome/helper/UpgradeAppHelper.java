/*
 * Sends the gateway plugin upgrade REST requests, routes their responses, and manages plugins
 * stored on the phone. Each request builder tags a Request with one service number, registers this
 * object as its service, queues it and starts the queue. Later, doResponse uses that number to
 * pick a PhonePluginUpdateDelegate method, or the local default handling for app operations. Local
 * plugins are folders under the plugin manager's directory, and their versions are kept in shared
 * preferences keyed by account id (or "default") and symbolic name. queryDeviceFeature caches a
 * per-device channel-plugin feature value before handing control to the delegate's
 * queryPluginsUpgrade.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;
import com.huawei.netopen.mobile.sdk.network.IService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.plugin.Plugin;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeatures;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

public class UpgradeAppHelper implements IService {
    /**
     * Service numbers tag each request so that doResponse can send its response to the matching
     * handler; requests with the same number are handled alike.
     */
    protected static final int IS_ONT_NEED_UPDATE_PLUGIN = 11001;
    protected static final int GET_PLUGIN_PLATFORM_STATE = 11004;
    protected static final int QUEYR_PREPLUGIN_UPDATE_STATUS = 11005;
    protected static final int ONT_UPDATE_PRE_PLUGIN = 11006;
    private static final int QUERY_PLUGIN = 11002;
    private static final int OPERATE_APP = 11007;
    private static final String TAG = UpgradeAppHelper.class.getName();
    private static final String LOG_REQUEST_PREFIX = "[Request]:: %s";
    /**
     * Name of the entry whose presence marks a folder under the plugin directory as an installed
     * plugin in localPlugins; it is matched ignoring case.
     */
    private static final String META_INF = "META-INF";

    private final BaseSharedPreferences baseSharedPreferences;
    private final PluginManager pluginManager;
    private final FileUtil fileUtil;
    private final RequestQueue requestQueue;
    private final UserWrapper userWrapper;
    private final AppWrapper appWrapper;
    private final RestUtil restUtil;
    private final PhonePluginUpdateDelegate phonePluginUpdateDelegate;
    private final ServiceRepository serviceRepository;

    /**
     * Built through UpgradeAppHelperFactory with the delegate supplied per instance; every
     * argument has a non-null check.
     */
    @AssistedInject
    protected UpgradeAppHelper(@NonNull BaseSharedPreferences baseSharedPreferences,
                               @NonNull PluginManager pluginManager,
                               @NonNull FileUtil fileUtil,
                               @NonNull RequestQueue requestQueue, @NonNull UserWrapper userWrapper,
                               @NonNull AppWrapper appWrapper, @NonNull RestUtil restUtil,
                               @NonNull ServiceRepository serviceRepository,
                               @Assisted @NonNull PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.pluginManager = pluginManager;
        this.fileUtil = fileUtil;
        this.requestQueue = requestQueue;
        this.userWrapper = userWrapper;
        this.appWrapper = appWrapper;
        this.restUtil = restUtil;
        this.phonePluginUpdateDelegate = phonePluginUpdateDelegate;
        this.serviceRepository = serviceRepository;
    }

    /**
     * Handles responses that fall to the default branch. A passed exception goes straight to the
     * callback, an empty body or a bare {} becomes error -6, and a body that fails to parse
     * becomes error -7. Otherwise the body's error code decides: "0" goes on to processResult, and
     * any other code is reported with the body's errDesc. For example, code "5" with errDesc "x"
     * gives ActionException("5", "x").
     */
    private void doResponsDefault(Request<?> request, String responseStr, ActionException exception,
                                  Callback<?> callback) {

        if (exception != null) {
            callback.exception(exception);
            return;
        }

        if (StringUtils.isEmpty(responseStr) || "{}".equals(responseStr)) {
            callback.exception(new ActionException("-6"));
            return;
        }

        try {
            JSONObject responseData = FastJsonAdapter.parseObject(responseStr);
            String result = RestUtil.getErrorCode(responseData);
            if ("0".equals(result)) {
                processResult(request, callback);
            } else {
                callback.exception(new ActionException(result, JsonUtil.getParameter(responseData, "errDesc")));
            }

        } catch (JSONException jexception) {
            Logger.error(TAG, "doResponsDefault is fail");
            callback.exception(new ActionException("-7", "doResponsDefault is fail"));
        }
    }

    /**
     * Only OPERATE_APP requests produce a result here, reported as Boolean.TRUE; for any other
     * service number this method does not call the callback.
     */
    private void processResult(Request request, Callback callback) {

        if (OPERATE_APP == request.getServiceNumber()) {
            callback.handle(Boolean.TRUE);
        }

    }

    /**
     * Stores the feature value under deviceId + "_" + SUPPORT_CHANNEL_PLUGIN, so device d1 uses
     * the key "d1_SUPPORT_CHANNEL_PLUGIN"; getSupportChannelPlugin reads the same key.
     */
    private void setSupportChannelPlugin(String deviceId, String supports) {
        String key = DeviceFeatures.SUPPORT_CHANNEL_PLUGIN.name();
        baseSharedPreferences.setString(deviceId + "_" + key, supports);
    }

    /**
     * Posts a query for the progress of the device's pre-plugin update, with a body built from the
     * device id and jsonArr. The device id is also kept in the tour params that travel with the
     * request.
     */
    public void checkOntPluginUpdateGet(String deviceId, Callback<PluginUpgradeProgressInfo> callback,
                                        JSONArray jsonArr) {
        Request<PluginUpgradeProgressInfo> request = new Request<>();
        request.setMethod(Request.Method.POST);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(QUEYR_PREPLUGIN_UPDATE_STATUS);
        JSONObject jsonObject = UserWrapper.createQueryPrePluginUpgradeStatePacketSafe(deviceId, jsonArr);

        request.setUrl(restUtil.postUrl("rest/gatewayplugin/consumer/app/v1/plugin/update-progress"));
        request.setBody(jsonObject.toString());
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("deviceId", deviceId);
        request.setTourParams(tourParams);

        requestQueue.add(request);
        requestQueue.start();
    }

    /**
     * Deletes the plugin's folder under the plugin directory and blanks its stored version for the
     * current account. This is the key read by PhonePluginUpdateHelper.isNeedUpdate and by
     * localPlugins for gateway plugins, so a later read gets an empty version.
     */
    public void deleteInvalidPlugin(String pluginSymbolicName) {
        File invalidPluginLocation =
                new File(pluginManager.getPluginDir() + File.separator + pluginSymbolicName);
        fileUtil.deleteFile(invalidPluginLocation);
        baseSharedPreferences.setStringByName(pluginManager.getAccountId(), pluginSymbolicName, "");
    }

    /**
     * Responses with unlisted service numbers whose exception is not an ActionException are
     * reported to the callback as error -6, carrying the exception message.
     */
    @Override
    public void doResponse(Request<?> request, Response<?> response) {

        // Every branch uses the callback attached when the request was built; the unchecked casts
        // depend on each builder having set a callback of the type its service number implies.
        Callback<?> callback = request.getCallback();
        String responseStr = response.getResponseStr();
        Exception exception = response.getException();

        switch (request.getServiceNumber()) {

            case QUEYR_PREPLUGIN_UPDATE_STATUS:
                phonePluginUpdateDelegate.callbackCheckOntPluginUpdateGet(responseStr, exception, (Callback<PluginUpgradeProgressInfo>) callback);
                break;
            case IS_ONT_NEED_UPDATE_PLUGIN:
                phonePluginUpdateDelegate.dealCheckUpgradeOntPluginResponse(responseStr, exception, (Callback) callback);
                break;
            case ONT_UPDATE_PRE_PLUGIN:
                phonePluginUpdateDelegate.callbackNotifyOntUpdatePrePlugin(responseStr, exception, (Callback) callback);
                break;
            // The device id comes from the tour params set by queryPluginPlatformState;
            // String.valueOf turns a missing entry into the text "null" instead of failing.
            case GET_PLUGIN_PLATFORM_STATE:
                phonePluginUpdateDelegate.dealPluginPlatformStateResponse(String.valueOf(request.getTourParams().get("deviceId")),
                        responseStr, exception, (Callback<PluginUpgradeProgressInfo>) callback);
                break;
            case QUERY_PLUGIN:
                phonePluginUpdateDelegate.dealQueryPluginResponse(responseStr, exception, (Callback) callback);
                break;
            // OPERATE_APP requests reach this branch, as do any service numbers not listed above.
            default:
                if (exception == null || exception instanceof ActionException) {
                    doResponsDefault(request, responseStr, (ActionException) exception, callback);
                } else {
                    callback.exception(new ActionException("-6", exception.getMessage()));
                }
                break;
        }
    }

    /**
     * Returns the value cached by queryDeviceFeature for this device, or whatever
     * BaseSharedPreferences returns for a missing key if none was stored.
     */
    public String getSupportChannelPlugin(String deviceId) {
        String key = DeviceFeatures.SUPPORT_CHANNEL_PLUGIN.name();
        return baseSharedPreferences.getString(deviceId + "_" + key);
    }

    /**
     * Scans the plugin directory one level deep. A child counts as a plugin when it is a directory
     * holding an entry named META-INF in any case, and it is reported with its folder name as
     * symbolic name and its canonical path. The version is read under the account id when
     * finalIsOnt is true, and under "default" otherwise. A missing or unreadable plugin directory
     * gives an empty list, and getCanonicalPath may throw IOException.
     */
    public List<Plugin> localPlugins(boolean finalIsOnt) throws IOException {
        List<Plugin> plugins = new ArrayList<>();
        // 读取本地所有插件

        File file = new File(pluginManager.getPluginDir());
        File[] files = file.listFiles();
        if (files == null) {
            return plugins;
        }
        for (File plugin : files) {
            String[] childFiles = plugin.list();
            if (childFiles != null) {
                for (String childFile : childFiles) {
                    if (META_INF.equalsIgnoreCase(childFile)) {
                        Plugin plg = new Plugin();
                        plg.setSymbolicName(plugin.getName());
                        plg.setPluginPath(plugin.getCanonicalPath());
                        plg.setPluginVersion(baseSharedPreferences.getStringByName(
                                finalIsOnt ? pluginManager.getAccountId() : "default",
                                plg.getSymbolicName()));
                        plugins.add(plg);
                        // One META-INF entry is enough; the break stops the same folder from being
                        // added twice.
                        break;
                    }
                }
            }
        }
        return plugins;
    }

    /**
     * Posts the pre-plugin update operation for the device; doResponse routes the reply to
     * callbackNotifyOntUpdatePrePlugin. No tour params are attached because that handler does not
     * read them.
     */
    public void notifyOntUpdatePrePlugin(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        Request<PluginUpgradeProgressInfo> request = new Request<>();
        request.setMethod(Request.Method.POST);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(ONT_UPDATE_PRE_PLUGIN);
        JSONObject jsonObject = UserWrapper.createOntPluginUpgradPacketSafe(deviceId);

        request.setUrl(restUtil.postUrl("rest/gatewayplugin/consumer/app/v1/plugin/operatePrePluginUpdate"));
        request.setBody(jsonObject.toString());
        requestQueue.add(request);
        requestQueue.start();
    }

    /**
     * Sends the app operation as a GET whose query string is built from the packet, which is also
     * set as the body. A successful reply reaches the callback as Boolean.TRUE through
     * doResponsDefault and processResult.
     */
    public void operateApp(String appId, String operateType, Callback<Boolean> callback) {
        Request<Boolean> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(OPERATE_APP);
        JSONObject packet = appWrapper.createOperateAppPacket(appId, operateType);

        request.setUrl(restUtil.getUrl("rest/AppOperation?", packet));
        request.setBody(packet.toString());
        requestQueue.add(request);
        requestQueue.start();
    }

    /**
     * Looks up one device feature and caches its value for the channel-plugin check. After any
     * successful lookup, the delegate's queryPluginsUpgrade runs exactly once, whether or not the
     * feature was found.
     */
    public void queryDeviceFeature(@NonNull String deviceId,
                                   @NonNull String featureName,
                                   @NonNull Callback<ISmarthomeEngineService.UpgradeType> callback) {
        IDeviceFeatureService deviceFeatureService = serviceRepository.getService(IDeviceFeatureService.class);
        List<String> featureNames = new ArrayList<>(1);
        featureNames.add(featureName);

        deviceFeatureService.getFeatureList(deviceId, featureNames, new Callback<Map<String, DeviceFeature>>() {
            @Override
            public void handle(Map<String, DeviceFeature> featureMap) {
                boolean queryPlugin = false;
                // Entries are matched by the feature name inside each DeviceFeature, not by the
                // map key. The flag keeps the fallback call below from running a second time.
                for (Map.Entry<String, DeviceFeature> feature : featureMap.entrySet()) {
                    DeviceFeature deviceFeature = feature.getValue();
                    if (featureName.equals(deviceFeature.getFeatureName())) {
                        setSupportChannelPlugin(deviceId, deviceFeature.getFeatureValue());
                        phonePluginUpdateDelegate.queryPluginsUpgrade(deviceId, callback);
                        queryPlugin = true;
                        break;
                    }
                }
                if (!queryPlugin) {
                    phonePluginUpdateDelegate.queryPluginsUpgrade(deviceId, callback);
                }
            }

            @Override
            public void exception(ActionException exception) {
                // A 404 in the error code, or anywhere in a non-empty message such as "HTTP 404",
                // still runs the upgrade query, with no value cached. Any other error ends the
                // flow at the callback.
                if ("404".equals(exception.getErrorCode())
                        || (StringUtils.isNotEmpty(exception.getErrorMessage()) && exception.getErrorMessage().contains("404"))) {
                    phonePluginUpdateDelegate.queryPluginsUpgrade(deviceId, callback);
                    return;
                }
                callback.exception(exception);
            }
        });
    }

    /**
     * Asks whether the gateway plugin needs an update. It uses the same URL and packet as
     * queryPluginPlatformState; only the service number decides whether doResponse sends the reply
     * to dealCheckUpgradeOntPluginResponse or dealPluginPlatformStateResponse.
     */
    public void queryOntPlugin(@NonNull String deviceId,
                               @NonNull Callback<ISmarthomeEngineService.UpgradeType> callback) {

        Request<ISmarthomeEngineService.UpgradeType> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(IS_ONT_NEED_UPDATE_PLUGIN);
        JSONObject packet = userWrapper.createIsOntPluginNeedUpgradePacketSafe(deviceId);

        request.setUrl(restUtil.getUrl("rest/gatewayplugin/consumer/app/v1/plugin/isNeedUpdate", packet));
        request.setBody(packet.toString());
        requestQueue.add(request);
        requestQueue.start();
    }

    /**
     * Same request as queryOntPlugin, tagged GET_PLUGIN_PLATFORM_STATE and carrying the device id
     * in tour params because its response handler needs it; UpdateHandler triggers this for
     * message 3.
     */
    public void queryPluginPlatformState(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        Request<PluginUpgradeProgressInfo> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(GET_PLUGIN_PLATFORM_STATE);
        JSONObject packet = userWrapper.createIsOntPluginNeedUpgradePacketSafe(deviceId);

        request.setUrl(restUtil.getUrl("rest/gatewayplugin/consumer/app/v1/plugin/isNeedUpdate", packet));
        request.setBody(packet.toString());
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("deviceId", deviceId);
        request.setTourParams(tourParams);
        requestQueue.add(request);
        requestQueue.start();
    }

}

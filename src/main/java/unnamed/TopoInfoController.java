/*
 * Presents gateway topology, Wi-Fi quality, traffic and tool items to an attached view. Topology
 * needs two asynchronous answers, system info and the LAN device list. Each callback sets its
 * ready flag and then calls sendTopoInfo or sendErrorCode, which emit only once both flags are set
 * and then clear them. completedCount adds one per topology emission and one per network-config
 * check outcome; at two, the tool items are shown and the count restarts. Traffic queries retry on
 * failure and are dropped after cancelQuery raises the generation. attachView must run before any
 * load, since the callbacks report to view.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.entity.WiFiQuality;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;

import java.util.Map;

public class TopoInfoController implements HomeDataView.Presenter {

    /**
     * Used as the log tag and the callback tag; the update listener also skips any update event
     * whose MAC list contains this value.
     */
    private static final String tag = "el";

    /**
     * Counts retries after the first failure, so one query chain sends at most four requests; the
     * count is reset only by a success.
     */
    private static final int maxRetryCount = 3;

    private static final int completionThreshold = 2;

    private SystemInfo systemInfo;

    /**
     * Replaced only by a non-null delivery, so a null list reuses the previous map for the AP
     * count.
     */
    private Map<String, LanDevice> lanDevices;

    private boolean systemInfoReady;

    private boolean lanDeviceReady;

    private int deviceCount;

    private int apCount;

    private int onlineDeviceCount;

    private int onlineApCount;

    private int trafficRetryCount;

    private Context context;

    private HomeDataView.HomeDataListener view;

    private boolean hasApDeviceType;

    private boolean supportsNetworkConfig;

    /**
     * Any two counted events trigger the tool items, for example two topology emissions with no
     * config check finished.
     */
    private int completedCount;

    /**
     * Next refresh bypasses the caches of system info, devices and Wi-Fi quality (topo) or
     * re-checks the tool capabilities (tool).
     */
    private boolean topoRefresh;

    private boolean toolRefresh;

    /**
     * Raised by cancelQuery; a traffic answer from an older generation is dropped.
     */
    private int trafficGeneration;

    private final UpdateNotifier.UpdateListener<LanDeviceList, AbstractServiceManager.UpdateEvent> updateListener = (device, event) -> {
        // Events without a MAC list are not treated as self-triggered and lead to a reload from
        // the caches.
        if (event.getMacs() != null && event.getMacs().contains(TopoInfoController.tag)) {
            AppLogger.warn(TopoInfoController.tag, "Ignore update notify because of self call");
            return;
        }

        refreshSystemInfo(false);
        queryLanDeviceList(false);
    };

    /**
     * First load: every part from the caches where they hold data.
     */
    public void startLoad() {
        refreshSystemInfo(false);
        queryLanDeviceList(false);
        // Unlike refresh, the network-config check runs on every first load.
        checkNetworkConfigSupport();
        queryWifiQuality(false);
        queryGatewayTraffic();
    }

    /**
     * Reloads every part, honouring the refresh flags, which are cleared afterwards.
     */
    public void refresh() {
        refreshSystemInfo(topoRefresh);
        queryLanDeviceList(topoRefresh);
        if (toolRefresh) {
            checkNetworkConfigSupport();
        }
        queryWifiQuality(topoRefresh);
        queryGatewayTraffic();
        // Cleared after the calls have read them, so a flag set before refresh applies to that one
        // refresh only.
        topoRefresh = false;
        toolRefresh = false;
    }

    public void setTopoRefresh(boolean topoRefresh) {
        this.topoRefresh = topoRefresh;
    }

    public void setToolRefresh(boolean toolRefresh) {
        this.toolRefresh = toolRefresh;
    }

    /**
     * Drops the answer of a traffic query still running.
     */
    public void cancelQuery() {
        // A traffic callback compares its captured generation with this one, so raising it also
        // stops a retry chain in progress.
        trafficGeneration++;
    }

    static String getTag() {
        return tag;
    }

    @Override
    public void refreshSystemInfo(boolean ignoreCache) {
        requestSystemInfo(ignoreCache);
    }

    private void sendTopoInfo() {
        if (systemInfoReady && lanDeviceReady) {
            SystemInfo systemInfo = this.systemInfo;

            if (systemInfo != null) {
                // System duration
                long sysDuration = systemInfo.getSysDuration();

                // LAN ip address
                String lanIPAddr = systemInfo.getLanIPAddr();

                // MAC
                String mac = systemInfo.getMAC();

                // Device name
                String devName = systemInfo.getDevName();

                // Software Version
                String swVersion = systemInfo.getSwVersion();

                // Product Class
                String productClass = systemInfo.getProductClass();

                String platConnStatus = systemInfo.getPlatConnStatus();
                AppLogger.verbose(tag, "handleData:mSystemInfo.getPlatConnStatus():platConnStatus = %s connFailReason= %s", platConnStatus, systemInfo.getConnFailReason());

                String initConfigStatus = systemInfo.getInitConfigStatus();
                AppLogger.verbose(tag, "handleData:mSystemInfo.getPlatConnStatus():initConfigStatus = %s", initConfigStatus);

                // Nested as {"getTopoInfo": {"data": {...}, "errorCode": 0}}, the same outer key
                // that sendErrorCode uses.
                JSONObject callback = new JSONObject();

                JSONObject response = new JSONObject();
                JSONObject data = new JSONObject();

                data.put("PlatConnStatus", platConnStatus);
                data.put("InitConfigStatus", initConfigStatus);

                // Gateway status
                data.put("Status", "normal");

                data.put("ApOnlineNum", onlineApCount);
                data.put("DevOnlineNum", onlineDeviceCount);
                data.put("ApNum", apCount);
                data.put("DeviceNum", deviceCount);
                data.put("IP", lanIPAddr);
                data.put("MAC", mac);
                data.put("OnlineTime", sysDuration);
                data.put("Name", devName);
                data.put("DevType", productClass);
                data.put("Version", swVersion);
                data.put("wifiBand", systemInfo.getWiFiBands());

                response.put("data", data);

                // 0 for success
                response.put("errorCode", 0);

                callback.put("getTopoInfo", response);

                view.onTopoInfoLoaded(callback);
            } else {
                // Reached when system info failed without an error code or was delivered as null;
                // the cast selects the JSONObject overload.
                view.onTopoInfoLoaded((JSONObject) null);
            }

            // Clearing both flags means the next emission again needs a fresh answer from each
            // query.
            systemInfoReady = false;
            lanDeviceReady = false;
            completedCount ++;
            flushWhenComplete();
        }
    }

    private void flushWhenComplete() {
        if (completedCount >= completionThreshold) {
            showCapabilities();
            // Reset after showing, so the next pair of counted events shows the tool items again.
            completedCount = 0;
        }
    }

    public void fetchSystemInfo() {
        // Loads with the cache flag set, like requestSystemInfo(true). The delivered info is not
        // used here, so only a failure reaches the view, either as an error code or as the gateway
        // shown offline.
        boolean isClearCache = true;

        SystemInfoManager.getInstance().load(new ExpiringCache.FlaggedCallback<SystemInfo>(tag) {
            @Override
            public void deliver(SystemInfo data, boolean isFromCache, boolean isExpiredCache) {
            }

            @Override
            public void exception(ActionException exception) {
                // 异常
                if (NetUtils.isErrorCode(exception.getErrorCode())) {
                    view.onError(exception.getErrorCode());
                } else {
                    view.showOntOffline();
                }
            }
        }, isClearCache);
    }

    public void resetReadyFlags() {
        // Drops a half-finished pair, so an answer that already arrived will not complete the next
        // emission.
        systemInfoReady = false;
        lanDeviceReady = false;
    }

    public void unregisterUpdateListener() {
        // Pairs with the addObserver in attachView.
        LanDeviceService.getInstance().removeObserver(updateListener);
    }

    @Override
    public void showCapabilities() {
        // Reads both flags as they stand at call time, so a call before the device list or config
        // check finishes uses their earlier values.
        view.onToolItemsLoaded(ResourceTitles.build(hasApDeviceType, supportsNetworkConfig));
    }

    @Override
    public void attachView(Context context, HomeDataView.HomeDataListener view) {
        this.context = context;
        this.view = view;

        // Registering here means device updates start reloading system info and devices as soon as
        // a view is attached.
        LanDeviceService.getInstance().addObserver(updateListener);
    }

    public void queryLanDeviceList(final boolean ignoreCache) {

        AppLogger.debug(tag, "Call queryLanDeviceListEx ignoreCache=%s.", ignoreCache);
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(tag) {
            @Override
            public void deliver(LanDeviceList data, boolean isFromCache, boolean isExpiredCache) {
                AppLogger.debug(TopoInfoController.getTag(), "Handle queryLanDeviceListEx callback, %s, ignoreCache=%s, isFromCache=%s, isExpiredCache=%s",
                    data == null, ignoreCache, isFromCache, isExpiredCache);

                if (data != null) {
                    data.refresh();
                    deviceCount = data.getDevices().size();
                    onlineDeviceCount = data.getOnlineCount();
                    lanDevices = data.getDeviceMap();
                }

                // AP figures are recounted from the map on each answer. Example: three APs, two
                // online and one of those a supported model, give apCount 3, onlineApCount 2 and
                // hasApDeviceType true.
                apCount = 0;
                onlineApCount = 0;
                hasApDeviceType = false;
                for (Map.Entry<String, LanDevice> entry : lanDevices.entrySet()) {
                    if (entry.getValue().isAp()) {
                        apCount++;

                        // Offline APs count toward apCount but are left out of the online count
                        // and the model check.
                        if (!entry.getValue().isOnline()) {
                            continue;
                        }

                        onlineApCount++;

                        if (OntDeviceUtil.isSupportedModel(entry.getValue().getApDeviceType())) {
                            hasApDeviceType = true;
                        }
                    }
                }

                lanDeviceReady = true;

                sendTopoInfo();
            }

            @Override
            public void exception(ActionException exception) {
                AppLogger.error(TopoInfoController.getTag(), "Handle queryLanDeviceListEx exception, %s", exception.getErrorMessage());
                // Marked ready even on failure so the pair can still complete.
                lanDeviceReady = true;
                if (NetUtils.isErrorCode(exception.getErrorCode())) {
                    // Emits only if system info has also answered; otherwise the later system-info
                    // answer emits through sendTopoInfo instead.
                    sendErrorCode(exception.getErrorCode());
                } else {
                    sendTopoInfo();
                }
            }
        }, ignoreCache);
    }

    public void checkNetworkConfigSupport() {
        ConfigManager.getInstance().refresh(new Callbacks.HandlerCallback<Boolean>() {

            @Override
            public void handle(Boolean support) {
                // The callback's own value is ignored; support is read back from ConfigManager and
                // also needs the feature switch.
                supportsNetworkConfig = ConfigManager.getInstance().isSupported("SUPPORT_NETWORK_CONFIG")
                        && CommonUtil2.isFeatureEnabled();
                // A bare HandlerCallback is passed, so nothing here acts on the answer; the same
                // holds for the optimize-support query below.
                NetworkCheckManager.getInstance().queryNetworkState(new Callbacks.HandlerCallback<Boolean>());
                completedCount++;
                flushWhenComplete();
            }

            @Override
            public void exception(ActionException exception) {
                // A failure counts too, so the tool items still show, with supportsNetworkConfig
                // unchanged.
                completedCount++;
                flushWhenComplete();
            }
        });
        ConfigManager.getInstance().queryOptimizeSupport(new Callbacks.HandlerCallback<Boolean>());
    }

    @Override
    public void queryWifiQuality(boolean ignoreCache) {
        // The gateway MAC comes from the preference key "mac", as in queryGatewayTraffic.
        String gatewayMac = PreferenceStore.getString("mac");
        WifiQualityService.getInstance().refresh(gatewayMac, OntDeviceUtil.isDualBandOnt(), new Callbacks.HandlerCallback<WiFiQuality>() {

            @Override
            public void handle(WiFiQuality data) {
                view.updateWifiQuality(data);
            }
        }, ignoreCache);
    }

    /**
     * Once the gateway shows online: its Wi-Fi quality (isRefreshing handed on as the quality
     * query's cache flag) and its traffic, which the periodic refresh then keeps going.
     */
    public void loadDetails(boolean isRefreshing) {
        queryWifiQuality(isRefreshing);
        queryGatewayTraffic();
    }

    public SystemInfo getSystemInfo() {
        return systemInfo;
    }

    private void requestSystemInfo(final boolean ignoreCache) {
        AppLogger.info(tag, "Call requestSystemInfo ignoreCache=%s.", ignoreCache);
        SystemInfoManager.getInstance().load(new ExpiringCache.FlaggedCallback<SystemInfo>(tag) {
            @Override
            public void deliver(SystemInfo data, boolean isFromCache, boolean isExpiredCache) {
                AppLogger.info(TopoInfoController.getTag(), "Handle requestSystemInfo callback, %s ignoreCache=%s isFromCache=%s isExpiredCache=%s", data == null, ignoreCache, isFromCache, isExpiredCache);
                // The shared device context is updated even with null data, before the ready flag
                // is set.
                DeviceContext.getInstance().setSystemInfo(data);
                systemInfoReady = true;
                systemInfo = data;
                if (systemInfo != null) {
                    // The Wi-Fi 6 flag holds for a Wi-Fi 6 model or a capability naming 11ax or
                    // 11be; Wi-Fi 7 needs 11be, so a capability with 11be sets both.
                    PreferenceStore.saveBoolean("isSupportWifi6", OntDeviceUtil.isWifi6Model() ||
                            (systemInfo.getStandardCapability() != null &&
                                    (systemInfo.getStandardCapability().contains("11ax") ||
                                            systemInfo.getStandardCapability().contains("11be"))));
                    PreferenceStore.saveBoolean("isSupportWifi7", systemInfo.getStandardCapability() != null &&
                            systemInfo.getStandardCapability().contains("11be"));
                }
                sendTopoInfo();
            }

            @Override
            public void exception(ActionException exception) {
                // 异常
                AppLogger.error(TopoInfoController.getTag(), "requestSystemInfo, %s", exception.toString());

                // Null info makes sendTopoInfo emit a null result once the device list has also
                // answered.
                systemInfo = null;
                systemInfoReady = true;
                if (NetUtils.isErrorCode(exception.getErrorCode())) {
                    sendErrorCode(exception.getErrorCode());
                } else {
                    sendTopoInfo();
                }
            }
        }, ignoreCache);
    }

    @Override
    public void queryGatewayTraffic() {

        String gatewayMac = PreferenceStore.getString("mac");
        // Captured now so answers from before a later cancelQuery are recognised and dropped.
        final int generation = trafficGeneration;
        ModuleFactory.getSDKService().getGatewayTraffic(gatewayMac, new Callback<GatewayTraffic>() {

            @Override
            public void handle(GatewayTraffic data) {
                if (generation != trafficGeneration) {
                    return;
                }
                // Success resets the retry budget for the next failure.
                trafficRetryCount = 0;
                view.onTrafficUpdated(data);
            }

            @Override
            public void exception(ActionException exception) {
                if (generation != trafficGeneration) {
                    return;
                }
                if (trafficRetryCount < maxRetryCount) {
                    trafficRetryCount++;
                    AppLogger.error(tag, "queryGatewayTraffic exception %s, retry number = %s", exception.toString(), trafficRetryCount);
                    // Retries at once with the current generation. Trace: three failures raise the
                    // count to 3, and a fourth only logs.
                    queryGatewayTraffic();
                } else {
                    AppLogger.error(tag, "queryGatewayTraffic, %s", exception.toString());
                }
            }
        });
    }

    private void sendErrorCode(String errorCode) {
        // Emits only when the other query has answered too. Trace: system info fails with an error
        // code before the device list answers, so nothing is sent here; the later device answer
        // calls sendTopoInfo, which sends a null result.
        if (systemInfoReady && lanDeviceReady) {
            JSONObject callback = new JSONObject();

            JSONObject response = new JSONObject();

            // Here errorCode is the service's string code, whereas a successful emission puts the
            // integer 0.
            response.put("errorCode", errorCode);

            callback.put("getTopoInfo", response);

            view.onTopoInfoLoaded(callback);

            systemInfoReady = false;
            lanDeviceReady = false;
            completedCount++;
            flushWhenComplete();
        }
    }

}

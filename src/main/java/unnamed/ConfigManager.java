package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.WlanSupportChecker;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SteeringSensitivity;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The features (SUPPORT_...) the current gateway reports, asked once per gateway and kept, and
 * the app's cached answers on what the gateway's Wi-Fi supports.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Feature names as the gateway reports them.
     */
    private static final String SPEED_LIMIT_FEATURE = "SUPPORT_WIFI_SPEED_LIMIT";

    private static final String VLAN_FEATURE = "SUPPORT_SSID_VLAN";

    private static final String WEFTTR_FEATURE = "SUPPORT_WEFTTR";

    private final Map<String, DeviceFeature> features = new ConcurrentHashMap<>();

    /**
     * The gateway the kept state belongs to. It starts as "", so the first non-empty gateway
     * resets the caches and claims them.
     */
    private String featuresOf = "";

    /**
     * Whether features holds the gateway's whole list (read by refresh).
     */
    private boolean fullList;

    /**
     * Set by queryFeatureSupport from both the cache and the answer, and cleared on failure.
     * isFeatureLevelSupported reads it.
     */
    private DeviceFeature lastQueried;

    /**
     * Cached answers; null means not asked yet.
     */
    private Boolean wifiOptimizeSupported;

    private Boolean channelOptimizeSupported;

    private Boolean steeringSupported;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports whether the gateway has the feature; a failed query reports false.
     */
    public void queryFeatureSupport(String featureName, Callback<Boolean> callback) {
        // Called first, so a gateway change empties features before the lookup.
        String gateway = currentGateway();
        DeviceFeature known = features.get(featureName);
        // Only features the gateway answered with are kept. One it leaves out is asked for again
        // on every query.
        if (known != null) {
            lastQueried = known;
            callback.handle(known.hasFeature());
            return;
        }
        ModuleFactory.getSDKService().getFeatureList(gateway, Collections.singletonList(featureName),
            new Callback<Map<String, DeviceFeature>>() {
                @Override
                public void handle(Map<String, DeviceFeature> result) {
                    // A null map or a missing entry counts as unsupported.
                    DeviceFeature feature = result == null ? null : result.get(featureName);
                    if (feature != null) {
                        features.put(featureName, feature);
                    }
                    // Set when the answer arrives, so with two queries in flight the one answered
                    // last wins.
                    lastQueried = feature;
                    callback.handle(feature != null && feature.hasFeature());
                }

                @Override
                public void exception(ActionException exception) {
                    lastQueried = null;
                    // A failure reaches the callback as false, never as an exception.
                    callback.handle(false);
                }
            });
    }

    /**
     * From what was asked before; false for a feature not asked yet.
     */
    public boolean isFeatureSupported(String featureName) {
        DeviceFeature feature = features.get(featureName);
        // Knows only features already asked through queryFeatureSupport or refresh.
        return feature != null && feature.hasFeature();
    }

    public boolean isSupported(String featureName) {
        return isFeatureSupported(featureName);
    }

    public boolean isEnabled(String featureName) {
        return isFeatureSupported(featureName);
    }

    /**
     * Whether the feature last asked for has a numeric value of at least level.
     */
    public boolean isFeatureLevelSupported(int level) {
        DeviceFeature feature = lastQueried;
        if (feature == null || !feature.hasFeature()) {
            return false;
        }
        try {
            // A value of " 3 " with level 2 passes. A value that is not a number, or null, counts
            // as unsupported.
            return Integer.parseInt(feature.getFeatureValue().trim()) >= level;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * The gateway in use; a change of gateway forgets what was known of the last one.
     */
    private String currentGateway() {
        String gateway = PreferenceStore.getString("mac");
        // Any change of gateway, including to "", resets every cached answer. lastQueried is not
        // reset.
        if (!gateway.equals(featuresOf)) {
            features.clear();
            fullList = false;
            wifiOptimizeSupported = null;
            channelOptimizeSupported = null;
            steeringSupported = null;
            featuresOf = gateway;
        }
        return gateway;
    }

    public boolean needsRefresh() {
        String gateway = currentGateway();
        // An empty gateway always needs a refresh, even after a full list was read.
        return !fullList || gateway.isEmpty();
    }

    /**
     * Reads the gateway's whole feature list; handles true once it is kept.
     */
    public void refresh(Callback<Boolean> callback) {
        String gateway = currentGateway();
        ModuleFactory.getSDKService().getFeatureList(gateway, null, new Callback<Map<String, DeviceFeature>>() {
            @Override
            public void handle(Map<String, DeviceFeature> result) {
                // An answer arriving after a gateway change is dropped, so one gateway's features
                // never land under another.
                if (gateway.equals(featuresOf) && result != null) {
                    // Added to the features asked one by one; none are removed.
                    features.putAll(result);
                    fullList = true;
                }
                // The callback gets true even when nothing was kept; it only signals that the
                // query answered.
                callback.handle(true);
            }

            @Override
            public void exception(ActionException exception) {
                callback.exception(exception);
            }
        });
    }

    public boolean isSpeedLimitSupported() {
        return isFeatureSupported(SPEED_LIMIT_FEATURE);
    }

    public boolean isVlanSupported() {
        return isFeatureSupported(VLAN_FEATURE);
    }

    public boolean isWeFttrSupported() {
        return isFeatureSupported(WEFTTR_FEATURE);
    }

    /**
     * Whether the WPA3 encryption modes can be offered; they come with Wi-Fi 6.
     */
    public boolean isSupported() {
        // Read from the stored Wi-Fi 6 flag, not from the feature list.
        return PreferenceStore.getBooleanFlag("isSupportWifi6");
    }

    /**
     * Setting null makes the next check ask the gateway again.
     */
    public void setWifiOptimizeSupported(Boolean supported) {
        wifiOptimizeSupported = supported;
    }

    public void setChannelOptimizeSupported(Boolean supported) {
        channelOptimizeSupported = supported;
    }

    /**
     * Whether the gateway can optimize its Wi-Fi (radio optimize); the answer is kept until set
     * back to null.
     */
    public void checkWifiOptimizeSupport(Callback<Boolean> callback) {
        // Called only for its reset, so an answer about the last gateway is not reused.
        currentGateway();
        Boolean known = wifiOptimizeSupported;
        if (known != null) {
            callback.handle(known);
            return;
        }
        WlanSupportChecker.checkRadioOptimize(new Callback<Boolean>() {
            @Override
            public void handle(Boolean supported) {
                wifiOptimizeSupported = supported;
                callback.handle(supported);
            }

            @Override
            public void exception(ActionException exception) {
                // A failure is reported as false and not kept, so the next check asks again.
                callback.handle(false);
            }
        });
    }

    /**
     * As checkWifiOptimizeSupport, after reading the gateway's feature list if it is not kept yet,
     * so the Wi-Fi screens find the features they ask for.
     */
    public void queryOptimizeSupport(Callback<Boolean> callback) {
        if (!needsRefresh()) {
            checkWifiOptimizeSupport(callback);
            return;
        }
        refresh(new Callback<Boolean>() {
            @Override
            public void handle(Boolean refreshed) {
                checkWifiOptimizeSupport(callback);
            }

            @Override
            public void exception(ActionException exception) {
                // A failed refresh still goes on to the check, so the caller always gets an
                // answer, never the exception.
                checkWifiOptimizeSupport(callback);
            }
        });
    }

    /**
     * True once the current gateway has answered that it has a steering sensitivity.
     */
    public boolean isSteeringSupported() {
        currentGateway();
        // null, meaning not asked yet, reads as false.
        return Boolean.TRUE.equals(steeringSupported);
    }

    /**
     * Whether the gateway has a steering sensitivity to set: it does when it answers the query
     * with one. With useCache a known answer is given without asking again.
     */
    public void querySteeringSupport(Callback<Boolean> callback, boolean useCache) {
        String gateway = currentGateway();
        Boolean known = steeringSupported;
        // Without useCache the gateway is always asked and the kept answer replaced.
        if (useCache && known != null) {
            callback.handle(known);
            return;
        }
        ModuleFactory.getSDKService().querySteeringSensitivity(gateway, new Callback<SteeringSensitivity>() {
            @Override
            public void handle(SteeringSensitivity sensitivity) {
                // A null answer, or one without a sensitivity, means unsupported rather than an
                // error.
                boolean supported = sensitivity != null && sensitivity.getSensitivity() != null;
                // Kept only for the same gateway, but the caller hears the answer either way.
                if (gateway.equals(featuresOf)) {
                    steeringSupported = supported;
                }
                callback.handle(supported);
            }

            @Override
            public void exception(ActionException exception) {
                // A failure passes through unchanged and leaves the kept answer as it was.
                callback.exception(exception);
            }
        });
    }
}

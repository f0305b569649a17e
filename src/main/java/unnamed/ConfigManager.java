package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The features (SUPPORT_...) the current gateway reports, asked once per gateway and kept.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, DeviceFeature> features = new ConcurrentHashMap<>();

    private String featuresOf = "";

    private DeviceFeature lastQueried;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports whether the gateway has the feature; a failed query reports false.
     */
    public void queryFeatureSupport(String featureName, Callback<Boolean> callback) {
        String gateway = BaseApplication.getInstance().getGatewayMac();
        if (!gateway.equals(featuresOf)) {
            features.clear();
            featuresOf = gateway;
        }
        DeviceFeature known = features.get(featureName);
        if (known != null) {
            lastQueried = known;
            callback.handle(known.hasFeature());
            return;
        }
        ModuleFactory.getSDKService().getFeatureList(gateway, Collections.singletonList(featureName),
            new Callback<Map<String, DeviceFeature>>() {
                @Override
                public void handle(Map<String, DeviceFeature> result) {
                    DeviceFeature feature = result == null ? null : result.get(featureName);
                    if (feature != null) {
                        features.put(featureName, feature);
                    }
                    lastQueried = feature;
                    callback.handle(feature != null && feature.hasFeature());
                }

                @Override
                public void exception(ActionException exception) {
                    lastQueried = null;
                    callback.handle(false);
                }
            });
    }

    /**
     * From what was asked before; false for a feature not asked yet.
     */
    public boolean isFeatureSupported(String featureName) {
        DeviceFeature feature = features.get(featureName);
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
            return Integer.parseInt(feature.getFeatureValue().trim()) >= level;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}

/*
 * Singleton that asks the SDK service for the cloud evaluation thresholds and stores them as a
 * JSON string under the threshold preference key. It then passes them on to the caller's callback.
 * Every call makes a new request, and nothing is kept in memory.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;

/**
 * Loads the cloud's evaluation thresholds and keeps them in the preferences as JSON.
 */
public final class ThresholdManager {
    private static final String TAG = ThresholdManager.class.getSimpleName();

    private static final ThresholdManager INSTANCE = new ThresholdManager();

    private ThresholdManager() {
    }

    public static ThresholdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callback may be null; a failure leaves the stored thresholds as they were.
     */
    public void loadThreshold(Callback<EvaluationThreshold> callback) {
        ModuleFactory.getSDKService().queryEvaluationThreshold(new Callback<EvaluationThreshold>() {
            @Override
            public void handle(EvaluationThreshold threshold) {
                // Saved before the callback runs, so code that reads the preference inside the
                // callback already sees the new thresholds.
                PreferenceStore.saveString(RestUtil.PreferenceKeys.THRESHOLD_DATA, JSON.toJSONString(threshold));
                if (callback != null) {
                    callback.handle(threshold);
                }
            }

            @Override
            public void exception(ActionException exception) {
                // Logged and passed on; the stored JSON stays untouched, so readers keep the last
                // thresholds that loaded.
                Logger.error(TAG, "loadThreshold failed", exception);
                if (callback != null) {
                    callback.exception(exception);
                }
            }
        });
    }
}

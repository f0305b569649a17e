/*
 * Passes a web page's request for evaluation thresholds on to ThresholdManager and turns the
 * asynchronous answer into a JSON object for the page's completion handler. Each path of the
 * callback completes the handler once, on success or on failure.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;

/**
 * Answers web pages asking for the cloud's evaluation thresholds.
 */
public final class CloudThresholdManager {
    private static final CloudThresholdManager INSTANCE = new CloudThresholdManager();

    private CloudThresholdManager() {
    }

    public static CloudThresholdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Completes the handler with errorCode "0" and the thresholds under "data", or with the
     * failure's error code.
     */
    public void queryThreshold(CompletionHandler<JSONObject> handler) {
        ThresholdManager.getInstance().loadThreshold(new Callback<EvaluationThreshold>() {
            @Override
            public void handle(EvaluationThreshold threshold) {
                JSONObject result = new JSONObject();
                // errorCode is the string "0" on success, so the page can test one field for both
                // outcomes.
                result.put("errorCode", "0");
                // JSON.toJSON turns the threshold object into a JSON tree, so it nests under data
                // as an object rather than as a string.
                result.put("data", JSON.toJSON(threshold));
                handler.complete(result);
            }

            @Override
            public void exception(ActionException exception) {
                JSONObject result = new JSONObject();
                // On failure no data key is set, so the page sees only the error code.
                result.put("errorCode", exception.getErrorCode());
                handler.complete(result);
            }
        });
    }
}

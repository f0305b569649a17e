/*
 * Hands out one cached lookup task per device id through AbstractServiceManager. Each task fetches
 * the gateway's name from the SDK and passes CACHE_TIMEOUT_MS to BaseTask, which handles the
 * caching. This class only creates the task and defines its fetch.
 */
package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;

/**
 * Caches each gateway's name for a minute.
 */
public final class GatewayNameManager extends AbstractServiceManager<String, GatewayNameManager.GatewayNameTask> {
    private static final String TAG = "GatewayNameManager";

    /**
     * 60 * 1000 = 60000 ms, one minute.
     */
    private static final long CACHE_TIMEOUT_MS = 60 * 1000;

    private GatewayNameManager() {
    }

    public static GatewayNameManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected GatewayNameTask createEntry(String deviceId) {
        return new GatewayNameTask(deviceId);
    }

    /**
     * Holder class: INSTANCE is built on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final GatewayNameManager INSTANCE = new GatewayNameManager();
    }

    protected class GatewayNameTask extends AbstractServiceManager<String, GatewayNameTask>.BaseTask {
        public GatewayNameTask(String deviceId) {
            super(TAG, deviceId, CACHE_TIMEOUT_MS);
        }

        @Override
        protected void fetch(final AsyncRequest<String>.ResultCallback callback) {
            // Both outcomes are passed to the base task's callback; a failure is also logged with
            // its message.
            ModuleFactory.getSDKService().getGatewayName(mac, new com.huawei.netopen.mobile.sdk.Callback<String>() {
                @Override
                public void handle(String name) {
                    callback.handle(name);
                }

                @Override
                public void exception(ActionException e) {
                    callback.exception(e);
                    Logger.error(TAG, "Fail to get gateway name, %s", e.getErrorMessage());
                }
            });
        }
    }
}

/*
 * Serves each gateway's uplink info through the per-device caching of AbstractServiceManager. The
 * base class asks createEntry for one UplinkInfoTask per device ID, and each task is built with
 * this class's TAG and a one-minute timeout. A task's fetch asks the SDK for the uplink info and
 * passes the result or the error to the callback it is given.
 */
package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;

/**
 * Caches each gateway's uplink info, optical module included, for a minute.
 */
public final class UplinkInfoManager extends AbstractServiceManager<UpLinkInfo, UplinkInfoManager.UplinkInfoTask> {
    private static final String TAG = "UplinkInfoManager";

    /**
     * 60 * 1000 = 60000 ms, the lifetime every task is built with.
     */
    private static final long CACHE_TIMEOUT_MS = 60 * 1000;

    private UplinkInfoManager() {
    }

    /**
     * The holder class is loaded, and the single instance built, only on the first call.
     */
    public static UplinkInfoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected UplinkInfoTask createEntry(String deviceId) {
        return new UplinkInfoTask(deviceId);
    }

    private static class SingletonHolder {
        public static final UplinkInfoManager INSTANCE = new UplinkInfoManager();
    }

    protected class UplinkInfoTask extends AbstractServiceManager<UpLinkInfo, UplinkInfoTask>.BaseTask {
        public UplinkInfoTask(String deviceId) {
            super(TAG, deviceId, CACHE_TIMEOUT_MS);
        }

        @Override
        protected void fetch(final AsyncRequest<UpLinkInfo>.ResultCallback callback) {
            // The request uses the base task's mac field, and the SDK callback is adapted to the
            // caller's ResultCallback.
            ModuleFactory.getSDKService().getUplinkInfo(mac, new com.huawei.netopen.mobile.sdk.Callback<UpLinkInfo>() {
                @Override
                public void handle(UpLinkInfo upLinkInfo) {
                    callback.handle(upLinkInfo);
                }

                @Override
                public void exception(ActionException e) {
                    // The caller hears of the failure before it is logged.
                    callback.exception(e);
                    Logger.error(TAG, "Fail to get uplink info, %s", e.getErrorMessage());
                }
            });
        }
    }
}

/*
 * Singleton service manager whose createEntry builds SystemInfoFetcher tasks on
 * AbstractServiceManager. Each task asks the SDK for the system info of the mac held by its
 * BaseTask, with a 30 s timeout. On success it stores the result in DeviceContext and applies its
 * time zone offset to BaseApplication before passing it on. On failure it forwards the exception
 * and then logs the error message.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;

public final class SystemInfoManager extends AbstractServiceManager<SystemInfo, SystemInfoManager.SystemInfoFetcher> {

    private static final String TAG = "SystemInfoManager";

    /**
     * Passed to BaseTask as the timeout: 30 000 ms is 30 s.
     */
    private static final long TIMEOUT_MS = 30000;

    private SystemInfoManager() {

    }

    public static SystemInfoManager getInstance() {
        return SystemInfoManagerHolder.INSTANCE;
    }

    @Override
    protected SystemInfoFetcher createEntry(String callbackId) {
        return new SystemInfoFetcher(callbackId);
    }

    private static class SystemInfoManagerHolder {
        public static final SystemInfoManager INSTANCE = new SystemInfoManager();
    }

    protected class SystemInfoFetcher extends AbstractServiceManager<SystemInfo, SystemInfoFetcher>.BaseTask {

        public SystemInfoFetcher(String callbackId) {
            super(TAG, callbackId, TIMEOUT_MS);
        }

        @Override
        protected void fetch(final AsyncRequest<SystemInfo>.ResultCallback callback) {
            AppLogger.info(TAG, "invoke mControllerService.getSystemInfo ");
            // mac comes from BaseTask.
            ModuleFactory.getSDKService().getSystemInfo(mac, new com.huawei.netopen.mobile.sdk.Callback<SystemInfo>() {
                @Override
                public void handle(SystemInfo systemInfo) {
                    AppLogger.info(TAG, "mControllerService.getSystemInfo callback.");
                    // Shared state is set before callback.handle, so code run from the callback
                    // already sees the new system info and offset.
                    DeviceContext.getInstance().setSystemInfo(systemInfo);
                    BaseApplication.getInstance().setTimeZoneOffset(systemInfo.getTimeZoneOffset());
                    callback.handle(systemInfo);
                }

                @Override
                public void exception(ActionException e) {
                    // The caller is notified before the error is logged.
                    callback.exception(e);
                    AppLogger.error(TAG, "Fail to get system info, %s", e.getErrorMessage());
                }
            });
        }
    }
}

package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.sdc.SdcInteractService;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The LAN device list of each gateway, cached for 30 seconds, and the listeners told when one
 * device changes.
 */
public final class LanDeviceService extends AbstractServiceManager<LanDeviceList, LanDeviceService.LanDeviceTask> {
    private static final String TAG = "LanDeviceService";

    /**
     * Thirty seconds, 30 * 1000 = 30 000 ms; every task gets the same lifetime for its cached
     * list.
     */
    private static final long CACHE_TIMEOUT_MS = 30 * 1000;

    /**
     * Told of a changed device with the names of the screens or parts that changed it.
     */
    private final UpdateNotifier<LanDevice, List<String>> deviceNotifier = new UpdateNotifier<>();

    /**
     * Private, so the holder below makes the only instance.
     */
    private LanDeviceService() {
    }

    public static LanDeviceService getInstance() {
        // The holder class is initialised on the first call, so the instance is built lazily and
        // once, under the JVM's class-initialisation locking.
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected LanDeviceTask createEntry(String deviceId) {
        // Each deviceId gets its own task, which fetches and caches that gateway's list.
        return new LanDeviceTask(deviceId);
    }

    /**
     * The current gateway's list: the cache first, then a request when it is missing or expired.
     */
    public void queryLanDevices(ExpiringCache.FlaggedCallback<LanDeviceList> callback) {
        load(callback);
    }

    /**
     * With isRefresh the cache is skipped and the list requested again.
     */
    public void queryLanDevices(ExpiringCache.FlaggedCallback<LanDeviceList> callback, boolean isRefresh) {
        load(callback, isRefresh);
    }

    /**
     * Looks the device up in the current gateway's cached list; null when nothing is cached yet.
     */
    public LanDevice getDeviceByMac(String mac) {
        LanDeviceList devices = getValue();
        return devices == null ? null : devices.getDeviceByMac(mac);
    }

    public void addListener(UpdateNotifier.UpdateListener<LanDevice, List<String>> listener) {
        deviceNotifier.addListener(listener);
    }

    public void removeListener(UpdateNotifier.UpdateListener<LanDevice, List<String>> listener) {
        deviceNotifier.removeListener(listener);
    }

    /**
     * Tells the device listeners that the device was changed by the given sources.
     */
    public void updateDevice(LanDevice device, List<String> sources) {
        // Only the listeners hear of the change; nothing here updates the cached list.
        deviceNotifier.dispatch(device, sources);
    }

    /**
     * Removes an offline device from the current gateway's records.
     */
    public void removeOfflineDevice(LanDevice device, Callback<SetAttachParentControlResult> callback) {
        // The gateway is the stored "mac" preference, not a task's id; the device goes as a
        // one-element list.
        ModuleFactory.getSDKService().removeOfflineDevList(PreferenceStore.getString("mac"),
                Collections.singletonList(device), callback);
    }

    private static class SingletonHolder {
        public static final LanDeviceService INSTANCE = new LanDeviceService();
    }

    protected class LanDeviceTask extends AbstractServiceManager<LanDeviceList, LanDeviceTask>.BaseTask {
        public LanDeviceTask(String deviceId) {
            super(TAG, deviceId, CACHE_TIMEOUT_MS);
        }

        @Override
        protected void fetch(final AsyncRequest<LanDeviceList>.ResultCallback callback) {
            ModuleFactory.getSDKService().queryLanDeviceListEx(mac, new Callback<List<LanDevice>>() {
                @Override
                public void handle(List<LanDevice> devices) {
                    // The online cameras among them are the ones the camera part asks for their activation state.
                    SdcInteractService.getInstance().cacheOnlineCamera(devices == null ? null : devices.stream()
                            .filter(device -> device.isOnline() && "Camera".equals(device.getApDeviceType()))
                            .collect(Collectors.toList()));
                    // The cameras are cached before the list is handed on; a null device list
                    // reaches both as null.
                    callback.handle(new LanDeviceList(devices));
                }

                @Override
                public void exception(ActionException e) {
                    // The caller hears of the failure before it is logged.
                    callback.exception(e);
                    Logger.error(TAG, "Fail to query lan devices, %s", e.getErrorMessage());
                }
            });
        }
    }
}

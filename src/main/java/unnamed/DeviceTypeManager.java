package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.DeviceHardwareTypeUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the manufacturing info (type, brand, model) the gateway reports for its LAN devices, by
 * MAC, and picks the device icons from it.
 */
public final class DeviceTypeManager {
    private static final String TAG = "DeviceTypeManager";

    private static final DeviceTypeManager INSTANCE = new DeviceTypeManager();

    /**
     * Keyed by the upper-case MAC (see key) so the case a caller or the gateway uses does not
     * matter. Writes come from SDK callbacks while screens read.
     */
    private final Map<String, DeviceTypeInfo> typeInfos = new ConcurrentHashMap<>();

    private final DeviceHardwareTypeUtil hardwareTypes = new DeviceHardwareTypeUtil();

    private DeviceTypeManager() {
    }

    public static DeviceTypeManager getInstance() {
        return INSTANCE;
    }

    /**
     * The fixed locale keeps the mapping the same whatever the phone's language:
     * "aa:bb:cc:dd:ee:ff" and "AA:BB:CC:DD:EE:FF" share one entry. A null MAC maps to "" instead
     * of throwing.
     */
    private static String key(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.ENGLISH);
    }

    public DeviceTypeInfo getDeviceTypeInfo(String mac) {
        return getDeviceTypeInfo(mac, false);
    }

    /**
     * The known info of the device, or null; with requestIfMissing an unknown MAC is asked for, so
     * a later call can find it.
     */
    public DeviceTypeInfo getDeviceTypeInfo(String mac, boolean requestIfMissing) {
        DeviceTypeInfo info = typeInfos.get(key(mac));
        // The request is asynchronous, so this call still returns null and only a later call can
        // see the answer. A null MAC is never requested.
        if (info == null && requestIfMissing && mac != null) {
            requestDeviceTypes(Collections.singletonList(mac), null);
        }
        return info;
    }

    /**
     * Asks the current gateway for the info of the given MACs and keeps what comes back. On
     * failure the callback still gets the info already known and the MACs without any.
     */
    public void requestDeviceTypes(List<String> macs, DeviceTypeCallback callback) {
        // Asks the gateway whose MAC is stored under "mac" in PreferenceStore.
        ModuleFactory.getSDKService().queryLanDeviceManufacturingInfoList(PreferenceStore.getString("mac"), macs,
                new Callback<List<DeviceTypeInfo>>() {
                    @Override
                    public void handle(List<DeviceTypeInfo> infos) {
                        // A null reply counts as an empty list, so onSuccess never gets null.
                        List<DeviceTypeInfo> result = infos == null ? new ArrayList<>() : infos;
                        for (DeviceTypeInfo info : result) {
                            // A newer answer for the same MAC replaces the older one.
                            typeInfos.put(key(info.getMac()), info);
                        }
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG, "queryLanDeviceManufacturingInfoList failed, %s", e.getErrorCode());
                        if (callback == null) {
                            return;
                        }
                        // Each requested MAC lands in exactly one list. Info cached by earlier
                        // requests counts as known.
                        List<DeviceTypeInfo> known = new ArrayList<>();
                        List<String> failedMacs = new ArrayList<>();
                        for (String mac : macs) {
                            DeviceTypeInfo info = typeInfos.get(key(mac));
                            if (info == null) {
                                failedMacs.add(mac);
                            } else {
                                known.add(info);
                            }
                        }
                        callback.onError(e, known, failedMacs);
                    }
                });
    }

    /**
     * The icon of the device's reported type, in colour while it is online and gray otherwise.
     */
    public int getDeviceIconResId(LanDevice device) {
        // Reads the cache only, so an unknown device gets the icon for a null type and no request
        // is sent.
        DeviceTypeInfo info = getDeviceTypeInfo(device.getMac());
        return hardwareTypes.getDeviceIcon(info == null ? null : info.getDeviceType(), device.isOnline());
    }

    public int getCameraIconResId(LanDevice device) {
        // The camera icon is used whatever type the device reported.
        return hardwareTypes.getDeviceIcon(DeviceHardwareTypeUtil.HardwareType.CAMERA.getType(), device.isOnline());
    }

    public interface DeviceTypeCallback {
        void onSuccess(List<DeviceTypeInfo> infos);

        void onError(ActionException e, List<DeviceTypeInfo> infos, List<String> failedMacs);
    }
}

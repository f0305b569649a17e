package unnamed;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The devices under the current gateway and the aliases (memo names) the user gave them. Device
 * lists are always fetched from the gateway; the last one is kept to map IP addresses to MACs.
 * Aliases are keyed by device MAC.
 */
public final class DeviceAliasStore {
    private static final String TAG = "DeviceAliasStore";

    private static final DeviceAliasStore INSTANCE = new DeviceAliasStore();

    /**
     * ConcurrentHashMap, since SDK callbacks write while screens read. It refuses null keys and
     * values, hence the null checks in getAlias and putAlias.
     */
    private final Map<String, String> aliases = new ConcurrentHashMap<>();

    /**
     * Volatile, so getMacByIp sees the list published from the query callback's thread.
     */
    private volatile LanDeviceList lastDevices;

    private DeviceAliasStore() {
    }

    public static DeviceAliasStore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live map, not a copy; changes made through it go straight into the store.
     */
    public Map<String, String> getAliasMap() {
        return aliases;
    }

    /**
     * Null when the device has no alias.
     */
    public String getAlias(String mac) {
        return mac == null ? null : aliases.get(mac);
    }

    public void putAlias(String mac, String alias) {
        if (mac != null && alias != null) {
            aliases.put(mac, alias);
        }
    }

    /**
     * Asks the gateway for all its devices, access points included.
     */
    public void queryLanDeviceWrapNoCache(Callback<LanDeviceList> callback) {
        // The gateway is chosen by the MAC saved under "mac" in the preferences.
        ModuleFactory.getSDKService().queryLanDeviceListEx(PreferenceStore.getString("mac"),
            new Callback<List<LanDevice>>() {
                @Override
                public void handle(List<LanDevice> devices) {
                    LanDeviceList deviceList = new LanDeviceList(devices);
                    // Stored before the caller's callback runs, so getMacByIp already sees the new
                    // list inside it.
                    lastDevices = deviceList;
                    callback.handle(deviceList);
                }

                @Override
                public void exception(ActionException e) {
                    callback.exception(e);
                }
            });
    }

    /**
     * Reloads the aliases of the gateway's devices; without force only when none are known yet.
     */
    public void refresh(boolean force) {
        // Without force, a single known alias skips the reload, even when other devices still have
        // none.
        if (!force && !aliases.isEmpty()) {
            return;
        }
        queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {
            @Override
            public void handle(LanDeviceList deviceList) {
                loadAliases(deviceList);
            }

            @Override
            public void exception(ActionException e) {
                AppLogger.warn(TAG, "refresh aliases failed: %s", e.getErrorCode());
            }
        });
    }

    /**
     * The MAC of the last listed device with this IP address, or "" when none has it.
     */
    public String getMacByIp(String ip) {
        // Read once into a local so the loop walks one list even if a query replaces it meanwhile.
        LanDeviceList deviceList = lastDevices;
        if (deviceList != null && !TextUtils.isEmpty(ip)) {
            for (LanDevice device : deviceList.getDevices()) {
                // Devices without an IP never match. When two devices share an IP, the first
                // listed wins.
                if (ip.equals(device.getIp())) {
                    return device.getMac();
                }
            }
        }
        return "";
    }

    /**
     * Aliases are only added or overwritten here. Those of devices no longer listed stay in the
     * map.
     */
    private void loadAliases(LanDeviceList deviceList) {
        List<String> macs = new ArrayList<>();
        for (LanDevice device : deviceList.getDevices()) {
            macs.add(device.getMac());
        }
        ModuleFactory.getSDKService().getLanDeviceMemoName(PreferenceStore.getString("mac"), macs,
            new Callback<Map<String, LanDeviceMemo>>() {
                @Override
                public void handle(Map<String, LanDeviceMemo> memos) {
                    for (Map.Entry<String, LanDeviceMemo> entry : memos.entrySet()) {
                        // Missing or empty memo names are skipped, so an existing alias is kept
                        // rather than cleared.
                        if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().getName())) {
                            aliases.put(entry.getKey(), entry.getValue().getName());
                        }
                    }
                }

                @Override
                public void exception(ActionException e) {
                    AppLogger.warn(TAG, "getLanDeviceMemoName failed: %s", e.getErrorCode());
                }
            });
    }
}

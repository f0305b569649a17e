/*
 * Rates the Wi-Fi quality behind one gateway id and hands a single WiFiQuality to a callback,
 * through one shared instance. refresh either replays the last round or starts one: LanDeviceQuery
 * keeps the online LAN devices, optionally adds one built from system info, and processDevices
 * asks for AP traffic per device. Each reply or failure bumps completedCount and stores or drops
 * per-band entries keyed by MAC; when the count reaches the device total, notifyIfComplete
 * averages each band and maps it to GOOD, MEDIUM or BAD. These fields are shared by all
 * asynchronous callbacks.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.entity.ApWiFiQuality;
import com.huawei.netopen.homenetwork.common.entity.WiFiQuality;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WifiQualityService {

    private static final String TAG = "fl";

    private static final int GOOD_THRESHOLD = 80;
    private static final int MEDIUM_THRESHOLD = 60;
    private static final int MAX_QUALITY = 100;

    private static final int AVERAGE_DIVISOR = 2;

    /**
     * Results from a refresh begun less than one minute earlier are replayed instead of queried
     * again.
     */
    private static final int CACHE_TIMEOUT_MS = 60000;

    private static final WifiQualityService INSTANCE = new WifiQualityService();

    private final List<LanDevice> lanDevices = new ArrayList<>();
    private long lastRefreshTime;
    /**
     * Only the callback from the most recent refresh is notified; each call overwrites it, even
     * when answering from cache.
     */
    private Callbacks.HandlerCallback<WiFiQuality> callback;
    /**
     * Devices finished in the current round, by reply, failure or unsupported model; compared with
     * lanDevices.size() to decide when to report.
     */
    private int completedCount;
    /**
     * Null until a reply for a non-AP device sets it; getRadioType reports null as G2P4.
     */
    private RadioType radioType = null;
    /**
     * Per-band results keyed by MAC; putQuality keeps only entries with a non-null quality.
     * Emptied only on a gateway change or a failed device query.
     */
    private final Map<String, ApWiFiQuality> quality24Ghz = new HashMap<>();
    private final Map<String, ApWiFiQuality> quality5Ghz = new HashMap<String, ApWiFiQuality>();
    private String cachedDeviceId;

    private WifiQualityService() {

    }

    private void notifyIfComplete() {
        // Not every device has answered yet. With an empty device list, 0 equals 0 and the check
        // passes.
        if (completedCount != lanDevices.size()) {
            return;
        }

        if (callback == null) {
            return;
        }

        // No rated AP on either band means DISCONNECTED; one empty band leaves the other band's
        // average alone.
        if (quality24Ghz.isEmpty() && quality5Ghz.isEmpty()) {
            callback.handle(WiFiQuality.DISCONNECTED);
        } else if (quality24Ghz.isEmpty()) {
            callback.handle(this.toWiFiQuality(averageTrafficVolume(quality5Ghz)));
        } else if (quality5Ghz.isEmpty()) {
            callback.handle(this.toWiFiQuality(averageTrafficVolume(quality24Ghz)));
        } else {
            // Both bands weigh equally: 90 on 2.4 GHz and 50 on 5 GHz give 70, which is MEDIUM.
            callback.handle(this.toWiFiQuality((averageTrafficVolume(quality24Ghz)
                    + averageTrafficVolume(quality5Ghz)) / 2));
        }
    }

    private void clearCache() {
        quality24Ghz.clear();
        quality5Ghz.clear();
    }

    public static WifiQualityService getInstance() {
        return INSTANCE;
    }

    public void refresh(String deviceId, boolean fetchSystemInfo, Callbacks.HandlerCallback<WiFiQuality> callback,
                        boolean useCache) {
        this.callback = callback;
        long currentTime = System.currentTimeMillis();
        // A different gateway id drops both maps and always forces a fresh query, whatever
        // useCache says.
        if (this.cachedDeviceId != null && !this.cachedDeviceId.equals(deviceId)) {
            clearCache();
        } else if ((useCache || currentTime - lastRefreshTime < CACHE_TIMEOUT_MS) && !lanDevices.isEmpty()) {
            AppLogger.info(TAG, "Callback cache result");
            notifyIfComplete();
            return;
        }

        AppLogger.info(TAG, "Start refresh wifi quality");
        // Reset the round before the asynchronous query so replies count from zero and
        // setRadioType can accept a new band.
        lastRefreshTime = currentTime;
        completedCount = 0;
        this.cachedDeviceId = deviceId;
        radioType = null;
        LanDeviceService.getInstance().queryLanDevices(new LanDeviceQuery(fetchSystemInfo, deviceId));
    }

    private List<LanDevice> filterOnline(LanDeviceList list) {
        List<LanDevice> onlineDevices = new ArrayList<>();

        for (LanDevice aLanDevice : list.getDevices()) {
            if (aLanDevice.isOnline()) {
                onlineDevices.add(aLanDevice);
            }
        }
        return onlineDevices;
    }

    private void processDevices(String deviceId) {
        for (LanDevice lanDevice : lanDevices) {
            // Unsupported models count as done at once and are removed from both maps, so they
            // never enter the averages.
            if (OntDeviceUtil.UNSUPPORTED_MODELS.contains(lanDevice.getApDeviceType())) {
                completedCount++;
                addDefaultQualities(lanDevice);
                notifyIfComplete();
                continue;
            }

            // Non-AP devices query with allDevices set, which sends a fixed MAC string in place of
            // the device's own and lets the reply set radioType.
            fetchTraffic(deviceId, lanDevice, !lanDevice.isAp());
        }
    }

    /**
     * Only MAC, name and product class are copied; other fields keep LanDevice defaults.
     */
    private LanDevice toLanDevice(SystemInfo info) {
        LanDevice lanDevice = new LanDevice();
        lanDevice.setMac(info.getMAC());
        lanDevice.setName(info.getDevAliasName());
        lanDevice.setApDeviceType(info.getProductClass());
        return lanDevice;
    }

    private void setRadioType(RadioType radioType) {
        // Once G2P4 is stored it sticks until refresh resets the field: G5 then G2P4 ends at G2P4,
        // and G2P4 then G5 stays G2P4.
        if (this.radioType != RadioType.G2P4) {
            this.radioType = radioType;
        }
    }

    public RadioType getRadioType() {
        return this.radioType == null ? RadioType.G2P4 : this.radioType;
    }

    private void fetchTraffic(String deviceId, final LanDevice device, final boolean allDevices) {
        ModuleFactory.getSDKService().getApTrafficInfo(deviceId, allDevices ? "000000000000" : device.getMac(),
                new Callback<List<ApTrafficInfo>>() {
                    @Override
                    public void handle(List<ApTrafficInfo> apTrafficInfos) {
                        // Counted first on every path, so the closing notifyIfComplete sees this
                        // device as done.
                        completedCount++;
                        if (apTrafficInfos.isEmpty()) {
                            addDefaultQualities(device);
                        } else {
                            for (ApTrafficInfo trafficInfo : apTrafficInfos) {
                                // Each radio entry is rated and filed under its own band, so one
                                // AP can appear in both maps.
                                ApWiFiQuality quality = new ApWiFiQuality(device.getMac(), device.getName(), device
                                        .getApDeviceType(), trafficInfo.getCurrentChannel());
                                evaluateQuality(quality, trafficInfo.getCurrentChannel(), trafficInfo.getTrafficInfoList());
                                putQuality(trafficInfo.getRadioType(), quality);
                            }
                            if (allDevices) {
                                // Only the first entry's band is offered to setRadioType.
                                setRadioType(apTrafficInfos.get(0).getRadioType());
                            }
                        }
                        notifyIfComplete();
                    }

                    @Override
                    public void exception(ActionException e) {
                        completedCount++;
                        AppLogger.error(TAG, "getApTrafficInfo failed", e);
                        // As with an empty reply, the device's entries are removed and the round
                        // can still finish.
                        addDefaultQualities(device);
                        notifyIfComplete();
                    }
                });
    }

    /**
     * Both entries carry a null quality, so putQuality removes this MAC from each map rather than
     * adding it.
     */
    private void addDefaultQualities(LanDevice device) {
        ApWiFiQuality quality = new ApWiFiQuality(device.getMac(), device.getName(), device
                .getApDeviceType(), null);
        quality.setWiFiQuality(null);
        putQuality(RadioType.G2P4, quality);

        quality = new ApWiFiQuality(device.getMac(), device.getName(), device
                .getApDeviceType(), null);
        quality.setWiFiQuality(null);
        putQuality(RadioType.G5, quality);
    }

    private void putQuality(RadioType radioType, ApWiFiQuality quality) {
        // A null quality deletes the MAC's entry. Any band other than G2P4, including a null band,
        // goes to the 5 GHz map.
        if (quality.getWiFiQuality() != null) {
            if (RadioType.G2P4.equals(radioType)) {
                quality24Ghz.put(quality.getMac(), quality);
            } else {
                quality5Ghz.put(quality.getMac(), quality);
            }
        } else {
            if (RadioType.G2P4.equals(radioType)) {
                quality24Ghz.remove(quality.getMac());
            } else {
                quality5Ghz.remove(quality.getMac());
            }
        }
    }

    public float averageTrafficVolume(@NonNull Map<String, ApWiFiQuality> apWiFiQualities) {
        // An empty map rates as 100, which toWiFiQuality turns into GOOD.
        if (apWiFiQualities.isEmpty()) {
            return MAX_QUALITY;
        }

        float result = 0;
        for (Map.Entry<String, ApWiFiQuality> entry : apWiFiQualities.entrySet()) {
            ApWiFiQuality quality = entry.getValue();
            // Unrated entries add nothing but still count in the divisor: 90 plus one unrated
            // entry averages 45.
            if (quality != null && quality.getWiFiQuality() != null) {
                result += quality.getTrafficVolume();
            }
        }

        return result / apWiFiQualities.size();
    }

    public void evaluateQuality(ApWiFiQuality quality, String currentChannel, @NonNull List<TrafficInfo>
            trafficInfoList) {
        String traffic = "";
        // When several entries share the current channel, the last one's traffic is used.
        for (TrafficInfo trafficInfo : trafficInfoList) {
            if (trafficInfo.getChannel().equals(currentChannel)) {
                traffic = trafficInfo.getTraffic();
            }
        }
        if (TextUtils.isEmpty(traffic)) {
            quality.setWiFiQuality(WiFiQuality.MEDIUM);
        }
        // Higher traffic means lower quality: traffic 15 gives 85 (GOOD), 30 gives 70 (MEDIUM), 50
        // gives 50 (BAD).
        float trafficVolume = MAX_QUALITY - CommonUtil2.parseInt(traffic);
        quality.setTrafficVolume(trafficVolume);
        if (trafficVolume >= GOOD_THRESHOLD) {
            quality.setWiFiQuality(WiFiQuality.GOOD);
        } else if (trafficVolume >= MEDIUM_THRESHOLD) {
            quality.setWiFiQuality(WiFiQuality.MEDIUM);
        } else {
            quality.setWiFiQuality(WiFiQuality.BAD);
        }
    }

    @NonNull
    private WiFiQuality toWiFiQuality(float averageTrafficVolume) {
        // Bounds are inclusive: exactly 80 is GOOD, exactly 60 is MEDIUM, 59.9 is BAD.
        if (averageTrafficVolume >= GOOD_THRESHOLD) {
            return WiFiQuality.GOOD;
        } else if (averageTrafficVolume >= MEDIUM_THRESHOLD) {
            return WiFiQuality.MEDIUM;
        } else {
            return WiFiQuality.BAD;
        }
    }

    /**
     * Carries one refresh call's fetchSystemInfo flag and gateway id into the follow-up requests.
     */
    private class LanDeviceQuery extends ExpiringCache.FlaggedCallback<LanDeviceList> {
        private final boolean fetchSystemInfo;
        private final String deviceId;

        public LanDeviceQuery(boolean fetchSystemInfo, String deviceId) {
            super(TAG);
            this.fetchSystemInfo = fetchSystemInfo;
            this.deviceId = deviceId;
        }

        @Override
        public void exception(ActionException exception) {
            // Both maps are emptied and DISCONNECTED reported; lanDevices and completedCount keep
            // their previous values.
            clearCache();
            AppLogger.error(TAG, "gatherWiFiQualityInfo queryLanDeviceList failed", exception);
            if (callback != null) {
                callback.handle(WiFiQuality.DISCONNECTED);
            }
        }

        @Override
        public void deliver(LanDeviceList result, boolean fromCache, boolean cacheGone) {
            if (fromCache && cacheGone) {
                return;
            }
            // Only online devices stay, which fixes the count notifyIfComplete waits for.
            lanDevices.clear();
            lanDevices.addAll(filterOnline(result));
            if (fetchSystemInfo) {
                // The device built from system info is appended before processing, so it is part
                // of that count; if loading fails, the online devices are processed alone.
                SystemInfoManager.getInstance().load(new ExpiringCache.FlaggedCallback<SystemInfo>(TAG) {
                    @Override
                    public void exception(ActionException exception) {
                        processDevices(deviceId);
                        AppLogger.error(TAG, "failed to query ont systemInfo");
                    }

                    @Override
                    public void deliver(SystemInfo result, boolean fromCache, boolean cacheGone) {
                        if (fromCache && cacheGone) {
                            return;
                        }
                        LanDevice lanDevice = toLanDevice(result);
                        lanDevices.add(lanDevice);
                        processDevices(deviceId);
                    }
                });
            } else {
                // With no devices, no traffic request would ever reach notifyIfComplete, so GOOD
                // is reported directly.
                if (lanDevices.isEmpty()) {
                    callback.handle(WiFiQuality.GOOD);
                } else {
                    processDevices(deviceId);
                }
            }
        }
    }
}

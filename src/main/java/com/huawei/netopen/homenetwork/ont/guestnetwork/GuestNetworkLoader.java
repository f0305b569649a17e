/*
 * Finds the online devices attached to one guest SSID and delivers them as GuestDevice objects,
 * largest last-online time first. queryGuestDevices asks LanDeviceService for the LAN device list
 * and acts only on its first answer. If every online SSID-interface device carries an SSID,
 * filtering by targetSsid gives the result at once. Otherwise the gateway's Wi-Fi device list and
 * each AP's 2.4 GHz Wi-Fi info are requested together. Each lookup sets its own completion flag,
 * and notifyIfReady merges only when both are set, matching Wi-Fi devices by SSID and AP-attached
 * devices by SSID index.
 */
package com.huawei.netopen.homenetwork.ont.guestnetwork;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 来宾网络数据加载器。
 */
public class GuestNetworkLoader {
    private static final String TAG = "l";
    private final String targetSsid; // 目标SSID
    /**
     * Set from the first LAN device delivery; notifyIfReady reads it to resolve MACs and the
     * devices under each AP.
     */
    private LanDeviceList lanData;

    private List<WifiDevice> wifiDevices;
    /**
     * Published only once every AP request has answered; stays null when there are no APs, which
     * collectApDevices handles.
     */
    private Map<String, RadioWifiInfo> apWifiInfoMap;

    /**
     * Each flag is cleared when its lookup starts and set when it ends, on success or failure.
     */
    private boolean wifiDevicesLoaded;
    private boolean apInfoLoaded;

    /**
     * 构造器。
     *
     * @param targetSsid 要加载数据的SSID。
     */
    public GuestNetworkLoader(String targetSsid) {
        this.targetSsid = targetSsid;
    }

    private void requestLanDevices(Callback<List<LanDevice>> callback) {
        // callCount counts both deliveries and failures, so only the first callback of either kind
        // is acted on and later ones, such as a repeat delivery, are dropped. isExpired and
        // blindRequested are not read.
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(TAG) {
            private int callCount = 0;

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "Fail to request lan device list.", exception);
                callCount += 1;
                if (callCount != 1) {
                    return;
                }
                callback.exception(exception);
            }

            @Override
            public void deliver(LanDeviceList lanDeviceList, boolean isExpired, boolean blindRequested) {
                callCount += 1;
                if (callCount != 1) {
                    return;
                }

                // 开始处理数据
                lanData = lanDeviceList;
                // True means the filtered list was already handed to the callback, so the extra
                // lookups are skipped.
                if (filterLanDevices(lanDeviceList, callback)) {
                    Logger.warn(TAG, "LanDevice contain ssid and radioType.");
                    return;
                }

                //通过WifiDevice信息和apWifiInfos查询该SSID的设备列表
                loadDevices(lanDeviceList, callback);

            }

        });
    }

    /**
     * 查询WifiDevice列表
     *
     * @param callback Callback
     */
    private void fetchWifiDevices(Callback<List<LanDevice>> callback) {
        // Device id read from stored preferences under the mac key; fetchApWifiInfo reads the same
        // key.
        String neId = PreferenceStore.getString("mac");
        wifiDevicesLoaded = false;

        // 1. WifiDevice
        ModuleFactory.getSDKService().queryWifiDeviceList(neId, new Callback<List<WifiDevice>>() {
            @Override
            public void handle(List<WifiDevice> wifiDeviceList) {
                wifiDevices = wifiDeviceList;
                wifiDevicesLoaded = true;
                notifyIfReady(callback);
            }

            @Override
            public void exception(ActionException exception) {
                // A failure counts as an empty Wi-Fi list so the merge can still run with AP data
                // alone.
                wifiDevices = new ArrayList<>();
                wifiDevicesLoaded = true;
                notifyIfReady(callback);
                Logger.error(TAG, "getApWifiInfo", exception);
            }
        });
    }

    /**
     * 查询各AP的2.4G WiFi信息
     *
     * @param callback Callback
     */
    private void fetchApWifiInfo(LanDeviceList lanDeviceList, Callback<List<LanDevice>> callback) {
        // With no APs this step completes at once and apWifiInfoMap keeps whatever value it
        // already had.
        apInfoLoaded = false;

        List<LanDevice> lanDevices = lanDeviceList.getApDevices();
        if (null == lanDevices || lanDevices.isEmpty()) {
            apInfoLoaded = true;
            notifyIfReady(callback);
            return;
        }

        String neId = PreferenceStore.getString("mac");

        // 1. AP 信息
        final CompletionCounter counter = new CompletionCounter(lanDevices.size());
        final Map<String, RadioWifiInfo> apInfo = new HashMap<>();

        // One request per AP: success stores that AP's 2.4 GHz entry, failure stores null, and
        // both count toward completion. With three APs the map is published and notifyIfReady
        // called on the third answer, in whatever order the answers arrive.
        for (int i = 0; i < lanDevices.size(); i++) {
            final String deviceMac = lanDevices.get(i).getMac();
            ModuleFactory.getSDKService().getApWifiInfo(neId, deviceMac, new Callback<Map<RadioType, RadioWifiInfo>>() {
                @Override
                public void handle(final Map<RadioType, RadioWifiInfo> result) {
                    RadioWifiInfo wifiInfo = result.get(RadioType.G2P4);
                    storeApWifiInfo(wifiInfo);
                }

                @Override
                public void exception(ActionException exception) {
                    storeApWifiInfo(null);
                    Logger.error(TAG, "getApWifiInfo", exception);
                }

                private void storeApWifiInfo(RadioWifiInfo wifiInfo) {
                    // Keyed by AP MAC, so two APs reporting the same MAC leave one entry though
                    // both are counted.
                    apInfo.put(deviceMac, wifiInfo);
                    if (++counter.completed == counter.total) {
                        apInfoLoaded = true;
                        apWifiInfoMap = apInfo;
                        notifyIfReady(callback);
                    }
                }
            });
        }
    }

    /**
     * LanDevice 转换为来宾设备
     *
     * @param data 待转换的LanDevice
     */
    private GuestNetworkInfo.GuestDevice toGuestDevice(LanDevice data) {
        // Power level becomes signalStrength and the numeric online time is stored as a string;
        // hostName, accessMode and iconResId stay unset.
        GuestNetworkInfo.GuestDevice guestDevice = new GuestNetworkInfo.GuestDevice();
        guestDevice.setIp(data.getIp());
        guestDevice.setMac(data.getMac());
        guestDevice.setDownSpeed(data.getDownSpeed());
        guestDevice.setUpSpeed(data.getUpSpeed());
        guestDevice.setSignalStrength(data.getPowerLevel());
        guestDevice.setName(data.getName());
        guestDevice.setConnectInterface(data.getConnectInterface());
        guestDevice.setOnline(data.isOnline());
        guestDevice.setOnlineTime(String.valueOf(data.getOnlineTime()));
        guestDevice.setLastOnlineTime(data.getLastOnlineTime());

        return guestDevice;
    }

    /**
     * 查询来宾WiFi网络设备列表。
     *
     * @param callback 请求结果回调
     */
    public void queryGuestDevices(final Callback<List<GuestNetworkInfo.GuestDevice>> callback) {

        // Converts the matched LAN devices and sorts them by last online time, largest first, so
        // 200, 500, 100 becomes 500, 200, 100. Failures pass straight through.
        requestLanDevices(new Callback<List<LanDevice>>() {
            @Override
            public void handle(List<LanDevice> data) {

                final List<GuestNetworkInfo.GuestDevice> list = new ArrayList<>();

                for (LanDevice lanDevice : data) {
                    list.add(toGuestDevice(lanDevice));
                }

                Collections.sort(list,
                        (guestDevice1, guestDevice2) -> Long.compare(guestDevice2.getLastOnlineTime(), guestDevice1.getLastOnlineTime()));

                callback.handle(list);
            }

            @Override
            public void exception(ActionException exception) {
                callback.exception(exception);
            }
        });
    }

    /**
     * 请求原始lan数据过滤出包含 ssid ,device online = true , interface ssidx;
     * 若包含ssid 则不需要再请求其他数据。
     * <p>
     * 1. 在线
     * 2. connectInterface 为SSIDx
     * 3. SSID = targetSsid (与当前处理 SSID 一致)
     *
     * @param lanDeviceList 数据
     * @param callback      Callback
     * @return true lanData 包含ssid，已直接回调 ，反之则需要组装数据。
     */

    private boolean filterLanDevices(LanDeviceList lanDeviceList, Callback<List<LanDevice>> callback) {
        //这个是#adapter的data，callback 成功，则更新adapter的数据。
        List<LanDevice> lanDevices = new ArrayList<>(lanDeviceList.getAllDevices());
        // Walks a copy backwards so that removals keep lower indexes valid. Devices not online on
        // an SSID interface are dropped, devices naming another SSID are dropped, and devices
        // naming targetSsid stay. The first online SSID device with no SSID ends the walk with
        // false and no callback. Example with target Guest: [A SSID1 Guest, B LAN1, C SSID2 Home]
        // yields [A]. An empty list is delivered empty with true.
        for (int index = lanDevices.size() - 1; index >= 0; index--) {
            LanDevice lanDevice = lanDevices.get(index);
            if (!isSsidInterfaceOnline(lanDevice)) {
                lanDevices.remove(index);
                continue;
            }
            // 若包含则直接使用这个数据
            if (!TextUtils.isEmpty(lanDevice.getSsid())) {
                if (!TextUtils.equals(lanDevice.getSsid(), targetSsid)) {
                    lanDevices.remove(index);
                }
            } else {
                return false;
            }
        }

        callback.handle(lanDevices);
        return true;
    }

    private void loadDevices(LanDeviceList lanDeviceList, Callback<List<LanDevice>> callback) {

        // Both lookups start together; whichever finishes second triggers the merge through
        // notifyIfReady.
        fetchWifiDevices(callback);
        fetchApWifiInfo(lanDeviceList, callback);
    }

    private void notifyIfReady(Callback<List<LanDevice>> callback) {
        if (!(wifiDevicesLoaded && apInfoLoaded)) {
            Logger.info(TAG, "isGettingWifiDevicesFinish:%s, isGettingApWifiInfoFinish:%s",
                    wifiDevicesLoaded, apInfoLoaded);
            return;
        }

        // Wi-Fi matches come first, then AP matches, and the combined list goes to the callback in
        // one call.
        ArrayList<LanDevice> result = new ArrayList<>();
        collectWifiDevices(wifiDevices, lanData, result);
        collectApDevices(apWifiInfoMap, lanData, result);
        callback.handle(result);
    }

    /**
     * 是否是SSID接口且在线。
     *
     * @param device lan设备
     * @return 如果是在线的SSID接口则返回{@code true}，否则返回{@code false}
     */
    private boolean isSsidInterfaceOnline(LanDevice device) {
        // Example: an online device on ssid2 passes because the prefix test ignores case; LAN1, an
        // empty interface, an offline device or null fail.
        if (device == null) {
            return false;
        }
        String connectInterface = device.getConnectInterface();
        if (TextUtils.isEmpty(connectInterface)) {
            return false;
        }
        if (!device.isOnline()) {
            return false;
        }
        // 为SSID接口
        return connectInterface.toUpperCase(Locale.ENGLISH)
                .startsWith("SSID");
    }

    /**
     * 收集来宾WiFi设备。
     *
     * @param wifiDevices  WiFi设备信息。
     * @param lanData      接入设备数据。
     * @param result       收集结果。
     */
    private void collectWifiDevices(List<WifiDevice> wifiDevices, LanDeviceList lanData, List<LanDevice> result) {
        // Keeps a Wi-Fi device when its SSID equals targetSsid exactly and its MAC resolves to an
        // online LAN device.
        for (WifiDevice wifiDevice : wifiDevices) {
            if (wifiDevice != null
                    && TextUtils.equals(targetSsid, wifiDevice.getSsid())) {
                LanDevice lanDevice = lanData.getDeviceByMac(wifiDevice.getMac());
                if (lanDevice != null && lanDevice.isOnline()) {
                    result.add(lanDevice);
                }
            }
        }
    }

    /**
     * 收集来宾WiFi设备。
     *
     * @param apInfo      AP设备的WiFi信息。
     * @param lanData     接入设备数据。
     * @param result      收集结果。
     */
    private void collectApDevices(Map<String, RadioWifiInfo> apInfo, LanDeviceList lanData,
                                  List<LanDevice> result) {
        if (apInfo == null || apInfo.isEmpty()) {
            return;
        }
        for (Map.Entry<String, RadioWifiInfo> entry : apInfo.entrySet()) {
            // Only 2.4 GHz entries are used. The matching SSID index becomes an interface name, so
            // index 3 gives SSID3, which is compared case-sensitively with the interface of each
            // online device under that AP.
            RadioWifiInfo wifiInfo = entry.getValue();
            // 2.4GHz 频率设备
            if (wifiInfo != null
                    && wifiInfo.getRadioType() == RadioType.G2P4) {
                int ssidIndex = findSsidIndex(wifiInfo, targetSsid);
                if (ssidIndex < 0) {
                    continue; // Negative index means no such SSID configured on this device.
                }
                String ssidInterface = "SSID" + ssidIndex;
                List<LanDevice> ssidDevices = lanData.getDevicesUnderAp(entry.getKey());
                for (LanDevice lanDevice : ssidDevices) {
                    if (lanDevice != null && lanDevice.isOnline()) {
                        String connectInterface = lanDevice.getConnectInterface();
                        if (TextUtils.equals(connectInterface, ssidInterface)) {
                            result.add(lanDevice);
                        }
                    }
                }
            }
        }
    }

    private int findSsidIndex(RadioWifiInfo wifiInfo, String targetSsid) {
        // Returns the index of the first 2.4 GHz entry whose SSID equals targetSsid, or -1 for an
        // empty list or no match.
        List<WifiInfo> wifiInfoList = wifiInfo.getWifiInfoList();
        if (wifiInfoList == null || wifiInfoList.size() == 0) {
            return -1;
        }
        for (WifiInfo info : wifiInfoList) {
            if (info != null
                    && info.getRadioType() == RadioType.G2P4
                    && TextUtils.equals(info.getSsid(), targetSsid)) {
                return info.getSsidIndex();
            }
        }
        return -1;
    }

    /**
     * Shared by all AP callbacks of one fetch: total is the AP count, and completed rises by one
     * per answer.
     */
    private static class CompletionCounter {
        final int total;
        int completed;

        public CompletionCounter(int total) {
            this.total = total;
        }
    }
}

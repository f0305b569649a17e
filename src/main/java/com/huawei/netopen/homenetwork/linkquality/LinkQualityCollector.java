/*
 * Gathers a link-quality snapshot for one gateway by starting two independent asynchronous chains
 * that merge their results into the shared qualityData. The gateway chain resolves a display name,
 * then system info, then uplink optical readings (only for uplink types 4 to 7), while a PON
 * physical query runs beside it. The device chain loads LAN devices, sorts them, collects their
 * PON port numbers, then fetches edge ONT data and builds one ApQualityItem per AP. Six int flags
 * move from PENDING to DONE as stages end, whether they succeed or fail. Most stage-closing
 * callbacks recompute the normal/abnormal totals and call notifyIfComplete, which hands a holder
 * collector to the listener once system, uplink, PON physical and optical-data stages are all
 * DONE.
 */
package com.huawei.netopen.homenetwork.linkquality;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanPONPhysicalInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PonInformation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApQualityItem;
import unnamed.DevicePair;
import unnamed.ErrorCounterItem;
import unnamed.ExpiringCache;
import unnamed.GatewayNameManager;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.OpticalData;
import unnamed.OpticalInfo;
import unnamed.OpticalItem;
import unnamed.PonPortReadings;
import unnamed.OpticalPowerItem;
import unnamed.PreferenceStore;
import unnamed.SystemInfoManager;
import unnamed.UplinkInfoManager;
import unnamed.UplinkOpticalModule;

public class LinkQualityCollector {

    /**
     * Log tag, also given to each ExpiringCache.FlaggedCallback.
     */
    private static final String TAG = "r";

    /**
     * Substring that marks a PON connection in a device's connect interface; collectPonIndexes
     * reads the port number from index 3 onward.
     */
    private static final String PON_PREFIX = "PON";

    private static final String SSID_PREFIX = "SSID";

    private static final String UPLINK_TYPE_4 = "4";
    private static final String UPLINK_TYPE_5 = "5";
    private static final String UPLINK_TYPE_6 = "6";
    private static final String UPLINK_TYPE_7 = "7";

    /**
     * SystemInfo.getUpLink() values for which loadSystemInfo goes on to query uplink optical data;
     * any other value closes the uplink stage with no module.
     */
    private static final List<String> UPLINK_TYPES =
            Arrays.asList(new String[] {"4", "5", "6", "7"});

    /**
     * Stage-flag values; flags are set to PENDING only in the constructor and never reopened, so
     * one instance tracks one load.
     */
    private static final int PENDING = 0;
    private static final int DONE = 1;

    private LinkQualityListener listener;

    /**
     * notifyIfComplete checks systemDone, uplinkDone, ponPhysicalDone and opticalDataDone;
     * apOpticalDone and lanEdgeDone only gate buildApItems, which sets opticalDataDone on the
     * success path.
     */
    private int systemDone;
    private int uplinkDone;
    private int ponPhysicalDone;
    private int apOpticalDone;
    private int lanEdgeDone;
    private int opticalDataDone;

    /**
     * Gateway MAC used as the key for every SDK and cache query in this class.
     */
    private final String deviceMac;

    /**
     * Sorted copy of the loaded devices; it is set before loadLanEdgeOntInfo starts, and that
     * query's success callback reads it.
     */
    private List<LanDevice> lanDevices;

    /**
     * Distinct PON port numbers of the devices, sent with the edge ONT query.
     */
    private List<Integer> ponPortIndexes;

    /**
     * Edge ONT data keyed by raw LanDevice MAC; null until the edge query succeeds.
     */
    private Map<String, LanEdgeOntInfo> ontInfoByMac;

    /**
     * Holds items whose isNormal() is true; handed by reference to qualityData as its normal list.
     */
    private final List<ApQualityItem> onlineItems = new ArrayList<>();

    /**
     * Holds items whose isNormal() is false; handed to qualityData as its abnormal list.
     */
    private final List<ApQualityItem> offlineItems = new ArrayList<>();

    /**
     * Accumulator written by every callback: PON count, ONT-abnormal flag, AP lists and totals; it
     * becomes the delivered result.
     */
    private final OpticalData qualityData = new OpticalData();

    /**
     * Gateway-level data (name, product class, PON ports, uplink module) attached to qualityData
     * as its ONT info when the listener is notified.
     */
    private final OpticalInfo gatewayInfo = new OpticalInfo();

    /**
     * Single uplink module instance that fillOpticalInfo refills and attaches to gatewayInfo.
     */
    private final UplinkOpticalModule ponInformation = new UplinkOpticalModule();

    /**
     * Set only on the holder instance created in notifyIfComplete.
     */
    private OpticalData result;

    /**
     * The collector passed to onReady is a new holder, not the instance that ran the loads; read
     * its data through getResult().
     */
    public interface LinkQualityListener {
        /**
         * 网络诊断数据加载完毕
         */
        void onReady(LinkQualityCollector collector);
    }

    /**
     * 根据登陆方式获取设备mac地址
     */
    public LinkQualityCollector() {
        if (CommonUtil2.isLocalLogin()) {
            deviceMac = PreferenceStore.getString("LOCAL_ONT_MAC");
        } else {
            deviceMac = PreferenceStore.getString("mac");
        }
        // All six stages start open. notifyIfComplete also calls this constructor to build the
        // result holder, so the holder re-reads the MAC but starts no loads.
        this.systemDone = PENDING;
        this.uplinkDone = PENDING;
        this.ponPhysicalDone = PENDING;
        this.apOpticalDone = PENDING;
        this.lanEdgeDone = PENDING;
        this.opticalDataDone = PENDING;
    }

    /**
     * Fetches edge ONT data for the collected PON ports and closes the lan-edge stage. On failure
     * the optical-data stage is closed as well, so the snapshot can still be delivered without AP
     * items.
     */
    private void loadLanEdgeOntInfo() {
        ModuleFactory.getSDKService()
                .getLanEdgeOntInfo(deviceMac,
                        ponPortIndexes,
                        new Callback<List<LanEdgeOntInfo>>() {

                            @Override
                            public void handle(List<LanEdgeOntInfo> ontInfos) {
                                // Order matters: lanEdgeDone must be DONE before buildApItems,
                                // whose guard would otherwise return at once, and buildApItems
                                // must set opticalDataDone before the count and notify checks run.
                                ontInfoByMac = indexOntInfoByMac(ontInfos);
                                lanEdgeDone = DONE;
                                buildApItems(lanDevices, ontInfoByMac);
                                updateQualityCounts();
                                notifyIfComplete();
                            }

                            @Override
                            public void exception(ActionException exception) {
                                lanEdgeDone = DONE;
                                opticalDataDone = DONE;
                                updateQualityCounts();
                                Logger.error(TAG, "Failed to getLanEdgeOntInfo %s", exception);
                                notifyIfComplete();
                            }
                        });
    }

    // Once gateway optical data exists, the gateway itself is added to one of the two totals.
    private void updateQualityCounts() {
        // Runs only once the four stages that notifyIfComplete waits for are closed. Example: 3
        // normal and 1 abnormal AP items with ponCount 1 give totals 4/1 when the ONT is fine and
        // 3/2 when isOntAbnormal() is true; with ponCount 0 the totals stay 3/1.
        if (systemDone == DONE && uplinkDone == DONE && ponPhysicalDone == DONE
                && opticalDataDone == DONE) {
            if (qualityData.getPonCount() == 0) {
                qualityData.setNormalCount(qualityData.getNormalList()
                        .size());
                qualityData.setAbnormalCount(qualityData.getAbnormalList()
                        .size());
            } else {
                qualityData.setNormalCount(qualityData.isOntAbnormal()
                        ? qualityData.getNormalList()
                                .size()
                        : qualityData.getNormalList()
                                .size()
                                + 1);
                qualityData.setAbnormalCount(qualityData.isOntAbnormal()
                        ? qualityData.getAbnormalList()
                                .size()
                                + 1
                        : qualityData.getAbnormalList()
                                .size());
            }
        }
    }

    /**
     * Example: interfaces PON1, PON2, PON1 and LAN1 give [1, 2]. The number is always read from
     * index 3, so the name is expected to start with PON, and 0 is the fallback passed to
     * parseIntOrDefault.
     */
    private void collectPonIndexes(List<LanDevice> lanDevices) {
        ponPortIndexes = new ArrayList<>();
        for (LanDevice device : lanDevices) {
            if (device.getConnectInterface()
                    .contains(PON_PREFIX)) {
                int index =
                        CommonUtil2.parseIntOrDefault(device.getConnectInterface()
                                .substring(3), 0);
                // The contains check keeps the list distinct, so each port is queried once.
                if (!ponPortIndexes.contains(index)) {
                    ponPortIndexes.add(index);
                }
            }
        }
    }

    /**
     * Starts the gateway chain (cached name, memo name, system info, uplink) and, in parallel, the
     * PON physical query. A cached name is kept, and the flag passed on tells loadSystemInfo not
     * to overwrite it; a cache failure continues the chain without a name.
     */
    private void loadGatewayAndPonInfo(boolean forceReload) {
        GatewayNameManager.getInstance()
                .load(deviceMac,
                        new ExpiringCache.FlaggedCallback<String>(TAG) {

                            @Override
                            public void exception(ActionException exception) {
                                Logger.error(TAG, "Failed to getGatewayName %s", exception);
                                loadGatewayName(false, forceReload);
                            }

                            @Override
                            public void deliver(String name, boolean old, boolean notModified) {
                                if (!TextUtils.isEmpty(name)) {
                                    gatewayInfo.setGatewayName(name);
                                }
                                loadGatewayName(!TextUtils.isEmpty(name), forceReload);
                            }
                        },
                        forceReload);
        ModuleFactory.getSDKService()
                .queryLanPONPhysicalInfo(deviceMac, null, new Callback<List<LanPONPhysicalInfo>>() {

                    @Override
                    public void handle(List<LanPONPhysicalInfo> lanPONPhysicalInfo) {
                        // No ports is not an error: ponPorts is cleared, and ponCount is left
                        // unchanged, so this stage does not add the gateway to the totals.
                        if (lanPONPhysicalInfo == null || lanPONPhysicalInfo.isEmpty()) {
                            gatewayInfo.setPonPorts(null);
                        } else {
                            fillPonPhysicalInfo(lanPONPhysicalInfo);
                        }
                        ponPhysicalDone = DONE;
                        updateQualityCounts();
                        notifyIfComplete();
                    }

                    @Override
                    public void exception(ActionException exception) {
                        // The PON stage is closed here and counts are recomputed, in case the
                        // other stages have already completed.
                        if (gatewayInfo != null) {
                            gatewayInfo.setPonPorts(null);
                        }
                        ponPhysicalDone = DONE;
                        Logger.error(TAG, "Failed to getLanPONPhysicalInfo %s", exception);
                        updateQualityCounts();
                        notifyIfComplete();
                    }
                });
    }

    /**
     * Online devices come first, most recently online first; offline devices follow, earliest
     * offline time first. Example: online A(50), online B(90), offline C(10), offline D(5) sort as
     * B, A, D, C. The input list is copied, not reordered.
     */
    private void sortDevices(List<LanDevice> lanDevices) {
        this.lanDevices = new ArrayList<>();
        this.lanDevices.addAll(lanDevices);
        Collections.sort(this.lanDevices, (device1, device2) -> {
            if (device1.isOnline() && device2.isOnline()) {
                return Long.compare(device2.getLastOnlineTime(),
                        device1.getLastOnlineTime());
            } else if (!device1.isOnline() && !device2.isOnline()) {
                return Long.compare(device1.getLastOfflineTime(),
                        device2.getLastOfflineTime());
            } else {
                return device1.isOnline() ? -1 : 1;
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh(LinkQualityListener linkQualityListener) {
        // Lets the caches serve stored data (forceReload false); loadAll is the forced variant.
        this.listener = linkQualityListener;
        loadGatewayAndPonInfo(false);
        loadApOpticalData(false);
    }

    /**
     * skipName true means a name is already set, so loadSystemInfo must not replace it with the
     * product class. Local login skips the remote memo-name query.
     */
    private void loadGatewayName(boolean skipName, boolean forceReload) {
        if (CommonUtil2.isLocalLogin()) {
            loadSystemInfo(skipName, forceReload);
        } else {
            ModuleFactory.getSDKService()
                    .getGatewayMemoName(deviceMac, new Callback<String>() {

                        @Override
                        public void handle(String name) {
                            if (!TextUtils.isEmpty(name)) {
                                gatewayInfo.setGatewayName(name);
                            }
                            // Re-evaluated from gatewayInfo, so a name from either the cache or
                            // this memo query counts.
                            loadSystemInfo(!TextUtils.isEmpty(gatewayInfo.getGatewayName()),
                                    forceReload);
                        }

                        @Override
                        public void exception(ActionException exception) {
                            Logger.error(TAG, "queryGatewayName,%s", exception.toString());
                            // On failure the caller's skipName is passed on unchanged.
                            loadSystemInfo(skipName, forceReload);
                        }
                    });
        }
    }

    /**
     * Collects current, temperature, Rx power, voltage and Tx power and lets
     * CommonUtil.isParamsEmpty judge them; a null module counts as no data, which makes
     * loadUplinkInfo clear the uplink module.
     */
    private boolean hasOpticalData(PonInformation info) {
        if (info == null) {
            return false;
        }
        List<String> data = new ArrayList<>();
        data.add(info.getCurrent());
        data.add(info.getTemperature());
        data.add(info.getRxPower());
        data.add(info.getVottage());
        data.add(info.getTxPower());
        return !CommonUtil.isParamsEmpty(data);
    }

    /**
     * Any non-zero BIP, mini-OLT delimiter, mini-OLT BIP or mini-OLT HEC counter marks the error
     * item abnormal.
     */
    private boolean hasErrorCounters(LanEdgeOntInfo info) {
        return info.getBip() != 0 || info.getMiniOltDelimiter() != 0 || info.getMiniOltBip() != 0
                || info.getMiniOltHec() != 0;
    }

    /**
     * Without a listener nothing is delivered. The check can omit apOpticalDone and lanEdgeDone
     * because opticalDataDone is set only after the AP side has finished or failed. Delivery
     * happens from whichever callback closes the last of the four stages.
     */
    private void notifyIfComplete() {
        if (listener == null) {
            return;
        }
        if (systemDone == DONE && uplinkDone == DONE && ponPhysicalDone == DONE
                && opticalDataDone == DONE) {
            qualityData.setOntInfo(gatewayInfo);
            // The listener gets a fresh instance that carries only qualityData.
            LinkQualityCollector result = new LinkQualityCollector();
            result.setResult(qualityData);
            listener.onReady(result);
        }
    }

    /**
     * Reached only from loadSystemInfo for uplink types 4 to 7. Readings without optical data
     * clear the module; otherwise fillOpticalInfo records them and raises ponCount.
     */
    private void loadUplinkInfo(boolean forceReload) {
        UplinkInfoManager.getInstance()
                .load(deviceMac, new ExpiringCache.FlaggedCallback<UpLinkInfo>(TAG) {

                    @Override
                    public void exception(ActionException exception) {
                        uplinkDone = DONE;
                        Logger.error(TAG, "Failed to getUplinkInfo %s", exception);
                        updateQualityCounts();
                        notifyIfComplete();
                    }

                    @Override
                    public void deliver(UpLinkInfo upLinkInfo, boolean old, boolean notModified) {
                        if (upLinkInfo == null || !hasOpticalData(upLinkInfo.getOpticalModule())) {
                            gatewayInfo.setUplinkModule(null);
                        } else {
                            fillOpticalInfo(upLinkInfo.getOpticalModule());
                        }
                        uplinkDone = DONE;
                        updateQualityCounts();
                        notifyIfComplete();
                    }
                }, forceReload);
    }

    /**
     * Builds one PonPortReadings per reported port from six items. Any abnormal item flags both
     * that port and the whole ONT. ponCount grows by one per call, not per port, so two ports
     * still add 1.
     */
    private void fillPonPhysicalInfo(List<LanPONPhysicalInfo> lanPONPhysicalInfo) {
        if (lanPONPhysicalInfo == null || lanPONPhysicalInfo.isEmpty()) {
            gatewayInfo.setPonPorts(null);
            return;
        }
        List<PonPortReadings> ponPorts = new ArrayList<>();
        for (LanPONPhysicalInfo info : lanPONPhysicalInfo) {
            List<OpticalItem> ponInfoItem = new ArrayList<>();
            PonPortReadings module = new PonPortReadings();
            module.setPortIndex(info.getPortIndex());
            module.setPortState(OpticalItemFactory.buildPortStateItem(info.getPortState()));
            module.setLaserState(OpticalItemFactory.buildLaserStateItem(info.getLaserState()));
            // PON port Tx uses buildTxOpticalItem, whose default window is -2 to 2 dBm rather than
            // buildTxPowerItem's 0.5 to 5.
            module.setTxPower(OpticalItemFactory.buildTxOpticalItem(info.getTxPower(),
                    info.getTxPowerMin(),
                    info.getTxPowerMax()));
            module.setVoltage(OpticalItemFactory.buildVoltageItem(info.getVottage()));
            module.setCurrent(OpticalItemFactory.buildCurrentItem(info.getCurrent()));
            module.setTemperature(OpticalItemFactory.buildTemperatureItem(info.getTemperature()));
            ponPorts.add(module);

            ponInfoItem.add(module.getPortState());
            ponInfoItem.add(module.getLaserState());
            ponInfoItem.add(module.getVoltage());
            ponInfoItem.add(module.getTemperature());
            ponInfoItem.add(module.getCurrent());
            ponInfoItem.add(module.getTxPower());
            if (OpticalItemFactory.hasAbnormalItem(ponInfoItem)) {
                module.setAbnormal(true);
                qualityData.setOntAbnormal(true);
            }
        }
        gatewayInfo.setPonPorts(ponPorts);
        // A non-zero ponCount is what makes updateQualityCounts add the gateway itself to a total.
        qualityData.setPonCount(qualityData.getPonCount() + 1);
    }

    /**
     * Closes the system stage and decides whether the uplink stage needs its own query. A failure
     * closes both stages, because the uplink type is then unknown.
     */
    private void loadSystemInfo(boolean skipName, boolean forceReload) {
        SystemInfoManager.getInstance()
                .load(deviceMac, new ExpiringCache.FlaggedCallback<SystemInfo>(TAG) {

                    @Override
                    public void exception(ActionException exception) {
                        systemDone = DONE;
                        uplinkDone = DONE;
                        Logger.error(TAG, "Failed to getSystemInfo %s", exception);
                        updateQualityCounts();
                        notifyIfComplete();
                    }

                    @Override
                    public void deliver(SystemInfo systemInfo, boolean old, boolean notModified) {
                        if (systemInfo != null
                                && !TextUtils.isEmpty(systemInfo.getProductClass())) {
                            // The product class becomes the display name only when neither the
                            // cache nor the memo query supplied one.
                            if (!skipName) {
                                gatewayInfo.setGatewayName(systemInfo.getProductClass());
                            }
                            gatewayInfo.setProductClass(systemInfo.getProductClass());
                        }
                        systemDone = DONE;
                        // Example: upLink "5" triggers loadUplinkInfo; "1", or a null SystemInfo,
                        // closes the uplink stage with no module.
                        if (systemInfo == null
                                || !UPLINK_TYPES.contains(systemInfo.getUpLink())) {
                            gatewayInfo.setUplinkModule(null);
                            uplinkDone = DONE;
                            updateQualityCounts();
                            notifyIfComplete();
                        } else {
                            loadUplinkInfo(forceReload);
                        }
                    }
                }, forceReload);
    }

    /**
     * Loads LAN devices, sorts them and collects their PON ports, then queries edge ONT data
     * whenever any device exists. An empty list closes the optical-data stage with no AP items and
     * skips the edge query.
     */
    private void loadApOpticalData(boolean forceReload) {
        LanDeviceService.getInstance()
                .load(deviceMac,
                        new ExpiringCache.FlaggedCallback<LanDeviceList>(TAG) {

                            @Override
                            public void exception(ActionException exception) {
                                apOpticalDone = DONE;
                                opticalDataDone = DONE;
                                Logger.error(TAG, "Failed to queryApOpticalData %s", exception);
                                updateQualityCounts();
                                notifyIfComplete();
                            }

                            @Override
                            public void deliver(LanDeviceList data,
                                    boolean old,
                                    boolean notModified) {
                                apOpticalDone = DONE;
                                if (data == null || data.getDevices()
                                        .isEmpty()) {
                                    opticalDataDone = DONE;
                                    updateQualityCounts();
                                    notifyIfComplete();
                                } else {
                                    sortDevices(data.getDevices());
                                    collectPonIndexes(lanDevices);
                                    // With local login, buildApItems is also tried here; it acts
                                    // only if lanEdgeDone is already DONE, otherwise its guard
                                    // returns and the edge-query callback builds the items.
                                    if (CommonUtil2.isLocalLogin()) {
                                        buildApItems(lanDevices, ontInfoByMac);
                                        updateQualityCounts();
                                        notifyIfComplete();
                                    }
                                    loadLanEdgeOntInfo();
                                }
                            }
                        },
                        forceReload);
    }

    /**
     * Null or empty input yields an empty map, not null, so every lookup in buildApItems misses
     * and uses placeholder data. With duplicate MACs the later entry wins.
     */
    private Map<String, LanEdgeOntInfo> indexOntInfoByMac(List<LanEdgeOntInfo> ontInfos) {
        Map<String, LanEdgeOntInfo> ontInfoByMac = new HashMap<>();
        if (ontInfos == null || ontInfos.isEmpty()) {
            return ontInfoByMac;
        }
        for (LanEdgeOntInfo info : ontInfos) {
            ontInfoByMac.put(info.getMac(), info);
        }
        return ontInfoByMac;
    }

    /**
     * Rx and Tx fall back to the -27 to -8 and 0.5 to 5 dBm windows when the ONT gives no bounds;
     * the power item is abnormal if either reading is.
     */
    private OpticalPowerItem buildOntOpticalItem(LanEdgeOntInfo ontInfo) {
        OpticalPowerItem opticalPowerItem = new OpticalPowerItem();
        opticalPowerItem.setRxPower(OpticalItemFactory.buildRxPowerItem(ontInfo.getRxPower(),
                ontInfo.getRxPowerMin(),
                ontInfo.getRxPowerMax()));
        opticalPowerItem.setTxPower(OpticalItemFactory.buildTxPowerItem(ontInfo.getTxPower(),
                ontInfo.getTxPowerMin(),
                ontInfo.getTxPowerMax()));
        List<OpticalItem> opticalItemList = new ArrayList<>();
        opticalItemList.add(opticalPowerItem.getRxPower());
        opticalItemList.add(opticalPowerItem.getTxPower());
        opticalPowerItem.setAbnormal(OpticalItemFactory.hasAbnormalItem(opticalItemList));
        return opticalPowerItem;
    }

    /**
     * Fills the shared ponInformation with five readings and attaches it as the gateway uplink
     * module; an abnormal reading marks the whole ONT abnormal. Like fillPonPhysicalInfo it raises
     * ponCount, so with both present ponCount is 2, which updateQualityCounts treats the same as
     * 1.
     */
    private void fillOpticalInfo(PonInformation ponInfo) {
        if (ponInfo != null) {
            ponInformation.setTxPower(OpticalItemFactory.buildTxPowerItem(ponInfo.getTxPower(),
                    ponInfo.getTxPowerMin(),
                    ponInfo.getTxPowerMax()));
            ponInformation.setRxPower(OpticalItemFactory.buildRxPowerItem(ponInfo.getRxPower(),
                    ponInfo.getRxPowerMin(),
                    ponInfo.getRxPowerMax()));
            ponInformation.setVoltage(OpticalItemFactory.buildVoltageItem(ponInfo.getVottage()));
            ponInformation.setCurrent(OpticalItemFactory.buildCurrentItem(ponInfo.getCurrent()));
            ponInformation.setTemperature(OpticalItemFactory.buildTemperatureItem(ponInfo.getTemperature()));
            List<OpticalItem> ponInfoItem = new ArrayList<>();
            ponInfoItem.add(ponInformation.getTxPower());
            ponInfoItem.add(ponInformation.getRxPower());
            ponInfoItem.add(ponInformation.getVoltage());
            ponInfoItem.add(ponInformation.getCurrent());
            ponInfoItem.add(ponInformation.getTemperature());
            ponInformation.setAbnormal(OpticalItemFactory.hasAbnormalItem(ponInfoItem));
            gatewayInfo.setUplinkModule(ponInformation);
            if (ponInformation.isAbnormal()) {
                qualityData.setOntAbnormal(true);
            }
            qualityData.setPonCount(qualityData.getPonCount() + 1);
        } else {
            gatewayInfo.setUplinkModule(null);
        }
    }

    /**
     * Runs only after both the device list and the edge ONT query have finished. An empty device
     * list publishes the current lists unchanged. Otherwise both lists are rebuilt from scratch,
     * one item per AP device, and handed to qualityData, which closes the optical-data stage.
     */
    private void buildApItems(List<LanDevice> lanDevices,
            Map<String, LanEdgeOntInfo> ontInfoByMac) {

        if (apOpticalDone != DONE || lanEdgeDone != DONE) {
            return;
        }
        if (lanDevices.isEmpty()) {
            qualityData.setNormalList(onlineItems);
            qualityData.setAbnormalList(offlineItems);
            opticalDataDone = DONE;
            return;
        }

        onlineItems.clear();
        offlineItems.clear();
        for (int i = 0; i < lanDevices.size(); i++) {
            // remove device whose deviceType is not AP TYPE,skip handle it.
            ApQualityItem dataItem = new ApQualityItem();
            LanDevice lanDevice = lanDevices.get(i);
            if (!lanDevice.isAp()) {
                continue;
            }
            dataItem.setDisplayName(TextUtils.isEmpty(lanDevice.getName()) ? lanDevice.getApDeviceType()
                    : lanDevice.getName());
            dataItem.setApDeviceType(lanDevice.getApDeviceType());
            dataItem.setMac(OntDeviceUtil.formatMac(lanDevice.getMac()));
            dataItem.setDeviceStatus(buildDeviceItem(lanDevice));
            // The lookup uses the raw MAC, while the item displays the formatted one.
            LanEdgeOntInfo ontInfo = ontInfoByMac.get(lanDevice.getMac());
            if (ontInfo == null) {
                // Devices without edge data get a placeholder whose mini-OLT Rx power is "--", the
                // value that buildOltRxPowerItem treats as no reading.
                ontInfo = new LanEdgeOntInfo();
                ontInfo.setMiniOltRxPower("--");
            }
            dataItem.setOpticalPower(buildOntOpticalItem(ontInfo));
            dataItem.setErrorCounters(buildErrorItem(ontInfo));
            addItem(dataItem);
        }
        qualityData.setNormalList(onlineItems);
        qualityData.setAbnormalList(offlineItems);
        opticalDataDone = DONE;
    }

    private ErrorCounterItem buildErrorItem(LanEdgeOntInfo ontInfo) {
        ErrorCounterItem errorCounterItem = new ErrorCounterItem();
        errorCounterItem.setMiniOltDelimiter(ontInfo.getMiniOltDelimiter());
        errorCounterItem.setMiniOltBip(ontInfo.getMiniOltBip());
        errorCounterItem.setBip(ontInfo.getBip());
        errorCounterItem.setMiniOltHec(ontInfo.getMiniOltHec());
        errorCounterItem.setAbnormal(hasErrorCounters(ontInfo));
        return errorCounterItem;
    }

    /**
     * Pairs the optical status, which depends on online state and on whether the link is PON, with
     * the electric status, which depends on online state only.
     */
    private DevicePair buildDeviceItem(LanDevice lanDevice) {
        OpticalItem opticalItem = OpticalItemFactory.buildOpticalStatusItem(lanDevice.isOnline(),
                isPonInterface(lanDevice.getConnectInterface()));
        OpticalItem electricItem = OpticalItemFactory.buildElectricStatusItem(lanDevice.isOnline());
        return new DevicePair(opticalItem, electricItem);
    }

    /**
     * Uses the same substring test as collectPonIndexes.
     */
    public static boolean isPonInterface(String interfaceName) {
        return interfaceName.contains(PON_PREFIX);
    }

    /**
     * Wireless links are named after their SSID, for example "SSID5".
     */
    public static boolean isWirelessInterface(String interfaceName) {
        // A null name yields false.
        return interfaceName != null && interfaceName.contains(SSID_PREFIX);
    }

    /**
     * isNormal() alone picks the list: onlineItems feeds the normal list and offlineItems the
     * abnormal one.
     */
    private void addItem(ApQualityItem item) {
        if (item.isNormal()) {
            onlineItems.add(item);
        } else {
            offlineItems.add(item);
        }
    }

    /**
     * Non-null only on the holder instance passed to onReady; on the loading instance it stays
     * null.
     */
    public OpticalData getResult() {
        return result != null ? result : null;
    }

    private void setResult(OpticalData result) {
        this.result = result;
    }

    /**
     * Runs the same two chains as refresh, with forceReload true.
     */
    public void loadAll(LinkQualityListener linkQualityListener) {
        this.listener = linkQualityListener;
        loadGatewayAndPonInfo(true);
        loadApOpticalData(true);
    }
}

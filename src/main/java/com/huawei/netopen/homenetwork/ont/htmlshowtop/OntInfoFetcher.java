/*
 * Gathers gateway and attached-device data from the SDK into JSON for a web page bridge, and also
 * serves page helpers for resource loading, directory listing and navigation. query starts two
 * root loads in parallel: system info, whose success starts five gateway follow-ups, and the LAN
 * device list, whose success builds per-MAC AP and LAN entries and starts three device follow-ups.
 * Each follow-up callback adds one to a shared counter on success or failure, and a failed root
 * adds the weight of the children it never started. completeIfReady merges the parts once the
 * count reaches eight. refresh reuses the device-list load but answers at once with a short AP
 * status array, and one lazily created instance holds the controller, handler and partial results
 * between calls.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.linkquality.LinkQualityCollector;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.homenetwork.sdc.CameraStatus;
import com.huawei.netopen.homenetwork.sdc.SdcInteractService;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUplinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanPONPhysicalInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import unnamed.DeviceContext;
import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.SystemInfoManager;

public final class OntInfoFetcher
{
    private static final String TAG = "com.huawei.netopen.homenetwork.ont.htmlshowtop.r";

    /**
     * Returned by updateDeviceType when MAC or Type is missing or empty.
     */
    private static final int ERROR_INVALID_MAC_OR_TYPE = 10031;

    /**
     * Returned by updateDeviceType for a null request.
     */
    private static final int ERROR_NULL_REQUEST = 10028;

    /**
     * Sent to the handler in refresh mode when the device list or its AP list is null.
     */
    private static final int ERROR_NO_DEVICE_LIST = 10035;

    /**
     * Sent by completeIfReady when the gateway part or the device maps are missing.
     */
    private static final int ERROR_NO_ONT_INFO = 10037;

    private static final String KEY_ERROR_CODE = "errorCode";

    private static final String KEY_MAC = "MAC";

    private static final String KEY_TX_POWER = "txPower";

    private static final String KEY_RX_POWER = "rxPower";

    private static final String KEY_TX_POWER_MIN = "txPowerMin";

    private static final String KEY_RX_POWER_MIN = "rxPowerMin";

    private static final String KEY_TX_POWER_MAX = "txPowerMax";

    private static final String KEY_RX_POWER_MAX = "rxPowerMax";

    private static final String KEY_PON = "PON";

    private static final String KEY_TYPE = "Type";

    private static final String KEY_MAC_LOWER = "mac";

    private static final String KEY_NAME = "name";

    private static final String KEY_STATUS = "status";

    private static final String VALUE_ONLINE = "online";

    private static final String VALUE_OFFLINE = "offline";

    private static final String KEY_RSSI = "RSSI";

    private static final String KEY_UP_LINK_SPEED = "upLinkSpeed";

    private static final String KEY_DOWN_LINK_SPEED = "downLinkSpeed";

    /**
     * Equals the number of follow-up callbacks a usable system-info load starts: gateway name,
     * memo name, gateway traffic, LAN PON and optical module. A failed load adds all five at once,
     * so the total still reaches the threshold.
     */
    private static final int SYSTEM_INFO_FAILURE_WEIGHT = 5;

    /**
     * Equals the number of follow-up callbacks a usable device-list load starts: device traffic,
     * AP uplink and LAN edge ONT. The whole weight is added in one step when that load fails.
     */
    private static final int LAN_DEVICE_FAILURE_WEIGHT = 3;

    // system info(5);getAllLanDevice(3)
    private static final int REQUEST_COUNT_THRESHOLD = SYSTEM_INFO_FAILURE_WEIGHT + LAN_DEVICE_FAILURE_WEIGHT;

    /**
     * The single port id that queryLanPonInfo wraps in a one-element list.
     */
    private static final int LAN_PON_PORT_ID = 1;

    /**
     * Created lazily by getInstance; all query state lives on this one object, so a new query or
     * refresh replaces the state of an earlier one.
     */
    private static OntInfoFetcher instance = null;

    /**
     * Replaced on every getInstance call and cleared by reset, so the methods that use it need a
     * getInstance call after any reset.
     */
    private WebActivityCallback controller;

    /**
     * Receives either the topology result or the refresh array. Both query and refresh overwrite
     * it, so whichever was called last receives the next answer.
     */
    private CompletionHandler completionHandler;

    /**
     * Built on a usable system-info delivery. It stays null if system info fails, which
     * completeIfReady turns into an error.
     */
    private JSONObject ontInfo;

    /**
     * Receives product class, name and memo name; its display name becomes the gateway name in the
     * final result.
     */
    private Ont ont;

    /**
     * AP entries keyed by MAC. The field is null until a device list arrives, and the traffic,
     * uplink-rate and LAN edge ONT callbacks then enrich the entries.
     */
    private Map<String, JSONObject> apDeviceInfos;

    /**
     * LAN device entries keyed by MAC; traffic speeds are added here, and
     * TopoDataUtils.addDeviceInfo replaces the map before the merge.
     */
    private Map<String, JSONObject> lanDeviceInfos;

    /**
     * Weighted count of finished requests for the current query; both query and a firing
     * completeIfReady set it back to zero.
     */
    private int completedRequests;

    private OntInfoFetcher()
    {
    }

    /**
     * Check if ready to build result and send to completion handler.
     */
    private void completeIfReady() {
        // Uses >= so an overshoot still completes. When both roots succeed, 5 + 3 single
        // increments make 8. When system info fails, its weight of 5 plus the three device
        // callbacks also make 8, which leads to the error branch.
        if (completedRequests >= REQUEST_COUNT_THRESHOLD) {
            completedRequests = 0;
            // A failed root leaves its part null: a system-info failure leaves ontInfo null, and a
            // device-list failure leaves both maps null. Either case yields 10037. An empty device
            // list still produces empty, non-null maps and a normal result.
            if (ontInfo == null || ontInfo.size() == 0 || apDeviceInfos == null || lanDeviceInfos == null) {
                JSONObject result = new JSONObject();
                result.put(KEY_ERROR_CODE, ERROR_NO_ONT_INFO);
                if (completionHandler != null) {
                    completionHandler.complete(result);
                }
            } else {
                // Set only here, once all eight counts have arrived, so both name callbacks have
                // already run and ont holds whatever name and memo they set.
                ontInfo.put(KEY_NAME, DeviceContext.getInstance().getDisplayName(ont));
                if (completionHandler != null) {
                    // The LAN map is passed through addDeviceInfo and stored back before the AP,
                    // LAN and gateway parts are merged. With no handler, nothing is built.
                    lanDeviceInfos = TopoDataUtils.addDeviceInfo(lanDeviceInfos);
                    completionHandler.complete(TopoDataUtils.buildTopoResult(apDeviceInfos, lanDeviceInfos, ontInfo));
                }
            }
        }
    }

    /**
     * Loads system info through the cache-aware manager. A usable delivery builds ontInfo and
     * starts the five gateway follow-ups; an exception adds their full weight at once.
     */
    private void queryOntSystemInfo() {
        Logger.info(TAG, "request ont info.");
        SystemInfoManager.getInstance().load(new ExpiringCache.FlaggedCallback<SystemInfo>(TAG) {
            @Override
            public void exception(final ActionException actionException)
            {
                Logger.error(TAG, "queryOntInfo getSystemInfo ActionException ", actionException);
                completedRequests += SYSTEM_INFO_FAILURE_WEIGHT;
                completeIfReady();
            }

            @Override
            public void deliver(final SystemInfo systemInfo, final boolean isFromCache, final boolean isExpireCached)
            {
                Logger.debug(TAG, "handle ont info, isFromCache:%s, isExpireCached:%s", isFromCache, isExpireCached);
                // A cached but expired value is ignored without touching the counter, so this root
                // counts only after a usable delivery or an exception. A valid cached value is
                // also stored in DeviceContext; a fresh one is not.
                if (isFromCache) {
                    if (isExpireCached) {
                        Logger.warn(TAG, "getSystemInfo is Expired");
                        return;
                    }
                    DeviceContext.getInstance().setSystemInfo(systemInfo);
                }

                // Rebuilt on each usable delivery, with status fixed to online and upLink set to
                // an empty string when no mode is reported.
                ontInfo = new JSONObject();
                String ontMac = DeviceContext.getInstance().getGatewayMac();
                ontInfo.put(KEY_MAC_LOWER, ontMac);
                ontInfo.put("productClass", systemInfo.getProductClass());
                ontInfo.put(KEY_STATUS, VALUE_ONLINE);
                final UpLinkMode upLinkMode = systemInfo.getUpLinkMode();
                ontInfo.put("upLink", upLinkMode != null ? upLinkMode.getValue() : "");
                // ******update ont model
                ont.setProductClass(systemInfo.getProductClass());
                // These four calls start five callbacks, because name and memo are two, which
                // matches SYSTEM_INFO_FAILURE_WEIGHT. ontInfo must exist before them because their
                // handlers write into it.
                queryGatewayNameAndMemo(ontMac);
                queryGatewayTraffic(ontMac);
                queryLanPonInfo(ontMac);
                queryOpticalModuleInfo(ontMac);
            }
        });
    }

    /**
     * Only asks the controller to reload; the counter and pending SDK callbacks are left as they
     * are.
     */
    public void cancelRequests()
    {
        controller.reload();
    }

    /**
     * Build apDeviceInfos and lanDeviceInfos and query with all macs
     *
     * @param lanDeviceList Device list
     */
    private void collectDeviceInfo(LanDeviceList lanDeviceList) {
        // The maps are recreated even for a null list, so completeIfReady sees empty maps rather
        // than null and reports an empty topology instead of an error. AP MACs come first in the
        // query list, then LAN MACs.
        apDeviceInfos = new HashMap<>();
        lanDeviceInfos = new HashMap<>();
        List<String> queryMacList = new ArrayList<>();
        if (lanDeviceList != null) {
            queryMacList.addAll(buildApDeviceInfo(lanDeviceList.getApList()));
            queryMacList.addAll(buildLanDeviceInfo(lanDeviceList.getLanDevices()));
        }
        // All three follow-ups start even with an empty MAC list, so the device branch always
        // contributes its three increments.
        queryDeviceTraffic(queryMacList);
        queryApUplinkInfo(queryMacList);
        queryLanEdgeOntInfo(lanDeviceList);
    }

    /**
     * Expects a non-null list, unlike buildApDeviceInfo. parentMac falls back to the gateway MAC
     * when the device reports no AP. A repeated MAC overwrites its earlier entry but appears twice
     * in the returned list.
     */
    private List<String> buildLanDeviceInfo(List<LanDevice> lanDevices) {
        List<String> queryMacList = new ArrayList<>();
        for (LanDevice lanDevice : lanDevices) {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("mac", lanDevice.getMac());
            deviceInfo.put(KEY_NAME, DeviceDisplayUtil.getDeviceDescription(lanDevice));
            deviceInfo.put("accessMode", DeviceAccessUtils.getAccessMode(lanDevice));
            deviceInfo.put("RSSI", lanDevice.getPowerLevel());
            deviceInfo.put("isSupportQueryDevManInfo", false);
            deviceInfo.put(KEY_STATUS, lanDevice.isOnline() ? VALUE_ONLINE : VALUE_OFFLINE);
            deviceInfo.put("IP", lanDevice.getIp());
            deviceInfo.put("parentMac", TextUtils.isEmpty(lanDevice.getApMac()) ? DeviceContext.getInstance().getGatewayMac() : lanDevice.getApMac());
            deviceInfo.put("model", lanDevice.getModel());
            // Activation is reported only for cameras on local login, and an unknown camera status
            // counts as activated.
            if (CommonUtil2.isLocalLogin() && "Camera".equals(lanDevice.getApDeviceType()))
            {
                CameraStatus cameraStatus = SdcInteractService.getInstance().getCameraStatus(lanDevice.getMac());
                deviceInfo.put("isActivated", cameraStatus == null || cameraStatus.isActivated());
            }
            deviceInfo.put("upLinkNegotiationRate", lanDevice.getUpLinkNegotiationRate());
            deviceInfo.put("downLinkNegotiationRate", lanDevice.getDownLinkNegotiationRate());
            lanDeviceInfos.put(lanDevice.getMac(), deviceInfo);
            queryMacList.add(lanDevice.getMac());
        }
        return queryMacList;
    }

    /**
     * Reads the gateway optical module into an optical object inside ontInfo, and also copies the
     * receive power to rtxPower when it is non-empty. A missing module still counts as one
     * finished request.
     */
    private void queryOpticalModuleInfo(String ontMac) {
        Logger.debug(TAG, "start acquireOpticalModuleInfo");
        ModuleFactory.getSDKService().getUplinkInfo(ontMac, new Callback<UpLinkInfo>() {
            @Override
            public void handle(final UpLinkInfo uplinkInfo)
            {
                Logger.debug(TAG, "end acquireOpticalModuleInfo");
                if (uplinkInfo != null && uplinkInfo.getOpticalModule() != null) {
                    JSONObject infoJsonObject = new JSONObject();
                    String rtxPower = uplinkInfo.getOpticalModule().getRxPower();
                    infoJsonObject.put(KEY_TX_POWER, uplinkInfo.getOpticalModule().getTxPower());
                    infoJsonObject.put(KEY_RX_POWER, uplinkInfo.getOpticalModule().getRxPower());
                    infoJsonObject.put(KEY_TX_POWER_MIN, uplinkInfo.getOpticalModule().getTxPowerMin());
                    infoJsonObject.put(KEY_RX_POWER_MIN, uplinkInfo.getOpticalModule().getRxPowerMin());
                    infoJsonObject.put(KEY_TX_POWER_MAX, uplinkInfo.getOpticalModule().getTxPowerMax());
                    infoJsonObject.put(KEY_RX_POWER_MAX, uplinkInfo.getOpticalModule().getRxPowerMax());
                    ontInfo.put("optical", infoJsonObject);
                    if (!TextUtils.isEmpty(rtxPower)) {
                        ontInfo.put("rtxPower", rtxPower);
                    }
                }

                completedRequests++;
                completeIfReady();
            }

            @Override
            public void exception(ActionException exception)
            {
                Logger.error(TAG, "acquireOpticalModuleInfo getUplinkInfo ActionException ", exception);
                completedRequests++;
                completeIfReady();
            }
        });
    }

    /**
     * Reads the whole file as UTF-8 into data with errorCode "0". On an IOException the code
     * becomes "100101" and data stays absent. The codes here are strings, unlike the numeric codes
     * of the topology calls.
     */
    private JSONObject buildResourceResponse(final String file) {
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put(KEY_ERROR_CODE, "0");
            resultObj.put("data", FileUtils.readFileToString(new File(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error(TAG, "getResource IOException ", e);
            resultObj.put(KEY_ERROR_CODE, "100101");
        }
        return resultObj;
    }

    /**
     * Clears both references. Later results are dropped because every completion path checks for a
     * null handler, and the methods that use the controller need a fresh getInstance first.
     */
    public void reset()
    {
        this.controller = null;
        completionHandler = null;
    }

    /**
     * Creates the instance once under the class lock and replaces its controller on every call, so
     * the last caller's controller serves all page methods.
     */
    public static synchronized OntInfoFetcher getInstance(final WebActivityCallback controller)
    {
        if (instance == null) {
            instance = new OntInfoFetcher();
        }
        instance.controller = controller;
        return instance;
    }

    /**
     * Clears everything left by an earlier query, including a fresh ont so old names do not carry
     * over, then starts both roots. The handler gets one result when the weighted count reaches
     * REQUEST_COUNT_THRESHOLD.
     */
    public void query(final CompletionHandler completionHandler)
    {
        completedRequests = 0;
        ontInfo = null;
        ont = new Ont();
        apDeviceInfos = null;
        lanDeviceInfos = null;

        this.completionHandler = completionHandler;
        queryOntSystemInfo();
        queryAllLanDevices(false);
    }

    /**
     * Delegates to the controller's back navigation, so a controller must be set.
     */
    public void stop() {
        controller.back();
    }

    /**
     * Fills apDeviceInfos and returns the AP MACs for the follow-up queries; a null list gives no
     * entries. opticalStatus is "0" for a wireless connect interface and "1" otherwise, and
     * linkRate nests the up and down negotiation rates.
     */
    private List<String> buildApDeviceInfo(List<LanDevice> lanDevices) {
        List<String> queryMacList = new ArrayList<>();
        if (lanDevices == null) {
            return queryMacList;
        }
        for (LanDevice lanDevice : lanDevices) {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(KEY_MAC_LOWER, lanDevice.getMac());
            deviceInfo.put("deviceType", TextUtils.isEmpty(lanDevice.getApDeviceType()) ? "" : lanDevice.getApDeviceType());
            deviceInfo.put("apType", DeviceAccessUtils.getAccessMode(lanDevice));
            deviceInfo.put(KEY_NAME, DeviceDisplayUtil.getDisplayName(lanDevice, true));
            deviceInfo.put("isSupportQueryDevManInfo", false);
            deviceInfo.put("RSSI", lanDevice.getPowerLevel());
            deviceInfo.put("accessMode", DeviceAccessUtils.getAccessMode(lanDevice));
            deviceInfo.put(KEY_STATUS, lanDevice.isOnline() ? VALUE_ONLINE : VALUE_OFFLINE);
            deviceInfo.put("isHwAp", lanDevice.isAp() ? "hwAp" : "noHwAp");
            deviceInfo.put("parentMac", TextUtils.isEmpty(lanDevice.getApMac()) ? DeviceContext.getInstance().getGatewayMac() : lanDevice.getApMac());
            deviceInfo.put("opticalStatus", LinkQualityCollector.isWirelessInterface(lanDevice.getConnectInterface()) ? "0" : "1");
            JSONObject linkRate = new JSONObject();
            linkRate.put("up", lanDevice.getUpLinkNegotiationRate());
            linkRate.put("down", lanDevice.getDownLinkNegotiationRate());
            deviceInfo.put("linkRate", linkRate);
            apDeviceInfos.put(lanDevice.getMac(), deviceInfo);
            queryMacList.add(lanDevice.getMac());
        }
        return queryMacList;
    }

    /**
     * 更新mac地址所对应的设备类型
     *
     * @param deviceObj 设备信息
     * @return 错误码
     */
    public JSONObject updateDeviceType(final JSONObject deviceObj) {
        // 传入参数deviceObj为空时 直接返回错误码
        if (null == deviceObj) {
            // A null request gets 10028 before any field check.
            JSONObject resultObj = new JSONObject();
            resultObj.put(KEY_ERROR_CODE, ERROR_NULL_REQUEST);
            return resultObj;
        }
        JSONObject resultObj = new JSONObject();

        // MAC and Type must both be present and non-empty, and missing keys read as empty;
        // otherwise the result is 10031 and no page opens. On success the controller opens a page
        // for that MAC and type, 0 is returned, and nothing is stored here.
        if (!deviceObj.containsKey(KEY_MAC) || "".equals(JsonUtil.optString(deviceObj, KEY_MAC, ""))
                || !deviceObj.containsKey(KEY_TYPE)
                || "".equals(JsonUtil.optString(deviceObj, KEY_TYPE, ""))) {
            resultObj.put(KEY_ERROR_CODE, ERROR_INVALID_MAC_OR_TYPE);
            return resultObj;
        }
        controller.openPage(JsonUtil.optString(deviceObj, KEY_MAC), JsonUtil.optString(deviceObj, KEY_TYPE));
        resultObj.put(KEY_ERROR_CODE, 0);
        return resultObj;
    }

    /**
     * Sends the LAN edge ONT MACs, or an empty list when the device list is null. Results update
     * only AP entries already in apDeviceInfos. Tx power and tx min are stored as strings; the
     * other four values keep their own type.
     */
    private void queryLanEdgeOntInfo(LanDeviceList lanDeviceList) {
        Logger.debug(TAG, "start queryLanEdgeOntInfo");
        String curGatewayMac = DeviceContext.getInstance().getGatewayMac();
        ModuleFactory.getSDKService().getLanEdgeOntInfo(curGatewayMac,
                lanDeviceList == null ? Collections.emptyList() : lanDeviceList.getLanEdgeOntMacs(),
                new Callback<List<LanEdgeOntInfo>>() {
            @Override
            public void handle(List<LanEdgeOntInfo> lanEdgeOntInfos) {
                Logger.debug(TAG, "end queryLanEdgeOntInfo");
                if (lanEdgeOntInfos != null && !lanEdgeOntInfos.isEmpty()) {
                    for (LanEdgeOntInfo lanEdgeOntInfo: lanEdgeOntInfos) {
                        String mac = lanEdgeOntInfo.getMac();
                        if (apDeviceInfos != null && mac != null && apDeviceInfos.containsKey(mac)) {
                            apDeviceInfos.get(mac).put(KEY_TX_POWER, String.valueOf(lanEdgeOntInfo.getTxPower()));
                            apDeviceInfos.get(mac).put(KEY_RX_POWER, String.valueOf(lanEdgeOntInfo.getRxPower()));
                            apDeviceInfos.get(mac).put(KEY_TX_POWER_MIN, String.valueOf(lanEdgeOntInfo.getTxPowerMin()));
                            apDeviceInfos.get(mac).put(KEY_RX_POWER_MIN, lanEdgeOntInfo.getRxPowerMin());
                            apDeviceInfos.get(mac).put(KEY_TX_POWER_MAX, lanEdgeOntInfo.getTxPowerMax());
                            apDeviceInfos.get(mac).put(KEY_RX_POWER_MAX, lanEdgeOntInfo.getRxPowerMax());
                        }
                    }
                }
                completedRequests++;
                completeIfReady();
            }

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "queryLanEdgeOntInfo exception");
                completedRequests++;
                completeIfReady();
            }
        });
    }

    /**
     * Starts two independent callbacks that each count once, so this method supplies two of the
     * five system-info follow-ups. A failure leaves that ont field unchanged.
     */
    private void queryGatewayNameAndMemo(String ontMac) {
        Logger.debug(TAG, "start acquireGatewayName");
        ModuleFactory.getSDKService().getGatewayName(ontMac, new Callback<String>() {
            @Override
            public void handle(String name)
            {
                Logger.debug(TAG, "end acquireGatewayName");
                ont.setName(name);
                completedRequests++;
                completeIfReady();
            }

            @Override
            public void exception(ActionException actionException)
            {
                Logger.error(TAG, "acquireGatewayName getGatewayName ActionException", actionException);
                completedRequests++;
                completeIfReady();
            }
        });

        ModuleFactory.getSDKService().getGatewayMemoName(ontMac, new Callback<String>()
        {
            @Override
            public void handle(final String memoName)
            {
                ont.setMemoName(memoName);
                completedRequests++;
                completeIfReady();
            }

            @Override
            public void exception(final ActionException actionException)
            {
                Logger.error(TAG, "acquireGatewayName getGatewayMemoName ActionException", actionException);
                completedRequests++;
                completeIfReady();
            }
        });
    }

    /**
     * Reuses the device-list load in refresh mode, where the handler gets only the AP status array
     * or 10035 and the topology counter is never touched. It replaces the handler that a running
     * query would otherwise complete.
     */
    public void refresh(final CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
        queryAllLanDevices(true);
    }

    /**
     * isRefresh chooses between a direct answer and the topology path. In topology mode a failure
     * means the three device follow-ups never start, so their weight is added here.
     */
    private void queryAllLanDevices(boolean isRefresh) {
        Logger.info(TAG, "start queryAllLanDevice.");
        LanDeviceService.getInstance()
                .queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(TAG) {
                    @Override
                    public void exception(ActionException actionException)
                    {
                        Logger.error(TAG, "queryAllLanDevice getLanDeviceWrapNoCache ActionException ", actionException);
                        if (isRefresh) {
                            sendDeviceListResult(null);
                        } else {
                            completedRequests += LAN_DEVICE_FAILURE_WEIGHT;
                            completeIfReady();
                        }
                    }

                    @Override
                    public void deliver(LanDeviceList lanDeviceList, boolean isFromCache, boolean isExpireCached) {
                        Logger.info(TAG, "end queryAllLanDevice");
                        // An expired cached list is skipped with no count and no answer; a valid
                        // cached list or a fresh one proceeds.
                        if (isFromCache && isExpireCached) {
                            return;
                        }
                        if (isRefresh) {
                            sendDeviceListResult(lanDeviceList);
                        } else {
                            collectDeviceInfo(lanDeviceList);
                        }
                    }
                });
    }

    /**
     * Each speed pair is written into whichever map holds the MAC, or into both if it appears in
     * both. Entries with a null key or value are skipped, and a null result still counts as
     * finished.
     */
    private void queryDeviceTraffic(List<String> macList) {
        Logger.debug(TAG, "start acquireDeviceTraffic");
        String gatewayMac = DeviceContext.getInstance().getGatewayMac();
        ModuleFactory.getSDKService().getDeviceTraffic(gatewayMac, macList, new Callback<Map<String, LanDeviceTraffic>>() {
            @Override
            public void handle(final Map<String, LanDeviceTraffic> result) {
                Logger.debug(TAG, "end acquireDeviceTraffic");
                if (result == null) {
                    completedRequests++;
                    completeIfReady();
                    return;
                }

                for (Map.Entry<String, LanDeviceTraffic> entry : result.entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        continue;
                    }
                    final long upSpeed = entry.getValue().getUpSpeed();
                    final long downSpeed = entry.getValue().getDownSpeed();

                    if (apDeviceInfos != null && apDeviceInfos.containsKey(entry.getKey())) {
                        apDeviceInfos.get(entry.getKey()).put(KEY_UP_LINK_SPEED, upSpeed);
                        apDeviceInfos.get(entry.getKey()).put(KEY_DOWN_LINK_SPEED, downSpeed);
                    }
                    if (lanDeviceInfos != null && lanDeviceInfos.containsKey(entry.getKey())) {
                        lanDeviceInfos.get(entry.getKey()).put(KEY_UP_LINK_SPEED, upSpeed);
                        lanDeviceInfos.get(entry.getKey()).put(KEY_DOWN_LINK_SPEED, downSpeed);
                    }
                }

                completedRequests++;
                completeIfReady();
            }

            @Override
            public void exception(final ActionException actionException) {
                Logger.error(TAG, "acquireDeviceTraffic getDeviceTraffic exception ", actionException);
                completedRequests++;
                completeIfReady();
            }
        });
    }

    /**
     * 发送底层当前网络下所有设备列表
     *
     * @param lanDeviceList 设备列表
     */
    private void sendDeviceListResult(LanDeviceList lanDeviceList)
    {
        // Reports only the AP list, with the capitalised keys MAC, Status (Online or Offline) and
        // RSSI from the power level. A null list or a null AP list gives 10035, while an empty AP
        // list gives an empty array.
        JSONObject result = new JSONObject();
        if (lanDeviceList != null) {
            List<LanDevice> lanDevices = lanDeviceList.getApList();
            if (lanDevices == null) {
                result.put(KEY_ERROR_CODE, ERROR_NO_DEVICE_LIST);
                if (completionHandler != null) {
                    completionHandler.complete(result);
                }
            } else {
                JSONArray jsonArray = new JSONArray();
                for (LanDevice lanDevice : lanDevices) {
                    JSONObject deviceInfo = new JSONObject();
                    deviceInfo.put(KEY_MAC, lanDevice.getMac());
                    deviceInfo.put("Status", lanDevice.isOnline() ? "Online" : "Offline");
                    deviceInfo.put(KEY_RSSI, lanDevice.getPowerLevel());
                    jsonArray.add(deviceInfo);
                }
                if (completionHandler != null) {
                    completionHandler.complete(jsonArray);
                }
            }
        } else {
            result.put(KEY_ERROR_CODE, ERROR_NO_DEVICE_LIST);
            if (completionHandler != null) {
                completionHandler.complete(result);
            }
        }
    }

    /**
     * Resolves a UI file in the plugin area from the current page URL and the stored language,
     * then returns its content. An empty URL gives "100111".
     */
    public JSONObject loadHtmlShowPage()
    {
        JSONObject resultObj = new JSONObject();
        String curUrl = controller.getCurrentUrl();
        if (TextUtils.isEmpty(curUrl)) {
            resultObj.put(KEY_ERROR_CODE, "100111");
            return resultObj;
        }
        Locale currentLanguage = LocaleUtils.toLocale(PreferenceStore.getString("LanguageType"));
        String language = currentLanguage.getLanguage();
        String baseUrl = "/apinstall/";
        // The checks run in order and later matches override baseUrl, so a URL containing both
        // topo and quote resolves to the quote folder.
        if (curUrl.contains("topo")) {
            baseUrl = "/com.huawei.ifield.topo/";
        }
        String uiResourcesFolder = "default";

        // For knowledge and quote pages, any language other than zh becomes default.
        if (curUrl.contains("knowledge")) {
            if (!"zh".equals(language)) {
                language = "default";
            }
            baseUrl = "/com.huawei.ifield.knowledge/";
        }

        if (curUrl.contains("quote")) {
            if (!"zh".equals(language)) {
                language = "default";
            }
            baseUrl = "/com.huawei.ifield.quote/";
        }

        // apSearch uses the zh folder for Chinese and default otherwise. Every other page uses the
        // language variable as it now stands: en on a knowledge page has already become default,
        // while en on an apinstall page stays en.
        if (curUrl.contains("apSearch")) {
            if ("zh".equals(language)) {
                uiResourcesFolder = language;
            }
            baseUrl = "/com.huawei.ifield.apSearch/";
        } else {
            uiResourcesFolder = language;
        }

        PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
        // The plugin root is the disk directory with its last path segment removed. The directory
        // must contain a separator, because lastIndexOf would return -1 and substring(0, -1)
        // throws.
        String pluginRootPath = pluginManager.getDiskDir().substring(0,
                pluginManager.getDiskDir().lastIndexOf(File.separator));
        String resultFilePath = pluginRootPath + baseUrl;
        // The locale's country code goes to findResourceFile with the base path and folder, and
        // the relative name it returns is appended to the base path.
        String direction = currentLanguage.getCountry();
        String newUrl = LanguageResources.findResourceFile(resultFilePath, uiResourcesFolder, direction);
        String file = resultFilePath + newUrl;

        return buildResourceResponse(file);
    }

    /**
     * Adds the gateway up and down speeds to ontInfo. ontInfo is already set, because this call
     * starts only from a usable system-info delivery.
     */
    private void queryGatewayTraffic(String ontMac) {
        Logger.debug(TAG, "start acquireGatewayTraffic");
        ModuleFactory.getSDKService().getGatewayTraffic(ontMac, new Callback<GatewayTraffic>() {
            @Override
            public void handle(final GatewayTraffic result) {
                Logger.debug(TAG, "end acquireGatewayTraffic");
                if (result != null) {
                    ontInfo.put(KEY_UP_LINK_SPEED, result.getUpSpeed());
                    ontInfo.put(KEY_DOWN_LINK_SPEED, result.getDownSpeed());
                }
                completedRequests++;
                completeIfReady();
            }

            @Override
            public void exception(final ActionException actionException) {
                Logger.error(TAG, "acquireGatewayTraffic ActionException ", actionException);
                completedRequests++;
                completeIfReady();
            }
        });
    }

    /**
     * Forwards to the controller's refresh hook and starts no query itself.
     */
    public void dispose()
    {
        controller.onRefresh();
    }

    /**
     * Sets uplinkMaxRate on AP entries matched by AP MAC and skips MACs not in the map.
     * apDeviceInfos is non-null here because collectDeviceInfo creates it before starting this
     * call.
     */
    private void queryApUplinkInfo(List<String> macList) {
        Logger.debug(TAG, "start acquireApUplinkInfo");
        ModuleFactory.getSDKService().queryApUplinkInfo(DeviceContext.getInstance().getGatewayMac(), macList,
            new Callback<List<ApUplinkInfo>>() {
                @Override
                public void handle(List<ApUplinkInfo> apUplinkInfos) {
                    Logger.debug(TAG, "end acquireApUplinkInfo");
                    if (apUplinkInfos != null) {
                        for (ApUplinkInfo info: apUplinkInfos) {
                            JSONObject apInfo = apDeviceInfos.get(info.getApMac());
                            if (apInfo != null) {
                                apInfo.put("uplinkMaxRate", info.getMaxBitRate());
                            }
                        }
                    }
                    completedRequests++;
                    completeIfReady();
                }

                @Override
                public void exception(ActionException exception) {
                    Logger.error(TAG, "acquireAPUplinkInfo, ", exception);
                    completedRequests++;
                    completeIfReady();
                }
            });
    }

    /**
     * Queries PON physical data for port 1 only and stores one JSON object per returned port under
     * lanOptical. ontInfo is checked before writing.
     */
    private void queryLanPonInfo(String ontMac) {
        Logger.debug(TAG, "start acquireLanOpticalModuleInfo");
        List<Integer> ponIds = new ArrayList<>(Collections.singletonList(LAN_PON_PORT_ID));
        // Use the default PON port id 1.
        ModuleFactory.getSDKService().queryLanPONPhysicalInfo(ontMac, ponIds,
                new Callback<List<LanPONPhysicalInfo>>() {
                    @Override
                    public void handle(List<LanPONPhysicalInfo> lanPONPhysicalInfos)
                    {
                        Logger.debug(TAG, "end acquireLanOpticalModuleInfo");
                        if (lanPONPhysicalInfos != null && ontInfo != null) {
                            JSONArray optical = new JSONArray();
                            for (LanPONPhysicalInfo info : lanPONPhysicalInfos) {
                                JSONObject infoJsonObject = new JSONObject();
                                infoJsonObject.put(KEY_TX_POWER, info.getTxPower());
                                infoJsonObject.put(KEY_RX_POWER, info.getRxPower());
                                infoJsonObject.put(KEY_TX_POWER_MIN, info.getTxPowerMin());
                                infoJsonObject.put(KEY_RX_POWER_MIN, info.getRxPowerMin());
                                infoJsonObject.put(KEY_TX_POWER_MAX, info.getTxPowerMax());
                                infoJsonObject.put(KEY_RX_POWER_MAX, info.getRxPowerMax());
                                optical.add(infoJsonObject);
                            }
                            ontInfo.put("lanOptical", optical);
                        }
                        completedRequests++;
                        completeIfReady();
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "getLanPONPhysicalInfo, ", exception);
                        completedRequests++;
                        completeIfReady();
                    }
                });
    }

    /**
     * 获取当前路径下的所有文件名
     * @param path 路径
     */
    public JSONArray listDirectoryFiles(String path) {
        // Returns entry names only, in whatever order File.listFiles gives. If the path is not a
        // directory or an I/O error occurs, listFiles returns null and the result is an empty
        // array.
        JSONArray jsonArray = new JSONArray();
        final File file = new File(path);
        final File[] files = file.listFiles();
        if (files == null) {
            Logger.error(TAG, "files is empty");
            return jsonArray;
        }
        for (File temp: files) {
            jsonArray.add(temp.getName());
        }
        return jsonArray;
    }

}

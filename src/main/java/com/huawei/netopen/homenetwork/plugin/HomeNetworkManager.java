/*
 * Turns plugin requests into SDK and cache-service calls, mostly asynchronous, and reshapes each
 * answer as a fastjson JSONObject with an errorCode entry, which goes to a ResultCallback together
 * with a code string. A single shared instance comes from getInstance. The gateway MAC read from
 * the preference store when that instance is built is the target of the WLAN-neighbor and
 * LAN-device-list queries, and the fallback target for reading and stopping a speed test. Success
 * paths build the JSON in anonymous or nested Callback classes, and most SDK failure paths copy
 * the ActionException code and message. A segment speed test runs in order: the start call returns
 * a taskId, which the get and stop calls then send back.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioTypeStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WLANNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.ConfigManagementInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DurationConfigInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.InternetSpeedTestConfigInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.InternetTestUrlInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestConfigProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestConfigState;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ExpiringCache;
import unnamed.DeviceTypeManager;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.SystemInfoManager;
import unnamed.LanDeviceList;
import unnamed.SegmentSpeedTestConverter;

public final class HomeNetworkManager {
    private static final String ERROR_CODE_KEY = "errorCode";

    private static final String ERROR_DESC_KEY = "errDesc";

    private static final String LOG_TAG = "j0";

    private static final String SUCCESS_DESC = "success";

    /**
     * Codes here are strings: "0" marks success, "-1" marks a failure found in this class, and
     * most SDK failures pass the ActionException's own code through instead.
     */
    private static final String SUCCESS_CODE = "0";

    private static final String FAILURE_CODE = "-1";

    private static final String MAC_KEY = "mac";

    private static final String TASK_ID_KEY = "taskId";

    /**
     * Created lazily and read only inside the synchronized getInstance, so the class lock guards
     * it.
     */
    private static HomeNetworkManager instance;

    /**
     * Read once when the singleton is built and final after that, so a MAC stored in preferences
     * later is not seen while this instance lives.
     */
    private final String localMac;

    private HomeNetworkManager() {
        localMac = PreferenceStore.getString(MAC_KEY);
    }

    /**
     * Synchronizing on the class means two threads calling this at the same time still get one
     * instance and one preference read.
     */
    public static synchronized HomeNetworkManager getInstance() {
        if (instance == null) {
            instance = new HomeNetworkManager();
        }
        return instance;
    }

    /**
     * 查询mesh组网下所有wifi 无线干扰信息
     *
     * @param callback 查询wifi 无线干扰信息回调
     */
    public void queryApWlanNeighborInfo(ResultCallback<JSONObject> callback) {
        ApChannelInfo apChannelInfo = new ApChannelInfo();
        apChannelInfo.setApMac("000000000000");
        apChannelInfo.setRadioType(RadioType.ALL);
        // The request always targets the gateway MAC from preferences. ApWlanNeighborCallback
        // shapes both the success and the failure answer.
        ModuleFactory.getSDKService().getApWlanNeighborInfo(localMac, apChannelInfo,
                new ApWlanNeighborCallback(callback));
    }

    /**
     * 查询所有组网设备列表
     *
     * @param callback 回调
     */
    public void queryLanDeviceList(ResultCallback<JSONObject> callback) {
        // Queries the devices under the gateway MAC. Only AP entries reach the caller, as apList.
        ModuleFactory.getSDKService().queryLanDeviceListEx(localMac,
                new Callback<List<LanDevice>>() {

                    @Override
                    public void handle(List<LanDevice> deviceList) {
                        JSONObject result = new JSONObject();
                        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                        result.put(ERROR_DESC_KEY, SUCCESS_DESC);
                        // A null or empty device list still counts as success and yields an empty
                        // apList. With no callback, nothing is built or sent.
                        if (deviceList == null || deviceList.size() == 0) {
                            if (callback != null) {
                                result.put("apList", new JSONArray());
                                callback.onResult(result, SUCCESS_CODE);
                            }
                            return;
                        }
                        // fillApList filters and reports. The errorCode and errDesc entries set
                        // above are already in result.
                        fillApList(deviceList, result, callback);
                    }

                    @Override
                    public void exception(ActionException e) {
                        // On failure, the JSON and the second argument both carry the SDK's error
                        // code, and errDesc holds its message.
                        JSONObject result = new JSONObject();
                        result.put(ERROR_CODE_KEY, e.getErrorCode());
                        result.put(ERROR_DESC_KEY, e.getErrorMessage());
                        if (callback != null) {
                            callback.onResult(result, e.getErrorCode());
                        }
                        Logger.error(LOG_TAG, "queryLanDeviceListEx:errorCode=%s", e.getErrorCode());
                    }
                });
    }

    /**
     * 查询分段测速配置参数
     *
     * @param callback 回调
     */
    public void querySegmentSpeedTestConfig(ResultCallback<JSONObject> callback) {
        ModuleFactory.getSDKService().getSegmentSpeedTestConfigManagement(
                new Callback<ConfigManagementInfo>() {

                    @Override
                    public void handle(ConfigManagementInfo configManagementInfo) {
                        // The second argument is always SUCCESS_CODE here, even when
                        // buildSegmentConfigJson put "-1" into the JSON for a null config, so
                        // callers read errorCode from the object itself.
                        JSONObject result = buildSegmentConfigJson(configManagementInfo);
                        if (callback != null) {
                            callback.onResult(result, SUCCESS_CODE);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        JSONObject result = new JSONObject();
                        result.put(ERROR_CODE_KEY, e.getErrorCode());
                        result.put(ERROR_DESC_KEY, e.getErrorMessage());
                        if (callback != null) {
                            callback.onResult(result, e.getErrorCode());
                        }
                        Logger.error(LOG_TAG,
                                "getSegmentSpeedTestConfigManagement:errorCode=%s",
                                e.getErrorCode());
                    }
                });
    }

    /**
     * 获取主机设备信息
     *
     * @param callback 回调结果
     */
    public void queryOntInfo(ResultCallback<JSONObject> callback) {
        // result and data are created before the load so the anonymous callback can fill them.
        // data is attached only on success.
        final JSONObject result = new JSONObject();
        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        final JSONObject data = new JSONObject();

        SystemInfoManager.getInstance().load(new ExpiringCache.FlaggedCallback<SystemInfo>(LOG_TAG) {
            // The refunded and nonblocking flags are not consulted; every delivery is reported the
            // same way.
            @Override
            public void deliver(SystemInfo systemInfo, boolean refunded, boolean nonblocking) {
                // Copies the system info field by field into data. The keys are the names the
                // plugin side expects; "MachineItem" and "UPLink" keep their odd casing.
                data.put("MachineItem", systemInfo.getOntMachineItem());
                data.put("UPLink", systemInfo.getUpLink());
                data.put("connFailReason", systemInfo.getConnFailReason());
                data.put("cpuPercent", systemInfo.getCpuPercent());
                data.put("devAliasName", systemInfo.getDevAliasName());
                data.put("devName", systemInfo.getDevName());
                data.put("hdVersion", systemInfo.getHdVersion());
                data.put("initConfigStatus", systemInfo.getInitConfigStatus());
                data.put("lanIPAddr", systemInfo.getLanIPAddr());
                data.put("lastOfflineReason", systemInfo.getLastOfflineReason());
                data.put("lastResetReason", systemInfo.getLastResetReason());
                data.put("lastResetTerminal", systemInfo.getLastResetTerminal());
                data.put(MAC_KEY, systemInfo.getMAC());
                data.put("memPercent", systemInfo.getMemPercent());
                data.put("okcCapability", systemInfo.getOkcCapability());
                data.put("platConnStatus", systemInfo.getPlatConnStatus());
                data.put("productClass", systemInfo.getProductClass());
                data.put("standardCapability", systemInfo.getStandardCapability());
                data.put("supportAutoOptimize", systemInfo.isSupportAutoOptimize());
                data.put("supportRadioFrequencyOptimize", systemInfo.isSupportRadioFrequencyOptimize());
                data.put("supportScenarioOptimize", systemInfo.isSupportScenarioOptimize());
                data.put("supportedRadioOptimize", systemInfo.getSupportedRadioOptimize());
                data.put("supportedUniPorts", systemInfo.getSupportedUniPorts());
                data.put("swVersion", systemInfo.getSwVersion());
                data.put("sysDuration", systemInfo.getSysDuration());
                data.put("timeZoneOffset", systemInfo.getTimeZoneOffset());
                data.put("upLinkMode", systemInfo.getUpLinkMode());
                data.put("wanIPAddr", systemInfo.getWanIPAddr());
                data.put("wiFiBands", systemInfo.getWiFiBands());
                result.put("data", data);
                // Unlike the SDK-based queries, this calls onResult without a null check, so a
                // non-null callback is required.
                callback.onResult(result, SUCCESS_CODE);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(LOG_TAG, "queryOntInfo getSystemInfo ActionException ", e);
                // The JSON gets "-1", but the second argument is the SDK's own code. No data entry
                // and no errDesc are added on this path.
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                callback.onResult(result, e.getErrorCode());
            }
        }, false);
    }

    /**
     * Builds apList from the devices flagged as APs. Non-AP devices are dropped, so a list of only
     * clients gives an empty array with success.
     */
    private void fillApList(List<LanDevice> deviceList, JSONObject result,
                            ResultCallback<JSONObject> callback) {
        JSONArray apList = new JSONArray();
        for (LanDevice device : deviceList) {
            if (device.isAp()) {
                JSONObject item = new JSONObject();
                item.put("apType", DeviceAccessUtils.getAccessMode(device));
                // Empty or null name, AP type and MAC become "", so the plugin never sees a
                // missing value for these keys.
                item.put("deviceName", TextUtils.isEmpty(device.getName()) ? "" : device.getName());
                item.put("deviceType", TextUtils.isEmpty(device.getApDeviceType()) ? "" : device.getApDeviceType());
                // Online state is sent as the string "online" or "offline", not as a boolean.
                item.put("isOnline", device.isOnline() ? "online" : "offline");
                item.put(MAC_KEY, TextUtils.isEmpty(device.getMac()) ? "" : device.getMac());
                apList.add(item);
            }
        }
        // With no callback, apList is not even attached to result.
        if (callback != null) {
            result.put("apList", apList);
            callback.onResult(result, SUCCESS_CODE);
        }
    }

    /**
     * 停止测速
     *
     * @param params   停止测速参数
     * @param callback 停止测速回调
     */
    public void stopSegmentSpeedTest2(JSONObject params, ResultCallback<JSONObject> callback) {
        // The stop parameter is sent even when params is null or parsing fails. In that case it
        // carries no taskId or indexList.
        StopSegmentSpeedTestParam stopSegmentSpeedTestParam = new StopSegmentSpeedTestParam();
        String mac = null;
        // If JsonUtil.getString throws JSONException, it is only logged, and the fields set before
        // the throw are kept.
        try {
            if (params != null) {
                mac = JsonUtil.getString(params, MAC_KEY);
                String taskId = JsonUtil.getString(params, TASK_ID_KEY);
                String indexList = JsonUtil.getString(params, "indexList");
                stopSegmentSpeedTestParam.setTaskId(taskId);
                stopSegmentSpeedTestParam.setIndexList(indexList);
            }
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "getSegmentSpeedTest JSONException");
        }
        // A missing or empty mac falls back to the gateway MAC. For example, {"taskId":"7"} stops
        // task 7 on the local gateway.
        if (TextUtils.isEmpty(mac)) {
            mac = localMac;
        }
        // StopSpeedTestCallback turns the SDK's success flag into "0" or "-1".
        ModuleFactory.getSDKService().stopSegmentSpeedTest(mac, stopSegmentSpeedTestParam,
                new StopSpeedTestCallback(callback));
    }

    /**
     * 开始测速
     *
     * @param params   开始测速参数
     * @param callback 开始测速回调
     */
    public void startSegmentSpeedTest2(JSONObject params, ResultCallback<JSONObject> callback) {
        // When params is null or parsing throws, no SDK call is made and the callback is never
        // invoked, so the caller gets no answer.
        List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams;
        String mac;
        try {
            if (params != null) {
                // Every entry of the optional "list" array becomes one StartSegmentSpeedTestParam.
                // An absent list gives an empty parameter list.
                startSegmentSpeedTestParams = parseStartSpeedTestParams(FastJsonAdapter.optJSONArray(params, "list"));
                // Unlike the stop and get calls, there is no fallback to the gateway MAC: the mac
                // from params is sent as is.
                mac = params.getString(MAC_KEY);
                // On success StartSpeedTestCallback returns the taskId that later get and stop
                // requests must send back.
                ModuleFactory.getSDKService().startSegmentSpeedTest(mac, startSegmentSpeedTestParams,
                        new StartSpeedTestCallback(callback));
            }
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "startSegmentSpeedTest an exception");
        }
    }

    /**
     * 获取设备列表信息
     *
     * @param callback 回调
     */
    public void queryAllLanDeviceCache(ResultCallback<JSONObject> callback) {
        // Sends the cached LAN devices as a data array. result and deviceArray are final so the
        // anonymous callback can fill them.
        final JSONObject result = new JSONObject();
        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        final JSONArray deviceArray = new JSONArray();

        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(LOG_TAG) {
            @Override
            public void deliver(LanDeviceList deviceList, boolean refunded, boolean nonblocking) {
                // Each map entry's value becomes one JSON object. The array follows the map's
                // iteration order.
                for (Map.Entry<String, LanDevice> entry : deviceList.getDeviceMap().entrySet()) {
                    LanDevice device = entry.getValue();
                    JSONObject deviceJson = new JSONObject();
                    deviceJson.put("name", device.getName());
                    deviceJson.put("apType", device.getApDeviceType());
                    deviceJson.put("ip", device.getIp());
                    deviceJson.put(MAC_KEY, device.getMac());
                    deviceJson.put("connectInterface", device.getConnectInterface());
                    deviceJson.put("powerLevel", device.getPowerLevel());
                    deviceJson.put("onlineTime", device.getOnlineTime());
                    deviceJson.put("speedupState", device.getSpeedupState());
                    deviceJson.put("apMac", device.getApMac());
                    deviceJson.put("upSpeed", device.getUpSpeed());
                    deviceJson.put("downSpeed", device.getDownSpeed());
                    deviceJson.put("isInBlackList", device.isBlackList());
                    deviceJson.put("upLimitSpeed", device.getUpLimitSpeed());
                    deviceJson.put("downLimitSpeed", device.getDownLimitSpeed());
                    deviceJson.put("online", device.isOnline());
                    deviceJson.put("downlinkNegotiationRate", device.getDownLinkNegotiationRate());
                    deviceJson.put("uplinkNegotiationRate", device.getUpLinkNegotiationRate());
                    deviceJson.put("isAp", device.isAp());
                    deviceJson.put("lastOnlineTime", device.getLastOnlineTime());
                    deviceJson.put("lastOfflineTime", device.getLastOfflineTime());
                    deviceJson.put("lanMac", device.getLanMac());
                    deviceJson.put("dhcpName", device.getDhcpName());
                    // The option60 key is filled from the device's model value.
                    deviceJson.put("option60", device.getModel());
                    deviceJson.put("blackCause", device.getBlackCause());
                    deviceArray.add(deviceJson);
                }
                // data is attached only after all devices are added, and onResult is called
                // without a null check, so callback must be non-null.
                result.put("data", deviceArray);
                callback.onResult(result, SUCCESS_CODE);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(LOG_TAG, "failed to getAllLanDeviceCache, %s", e);
                // As in queryOntInfo, the JSON gets "-1" while the second argument is the SDK's
                // code, and no data entry is added.
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                callback.onResult(result, e.getErrorCode());
            }
        }, false);
    }

    /**
     * 查询设备类型信息列表
     *
     * @param params   查询参数
     * @param callback 回调
     */
    public void queryDeviceTypeInfo(Object params, ResultCallback<JSONObject> callback) {
        // Runs synchronously: the callback fires on the calling thread before this method returns.
        JSONObject result = new JSONObject();
        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        JSONArray deviceArray = new JSONArray();
        // params must be a JSONObject whose macList is a JSON array in text form. For example, the
        // text ["m1","m2"] becomes the list m1, m2 on the next line.
        final String macList = JsonUtil.optString((JSONObject) params, "macList");

        List<String> macListString = JSON.parseArray(macList, String.class);
        DeviceTypeManager deviceTypeManager = DeviceTypeManager.getInstance();
        for (final String mac : macListString) {
            // Looks each MAC up in the DeviceTypeManager singleton.
            DeviceTypeInfo deviceTypeInfo = deviceTypeManager.getDeviceTypeInfo(mac, true);
            // MACs with no type info are skipped, so data can hold fewer entries than macList, or
            // none at all.
            if (deviceTypeInfo == null) {
                continue;
            }
            JSONObject deviceData = new JSONObject();
            deviceData.put("ap", deviceTypeInfo.isAp());
            deviceData.put("brand", deviceTypeInfo.getBrand());
            deviceData.put("deviceType", deviceTypeInfo.getDeviceType());
            deviceData.put(MAC_KEY, deviceTypeInfo.getMac());
            deviceData.put("model", deviceTypeInfo.getModel());
            deviceData.put("operatingSystem", deviceTypeInfo.getOperatingSystem());
            deviceData.put("wiFiBands", deviceTypeInfo.getWiFiBands());
            deviceArray.add(deviceData);
        }
        result.put("data", deviceArray);

        // Always reports success, with no null check on callback.
        callback.onResult(result, SUCCESS_CODE);
    }

    /**
     * Flattens the SDK configuration into JSON. A null config gives errorCode "-1" and errDesc
     * "fail", with no other keys.
     */
    private JSONObject buildSegmentConfigJson(ConfigManagementInfo configManagementInfo) {
        JSONObject result = new JSONObject();
        if (configManagementInfo != null) {
            // The nested duration info, internet test info, state and protocol are read without
            // null checks, so a non-null config must carry all of them.
            DurationConfigInfo durationConfiginfo = configManagementInfo.getDurationConfiginfo();
            InternetSpeedTestConfigInfo internetSpeedTestConfigInfo =
                    configManagementInfo.getInternetSpeedTestConfigInfo();
            SegmentTestConfigState state =
                    internetSpeedTestConfigInfo.getSegmentTestConfigState();
            SegmentTestConfigProtocol protocol =
                    internetSpeedTestConfigInfo.getSegmentTestConfigProtocol();
            List<InternetTestUrlInfo> internetTestUrlInfos =
                    internetSpeedTestConfigInfo.getInternetTestUrlInfos();
            result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            result.put(ERROR_DESC_KEY, SUCCESS_DESC);

            JSONObject internetSpeedTestConfig = new JSONObject();
            internetSpeedTestConfig.put("state", state.getValue());
            internetSpeedTestConfig.put("protocol", protocol.getValue());

            JSONObject durationConfig = new JSONObject();
            durationConfig.put("durationToInternet", durationConfiginfo.getDurationToInternet());
            durationConfig.put("durationToHomegateway", durationConfiginfo.getDurationToHomegateway());
            durationConfig.put("durationToAp", durationConfiginfo.getDurationToAp());
            // durationConfig sits at the top level of result, next to internetSpeedTestConfig
            // rather than inside it.
            result.put("durationConfig", durationConfig);

            JSONArray urlInfoList = new JSONArray();
            // urlInfoList is added only when at least one URL entry exists. Otherwise the key is
            // absent, not an empty array.
            if (internetTestUrlInfos != null && !internetTestUrlInfos.isEmpty()) {
                for (InternetTestUrlInfo internetTestUrlInfo : internetTestUrlInfos) {
                    JSONObject urlInfo = new JSONObject();
                    urlInfo.put("downloadUrl", internetTestUrlInfo.getDownloadUrl());
                    urlInfo.put("downloadPort", internetTestUrlInfo.getDownloadPort());
                    urlInfo.put("uploadUrl", internetTestUrlInfo.getUploadUrl());
                    urlInfo.put("uploadPort", internetTestUrlInfo.getUploadPort());
                    urlInfoList.add(urlInfo);
                }
                internetSpeedTestConfig.put("urlInfoList", urlInfoList);
            }
            result.put("internetSpeedTestConfig", internetSpeedTestConfig);
        } else {
            Logger.error(LOG_TAG, "getSegmentSpeedTestConfigManagement: configManagementInfo is null!");
            result.put(ERROR_CODE_KEY, FAILURE_CODE);
            result.put(ERROR_DESC_KEY, "fail");
        }
        return result;
    }

    /**
     * Converts each JSON entry with SegmentSpeedTestConverter, keeping their order. A null list
     * gives an empty list, and a non-object entry lets JSONException reach the caller.
     */
    private List<StartSegmentSpeedTestParam> parseStartSpeedTestParams(JSONArray list) throws JSONException {
        List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams = new ArrayList<>();
        JSONArray startSpeedTestParamArray;
        if (list != null) {
            startSpeedTestParamArray = list;
            for (int i = 0; i < startSpeedTestParamArray.size(); i++) {
                startSegmentSpeedTestParams.add(
                        SegmentSpeedTestConverter.toStartParam(startSpeedTestParamArray.getJSONObject(i)));
            }
        }
        return startSegmentSpeedTestParams;
    }

    /**
     * 获取测速结果
     *
     * @param params   查询参数
     * @param callback 回调
     */
    public void getSegmentSpeedTest2(JSONObject params, ResultCallback<JSONObject> callback) {
        // When params is null, mac stays null and no taskId is set, yet the SDK call is still
        // made.
        GetSegmentSpeedResultParam getSpeedResultParam = new GetSegmentSpeedResultParam();
        String mac = null;
        if (params != null) {
            // The fallback to the gateway MAC applies only when params is present and its mac is
            // missing or empty.
            mac = params.getString(MAC_KEY);
            if (TextUtils.isEmpty(mac)) {
                mac = localMac;
            }
            // The taskId is the one returned by startSegmentSpeedTest2.
            getSpeedResultParam.setTaskId(params.getString(TASK_ID_KEY));
        }
        ModuleFactory.getSDKService().getSegmentSpeedTest(mac, getSpeedResultParam,
                new Callback<List<GetSegmentSpeedResult>>() {
                    @Override
                    public void handle(List<GetSegmentSpeedResult> speedResultList) {
                        JSONObject result = new JSONObject();
                        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                        result.put(ERROR_DESC_KEY, SUCCESS_DESC);
                        // buildSpeedResultArray iterates the list directly and so expects a
                        // non-null list from the SDK.
                        result.put("speedList", buildSpeedResultArray(speedResultList));
                        if (callback != null) {
                            callback.onResult(result, SUCCESS_CODE);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        JSONObject result = new JSONObject();
                        result.put(ERROR_CODE_KEY, e.getErrorCode());
                        result.put(ERROR_DESC_KEY, e.getErrorMessage());
                        if (callback != null) {
                            callback.onResult(result, e.getErrorCode());
                        }
                        Logger.error(LOG_TAG, "getSegmentSpeedTest:errorCode=%s", e.getErrorCode());
                    }
                });
    }

    /**
     * Converts each speed result to JSON through SegmentSpeedTestConverter, one entry per result,
     * in list order.
     */
    private JSONArray buildSpeedResultArray(List<GetSegmentSpeedResult> speedResultList) {
        JSONArray speedArray = new JSONArray();
        for (GetSegmentSpeedResult getSigmentSpeedResult : speedResultList) {
            speedArray.add(SegmentSpeedTestConverter.toJson(getSigmentSpeedResult));
        }
        return speedArray;
    }

    /**
     * Reports the result of a stop request. It is static so it holds only the caller's callback,
     * not the manager.
     */
    private static final class StopSpeedTestCallback implements Callback<StopSegmentSpeedTestResult> {
        private final ResultCallback<JSONObject> callback;

        @Override
        public void handle(StopSegmentSpeedTestResult result) {
            JSONObject object = new JSONObject();
            String code;
            // The SDK's success flag decides both the JSON code and the second argument: true
            // gives "0"/"success", false gives "-1"/"fail".
            if (result.isSuccess()) {
                code = SUCCESS_CODE;
                object.put(ERROR_CODE_KEY, SUCCESS_CODE);
                object.put(ERROR_DESC_KEY, SUCCESS_DESC);
            } else {
                code = FAILURE_CODE;
                object.put(ERROR_CODE_KEY, FAILURE_CODE);
                object.put(ERROR_DESC_KEY, "fail");
            }
            if (callback != null) {
                callback.onResult(object, code);
            }
        }

        @Override
        public void exception(ActionException e) {
            JSONObject object = new JSONObject();
            object.put(ERROR_CODE_KEY, e.getErrorCode());
            object.put(ERROR_DESC_KEY, e.getErrorMessage());
            if (callback != null) {
                callback.onResult(object, e.getErrorCode());
            }
            Logger.error(LOG_TAG, "stopSegmentSpeedTest:errorCode=%s", e.getErrorCode());
        }

        private StopSpeedTestCallback(ResultCallback<JSONObject> callback) {
            this.callback = callback;
        }
    }

    /**
     * Turns a started test into JSON carrying the taskId that later get and stop requests need.
     */
    private static final class StartSpeedTestCallback implements Callback<StartSegmentSpeedTestResult> {
        private final ResultCallback<JSONObject> callback;

        @Override
        public void handle(StartSegmentSpeedTestResult result) {
            Logger.error(LOG_TAG, "startSegmentSpeedTest: result=%s", result.getResult());
            JSONObject object = new JSONObject();
            // taskId is put first; errorCode and errDesc are always the success values on this
            // path.
            object.put(TASK_ID_KEY, result.getTaskID());
            object.put(ERROR_CODE_KEY, SUCCESS_CODE);
            object.put(ERROR_DESC_KEY, SUCCESS_DESC);
            if (callback != null) {
                callback.onResult(object, SUCCESS_CODE);
            }
        }

        /**
         * On failure no taskId is returned, so no follow-up get or stop can name this test.
         */
        @Override
        public void exception(ActionException e) {
            JSONObject object = new JSONObject();
            object.put(ERROR_CODE_KEY, e.getErrorCode());
            object.put(ERROR_DESC_KEY, e.getErrorMessage());
            if (callback != null) {
                callback.onResult(object, e.getErrorCode());
            }
            Logger.error(LOG_TAG, "startSegmentSpeedTest:errorCode=%s", e.getErrorCode());
        }

        private StartSpeedTestCallback(ResultCallback<JSONObject> callback) {
            this.callback = callback;
        }
    }

    /**
     * Converts the SDK's WLAN interference answer into apTrafficInfoList and apWlanNeighborList
     * arrays, or into the SDK error on failure.
     */
    private static final class ApWlanNeighborCallback implements Callback<ApWlanNeighborInfo> {
        private final ResultCallback<JSONObject> callback;

        /**
         * Maps each neighboring network to its SSID, BSSID, network type, channel and RSSI. A null
         * list gives an empty array.
         */
        private JSONArray buildNeighborList(List<WLANNeighborInfo> neighborList) {
            JSONArray neighborInfoArray = new JSONArray();
            if (neighborList != null) {
                for (WLANNeighborInfo wLANNeighborInfo : neighborList) {
                    JSONObject wifiInfo = new JSONObject();
                    wifiInfo.put("ssidName", wLANNeighborInfo.getSsidName());
                    wifiInfo.put("bSsid", wLANNeighborInfo.getBSsid());
                    wifiInfo.put("networkType", wLANNeighborInfo.getNetworkType());
                    wifiInfo.put("channel", wLANNeighborInfo.getChannel());
                    wifiInfo.put("rssi", wLANNeighborInfo.getRssi());
                    neighborInfoArray.add(wifiInfo);
                }
            }
            return neighborInfoArray;
        }

        /**
         * Passes the stored callback on; sendApWlanResponse does the null check before calling it.
         */
        @Override
        public void handle(ApWlanNeighborInfo result) {
            sendApWlanResponse(result, callback);
        }

        @Override
        public void exception(ActionException e) {
            JSONObject object = new JSONObject();
            object.put(ERROR_CODE_KEY, e.getErrorCode());
            object.put(ERROR_DESC_KEY, e.getErrorMessage());
            if (callback != null) {
                callback.onResult(object, e.getErrorCode());
            }
            Logger.error(LOG_TAG, "getApWlanNeighborInfo:errorCode=%s", e.getErrorCode());
        }

        private ApWlanNeighborCallback(ResultCallback<JSONObject> callback) {
            this.callback = callback;
        }

        /**
         * Both arrays are always present in the reply and may be empty. result itself must be
         * non-null because its getters are called directly.
         */
        private void sendApWlanResponse(ApWlanNeighborInfo result, ResultCallback<JSONObject> callback) {
            JSONObject object = new JSONObject();
            object.put(ERROR_CODE_KEY, SUCCESS_CODE);
            object.put(ERROR_DESC_KEY, SUCCESS_DESC);
            List<ApTrafficInfo> apTrafficInfoList = result.getApTrafficInfoList();
            JSONArray apTrafficInfoArray = buildTrafficInfoList(apTrafficInfoList);
            object.put("apTrafficInfoList", apTrafficInfoArray);
            List<WLANNeighborInfo> wlanNeighborList = result.getApWlanNeighborList();
            JSONArray wlanNeighborArray = buildNeighborList(wlanNeighborList);
            object.put("apWlanNeighborList", wlanNeighborArray);
            if (callback != null) {
                callback.onResult(object, SUCCESS_CODE);
            }
        }

        /**
         * One JSON object per AP radio. radioType and radioTypeStatus are left out when null,
         * while trafficInfoList is always present, possibly empty.
         */
        private JSONArray buildTrafficInfoList(List<ApTrafficInfo> apTrafficInfoList) {
            JSONArray apTrafficInfoArray = new JSONArray();
            if (apTrafficInfoList != null) {
                for (ApTrafficInfo apTrafficInfo : apTrafficInfoList) {
                    JSONObject apTrafficObj = new JSONObject();
                    RadioType radioType = apTrafficInfo.getRadioType();
                    if (radioType != null) {
                        apTrafficObj.put("radioType", radioType.getValue());
                    }
                    apTrafficObj.put("currentChannel", apTrafficInfo.getCurrentChannel());
                    RadioTypeStatus radioTypeStatus = apTrafficInfo.getRadioTypeStatus();
                    if (radioTypeStatus != null) {
                        apTrafficObj.put("radioTypeStatus", radioTypeStatus.getValue());
                    }
                    List<TrafficInfo> trafficInfoList = apTrafficInfo.getTrafficInfoList();
                    JSONArray trafficInfoArray = new JSONArray();
                    // Each traffic entry records the AP count, the channel and the traffic value
                    // for that channel.
                    if (trafficInfoList != null && !trafficInfoList.isEmpty()) {
                        for (TrafficInfo trafficInfo : trafficInfoList) {
                            JSONObject trafficObj = new JSONObject();
                            trafficObj.put("apCount", trafficInfo.getApCount());
                            trafficObj.put("channel", trafficInfo.getChannel());
                            trafficObj.put("traffic", trafficInfo.getTraffic());
                            trafficInfoArray.add(trafficObj);
                        }
                    }
                    apTrafficObj.put("trafficInfoList", trafficInfoArray);
                    apTrafficInfoArray.add(apTrafficObj);
                }
            }
            return apTrafficInfoArray;
        }
    }
}

/*
 * Exposes methods to JavaScript running in a WebView so the page can query the home gateway and
 * its LAN devices, send REST and TCP requests, and start, poll, stop and record segment speed
 * tests. Each bridge method takes a JSON string of parameters, a call id and the names of a
 * success and an error callback. It parses the parameters with fastjson and calls an SDK service
 * from serviceRepository or an injected helper. It reports the outcome through callBack,
 * handleSimpleCorrectCallback, handleSimpleErrorCallback or handleExceptionCallback. Results
 * arrive later through Callback objects, so the methods backed by a service or helper return to
 * the page before the answer is delivered. Segment test polling merges live speeds from a local
 * upload test helper and a phone download speed observer with gateway results, and may swap the
 * page's task id for another one first.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ControllerDelegateService;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfTestHelper;
import com.huawei.netopen.mobile.sdk.impl.service.segment.PhoneNetWorkSpeedObserver;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.rest.RestClient;
import com.huawei.netopen.mobile.sdk.rest.RestRequest;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.ILanDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadTool;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.QuerySegmentSpeedProcessParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedProcessResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StaBaseInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadTool;
import com.huawei.netopen.mobile.sdk.service.system.ISystemService;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import javax.inject.Inject;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * Every method tagged JavascriptInterface can be called from page script, and the deviceId given
 * to the constructor is the gateway that almost every service call targets; tcpRequest is the
 * exception.
 */
public class AppJSBridge extends BaseJSBridge {
    @VisibleForTesting
    protected static final String STA_MAC_KEY = "staMac";

    @VisibleForTesting
    protected static final String TASK_ID = "taskId";

    private static final String TAG = AppJSBridge.class.getName();

    /**
     * Delay in seconds that defaultExcutorResult waits before it reports an error.
     */
    private static final int SLEEP_TIMEOUT = 3;

    @Inject
    protected Provider<RestClient> restClientProvider;

    @Inject
    protected ControllerDelegateService controllerDelegateService;

    @Inject
    protected JsBridgeDelegate bridgeDelegate;

    /**
     * Held through Dagger Lazy, so the upload test helper is only created on first use in
     * querySegmentSpeedProcessResult; every later get returns that same instance.
     */
    @Inject
    protected Lazy<IPerfTestHelper> iPerfTestHelperLazy;

    /**
     * Tracks the phone-side download test. querySegmentSpeedProcessResult checks it with the
     * current time and may close its task.
     */
    @Inject
    protected PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver;

    /**
     * Supplies the default executor that defaultExcutorResult uses for delayed error replies.
     */
    @Inject
    protected ThreadUtils threadUtils;

    /**
     * constructor
     *
     * @param context  Context
     * @param wView    WebView
     * @param deviceId String
     */
    public AppJSBridge(@NonNull Context context, @NonNull WebView wView, @NonNull String deviceId,
                       AppViewInterface appViewInterface) {
        super(context, wView, deviceId, appViewInterface);
        // Injection runs only after the base constructor has returned, so the injected fields are
        // still null while that constructor runs.
        injectDependencyTree();
    }

    /**
     * Assisted-inject path. Dagger supplies the services, and the caller supplies the four values
     * matched by the quoted keys. This constructor assigns the delegate, REST client provider,
     * speed observer, helper and thread utilities from its arguments and does not call
     * injectDependencyTree.
     */
    @AssistedInject
    protected AppJSBridge(@NonNull JsBridgeDelegate bridgeDelegate,
                          @NonNull Provider<RestClient> restClientProvider,
                          @NonNull PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver,
                          @NonNull Lazy<IPerfTestHelper> iPerfTestHelperLazy,
                          @NonNull ThreadUtils threadUtils,
                          @Assisted("context") @NonNull Context context,
                          @Assisted("wView") @NonNull WebView wView,
                          @Assisted("deviceId") @NonNull String deviceId,
                          @Assisted("appViewInter") @NonNull AppViewInterface appViewInterface) {
        super(context, wView, deviceId, appViewInterface);
        this.bridgeDelegate = bridgeDelegate;
        this.restClientProvider = restClientProvider;
        this.phoneNetWorkSpeedObserver = phoneNetWorkSpeedObserver;
        this.iPerfTestHelperLazy = iPerfTestHelperLazy;
        this.threadUtils = threadUtils;
    }

    /**
     * The work runs on the default executor, so the JavaScript thread is not blocked. After
     * SLEEP_TIMEOUT seconds it sends a simple error to errorCallback. If the sleep is interrupted,
     * that is logged and the error is sent at once.
     */
    private void defaultExcutorResult(@Nullable String callBackId, String errorCallback) {
        threadUtils.getDefaultExecutorService().execute(() -> {
            try {
                TimeUnit.SECONDS.sleep(SLEEP_TIMEOUT);
            } catch (InterruptedException e) {
                Logger.error(TAG, "sleep interrupted");
            }
            handleSimpleErrorCallback(errorCallback, callBackId);
        });
    }

    /**
     * Builds the result query from the page's taskId. If params cannot be parsed, the object is
     * returned without a task id instead of failing, and the service call still goes out.
     */
    private GetSegmentSpeedResultParam getGetSegmentSpeedResultParam(String params) {
        GetSegmentSpeedResultParam param = new GetSegmentSpeedResultParam();
        try {
            JSONObject jsonObject = FastJsonAdapter.parseObject(params);
            String taskId = JsonUtil.optString(jsonObject, TASK_ID);
            param.setTaskId(taskId);
        } catch (JSONException e) {
            Logger.error(TAG, "getGetSegmentSpeedResultParam Parse json exception");
        }
        return param;
    }

    /**
     * Chooses the Dagger component by the app type stored in the maintenance component's initial
     * cache. The MAINTENANCE type injects through the maintenance component, and any other type
     * through the general component.
     */
    private void injectDependencyTree() {
        if (AppType.MAINTENANCE.equals(DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getMobileSDKInitialCache().getAppType())) {
            DaggerMaintenanceComponentRegister.getRegisteredComponent().inject(this);
        } else {
            DaggerComponentRegister.getRegisteredComponent().injectAppJsBridge(this);
        }
    }

    /**
     * With prbsSwitch on, every parameter whose test range is STA_GATEWAY gets PRBS_ACC as its
     * download tool, replacing the tool the page asked for. Other ranges are left alone, and a
     * false switch changes nothing. Example: ranges [STA_GATEWAY, another] with the switch true
     * change only the first entry.
     */
    private void processPrbs(boolean prbsSwitch, List<StartSegmentSpeedTestParam> params) {
        if (!prbsSwitch) {
            Logger.info(TAG, "unSupport prbs");
            return;
        }
        for (StartSegmentSpeedTestParam param : params) {
            if (TestRange.STA_GATEWAY.equals(param.getTestRange())) {
                param.setDownloadTestTool(DownLoadTool.PRBS_ACC);
                Logger.info(TAG, "transfer to Prbs");
            }
        }
    }

    /**
     * Last step of polling: asks the gateway service for progress on the given task.
     */
    private void querySegmentSpeedProcess(QuerySegmentSpeedProcessParam param, List<SegmentSpeedProcessResult> iPerfTestResults, String successCallback, String errorCallback, String callBackId) {
        serviceRepository.getService(ISegmentTestSpeedService.class).querySegmentSpeedProcessResult(deviceId,
                param, new Callback<List<SegmentSpeedProcessResult>>() {
                    @Override
                    public void handle(List<SegmentSpeedProcessResult> results) {
                        if (!iPerfTestResults.isEmpty()) {
                            // A finished local upload result is inserted at index 0, so the page
                            // always sees it first. The list from the service must therefore
                            // accept insertions.
                            results.add(0, iPerfTestResults.get(0));
                        }
                        callBack(successCallback, callBackId, JSON.toJSONString(results));
                    }

                    @Override
                    public void exception(ActionException ae) {
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });
    }

    /**
     * Sends the whole converted result object, while segmentGetTestResult sends only its
     * segmentSpeedResultList array.
     */
    @JavascriptInterface
    public void getSegmentResultAndStatus(String params, @Nullable final String callBackId,
                                          @Nullable final String successCallback, final String errorCallback) {
        sendRequestForSegmentResult(getGetSegmentSpeedResultParam(params), new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject segmentResult) {
                callBack(successCallback, callBackId, segmentResult.toString());
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void getWirelessAccessPointList(@Nullable final String callBackId,
                                           @Nullable final String successCallback, @Nullable final String errorCallback) {
        Logger.info(TAG, "getWirelessAccessPointList begin");
        serviceRepository.getService(ILanDeviceControllerService.class).getWirelessAccessPointList(deviceId,
                new Callback<List<WirelessAccessPoint>>() {
                    @Override
                    public void handle(List<WirelessAccessPoint> result) {
                        // Each access point is turned into JSON by its own toJSONObject, and the
                        // array is sent as a string. An empty list gives [].
                        JSONArray dbmResult = new JSONArray();
                        for (WirelessAccessPoint temp : result) {
                            dbmResult.add(temp.toJSONObject());
                        }
                        String jsonResultString = dbmResult.toString();
                        callBack(successCallback, callBackId, jsonResultString);
                    }

                    @Override
                    public void exception(ActionException ae) {
                        // The message for the error code is logged before the exception is passed
                        // to the page.
                        Logger.error(TAG, ErrorCode.getErrorMessage(ae.getErrorCode()), ae);
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });
    }

    @JavascriptInterface
    public void queryEvaluationThreshold(@Nullable final String callBackId,
                                         @Nullable final String successCallback, @Nullable final String errorCallback) {
        serviceRepository.getService(ISystemService.class).queryEvaluationThreshold(new Callback<EvaluationThreshold>() {
            @Override
            public void handle(EvaluationThreshold result) {
                // The threshold object is serialized whole by fastjson and sent as a string.
                callBack(successCallback, callBackId, JSON.toJSONString(result));
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void queryGatewayName(@Nullable final String callBackId,
                                 @Nullable final String successCallback, @Nullable final String errorCallback) {
        serviceRepository.getService(IBaseControllerService.class).getGatewayName(deviceId, new Callback<String>() {
            @Override
            public void handle(String result) {
                // The name is wrapped together with errCode set to the string "0", not a number.
                JSONObject jsonData = new JSONObject();
                jsonData.put("errCode", "0");
                jsonData.put("ontName", result);
                callBack(successCallback, callBackId, jsonData.toString());
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void queryLanDeviceLevel(@NonNull String params, @Nullable final String callBackId,
                                    @Nullable final String successCallback,
                                    @Nullable final String errorCallback) {
        // A null params throws to the JavaScript caller instead of reaching errorCallback.
        if (params == null) {
            throw new IllegalArgumentException("params is marked non-null but is null");
        }
        // Fields of StaBaseInfo are bound by name from the page's object.
        StaBaseInfo staBaseInfo = JSON.parseObject(params, StaBaseInfo.class);
        // A missing or empty staMac is rejected here with error code -5, and no request is sent.
        if (StringUtils.isEmpty(staBaseInfo.getStaMac())) {
            Logger.error(TAG, "queryLanDeviceLevel is fail");
            handleExceptionCallback(errorCallback, callBackId, new ActionException("-5"));
            return;
        }
        serviceRepository.getService(ILanDeviceControllerService.class)
                .queryLanDeviceLevel(deviceId, staBaseInfo, new Callback<List<LanDeviceLevel>>() {
                    @Override
                    public void handle(List<LanDeviceLevel> result) {
                        JSONObject jsonData = new JSONObject();
                        jsonData.put("errCode", "0");
                        // The list is serialized and parsed back into a JSONArray. If that gives
                        // null, an empty array is sent, so lanDeviceLevel is always an array.
                        jsonData.put("lanDeviceLevel",
                                null == JSON.parseArray(JSON.toJSONString(result)) ? new JSONArray() :
                                        JSON.parseArray(JSON.toJSONString(result)));
                        callBack(successCallback, callBackId, jsonData.toString());
                    }

                    @Override
                    public void exception(ActionException ae) {
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });

    }

    @JavascriptInterface
    public void queryLanDeviceListEx(@Nullable final String callBackId,
                                     @Nullable final String successCallback, @Nullable final String errorCallback) {
        serviceRepository.getService(ILanDeviceControllerService.class)
                .queryLanDeviceListEx(deviceId, new Callback<List<LanDevice>>() {
                    @Override
                    public void handle(List<LanDevice> result) {
                        JSONArray deviceList = new JSONArray();
                        // Null and empty lists both answer [].
                        if (null == result || result.isEmpty()) {
                            callBack(successCallback, callBackId, deviceList.toString());
                        } else {
                            // Only the listed fields are copied, and some keys differ from their
                            // getters: apType comes from getApDeviceType, isInBlackList from
                            // isBlackList, and downlinkNegotiationRate from
                            // getDownLinkNegotiationRate.
                            JSONObject deviceObj = null;
                            for (LanDevice device : result) {
                                deviceObj = new JSONObject();
                                deviceObj.put("name", device.getName());
                                deviceObj.put("apType", device.getApDeviceType());
                                deviceObj.put("ip", device.getIp());
                                deviceObj.put("mac", device.getMac());
                                deviceObj.put("connectInterface", device.getConnectInterface());
                                deviceObj.put("powerLevel", device.getPowerLevel());
                                deviceObj.put("onlineTime", device.getOnlineTime());
                                deviceObj.put("speedupState", device.getSpeedupState());
                                deviceObj.put("apMac", device.getApMac());
                                deviceObj.put("upSpeed", device.getUpSpeed());
                                deviceObj.put("downSpeed", device.getDownSpeed());
                                deviceObj.put("isInBlackList", device.isBlackList());
                                deviceObj.put("upLimitSpeed", device.getUpLimitSpeed());
                                deviceObj.put("downLimitSpeed", device.getDownLimitSpeed());
                                deviceObj.put("online", device.isOnline());
                                deviceObj.put("downlinkNegotiationRate", device.getDownLinkNegotiationRate());
                                deviceObj.put("uplinkNegotiationRate", device.getUpLinkNegotiationRate());
                                deviceObj.put("isAp", device.isAp());
                                deviceObj.put("lastOnlineTime", device.getLastOnlineTime());
                                deviceObj.put("lastOfflineTime", device.getLastOfflineTime());
                                deviceObj.put("lanMac", device.getLanMac());
                                deviceList.add(deviceObj);
                            }
                            callBack(successCallback, callBackId, deviceList.toString());
                        }
                    }

                    @Override
                    public void exception(ActionException ae) {
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });
    }

    @JavascriptInterface
    public void queryLanDeviceManufacturingInfoList(@NonNull String params, @Nullable final String callBackId,
                                                    @Nullable final String successCallback,
                                                    String errorCallback) {
        if (params == null) {
            throw new IllegalArgumentException("param is marked non-null but is null");
        }
        // params must be a JSON array of MAC strings, for example ["m1","m2"], which becomes a
        // two-element list.
        List<String> macs = JSON.parseArray(params, String.class);
        serviceRepository.getService(ILanDeviceControllerService.class)
                .queryLanDeviceManufacturingInfoList(deviceId, macs, new Callback<List<DeviceTypeInfo>>() {
                    @Override
                    public void handle(List<DeviceTypeInfo> result) {
                        callBack(successCallback, callBackId, JSON.toJSONString(result));
                    }

                    @Override
                    public void exception(ActionException ae) {
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });
    }

    @JavascriptInterface
    public void querySegmentSpeedProcessResult(@NonNull String params, @Nullable final String callBackId,
                                               @Nullable final String successCallback,
                                               String errorCallback) {
        if (params == null) {
            throw new IllegalArgumentException("param is marked non-null but is null");
        }
        // Parse errors are only logged. Polling then goes on with whatever was set, which may mean
        // no task id and isTestRemoteSta false.
        QuerySegmentSpeedProcessParam param = new QuerySegmentSpeedProcessParam();
        boolean isTestRemoteSta = false;
        try {
            JSONObject jsonObject = FastJsonAdapter.parseObject(params);
            String taskId = JsonUtil.optString(jsonObject, TASK_ID);
            // getBooleanValue gives false when the key is absent, so local STA handling is the
            // default.
            isTestRemoteSta = jsonObject.getBooleanValue("isTestRemoteSta");
            param.setTaskId(taskId);
            Logger.info(TAG, "query process result task id:" + taskId);
            // The index list is passed on as the parsed JSONArray, not as a joined string as in
            // segmentStopTest.
            param.setIndexList(jsonObject.getJSONArray("indexList"));
        } catch (JSONException e) {
            Logger.error(TAG, "querySegmentSpeedProcessResult parse param error");
        }
        // Holds at most one finished local upload result, which is later put ahead of the other
        // results.
        List<SegmentSpeedProcessResult> iPerfTestResults = new ArrayList<>();
        // Checks whether the page's task id belongs to a test run by the local upload helper. That
        // helper keeps a map from this id to the id used for the gateway query.
        if (iPerfTestHelperLazy.get().containsTask(param.getTaskId())) {
            // while the local upload test runs, its real-time speed is reported directly
            if (iPerfTestHelperLazy.get().isTesting()) {
                Logger.info(TAG, "callback STA upload speed");
                callBack(successCallback, callBackId, JSON.toJSONString(iPerfTestHelperLazy.get().getRealTimeSpeed()));
                return;
            } else {
                // Once the upload test has ended, only the first entry of its real-time speeds is
                // kept.
                if (!iPerfTestHelperLazy.get().getRealTimeSpeed().isEmpty()) {
                    iPerfTestResults.add(iPerfTestHelperLazy.get().getRealTimeSpeed().get(0));
                }
            }
        }
        // While the phone download test runs, a local STA poll is answered from local data only,
        // with no service call.
        if (phoneNetWorkSpeedObserver.isTesting(System.currentTimeMillis())) {
            if (!isTestRemoteSta) {
                // Upload result first, then the phone's first download speed. Either may be
                // missing, so the reply holds zero to two entries.
                List<SegmentSpeedProcessResult> finalResult = new ArrayList<>();
                if (!iPerfTestResults.isEmpty()) {
                    finalResult.add(iPerfTestResults.get(0));
                }
                if (ObjectUtils.isNotEmpty(phoneNetWorkSpeedObserver.getRealTimeSpeed())) {
                    finalResult.add(phoneNetWorkSpeedObserver.getRealTimeSpeed().get(0));
                }
                String result = JSON.toJSONString(finalResult);
                Logger.info(TAG, "callback STA download speed, taskId %s", param.getTaskId());
                callBack(successCallback, callBackId, result);
                return;
            } else {
                // For a remote STA, the phone test is closed and polling falls through to the
                // gateway query.
                phoneNetWorkSpeedObserver.closeTask();
            }
        }
        // Swaps the page's task id for the id the upload helper recorded. An empty mapping means
        // no id is known yet, so the page gets a delayed error and no query is sent. Example: page
        // id A mapped to B queries with B, while A mapped to an empty string waits three seconds
        // and then reports an error.
        if (iPerfTestHelperLazy.get().containsTask(param.getTaskId())) {
            String taskID = iPerfTestHelperLazy.get().getTaskIdMap().get(param.getTaskId());
            if (StringUtils.isEmpty(taskID)) {
                defaultExcutorResult(callBackId, errorCallback);
                return;
            } else {
                param.setTaskId(taskID);
            }
        }
        // Example: task A is known to the helper, the helper is idle with result R, the observer
        // is idle and A maps to B. The service is queried with B, and the page receives R followed
        // by the service results.
        querySegmentSpeedProcess(param, iPerfTestResults, successCallback, errorCallback, callBackId);
    }

    @JavascriptInterface
    public void rest(String params, @Nullable final String callBackId,
                     @Nullable final String successCallback, final @Nullable String errorCallback) {
        try {
            // A parse failure is only logged, and no JavaScript callback is made.
            JSONObject param = FastJsonAdapter.parseObject(params);
            // The whole parsed object becomes the RestRequest, so its fields decide what is sent.
            RestRequest request = new RestRequest(param);
            restClientProvider.get().rest(request, new Response.Listener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    callBack(successCallback, callBackId, result.toString());
                }

                @Override
                public void onError(ActionException e) {
                    handleExceptionCallback(errorCallback, callBackId, e);
                }
            });
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse json on rest");
        }
    }

    @JavascriptInterface
    public void segmentGetTestConfig(@Nullable final String callBackId,
                                     @Nullable final String successCallback,
                                     @Nullable final String errorCallback) {

        // The test configuration comes from bridgeDelegate, not from serviceRepository, and its
        // object is passed through as a string.
        bridgeDelegate.querySegmentSpeedTestConfigManagement(new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject jsonObject) {
                callBack(successCallback, callBackId, jsonObject.toString());
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void segmentGetTestHistoryRecord(@Nullable String params, @Nullable final String callBackId,
                                            @Nullable final String successCallback,
                                            String errorCallback) {

        // params is forwarded to the delegate without being parsed here.
        bridgeDelegate.querySegmentSpeedTestHistoryRecord(params, new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject jsonObject) {
                callBack(successCallback, callBackId, jsonObject.toString());
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void segmentGetTestResult(String params, @Nullable final String callBackId,
                                     @Nullable final String successCallback, final String errorCallback) {
        sendRequestForSegmentResult(getGetSegmentSpeedResultParam(params), new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject segmentResult) {
                try {
                    // Only the segmentSpeedResultList array is returned. A JSON error while
                    // reading it is logged, and no callback reaches the page.
                    callBack(successCallback, callBackId, segmentResult.getJSONArray("segmentSpeedResultList").toString());
                } catch (JSONException e) {
                    Logger.error(TAG, "segmentGetTestResult Parse json exception");
                }
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void segmentSaveTestRecord(@Nullable String params, @Nullable final String callBackId,
                                      @Nullable final String successCallback, String errorCallback) {
        // params is forwarded to the delegate without being parsed here, and the saved record's
        // object is returned as a string.
        bridgeDelegate.saveSegmentSpeedTestRecord(params, new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject jsonObject) {
                callBack(successCallback, callBackId, jsonObject.toString());
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void segmentStartTest(String params, @Nullable final String callBackId,
                                 @Nullable final String successCallback,
                                 @Nullable final String errorCallback) {
        // Filled from segmentTestSpeedSettingList, and stays empty if that list is missing.
        List<StartSegmentSpeedTestParam> staBaseInfoList = new ArrayList<>();
        boolean isSupportPrbs = false;
        try {

            JSONObject param = FastJsonAdapter.parseObject(params);
            JSONArray jsonStartParamList = FastJsonAdapter.optJSONArray(param, "segmentTestSpeedSettingList");
            // supportPrbs reads as false when the key is absent.
            isSupportPrbs = param.getBooleanValue("supportPrbs");
            // With no settings the test is started with an empty list, so processPrbs has nothing
            // to change. The return skips the second start call below.
            if (null == jsonStartParamList || jsonStartParamList.isEmpty()) {
                processPrbs(isSupportPrbs, staBaseInfoList);
                serviceRepository.getService(ISegmentTestSpeedService.class).startSegmentSpeedTest(deviceId, staBaseInfoList, new Callback<StartSegmentSpeedTestResult>() {
                    @Override
                    public void handle(StartSegmentSpeedTestResult startSegmentSpeedTestResult) {
                        JSONObject jsonObject = new JSONObject();
                        if (null != startSegmentSpeedTestResult) {
                            jsonObject.put("resultCode", startSegmentSpeedTestResult.getResult());
                            String taskId = startSegmentSpeedTestResult.getTaskID();
                            jsonObject.put(TASK_ID, taskId);
                        }
                        callBack(successCallback, callBackId, jsonObject.toString());
                    }

                    @Override
                    public void exception(ActionException ae) {
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });
                return;
            }
            for (int i = 0; i < jsonStartParamList.size(); i++) {
                JSONObject staParam = jsonStartParamList.getJSONObject(i);
                // Each entry is bound by field name. Its four tool and protocol fields are then
                // reset from integer indexes through the enum factory methods. For example,
                // uploadTestTool 2 becomes createUpLoadToolByindex(2), and a missing key reads as
                // 0.
                StartSegmentSpeedTestParam staBaseInfo = JSON.parseObject(staParam.toString(),
                        StartSegmentSpeedTestParam.class);
                staBaseInfo.setUploadTestTool(UpLoadTool.createUpLoadToolByindex(staParam.getIntValue("uploadTestTool")));
                staBaseInfo.setUploadTestProtocol(UpLoadProtocol
                        .createUpLoadProtocolByindex(staParam.getIntValue("uploadTestProtocol")));
                staBaseInfo.setDownloadTestTool(DownLoadTool.createDownLoadToolByindex(staParam.getIntValue("downloadTestTool")));
                staBaseInfo.setDownloadTestProtocol(DownLoadProtocol
                        .createDownLoadProtocolByindex(staParam.getIntValue("downloadTestProtocol")));
                staBaseInfoList.add(staBaseInfo);
            }
        } catch (JSONException e) {
            // After a parse error the entries built so far are still sent below, so a failure part
            // way through starts a test with a partial list.
            Logger.error(TAG, "segmentStartTest is failed");
        }
        // The PRBS switch is applied only after all entries are built, so it overrides the
        // download tool set in the loop.
        processPrbs(isSupportPrbs, staBaseInfoList);
        serviceRepository.getService(ISegmentTestSpeedService.class).startSegmentSpeedTest(deviceId, staBaseInfoList, new Callback<StartSegmentSpeedTestResult>() {
            @Override
            public void handle(StartSegmentSpeedTestResult startSegmentSpeedTestResult) {
                // A null result sends {}. Otherwise the reply holds resultCode and taskId, and
                // that taskId is what the page later polls and stops with.
                JSONObject jsonObject = new JSONObject();
                if (null != startSegmentSpeedTestResult) {
                    jsonObject.put("resultCode", startSegmentSpeedTestResult.getResult());
                    String taskId = startSegmentSpeedTestResult.getTaskID();
                    jsonObject.put(TASK_ID, taskId);
                }
                callBack(successCallback, callBackId, jsonObject.toString());
            }

            @Override
            public void exception(ActionException ae) {
                handleExceptionCallback(errorCallback, callBackId, ae);
            }
        });
    }

    @JavascriptInterface
    public void segmentStopTest(String params, @Nullable final String callBackId,
                                @Nullable final String successCallback, @Nullable final String errorCallback) {
        final StopSegmentSpeedTestParam stopSegmentSpeedTestParam = new StopSegmentSpeedTestParam();
        // The indexes are sent as text joined by commas, with a trailing comma: ["1","2"] becomes
        // "1,2,", and a missing list gives an empty string.
        StringBuilder indexsb = new StringBuilder();
        try {
            JSONObject param = FastJsonAdapter.parseObject(params);
            final String taskId = JsonUtil.getParameter(param, TASK_ID);
            Logger.info(TAG, "JS stop task: " + taskId);
            stopSegmentSpeedTestParam.setTaskId(taskId);
            JSONArray indexList = FastJsonAdapter.optJSONArray(param, "indexList");
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    indexsb.append(indexList.getString(i)).append(',');
                }
            }
        } catch (JSONException e) {
            // Parse errors are only logged. The stop request is still sent with whatever task id
            // and indexes were read.
            Logger.error(TAG, "segmentStopTest Parse json exception");
        }
        stopSegmentSpeedTestParam.setIndexList(indexsb.toString());
        serviceRepository.getService(ISegmentTestSpeedService.class).stopSegmentSpeedTest(deviceId,
                stopSegmentSpeedTestParam, new Callback<StopSegmentSpeedTestResult>() {
                    @Override
                    public void handle(StopSegmentSpeedTestResult result) {
                        Logger.info(TAG, "segmentStopTest success, task:" + stopSegmentSpeedTestParam.getTaskId());
                        // Success sends a simple correct reply, not the body of the stop result.
                        handleSimpleCorrectCallback(successCallback, callBackId);
                    }

                    @Override
                    public void exception(ActionException ae) {
                        Logger.error(TAG, "segmentStopTest" + ae.toString());
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });

    }

    /**
     * Shared by getSegmentResultAndStatus and segmentGetTestResult. SegmentSpeedResultCallback
     * converts the typed result to JSON before the given callback sees it.
     */
    @VisibleForTesting
    protected void sendRequestForSegmentResult(
            GetSegmentSpeedResultParam param,
            @Nullable final Callback<JSONObject> callback) {
        serviceRepository.getService(ISegmentTestSpeedService.class)
                .getSegmentResultAndStatus(deviceId, param, new SegmentSpeedResultCallback(callback));
    }

    @JavascriptInterface
    public void setGatewayAcsStart(@NonNull String params, @Nullable final String callBackId,
                                   @Nullable final String successCallback, String errorCallback) {
        if (params == null) {
            throw new IllegalArgumentException("gatewayAcsStartParam is marked non-null but is null");
        }
        // radioType must match a RadioType constant's name exactly, with the same case. No match
        // or a parse error leaves the radio type unset, and the request is still sent.
        SetGatewayAcsStartParam param = new SetGatewayAcsStartParam();
        try {
            JSONObject jsonObject = FastJsonAdapter.parseObject(params);
            String radioType = JsonUtil.optString(jsonObject, "radioType");
            for (RadioType type : RadioType.values()) {
                if (type.name().equals(radioType)) {
                    param.setRadioType(type);
                    break;
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "setGatewayAcsStart failed");
        }
        serviceRepository.getService(IBaseControllerService.class)
                .setGatewayAcsStart(deviceId, param, new Callback<SetGatewayAcsStartResult>() {
                    @Override
                    public void handle(SetGatewayAcsStartResult result) {
                        // The result body is not forwarded; the page only learns that the call
                        // succeeded.
                        handleSimpleCorrectCallback(successCallback, callBackId);
                    }

                    @Override
                    public void exception(ActionException ae) {
                        handleExceptionCallback(errorCallback, callBackId, ae);
                    }
                });
    }

    @JavascriptInterface
    public void tcpRequest(String params, final String callbackId, final String successCallback,
                           final String errorCallback) {
        JSONObject jsonObject;
        Request request;
        try {
            jsonObject = FastJsonAdapter.parseObject(params);
            // A TCP request to a fixed transmission path, carrying the whole parsed object. Its
            // Callback forwards results and errors to the page.
            request = new Request<>(controllerDelegateService, Request.Method.TCP,
                    "rest/consumerapp/1.0/smarthome/smartgateway/transmissionOnt", jsonObject, new Callback<Object>() {
                @Override
                public void handle(Object result) {
                    callBack(successCallback, callbackId, result.toString());
                }

                @Override
                public void exception(ActionException ae) {
                    handleExceptionCallback(errorCallback, callbackId, ae);
                }
            });
            // The target device id comes from the MAC field of the page's object, not from the
            // bridge's deviceId.
            request.setDeviceId(JsonUtil.optString(jsonObject, "MAC"));
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse json", e);
            // A parse failure reports error code -5 and returns before any request is built or
            // sent.
            handleExceptionCallback(errorCallback, callbackId, new ActionException("-5"));
            return;
        }
        // The response listener also sends response.toString() to successCallback. The request
        // goes out only after this listener is set.
        request.setResponseListener(response -> callBack(successCallback, callbackId, response.toString()));
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Turns the service's typed SegmentSpeedResult into the JSONObject callback that the bridge
     * methods use, and passes errors through unchanged.
     */
    private static class SegmentSpeedResultCallback implements Callback<SegmentSpeedResult> {
        private final Callback<JSONObject> callback;

        SegmentSpeedResultCallback(Callback<JSONObject> callback) {
            this.callback = callback;
        }

        @Override
        public void handle(SegmentSpeedResult result) {
            JSONObject data = null;
            try {
                // Serializes the result to a string and parses it back to get a JSONObject that
                // can be edited.
                data = FastJsonAdapter.parseObject(JSON.toJSONString(result));
                JSONArray segmentSpeedResultList = FastJsonAdapter.getJSONArray(data, "segmentSpeedResultList");
                // Each entry's downloadRemoteAddr and uploadRemoteAddr are overwritten with the
                // value JsonUtil.getString returns for that key.
                for (int i = 0; i < segmentSpeedResultList.size(); i++) {
                    JSONObject segementSpeedResult = segmentSpeedResultList.getJSONObject(i);
                    final String downloadRemoteAddr = JsonUtil.getString(segementSpeedResult, "downloadRemoteAddr");
                    segementSpeedResult.put("downloadRemoteAddr", downloadRemoteAddr);
                    final String uploadRemoteAddr = JsonUtil.getString(segementSpeedResult, "uploadRemoteAddr");
                    segementSpeedResult.put("uploadRemoteAddr", uploadRemoteAddr);
                }
            } catch (JSONException e) {
                // If parsing fails after data was built, the partly processed object is still sent
                // below.
                Logger.debug(TAG, "parse json failed!");
            }
            // If the result could not be parsed at all, an empty object is sent instead of null.
            callback.handle(null == data ? new JSONObject() : data);
        }

        @Override
        public void exception(ActionException ae) {
            callback.exception(ae);
        }
    }
}

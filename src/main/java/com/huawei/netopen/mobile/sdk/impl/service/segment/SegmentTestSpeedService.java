/*
 * Runs segment speed tests for a device (start, poll results and progress, stop) and reads
 * speed-test configuration, reads history records and saves records. Requests are built mostly by
 * SegmentSpeedWrapper and sent with sendRequest, tagged with a service number that processResult
 * later uses to route the JSON response to the matching callback method. Start, result and stop
 * calls first consult the iPerf helpers and the STA server delegate, which can take the test over
 * and keep task-id maps that redirect later calls. The parameter list of the last remotely started
 * test is kept in a field, so the start callback can set the phone network observer's start time.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.ConfigManagementInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DurationConfigInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.InternetSpeedTestConfigInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.InternetTestUrlInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.QuerySegmentSpeedProcessParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedProcessResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoAP;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoGateway;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoSTA;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalUpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalWifiInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestConfigProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestConfigState;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestDeviceRadioType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestDeviceUpLinkType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestGetHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordDeviceType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordUserType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedSubRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.wrapper.SegmentSpeedWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injector, so the startSegmentSpeedTestParams field is shared by every caller of
 * this service.
 */
@Singleton
public class SegmentTestSpeedService extends BaseDelegateService implements ISegmentTestSpeedService {
    private static final String TAG = SegmentTestSpeedService.class.getName();

    //开始分段测速接口
    private static final int START_SEGMENT_SPEED = 1001;

    //获取分段测速结果接口
    private static final int GET_SEGMENT_SPEED_RESULT = 1002;

    //终止分段测速接口
    private static final int STOP_SEGMENT_SPEED = 1003;

    //测速配置管理接口查询
    private static final int TEST_CONFIG_MANAGEMENT = 1004;

    //测速历史记录查询
    private static final int TEST_HISTORY_RECORD = 1005;

    //保存测速记录
    private static final int SAVE_TEST_HISTORY_RECORD = 1006;

    /**
     * Builds the JSON packages for the start, result, stop and progress requests; the history and
     * save packages come from its static methods instead.
     */
    @NonNull
    private final SegmentSpeedWrapper segmentSpeedWrapper;

    /**
     * Its start time is set in callbackStartSegmentSpeed when a started test covers an
     * STA-to-gateway or STA-to-AP range.
     */
    @NonNull
    private final PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver;

    /**
     * Holds the STA test state (testing, remote-request and stopped flags) and a task-id map whose
     * entries divert result queries away from the remote request.
     */
    @NonNull
    private final STAServerTestSpeedDelegate staServerTestSpeedDelegate;

    /**
     * Checked before starting so only one iPerf test runs; also stops iPerf tests and maps iPerf
     * task ids for stopSegmentSpeedTest.
     */
    @NonNull
    private final IPerfTestHelper iPerfTestHelper;

    /**
     * Its launchIPerfTest can take over a start request, in which case no segment request is sent.
     */
    @NonNull
    private final IPerfTestUtil iPerfTestUtil;

    /**
     * Supplies the transmission URL for device requests and the app type that chooses consumer or
     * om REST paths.
     */
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Lombok adds a null check to each annotated parameter, so a null dependency fails with
     * NullPointerException during construction.
     */
    @Inject
    public SegmentTestSpeedService(@NonNull SegmentSpeedWrapper segmentSpeedWrapper,
        @NonNull PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver,
        @NonNull STAServerTestSpeedDelegate staServerTestSpeedDelegate,
        @NonNull IPerfTestHelper iPerfTestHelper,
        @NonNull IPerfTestUtil iPerfTestUtil,
        @NonNull MobileSDKInitialCache mobileSDKInitialCache) {
        this.segmentSpeedWrapper = segmentSpeedWrapper;
        this.phoneNetWorkSpeedObserver = phoneNetWorkSpeedObserver;
        this.staServerTestSpeedDelegate = staServerTestSpeedDelegate;
        this.iPerfTestHelper = iPerfTestHelper;
        this.iPerfTestUtil = iPerfTestUtil;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    /**
     * List from the last startSegmentSpeedTest call that reached the remote request; null until
     * then. It is not reset after use, so later start callbacks read it again.
     */
    private List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams;

    /**
     * Checks run in a fixed order: empty input, duplicate indexes, a running iPerf test, an iPerf
     * launch, a running STA test, a local STA test, and only then the remote request. Each early
     * exit reports through the callback or hands it to a helper, so the callback is answered by
     * exactly one path.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void startSegmentSpeedTest(@NonNull final String deviceId,
        @NonNull final List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams,
        @NonNull final Callback<StartSegmentSpeedTestResult> callback) {
        // A null list or deviceId is rejected earlier by the Lombok null check; only empty values
        // reach this "-5" error.
        if (StringUtils.isEmpty(deviceId) || startSegmentSpeedTestParams.isEmpty()) {
            callback.exception(new ActionException("-5",
                "invalid parameter startSegmentSpeedTestParams or deviceID is empty"));
            return;
        }

        // Example: indexes "1", "2", "1" give a set of size 2 against a list of size 3, so the
        // request is rejected.
        if (checkRepeat(startSegmentSpeedTestParams)) {
            callback.exception(new ActionException("-5",
                "Invalid parameter index can not be repeated"));
            return;
        }

        if (iPerfTestHelper.isTesting()) {
            Logger.info(TAG, "IPerf test is in progress.");
            callback.exception(new ActionException("-1",
                "testing in progress"));
            return;
        }

        // When the iPerf utility accepts the test it owns the callback from here, so returning
        // prevents a second start request.
        if (iPerfTestUtil.launchIPerfTest(deviceId, startSegmentSpeedTestParams, callback)) {
            Logger.debug(TAG, "Upload iPerf speed test has been launched.");
            return;
        }

        if (staServerTestSpeedDelegate.isTesting()) {
            Logger.info(TAG, "STA test is in progress.");
            callback.exception(new ActionException("-1",
                "testing in progress"));
            return;
        } else {
            // Delegate state is cleared only when no remote request is pending, so a remote flow
            // already under way keeps its data.
            if (!staServerTestSpeedDelegate.isRemoteRequest()) {
                staServerTestSpeedDelegate.reset();
            }
        }
        // Run the local STA test instead of the remote request when required.
        if (isLocalTestInProgress(callback)) {
            return;
        }
        // Stored only on the remote path; callbackStartSegmentSpeed reads it when the response
        // arrives.
        this.startSegmentSpeedTestParams = startSegmentSpeedTestParams;
        JSONObject requestPackage =
            segmentSpeedWrapper.getStartSegmentSpeedPack(deviceId, startSegmentSpeedTestParams);
        // Report the app function usage
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("START_SEGMENT_SPEED");
        // The response comes back through processResult under START_SEGMENT_SPEED and is handled
        // by callbackStartSegmentSpeed.
        sendRequest(new Request<StartSegmentSpeedTestResult>(this, Request.Method.POST,
                mobileSDKInitialCache.getTransmissionUrl(), requestPackage, callback)
                .addServiceNumber(START_SEGMENT_SPEED).addDeviceId(deviceId));
    }

    /**
     * Returns true after starting a local STA test when the delegate needs one and no remote
     * request is flagged; the caller then sends nothing. Otherwise it clears the remote flag if no
     * remote test is needed, and returns false so the remote request goes ahead.
     */
    private boolean isLocalTestInProgress(final Callback<StartSegmentSpeedTestResult> callback) {
        if (staServerTestSpeedDelegate.isNeedSTAServerTest()
            && !staServerTestSpeedDelegate.isRemoteRequest()) {
            JSONObject value = new JSONObject();
            // The task id is the current millisecond clock value as a decimal string, returned to
            // the caller as TaskID.
            String taskId = String.valueOf(System.currentTimeMillis());
            value.put("Result", "0");
            value.put("TaskID", taskId);
            // An empty mapped value marks this id as local; getSegmentResultAndStatus then answers
            // from the delegate's stored result instead of querying.
            staServerTestSpeedDelegate.getTaskIdMap().put(taskId, "");
            // The caller receives the synthetic success with its TaskID before the local test
            // begins, so it can start polling right away.
            this.callbackStartSegmentSpeed(value, callback);
            staServerTestSpeedDelegate.setTaskTimeMills(taskId);
            staServerTestSpeedDelegate.startSegmentSpeedTest();
            return true;
        }

        if (!staServerTestSpeedDelegate.isNeedRemoteTest()) {
            staServerTestSpeedDelegate.setRemoteRequest(false);
        }
        return false;
    }

    /**
     * Returns true when two entries share an index; because a HashSet keeps one null, two null
     * indexes also count as a repeat.
     */
    private boolean checkRepeat(final List<StartSegmentSpeedTestParam> list) {
        Set<String> set = new HashSet<>();
        for (StartSegmentSpeedTestParam startSegmentSpeedTestParam : list) {
            set.add(startSegmentSpeedTestParam.getIndex());
        }
        return set.size() != list.size();
    }

    /**
     * Wraps the response in a StartSegmentSpeedTestResult and hands it to the callback, then walks
     * the stored parameter list. For each STA-to-gateway or STA-to-AP range it sets the observer's
     * start time to now, unless the observer is already testing at that moment or the iPerf helper
     * has started its observer. Also called directly by isLocalTestInProgress with a synthetic
     * response.
     */
    protected void callbackStartSegmentSpeed(final JSONObject response,
        final Callback<StartSegmentSpeedTestResult> callback) {
        Logger.info(TAG, response.toString());
        StartSegmentSpeedTestResult startSegmentSpeedTestResult = new StartSegmentSpeedTestResult(response);
        callback.handle(startSegmentSpeedTestResult);

        if (startSegmentSpeedTestParams != null && !startSegmentSpeedTestParams.isEmpty()) {
            for (StartSegmentSpeedTestParam param : startSegmentSpeedTestParams) {
              // Ranges are compared by their value, so any range other than the two STA ones is
              // skipped.
              if (!(TestRange.STA_GATEWAY.getValue().equals(param.getTestRange().getValue())
                  || TestRange.STA_AP.getValue().equals(param.getTestRange().getValue()))) {
                continue;
              }

              if(phoneNetWorkSpeedObserver.isTesting(System.currentTimeMillis())
                  || iPerfTestHelper.isStartObserver()){
                continue;
              }
              phoneNetWorkSpeedObserver.setStartTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * Runs the same lookup as getSegmentResultAndStatus, but the adapter passes back only the list
     * of per-segment results.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getSegmentSpeedTest(final String deviceId, final GetSegmentSpeedResultParam param,
        final Callback<List<GetSegmentSpeedResult>> callback) {
        getSegmentResultAndStatus(deviceId, param, new SegmentSpeedResultCallback(callback));
    }

    /**
     * Adapter that forwards exceptions unchanged and gives the wrapped callback only the result
     * list, dropping other fields such as OntStartUpStatus.
     */
    private static class SegmentSpeedResultCallback implements Callback<SegmentSpeedResult> {
        private final Callback<List<GetSegmentSpeedResult>> callback;

        public SegmentSpeedResultCallback(Callback<List<GetSegmentSpeedResult>> callback) {
            this.callback = callback;
        }

        @Override
        public void exception(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void handle(SegmentSpeedResult result) {
            callback.handle(result.getSegmentSpeedResultList());
        }
    }

    @Override
    public String getDescription() {
        return "Segment Test Speed Service.";
    }

    /**
     * A response listener set on the request takes priority and skips the switch;
     * querySegmentSpeedProcessResult relies on this. Otherwise the service number picks the
     * handler, and the raw callback is passed on under the type that the request was created with.
     */
    @Override
    public void processResult(Request request, JSONObject response, Callback callback) {
        if (request.getResponseListener() != null) {
            request.getResponseListener().onSuccess(response);
            return;
        }
        switch (request.getServiceNumber()) {
            case START_SEGMENT_SPEED:
                callbackStartSegmentSpeed(response, callback);
                break;
            case GET_SEGMENT_SPEED_RESULT:
                callbackGetSegmentSpeed(response, callback);
                break;
            case STOP_SEGMENT_SPEED:
                callbackStopSegmentSpeed(response, callback);
                break;
            case TEST_CONFIG_MANAGEMENT:
                callbackTestConfigManagement(response, callback);
                break;
            case TEST_HISTORY_RECORD:
                callbackTestHistoryRecord(response, callback);
                break;
            case SAVE_TEST_HISTORY_RECORD:
                callbackSaveTestHistoryRecord(response, callback);
                break;
            default:
                callback.exception(new ActionException("-5"));
                break;
        }
    }


    /**
     * Returns the fully qualified class name, the same text as TAG.
     */
    @Override
    public String getName() {
        return SegmentTestSpeedService.class.getName();
    }

    /**
     * A null callback returns silently. Task ids found in the STA delegate's map are answered
     * locally: a non-empty mapped id is queried through the delegate, while an empty one returns
     * the delegate's stored result. Other ids go to the remote request, parsed by
     * callbackGetSegmentSpeed.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getSegmentResultAndStatus(final String deviceId,
        final GetSegmentSpeedResultParam param,
        final Callback<SegmentSpeedResult> callback) {
        if (callback == null) {
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == param || StringUtils.isEmpty(param.getTaskId())) {
            callback.exception(new ActionException("-5",
                "invalid parameter param or deviceID is empty"));
            return;
        }

        String taskId = param.getTaskId();

        if (staServerTestSpeedDelegate.getTaskIdMap().containsKey(taskId)) {
            String belowTaskId = staServerTestSpeedDelegate.getTaskIdMap().get(taskId);
            if (StringUtils.isNotEmpty(belowTaskId)) {
                // Overwrites the caller's param with the mapped id, so the caller's object now
                // holds the delegate's task id.
                param.setTaskId(belowTaskId);
                staServerTestSpeedDelegate.querySegmentResultAndStatus(param, callback);
            } else {// No mapped task ID: return the result kept by the local STA test.
                // The delegate's own result object is updated in place with a one-element list
                // holding its latest segment result.
                SegmentSpeedResult result = staServerTestSpeedDelegate.getSegmentSpeedResult();
                List<GetSegmentSpeedResult> list = new ArrayList<>(1);
                list.add(staServerTestSpeedDelegate.getSegmentSpeedTestResult());
                result.setSegmentSpeedResultList(list);
                callback.handle(result);
            }
            return;
        }
        JSONObject requestParam = segmentSpeedWrapper.getGetSegmentSpeedPack(deviceId, param);
        sendRequest(new Request<SegmentSpeedResult>(this, Request.Method.POST,
                mobileSDKInitialCache.getTransmissionUrl(), requestParam, callback)
                .addServiceNumber(GET_SEGMENT_SPEED_RESULT).addDeviceId(deviceId));
    }

    /**
     * Turns each entry of the "Segments" array into a GetSegmentSpeedResult with fastjson, then
     * replaces its additional info with the typed list built by getSegmentTestAdditionalInfos. A
     * JSONException stops the loop, keeps the entries parsed so far, and still reports success
     * with OntStartUpStatus "0".
     */
    private void callbackGetSegmentSpeed(final JSONObject response,
        final Callback<SegmentSpeedResult> callback) {
        Logger.info(TAG, response.toString());
        List<GetSegmentSpeedResult> segmentSpeedResults = new ArrayList<>();
        try {
            JSONArray middleSpeedArr = response.getJSONArray("Segments");
            for (int i = 0; i < middleSpeedArr.size(); i++) {
                JSONObject middleSpeedObj = middleSpeedArr.getJSONObject(i);
                GetSegmentSpeedResult middle =
                    JSON.parseObject(middleSpeedObj.toString(), GetSegmentSpeedResult.class);
                List<SegmentTestAdditionalInfo> additionalInfoList = new ArrayList<>();
                JSONArray addInfoList = JsonUtil.getArrayParameter(middleSpeedObj, "AdditionalInfoList");
                if (addInfoList != null) {
                    additionalInfoList = getSegmentTestAdditionalInfos(addInfoList);
                }
                // Set on every entry, to an empty list when "AdditionalInfoList" is absent,
                // replacing whatever the plain parse produced for that field.
                middle.setAdditionalInfoList(additionalInfoList);
                segmentSpeedResults.add(middle);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "callbackGetSegmentSpeed failed");
        }

        SegmentSpeedResult segmentSpeedResult = new SegmentSpeedResult();
        segmentSpeedResult.setOntStartUpStatus("0");
        segmentSpeedResult.setSegmentSpeedResultList(segmentSpeedResults);
        callback.handle(segmentSpeedResult);
    }

    /**
     * A null callback returns silently. After validation a task id of "-1" or an iPerf task
     * without a mapped id stops iPerf; a mapped iPerf id replaces the task id and continues. Then
     * the STA delegate stops a running local test, and any other case sends the remote stop
     * request.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void stopSegmentSpeedTest(final String deviceId, final StopSegmentSpeedTestParam param,
        final Callback<StopSegmentSpeedTestResult> callback) {
        if (callback == null) {
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == param
            || StringUtils.isEmpty(param.getTaskId())) { //Parameter verification
            callback.exception(new ActionException("-5",
                "invalid parameter param or deviceID is empty"));
            return;
        }
        if ("-1".equals(param.getTaskId())) { // Stop iPerf speed test.
            iPerfTestHelper.stopIPerfTest(deviceId, callback);
            return;
        }

        if (iPerfTestHelper.containsTask(param.getTaskId())) {
            String mappedTaskId =
                iPerfTestHelper.getTaskIdMap().get(param.getTaskId());

            if (StringUtils.isEmpty(mappedTaskId)) {
                // No mapped task ID, stop the iPerf test directly.
                iPerfTestHelper.stopIPerfTest(deviceId, callback);
                return;
            }

            Logger.info(TAG, "replace task, source: " + param.getTaskId());
            // Overwrites the caller's param, so both the STA delegate and the remote request
            // receive the mapped id.
            param.setTaskId(mappedTaskId);
            Logger.info(TAG, "replace task, target: " + mappedTaskId);
        }

        // Used only while an STA server test is needed and not yet stopped; once stopped, the stop
        // goes to the remote request.
        if (staServerTestSpeedDelegate.isNeedSTAServerTest()
            && !staServerTestSpeedDelegate.isTestStopped()) {
            staServerTestSpeedDelegate.stopTest(param, callback);
            return;
        }
        JSONObject requestParam = segmentSpeedWrapper.getStopSegmentSpeedPack(deviceId, param);
        sendRequest(new Request<StopSegmentSpeedTestResult>(this, Request.Method.POST,
                mobileSDKInitialCache.getTransmissionUrl(), requestParam, callback)
                .addServiceNumber(STOP_SEGMENT_SPEED).addDeviceId(deviceId));
    }

    /**
     * Ignores the response content and always reports success; the object is created as a
     * StopSegmentSpeedTestResult, so the cast holds.
     */
    private void callbackStopSegmentSpeed(final JSONObject response,
        final Callback<StopSegmentSpeedTestResult> callback) {
        Logger.info(TAG, response.toString());
        BaseResult respon = new StopSegmentSpeedTestResult();
        respon.setSuccess(true);
        callback.handle((StopSegmentSpeedTestResult) respon);
    }

    /**
     * A null callback returns silently. Sends a GET with an empty JSON body to the consumer path
     * for GENERIC apps and to the om path for every other app type.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getSegmentSpeedTestConfigManagement(final Callback<ConfigManagementInfo> callback) {
        if (callback == null) {
            return;
        }
        Request<ConfigManagementInfo> request;
        if (AppType.GENERIC.equals(mobileSDKInitialCache.getAppType())) {
            request = new Request<ConfigManagementInfo>(this, Request.Method.GET,
                    "rest/home-network/consumer/app/v1/speed-test/config-management", new JSONObject(),
                    callback);
        } else {
            request = new Request<ConfigManagementInfo>(this, Request.Method.GET,
                    "rest/home-network/om/app/v1/speed-test/config-management", new JSONObject(), callback);
        }
        sendRequest(request.addServiceNumber(TEST_CONFIG_MANAGEMENT));
    }

    /**
     * Builds ConfigManagementInfo from two response objects: "internetSpeedTestConfig" gives
     * state, protocol and the URL list, and "durationConfig" is wrapped as is in a
     * DurationConfigInfo.
     */
    private void callbackTestConfigManagement(final JSONObject response,
        final Callback callback) {
        Logger.info(TAG, response.toString());
        JSONObject internetSpeedTestConfig = JsonUtil.getJobParam(response, "internetSpeedTestConfig");
        InternetSpeedTestConfigInfo internetSpeedTestConfigInfo = new InternetSpeedTestConfigInfo();
        List<InternetTestUrlInfo> internetTestUrlInfos = new ArrayList<>();
        SegmentTestConfigState state = SegmentTestConfigState.createConfigState(JsonUtil.optString(internetSpeedTestConfig, "state"));
        SegmentTestConfigProtocol protocol = SegmentTestConfigProtocol.createSegmentTest(JsonUtil.optString(internetSpeedTestConfig, "protocol"));
        JSONArray urlInfoList = JsonUtil.getArrayParameter(internetSpeedTestConfig, "urlInfoList");
        if (urlInfoList != null) {
            for (int j = 0; j < urlInfoList.size(); j++) {
                // The try sits inside the loop, so one bad URL entry is logged and skipped while
                // the rest are still kept.
                try {
                    JSONObject urlInfoListJsonObject = urlInfoList.getJSONObject(j);
                    InternetTestUrlInfo internetTestUrlInfo = new InternetTestUrlInfo(urlInfoListJsonObject);
                    internetTestUrlInfos.add(internetTestUrlInfo);
                } catch (JSONException e) {
                    Logger.error(TAG, "callbackTestConfigManagement failed", e);
                }
            }
        }
        internetSpeedTestConfigInfo.setSegmentTestConfigState(state);
        internetSpeedTestConfigInfo.setSegmentTestConfigProtocol(protocol);

        internetSpeedTestConfigInfo.setInternetTestUrlInfos(internetTestUrlInfos);

        JSONObject durationConfig = JsonUtil.getJobParam(response, "durationConfig");
        DurationConfigInfo durationConfigInfo = new DurationConfigInfo(durationConfig);

        ConfigManagementInfo configManagementInfo = new ConfigManagementInfo();
        configManagementInfo.setDurationConfiginfo(durationConfigInfo);
        configManagementInfo.setInternetSpeedTestConfigInfo(internetSpeedTestConfigInfo);

        callback.handle(configManagementInfo);
    }

    /**
     * A null callback returns silently; the param and both its start and end times are required.
     * The path follows the app type as in the config query, and testType travels as a request
     * header, not in the params.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getSegmentSpeedTestHistoryRecord(
        final SegmentTestGetHistoryRecordParam param,
        final Callback<List<SegmentTestSpeedRecordInfo>> callback) {
        if (callback == null) {
            return;
        }
        if (null == param
            || param.getStartTime() == null
            || param.getEndTime() == null) { //Parameter verification
            callback.exception(new ActionException("-5",
                "invalid paramerter: SegmentTestGetHistoryRecordParam or startTime or endTime is null"));
            return;
        }

        final JSONObject params = SegmentSpeedWrapper
            .getSegmentSpeedTestHistoryRecord(param);
        Request<List<SegmentTestSpeedRecordInfo>> request;
        if (AppType.GENERIC.equals(mobileSDKInitialCache.getAppType())) {
            request = new Request<List<SegmentTestSpeedRecordInfo>>(this, Request.Method.GET,
                    "rest/home-network/consumer/app/v1/speed-test/record", params, callback);
        } else {
            request = new Request<List<SegmentTestSpeedRecordInfo>>(this, Request.Method.GET,
                    "rest/home-network/om/app/v1/speed-test/record", params, callback);
        }
        // addServiceNumber returns the same request, so the header is added to the request that is
        // sent.
        request.addServiceNumber(TEST_HISTORY_RECORD)
                .getHeader().put("testType", param.getTestType());
        sendRequest(request);
    }

    /**
     * Builds one record per "recordList" entry; a JSONException skips only that record. createTime
     * is a millisecond string, so "1000" becomes a Date one second after the epoch. An absent
     * subRecordList leaves the record's sub-records unset rather than empty.
     */
    private void callbackTestHistoryRecord(final JSONObject response, final Callback callback) {

        List<SegmentTestSpeedRecordInfo> segmentTestSpeedRecordInfos = new ArrayList<>();
        JSONArray segmentTestSpeedRecordArray = JsonUtil.getArrayParameter(response, "recordList");
        if (segmentTestSpeedRecordArray != null) {
            for (int j = 0; j < segmentTestSpeedRecordArray.size(); j++) {
                try {
                    SegmentTestSpeedRecordInfo segmentTestSpeedRecordInfo = new SegmentTestSpeedRecordInfo();
                    JSONObject segmentTestSpeedRecordJson = segmentTestSpeedRecordArray.getJSONObject(j);
                    segmentTestSpeedRecordInfo.setRecordId(JsonUtil.optString(segmentTestSpeedRecordJson, "recordId"));
                    String createTime = JsonUtil.optString(segmentTestSpeedRecordJson, "createTime");
                    // The current time set by the constructor is replaced at once by the parsed
                    // createTime.
                    Date date = new Date();
                    date.setTime(StringSDKUtils.stringToLong(createTime));
                    segmentTestSpeedRecordInfo.setCreateDate(date);
                    segmentTestSpeedRecordInfo.setSegmentTestSpeedRecordUserType(SegmentTestSpeedRecordUserType.createRecordUserType(JsonUtil.optString(segmentTestSpeedRecordJson, "userType")));
                    segmentTestSpeedRecordInfo.setUserAccount(JsonUtil.optString(segmentTestSpeedRecordJson, "userAccount"));
                    JSONArray subRecordArray = JsonUtil.getArrayParameter(segmentTestSpeedRecordJson, "subRecordList");

                    if (subRecordArray != null) {
                        segmentTestSpeedRecordInfo.setSegmentTestSpeedSubRecordInfos(getSubRecordList(subRecordArray));
                    }
                    segmentTestSpeedRecordInfos.add(segmentTestSpeedRecordInfo);
                } catch (JSONException e) {
                    Logger.error(TAG, "callbackTestHistoryRecord failed", e);
                }

            }
        }

        callback.handle(segmentTestSpeedRecordInfos);
    }

    /**
     * A null callback returns silently. Sends a PUT of the wrapper-built body to the record path
     * chosen by app type; callbackSaveTestHistoryRecord answers it.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void saveSegmentSpeedTestRecord(final SegmentTestSaveRecordParam param,
        final Callback<SegmentTestSaveRecordResult> callback) {
        if (callback == null) {
            return;
        }
        if (null == param) { //Parameter verification
            callback.exception(new ActionException("-5",
                "invalid parameter: SegmentTestSaveRecordParam is null"));
            return;
        }
        final JSONObject requestParam = SegmentSpeedWrapper.getSaveSegmentSpeedTestRecord(param);

        Request<SegmentTestSaveRecordResult> request;

        if (AppType.GENERIC.equals(mobileSDKInitialCache.getAppType())) {
            request = new Request<SegmentTestSaveRecordResult>(this, Request.Method.PUT,
                    "rest/home-network/consumer/app/v1/speed-test/record", requestParam, callback);
        } else {
            request = new Request<SegmentTestSaveRecordResult>(this, Request.Method.PUT,
                    "rest/home-network/om/app/v1/speed-test/record", requestParam, callback);
        }
        sendRequest(request.addServiceNumber(SAVE_TEST_HISTORY_RECORD));
    }

    /**
     * Get sub Record List
     */
    private List<SegmentTestSpeedSubRecordInfo> getSubRecordList(JSONArray subArray) {
        // Null array entries and entries that FastJsonAdapter cannot parse into an object are
        // skipped. A JSONException ends the loop and returns the items parsed so far.
        List<SegmentTestSpeedSubRecordInfo> subRecordList = new ArrayList<>();
        try {
            for (int i = 0; i < subArray.size(); i++) {
                JSON subRecord = subArray.getJSONObject(i);
                if (subRecord != null) {
                    SegmentTestSpeedSubRecordInfo recordInfo = FastJsonAdapter
                        .parseObject(subRecord.toString(), SegmentTestSpeedSubRecordInfo.class);
                    if (recordInfo != null) {
                        subRecordList.add(recordInfo);
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getSubRecordList failed", e);
        }

        return subRecordList;
    }

    /**
     * Ignores the response content and always reports success to the callback.
     */
    private void callbackSaveTestHistoryRecord(final JSONObject response,
        final Callback callback) {
        Logger.info(TAG, response.toString());
        BaseResult result = new SegmentTestSaveRecordResult();
        result.setSuccess(true);
        callback.handle((SegmentTestSaveRecordResult) result);
    }

    /**
     * A null callback is logged and ignored. The request carries a service name, not a service
     * number, and sets a response listener, so processResult hands the response straight to the
     * listener. The listener parses the "Segments" field, read as a string, into a list of
     * SegmentSpeedProcessResult.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void  querySegmentSpeedProcessResult(final String deviceId, final QuerySegmentSpeedProcessParam processParam, final Callback<List<SegmentSpeedProcessResult>> callback) {
        if (callback == null) {
            Logger.error(TAG, "callback is Null");
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == processParam || StringUtils.isEmpty(processParam.getTaskId())) { //Parameter verification
            callback.exception(new ActionException("-5",
                    ErrorCode.getErrorMessage("-5")));
            return;
        }

        JSONObject param = segmentSpeedWrapper.getQuerySegmentSpeedProcessResultPacket(deviceId, processParam);

        Request<List<SegmentSpeedProcessResult>> request = new Request<List<SegmentSpeedProcessResult>>(this, Request.Method.POST,
                mobileSDKInitialCache.getTransmissionUrl(), param, callback).addDeviceId(deviceId).addServiceName("querySegmentSpeedProcessResult");

        request.setResponseListener(response -> callback.handle(JSON.parseArray(JsonUtil.optString(response,
                "Segments"), SegmentSpeedProcessResult.class)));
        sendRequest(request);
    }

    /**
     * Builds an AP entry from the given mac and device type, its "upLinkInfo" object (link type,
     * rssi, upload and download speed) and its "wifiInfoList", parsed by
     * getSegmentTestAdditionalWifiInfos.
     */
    private SegmentTestAdditionalInfo getApSegmentTestAdditionalInfo(final JSONObject addInfoObj,final String mac,final String deviceType){
        SegmentTestAdditionalInfoAP apInfo = new SegmentTestAdditionalInfoAP();
        apInfo.setMac(mac);
        apInfo.setDeviceType(SegmentTestSpeedRecordDeviceType.createRecordDeviceType(deviceType));
        JSONObject upLinkInfoObj = JsonUtil.getJobParam(addInfoObj, "upLinkInfo");
        SegmentTestAdditionalUpLinkInfo upLinkInfo = new SegmentTestAdditionalUpLinkInfo();
        upLinkInfo.setUpLinkType(SegmentTestDeviceUpLinkType.createDeviceUpLinkType(JsonUtil.optString(upLinkInfoObj, "upLinkType")));
        upLinkInfo.setRssi(JsonUtil.optString(upLinkInfoObj,"rssi"));
        upLinkInfo.setUploadLinkSpeed(JsonUtil.optString(upLinkInfoObj,"uploadLinkSpeed"));
        upLinkInfo.setDownloadLinkSpeed(JsonUtil.optString(upLinkInfoObj,"downloadLinkSpeed"));
        apInfo.setUpLinkInfo(upLinkInfo);
        JSONArray wifiInfoList = JsonUtil.getArrayParameter(addInfoObj, "wifiInfoList");
        apInfo.setWifiInfoList(getSegmentTestAdditionalWifiInfos(wifiInfoList));
        return apInfo;
    }

    /**
     * Get Segment AdditionalInfo
     */
    private List<SegmentTestAdditionalInfo> getSegmentTestAdditionalInfos(final JSONArray addInfoJson) {
        // Picks the subtype from "deviceType" ignoring case: HOMEGATEWAY gets mac, type and Wi-Fi
        // list; AP goes to getApSegmentTestAdditionalInfo; STA gets link type, radio type, rssi
        // and speeds. Any other type leaves the entry null, and it is still added, so the list can
        // hold nulls. A JSONException ends the loop and keeps the earlier entries.
        List<SegmentTestAdditionalInfo> segmentTestAdditionalInfos = new ArrayList<>();
        try {
            for (int i = 0; i < addInfoJson.size(); i++) {
                SegmentTestAdditionalInfo segmentTestAdditionalInfo = null;
                JSONObject addInfoObj = addInfoJson.getJSONObject(i);
                String mac = JsonUtil.optString(addInfoObj, "mac");
                String deviceType = JsonUtil.optString(addInfoObj, "deviceType");
                if ("HOMEGATEWAY".equalsIgnoreCase(deviceType)) {
                    SegmentTestAdditionalInfoGateway gatewayInfo = new SegmentTestAdditionalInfoGateway();
                    segmentTestAdditionalInfo = gatewayInfo;
                    segmentTestAdditionalInfo.setMac(mac);
                    segmentTestAdditionalInfo.setDeviceType(SegmentTestSpeedRecordDeviceType.createRecordDeviceType(deviceType));
                    JSONArray wifiInfoList = JsonUtil.getArrayParameter(addInfoObj, "wifiInfoList");
                    gatewayInfo.setWifiInfoList(getSegmentTestAdditionalWifiInfos(wifiInfoList));
                } else if ("AP".equalsIgnoreCase(deviceType)) {
                  segmentTestAdditionalInfo=getApSegmentTestAdditionalInfo(addInfoObj,mac,deviceType);
                } else if ("STA".equalsIgnoreCase(deviceType)) {
                    SegmentTestAdditionalInfoSTA staInfo = new SegmentTestAdditionalInfoSTA();
                    segmentTestAdditionalInfo = staInfo;
                    segmentTestAdditionalInfo.setMac(mac);
                    segmentTestAdditionalInfo.setDeviceType(SegmentTestSpeedRecordDeviceType.createRecordDeviceType(deviceType));
                    staInfo.setSegmentTestDeviceUpLinkType(SegmentTestDeviceUpLinkType.createDeviceUpLinkType(JsonUtil.optString(addInfoObj, "upLinkType")));
                    staInfo.setSegmentTestDeviceRadioType(SegmentTestDeviceRadioType.createRadioType(JsonUtil.optString(addInfoObj, "radioType")));
                    staInfo.setRssi(JsonUtil.optString(addInfoObj, "rssi"));
                    staInfo.setUploadLinkSpeed(JsonUtil.optString(addInfoObj, "uploadLinkSpeed"));
                    staInfo.setDownloadLinkSpeed(JsonUtil.optString(addInfoObj, "downloadLinkSpeed"));
                }
                segmentTestAdditionalInfos.add(segmentTestAdditionalInfo);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getSegmentTestAdditionalInfos failed", e);
        }
        return segmentTestAdditionalInfos;
    }

    /**
     * A null array gives an empty list because the loop condition checks it first. The device
     * count is read from "SubDeviceNum" with a capital S, unlike the other keys.
     */
    private List<SegmentTestAdditionalWifiInfo> getSegmentTestAdditionalWifiInfos(final JSONArray wifiInfoJson) {
        List<SegmentTestAdditionalWifiInfo> segmentTestAdditionalWifiInfos = new ArrayList<>();

        try {
            for (int i = 0; wifiInfoJson != null && i < wifiInfoJson.size(); i++) {
                JSONObject obj = wifiInfoJson.getJSONObject(i);
                SegmentTestAdditionalWifiInfo segmentTestAdditionalWifiInfo = new SegmentTestAdditionalWifiInfo();
                segmentTestAdditionalWifiInfo.setRadioType(SegmentTestDeviceRadioType.createRadioType(JsonUtil.optString(obj, "radioType")));
                segmentTestAdditionalWifiInfo.setSubDeviceNum(JsonUtil.optString(obj, "SubDeviceNum"));
                segmentTestAdditionalWifiInfo.setInterferencePercent(JsonUtil.optString(obj, "interferencePercent"));
                segmentTestAdditionalWifiInfo.setIdlePercent(JsonUtil.optString(obj, "idlePercent"));
                segmentTestAdditionalWifiInfo.setInterference(JsonUtil.optString(obj, "interference"));
                segmentTestAdditionalWifiInfo.setLoss(JsonUtil.optString(obj, "loss"));
                segmentTestAdditionalWifiInfos.add(segmentTestAdditionalWifiInfo);
            }

        } catch (JSONException e) {
            Logger.error(TAG, "getSegmentTestAdditionalWifiInfos failed", e);
        }
        return segmentTestAdditionalWifiInfos;
    }
}

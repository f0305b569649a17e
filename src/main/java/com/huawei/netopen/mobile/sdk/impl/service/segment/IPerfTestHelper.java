/*
 * Runs a phone-side iperf upload test against a server that the device starts, records up to ten
 * speed entries, and then starts a segment speed test on the device. startIperfTest resets state
 * and asks IPerfSpeedTestService to start a server. On success it fills the IperfConfig, hands the
 * caller a locally made task id, and runs IperfTestClient on the default executor, whose interval
 * and result callbacks append entries to the shared results list. A timer task polls once a second
 * and, once upLoadStatus is no longer TESTING, starts the segment test through
 * ISegmentTestSpeedService and pairs its task id with the local one in taskIdMap. stopIPerfTest
 * sets needStopAllTest, so both the iperf server task and the remote segment task get stopped.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.segment.IPerfSpeedTestService;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.IperfCallback;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.IperfConfig;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.IperfServerInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedProcessResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedProcessResult.SegmentSpeedProcessInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopServerSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 分段测速上报工具类
 *
 */
@Singleton
public class IPerfTestHelper {
    static final String TAG = IPerfTestHelper.class.getName();

    /**
     * One below DEFAULT_RESULT_SIZE: setting serialNumber to it makes the next loadResult write
     * the tenth and final entry, which is marked FINISHED.
     */
    private static final int LAST_RESULT_INDEX = 9;

    /**
     * Period in milliseconds of TestTimerTask, which startServer schedules with no initial delay.
     */
    private static final int CHECK_TEST_STATUS_INTERVAL = 1000;

    /**
     * A server fail reason equal to this text ends the start with an exception and a reset; any
     * other non-empty reason still returns a task id but records a failed entry.
     */
    private static final String FAIL_REASON = "error - segment testing";

    /**
     * Delay in milliseconds between requesting the segment test and marking the phone speed
     * observer's start time.
     */
    private static final long START_OBSERVER_DELAY = 2000;

    /**
     * Phone as STA-AP or STA-Gateway duration
     */
    private static final int STA_AP_OR_GATEWAY_DURATION = 13;

    /**
     * Wait serover start count
     */
    private static final int WAIT_START_SERVER_LIMIT = 5;

    /**
     * threadUtils
     */
    @NonNull
    private final ThreadUtils threadUtils;

    /**
     * serviceRepository
     */
    @NonNull
    private final ServiceRepository serviceRepository;

    /**
     * PhoneNetWorkSpeedObserver
     */
    @NonNull
    private final PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver;

    /**
     * DEFAULT_RESULT_SIZE fail default result count
     */
    private static final int DEFAULT_RESULT_SIZE = 10;

    /**
     * currentIperfTaskId
     */
    String currentIperfTaskId;

    /**
     * taskIdMap
     */
    @Getter
    private final Map<String, String> taskIdMap = new HashMap<>(1);

    /**
     * results
     */
    private final List<SegmentSpeedProcessResult> results = new ArrayList<>();

    /**
     * The upload status.
     */
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    UpLoadStatus upLoadStatus = UpLoadStatus.NOTSTARTED;

    /**
     * serialNumber
     */
    int serialNumber;

    /**
     * helper
     */
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private IperfTestClient helper;

    /**
     * timer
     */
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private Timer timer;

    /**
     * needStopAllTest
     */
    @Getter
    @Setter
    private boolean needStopAllTest;

    /**
     * waitServerStartCount Counter for waiting for background testing servers.
     */
    private int waitServerStartCount;

    /**
     * Set once startServerSpeedTest answers, with a result or an exception; TestTimerTask resets
     * the test if this is still false once its wait count passes WAIT_START_SERVER_LIMIT.
     */
    private boolean hasStartSeverCallback;

    /**
     * startObserver a flag indicating whether the current testing task have already started or not
     */
    @Getter
    private boolean startObserver;

    /**
     * underTestParam the segment speed test parameters
     */
    private List<StartSegmentSpeedTestParam> underTestParam;

    @Inject
    public IPerfTestHelper(@NonNull final ThreadUtils threadUtils, @NonNull final ServiceRepository serviceRepository,
            @NonNull final PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver) {
        this.threadUtils = threadUtils;
        this.serviceRepository = serviceRepository;
        this.phoneNetWorkSpeedObserver = phoneNetWorkSpeedObserver;
    }

    /**
     * Checks the fail reason.
     *
     * @param failReason the fail reason
     * @param callback   the callback
     */
    private void checkFailReason(String failReason, @NonNull Callback<StartSegmentSpeedTestResult> callback) {

        // FAIL_REASON aborts the start with a reset; other reasons still give the caller a task id
        // and append one failed entry, so progress queries show the failure.
        if (FAIL_REASON.equals(failReason)) {
            resetTest();
            callback.exception(new ActionException(failReason));
        } else {
            callback.handle(prepareStartResult());
            loadFailResult();
        }
    }

    /**
     * Gets the float.
     *
     * @param speed the speed
     * @return the float
     */
    private float getFloat(@NonNull String speed) {

        // Text that is not a number yields 0 instead of an exception, so a bad interval line still
        // adds an entry with speed "0.0".
        float realSpeed;
        try {
            realSpeed = Float.parseFloat(speed);
        } catch (NumberFormatException e) {
            realSpeed = 0;
            Logger.error(TAG, "failed to parse float: " + speed);
        }
        return realSpeed;
    }

    /**
     * Load fail result.
     */
    private void loadFailResult() {

        // Adds only while fewer than ten entries exist and loadInitialData has created the holder;
        // it also sets the overall status to FAILED, which is not TESTING and so lets
        // TestTimerTask go on to the segment test.
        if (serialNumber < DEFAULT_RESULT_SIZE && !results.isEmpty()) {
            SegmentSpeedProcessInfo failedInfo = new SegmentSpeedProcessInfo();
            failedInfo.setSerialNum(String.valueOf(++serialNumber));
            failedInfo.setDownloadBytes("");
            failedInfo.setDownloadSpeed("");
            failedInfo.setDownloadErrorCode("");
            failedInfo.setReportTime(String.valueOf(System.currentTimeMillis()));
            failedInfo.setUploadBytes("");
            failedInfo.setUploadSpeed("");
            failedInfo.setUploadErrorCode("HomeGatewayService.sdk.1001");
            failedInfo.setUploadStatus(UpLoadStatus.FAILED);
            // Entries always go into the first holder, the single up-direction result created by
            // loadInitialData.
            results.get(0).getResultList().add(failedInfo);

            upLoadStatus = UpLoadStatus.FAILED;
        }
    }

    /**
     * Load initial data.
     */
    private void loadInitialData() {

        // Called once per start, right after resetTest has cleared results, so the list holds one
        // holder with index 1 and direction up whose list collects the entries.
        SegmentSpeedProcessResult startFlag = new SegmentSpeedProcessResult();
        startFlag.setIndex("1");
        startFlag.setDirect("up");
        startFlag.setResultList(new ArrayList<>());
        results.add(startFlag);
    }

    /**
     * Load result.
     *
     * @param speed the speed
     */
    final void loadResult(@NonNull String speed) {

        if (serialNumber < DEFAULT_RESULT_SIZE && !results.isEmpty()) {
            // The parsed value is multiplied by 1000 before it is stored; for example "93.5"
            // becomes "93500.0", and processError divides by 1000 to undo this.
            String realSpeed = String.valueOf(getFloat(speed) * 1000);
            Logger.info(TAG, "load result, serialNumber:" + serialNumber + ", speedInKb: " + realSpeed);

            SegmentSpeedProcessInfo processInfo = new SegmentSpeedProcessInfo();
            // Pre-increment, so serial numbers run from 1 to 10.
            processInfo.setSerialNum(String.valueOf(++serialNumber));
            processInfo.setDownloadBytes("");
            processInfo.setDownloadSpeed("");
            processInfo.setDownloadErrorCode("");
            processInfo.setReportTime(String.valueOf(System.currentTimeMillis()));
            processInfo.setUploadBytes("");
            processInfo.setUploadSpeed(realSpeed);
            processInfo.setUploadErrorCode("");
            // Only the entry that brings serialNumber to 10 is FINISHED: the ninth call moves it
            // from 8 to 9 and is TESTING, the tenth moves it from 9 to 10 and is FINISHED.
            processInfo.setUploadStatus(
                    serialNumber == DEFAULT_RESULT_SIZE ? UpLoadStatus.FINISHED : UpLoadStatus.TESTING);
            results.get(0).getResultList().add(processInfo);
        }
    }

    /**
     * Prepare start result.
     *
     * @return the start segment speed test result
     */
    private StartSegmentSpeedTestResult prepareStartResult() {

        StartSegmentSpeedTestResult result = new StartSegmentSpeedTestResult();
        // The current time in milliseconds serves as the local task id; it goes into taskIdMap
        // with an empty remote id until TestTimerTask's callback fills it in.
        String longId = String.valueOf(System.currentTimeMillis());
        saveCustomTaskId(longId);
        result.setTaskID(longId);
        result.setResult("0");
        return result;
    }

    /**
     * Process error.
     */
    final void processError() {
        // A non-zero serialNumber means at least one entry was recorded, so the error closes the
        // run with a final entry rather than a failed one.
        if (serialNumber != 0) {
            // Number of cycles
            serialNumber = LAST_RESULT_INDEX;
            List<SegmentSpeedProcessInfo> resultList = results.get(results.size() - 1).getResultList();
            // Reuses the first recorded speed as the final value; dividing by 1000 cancels the
            // factor loadResult applies, so "52000.0" becomes "52.0" and is stored again as
            // "52000.0", as entry 10 with status FINISHED.
            loadResult(String.valueOf(getFloat(resultList.get(0).getUploadSpeed()) / 1000));
            upLoadStatus = UpLoadStatus.FINISHED;
        } else {
            loadFailResult();
        }
    }

    /**
     * Run test.
     *
     * @param iperfConfig the iperf config
     */
    private void runTest(@NonNull IperfConfig iperfConfig) {
        // The iperf client is built and run on the shared executor, so its callbacks update
        // results and serialNumber off the caller's thread.
        threadUtils.getDefaultExecutorService().execute(() -> {
            helper = new IperfTestClient(new IperfCallback() {
                @Override
                public void onConnected(String host, int port, String peerHost, int peerPort) {
                    Logger.info(TAG, "Connected to sever");
                }

                @Override
                public void onConnecting(String host, int port) {
                    Logger.info(TAG, "Connecting to server");
                }

                @Override
                public void onError(String message) {
                    Logger.error(TAG, "Error: %s", message);
                    processError();
                }

                @Override
                public void onInterval(float startTime, float endTime, String id, String result, boolean error) {
                    // The speed is the first space-separated token of the interval text; a token
                    // that is not a number is stored as 0 through getFloat.
                    String[] temp = result.trim().split(" ");
                    String speed = temp[0];
                    loadResult(speed);
                }

                @Override
                public void onResult(float startTime, float endTime, String id, String result, boolean error) {
                    // Forces the summary to become the tenth, FINISHED entry even when fewer
                    // interval lines arrived; if ten entries already exist, loadResult adds
                    // nothing.
                    if (serialNumber < DEFAULT_RESULT_SIZE) {
                        serialNumber = LAST_RESULT_INDEX;
                    }
                    loadResult(result.split(" ")[0]);
                    // Stops only the server-side iperf task, not the remote segment test;
                    // upLoadStatus becomes FINISHED whether the stop succeeds or fails, which lets
                    // TestTimerTask start the segment test.
                    stopCurrentIPerfTest(iperfConfig.getDeviceId(), new Callback<StopSegmentSpeedTestResult>() {

                        @Override
                        public void exception(ActionException e) {
                            Logger.error(TAG, "stopIperfTest failed, task:" + currentIperfTaskId, e);
                            upLoadStatus = UpLoadStatus.FINISHED;
                        }

                        @Override
                        public void handle(StopSegmentSpeedTestResult result1) {
                            Logger.info(TAG,
                                    "stopIperfTest, task:" + currentIperfTaskId + ", value:" + result1.isSuccess());
                            upLoadStatus = UpLoadStatus.FINISHED;
                        }
                    });
                }
            });
            helper.exec(iperfConfig);
        });
    }

    /**
     * Start server.
     *
     * @param deviceId   the device id
     * @param iperfConfig the iperf config
     * @param receiveMac the receive mac
     * @param callback   the callback
     */
    private void startServer(@NonNull String deviceId, @NonNull IperfConfig iperfConfig, String receiveMac, @NonNull Callback<StartSegmentSpeedTestResult> callback) {

        // Marking TESTING before the server request keeps TestTimerTask from starting the segment
        // test until the upload run ends.
        upLoadStatus = UpLoadStatus.TESTING;
        loadInitialData();

        serviceRepository.getService(IPerfSpeedTestService.class)
                .startServerSpeedTest(deviceId, receiveMac, new Callback<IperfServerInfo>() {

                    @Override
                    public void handle(@NonNull final IperfServerInfo value) {
                        hasStartSeverCallback = true;

                        // A stop arrived while the server was starting: the new server task is
                        // stopped with its outcome ignored, and the caller gets an exception with
                        // code -6 before state is reset.
                        if (needStopAllTest) {

                            serviceRepository.getService(IPerfSpeedTestService.class)
                                    .stopServerSpeedTest(deviceId, value.getTaskID(),
                                            new Callback<StopServerSpeedTestResult>() {
                                                @Override
                                                public void exception(ActionException e) {
                                                    // ignore exception
                                                }

                                                @Override
                                                public void handle(StopServerSpeedTestResult result) {
                                                    //ignore result
                                                }
                                            });
                            callback.exception(new ActionException("-6"));
                            resetTest();
                        } else {
                            String failReason = value.getFailReason();
                            // An empty fail reason means the server is ready: its address and
                            // port, the device id and the destination MAC go into the config, and
                            // the caller gets the local task id before the iperf run begins.
                            if (StringUtils.isEmpty(failReason)) {
                                iperfConfig.setServer(value.getServerIP());
                                iperfConfig.setPort(value.getServerPort());
                                iperfConfig.setDeviceId(deviceId);
                                iperfConfig.setServerReady(true);
                                iperfConfig.setDestMac(receiveMac);
                                currentIperfTaskId = value.getTaskID();
                                callback.handle(prepareStartResult());
                                runTest(iperfConfig);
                            } else {
                                Logger.error(TAG, "handle: " + failReason);
                                checkFailReason(failReason, callback);
                            }
                        }
                    }

                    @Override
                    public void exception(@NonNull final ActionException exception) {
                        // Any start failure clears all state, including cancelling the current
                        // timer, before the caller sees the exception.
                        hasStartSeverCallback = true;
                        Logger.error(TAG, "exception: " + exception.getErrorMessage());
                        resetTest();
                        callback.exception(exception);
                    }
                });
        // Polls from now on every second; timer is not null here because startIperfTest calls
        // resetTest first, which makes a fresh Timer, since a cancelled one cannot schedule again.
        timer.schedule(new TestTimerTask(deviceId), 0, CHECK_TEST_STATUS_INTERVAL);
    }

    /**
     * Stop remote test.
     *
     * @param deviceId the device id
     */
    private void stopRemoteTest(String deviceId) {
        // Does nothing unless a full stop is in progress, so stopCurrentIPerfTest after a normal
        // iperf result leaves the remote segment test running.
        if (!needStopAllTest) {
            return;
        }

        // Only one local task is kept at a time, so the first key is taken; its value is the
        // remote task id, or empty if the segment test has not reported one yet.
        Set<String> taskIds = taskIdMap.keySet();
        if (!taskIds.isEmpty()) {
            stopRemoteTest(deviceId, taskIdMap.get(taskIds.iterator().next()));
        }
    }

    /**
     * Checks for task.
     *
     * @param taskId the task id
     * @return true, if successful
     */
    public boolean containsTask(@NonNull String taskId) {
        // Looks up by local task id, the key written by saveCustomTaskId, not by the remote id.
        Logger.info(TAG, "query task: " + taskId + ", remote task: " + taskIdMap.get(taskId));
        return taskIdMap.containsKey(taskId);
    }

    /**
     * Gets the real time speed.
     *
     * @return the real time speed
     */
    public List<SegmentSpeedProcessResult> getRealTimeSpeed() {
        // Returns the live list rather than a copy, so later entries and resetTest clearing it
        // show through to anyone holding the returned list.
        return results;
    }

    /**
     * Checks if is testing.
     *
     * @return true, successful
     */
    public boolean isTesting() {
        // Only TESTING counts; NOTSTARTED, FINISHED and FAILED all let TestTimerTask start the
        // segment test.
        return upLoadStatus == UpLoadStatus.TESTING;
    }

    /**
     * Reset test.
     */
    @VisibleForTesting
    protected void resetTest() {
        startObserver = false;
        taskIdMap.clear();
        serialNumber = 0;
        results.clear();

        // The old timer is cancelled, which also stops its pending TestTimerTask, and a new one is
        // made because a cancelled Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        // Clears the very list passed to setUnderTestParam, since the field refers to the caller's
        // list.
        if (null != underTestParam) {
            underTestParam.clear();
        }
        upLoadStatus = UpLoadStatus.NOTSTARTED;

        helper = null;

        needStopAllTest = false;

        waitServerStartCount = 0;

        hasStartSeverCallback = false;
    }

    /**
     * Save custom task id.
     *
     * @param customTaskId the id
     */
    public void saveCustomTaskId(@NonNull String customTaskId) {
        // The empty value marks a local task whose remote segment task id is not known yet.
        taskIdMap.put(customTaskId, "");
    }

    /**
     * Sets the under test param.
     *
     * @param underTestParam the new under test param
     */
    public void setUnderTestParam(List<StartSegmentSpeedTestParam> underTestParam) {
        this.underTestParam = underTestParam;
        // Durations are overwritten in place for the STA_AP and STA_GATEWAY ranges; the list and
        // each test range must be non-null, or this loop throws.
        for (StartSegmentSpeedTestParam param : underTestParam) {
            if (param.getTestRange().equals(TestRange.STA_AP) || param.getTestRange().equals(TestRange.STA_GATEWAY)) {
                param.setDuration(STA_AP_OR_GATEWAY_DURATION);
            }
        }
    }

    /**
     * Start iperf test.
     *
     * @param deviceId the device id
     * @param receiveMac the receive mac
     * @param param    the param
     * @param callback the callback
     */
    public void startIperfTest(@NonNull String deviceId, String receiveMac, StartSegmentSpeedTestParam param, @NonNull Callback<StartSegmentSpeedTestResult> callback) {

        // State is reset before the checks, so a null param or a disabled upload switch still
        // clears any earlier run and returns without calling the callback.
        resetTest();

        IperfConfig config = new IperfConfig();

        if (param == null) {
            return;
        }

        boolean isNeedUploadTest = param.getUpLoadSwitch() == UpLoadSwitch.TRUE;
        if (!isNeedUploadTest) {
            return;
        }

        boolean isUdpUpLoad = param.getUploadTestProtocol() == UpLoadProtocol.UDP;
        config.setUdp(isUdpUpLoad);
        // Default to 10 seconds when no duration is set
        int time = param.getDuration();
        time = (time == 0) ? 10 : time;
        config.setTime(time);
        startServer(deviceId, config, receiveMac, callback);
    }

    /**
     * Stop current speed test at iperf send side
     *
     * @param deviceId the device id
     * @param callback the callback
     */
    public void stopCurrentIPerfTest(@NonNull String deviceId, @NonNull Callback<StopSegmentSpeedTestResult> callback) {
        stopCurrentIPerfTest(false, deviceId, callback);
    }

    /**
     * Stop iperf test.
     *
     * @param deviceId the device id
     * @param callback the callback
     */
    public void stopIPerfTest(@NonNull String deviceId, @NonNull Callback<StopSegmentSpeedTestResult> callback) {

        upLoadStatus = UpLoadStatus.FINISHED;
        stopCurrentIPerfTest(true, deviceId, callback);
    }

    private void stopCurrentIPerfTest(boolean isStopAll, String deviceId,
            Callback<StopSegmentSpeedTestResult> callback) {
        // Only a full stop cancels the timer and sets needStopAllTest; that flag makes the server
        // start callback, the timer task's callback and stopRemoteTest stop their tasks too.
        if (isStopAll && timer != null) {
            timer.cancel();
            needStopAllTest = true;
        }
        // currentIperfTaskId is the server task id from the last successful start; resetTest does
        // not clear it.
        serviceRepository.getService(IPerfSpeedTestService.class).stopServerSpeedTest(deviceId, currentIperfTaskId,
                new Callback<StopServerSpeedTestResult>() {
                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG,
                                "stop iperf task failed, task: " + currentIperfTaskId + ", exception: " + e.toString());
                        callback.exception(e);
                        // The remote segment test is stopped after the caller is told, on success
                        // or failure, but only while a full stop is in progress.
                        stopRemoteTest(deviceId);
                    }

                    @Override
                    public void handle(StopServerSpeedTestResult result) {
                        Logger.info(TAG, "stop iperf task success, task: " + currentIperfTaskId);
                        StopSegmentSpeedTestResult testResult = new StopSegmentSpeedTestResult();
                        testResult.setSuccess(result.isSuccess());
                        callback.handle(testResult);
                        stopRemoteTest(deviceId);
                    }
                });
    }

    /**
     * Sends the task id with an empty index list; StopSegmentSpeedTestResultCallback only logs the
     * outcome.
     */
    private void stopRemoteTest(String deviceId, String taskId) {
        StopSegmentSpeedTestParam stopParam = new StopSegmentSpeedTestParam();
        stopParam.setTaskId(taskId);
        stopParam.setIndexList("");
        serviceRepository.getService(ISegmentTestSpeedService.class)
                .stopSegmentSpeedTest(deviceId, stopParam, new StopSegmentSpeedTestResultCallback(taskId));
    }

    /**
     * The type TestTimerTask.
     */
    @VisibleForTesting
    protected class TestTimerTask extends TimerTask {
        private final String deviceId;

        /**
         * Handles the device's answer to the segment test start request; tests can swap it through
         * the setter.
         */
        @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
        private Callback<StartSegmentSpeedTestResult> callback = new Callback<StartSegmentSpeedTestResult>() {
            @Override
            public void exception(@NonNull ActionException exception) {
                Logger.error(TAG, "start plugin speed test failed %s", exception.toString());
                timer.cancel();
            }

            @Override
            public void handle(@NonNull StartSegmentSpeedTestResult value) {
                String taskId = value.getTaskID();
                Logger.info(TAG, "start plugin speed test success, task: " + taskId);
                // If a full stop arrived meanwhile, the remote task that just started is stopped
                // at once, and this returns before the timer is cancelled.
                if (isNeedStopAllTest()) {
                    stopRemoteTest(deviceId, taskId);
                    return;
                } else {
                    if (!StringUtils.isEmpty(taskId)) {
                        Set<String> taskIds = taskIdMap.keySet();
                        // Pairs the remote task id with the single stored local id so that
                        // stopRemoteTest can find it; with no local id stored, all state is reset
                        // instead.
                        if (!taskIds.isEmpty()) {
                            taskIdMap.put(taskIds.iterator().next(), taskId);
                        } else {
                            Logger.error(TAG, "stored speed test taskId empty, reset test");
                            resetTest();
                        }
                    } else {
                        // With no remote id, the stop request is sent with that empty id and all
                        // state is reset.
                        Logger.error(TAG, "plugin speed test taskId empty");
                        stopRemoteTest(deviceId, taskId);
                        resetTest();
                    }
                }
                // Cancels whichever timer the field holds at that moment, which after a resetTest
                // above is the fresh one.
                timer.cancel();
            }
        };

        /**
         * Instantiates a new test timer task.
         *
         * @param deviceId the device id
         */
        public TestTimerTask(@NonNull String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void run() {
            // Reset the test if the server start has not called back within the wait limit
            if (waitServerStartCount > WAIT_START_SERVER_LIMIT && !hasStartSeverCallback) {
                resetTest();
                timer.cancel();
            }
            // Counted after the check, so the reset fires on the seventh tick, when the count
            // reads 6, about six seconds after scheduling.
            waitServerStartCount++;
            // Starts the segment test only once the upload run is no longer TESTING and parameters
            // were set; otherwise the tick just logs and waits for the next one.
            if (!isTesting() && null != underTestParam) {
                Logger.info(TAG, "start plugin speed test");
                serviceRepository.getService(ISegmentTestSpeedService.class)
                        .startSegmentSpeedTest(deviceId, underTestParam, callback);

                // Start observing the phone's network speed after a 2 second delay if it is not already testing.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // If the observer already reports a test in progress at that time, its
                        // start time is kept and startObserver stays false.
                        if (!phoneNetWorkSpeedObserver.isTesting(System.currentTimeMillis())) {
                            startObserver = true;
                            phoneNetWorkSpeedObserver.setStartTime(System.currentTimeMillis());
                        }
                    }
                }, START_OBSERVER_DELAY);
                // Cancelling right after one start request means each timer sends the segment
                // start request at most once.
                timer.cancel();
            } else {
                Logger.info(TAG, "Skip test.");
            }
        }
    }

    /**
     * Callback for remote stop requests that only logs the outcome with its task id.
     */
    @RequiredArgsConstructor
    private static class StopSegmentSpeedTestResultCallback implements Callback<StopSegmentSpeedTestResult> {

        private final String taskId;

        @Override
        public void exception(ActionException e) {
            Logger.error(TAG, "stop remote task failed, " + taskId, e);
        }

        @Override
        public void handle(StopSegmentSpeedTestResult result) {
            Logger.info(TAG, "stop remote task success, " + taskId);
        }
    }
}

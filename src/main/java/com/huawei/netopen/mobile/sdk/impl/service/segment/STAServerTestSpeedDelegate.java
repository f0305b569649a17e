/*
 * Runs a one-tap speed test in two stages: a local STA-server test on a worker thread, then a
 * remote segment test started through the segment service. startSegmentSpeedTest marks the local
 * result as not started, hands this delegate to a thread built by the thread factory, and arms a
 * polling timer. The timer waits until the upload and download flags are both set and remote
 * parameters are queued, then starts the remote test once and keeps its task id.
 * querySegmentResultAndStatus appends the local result to the service's results. stopTest shuts
 * down workers and the timer, and reset restores every field for the next run.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @Description:一键测速
 */
@Getter
@Setter
@Singleton
public class STAServerTestSpeedDelegate {

  protected static final int TIME_OUT = 30000;

  protected static final int SEGMENT_BIT_PER_BYTE = 8;

  protected static final int BYTE_SIZE = 1024;

  /**
   * 2 * 1024 * 1024 = 2,097,152 bytes.
   */
  protected static final long MAX_TEST_SIZE_IN_BYTE = 2 * BYTE_SIZE * BYTE_SIZE;

  /**
   * Initial capacity of the remote test parameter list.
   */
  protected static final int NUM_OF_TEST_PARAMS = 7;

  protected static final String CHARSET = "utf-8";

  protected static final String ABC = "";

  protected static final String TAG = STAServerTestSpeedDelegate.class.getName();

  protected static final String LINE_SEPARATOR = System.lineSeparator();

  protected static final long HALF_MILLISECOND = 500;

  protected static final String PREFIX = "--";

  protected static final long DEFAULT_PERIOD_MILLISECOND = 3000;

  protected static final long DEFAULT_DELAY_MILLISECOND = 5000;

  /**
   * Replaced rather than reused after stopTest, because a pool that has been shut down rejects new
   * tasks; volatile so other threads see the replacement.
   */
  protected volatile ExecutorService executorService = Executors.newFixedThreadPool(10);

  private String deviceId;

  /**
   * Set by startSegmentSpeedTest and read by other threads through the generated getter, hence
   * volatile.
   */
  private volatile boolean testing;

  /**
   * Set by stopTest and cleared by reset; volatile for visibility across threads.
   */
  private volatile boolean testStopped;

  /**
   * Its index is removed from stop index lists; reset sets it to null, so it must be set before
   * stopTest is given a non-empty index list.
   */
  private StartSegmentSpeedTestParam staServerTestParam;

  /**
   * The polling timer will not start the remote test while this list is empty.
   */
  private List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams =
      new ArrayList<>(NUM_OF_TEST_PARAMS);

  private boolean uploadFinished;

  private boolean downloadFinished;

  private boolean needSTAServerTest;

  /**
   * True after reset and cleared just before the remote start is sent, so each run sends at most
   * one start request.
   */
  private boolean needRemoteTest;

  /**
   * Set when the remote start is sent; stopTest only calls the service stop when this is set.
   */
  private boolean taskFinishedFlag;

  private boolean remoteRequest;

  /**
   * Maps taskTimeMills to the task id the service returned, so stopTest can turn a caller's key
   * into the real id.
   */
  private Map<String, String> taskIdMap = new HashMap<>(1);

  private String taskTimeMills;

  private GetSegmentSpeedResult segmentSpeedTestResult;

  private SegmentSpeedResult segmentSpeedResult;

  /**
   * A cancelled Timer cannot schedule again, so reset builds a new one.
   */
  private Timer timer = new Timer();

  @NonNull
  private final ThreadUtils threadUtils;

  @NonNull
  private final ServiceRepository serviceRepository;

  @NonNull
  private final STAServerTestThreadFactory staServerTestThreadFactory;

  @Inject
  public STAServerTestSpeedDelegate(@NonNull ThreadUtils threadUtils,
      @NonNull ServiceRepository serviceRepository,
      @NonNull STAServerTestThreadFactory staServerTestThreadFactory) {
    this.threadUtils = threadUtils;
    this.serviceRepository = serviceRepository;
    this.staServerTestThreadFactory = staServerTestThreadFactory;
    segmentSpeedResult = new SegmentSpeedResult();
    // reset is final, so a subclass cannot override it while the constructor runs; it sets up
    // every field for the first run.
    reset();
  }

  /**
   * Splits a comma-separated list and drops any entry equal to the STA-server index, e.g. "1,2,3"
   * with index "2" gives [1, 3]; empty input gives an empty list.
   */
  private List<String> getIndexes(String indexList) {
    List<String> indexes = new ArrayList<>();
    if (StringSDKUtils.isNotEmpty(indexList)) {
      String[] items = indexList.split(",");
      for (String item : items) {
        if (!item.equals(staServerTestParam.getIndex())) {
          indexes.add(item);
        }
      }
    }
    return indexes;
  }

  private void isSTAServerTestFinished() {
    // First check after 5000 ms, then every 3000 ms; ticks that find any condition unmet return
    // and wait for the next tick.
    timer.schedule(
        new TimerTask() {
          @Override
          public void run() {
            if (!uploadFinished
                || !downloadFinished
                || startSegmentSpeedTestParams.isEmpty()
                || !needRemoteTest) {
              return;
            }
            // The flags change before the asynchronous call, so a later tick sees needRemoteTest
            // false and does not send a second start.
            taskFinishedFlag = true;
            remoteRequest = true;
            needRemoteTest = false;
            serviceRepository
                .getService(ISegmentTestSpeedService.class)
                .startSegmentSpeedTest(
                    deviceId,
                    startSegmentSpeedTestParams,
                    new Callback<StartSegmentSpeedTestResult>() {
                      @Override
                      public void exception(ActionException e) {
                        Logger.error(TAG, "start plugin speed test failed", e);
                        // A failed start records the error code and stops polling; it is not
                        // retried.
                        segmentSpeedResult.setOntStartUpStatus(e.getErrorCode());
                        timer.cancel();
                      }

                      @Override
                      public void handle(StartSegmentSpeedTestResult result) {
                        String taskId = result.getTaskID();
                        Logger.info(TAG, "start plugin speed test success");
                        // The id is stored under taskTimeMills, which reset sets to an empty
                        // string unless the setter changes it.
                        if (StringUtils.isNotEmpty(taskId)) {
                          taskIdMap.put(taskTimeMills, taskId);
                          segmentSpeedResult.setOntStartUpStatus("0");
                          segmentSpeedResult.setOntTaskId(taskId);
                        } else {
                          Logger.error(TAG, "plugin speed test taskId empty");
                          segmentSpeedResult.setOntStartUpStatus("-1");
                        }
                        // Polling ends after either outcome of the start request.
                        timer.cancel();
                      }
                    });
          }
        },
        DEFAULT_DELAY_MILLISECOND,
        DEFAULT_PERIOD_MILLISECOND);
  }

  /**
   * query segment task result and status
   *
   * @param getSegmentSpeedResultParam GetSegmentSpeedResultParam
   * @param callback Callback
   */
  public void querySegmentResultAndStatus(
      GetSegmentSpeedResultParam getSegmentSpeedResultParam,
      Callback<SegmentSpeedResult> callback) {
    serviceRepository
        .getService(ISegmentTestSpeedService.class)
        .getSegmentResultAndStatus(
            deviceId,
            getSegmentSpeedResultParam,
            new Callback<SegmentSpeedResult>() {
              @Override
              public void exception(ActionException e) {
                Logger.error(TAG, "gateway test exception", e);
                List<GetSegmentSpeedResult> list = new ArrayList<>(1);
                list.add(segmentSpeedTestResult);
                segmentSpeedResult.setSegmentSpeedResultList(list);
                callback.handle(segmentSpeedResult);
              }

              @Override
              public void handle(SegmentSpeedResult result) {
                // On success, the local result is added after the service's entries, and the
                // shared result object is returned.
                List<GetSegmentSpeedResult> speedResultList =
                    result.getSegmentSpeedResultList();
                speedResultList.add(segmentSpeedTestResult);
                segmentSpeedResult.setSegmentSpeedResultList(speedResultList);
                callback.handle(segmentSpeedResult);
              }
            });
  }

  /**
   * After stopTest the timer is cancelled, so reset must run before a new start or Timer.schedule
   * throws IllegalStateException.
   */
  public void startSegmentSpeedTest() {
    testing = true;
    segmentSpeedTestResult.setUploadStatus(UpLoadStatus.NOTSTARTED);
    segmentSpeedTestResult.setDownloadStatus(DownLoadStatus.NOTSTARTED);
    segmentSpeedTestResult.setTestRange(TestRange.STA_SERVER);

    // The worker gets this delegate; the polling timer relies on the upload and download flags
    // being set through the generated setters.
    threadUtils.execute(staServerTestThreadFactory.create(this));
    isSTAServerTestFinished();
  }

  /**
   * Stop speed test of plugin
   *
   * @param stopSegmentSpeedTestParam StopSegmentSpeedTestParam
   * @param callback Callback<StopSegmentSpeedTestResult>
   */
  public void stopTest(
      StopSegmentSpeedTestParam stopSegmentSpeedTestParam,
      Callback<StopSegmentSpeedTestResult> callback) {
    // The indexes are computed before shutdown, and they need staServerTestParam to be non-null.
    List<String> indexes = getIndexes(stopSegmentSpeedTestParam.getIndexList());
    testStopped = true;
    // shutdownNow interrupts running tasks and returns queued tasks that never started.
    List<Runnable> runnableList = executorService.shutdownNow();
    timer.cancel();
    if (!runnableList.isEmpty()) {
      Logger.info(TAG, "test task interrupted");
    }
    // If the remote start was never sent, there is nothing remote to stop, so success is reported
    // without calling the service.
    if (taskFinishedFlag) {
      if (!indexes.isEmpty()) {
        // E.g. indexes [1, 3] build "1,3,", and substring removes the trailing comma to give
        // "1,3". An empty list leaves the caller's index list unchanged.
        StringBuilder indexListBuilder = new StringBuilder(256);
        for (String index : indexes) {
          indexListBuilder.append(index).append(',');
        }
        stopSegmentSpeedTestParam.setIndexList(
            indexListBuilder.substring(0, indexListBuilder.length() - 1));
      }
      // A key found in the map is swapped for the service task id; any other value is passed
      // through unchanged.
      if (taskIdMap.containsKey(stopSegmentSpeedTestParam.getTaskId())) {
        stopSegmentSpeedTestParam.setTaskId(taskIdMap.get(stopSegmentSpeedTestParam.getTaskId()));
      }
      if (StringUtils.isNotEmpty(stopSegmentSpeedTestParam.getTaskId())) {
        serviceRepository
            .getService(ISegmentTestSpeedService.class)
            .stopSegmentSpeedTest(
                deviceId, stopSegmentSpeedTestParam, new StopSegmentSpeedTestResultCallback(callback));
      } else {
        StopSegmentSpeedTestResult stopSegmentSpeedTestResult = new StopSegmentSpeedTestResult();
        stopSegmentSpeedTestResult.setSuccess(true);
        // A request with no task id also ends in local success.
        callback.handle(stopSegmentSpeedTestResult);
      }
    } else {
      StopSegmentSpeedTestResult stopSegmentSpeedTestResult = new StopSegmentSpeedTestResult();
      stopSegmentSpeedTestResult.setSuccess(true);
      callback.handle(stopSegmentSpeedTestResult);
    }
  }

  public final void reset() {
    staServerTestParam = null;
    startSegmentSpeedTestParams = new ArrayList<>(NUM_OF_TEST_PARAMS);
    uploadFinished = false;
    downloadFinished = false;
    needSTAServerTest = false;
    taskTimeMills = "";
    taskFinishedFlag = false;
    segmentSpeedTestResult = new GetSegmentSpeedResult();
    testStopped = false;
    needRemoteTest = true;
    remoteRequest = false;
    taskIdMap.clear();
    segmentSpeedResult = new SegmentSpeedResult();
    // The pool is rebuilt only if stopTest shut it down, so a pool that is still running is kept.
    if (executorService.isShutdown()) {
      executorService = Executors.newFixedThreadPool(10);
    }
    timer = new Timer();
    Logger.info(TAG, "reset");
  }

  /**
   * Logs each outcome of the service stop call and passes it on unchanged to the caller's
   * callback.
   */
  private static class StopSegmentSpeedTestResultCallback
      implements Callback<StopSegmentSpeedTestResult> {
    private final Callback<StopSegmentSpeedTestResult> callback;

    public StopSegmentSpeedTestResultCallback(Callback<StopSegmentSpeedTestResult> callback) {
      this.callback = callback;
    }

    @Override
    public void exception(ActionException e) {
      Logger.error(TAG, "stop ont task failed");
      // Can't stop current task, so Throw exception to upper layer
      callback.exception(e);
    }

    @Override
    public void handle(StopSegmentSpeedTestResult result) {
      Logger.error(TAG, "stop ont task success");
      callback.handle(result);
    }
  }
}

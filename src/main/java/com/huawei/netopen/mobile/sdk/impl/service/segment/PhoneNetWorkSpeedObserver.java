/*
 * Samples the phone's download speed once a second for a fixed run. It collects the samples into a
 * single downstream result entry that callers can poll. setStartTime clears earlier state, seeds
 * that entry and starts a Timer whose task calls queryNetworkSpeed. Every tick after the first
 * asks PhoneNetworkSpeedUtil for the speed and then for the byte delta, so the util's baseline is
 * advanced by these ticks. The timer thread writes results, serialNumber and totalDownloadBytes,
 * while getRealTimeSpeed hands that same list to callers.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedProcessResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 网速持续检测的观察者
 */
@Singleton
public class PhoneNetWorkSpeedObserver {
    /**
     * -1 means the first timer tick has not run yet; recorded samples then carry serial numbers 1
     * to DEFAULT_RESULT_SIZE.
     */
    private static final int INITIAL_SERIALNUMBER = -1;
    private static final int BYTE_TO_BIT_CONVERSION_UNIT = 8;
    private static final int CHECK_SPEED_INTERVAL = 1000;
    private static final int DEFAULT_RESULT_SIZE = 10;
    /**
     * Length in ms of the window, counted from startTestTime, in which isTesting reports true.
     */
    private static final int DEFAULT_TEST_TIME = 10000;
    private static final String TAG = "PhoneNetWorkSpeedObserver";

    private Timer timer;
    private TimerTask task;
    /**
     * 总下载字节数
     */
    private long totalDownloadBytes;
    /**
     * 序号
     */
    private int serialNumber;
    /**
     * 结果
     */
    private final List<SegmentSpeedProcessResult> results;
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private long startTestTime;

    private final PhoneNetworkSpeedUtil phoneNetworkSpeedUtil;

    @Inject
    public PhoneNetWorkSpeedObserver(@NonNull PhoneNetworkSpeedUtil phoneNetworkSpeedUtil) {
        this.phoneNetworkSpeedUtil = phoneNetworkSpeedUtil;
        serialNumber = INITIAL_SERIALNUMBER;
        results = new ArrayList<>();
        task = initTimerTask();
    }

    private TimerTask initTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Logger.info(TAG, "load result, serialNumber: %s", serialNumber);
                queryNetworkSpeed();
            }
        };
    }

    private void loadInitialData() {
        SegmentSpeedProcessResult segmentSpeedProcessResult = new SegmentSpeedProcessResult();
        segmentSpeedProcessResult.setIndex("1");
        segmentSpeedProcessResult.setDirect("down");
        segmentSpeedProcessResult.setResultList(new ArrayList<>());
        results.add(segmentSpeedProcessResult);
    }

    /**
     * Runs on the Timer thread. With a one-second delay and period, the 1 s tick moves
     * serialNumber from -1 to 0 and records nothing. The ticks at 2 s to 11 s record samples 1 to
     * 10, and the tenth is marked FINISHED. The 12 s tick finds serialNumber at 10 and cancels the
     * timer.
     */
    private void queryNetworkSpeed() {
        // 第一次回调只递增序号，不记录结果
        if (serialNumber == INITIAL_SERIALNUMBER) {
            serialNumber++;
            return;
        }
        // 单位为KB/s
        float speed = phoneNetworkSpeedUtil.getTotalDownloadSpeed();
        // The isEmpty check guards results.get(0) below against a list emptied by resetTask.
        if (serialNumber < DEFAULT_RESULT_SIZE && !results.isEmpty()) {
            SegmentSpeedProcessResult.SegmentSpeedProcessInfo speedInfo = new SegmentSpeedProcessResult.SegmentSpeedProcessInfo();
            speedInfo.setSerialNum(String.valueOf(++serialNumber));
            totalDownloadBytes += phoneNetworkSpeedUtil.getCurrentTotalDown();
            speedInfo.setDownloadBytes(String.valueOf(totalDownloadBytes));
            // For example, a speed of 12.5 yields "100.0".
            String currentSpeedInBit = String.valueOf(speed * BYTE_TO_BIT_CONVERSION_UNIT);
            // KB/s转换为kbit/s
            Logger.info(TAG, "Observer download Speed %s", currentSpeedInBit);
            speedInfo.setDownloadSpeed(currentSpeedInBit);
            speedInfo.setDownloadErrorCode("");
            speedInfo.setDownloadStatus(serialNumber == DEFAULT_RESULT_SIZE ? DownLoadStatus.FINISHED : DownLoadStatus.TESTING);
            speedInfo.setReportTime(String.valueOf(System.currentTimeMillis()));

            speedInfo.setUploadBytes("");
            speedInfo.setUploadSpeed("");
            speedInfo.setUploadErrorCode("");

            results.get(0).getResultList().add(speedInfo);
        } else {
            if (Objects.nonNull(timer)) {
                timer.cancel();
            }
        }
    }

    /**
     * A TimerTask that has been scheduled cannot be scheduled again, so a fresh one replaces the
     * cancelled one. Putting serialNumber back to -1 makes the next run skip its first tick again.
     */
    private void resetTask() {
        results.clear();
        serialNumber = INITIAL_SERIALNUMBER;
        totalDownloadBytes = 0L;
        if (Objects.nonNull(task)) {
            task.cancel();
        }
        task = initTimerTask();
    }

    private void startShowNetSpeed() {
        //启动TimerTask
        timer = new Timer();
        // 延迟一秒后每隔一秒重复执行任务
        timer.schedule(task, CHECK_SPEED_INTERVAL, CHECK_SPEED_INTERVAL);
    }

    public void closeTask() {
        resetTask();
        // With startTestTime at 0, isTesting returns false for any currentTime above 10000.
        startTestTime = 0;
    }

    /**
     * Returns the internal list itself, so callers see samples as the timer thread appends them.
     */
    public List<SegmentSpeedProcessResult> getRealTimeSpeed() {
        return this.results;
    }

    /**
     * Inclusive window: with startTestTime 5000, a currentTime of 15000 gives true and 15001 gives
     * false.
     */
    public boolean isTesting(long currentTime) {
        return (currentTime - startTestTime) <= DEFAULT_TEST_TIME;
    }

    /**
     * resetTask must replace the task and clear results before loadInitialData seeds
     * results.get(0), and the new task is scheduled last.
     */
    public void setStartTime(long currentTime) {
        this.startTestTime = currentTime;
        resetTask();
        loadInitialData();
        startShowNetSpeed();
    }
}

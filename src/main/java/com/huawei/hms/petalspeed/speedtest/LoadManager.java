/*
 * Runs a download or an upload speed measurement as an HTTP work object on a shared 16-thread
 * pool, paired with a sampling task that ticks about every 50 ms on a single handler thread. A
 * start method stores the callback, builds the task (which reads the byte counter as its
 * baseline), wires a one-party CyclicBarrier whose action posts the task, reports the server, then
 * starts the work. Each tick turns the counter delta into a bytes-per-millisecond sample, averages
 * the samples so far, asks the evaluation service whether to stop early, and either reports a
 * value and reposts itself or delivers a result or error. stop and a network loss cancel the
 * works, which the tasks notice on their next tick.
 */
package com.huawei.hms.petalspeed.speedtest;

import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.NetUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.NetWorkHelper;
import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;
import com.huawei.hms.petalspeed.speedtest.evaluation.service.PetalSpeedEvalServiceManager;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.model.SpeedValueBean;

import java.util.Arrays;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;

// 管理下载或上载任务，并跟踪进度和吞吐量，在必要时中止操作。
public class LoadManager implements NetWorkHelper.OnNetWorkChangListener {
    public static final String LOG_TAG = "LoadManager";

    /**
     * Looper of the thread started in the constructor; download and upload ticks are both posted
     * here, so they run one at a time on that thread.
     */
    public final Handler handler;

    /**
     * Replaced on each startDownload; the task reads this outer field on every tick rather than
     * keeping its own reference, and stop cancels whichever work is current.
     */
    public SpeedTestWork downloadWork;

    public SpeedTestWork uploadWork;

    public SpeedTestCallback downloadCallback;

    public SpeedTestCallback uploadCallback;

    public DownloadTask downloadTask;

    public UploadTask uploadTask;

    /**
     * Passed to every HttpDownloadWork and HttpUploadWork; nothing in this class shuts it down.
     */
    public final ExecutorService executorService = ExecutorsUtils.newFixedThreadPool(16, THREAD_NAME);

    public static final String THREAD_NAME = "LoadManager";

    /**
     * Double-checked locking: volatile lets the unlocked first check see a fully constructed
     * instance, and the second check inside the lock stops two threads that both passed the first
     * check from each constructing one.
     */
    public static volatile LoadManager INSTANCE;

    public LoadManager() {
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    public static LoadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (LoadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoadManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Picks the callback for the direction and skips the notification when that callback is null.
     */
    private void notifyServerSelected(boolean isDownTest, EditableSpeedTestServer editableSpeedTestServer) {
        SpeedTestCallback callback;
        if (isDownTest) {
            callback = downloadCallback;
            if (callback == null) {
                return;
            }
        } else {
            callback = uploadCallback;
            if (callback == null) {
                return;
            }
        }
        callback.onServerSelected(editableSpeedTestServer);
    }

    /**
     * Barrier action; posting with a 50 ms delay makes the first tick happen only after the work
     * has reached the barrier.
     */
    private void scheduleDownloadTask() {
        handler.postDelayed(downloadTask, 50L);
    }

    private void scheduleUploadTask() {
        handler.postDelayed(uploadTask, 50L);
    }

    /**
     * Cancel ongoing speed tests.
     */
    public void stop() {
        if (downloadWork != null) {
            downloadWork.cancel();
        }
        if (uploadWork != null) {
            uploadWork.cancel();
        }
    }

    public void startDownload(boolean evaluation, SpeedTestConfig config, SpeedTestServer speedTestServer, SpeedTestCallback SpeedTestCallback) {
        LogManager.i(LOG_TAG, "speedDownLoad");
        downloadCallback = SpeedTestCallback;
        // The cast throws ClassCastException for any server that is not an
        // EditableSpeedTestServer, before any state besides the callback is changed.
        EditableSpeedTestServer editableSpeedTestServer = (EditableSpeedTestServer) speedTestServer;
        // Built before startWork so its baseline byte-counter reading is taken before any bytes of
        // this test are transferred.
        downloadTask = new DownloadTask(SpeedTestCallback, handler, config, evaluation);
        // With one party, each await on this barrier trips it at once and runs
        // scheduleDownloadTask on the awaiting thread; the barrier then resets, so another await
        // would post the task again.
        CyclicBarrier cyclicBarrier = new CyclicBarrier(1, this::scheduleDownloadTask);
        downloadWork = new HttpDownloadWork(executorService, cyclicBarrier);
        notifyServerSelected(true, editableSpeedTestServer);
        downloadWork.startWork(speedTestServer);
    }

    public void startUpload(boolean evaluation, SpeedTestConfig config, SpeedTestServer speedTestServer, SpeedTestCallback SpeedTestCallback) {
        LogManager.i(LOG_TAG, "speedUpLoad");
        uploadCallback = SpeedTestCallback;
        EditableSpeedTestServer editableSpeedTestServer = (EditableSpeedTestServer) speedTestServer;
        uploadTask = new UploadTask(SpeedTestCallback, handler, config, evaluation);
        CyclicBarrier cyclicBarrier = new CyclicBarrier(1, this::scheduleUploadTask);
        uploadWork = new HttpUploadWork(executorService, cyclicBarrier);
        notifyServerSelected(false, editableSpeedTestServer);
        uploadWork.startWork(speedTestServer);
    }

    public class DownloadTask implements Runnable {
        /**
         * 301 slots for indexes 0 to 300; the index stops advancing at 300, so later ticks
         * overwrite the last slot.
         */
        public final float[] samples;
        public final SpeedTestConfig config;
        public final boolean evaluation;
        public final SpeedTestCallback callback;
        public final Handler handler;
        public long totalBytes;
        public int index;
        public long lastTimeMillis;
        public long lastBytes;

        public DownloadTask(SpeedTestCallback callback, Handler handler, SpeedTestConfig config, boolean evaluation) {
            samples = new float[301];
            lastTimeMillis = 0L;
            this.config = config;
            this.evaluation = evaluation;
            index = 0;
            this.callback = callback;
            this.handler = handler;
            totalBytes = 0L;
            lastBytes = NetUtil.getTotalRxBytes(NetUtil.getUid());
            lastTimeMillis = TimeUtil.getCurrentTimeMillis();
        }

        /**
         * Sample count that ends a normal run: the evaluation service's score when evaluating with
         * a config, otherwise the config's data amount, and 200 whenever config is null, even with
         * evaluation on.
         */
        private int getSampleLimit() {
            return config != null && evaluation ?
                    PetalSpeedEvalServiceManager.getInstance().getScore(true) :
                    (config != null ? config.getDataAmount(true) : 200);
        }

        private EarlyStopResult evaluate(float currentSpeed, float lastSpeed) {
            return config != null && evaluation ?
                    PetalSpeedEvalServiceManager.getInstance().evaluate(currentSpeed, lastSpeed, true) :
                    EarlyStopResult.FALSE_RESULT;
        }

        @Override
        public void run() {
            LogManager.d(LoadManager.LOG_TAG, "downloadManager index == " + index);

            long currentTimeMillis = TimeUtil.getCurrentTimeMillis();
            long totalRxBytes = NetUtil.getTotalRxBytes(NetUtil.getUid());
            // The delta since the previous tick, so totalBytes counts everything the counter rose
            // by since the task was built.
            totalBytes = totalBytes + (totalRxBytes - lastBytes);  // 总流量
            long interval = currentTimeMillis - lastTimeMillis;
            // A zero interval leaves the slot as it was, 0 for a fresh index, instead of storing
            // an infinite or NaN sample from float division by zero.
            if (interval != 0L) {
                // 平均流量, 单位：b/ms
                samples[index] = (float) (totalRxBytes - lastBytes) / interval;
            }

            float avgAverageSpeed = SpeedUtil.trimmedPrefixMean(samples, index);

            lastBytes = totalRxBytes;
            lastTimeMillis = currentTimeMillis;
            EarlyStopResult evaluateResult = evaluate(avgAverageSpeed * 8.0F, samples[index] * 8.0F);
            // 样本数量未达标且`下载管理`未完成（或已取消），并且验证未通过
            if ((index != getSampleLimit() && !downloadWork.isFinished() || downloadWork.isCancelled())
                    && !evaluateResult.getPassed()) {
                if (!downloadWork.isCancelled()) {
                    c_onSpeedValue(avgAverageSpeed);
                    // Keeps samples[index] inside the 301-slot array.
                    if (index < 300) {
                        index = index + 1;
                    }
                    long endTimeMillis = TimeUtil.getCurrentTimeMillis() - currentTimeMillis;
                    // Subtracting this tick's duration keeps ticks about 50 ms apart; a tick
                    // longer than 50 ms gives a negative delay, which Handler treats as zero.
                    handler.postDelayed(this, 50L - endTimeMillis);
                    return;
                }
                // Example with a limit of 200: cancelled at index 120 still yields a result with
                // no evaluation, at index 80 an error; a cancelled service yields an error
                // regardless. The error path returns before finish is called.
                if (index < getSampleLimit() / 2 ||
                        com.huawei.hms.petalspeed.speedtest.SpeedTestServiceImpl.getInstance().isCancelled()) {
                    callback.onError(downloadWork.resolveError());
                    return;
                }
                // if is cancel and sample count >= half of limit, consider as success
                callback.onSpeedResult(avgAverageSpeed, totalBytes, null);
            } else {
                // 回调测速结果
                callback.onSpeedResult(avgAverageSpeed, totalBytes, evaluateResult);
            }
            // Reached after either result path, never after an error.
            downloadWork.finish();
        }

        private void c_onSpeedValue(float avgAverageSpeed) {
            // 回调测速值 {sampleIndex, avgSpeedByte, speedByte}
            callback.onSpeedValue(new SpeedValueBean(index, avgAverageSpeed, samples[index]), totalBytes);
        }
    }

    /**
     * Same sampling as DownloadTask but over the transmitted-byte counter; the work's finished
     * state is not checked, so only the sample limit, a passing evaluation or cancellation ends
     * the run, and finish is called before the result callback.
     */
    public class UploadTask implements Runnable {
        public final float[] samples;
        public final SpeedTestConfig config;
        public final boolean evaluation;
        public final SpeedTestCallback callback;
        public final Handler handler;
        public long totalBytes;
        public int index;
        public long lastTimeMillis;
        public long lastBytes;

        public UploadTask(SpeedTestCallback callback, Handler handler, SpeedTestConfig config, boolean evaluation) {
            samples = new float[301];
            lastTimeMillis = 0L;
            this.config = config;
            this.evaluation = evaluation;
            index = 0;
            this.callback = callback;
            this.handler = handler;
            totalBytes = 0L;
            lastBytes = NetUtil.getTotalTxBytes(NetUtil.getUid());
            lastTimeMillis = TimeUtil.getCurrentTimeMillis();
        }

        // 模型版本高于 1.1.2.300 时改用截尾均值
        private float adjustAverageSpeed(float avgAverageSpeed) {
            // String.compareTo compares the versions character by character, not as numbers; this
            // check runs on every tick whether or not evaluation is on.
            return PetalSpeedEvalServiceManager.getInstance().getModelVersion(false).compareTo("1.1.2.300") > 0 ?
                    SpeedUtil.trimmedMean(samples, 30, index) : avgAverageSpeed;
        }

        private int getSampleLimit() {
            return config != null && evaluation ?
                    PetalSpeedEvalServiceManager.getInstance().getScore(false) :
                    (config != null ? config.getDataAmount(false) : 200);
        }

        private EarlyStopResult evaluate(float currentSpeed, float lastSpeed) {
            return config != null && evaluation ?
                    PetalSpeedEvalServiceManager.getInstance().evaluate(currentSpeed, lastSpeed, false) :
                    EarlyStopResult.FALSE_RESULT;
        }

        @Override
        public void run() {
            LogManager.d(LoadManager.LOG_TAG, "UploadManager index == " + index);
            long currentTimeMillis = TimeUtil.getCurrentTimeMillis();
            long totalTxBytes = NetUtil.getTotalTxBytes(NetUtil.getUid());
            totalBytes = totalBytes + (totalTxBytes - lastBytes);
            long interval = currentTimeMillis - lastTimeMillis;
            if (interval != 0L) {
                samples[index] = (float) (totalTxBytes - lastBytes) / interval;
            }

            float trimmedPrefixMean = SpeedUtil.trimmedPrefixMean(samples, index);
            // The adjusted mean feeds evaluation and the result of a passing run; the plain mean
            // is used for per-tick values, the limit-reached result and the partial result after
            // cancellation.
            float mv_trimmedPrefixMean = adjustAverageSpeed(trimmedPrefixMean);
            lastBytes = totalTxBytes;
            lastTimeMillis = currentTimeMillis;
            EarlyStopResult evaluateResult = evaluate(mv_trimmedPrefixMean * 8.0F, samples[index] * 8.0F);
            // 样本数量达标且未取消，或验证通过
            if (index == getSampleLimit() && !uploadWork.isCancelled() ||
                    evaluateResult.getPassed()) {
                LogManager.d(LoadManager.LOG_TAG, "upload speed data record list: " +
                        Arrays.toString(samples));
                uploadWork.finish();
                if (evaluateResult.getPassed()) {
                    callback.onSpeedResult(mv_trimmedPrefixMean, totalBytes, evaluateResult);
                } else {
                    callback.onSpeedResult(trimmedPrefixMean, totalBytes, evaluateResult);
                }
            } else if (uploadWork.isCancelled()) {
                // 核算上传是否成功
                if (index >= getSampleLimit() / 2 &&
                        !com.huawei.hms.petalspeed.speedtest.SpeedTestServiceImpl.getInstance().isCancelled()) {
                    // if is cancel and sample count >= half of limit, consider as success
                    callback.onSpeedResult(trimmedPrefixMean, totalBytes, null);
                    uploadWork.finish();
                } else {
                    // No finish call on this path, matching the download error path.
                    callback.onError(uploadWork.resolveError());
                }
            } else {
                callback.onSpeedValue(new SpeedValueBean(index, trimmedPrefixMean, samples[index]), totalBytes);
                // Keeps samples[index] inside the 301-slot array; with a limit above 300 the index
                // never equals it.
                if (index < 300) {
                    index = index + 1;
                }
                long endTimeMillis = TimeUtil.getCurrentTimeMillis() - currentTimeMillis;
                handler.postDelayed(this, 50L - endTimeMillis);
            }
        }
    }

    /**
     * Told by each transfer thread, by its index, when it has connected and when it failed.
     */
    public interface LoadListener {
        void onLoadProgress(int index);

        void onLoadError(int index, Exception exception);
    }

    public interface LoadCallback {
        void onLoaded(int code);

        void onLoadFailed(int code, Exception exception);
    }

    @Override
    public void onNetDisconnected() {
        LogManager.i(LOG_TAG, "onNetDisconnected.");
        if (uploadWork != null && NetUtil.getNetworkType() == -1) {
            uploadWork.cancel();
        }
    }

    /**
     * Nothing resumes on reconnection; the method only logs.
     */
    @Override
    public void onNetConnected(int networkType) {
        LogManager.i(LOG_TAG, "onNetDisconnected.");
    }
}

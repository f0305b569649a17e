/*
 * Runs one network speed test at a time as a ping, then a download, then an upload on a single
 * background thread, and reports progress to an internal event listener and to optional caller
 * listeners. startSpeedTest resolves a server and pings it, then drives LoadManager's download and
 * upload, with latches that block the task thread until each phase reports a result or an error.
 * An error from any phase is stored in a shared last-exception slot, and check() turns a stored
 * error into a SpeedTestException that ends the run. suspendSpeedTest marks the run cancelled
 * through a cancel counter, which each run compares with its value at submit time. Caller
 * callbacks go through the optional callback executor, or run directly on the reporting thread
 * when none is set.
 */
package com.huawei.hms.petalspeed.speedtest;

import androidx.annotation.NonNull;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.petalspeed.mobileinfo.api.MobileInfoManager;
import com.huawei.hms.petalspeed.speedtest.common.CheckParamUtils;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.NetWorkHelper;
import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;
import com.huawei.hms.petalspeed.speedtest.evaluation.service.PetalSpeedEvalServiceManager;
import com.huawei.hms.petalspeed.speedtest.exception.SpeedTestException;
import com.huawei.hms.petalspeed.speedtest.inner.AuthenticManager;
import com.huawei.hms.petalspeed.speedtest.listener.PingCallbackListener;
import com.huawei.hms.petalspeed.speedtest.listener.ServerManager;
import com.huawei.hms.petalspeed.speedtest.listener.SpeedTestBaseCallbackListener;
import com.huawei.hms.petalspeed.speedtest.listener.SpeedTestCallbackListener;
import com.huawei.hms.petalspeed.speedtest.listener.SpeedTestCallbackV2Listener;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedResult.EditableLoadSpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.SpeedTestUnit;
import com.huawei.hms.petalspeed.speedtest.model.SpeedValueBean;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * SpeedTest External Interface Implementation Class
 *
 */
public class SpeedTestServiceImpl implements SpeedTestService {
    public static final String TAG = "SpeedTestServiceImpl";

    /**
     * Starting value for task ids, so the first run's event listener gets id 1 and each later run
     * gets the next number.
     */
    public static final int DEFAULT_VALUE = 1;

    /**
     * Created lazily and shared; volatile so the double-checked locking in getInstance publishes a
     * fully built object.
     */
    public static volatile SpeedTestServiceImpl sInstance;
    /**
     * Having one thread means a new run queues behind a cancelled run that is still winding down,
     * instead of running beside it.
     */
    public final ExecutorService mExecutor; // Single-thread task executor

    /**
     * When this is null, every caller callback runs directly on the thread that reported the
     * event.
     */
    public Executor callbackThread; // Callback executor designated by the outside
    /**
     * Caller listeners sit in atomic references so they can be swapped from any thread while a run
     * reads them at each callback; a null reference means no callback for that phase.
     */
    public final AtomicReference<SpeedTestBaseCallbackListener> mDownloadCallbackListener
            = new AtomicReference<>();
    public final AtomicReference<SpeedTestBaseCallbackListener> mUploadCallbackListener
            = new AtomicReference<>();
    public final AtomicReference<PingCallbackListener> pingCallbackListener
            = new AtomicReference<>();

    /**
     * startRealSpeedTest hands this future back again while it is unfinished and not cancelled,
     * and the run clears it in its finally block if it still holds that run's future.
     */
    public Future<SpeedResult> mFutureTask; // Speed test task
    /**
     * Written by cancel() and resetStatus() and read by the task thread between phases; volatile
     * so that a suspend from another thread is seen there.
     */
    public volatile boolean isCancelled;
    // Counts cancel() calls, so a run can tell whether it was suspended after it was submitted.
    private final AtomicLong cancelCount = new AtomicLong();
    /**
     * Gives each run's SpeedSdkEventListener an increasing id.
     */
    public final AtomicLong taskIdCreator;
    /**
     * Replaced at the start of each run, so events from one run go to that run's own listener.
     */
    public volatile SpeedTestListener mSpeedTestListener; // task observer

    /**
     *  Last exception
     */
    public final AtomicReference<Exception> mException = new AtomicReference<>();

    /**
     * Read at each speed callback, so a change made during a run affects only the values reported
     * after it.
     */
    public SpeedTestUnit mStandardUnit = SpeedTestUnit.MBPS; // Units for speed value output

    /**
     * Each instance gets its own single-thread executor and its own task id counter.
     */
    public SpeedTestServiceImpl() {
        mExecutor = ExecutorsUtils.newSingleThreadExecutor("speedTest");
        taskIdCreator = new AtomicLong(DEFAULT_VALUE);
    }

    /**
     * Rethrows the error recorded by any phase of the current run as a SpeedTestException that
     * carries only its message; an empty slot means no phase has failed since resetStatus cleared
     * it.
     */
    private void check() throws SpeedTestException {
        Exception exception = mException.get();
        if (exception != null) {
            throw new SpeedTestException(exception.getMessage());
        }
    }

    /**
     * Singleton construction
     *
     * @return SpeedTestServiceImpl
     */
    public static SpeedTestServiceImpl getInstance() {
        // The unsynchronized read skips the lock once the instance exists, and the second read
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (SpeedTestServiceImpl.class) {
                if (sInstance == null) {
                    sInstance = new SpeedTestServiceImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Future<SpeedResult> startSpeedTest(SpeedTestServer testServer) {
        // With a null config, isAiEnabled returns false, so this run never takes the AI path.
        return startRealSpeedTest(testServer, null);
    }

    @Override
    public Future<SpeedResult> startSpeedTest(SpeedTestServer testServer, SpeedTestConfig speedTestConfig) {
        return startRealSpeedTest(testServer, speedTestConfig);
    }

    @Override
    public boolean suspendSpeedTest() {
        LogManager.i(TAG, "suspend speed test task!");
        // Does nothing when there is no pending or active run. Otherwise it notifies the run's
        // listener, raises the cancel count that the run compares against, and asks LoadManager to
        // stop. It returns true in both cases.
        if (mFutureTask != null) {
            if (mSpeedTestListener != null) {
                mSpeedTestListener.suspendSpeedTest();
            }
            cancel();
            LoadManager.getInstance().stop();
        }
        return true;
    }

    /**
     * Prepares per-run state on the task thread: it clears the previous run's error so check()
     * does not fail on it, and it creates a fresh event listener with the next task id. Example: a
     * run submitted when cancelCount was 2 starts cancelled if a suspend raised the count to 3
     * before this method ran.
     */
    private void resetStatus(long cancelsAtSubmit) {
        mException.set(null);
        // A suspend that came after this run was submitted keeps it cancelled.
        isCancelled = cancelCount.get() != cancelsAtSubmit;
        mSpeedTestListener = new SpeedSdkEventListener(taskIdCreator.getAndIncrement());
    }

    private Future<SpeedResult> startRealSpeedTest(SpeedTestServer testServer, SpeedTestConfig speedTestConfig) {
        // Only one run at a time: an unfinished, uncancelled run is returned as it is, and the
        // arguments of this call are ignored. A cancelled run that is still finishing does not
        // block a new submit; the new run queues behind it on the single-thread executor.
        if (mFutureTask != null && !mFutureTask.isDone() && !isCancelled) {
            LogManager.i(TAG, "The speed test task is not finished yet, return to the executing future");
            return mFutureTask;
        }
        LogManager.i(TAG, "startRealSpeedTest start!");

        // The cancel count at submit time, which resetStatus compares with the current count to
        // detect a suspend made before the task started running.
        final long cancelsAtSubmit = cancelCount.get();
        // Holds this run's own future, because by the time the finally block runs, mFutureTask may
        // already point to a newer run.
        final AtomicReference<Future<SpeedResult>> selfFuture = new AtomicReference<>();
        mFutureTask = mExecutor.submit(() -> {
            try {
                // Decided once per run, so the download and the upload use the same AI choice.
                boolean isAiEnable = isAiEnabled(speedTestConfig);
                // Each time a test is started, status initialization is performed
                LogManager.i(TAG, "start speed test task, aiEnable result: " + isAiEnable);
                // Status is reset inside the task, not before submit, so a new listener and task
                // id are created only when the run actually begins on the executor thread, and a
                // previous run still finishing on it stays cancelled.
                resetStatus(cancelsAtSubmit);
                // Collects the ping, download and upload results; any failed phase sets its status
                // to false, and it becomes true only after the upload completes.
                EditableSpeedResult result = new EditableSpeedResult();

                SpeedTestServer tmpServerBean = null;

                try {
                    // An IOException from resolving the server or from the ping lands in the catch
                    // below, and the run then stops at the next check().
                    tmpServerBean = resolveServer(testServer);

                    // Check whether the task is stopped
                    if (isCancelled) {
                        throw new SpeedTestException("The speed test task has been cancelled when pinging test");
                    }
                    // The listener hears about the config only after a server has been found and
                    // the run is still live.
                    mSpeedTestListener.onConfigReady(isAiEnable, speedTestConfig);

                    // ping test
                    LogManager.i(TAG, "start speed ping test task!");
                    mSpeedTestListener.onServerSelected(tmpServerBean);
                    // The ping result is stored on the result and sent to the event listener
                    // before the caller's ping listener is called.
                    SpeedResult.PingResult tempPingResult = PingManager.getInstance().measurePing(tmpServerBean);
                    result.setPingResult(tempPingResult);
                    mSpeedTestListener.onPingResult(tempPingResult);
                    PingCallbackListener pingListener = this.pingCallbackListener.get();
                    if (pingListener != null) {
                        if (callbackThread != null) {
                            callbackThread.execute(() -> pingListener.onComplete(tempPingResult));
                        } else {
                            pingListener.onComplete(tempPingResult);
                        }
                    }
                } catch (IOException e) {
                    // record the IO exception, the task stops at the next check
                    LogManager.w(TAG, "ping test IOException is: ", e);
                    mSpeedTestListener.onError(e);
                    result.setStatus(false);

                    PingCallbackListener pingListener = pingCallbackListener.get();
                    if (pingListener != null) {
                        if (callbackThread != null) {
                            callbackThread.execute(() -> pingListener.onError(e));
                        } else {
                            pingListener.onError(e);
                        }
                    }

                    // Recorded after the listeners are notified; check() below then throws, and
                    // the download and upload phases never start.
                    mException.set(e);
                }

                // Subsequent operations are executed only if the ping test passes.
                check();

                // download speed test
                LogManager.i(TAG, "start speed download test task!");
                // A count of one, released by whichever of onError or onSpeedResult the download
                // reports, so the task thread waits for the download to end before going on.
                final CountDownLatch downloadCountDownLatch = new CountDownLatch(1);
                // Reaching this line means resolveServer returned a non-null server, since every
                // failure before it either throws out or is recorded and rethrown by check().
                LoadManager.getInstance().startDownload(isAiEnable, speedTestConfig, tmpServerBean, new SpeedTestCallback() {

                    // Set when the download reports its server; onSpeedResult uses it to compute
                    // allDelay.
                    private long startTime;
                    // Raw samples in the order they are reported; this same list is attached to
                    // the download result.
                    private final List<SpeedValueBean> speedList = new ArrayList<>();

                    @Override
                    public void onError(Exception e) {
                        LogManager.w(TAG, "down load test Exception is: ", e);
                        // Recorded before the latch is released, so the check() after await sees
                        // it and the upload is skipped.
                        mException.set(e);

                        mSpeedTestListener.onFailure(e);
                        result.setStatus(false);
                        SpeedTestBaseCallbackListener speedTestCallbackListener = mDownloadCallbackListener.get();
                        if (speedTestCallbackListener != null) {
                            if (callbackThread != null) {
                                callbackThread.execute(() -> speedTestCallbackListener.onError(e));
                            } else {
                                speedTestCallbackListener.onError(e);
                            }
                        }
                        downloadCountDownLatch.countDown();
                    }

                    @Override
                    public void onSpeedValue(@NonNull final SpeedValueBean speedValueBean, long allByte) {
                        // The event listener gets the raw sample, while caller listeners get a
                        // copy converted to mStandardUnit.
                        mSpeedTestListener.onSpeedValue(speedValueBean);
                        speedList.add(speedValueBean);
                        SpeedTestBaseCallbackListener speedTestCallbackListener = mDownloadCallbackListener.get();
                        dispatchProcess(SpeedValueBean.toSpeedUnitValueBean(speedValueBean, mStandardUnit), speedTestCallbackListener);
                    }

                    @Override
                    public void onSpeedResult(float speed, long allByte, EarlyStopResult evaluateResult) {
                        EditableLoadSpeedResult editableLoadSpeedResult = new EditableLoadSpeedResult();
                        editableLoadSpeedResult.setAllByte(allByte);
                        // The speed is converted to the unit set by setSpeedTestUnit, while the
                        // event listener below still gets the unconverted speed.
                        float finalSpeed = (float) SpeedUtil.toStandardSpeed(mStandardUnit, speed);
                        editableLoadSpeedResult.setAvgSpeed(finalSpeed);
                        // The elapsed time runs from onServerSelected to this result; for example,
                        // a start at 1000 ms and a result at 11000 ms give 10000.
                        editableLoadSpeedResult.setAllDelay(TimeUtil.getCurrentTimeMillis() - startTime);
                        result.setDownloadSpeedResult(editableLoadSpeedResult);

                        editableLoadSpeedResult.setSpeedValues(speedList);
                        mSpeedTestListener.onSpeedResult(speed, allByte, evaluateResult);
                        SpeedTestBaseCallbackListener speedTestCallbackListener = mDownloadCallbackListener.get();
                        if (speedTestCallbackListener != null) {
                            if (callbackThread != null) {
                                callbackThread.execute(() -> speedTestCallbackListener.onComplete(editableLoadSpeedResult));
                            } else {
                                speedTestCallbackListener.onComplete(editableLoadSpeedResult);
                            }
                        }
                        // Released only after the callbacks have been called or queued, so the
                        // download result is already set when the task thread moves on.
                        downloadCountDownLatch.countDown();
                    }

                    @Override
                    public void onServerSelected(SpeedTestServer speedTestServer) {
                        // Timing and samples are reset each time a server is reported, so only the
                        // samples after the latest report are kept.
                        startTime = TimeUtil.getCurrentTimeMillis();
                        speedList.clear();
                        mSpeedTestListener.onFinish();
                        SpeedTestBaseCallbackListener downloadCallback = mDownloadCallbackListener.get();
                        if (downloadCallback != null) {
                            if (callbackThread != null) {
                                callbackThread.execute(() -> downloadCallback.onStart(speedTestServer));
                            } else {
                                downloadCallback.onStart(speedTestServer);
                            }
                        }
                    }
                });

                // Blocks the single task thread; an InterruptedException from this wait goes to
                // the catch Throwable below.
                downloadCountDownLatch.await();

                // upload speed test
                check();

                // Reached only when the download recorded no error; this second latch of one works
                // like the download latch.
                final CountDownLatch uploadCountDownLatch = new CountDownLatch(1);
                LogManager.i(TAG, "start speed upload test task!");

                LoadManager.getInstance()
                    .startUpload(isAiEnable, speedTestConfig, tmpServerBean, new SpeedTestCallback() {

                        // Set by onServerSelected and used for the upload's allDelay, in the same
                        // way as for the download.
                        private long startTime;
                        private final List<SpeedValueBean> speedList = new ArrayList<>();

                        @Override
                        public void onError(Exception e) {
                            LogManager.w(TAG, "up load test Exception is: ", e);
                            // Recorded so that the final check() fails the run, even though the
                            // status is already set to false here.
                            mException.set(e);

                            result.setStatus(false);
                            mSpeedTestListener.onUploadError(e);
                            SpeedTestBaseCallbackListener speedTestCallbackListener = mUploadCallbackListener.get();
                            if (speedTestCallbackListener != null) {
                                if (callbackThread != null) {
                                    callbackThread.execute(() -> speedTestCallbackListener.onError(e));
                                } else {
                                    speedTestCallbackListener.onError(e);
                                }
                            }
                            uploadCountDownLatch.countDown();
                        }

                        @Override
                        public void onSpeedValue(@NonNull final SpeedValueBean speedValueBean, long allByte) {
                            mSpeedTestListener.onUploadValue(speedValueBean);
                            speedList.add(speedValueBean);
                            SpeedTestBaseCallbackListener speedTestCallbackListener = mUploadCallbackListener.get();
                            dispatchProcess(SpeedValueBean.toSpeedUnitValueBean(speedValueBean, mStandardUnit), speedTestCallbackListener);
                        }

                        @Override
                        public void onSpeedResult(float speed, long allByte, EarlyStopResult evaluateResult) {
                            // Unlike the download, the upload tells the event listener about its
                            // result before the result object is built.
                            mSpeedTestListener.onUploadResult(speed, allByte, evaluateResult);
                            EditableLoadSpeedResult editableLoadSpeedResult = new EditableLoadSpeedResult();
                            editableLoadSpeedResult.setAllByte(allByte);
                            float finalSpeed = (float) SpeedUtil.toStandardSpeed(mStandardUnit, speed);
                            editableLoadSpeedResult.setAvgSpeed(finalSpeed);
                            editableLoadSpeedResult.setAllDelay(TimeUtil.getCurrentTimeMillis() - startTime);
                            result.setUploadSpeedResult(editableLoadSpeedResult);
                            // This is the only place the status becomes true, so a run that
                            // reaches it has passed every phase so far.
                            result.setStatus(true);

                            editableLoadSpeedResult.setSpeedValues(speedList);
                            SpeedTestBaseCallbackListener speedTestCallbackListener = mUploadCallbackListener.get();
                            if (speedTestCallbackListener != null) {
                                if (callbackThread != null) {
                                    callbackThread.execute(() -> speedTestCallbackListener.onComplete(editableLoadSpeedResult));
                                } else {
                                    speedTestCallbackListener.onComplete(editableLoadSpeedResult);
                                }
                            }
                            uploadCountDownLatch.countDown();
                        }

                        @Override
                        public void onServerSelected(SpeedTestServer speedTestServer) {
                            startTime = TimeUtil.getCurrentTimeMillis();
                            speedList.clear();
                            mSpeedTestListener.onStart();
                            SpeedTestBaseCallbackListener uploadCallback = mUploadCallbackListener.get();
                            if (uploadCallback != null) {
                                if (callbackThread != null) {
                                    callbackThread.execute(() -> uploadCallback.onStart(speedTestServer));
                                } else {
                                    uploadCallback.onStart(speedTestServer);
                                }
                            }
                        }
                    });

                // Waits for the upload; the check after it turns an upload error into a failed
                // future.
                uploadCountDownLatch.await();
                check();
                LogManager.i(TAG, "end speed test task!");
                // return result
                return result;
            } catch (Throwable e) {
                LogManager.w(TAG, "speed test task throwable.", e);
                // Every failure, including a SpeedTestException from check(), is wrapped again
                // with only its message, so Future.get() reports a SpeedTestException as the cause
                // of its ExecutionException.
                throw new SpeedTestException(e.getMessage());
            }finally {
                // Runs on success and on failure alike: it clears the evaluation state and tells
                // the run's listener that the run has finished.
                PetalSpeedEvalServiceManager.getInstance().clear();
                mSpeedTestListener.onComplete();
                // The shared future is cleared only if it is still this run's, so an older run
                // that ends late does not wipe a newer run's future.
                if (mFutureTask == selfFuture.get()) {
                    mFutureTask = null;
                }
            }
        });
        // Set after submit returns; the task reads this only in its finally block.
        selfFuture.set(mFutureTask);
        return mFutureTask;
    }

    /**
     * Picks the server for a run: the best server when none is given, otherwise the cached entry
     * with the same id, which fetchServerById refreshes when isServerValid rejects it. A missing
     * server, or a refresh that returns null, ends in a SpeedTestException.
     */
    private SpeedTestServer resolveServer(SpeedTestServer testServer) throws IOException {
        EditableSpeedTestServer tmpServerBean;
        if (testServer == null) {
            // The cast relies on the server manager returning EditableSpeedTestServer instances.
            tmpServerBean = (EditableSpeedTestServer) ServerManagerImpl.getInstance().getBestServer();
        } else {
            // Only the id of the passed server is used; its other fields are ignored.
            tmpServerBean = ServerManagerImpl.getInstance().getCachedServer(testServer.getId());
        }

        if (tmpServerBean != null) {
            boolean isServerValid = ServerManagerImpl.getInstance().isServerValid(tmpServerBean);
            if (!isServerValid) {
                LogManager.i(TAG, "SpeedTestServer is valid, refreshServerById: " + tmpServerBean.getId());
                tmpServerBean = ServerManagerImpl.getInstance().fetchServerById(tmpServerBean);
            }
        }

        if (tmpServerBean == null) {
            LogManager.w(TAG, "Unable to obtain speed test server node address info");
            throw new SpeedTestException("no speed test server");
        }

        LogManager.i(TAG, "tmpServerBean is :" + tmpServerBean);
        return tmpServerBean;
    }

    /**
     * SDK initialization method.
     *
     * @param apiKey The API authentication key of the APP
     * @param useBasicService Whether the evaluation service is initialized
     */
    public void init(String apiKey, boolean useBasicService) {
        // Initializes, in order, the network kit, the device info, the API key, and then the
        // network receiver with LoadManager as its change listener, all with ContextHolder's
        // context.
        NetworkKit.init(ContextHolder.getContext(), null);
        MobileInfoManager.getInstance().init(ContextHolder.getContext());
        AuthenticManager.getInstance(ContextHolder.getContext()).initApiKey(apiKey);
        // add network broadcast
        NetWorkHelper.getInstance().registerReceiver(ContextHolder.getContext());
        NetWorkHelper.getInstance().addOnNetWorkChangListener(LoadManager.getInstance());
        // isAiEnabled also requires the evaluation service to be initialized, so passing false
        // here keeps AI off for every run.
        if (useBasicService) {
            PetalSpeedEvalServiceManager.getInstance().initialize();
        }
    }

    /**
     * Notify external speed test progress data
     *
     * @param processData The SpeedValueBean-formatted speed data
     * @param callback    Callback function
     */
    private void dispatchProcess(@NonNull final SpeedValueBean processData, SpeedTestBaseCallbackListener callback) {
        // V2 is checked first, so a listener that implements both interfaces gets only the
        // whole-bean callback; listeners of other types get no progress calls.
        if (callback != null) {
            if (callbackThread != null) {
                callbackThread.execute(() -> {
                    if (callback instanceof SpeedTestCallbackV2Listener) {
                        ((SpeedTestCallbackV2Listener) callback).onProcess(processData);
                    } else if (callback instanceof SpeedTestCallbackListener) {
                        ((SpeedTestCallbackListener) callback).onProcess(processData.getIndex(), processData.getSpeedValue());
                    }
                });
            } else {
                if (callback instanceof SpeedTestCallbackV2Listener) {
                    ((SpeedTestCallbackV2Listener) callback).onProcess(processData);
                } else if (callback instanceof SpeedTestCallbackListener) {
                    ((SpeedTestCallbackListener) callback).onProcess(processData.getIndex(), processData.getSpeedValue());
                }
            }
        }
    }

    /**
     * Set the download speed test callback method (non-required attribute)
     * User calling priority: SpeedTestCallbackV2Listener > SpeedTestCallbackListener
     *
     * @param callBackListener Callback method
     */
    @Override
    public void setDownloadCallbackListener(SpeedTestBaseCallbackListener callBackListener) {
        // Read at each download callback, so it can be replaced, or cleared with null, during a
        // run.
        mDownloadCallbackListener.set(callBackListener);
    }

    @Override
    public void setPingCallbackListener(PingCallbackListener callbackListener) {
        pingCallbackListener.set(callbackListener);
    }


    @Override
    public ServerManager getServerManager() {
        return ServerManagerImpl.getInstance();
    }

    /**
     * Sets the unit of the output speed values
     *
     * @param speedTestUnit Speed unit
     */
    @Override
    public void setSpeedTestUnit(SpeedTestUnit speedTestUnit) {
        // checkNotNull refuses null before the field changes.
        CheckParamUtils.checkNotNull(speedTestUnit, "setSpeedTestUnit == null");
        mStandardUnit = speedTestUnit;
    }

    /**
     * Set the upload speed test callback method (non-required attribute)
     * User calling priority: SpeedTestCallbackV2Listener > SpeedTestCallbackListener
     *
     * @param callBackListener Callback method
     */
    @Override
    public void setUploadCallBackListener(SpeedTestBaseCallbackListener callBackListener) {
        // Read at each upload callback, so it can be replaced, or cleared with null, during a run.
        mUploadCallbackListener.set(callBackListener);
    }

    /**
     * Customize the executor thread and set the external speed test callback execution thread (not required)
     *
     * @param executor The thread pool in which the user calls back
     */
    @Override
    public void setCallbackExecutor(Executor executor) {
        // A null executor is refused, so once an executor is set, callbacks cannot return to
        // direct calls through this method.
        CheckParamUtils.checkNotNull(executor, "executor == null");
        callbackThread = executor;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public void cancel() {
        // The counter lets resetStatus tell a suspend made after submit from one made earlier,
        // while the flag stops a run that is already in progress.
        cancelCount.incrementAndGet();
        isCancelled = true;
    }

    /**
     * Returns true for about probability percent of runs, and only when the config is enabled and
     * the evaluation service is initialized. Example: a probability of 30 passes when nextInt(100)
     * gives 0 to 29, which is 30 of the 100 values; a probability of 100 or more always passes the
     * draw.
     */
    public boolean isAiEnabled(SpeedTestConfig config) {
        if (config == null) {
            return false;
        }
        if (config.getProbability() == 0) {
            return false;
        }
        SecureRandom random = new SecureRandom();
        return random.nextInt(100) <= config.getProbability() - 1 && config.isEnabled() && PetalSpeedEvalServiceManager.getInstance().isInitialize();
    }
}

/*
 * Bridges the speed-test SDK to a JS bridge through CompletionHandler callbacks. init builds the
 * SDK service, sets the server filter, unit and callback pool, registers the download, upload and
 * ping listeners, and prefetches the best server. The listeners turn SDK events into JSON
 * envelopes and offer them to a shared queue, and startProgressReporting drains one envelope per
 * 55 ms tick to the current progress handler. The server lookups run on new threads;
 * startSpeedTest uses their results, and stopSpeedTestService suspends the test and drops queued
 * events. init must run before the other non-private methods, because speedTestService is null
 * until then.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.petalspeed.speedtest.ServerFilter;
import com.huawei.hms.petalspeed.speedtest.SpeedTestInitializer;
import com.huawei.hms.petalspeed.speedtest.SpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.SpeedTestService;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.exception.TestCancelledException;
import com.huawei.hms.petalspeed.speedtest.listener.PingCallbackListener;
import com.huawei.hms.petalspeed.speedtest.listener.SpeedTestCallbackListener;
import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.SpeedTestUnit;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.homenetwork.common.utils.PropertyUtil;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.huawei.netopen.common.util.Logger;

public class SpeedTestManager {
    private static final String TAG = "i0";

    /**
     * Period of the drain task in startProgressReporting. At most one event is delivered per tick,
     * so about 1000 / 55 ≈ 18 events per second.
     */
    private static final int PROGRESS_INTERVAL_MS = 55;

    private static final String JSON_EXCEPTION_TAG = "JSONException";

    /**
     * Null until init runs; the server, start and stop methods dereference it without a check.
     */
    private SpeedTestService speedTestService;

    private static final int ERROR_CODE_FAILURE = -1;

    private static final String ACTION_START = "start";

    private static final String ACTION_PROCESS = "process";

    private static final String ACTION_COMPLETE = "complete";

    private static final String ACTION_ERROR = "error";

    private static final String PING_TYPE = "ping";

    private static final String DOWNLOAD_TYPE = "download";

    private static final String UPLOAD_TYPE = "upload";

    private static final String KEY_ERROR_CODE = "errorCode";

    private static final String KEY_SERVER_NAME = "serverName";

    private static final String KEY_SERVER_ID = "serverId";

    private static final String KEY_SERVER_TYPE = "serverType";

    /**
     * Used both as the only type in init's ServerFilter and as the type argument when
     * getSpeedTestHostList queries servers.
     */
    private static final int SERVER_TYPE_ID = 1;

    private static final int MAX_SERVER_COUNT = 30;

    /**
     * Written by SDK callback threads and read by the scheduler thread. It is unbounded, so offer
     * always succeeds, and events pile up here while no reporting scheduler is running.
     */
    private final BlockingQueue<JSONObject> progressQueue = new LinkedBlockingQueue<>();

    /**
     * Size of the fixed pool that init hands to the SDK for invoking listeners.
     */
    private static final int CALLBACK_THREAD_COUNT = 10;

    /**
     * Created by startProgressReporting and reset to null by stopSpeedTestService or
     * stopProgressScheduler, so a later start builds a fresh executor.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Volatile because it is set on the caller's thread and read on the scheduler thread at every
     * tick.
     */
    private volatile CompletionHandler<JSONObject> progressHandler;

    /**
     * Filled and sorted by getSpeedTestHostList; startSpeedTest searches it by server id.
     */
    private List<SpeedTestServer> serverList;

    /**
     * Written by init's background thread and by fetchBestServer; startSpeedTest falls back to it.
     */
    private SpeedTestServer bestServer;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static SpeedTestManager instance = new SpeedTestManager();
    }

    public static SpeedTestManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Maps download callbacks to envelopes with source "download". On a TestCancelledException the
     * queue is cleared, so undelivered events from the cancelled run are dropped and no error
     * envelope is sent; any other exception queues an error envelope.
     */
    private void registerDownloadListener() {
        speedTestService.setDownloadCallbackListener(new SpeedTestCallbackListener() {
            @Override
            public void onStart(SpeedTestServer testServer) {
                Logger.info(TAG, "setDownloadCallbackListener onStart %s", testServer.toString());
                // The start envelope carries the server description from buildServerInfo instead
                // of a measurement.
                progressQueue.offer(wrapResult(DOWNLOAD_TYPE, ACTION_START, buildServerInfo(testServer)));
            }

            @Override
            public void onProcess(int percentage, double speed) {
                progressQueue.offer(wrapResult(DOWNLOAD_TYPE, ACTION_PROCESS, buildProcessResult(percentage, speed)));
            }

            @Override
            public void onComplete(SpeedResult.LoadSpeedResult speedResult) {
                Logger.info(TAG, "setDownloadCallbackListener onComplete");
                progressQueue.offer(wrapResult(DOWNLOAD_TYPE, ACTION_COMPLETE, buildLoadSpeedResult(speedResult)));
            }

            @Override
            public void onError(Exception e) {
                Logger.error(TAG, "setDownloadCallbackListener onError", e);
                if (e instanceof TestCancelledException) {
                    progressQueue.clear();
                    Logger.error(TAG, "setDownloadCallbackListener user cancel this test speed");
                } else {
                    progressQueue.offer(wrapResult(DOWNLOAD_TYPE, ACTION_ERROR, createErrorObject()));
                }
            }
        });
    }

    /**
     * Ping reports only completion or failure, so the queue gets no start or progress events with
     * source "ping".
     */
    private void registerPingListener() {
        speedTestService.setPingCallbackListener(new PingCallbackListener() {
            @Override
            public void onComplete(SpeedResult.PingResult pingResult) {
                Logger.info(TAG, "setPingCallbackListener onComplete");
                progressQueue.offer(wrapResult(PING_TYPE, ACTION_COMPLETE, buildPingResult(pingResult)));
            }

            @Override
            public void onError(Exception e) {
                Logger.error(TAG, "setPingCallbackListener onError", e);
                if (e instanceof TestCancelledException) {
                    progressQueue.clear();
                    Logger.error(TAG, "setPingCallbackListener user cancel this test speed");
                } else {
                    progressQueue.offer(wrapResult(PING_TYPE, ACTION_ERROR, createErrorObject()));
                }
            }
        });

    }

    /**
     * Same mapping as the download listener, with source "upload".
     */
    private void registerUploadListener() {
        speedTestService.setUploadCallBackListener(new SpeedTestCallbackListener() {
            @Override
            public void onStart(SpeedTestServer testServer) {
                Logger.info(TAG, "setUploadCallBackListener onStart %s", testServer.toString());
                progressQueue.offer(wrapResult(UPLOAD_TYPE, ACTION_START, buildServerInfo(testServer)));
            }

            @Override
            public void onProcess(int percentage, double speed) {
                progressQueue.offer(wrapResult(UPLOAD_TYPE, ACTION_PROCESS, buildProcessResult(percentage, speed)));
            }

            @Override
            public void onComplete(SpeedResult.LoadSpeedResult speedResult) {
                Logger.info(TAG, "setUploadCallBackListener onComplete");
                progressQueue.offer(wrapResult(UPLOAD_TYPE, ACTION_COMPLETE, buildLoadSpeedResult(speedResult)));
            }

            @Override
            public void onError(Exception e) {
                Logger.error(TAG, "setUploadCallBackListener onError", e);
                if (e instanceof TestCancelledException) {
                    progressQueue.clear();
                    Logger.error(TAG, "setUploadCallBackListener user cancel this test speed");
                } else {
                    progressQueue.offer(wrapResult(UPLOAD_TYPE, ACTION_ERROR, createErrorObject()));
                }
            }
        });

    }

    /**
     * Runs the SDK query on a new thread and calls the handler from that thread. On IOException
     * the field keeps what an earlier call stored, and that list is then reported as success if it
     * is non-empty.
     */
    void getSpeedTestHostList(CompletionHandler<JSONObject> serverListHandler) {
        Logger.info(TAG, "getSpeedTestHostList");
        new Thread(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                serverList = speedTestService.getServerManager().getServer(SERVER_TYPE_ID, MAX_SERVER_COUNT);
            } catch (IOException e) {
                Logger.error(TAG, "getSpeedTestHostList IOException");
            }
            if (serverList == null || serverList.isEmpty()) {
                Logger.error(TAG, "getSpeedTestHostList is null");
                jsonObject.put("serverList", new JSONArray());
                jsonObject.put(KEY_ERROR_CODE, ERROR_CODE_FAILURE);
            } else {
                // Sorts the shared field in place, nearest first; distances 12.5, 3.0, 40.0 become
                // 3.0, 12.5, 40.0.
                Collections.sort(serverList, (o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()));
                // Serializing and reparsing turns the server objects into a fastjson array built
                // from their bean properties.
                jsonObject.put("serverList", JSON.parseArray(JSON.toJSONString(serverList)));
                jsonObject.put(KEY_ERROR_CODE, 0);
            }
            serverListHandler.complete(jsonObject);
        }).start();
    }

    /**
     * Same threading as getSpeedTestHostList. On IOException bestServer keeps its earlier value,
     * possibly the one init prefetched, and is still reported.
     */
    void fetchBestServer(CompletionHandler<JSONObject> speedTestHostHandler) {
        Logger.info(TAG, "getSpeedTestHost");
        new Thread(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                bestServer = speedTestService.getServerManager().getBestServer();
            } catch (IOException e) {
                Logger.error(TAG, "getSpeedTestHost getBestServer IOException");
            }
            if (bestServer != null) {
                jsonObject.put(KEY_SERVER_NAME, bestServer.getName());
                jsonObject.put(KEY_SERVER_ID, bestServer.getId());
                jsonObject.put(KEY_SERVER_TYPE, bestServer.getType());
                jsonObject.put(KEY_ERROR_CODE, 0);
            } else {
                Logger.info(TAG, "speedTestServer is null");
                // Empty strings keep every key present, so the receiver always gets the same shape
                // with errorCode -1.
                jsonObject.put(KEY_SERVER_NAME, "");
                jsonObject.put(KEY_SERVER_ID, "");
                jsonObject.put(KEY_SERVER_TYPE, "");
                jsonObject.put(KEY_ERROR_CODE, ERROR_CODE_FAILURE);
            }
            speedTestHostHandler.complete(jsonObject);
        }).start();
    }

    /**
     * Runs on the caller's thread. errorCode is 0 when suspendSpeedTest returns true, else -1. The
     * queue is cleared and the scheduler shut down whatever that result is, so no stale events
     * reach a later run.
     */
    void stopSpeedTestService(CompletionHandler<JSONObject> stopHandler) {
        Logger.info(TAG, "stopSpeedTestService");
        boolean isStopSuccess = speedTestService.suspendSpeedTest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_ERROR_CODE, isStopSuccess ? 0 : ERROR_CODE_FAILURE);
        progressQueue.clear();
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        stopHandler.complete(jsonObject);
    }

    /**
     * errorMsg holds the string "-1", while the enclosing envelope's errorCode holds the number
     * -1.
     */
    private JSONObject createErrorObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorMsg", ERROR_CODE_FAILURE + "");
        return jsonObject;
    }

    /**
     * 初始化
     *
     * @param applicationContext 应用context
     */
    public void init(Context applicationContext) {
        //调用初始化 speedTestService
        speedTestService = SpeedTestInitializer.initialize(applicationContext, PropertyUtil.getSpeedTestApiKey(applicationContext));

        //获取 ServerManager,设置 ServerFilter
        ServerFilter serverFilter = new ServerFilter();
        // Restricts the server manager to SERVER_TYPE_ID, the same type getSpeedTestHostList
        // requests.
        serverFilter.setServerTypes(new int[]{SERVER_TYPE_ID});
        speedTestService.getServerManager().setServerFilter(serverFilter);
        //设置网络测速的速度单位
        speedTestService.setSpeedTestUnit(SpeedTestUnit.MBPS);
        //设置监听器的线程池
        speedTestService.setCallbackExecutor(ExecutorsUtils.newFixedThreadPool(CALLBACK_THREAD_COUNT, "speedTest"));
        //注册监听事件
        registerDownloadListener();
        // Registration calls setters on speedTestService, so it has to follow the initialize call
        // above.
        registerUploadListener();
        registerPingListener();
        // Prefetches the fallback server off the caller's thread. A startSpeedTest that runs
        // before this finishes may still see bestServer as null.
        new Thread(() -> {
            try {
                bestServer = speedTestService.getServerManager().getBestServer();
            } catch (IOException e) {
                Logger.error(TAG, "getBestServer IOException");
            }
        }).start();
    }

    /**
     * Stops only the delivery task; the queue is kept, so events offered meanwhile are delivered
     * after the next startProgressReporting.
     */
    void stopProgressScheduler() {
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    /**
     * errorCode is -1 only for the action "error", else 0. For example, a download progress event
     * becomes
     * {"errorCode":0,"data":{"source":"download","action":"process","result":{"index":40,"speedValue":87.3}}}.
     */
    private JSONObject wrapResult(String type, String action, JSONObject result) {
        JSONObject object = new JSONObject();
        object.put(KEY_ERROR_CODE, ACTION_ERROR.equals(action) ? ERROR_CODE_FAILURE : 0);
        JSONObject eventData = buildEventPayload(type, action, result);
        object.put("data", eventData);
        return object;
    }

    /**
     * The serverId from info is matched against the list from the last getSpeedTestHostList, and
     * the first match starts the test. If the id is empty, the list is not loaded or nothing
     * matches, bestServer is used, and it may be null when neither lookup has succeeded.
     */
    void startSpeedTest(JSONObject info) {
        Logger.info(TAG, "startSpeedTestService");
        SpeedTestServer optimalServer = null;
        String speedTestServerId = JsonUtil.optString(info, "serverId");
        if (!TextUtils.isEmpty(speedTestServerId) && serverList != null && !serverList.isEmpty()) {
            for (SpeedTestServer server : serverList) {
                if (server != null && speedTestServerId.equals(server.getId())) {
                    optimalServer = server;
                    Logger.info(TAG, "server name = %s", optimalServer.getName());
                    speedTestService.startSpeedTest(optimalServer);
                    return;
                }
            }
        }
        Logger.info(TAG, "bestTestServer name %s", bestServer != null ? bestServer.getName() : "is null");
        speedTestService.startSpeedTest(bestServer);

    }

    /**
     * progress is the SDK's percentage and speed is in MBPS, the unit init sets.
     */
    private JSONObject buildProcessResult(int progress, double speed) {
        JSONObject result = new JSONObject();
        result.put("index", progress);
        result.put("speedValue", speed);
        return result;
    }

    /**
     * These values stay numeric, unlike the ping values, which are sent as strings.
     */
    private JSONObject buildLoadSpeedResult(SpeedResult.LoadSpeedResult speedResult) {
        JSONObject result = new JSONObject();
        result.put("speedValue", speedResult.getAvgSpeed());
        result.put("allDelay", speedResult.getAllDelay());
        result.put("allByte", speedResult.getAllByte());
        return result;
    }

    private JSONObject buildPingResult(SpeedResult.PingResult pingResult) {
        JSONObject result = new JSONObject();
        // Each ping figure goes through CommonUtil2.roundToTwoDecimals and is then stored as its
        // String.valueOf text.
        result.put("ping", String.valueOf(CommonUtil2.roundToTwoDecimals(pingResult.getPingLatency())));
        result.put("jitter", String.valueOf(CommonUtil2.roundToTwoDecimals(pingResult.getJitterLatency())));
        result.put("pckLoss", String.valueOf(CommonUtil2.roundToTwoDecimals(pingResult.getPckLossPercent())));
        return result;
    }

    private JSONObject buildServerInfo(SpeedTestServer testServer) {
        JSONObject serverJson = new JSONObject();
        serverJson.put("city", testServer.getCity());
        serverJson.put("countryCode", testServer.getCountryCode());
        serverJson.put("id", testServer.getId());
        serverJson.put("name", testServer.getName());
        serverJson.put("operator", testServer.getOperator());
        serverJson.put("type", testServer.getType());
        serverJson.put("distance", testServer.getDistance());
        return serverJson;
    }

    /**
     * Becomes the "data" member of the envelope that wrapResult builds.
     */
    private JSONObject buildEventPayload(String type, String action, JSONObject result) {
        JSONObject payload = new JSONObject();
        payload.put("source", type);
        payload.put("action", action);
        payload.put("result", result);
        return payload;
    }

    /**
     * Each call replaces the handler, but the executor is created only when none exists, so a
     * repeated call only redirects delivery to the new handler. The task starts with no delay.
     */
    void startProgressReporting(CompletionHandler<JSONObject> completionHandler) {
        progressHandler = completionHandler;
        if (scheduler == null) {
            scheduler = new ScheduledThreadPoolExecutor(1);
            scheduler.scheduleAtFixedRate(() -> {
                // Only one event is polled per tick, so bursts are spread out: 20 queued events
                // take about 20 × 55 = 1100 ms to deliver.
                if (progressQueue.size() > 0) {
                    progressHandler.setProgressData(progressQueue.poll());
                }
            }, 0, PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }
}

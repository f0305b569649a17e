/*
 * Gathers the data of one speed-test run into a SpeedTestReport and sends it as a single analytics
 * event named EVENT_NAME. The SpeedTestListener callbacks fill the report as the phases occur:
 * onConfigReady sets the time bases, onServerSelected records the server and starts a traceroute
 * and an IP lookup, the ping, upload and download callbacks write results, and per-sample speeds
 * go into fixed arrays. onComplete hands collectAndReport to the analytics report executor, which
 * adds device, network, signal, Wi-Fi and location data, waits for the traceroute, packs the
 * samples and fires the event, so reportData and the arrays are shared across threads.
 */
package com.huawei.hms.petalspeed.speedtest;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.huawei.hms.framework.wlac.WLACManager;
import com.huawei.hms.petalspeed.mobileinfo.SafeContextCompatProxy;
import com.huawei.hms.petalspeed.mobileinfo.api.MobileInfoManager;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataCellInfo;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataSignalStrength;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataSignalStrengthNr;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataWifiInfo;
import com.huawei.hms.petalspeed.mobileinfo.bean.MobileNetworkType;
import com.huawei.hms.petalspeed.mobileinfo.utils.TraceRoute;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.executor.ThreadPoolExecutorUtil;
import com.huawei.hms.petalspeed.speedtest.common.gps.Location;
import com.huawei.hms.petalspeed.speedtest.common.gps.LocationUtils;
import com.huawei.hms.petalspeed.speedtest.common.ha.HianalyticsHelper;
import com.huawei.hms.petalspeed.speedtest.common.log.LogFormat;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.NetUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;
import com.huawei.hms.petalspeed.speedtest.evaluation.service.PetalSpeedEvalServiceManager;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.SpeedValueBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class SpeedSdkEventListener implements SpeedTestListener {
    public static final String TAG = "SpeedSdkEventListener";
    public static final String EVENT_NAME = "petalspeed_sdk_speedtest";
    /**
     * Capacity of each per-sample speed array. The sample callbacks index the arrays directly by
     * the bean's index, so indexes must stay in 0..299 or the write throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int DOWNLOAD_RECORD_LENGTH = 300;
    private static final int UPLOAD_RECORD_LENGTH = DOWNLOAD_RECORD_LENGTH;
    /**
     * Upper bound on how long putTraceRoute waits for the traceroute task before taking whatever
     * hops it has.
     */
    private static final int TRACEROUTE_TIMEOUT_MS = 3000;
    /**
     * Used only to tag the log lines written by logEvent.
     */
    public final long callId;
    /**
     * Set in onConfigReady; onComplete subtracts it to get EXEC_TOTAL_TIME.
     */
    public long startTimeMillis;
    /**
     * Set in onFinish and subtracted in onSpeedResult to give DOWNLOAD_DELAY.
     */
    public long downloadBeginTime;
    /**
     * Set in onStart and subtracted in onUploadResult to give UPLOAD_DELAY.
     */
    public long uploadBeginTime;
    /**
     * Written by onConfigReady on the callback thread and read again in collectAndReport on the
     * report executor; volatile makes that write visible there.
     */
    public volatile boolean usingAIEstimate;
    /**
     * Each download sample's getSpeedValue, converted by SpeedUtil.bytesToBits and stored at the
     * sample's index. The Original array holds getOriSpeedValue in the same way.
     */
    public final float[] downloadSpeeds = new float[DOWNLOAD_RECORD_LENGTH];
    public final float[] downloadOriginalSpeeds = new float[DOWNLOAD_RECORD_LENGTH];
    /**
     * This is the last sample index seen plus one, not a count of writes. Indexes arriving as 0,
     * 1, 5 leave it at 6, with slots 2 to 4 still 0 in the report.
     */
    public int validDownloadCount = 0;
    public final float[] uploadSpeeds = new float[UPLOAD_RECORD_LENGTH];
    public final float[] uploadOriginalSpeeds = new float[UPLOAD_RECORD_LENGTH];
    /**
     * Follows the same rule as validDownloadCount, for the upload arrays.
     */
    public int validUploadCount = 0;
    /**
     * Base for the ElapsedTime in log lines. It is 0 until onConfigReady runs, so earlier logs
     * show the raw clock value.
     */
    public long elapsedStartMillis;
    /**
     * Counted down once, when the traceroute task's execute returns; putTraceRoute waits on it.
     */
    public CountDownLatch traceRouteLatch = new CountDownLatch(1);
    public final ExecutorService traceRouteExecutor = ExecutorsUtils.newCachedThreadPool("speed_test_traceroute");
    /**
     * Assigned in onServerSelected. It stays null when no server is reported, and putTraceRoute
     * then records no hops.
     */
    public TraceRoute traceRoute;
    /**
     * One report object for the whole run. Every callback and put helper writes keys into it, and
     * collectAndReport sends its get() result.
     */
    public final SpeedTestReport reportData;

    public SpeedSdkEventListener(long callId) {
        this.callId = callId;
        reportData = new SpeedTestReport();
    }

    /**
     * Records the MCC and MNC of the main cell, then stores the channel number under the key for
     * the cell's generation. 5G goes to NRARFCN and 4G to EARFCN, both with PCI, TAC (taken from
     * getLac) and bands; 3G goes to UARFCN and 2G to ARFCN, both with PSC. A 4G cell with arfcn
     * 1300 thus yields EARFCN=1300 and no UARFCN, and other types add nothing beyond MCC and MNC.
     * The context is only null-checked.
     */
    private void putCellInfo(Context context) {
        if (context == null) {
            return;
        }

        DataCellInfo dataCellInfo =
            MobileInfoManager.getInstance().getTelephonyManagerCompat().getMainCellInfo();
        if (dataCellInfo == null) {
            return;
        }
        int psc = dataCellInfo.getPsc();
        int pci = dataCellInfo.getPci();
        int tac = dataCellInfo.getLac();
        int mcc = dataCellInfo.getMcc();
        int mnc = dataCellInfo.getMnc();
        reportData.put(SpeedTestReport.MCC, mcc);
        reportData.put(SpeedTestReport.MNC, mnc);
        String bands = dataCellInfo.getBands();
        int arfcn = dataCellInfo.getArfcn();
        MobileNetworkType mobileNetworkType = dataCellInfo.getCellNetworkType();
        switch (mobileNetworkType) {
            case NETWORK_TYPE_5G:
                reportData.put(SpeedTestReport.NRARFCN, arfcn);
                reportData.put(SpeedTestReport.PCI, pci);
                reportData.put(SpeedTestReport.TAC, tac);
                reportData.put(SpeedTestReport.BANDS, bands);
                break;
            case NETWORK_TYPE_4G:
                reportData.put(SpeedTestReport.EARFCN, arfcn);
                reportData.put(SpeedTestReport.PCI, pci);
                reportData.put(SpeedTestReport.TAC, tac);
                reportData.put(SpeedTestReport.BANDS, bands);
                break;
            case NETWORK_TYPE_3G:
                reportData.put(SpeedTestReport.UARFCN, arfcn);
                reportData.put(SpeedTestReport.PSC, psc);
                break;
            case NETWORK_TYPE_2G:
                reportData.put(SpeedTestReport.ARFCN, arfcn);
                reportData.put(SpeedTestReport.PSC, psc);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the start of the upload phase, logged as startUploadTest. onUploadResult later
     * measures UPLOAD_DELAY from uploadBeginTime.
     */
    @Override
    public void onStart() {
        logEvent("startUploadTest");
        uploadBeginTime = TimeUtil.getCurrentTimeMillis();
        reportData.put(SpeedTestReport.UPLOAD_BEGIN_TIME, TimeUtil.getCurrentTimeMillis());
    }

    @Override
    public void onUploadValue(@NonNull SpeedValueBean speedValueBean) {
        // The bean index is both the array slot and the basis for the count. Index 9 sets
        // validUploadCount to 10, so putSpeedRecords packs slots 0 to 9.
        validUploadCount = speedValueBean.getIndex() + 1;
        uploadSpeeds[speedValueBean.getIndex()] = (float) SpeedUtil.bytesToBits(speedValueBean.getSpeedValue());
        uploadOriginalSpeeds[speedValueBean.getIndex()] =
            (float) SpeedUtil.bytesToBits(speedValueBean.getOriSpeedValue());
    }

    @Override
    public void onUploadResult(float speed, long bytes, EarlyStopResult earlyStopResult) {
        logEvent("endUploadTest");
        reportData.put(SpeedTestReport.UPLOAD_END_TIME, TimeUtil.getCurrentTimeMillis());
        // Milliseconds since onStart set uploadBeginTime.
        reportData.put(SpeedTestReport.UPLOAD_DELAY, System.currentTimeMillis() - uploadBeginTime);
        reportData.put(SpeedTestReport.UPLOAD_BYTES, bytes);
        reportData.put(SpeedTestReport.UPLOAD_AVG_SPEED, SpeedUtil.bytesToBits(speed));
        // 0 marks success. onUploadError writes 1 under the same key, and whichever of the two
        // runs last decides the reported value.
        reportData.put(SpeedTestReport.UPLOAD_STATE, 0L);
        // The estimate hit is recorded only when onConfigReady enabled AI estimation and an
        // early-stop result is given; the hit time is added only for a hit.
        if (usingAIEstimate && earlyStopResult != null) {
            boolean hit = earlyStopResult.getPassed();
            reportData.put(SpeedTestReport.UPLOAD_ESTIMATE_HIT, hit ? 1L : 0L);
            if (hit) {
                reportData.put(SpeedTestReport.UPLOAD_ESTIMATE_HIT_TIME, earlyStopResult.getEvalTime());
            }
        }
    }

    @Override
    public void onUploadError(Exception e) {
        logEvent("uploadError");
        reportData.put(SpeedTestReport.UPLOAD_STATE, 1L); // 0 成功, 1 失败
        // In this class EXCEPTION_TYPE is 2 for ping errors, 3 for download errors and 4 for
        // upload errors. All three share one key and one EXCEPTION_MSG, so the last error reported
        // overwrites earlier ones.
        reportData.put(SpeedTestReport.EXCEPTION_TYPE, 4L);
        if (e != null) {
            Throwable cause = e.getCause();
            // The cause's message is preferred over the wrapper's, and the chosen text goes
            // through LogFormat.formatLogWithStar before it is stored.
            String msg = cause == null ? e.getMessage() : cause.getMessage();
            reportData.put(SpeedTestReport.EXCEPTION_MSG, LogFormat.formatLogWithStar(msg));
        }
    }

    @Override
    public void onError(Exception e) {
        logEvent("pingError");
        reportData.put(SpeedTestReport.IS_PING_SUCCESS, 1L); // 0 成功, 1 失败
        reportData.put(SpeedTestReport.EXCEPTION_TYPE, 2L);
        if (e != null) {
            Throwable cause = e.getCause();
            String msg = cause == null ? e.getMessage() : cause.getMessage();
            reportData.put(SpeedTestReport.EXCEPTION_MSG, LogFormat.formatLogWithStar(msg));
        }
    }

    @Override
    public void onPingResult(SpeedResult.PingResult pingResult) {
        logEvent("endPingTest");
        // TEST_TYPE is set to "1" whenever this callback runs, even for a null result.
        reportData.put(SpeedTestReport.TEST_TYPE, "1");
        // A null result leaves IS_PING_SUCCESS untouched, so that key is set only by onError or by
        // a non-null result here.
        if (pingResult != null) {
            reportData.put(SpeedTestReport.PING_DELAY, pingResult.getPingLatency());
            reportData.put(SpeedTestReport.JITTER, pingResult.getJitterLatency());
            reportData.put(SpeedTestReport.PACKAGE_LOST, pingResult.getPckLossPercent());
            reportData.put(SpeedTestReport.IS_PING_SUCCESS, 0L); // 0 成功 1 失败
        }
    }

    @Override
    public void onServerSelected(SpeedTestServer speedTestServer) {
        // Logged as startPingTest, so server selection is where the ping phase is taken to begin.
        logEvent("startPingTest");
        if (speedTestServer != null) {
            reportData.put(SpeedTestReport.SERVER_NAME, speedTestServer.getName());
            reportData.put(SpeedTestReport.SERVER_SPONSOR, speedTestServer.getOperator());
            reportData.put(SpeedTestReport.SERVER_TYPE, speedTestServer.getType());
            reportData.put(SpeedTestReport.SERVER_CITY, speedTestServer.getCity());
            reportData.put(SpeedTestReport.SERVER_PROVINCE, parseProvince(speedTestServer));
            // Distance is stored as text, built by string concatenation.
            reportData.put(SpeedTestReport.DISTANCE, speedTestServer.getDistance() + "");
            // The cast requires the selected server to be an EditableSpeedTestServer; any other
            // SpeedTestServer throws ClassCastException here.
            EditableSpeedTestServer server = (EditableSpeedTestServer) speedTestServer;
            String domain = DnsResolveUtil.extractHost(server.getHttpPingUrl());
            reportData.put(SpeedTestReport.SERVER_DOMAIN, domain);
            reportData.put(SpeedTestReport.SERVER_ID, speedTestServer.getId());
            reportData.put(SpeedTestReport.SERVER_LONGITUDE, server.getLongitude());
            reportData.put(SpeedTestReport.SERVER_LATITUDE, server.getLatitude());
            reportData.put(SpeedTestReport.SERVER_SELECT_MODE, server.getBestTestServerFlag());
            // The traceroute targets the host with the port removed, while the IP lookup below
            // receives the domain as extracted, port included.
            startTraceRoute(DnsResolveUtil.parseHost(domain));
            // The IP lookup runs on the report executor so the callback thread does not wait on
            // it. Its SERVER_IP write lands in reportData whenever the lookup finishes.
            HianalyticsHelper.getInstance()
                .getReportExecutor()
                .execute(() -> putServerIp(domain));
        }
    }

    private void putServerIp(String domain) {
        reportData.put(SpeedTestReport.SERVER_IP, NetUtil.getIpByDomain(domain));
    }

    /**
     * Creates the TraceRoute and runs it on the shared pool. The latch is counted down only after
     * execute returns normally, so if execute throws, putTraceRoute waits the full
     * TRACEROUTE_TIMEOUT_MS.
     */
    private void startTraceRoute(String serverHost) {
        // The field is assigned before the task is queued, so putTraceRoute can call stop even if
        // the task has not started yet.
        traceRoute = new TraceRoute(serverHost);
        ThreadPoolExecutorUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                traceRoute.execute();
                traceRouteLatch.countDown();
            }
        });
    }

    /**
     * Takes the part after the single "-" in the server name and returns what comes before the
     * operator name within it: name "X-AbcOp" with operator "Op" gives "Abc". Names with zero or
     * several dashes, or whose second part does not end with the operator, give an empty string.
     * indexOf uses the first occurrence of the operator.
     */
    private String parseProvince(SpeedTestServer server) {
        if (server == null) {
            return "";
        }
        String[] split = server.getName().split("-");
        if (split.length == 2 && split[1].endsWith(server.getOperator())) {
            int index = split[1].indexOf(server.getOperator());
            return split[1].substring(0, index);
        }
        return "";
    }

    @Override
    public void onConfigReady(boolean usingAIEstimate, SpeedTestConfig config) {
        this.usingAIEstimate = usingAIEstimate;
        elapsedStartMillis = System.currentTimeMillis();
        logEvent("startSpeedTest");
        startTimeMillis = TimeUtil.getCurrentTimeMillis();
        reportData.put(SpeedTestReport.USING_AI_ESTIMATE, usingAIEstimate ? 1L : 0L);
        // DIAGNOSE_STATUS is 0 when there is no config or getDataAmount(true) is exactly 200, and
        // 1 otherwise.
        reportData.put(SpeedTestReport.DIAGNOSE_STATUS,
            config == null || config.getDataAmount(true) == 200 ? 0L : 1L);
        // Starts at 0; suspendSpeedTest raises it to 1.
        reportData.put(SpeedTestReport.EXCEPTION_STATUS, 0L);
        Context context = ContextHolder.getContext();
        if (context != null) {
            reportData.put(SpeedTestReport.START_NETWORK_MODE,
                MobileInfoManager.getInstance().getConnectivityManagerCompat().getNetworkMode());
            // BEFORE_WIFI_LINK_SPEED is recorded only while on Wi-Fi, as "0" when no connection
            // info is available. putWifiInfo records the matching AFTER value at report time.
            WifiManager wifiManager = (WifiManager) SafeContextCompatProxy.getSystemService(context, Context.WIFI_SERVICE);
            if (wifiManager != null && NetUtil.isWifi()) {
                WifiInfo info = wifiManager.getConnectionInfo();
                reportData.put(SpeedTestReport.BEFORE_WIFI_LINK_SPEED,
                    info == null ? "0" : String.valueOf(info.getLinkSpeed()));
            }
        }
    }

    /**
     * ElapsedTime is the number of milliseconds since onConfigReady set elapsedStartMillis.
     */
    private void logEvent(String msg) {
        LogManager.d(TAG, "callId = " + callId
            + "/" + msg + "："
            + "ElapsedTime = "
            + (System.currentTimeMillis() - elapsedStartMillis));
    }

    /**
     * Download counterpart of onUploadResult. DOWNLOAD_DELAY is measured from the time onFinish
     * stored, and the same success and estimate-hit rules apply.
     */
    @Override
    public void onSpeedResult(float speed, long bytes, EarlyStopResult earlyStopResult) {
        logEvent("endDownloadTest");
        reportData.put(SpeedTestReport.DOWNLOAD_END_TIME, TimeUtil.getCurrentTimeMillis());
        reportData.put(SpeedTestReport.DOWNLOAD_DELAY, System.currentTimeMillis() - downloadBeginTime);
        reportData.put(SpeedTestReport.DOWNLOAD_BYTES, bytes);
        reportData.put(SpeedTestReport.DOWNLOAD_AVG_SPEED, SpeedUtil.bytesToBits(speed));
        reportData.put(SpeedTestReport.DOWNLOAD_STATE, 0L);
        if (usingAIEstimate && earlyStopResult != null) {
            boolean hit = earlyStopResult.getPassed();
            reportData.put(SpeedTestReport.DOWNLOAD_ESTIMATE_HIT, hit ? 1L : 0L);
            if (hit) {
                reportData.put(SpeedTestReport.DOWNLOAD_ESTIMATE_HIT_TIME, earlyStopResult.getEvalTime());
            }
        }
    }

    @Override
    public void onSpeedValue(@NonNull SpeedValueBean downloadSpeedValue) {
        // Uses the same indexing as onUploadValue: the bean index picks the slot and sets
        // validDownloadCount to that index plus one.
        validDownloadCount = downloadSpeedValue.getIndex() + 1;
        downloadSpeeds[downloadSpeedValue.getIndex()] = (float) SpeedUtil.bytesToBits(downloadSpeedValue.getSpeedValue());
        downloadOriginalSpeeds[downloadSpeedValue.getIndex()] =
            (float) SpeedUtil.bytesToBits(downloadSpeedValue.getOriSpeedValue());
    }

    /**
     * A download failure sets DOWNLOAD_STATE to 1 and EXCEPTION_TYPE to 3, overwriting any earlier
     * error details.
     */
    @Override
    public void onFailure(Exception e) {
        logEvent("downloadError");
        reportData.put(SpeedTestReport.DOWNLOAD_STATE, 1L); // 0 成功, 1 失败
        reportData.put(SpeedTestReport.EXCEPTION_TYPE, 3L);
        if (e != null) {
            Throwable cause = e.getCause();
            String msg = cause == null ? e.getMessage() : cause.getMessage();
            reportData.put(SpeedTestReport.EXCEPTION_MSG, LogFormat.formatLogWithStar(msg));
        }
    }

    /**
     * Only flags the run as interrupted in the report; it neither stops work nor sends the report.
     */
    @Override
    public void suspendSpeedTest() {
        logEvent("suspendSpeedTest");
        reportData.put(SpeedTestReport.EXCEPTION_STATUS, 1L);
    }

    /**
     * Marks the start of the download phase, logged as startDownloadTest. onSpeedResult measures
     * DOWNLOAD_DELAY from downloadBeginTime.
     */
    @Override
    public void onFinish() {
        logEvent("startDownloadTest");
        downloadBeginTime = TimeUtil.getCurrentTimeMillis();
        reportData.put(SpeedTestReport.DOWNLOAD_BEGIN_TIME, TimeUtil.getCurrentTimeMillis());
    }

    /**
     * Waits up to 3 seconds for signal data and records dbm, asu and level. A getActualNetwork
     * value of 13 adds CQI, RSRP, SINR and RSRQ, and 20 adds the six NR SS and CSI values from
     * getDataNr. Any other value adds nothing more.
     */
    private void putSignalInfo(Context context) {
        if (context == null) {
            return;
        }

        DataSignalStrength dataSignalStrength =
            MobileInfoManager.getInstance().getTelephonyManagerCompat().getSignalData(3, TimeUnit.SECONDS);
        if (dataSignalStrength == null) {
            return;
        }
        int dbm = dataSignalStrength.getDbm();
        int asu = dataSignalStrength.getAsu();
        int level = dataSignalStrength.getLevel();
        reportData.put(SpeedTestReport.DBM, dbm);
        reportData.put(SpeedTestReport.ASU, asu);
        reportData.put(SpeedTestReport.LEVEL, level);

        switch (dataSignalStrength.getActualNetwork()) {
            case 13:
                reportData.put(SpeedTestReport.CQI, dataSignalStrength.getCqi());
                reportData.put(SpeedTestReport.RSRP, dataSignalStrength.getRsrp());
                reportData.put(SpeedTestReport.SINR, dataSignalStrength.getSinr());
                reportData.put(SpeedTestReport.RSRQ, dataSignalStrength.getRsrq());
                break;
            case 20:
                DataSignalStrengthNr dataNr = dataSignalStrength.getDataNr();
                // Returning here has the same effect as breaking, since nothing follows the
                // switch.
                if (dataNr == null) {
                    return;
                }
                reportData.put(SpeedTestReport.NR_SS_RSRP, dataNr.getNrSsRsrp());
                reportData.put(SpeedTestReport.NR_SS_RSRQ, dataNr.getNrSsRsrq());
                reportData.put(SpeedTestReport.NR_SS_SINR, dataNr.getNrSsSinr());
                reportData.put(SpeedTestReport.NR_CSI_RSRP, dataNr.getNrCsiRsrp());
                reportData.put(SpeedTestReport.NR_CSI_RSRQ, dataNr.getNrCsiRsrq());
                reportData.put(SpeedTestReport.NR_CSI_SINR, dataNr.getNrCsiSinr());
                break;
            default:
                break;
        }
    }

    /**
     * Waits on the latch for up to TRACEROUTE_TIMEOUT_MS, then calls stop whether or not the wait
     * succeeded, so a timed-out traceroute still reports the hops gathered so far. An interrupted
     * wait skips stop and records no TRACE_ROUTE.
     */
    private void putTraceRoute() {
        List<?> hopInfos = null;
        try {
            boolean isSucceed = traceRouteLatch.await(TRACEROUTE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            LogManager.i(TAG, "traceRoute await = " + isSucceed);
            // 如果已经超时后，尝试获取当前值
            if (traceRoute != null) {
                hopInfos = traceRoute.stop();
                LogManager.i(TAG, "traceRoute stop !");
            }
        } catch (InterruptedException e) {
            LogManager.i(TAG, "traceRoute timeout !!");
        }
        if (hopInfos != null) {
            // The hops are copied into an ArrayList and serialized to JSON with Gson.
            reportData.put(SpeedTestReport.TRACE_ROUTE, new Gson().toJson(new ArrayList<>(hopInfos)));
        }
    }

    /**
     * Moves collecting and sending off the callback thread. If the executor rejects the task, the
     * rejection is only logged and this run's report is not sent.
     */
    private void reportAsync() {
        try {
            HianalyticsHelper.getInstance().getReportExecutor().execute(this::collectAndReport);
        } catch (RejectedExecutionException e) {
            LogManager.w(TAG, "executor rejected at report");
        }
    }

    /**
     * Adds Wi-Fi RSSI, frequency and the end-of-test link speed, with the network name passed
     * through StringUtil.anonymizeMessage.
     */
    private void putWifiInfo(Context context) {
        if (context == null) {
            return;
        }

        DataWifiInfo dataWifiInfo = MobileInfoManager.getInstance().getWifiManagerCompat().collectSecureWifiInfoData();
        if (dataWifiInfo != null) {
            reportData.put(SpeedTestReport.WIFI_RSSI, dataWifiInfo.getRssi());
            reportData.put(SpeedTestReport.WIFI_FREQUENCY, dataWifiInfo.getFrequency());
            reportData.put(SpeedTestReport.AFTER_WIFI_LINK_SPEED, String.valueOf(dataWifiInfo.getLinkSpeed()));
            reportData.put(SpeedTestReport.WIFI_NAME, StringUtil.anonymizeMessage(dataWifiInfo.getWiFiName()));
        }
    }

    /**
     * For each direction, copies the first valid-count samples and the same number of original
     * samples, turns the floats into bytes, gzips them and stores the Base64 text. A count of 0
     * passes empty arrays through the same steps, alongside the count itself.
     */
    private void putSpeedRecords() {
        float[] copyDownloadSpeeds = new float[validDownloadCount];
        System.arraycopy(downloadSpeeds, 0, copyDownloadSpeeds, 0, validDownloadCount);
        float[] copyUploadSpeeds = new float[validUploadCount];
        System.arraycopy(uploadSpeeds, 0, copyUploadSpeeds, 0, validUploadCount);
        reportData.put(SpeedTestReport.VALID_DOWNLOAD_RECORD_COUNT, validDownloadCount);
        reportData.put(SpeedTestReport.VALID_UPLOAD_RECORD_COUNT, validUploadCount);
        reportData.put(SpeedTestReport.DOWNLOAD_RECORD,
            GzipByteUtils.gzipToBase64(GzipByteUtils.floatsToBytes(copyDownloadSpeeds)));
        reportData.put(SpeedTestReport.UPLOAD_RECORD,
            GzipByteUtils.gzipToBase64(GzipByteUtils.floatsToBytes(copyUploadSpeeds)));

        float[] copyDownloadOriginalSpeeds = new float[validDownloadCount];
        System.arraycopy(downloadOriginalSpeeds, 0, copyDownloadOriginalSpeeds, 0, validDownloadCount);
        float[] copyUploadOriginalSpeeds = new float[validUploadCount];
        System.arraycopy(uploadOriginalSpeeds, 0, copyUploadOriginalSpeeds, 0, validUploadCount);
        reportData.put(SpeedTestReport.DOWNLOAD_ORIGINAL_RECORD,
            GzipByteUtils.gzipToBase64(GzipByteUtils.floatsToBytes(copyDownloadOriginalSpeeds)));
        reportData.put(SpeedTestReport.UPLOAD_ORIGINAL_RECORD,
            GzipByteUtils.gzipToBase64(GzipByteUtils.floatsToBytes(copyUploadOriginalSpeeds)));
    }

    /**
     * Catches NoClassDefFoundError so that a WLACManager class missing at runtime only drops
     * WLAC_STATUS, and the report still goes out.
     */
    private void putWlacStatus(Context context) {
        try {
            int wlacStatus = WLACManager.getInstance().getWlacStatus();
            reportData.put(SpeedTestReport.WLAC_STATUS, wlacStatus);
        } catch (NoClassDefFoundError e) {
            LogManager.w(TAG, "handlerReprot: has no wlanManagerClass !!");
        }
    }

    private void putDeviceType(Context context) {
        if (context == null) {
            return;
        }

        reportData.put(SpeedTestReport.DEVICE_TYPE,
            MobileInfoManager.getInstance().getDeviceManagerCompat().getDeviceType());
    }

    /**
     * Runs on the report executor after onComplete. It records end-of-test network mode, carriers,
     * APN, RSSI, cell id, location, a fresh test id, a timestamp and a serial number, then calls
     * the put helpers, and finally sends reportData.get() as the event. The signal waits (5 s
     * here, 3 s in putSignalInfo) and the 3 s traceroute wait can hold that executor thread for up
     * to about 11 seconds in those waits alone.
     */
    private void collectAndReport() {
        Context context = ContextHolder.getContext();
        if (context != null) {
            reportData.put(SpeedTestReport.END_NETWORK_MODE,
                MobileInfoManager.getInstance().getConnectivityManagerCompat().getNetworkMode());
        }
        reportData.put(SpeedTestReport.HOME_CARRIER_NAME, NetUtil.getHomeCarrierName());
        reportData.put(SpeedTestReport.VISIT_CARRIER_NAME, NetUtil.getVisitCarrierName());
        reportData.put(SpeedTestReport.APN, NetUtil.getApn());
        DataSignalStrength dataSignalStrength =
                MobileInfoManager.getInstance().getTelephonyManagerCompat().getSignalData(5000, TimeUnit.MILLISECONDS);
        if (dataSignalStrength != null) {
            reportData.put(SpeedTestReport.RSSI, String.valueOf(dataSignalStrength.getRssi()));
        }
        DataCellInfo dataCellInfo = MobileInfoManager.getInstance().getTelephonyManagerCompat().getMainCellInfo();
        if (dataCellInfo != null) {
            reportData.put(SpeedTestReport.CELL_ID, dataCellInfo.getCid());
        }
        Location location = LocationUtils.getLocation(ContextHolder.getContext());
        if (location != null) {
            reportData.put(SpeedTestReport.GEO_ID, location.getGeoId());
            LogManager.d(TAG, "speed geo id is: " + location.getGeoId());
            reportData.put(SpeedTestReport.LOCATION_TYPE, location.getLocationType());
            reportData.put(SpeedTestReport.LOCATION_ACCURACY, location.getAccuracy());
            // GEO_SIZE is a fixed 20 whenever a location is found; without a location, none of the
            // four location keys are set.
            reportData.put(SpeedTestReport.GEO_SIZE, 20L);
        }

        // NETWORK_MODE repeats the getNetworkMode call used for END_NETWORK_MODE, but it is
        // recorded even when the context is null.
        int networkType =
            MobileInfoManager.getInstance().getConnectivityManagerCompat().getDefaultNetworkType().networkType;
        reportData.put(SpeedTestReport.NETWORK_TYPE, networkType);

        int networkMode = MobileInfoManager.getInstance().getConnectivityManagerCompat().getNetworkMode();
        reportData.put(SpeedTestReport.NETWORK_MODE, networkMode);

        // Each report gets a new random UUID as its test id.
        String testId = UUID.randomUUID().toString();
        reportData.put(SpeedTestReport.TEST_ID, testId);
        long stamp = TimeUtil.getCurrentTimeMillis();
        reportData.put(SpeedTestReport.TIMESTAMP, stamp);
        LogManager.i(TAG, "speed testId: " + testId + ", timestamp: " + stamp);
        reportData.put(SpeedTestReport.SERIAL_NO, StringUtil.createSerialNo());
        // The model version is recorded only when AI estimation was enabled for this run.
        if (usingAIEstimate) {
            reportData.put(SpeedTestReport.ESTIMATE_MODEL_VERSION,
                PetalSpeedEvalServiceManager.getInstance().getModelVersion(true));
        }

        putWlacStatus(context);
        putWifiInfo(context);
        putDeviceType(context);
        putCellInfo(context);
        putSignalInfo(context);
        // The traceroute is waited for only after the other collectors have run, so it has had
        // their run time as well as its 3-second limit to finish.
        putTraceRoute();
        putSpeedRecords();
        HianalyticsHelper.getInstance()
            .onEvent(EVENT_NAME, reportData.get());
    }

    @Override
    public void onComplete() {
        logEvent("endSpeedTest");
        // Total run time from onConfigReady to here. Nothing in this class clears reportData or
        // the sample arrays afterwards.
        reportData.put(SpeedTestReport.EXEC_TOTAL_TIME, TimeUtil.getCurrentTimeMillis() - startTimeMillis);
        reportAsync();
    }
}

/*
 * Runs one station-to-server speed test: run() does an optional download phase, then an optional
 * upload phase, and writes statuses, byte counts, speeds and error codes into the result objects
 * taken from the delegate. For the download phase, run() submits three DownloadTask runnables to
 * the delegate's executor. These tasks share the byte counter and end timestamp under the outer
 * instance's lock, while run() polls once a second until every task has bumped the finish counter
 * or the delegate reports the test stopped. The upload phase then runs on the calling thread and
 * repeats multipart-style POSTs until the elapsed time reaches the limit. Delegate flags are set
 * in order: download finished, then upload finished, then testing cleared.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.exception.SDKException;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadSwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadSwitch;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

/**
 * Lombok adds protected getters for every field and protected setters for the non-final ones, each
 * marked VisibleForTesting, so tests can read and inject timestamps and byte totals.
 */
@Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
@Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
class STAServerTestThread implements Runnable {
    private static final String TAG = STAServerTestThread.class.getName();

    // Interval between checks of the download finish counter in run().
    private static final long SLEEP_IN_MS = 1000;

    // Cost time that calculateSubtract returns when the subtraction overflows; it gives a
    // one-second divisor in the speed formulas.
    private static final long DEFAULT_COST_TIME = 1000;

    // Number of concurrent download tasks started per test, and the value the finish counter must
    // reach before run() stops waiting.
    @VisibleForTesting
    protected static final int NUM_OF_DOWNLOAD_TASKS = 3;

    private final STAServerTestSpeedDelegate staServerTestSpeedDelegate;

    // Per-segment result that this thread fills in; all DownloadTask instances write to the same
    // object, so the last error code written is the one kept.
    private final GetSegmentSpeedResult segmentSpeedTestResult;

    private final StartSegmentSpeedTestParam staServerTestParam;

    // Receives only the internet start-up status: "-1" when no download address is given, "0" when
    // download tasks are started.
    private final SegmentSpeedResult segmentSpeedResult;

    // Count of DownloadTask runs that have ended, with or without success; it is volatile so the
    // polling loop in run() sees increments made by pool threads under the outer lock.
    private volatile int downLoadTestFinishTag;

    private long downloadStartTimeMills;

    // Starts at 0 and is overwritten after each read by any task, so until the first read the
    // elapsed check in the read loop is negative.
    private long downloadEndTimeMills;

    private long uploadStartTimeMills;

    private long uploadEndTimeMills;

    // Total payload bytes read by all download tasks; it changes only under the outer instance's
    // lock.
    private long downloadTotalBytes;

    // Sum of filler payload bytes over all upload rounds, not counting boundary and header lines.
    private long uploadTotalBytes;

    // Time limit in milliseconds for the download read loops, equal to 500 times the requested
    // duration; a duration of 10 gives 5000 ms.
    private final long testTime;

    // Random boundary fixed for this instance and reused in the header and body of every upload
    // request.
    private final String boundary;

    @AssistedInject
    public STAServerTestThread(
            @Assisted @NonNull STAServerTestSpeedDelegate staServerTestSpeedDelegate) {
        // Both the test param and the result object must already be set on the delegate; otherwise
        // construction fails with SDKException before any field is assigned.
        if (CommonUtil.isParamsEmpty(staServerTestSpeedDelegate.getStaServerTestParam(),
                staServerTestSpeedDelegate.getSegmentSpeedTestResult())) {
            throw new SDKException(
                    "STAServerTestSpeedDelegate is not initialized properly before starting test threads.");
        }
        this.staServerTestSpeedDelegate = staServerTestSpeedDelegate;
        this.boundary = UUID.randomUUID().toString();
        this.segmentSpeedTestResult = staServerTestSpeedDelegate.getSegmentSpeedTestResult();
        this.staServerTestParam = staServerTestSpeedDelegate.getStaServerTestParam();
        this.testTime = 500L * this.staServerTestParam.getDuration();
        this.segmentSpeedResult = staServerTestSpeedDelegate.getSegmentSpeedResult();
    }

    // Returns left minus right, or DEFAULT_COST_TIME when the signed subtraction overflows, which
    // is detected when left and right differ in sign and the result's sign differs from left's.
    // With left 0 and right a current timestamp, the result is simply a large negative number, not
    // an overflow.
    private long calculateSubtract(long left, long right) {
        long result = left - right;
        // on overflow fall back to a fixed cost time
        if (((left ^ result) & (right ^ left)) < 0L) {
            return DEFAULT_COST_TIME;
        }
        return result;
    }

    // Runs the upload phase only when the upload switch is TRUE, copying addresses, switch and
    // tool into the result; an empty address list fails without sending any request. FINISHED is
    // set only if nothing marked the status FAILED.
    private void prepareUploadTest() {
        try {
            if (this.staServerTestParam.getUpLoadSwitch() == UpLoadSwitch.TRUE) {
                this.segmentSpeedTestResult
                        .setUploadRemoteAddr(this.staServerTestParam.getUploadRemoteAddrList());
                this.segmentSpeedTestResult.setUploadSwitch(this.staServerTestParam.getUpLoadSwitch());
                this.segmentSpeedTestResult.setUploadTool(this.staServerTestParam.getUploadTestTool());
                if (this.staServerTestParam.getUploadRemoteAddrList().isEmpty()) {
                    Logger.warn(TAG, "uploadRemoteAddrs empty");
                    // upload status set to UpLoadStatus.FAILED;
                    this.segmentSpeedTestResult.setUploadStatus(UpLoadStatus.FAILED);
                } else {
                    processUploadTest();
                }
                // A non-success response inside startUploadTest has already set FAILED, and this
                // check keeps it.
                if (this.segmentSpeedTestResult.getUploadStatus() != UpLoadStatus.FAILED) {
                    this.segmentSpeedTestResult.setUploadStatus(UpLoadStatus.FINISHED);
                }
            }
            // Reaching this line means no exception escaped, so the finally block below leaves the
            // status and error code as they are.
            this.staServerTestSpeedDelegate.setUploadFinished(true);
            this.segmentSpeedTestResult.setReportTime(String.valueOf(System.currentTimeMillis()));
            Logger.info(TAG, "uploadTest finished");
        } catch (UnsupportedEncodingException | MalformedURLException | ProtocolException e) {
            Logger.error(TAG, "UnsupportedEncodingException");
        } catch (SocketTimeoutException e) {
            // A timeout records its code only while the delegate does not yet report the upload
            // finished.
            if (!this.staServerTestSpeedDelegate.isUploadFinished()) {
                this.segmentSpeedTestResult.setUploadErrorCode("HomeGatewayService.sdk.1003");
            }
        } catch (ConnectException e) {
            this.segmentSpeedTestResult.setUploadErrorCode("HomeGatewayService.sdk.1007");
            Logger.error(TAG, "ConnectException");
        } catch (IOException e) {
            this.segmentSpeedTestResult.setUploadErrorCode("HomeGatewayService.sdk.1005");
            Logger.error(TAG, "Upload IOException");
        } finally {
            // The flag is still false here when an exception skipped the success path; then any
            // status other than NOTSTARTED becomes FAILED, and an empty error code gets the
            // fallback value.
            if (!this.staServerTestSpeedDelegate.isUploadFinished()
                    && this.segmentSpeedTestResult.getUploadStatus() != UpLoadStatus.NOTSTARTED) {
                this.segmentSpeedTestResult.setUploadStatus(UpLoadStatus.FAILED);
                if (StringUtils.isEmpty(this.segmentSpeedTestResult.getUploadErrorCode())) {
                    this.segmentSpeedTestResult.setUploadErrorCode("HomeGatewayService.sdk.1001");
                }
            }
            this.staServerTestSpeedDelegate.setUploadFinished(true);
        }

    }

    // Repeats full upload rounds until the time since the phase start reaches 500 times the
    // duration, or until the test is stopped. uploadEndTimeMills is 0 before the first round, so
    // the first cost time is negative and at least one round runs unless the test is already
    // stopped.
    private void processUploadTest() throws IOException {
        this.uploadStartTimeMills = System.currentTimeMillis();
        long costTime = calculateSubtract(this.uploadEndTimeMills, this.uploadStartTimeMills);
        int uploadCount = 0;
        while (costTime < 500L * this.staServerTestParam.getDuration()
                && !this.staServerTestSpeedDelegate.isTestStopped()) {
            this.uploadEndTimeMills = startUploadTest();
            Logger.info(TAG, "upload count: %s", String.valueOf(++uploadCount));
            costTime = calculateSubtract(this.uploadEndTimeMills, this.uploadStartTimeMills);
        }
        // Speed, byte count and the "200" code are recorded only when no round set an error code.
        if (StringUtils.isEmpty(this.segmentSpeedTestResult.getUploadErrorCode())) {
            // Kilobits per whole second: 2,048,000 bytes over 4,000 ms gives 2,048,000 * 8 / 1024
            // = 16,000, then divided by 4 gives 4,000. Any cost under 1,000 ms divides by 1, and
            // integer division drops fractions.
            long uploadSpeed = this.uploadTotalBytes * 8 / 1024 / Math.max(costTime / 1000, 1L);
            this.segmentSpeedTestResult.setUploadSpeed(String.valueOf(uploadSpeed));
            this.segmentSpeedTestResult.setUploadBytes(String.valueOf(this.uploadTotalBytes));
            this.segmentSpeedTestResult.setUploadErrorCode("200");
        }
    }

    // Sends one POST whose body is the boundary line, a form-data disposition with a random .txt
    // filename and a transfer-encoding line, then the repeated filler payload and the closing
    // boundary. It adds the payload length to uploadTotalBytes and returns the time after the
    // response code was read, which processUploadTest uses as the round's end time.
    private long startUploadTest() throws IOException {
        this.segmentSpeedTestResult.setUploadStatus(UpLoadStatus.TESTING);
        // Only the first upload address is used.
        URL url = new URL(this.staServerTestParam.getUploadRemoteAddrList().get(0).getRemoteAddr());
        HttpURLConnection httpConn = null;
        DataOutputStream out = null;
        try {
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("POST");
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            httpConn.setUseCaches(false);

            // TimeoutException
            httpConn.setConnectTimeout(STAServerTestSpeedDelegate.TIME_OUT);
            httpConn.setRequestProperty("Connection", "Keep-Alive");
            httpConn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;boundary=" + this.boundary);

            StringBuffer sb = new StringBuffer();
            sb.append("--").append(this.boundary)
                    .append(STAServerTestSpeedDelegate.LINE_SEPARATOR)
                    .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(UUID.randomUUID().toString()).append(".txt\"")
                    .append(STAServerTestSpeedDelegate.LINE_SEPARATOR)
                    .append("Content-Transfer-Encoding: 8bit").append(STAServerTestSpeedDelegate.LINE_SEPARATOR);

            out = new DataOutputStream(httpConn.getOutputStream());

            long fileLength = 0;

            httpConn.connect();
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));

            String fileString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123";
            byte[] fileByteArray = fileString.getBytes(StandardCharsets.UTF_8);
            final long packageMinSize = STAServerTestSpeedDelegate.MAX_TEST_SIZE_IN_BYTE;
            // The 29-byte string is written whole until at least MAX_TEST_SIZE_IN_BYTE bytes are
            // out, so fileLength rounds up to the next multiple of 29.
            while (fileLength < packageMinSize) {
                out.write(fileByteArray);
                fileLength += fileByteArray.length;
            }
            // write end
            out.write(STAServerTestSpeedDelegate.LINE_SEPARATOR.getBytes(StandardCharsets.UTF_8));
            out.write(("--" + this.boundary + "--" + STAServerTestSpeedDelegate.LINE_SEPARATOR).getBytes(StandardCharsets.UTF_8));

            out.flush();
            // These bytes are counted even when the response is an error, but that round sets an
            // error code, so no speed is reported.
            this.uploadTotalBytes += fileLength;

            int responseCode = httpConn.getResponseCode();
            // A failed response marks the upload FAILED but does not stop the loop in
            // processUploadTest, which keeps sending until the time limit.
            if (!CommonUtil.isHTTPSuccessCode(responseCode)) {
                this.segmentSpeedTestResult.setUploadErrorCode("HomeGatewayService.sdk.1001");
                this.segmentSpeedTestResult.setUploadStatus(UpLoadStatus.FAILED);
            }
            return System.currentTimeMillis();
        } finally {
            if (out != null) {
                out.close();
            }
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    // Runs the download phase if it is enabled, then the upload phase on this same thread, and
    // finally clears the delegate's testing flag.
    @Override
    public void run() {
        this.segmentSpeedTestResult.setIndex(this.staServerTestParam.getIndex());
        if (this.staServerTestParam.getDownLoadSwitch() == DownLoadSwitch.TRUE) {
            this.segmentSpeedTestResult.setDownloadRemoteAddr(this.staServerTestParam.getDownloadRemoteAddrList());
            this.segmentSpeedTestResult.setDownloadSwitch(this.staServerTestParam.getDownLoadSwitch());
            this.segmentSpeedTestResult.setDownloadTool(this.staServerTestParam.getDownloadTestTool());
            // With no download address the start-up status is "-1", and since no error code was
            // set, the code below assigns the fallback error code.
            if (this.staServerTestParam.getDownloadRemoteAddrList().isEmpty()) {
                Logger.warn(TAG, "downloadRemoteAddrs empty");
                this.segmentSpeedResult.setStaInternetStartUpStatus("-1");
                this.segmentSpeedTestResult.setDownloadStatus(DownLoadStatus.FAILED);
            } else {
                this.segmentSpeedResult.setStaInternetStartUpStatus("0");
                // The start time is taken before the tasks are submitted, so any delay in the pool
                // counts toward the test time.
                this.downloadStartTimeMills = System.currentTimeMillis();
                for (int i = 0; i < NUM_OF_DOWNLOAD_TASKS; i++) {
                    this.staServerTestSpeedDelegate.executorService.execute(new DownloadTask());
                }
                // Polls rather than joins: each task bumps the counter in its finally block, so
                // the counter reaches three even when tasks fail. A stopped test ends the wait
                // early, possibly while tasks are still reading.
                while (!this.staServerTestSpeedDelegate.isTestStopped() && this.downLoadTestFinishTag < NUM_OF_DOWNLOAD_TASKS) {
                    try {
                        Thread.sleep(SLEEP_IN_MS);
                    } catch (InterruptedException e) {
                        Logger.error(TAG, "InterruptedException", e);
                    }
                }
                // The end time is that of the last read by any task; if no task read a byte it
                // stays 0, the cost time is negative, and the divisor becomes 1.
                long costTime = calculateSubtract(this.downloadEndTimeMills, this.downloadStartTimeMills);
                Logger.info(TAG, "download costTime in ms: %s", String.valueOf(costTime));
                if (StringUtils.isEmpty(this.segmentSpeedTestResult.getDownloadErrorCode())) {
                    // Same kilobit-per-second formula as the upload, over the bytes of all three
                    // tasks combined: 3,000,000 bytes in 6,000 ms gives 24,000,000 / 1024 =
                    // 23,437, then divided by 6 gives 3,906.
                    long downloadSpeed = this.downloadTotalBytes * 8 / 1024 / Math.max(costTime / 1000, 1L);
                    this.segmentSpeedTestResult.setDownloadSpeed(String.valueOf(downloadSpeed));
                    this.segmentSpeedTestResult.setDownloadBytes(String.valueOf(this.downloadTotalBytes));
                    this.segmentSpeedTestResult.setDownloadErrorCode("200");
                }
            }
            // The code can only be empty here when no address was given, since the other branch
            // always leaves some code.
            if (StringUtils.isEmpty(this.segmentSpeedTestResult.getDownloadErrorCode())) {
                this.segmentSpeedTestResult.setDownloadErrorCode("HomeGatewayService.sdk.1001");
            }
            // Any code other than "200", compared ignoring case, means FAILED.
            if (!this.segmentSpeedTestResult.getDownloadErrorCode().equalsIgnoreCase("200")) {
                this.segmentSpeedTestResult.setDownloadStatus(DownLoadStatus.FAILED);
            } else {
                this.segmentSpeedTestResult.setDownloadStatus(DownLoadStatus.FINISHED);
            }
        }
        Logger.info(TAG, "downloadTest finished");
        // Download is flagged finished before the upload starts, so a download task timing out
        // after this no longer records its code.
        this.staServerTestSpeedDelegate.setDownloadFinished(true);
        prepareUploadTest();
        this.staServerTestSpeedDelegate.setTesting(false);
    }

    // Downloads from the first download address over one connection and adds its bytes to the
    // shared totals; several instances run at once and report completion through the shared
    // counter.
    class DownloadTask implements Runnable {
        private void increaseDownLoadFinishTag() {
            // all download tasks share the counter, so lock on the outer instance
            synchronized (STAServerTestThread.this) {
                STAServerTestThread.this.downLoadTestFinishTag = STAServerTestThread.this.downLoadTestFinishTag + 1;
            }
        }

        private void startDownLoadTest() throws IOException {
            STAServerTestThread.this.segmentSpeedTestResult.setDownloadStatus(DownLoadStatus.TESTING);
            URL url = new URL(STAServerTestThread.this.staServerTestParam.getDownloadRemoteAddrList().get(0).getRemoteAddr());
            HttpURLConnection httpConn = null;
            try {
                httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setRequestMethod("GET");
                httpConn.setDoInput(true);
                httpConn.setUseCaches(false);
                // TimeoutException
                httpConn.setConnectTimeout(STAServerTestSpeedDelegate.TIME_OUT);
                httpConn.setRequestProperty("Content-type", "multipart-formdata");

                // A 404 records its own code and any other non-success response records the
                // fallback code; both mark FAILED and return without reading, and run() below
                // still bumps the counter.
                int responseCode = httpConn.getResponseCode();
                if (!CommonUtil.isHTTPSuccessCode(responseCode)) {
                    if (responseCode == Integer.parseInt("404")) {
                        STAServerTestThread.this.segmentSpeedTestResult
                                .setDownloadErrorCode("HomeGatewayService.sdk.1006");
                    } else {
                        STAServerTestThread.this.segmentSpeedTestResult
                                .setDownloadErrorCode("HomeGatewayService.sdk.1001");
                    }
                    STAServerTestThread.this.segmentSpeedTestResult.setDownloadStatus(DownLoadStatus.FAILED);
                    return;
                }

                InputStream is = httpConn.getInputStream();
                try (BufferedInputStream bufferedInputStream = new BufferedInputStream(is)) {
                    // Reads in 1024-byte chunks; a short final chunk adds only the bytes actually
                    // read.
                    byte[] buffer = new byte[1024];
                    int readLength = bufferedInputStream.read(buffer);
                    // Reading stops at end of stream, or once the latest read time by any task is
                    // testTime or more past the phase start.
                    while (readLength != -1
                            && (STAServerTestThread.this.downloadEndTimeMills - STAServerTestThread.this.downloadStartTimeMills) < testTime) {
                        // Bytes and end time are updated together under the outer lock, so
                        // concurrent tasks neither lose additions nor record an end time apart
                        // from its bytes.
                        synchronized (STAServerTestThread.this) {
                            STAServerTestThread.this.downloadTotalBytes += readLength;
                            STAServerTestThread.this.downloadEndTimeMills = System.currentTimeMillis();
                        }
                        readLength = bufferedInputStream.read(buffer);
                    }
                }
            } finally {
                if (httpConn != null) {
                    httpConn.disconnect();
                }
            }
        }

        /**
         * Maps each failure to an error code on the shared result and always bumps the finish
         * counter. A MalformedURLException is only logged, which leaves the code empty unless
         * another task set one.
         */
        @Override
        public void run() {
            try {
                startDownLoadTest();
            } catch (MalformedURLException e) {
                Logger.error(TAG, "DownloadTask MalformedURLException");
            } catch (SocketTimeoutException e) {
                if (!STAServerTestThread.this.staServerTestSpeedDelegate.isDownloadFinished()) {
                    STAServerTestThread.this.segmentSpeedTestResult
                            .setDownloadErrorCode("HomeGatewayService.sdk.1003");
                }
                Logger.error(TAG, "DownloadTask SocketTimeoutException");
            } catch (ConnectException e) {
                STAServerTestThread.this.segmentSpeedTestResult.setDownloadErrorCode("HomeGatewayService.sdk.1007");
                Logger.error(TAG, "DownloadTask ConnectException");
            } catch (IOException e) {
                STAServerTestThread.this.segmentSpeedTestResult.setDownloadErrorCode("HomeGatewayService.sdk.1005");
                Logger.error(TAG, "Download IOException");
            } finally {
                increaseDownLoadFinishTag();
            }
        }
    }
}

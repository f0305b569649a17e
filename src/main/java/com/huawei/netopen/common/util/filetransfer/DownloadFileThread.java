/*
 * Downloads one file over HTTP or HTTPS into the path held by the config's temporary file and
 * reports progress and errors through the config's callback. run first rewrites a host-less https
 * URL with the cached server and port, then validates, opens a connection through HttpTransfer,
 * sets timeouts and token, clientId and caller headers, and on HTTP 200 streams the body to disk.
 * While streaming, a Timer thread samples the shared ProgressInfo and calls handle with the
 * current speed. When the stream ends, the finish flag and timer cancellation stop those calls
 * before the final handle with the result. Failures inside run's try block, and any non-200
 * response, go to exception instead.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

/**
 * Start the class that downloads file thread
 *
 */
public class DownloadFileThread implements Runnable {
    private static final String TAG = DownloadFileThread.class.getName();

    /**
     * Delay in milliseconds before the first speed callback is triggered
     */
    private static final long CALLBACK_SPEED_DELAY = 200;

    /**
     * Interval in milliseconds between speed callbacks
     */
    private static final long CALLBACK_SPEED_INTERVAL = 500;

    private static final int MILLISECOND_IN_SECOND = 1000;

    private static final int BYTE_IN_KB = 1024;

    /**
     * Reads 8 KB at a time, so each loop pass advances currentSize by at most 8192 bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 8 * BYTE_IN_KB;

    private final BaseSharedPreferences baseSharedPreferences;

    private final MobileSDKInitialCache mobileSDKInitialCache;

    private final HttpTransfer httpTransfer;

    /**
     * Supplied per instance through the assisted factory. It carries the URL, target path,
     * validator, timeout, extra headers and the single callback that receives both progress and
     * errors.
     */
    private final Config<ProgressInfo, DownloadFile> config;

    /**
     * Shared by two threads: the download loop writes currentSize, and the timer task writes speed
     * and lastSize. Its result starts as null, so speed callbacks carry no result until the final
     * one.
     */
    private final ProgressInfo progressInfo;

    /**
     * Created with the object and cancelled at the end of run, so one instance serves a single
     * download.
     */
    private final Timer speedTimer;

    /**
     * Set when streaming ends and again when run exits. The timer task checks it, so no speed
     * callback follows the final result.
     */
    private boolean finish;

    @AssistedInject
    public DownloadFileThread(HttpTransfer httpTransfer, BaseSharedPreferences baseSharedPreferences,
                              MobileSDKInitialCache mobileSDKInitialCache, @Assisted Config<ProgressInfo, DownloadFile> config) {

        this.httpTransfer = httpTransfer;
        this.baseSharedPreferences = baseSharedPreferences;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
        this.config = config;
        progressInfo = new ProgressInfo(null, 0L, 0L, 0L);
        speedTimer = new Timer();

    }

    /**
     * Uses the same config timeout, in milliseconds, for both connecting and reading. Caller
     * params are applied last, so a param with the same name replaces the token or clientId
     * header, and a Method param changes the request method.
     */
    private void prepareHttpProperty(HttpURLConnection httpConn) throws ProtocolException {
        httpConn.setConnectTimeout(config.getTimeOut());
        httpConn.setReadTimeout(config.getTimeOut());
        httpConn.setRequestProperty("Connection", "Keep-Alive");
        httpConn.setRequestProperty("token", baseSharedPreferences.getString("token"));
        httpConn.setRequestProperty("clientId", baseSharedPreferences.getString("clientId"));
        httpTransfer.addHeaderIfExist(httpConn, config.getParams());
    }

    /**
     * Process storage files if get HTTP response successfully
     */
    private void processSuccessResult(HttpURLConnection httpConn, long now) throws IOException {
        long totalSize = 0L;
        // Creates missing parent directories and the file itself, but failures are only logged. A
        // path with no parent makes getParent return null, and the File constructor then throws,
        // which run reports as -99999.
        File targetFile = new File(config.getTmpFile().getFilePath());
        File parentFile = new File(targetFile.getParent());
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            Logger.error(TAG, "create new directory failed");
        }
        if (!targetFile.exists() && !targetFile.createNewFile()) {
            Logger.error(TAG, "create new file failed");
        }
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int numRead;
        // initialize every 500ms execution task as start
        startTimer();

        // Truncates any existing file. An IOException while reading is not caught here, so it
        // reaches run and is reported as error -3 with no final handle call.
        try (FileOutputStream out = new FileOutputStream(targetFile);
             InputStream inputStream = httpConn.getInputStream()) {
            while ((numRead = inputStream.read(buffer)) != -1) {
                totalSize += numRead;
                progressInfo.setCurrentSize(totalSize);
                out.write(buffer, 0, numRead);
            }
        } catch (FileNotFoundException e) {
            Logger.error(TAG, "Save file to dest path failed.");
        }
        // Set before the final handle so that a later timer tick returns without calling back.
        finish = true;
        speedTimer.cancel();
        // Success means at least one byte arrived, so an empty 200 response is reported as false.
        progressInfo.setResult(totalSize > 0);
        config.getCallBack().handle(progressInfo);
        // Elapsed time is cut to whole seconds, so 1999 ms logs as 1 s. It includes connecting,
        // because now is taken before connect.
        long cost = (System.currentTimeMillis() - now) / MILLISECOND_IN_SECOND;
        Logger.info(TAG, " fileSize: %s k cost: %s s File", String.valueOf(totalSize / BYTE_IN_KB),
                String.valueOf(cost));
    }

    private String processUrl(String url) {
        if (url.contains("https://:")) {
            int hostpos = url.indexOf("//") + 2;
            String ipPortFromUrl = httpTransfer.getIpPortFromUrl(url);
            int ippos = url.indexOf(ipPortFromUrl) + ipPortFromUrl.length();
            if (ippos != -1 && ippos > hostpos) {
                String substring = url.substring(hostpos, ippos);
                url = url.replace(substring, mobileSDKInitialCache.getServer() + ":" + mobileSDKInitialCache.getPort());
            }
        }
        return url;
    }

    // Periodically reports the transfer speed in bytes per second through the callback
    private void startTimer() {
        // Runs on the Timer's own thread, first after 200 ms and then every 500 ms, so handle is
        // called while the download loop is still writing.
        speedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (finish) {
                    return;
                }
                long currentSize = progressInfo.getCurrentSize();
                // Bytes gained since the last tick, scaled from the 500 ms interval to one second.
                // For example, 65536 new bytes gives 65536*1000/500 = 131072 bytes per second.
                progressInfo.setSpeed((currentSize - progressInfo.getLastSize()) * MILLISECOND_IN_SECOND / CALLBACK_SPEED_INTERVAL);
                progressInfo.setLastSize(currentSize);
                config.getCallBack().handle(progressInfo);
            }
        }, CALLBACK_SPEED_DELAY, CALLBACK_SPEED_INTERVAL);
    }

    @Override
    public void run() {
        String url = config.getUrl();
        url = processUrl(url);
        HttpURLConnection httpConn = null;
        try {
            // Validation runs before any connection is opened. An ActionException it throws goes
            // straight to the callback below.
            config.getFileValidator().validate();
            URL urlResource = new URL(url);
            long startTime = System.currentTimeMillis();
            httpConn = httpTransfer.getHttpConnectionByProtocol(urlResource);
            prepareHttpProperty(httpConn);
            httpConn.connect();
            int responseCode = httpConn.getResponseCode();
            // Only 200 counts as success. Any other code, including other 2xx codes, is reported
            // with the code as the error code.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                processSuccessResult(httpConn, startTime);
            } else {
                config.getCallBack().exception(new ActionException(String.valueOf(responseCode), "downLoadFileError"));
            }
        } catch (ActionException actionException) {
            Logger.error(TAG, "ActionException: ", actionException);
            config.getCallBack().exception(actionException);
        } catch (IOException ioException) {
            Logger.error(TAG, "DownloadFileThread fail cause IOException");
            config.getCallBack().exception(new ActionException("-3", "Failed to download file."));
        } catch (Exception exception) {
            Logger.error(TAG, "Exception:DownloadFile Fail");
            config.getCallBack().exception(new ActionException("-99999", "Failed to download file."));
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
            finish = true;
            speedTimer.cancel();
        }
    }
}

/*
 * Runs one of a download test's parallel workers. It repeatedly requests the server's download
 * URL, reads each successful body to the end in small chunks and throws the bytes away, and stops
 * only when the owning HttpDownloadWork reports it cancelled or finished. Each request is reported
 * to the work through onLoadProgress once it returns, and each I/O or close failure through
 * onLoadError, so the work can track per-thread state by index. cancel() reaches the in-flight
 * request from another thread through the submit field.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.exception.TestCancelledException;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.CancelledKeyException;
import java.util.Map;

/**
 * Thread implementation class
 *
 * Implement a download thread
 *
 */
public class DownloadRunnable extends CancellableTask {
    public static final String TAG = "DownloadRunnable";

    public static final int BUFFER_SIZE = 512;

    // thread sequence
    public final int index;

    public final EditableSpeedTestServer server;

    public final HttpDownloadWork work;

    /**
     * Replaced on every loop iteration of run and null until the first request is built, which is
     * why cancel checks it before use.
     */
    public Submit<ResponseBody> submit;

    public DownloadRunnable(int index, EditableSpeedTestServer server, HttpDownloadWork work) {
        this.server = server;
        this.index = index;
        this.work = work;
    }

    /**
     * A close failure is reported to the work as a load error for this thread, the same way a
     * failed request is.
     */
    private void releaseConnection(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException | CancelledKeyException e) {
                // close stream failure
                work.onLoadError(index, e);
                LogManager.w(TAG, "releaseConnection IOException: " + e.getMessage());
            }
        }
    }

    @Override
    public void cancel() {
        if (submit != null) {
            submit.cancel();
        }
    }

    @Override
    public void run() {
        LogManager.i(TAG, "thread sequence index: " + index);

        HttpClient client = SpeedTestHttpClients.getInstance().getDefaultClient();
        final Request.Builder builder = client.newRequest().url(server.getHttpDlUrl());
        // Custom headers are added only for servers of type 1 with a non-empty header map. The
        // builder is reused for every request in the loop, so the headers are added once here
        // rather than per request.
        if (server.getType() == 1 && server.getHttpDlHeaders() != null && server.getHttpDlHeaders().size() != 0) {
            java.util.Iterator<Map.Entry<String,String>> it = server.getHttpDlHeaders().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String,String> entry = it.next();
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Response response = null;
        // if the test is not cancelled or finished, continue
        while (!work.isCancelled() && !work.isFinished()) {
            try {
                this.submit = client.newSubmit(builder.build());
                response = this.submit.execute();
                // when connected
                work.onLoadProgress(index);
                if (response != null) {
                    LogManager.i(TAG, "download test response code : " + response.getCode());
                }
                if (response != null && response.isOK()) {
                    // get input stream and buffer
                    InputStream inputStream = ((ResponseBody) response.getBody()).getInputStream();
                    LogManager.i(TAG, "get Input Stream");
                    final byte[] buffer = new byte[BUFFER_SIZE];
                    // The read count is not recorded here; the loop only drains the body, checking
                    // the work's state after each chunk so a finished or cancelled work stops this
                    // thread within one read.
                    while (inputStream.read(buffer) != -1) {
                        // if finished, exit the loop and closeWork
                        if (work.isFinished()) {
                            break;
                        }
                        if (work.isCancelled()) {
                            throw new TestCancelledException("download speed test cancelled.");
                        }
                    }
                }
            } catch (IOException | CancelledKeyException e) {
                work.onLoadError(index, e);
            } finally {
                LogManager.i(TAG, "releaseConnection");
                // release connect
                releaseConnection(response);
            }
        }
    }
}

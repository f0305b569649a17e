/*
 * Runs one upload stream of a speed test. run keeps posting a request whose body writes the same
 * block until the controller reports the test finished or cancelled, and it starts a new request
 * whenever one ends before that. The controller's finished and cancelled flags therefore drive
 * both the write loop and the request loop. cancel() reaches the request in flight through the
 * submit field, which run overwrites for each new request.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.exception.TestCancelledException;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.CancelledKeyException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class UploadTask extends CancellableTask {
    public static final String TAG = "UploadRunnable";

    public static final int BUFFER_SIZE = 512;

    public final HttpUploadWork controller;

    public final int taskId;

    public final EditableSpeedTestServer server;

    public Submit<ResponseBody> submit;

    public UploadTask(int taskId, EditableSpeedTestServer server, HttpUploadWork controller) {
        this.server = server;
        this.taskId = taskId;
        this.controller = controller;
    }

    @Override
    public void cancel() {
        if (submit != null) {
            submit.cancel();
        }
    }

    @Override
    public void run() {
        HttpClient headerHttpClient = SpeedTestHttpClients.getInstance().getHeaderClient();
        final Request.Builder requestBuild = headerHttpClient.newRequest().url(server.getHttpUlUrl());
        // Extra upload headers are added only for servers of type 1 that have a non-empty header
        // map.
        if (server.getType() == 1) {
            final Map<String, String> httpUlHeaders = server.getHttpUlHeaders();
            if (httpUlHeaders != null && httpUlHeaders.size() != 0) {
                for (Map.Entry<String, String> entry : httpUlHeaders.entrySet()) {
                    requestBuild.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        RequestBody requestBody = new RequestBody() {
            @Override
            public String contentType() {
                return "application/octet-stream";
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                // Progress is reported once each time the body is written, before any bytes go
                // out.
                controller.onLoadProgress(taskId);

                DataOutputStream writer = null;
                try {
                    writer = new DataOutputStream(outputStream);
                    byte[] tmp = new byte[BUFFER_SIZE];
                    // The chunk text is built once, outside the loop: the size prefix, 512 zeroed
                    // bytes turned into text as UTF-8, and the separator text.
                    String chunkStart = BUFFER_SIZE + "\\r\\n";
                    chunkStart = chunkStart + new String(tmp, StandardCharsets.UTF_8) + "\\r\\n";
                    // Keep writing the same block until the controller reports the test as finished.
                    while (!controller.isFinished()) {
                        if (controller.isCancelled()) {
                            throw new TestCancelledException("Upload speed test cancelled.");
                        }
                        // writeUTF prefixes each block with its two-byte encoded length, as
                        // DataOutputStream always does.
                        writer.writeUTF(chunkStart);
                    }
                    String chunkEnd = "0\\r\\n\\r\\n";
                    writer.writeUTF(chunkEnd);
                    writer.flush();
                } catch (IOException ioException) {
                    LogManager.w(TAG, "writeTo ioException.", ioException);
                    throw ioException;
                } finally {
                    if (writer != null) {
                        writer.close();
                    }
                }
            }
        };
        requestBuild.requestBody(requestBody);
        // Each pass builds a fresh Submit from the same builder and stores it so cancel() can stop
        // it. An IOException is reported to the controller, and the loop tries again while the
        // test is still running.
        while (!controller.isCancelled() && !controller.isFinished()) {
            submit = headerHttpClient.newSubmit(requestBuild.build());
            Response response = null;
            try {
                response = submit.execute();
                LogManager.d(TAG, "upload test response code : " + response.getCode());
            } catch (IOException e) {
                controller.onLoadError(taskId, e);
            } finally {
                // The response is closed on every path; after an error it stays null and nothing
                // is done.
                releaseConnection(response);
            }
        }
    }

    /**
     * Close failures are passed to the controller and logged instead of thrown, so they do not end
     * the request loop.
     */
    private void releaseConnection(Closeable response) {
        if (response != null) {
            try {
                response.close();
            } catch (IOException | CancelledKeyException e) {
                controller.onLoadError(taskId, e);
                LogManager.w(TAG, "releaseConnection IOException: " + e.getMessage());
            }
        }
    }
}

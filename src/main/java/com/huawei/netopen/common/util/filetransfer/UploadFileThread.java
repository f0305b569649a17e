/*
 * Sends one local file to a server as a multipart form POST and reports the outcome to the
 * callback held in config: the response text on success, an ActionException otherwise. run
 * validates the file, opens the connection through httpTransfer and sets its headers in
 * prepareConnection. It then writes the file part's headers from prepareBody, and upload streams
 * the file bytes, the extra form fields and the closing boundary. Only after the body is complete
 * does run read the response code, and getResponse drains the reply.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

/**
 * Uploads a file as a multipart form POST request and reports the result to the configured callback.
 */
public class UploadFileThread implements Runnable {
    /**
     * Chunk size for reading both the file and the response, so each read moves at most 1024
     * bytes.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024;

    private static final String TAG = UploadFileThread.class.getName();

    private final HttpTransfer httpTransfer;

    private final Config<String, UploadFile> config;

    /**
     * UploadFileThread
     *
     * @param httpTransfer transfer used to open the connection
     * @param config upload configuration
     */
    @AssistedInject
    public UploadFileThread(HttpTransfer httpTransfer, @Assisted Config<String, UploadFile> config) {
        this.httpTransfer = httpTransfer;
        this.config = config;
    }

    /**
     * addFormField
     *
     * @param param param
     * @param outputStream DataOutputStream
     * @throws IOException IOException
     */
    private void addFormField(Map<String, String> param, DataOutputStream outputStream) throws IOException {
        // Each map entry becomes one form part: a boundary line, a Content-Disposition header
        // naming the key, an empty line, then the value. An empty map writes zero bytes.
        StringBuilder formContent = new StringBuilder();
        for (Map.Entry<String, String> map : param.entrySet()) {
            formContent.append("--");
            formContent.append(FileUtil.BOUNDARY);
            formContent.append(FileUtil.LINE_END);
            formContent.append("Content-Disposition: form-data; name=\"");
            formContent.append(map.getKey());
            formContent.append('"');
            formContent.append(FileUtil.LINE_END);
            formContent.append(FileUtil.LINE_END);
            formContent.append(map.getValue());
            formContent.append(FileUtil.LINE_END);
        }
        // All parts are built in memory first and then encoded as UTF-8 in a single write.
        outputStream.write(formContent.toString().getBytes("utf-8"));
    }

    /**
     * getResponse
     *
     * @param inputStream InputStream
     * @return String
     * @throws IOException IOException
     */
    private String getResponse(InputStream inputStream) throws IOException {
        // Collects raw bytes until read returns -1 and decodes only at the end, so a multi-byte
        // UTF-8 character split across two 1024-byte chunks still decodes correctly.
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
            int bytesRead = inputStream.read(buf);
            while (bytesRead != -1) {
                bos.write(buf, 0, bytesRead);
                bytesRead = inputStream.read(buf);
            }
            return bos.toString("UTF-8");
        }
    }

    /**
     * prepareBody
     *
     * @param body StringBuffer
     */
    private void prepareBody(StringBuffer body) {
        // Writes only the opening headers of the file part; the file bytes follow later from
        // upload. The filename is the last path segment, so "/data/x/log.zip" is sent as
        // "log.zip".
        body.append("--");
        body.append(FileUtil.BOUNDARY);
        body.append(FileUtil.LINE_END);
        body.append("Content-Disposition: form-data; name=\"file\"; filename=\"");
        body.append(new File(config.getTmpFile().getFilePath()).getName());
        body.append('"');
        body.append(FileUtil.LINE_END);
        body.append("Content-Type: application/octet-stream; charset=");
        body.append("utf-8");
        body.append(FileUtil.LINE_END);
        // The second line end leaves an empty line that ends the part headers; without it the
        // server would read the file bytes as more headers.
        body.append(FileUtil.LINE_END);
    }

    /**
     * prepareConnection
     *
     * @param httpURLConnection HttpURLConnection
     * @throws ProtocolException ProtocolException
     */
    private void prepareConnection(HttpURLConnection httpURLConnection) throws ProtocolException {
        // The same config value bounds both connecting and each read; a SocketTimeoutException
        // from either is reported as "-2" by run.
        httpURLConnection.setConnectTimeout(config.getTimeOut());
        httpURLConnection.setReadTimeout(config.getTimeOut());
        // Allow input streams for http response
        httpURLConnection.setDoInput(true);
        // Output must be enabled before getOutputStream can be used to write the request body.
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
        Map<String, String> headerParam = config.getParams();
        // The token and clientId headers are sent only when params is non-empty, and a missing key
        // is sent as an empty string. The same map is also written as form fields in upload, so
        // these keys can appear in both the headers and the body.
        if (headerParam != null && !headerParam.isEmpty()) {
            httpURLConnection.setRequestProperty(
                "token", headerParam.containsKey("token") ? headerParam.get("token") : "");
            httpURLConnection.setRequestProperty(
                "clientId", headerParam.containsKey("clientId") ? headerParam.get("clientId") : "");
        }
        httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + FileUtil.BOUNDARY);
        httpURLConnection.setRequestMethod("POST");
    }

    /**
     * upload
     *
     * @param fileInputStream FileInputStream
     * @param outputStream DataOutputStream
     * @throws IOException IOException
     */
    private void upload(FileInputStream fileInputStream, DataOutputStream outputStream) throws IOException {
        int bytes = 0;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        // Copies the file in chunks until end of file; an empty file sends no data bytes but still
        // gets the trailing parts.
        bytes = fileInputStream.read(buffer);
        while (bytes != -1) {
            // Upload file data chunk
            outputStream.write(buffer, 0, bytes);
            bytes = fileInputStream.read(buffer);
        }
        // Send multipart form data necessary after file data
        outputStream.write(FileUtil.LINE_END.getBytes("utf-8"));
        // The extra fields are placed after the file part, inside the same multipart body.
        if (config.getParams() != null && !config.getParams().isEmpty()) {
            addFormField(config.getParams(), outputStream);
        }

        // Send multipart form data necessary after file data
        String end = "--" + FileUtil.BOUNDARY + "--" + FileUtil.LINE_END;
        outputStream.write(end.getBytes("utf-8"));

        // flush output buffer
        outputStream.flush();
    }

    @Override
    public void run() {
        // Stays empty unless a 200 response with a body passes the StringUtils.isNotBlank check; only then is handle
        // called with it.
        String responseBody = "";
        String bodyStr;
        // Remains null only on success, and it decides which of the two callback methods is called
        // at the end.
        ActionException ex = null;
        try {
            // Runs before any connection is opened, so a failed validation reaches no server; an
            // ActionException from it is caught below and passed on unchanged.
            config.getFileValidator().validate();
            // A malformed URL throws MalformedURLException, which is an IOException, so it is
            // reported as "-3".
            URL url = new URL(config.getUrl());
            HttpURLConnection httpConnection = httpTransfer.getHttpConnectionByProtocol(url);

            prepareConnection(httpConnection);

            // Both resources close before the finally block disconnects the connection.
            try (
                 FileInputStream fileInputStream = new FileInputStream(config.getTmpFile().getFilePath());
                 DataOutputStream outputStream = new DataOutputStream(httpConnection.getOutputStream())) {
                StringBuffer body = new StringBuffer();
                prepareBody(body);
                outputStream.write(body.toString().getBytes("utf-8"));
                upload(fileInputStream, outputStream);
                // Called only after upload has flushed the full body, because reading the status
                // completes the request.
                if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    bodyStr = getResponse(httpConnection.getInputStream());
                    if (StringUtils.isNotBlank(bodyStr)) {
                        // Removes every platform line separator, so on a system using "\n", "a\nb"
                        // becomes "ab".
                        responseBody = bodyStr.replace(System.lineSeparator(), "");
                    } else {
                        // A 200 reply with an empty or whitespace-only body counts as a failure
                        // with code "-6".
                        ex = new ActionException("-6");
                    }
                } else {
                    Logger.error(TAG, "responseCode = %s", httpConnection.getResponseCode());
                    // A non-200 status shares code "-3" with I/O failures; only the logged status
                    // code tells the two apart.
                    ex = new ActionException("-3");
                }
            } finally {
                httpConnection.disconnect();
            }
        } catch (ActionException e) {
            ex = e;
            Logger.error(TAG, "ActionException");
        } catch (SocketTimeoutException e) {
            ex = new ActionException("-2", "Failed to upload file.");
            Logger.error(TAG, "UploadFileThread");
        } catch (IOException e) {
            ex = new ActionException("-3", "Failed to upload file By IOException.");
            Logger.error(TAG, "UploadFileThread");
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            ex = new ActionException("-99999", "Failed to upload file.");
        }
        // Each run calls exactly one of exception or handle, and calls it exactly once.
        if (ex != null) {
            config.getCallBack().exception(ex);
        } else {
            config.getCallBack().handle(responseBody);
        }
    }
}

/*
 * Downloads an update APK in the background, shows its progress in a notification and hands the
 * checked file to the package installer. onStartCommand records the URL and an optional
 * ResultReceiver, builds the file name, posts the progress notification and calls startDownload.
 * startDownload runs downloadApk on an SDK thread and posts MSG_SUCCESS or MSG_FAILED to a
 * WeakHandler. onMessage then either runs installApk, which checks the certificate fingerprint
 * before launching the installer, or swaps in a failure notification. Notification id 0 is reused
 * throughout, so each notify replaces the previous notification.
 */
package com.huawei.netopen.homenetwork.appupgrade.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.ResultReceiver;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.appupgrade.ApkCertificateHelper;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.FileStreamUtils;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

import com.huawei.netopen.common.util.Logger;
import org.apache.commons.lang3.StringUtils;

public class UpdateService extends Service implements WeakHandler.MessageCallback {
    /**
     * Result code on every bundle sent to the caller's ResultReceiver; the bundle carries
     * EXTRA_STATE and EXTRA_PROGRESS.
     */
    public static final int RESULT_CODE = 8344;

    public static final String EXTRA_RECEIVER = "receiver";

    public static final String EXTRA_STATE = "state";

    public static final String EXTRA_PROGRESS = "progress";

    /**
     * State sent with progress 0 on failure; during download the state string is loading.
     */
    public static final String STATE_FAILED = "failed";

    public static final String EXTRA_URL = "url";

    private static final String TAG = UpdateService.class.getName();

    private static final String CHANNEL_ID = "com.huawei.wefttr.assistant.channel_name";

    private static final String PROTOCOL_HTTPS = "https";

    private static final int DEFAULT_ID = 0;

    private static final String APK_DIR_NAME = "Apk";

    private static final String APK_SUFFIX = ".apk";

    private static final int TIMEOUT_MS = 30 * 1000;

    /**
     * what values posted by startDownload and dispatched in onMessage; any other value stops the
     * service.
     */
    private static final int MSG_SUCCESS = 1;

    private static final int MSG_FAILED = 0;

    private static final int MAX_PROGRESS = 100;

    private static final int PERCENT_MAX = 100;

    private static final int BUFFER_SIZE = 1024;

    /**
     * getContentLength reports -1 when the server gives no length, and downloadApk then accepts
     * any number of bytes.
     */
    private static final int INVALID_VALUE = -1;

    /**
     * App name followed by a yyyyMMddHHmmss timestamp, set on each start command and used as the
     * APK base name.
     */
    private String fileName;

    /**
     * Tap action for the next notification built: the home intent while downloading, and the
     * installer intent once installApk has run.
     */
    private PendingIntent contentIntent;

    private Intent serviceIntent;

    /**
     * Written on the download thread by startDownload and read in installApk for the fingerprint
     * check.
     */
    private String filePath;

    private String downloadUrl;

    /**
     * May be null if the starter passed no receiver; sendProgress then sends nothing.
     */
    private ResultReceiver resultReceiver;

    /**
     * copyStream updates this notification's contentView in place and re-posts it, so
     * showProgressNotification must run before any download starts.
     */
    private Notification notification;

    private NotificationManager notificationManager;

    /**
     * 显示下载进度通知栏
     */
    private void showProgressNotification() {
        // Creates the manager and the progress notification that copyStream and onMessage use
        // later, which is why onStartCommand calls this before startDownload.
        notificationManager =
            (NotificationManager) getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        contentView.setTextViewText(R.id.notificationTitle, getString(R.string.downloading));
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, MAX_PROGRESS, DEFAULT_ID, false);
        serviceIntent = ActivityLauncher.createHomeIntent(this);

        // 兼容Android12
        int flag = 0;
        // From API level 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is set
        // there; older levels pass no flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }

        contentIntent = PendingIntent.getActivity(this, DEFAULT_ID, serviceIntent, flag);
        notification = buildNotification("", "", contentView, false);
        notificationManager.notify(0, notification);
    }

    /**
     * 获取下载APK内部存储路径
     *
     * @return 本地路径
     */
    private String getFilePath() {
        // Deletes the whole Apk folder under the app's internal files directory, which removes any
        // earlier download, then recreates it. Returns the canonical path of the .apk named by
        // fileName inside it, or an empty string on IOException. The mkdirs result is only logged.
        try {
            File file = new File(
                new ContextWrapper(getApplicationContext()).getFilesDir().getCanonicalPath() + File.separator
                    + APK_DIR_NAME);
            if (file.exists()) {
                HomeFileUtils.deleteDirectory(file);
            }
            boolean state = file.mkdirs();
            Logger.info(TAG, "getFilePath:state %s", state);
            file = new File(file, fileName + APK_SUFFIX);
            return file.getCanonicalPath();
        }
        catch (IOException ex) {
            Logger.error(TAG, ex.getMessage());
        }
        return "";
    }

    /**
     * 开始下载
     */
    @SuppressLint("HandlerLeak")
    public void startDownload() {
        // The handler gets this service as its MessageCallback. The Message is filled on the
        // worker thread and sent once on each path that reaches a result.
        final WeakHandler handler = new WeakHandler<>(this);
        final Message message = new Message();
        ModuleFactory.getSDKService().getThreadUtils().execute(() -> {
            try {
                filePath = getFilePath();
                // An empty path returns without sending any message, so neither onMessage branch
                // runs and the progress notification stays as it is.
                if (StringUtils.isEmpty(filePath)) {
                    Logger.error(TAG, "getFilePath is empty");
                    return;
                }
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                boolean downloadResult = downloadApk(downloadUrl, file);
                if (downloadResult) {
                    message.what = MSG_SUCCESS;
                    message.obj = file;
                    handler.sendMessage(message);
                } else {
                    message.what = MSG_FAILED;
                    handler.sendMessage(message);
                }
            }
            catch (IOException e) {
                // A 404 arrives as a TimeoutException thrown by downloadApk; both exception types
                // end as MSG_FAILED.
                Logger.error(TAG, "IOException", e);
                message.what = MSG_FAILED;
                handler.sendMessage(message);
            }
            catch (TimeoutException e) {
                Logger.error(TAG, "TimeoutException", e);
                message.what = MSG_FAILED;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // A null intent, as on a restart of the service, skips all setup and starts no download;
        // super still receives a non-null intent.
        if (intent != null) {
            downloadUrl = intent.getStringExtra(EXTRA_URL);
            resultReceiver = intent.getParcelableExtra(EXTRA_RECEIVER);

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
            fileName = getString(R.string.app_name) + format.format(new Date());
            HomeFileUtils.createSmartHomeFile(fileName + APK_SUFFIX);

            showProgressNotification();

            startDownload();
        }
        if (intent != null) {
            return super.onStartCommand(intent, flag, startId);
        } else {
            return super.onStartCommand(new Intent(), flag, startId);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns true only for HTTP 200 with a body whose byte count matches Content-Length, or one
     * with no declared length. TLS setup failures are logged and return false. IOException and the
     * TimeoutException thrown for 404 propagate to startDownload.
     */
    @SuppressLint("TrulyRandom")
    private boolean downloadApk(String appUrl, File file) throws IOException, TimeoutException {
        if (!HomeFileUtils.checkFileSafe(file, false, false)) {
            Logger.error(TAG, "File path is not pass.");
            return false;
        }
        if (StringUtils.isEmpty(appUrl)) {
            Logger.error(TAG, "App url is null.");
            return false;
        }
        HttpURLConnection conn = null;
        try {
            URL url = new URL(appUrl);

            // Only https goes through ApkCertificateHelper, so its trust manager and hostname
            // verifier apply there; other schemes use a plain connection from the URL.
            if (PROTOCOL_HTTPS.equalsIgnoreCase(url.getProtocol())) {
                conn = ApkCertificateHelper.openSecureConnection(url);
            }
            else {
                conn = (HttpURLConnection) url.openConnection();
            }
            if (conn == null) {
                Logger.error(TAG, "HttpURLConnection is null.");
                return false;
            }
            configureConnection(conn);
            // Read after connect. A length of -1 means unknown and is allowed, but a declared
            // length of 0 is rejected.
            long fileSize = conn.getContentLength();
            long readSize = 0;
            if (fileSize == 0) {
                Logger.error(TAG, "fileSize is error");
                return false;
            }
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
                throw new TimeoutException("fail!");
            }
            if (HttpURLConnection.HTTP_OK == responseCode) {
                readSize = copyStream(file, conn, fileSize);
                sendProgress("loading", 100);

            }
            else {
                Logger.info(TAG, "Response code is %s", responseCode);
                return false;
            }

            // Example: Content-Length 5000 with 5000 bytes copied succeeds, and a body cut off at
            // 4096 bytes fails. With an unknown length, any amount succeeds.
            return fileSize == INVALID_VALUE || fileSize == readSize;
        }
        catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            Logger.error(TAG, e.getClass().getSimpleName(), e);
        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    /**
     * Connect and read timeouts are 30 seconds each. connect runs here so downloadApk can read the
     * length and response code next.
     */
    private void configureConnection(HttpURLConnection conn)
        throws IOException {
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.connect();

    }

    /**
     * Copies the body in 1024-byte reads and returns the total written, which downloadApk compares
     * with the declared length. Both streams are closed on exit, even when a read or write throws.
     */
    private long copyStream(File file, HttpURLConnection conn, long fileSize)
        throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        int numRead;
        long writeSize = 0;
        int progress = 0;
        int lastProgress = 0;
        try (InputStream ins = conn.getInputStream();
             OutputStream fos = FileStreamUtils.openOutputStream(file.getCanonicalPath())) {
            numRead = ins.read(buf);
            while (numRead != -1) {
                fos.write(buf, 0, numRead);
                writeSize += numRead;
                // Multiplying before dividing, in long, keeps small fractions from truncating to
                // 0; for example, 1024 of 2048 bytes gives 100*1024/2048 = 50. With an unknown
                // length of -1, progress stays 0 and no update is sent.
                progress = fileSize > 0 ? (int) (MAX_PROGRESS * writeSize / fileSize) : 0;
                // Updates only when the whole percentage rises, so the notification and receiver
                // see at most about one update per percent rather than one per buffer.
                if ((progress - lastProgress) >= 1) {
                    lastProgress = progress;
                    notification.contentView.setTextViewText(R.id.notificationPercent, progress + "%");
                    notification.contentView.setProgressBar(R.id.notificationProgress, PERCENT_MAX, progress, false);

                    notificationManager.notify(0, notification);
                    sendProgress("loading", progress);

                }
                numRead = ins.read(buf);
            }
        }
        return writeSize;
    }

    private void sendProgress(String state, int progress) {
        Bundle resultData = new Bundle();
        resultData.putString(EXTRA_STATE, state);
        resultData.putInt(EXTRA_PROGRESS, progress);
        if (resultReceiver != null) {
            resultReceiver.send(RESULT_CODE, resultData);
        }
    }

    /**
     * Builds either the silent progress notification with custom RemoteViews or a title and text
     * notice that cancels on tap. On API 26 and up it registers the channel on every call. A
     * channel's sound is fixed when the channel is first created, so later calls with the same id
     * do not change it.
     */
    private Notification buildNotification(String title, String texts, RemoteViews remoteView, boolean needAutoCancel) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                new NotificationChannel(CHANNEL_ID, "com.huawei.wefttr.assistant", NotificationManager.IMPORTANCE_HIGH);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher);
            if (!needAutoCancel) {
                notificationChannel.setSound(null, null);
            }
            else {
                builder.setAutoCancel(true);
            }
            notificationManager.createNotificationChannel(notificationChannel);
            if (remoteView == null) {
                builder.setContentTitle(title).setContentText(texts);
            }
            else {
                builder.setCustomContentView(remoteView);
            }
            if (contentIntent != null) {
                builder.setContentIntent(contentIntent);
            }
            notification = builder.build();
        }
        else {
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.ic_launcher);
            if (remoteView == null) {
                builder.setContentTitle(title).setContentText(texts);
            }
            if (!needAutoCancel) {
                builder.setSound(null);
            }
            else {
                builder.setAutoCancel(true);
            }
            if (contentIntent != null) {
                builder.setContentIntent(contentIntent);
            }
            notification = builder.build();
            // Below API 26 the custom view is attached through the contentView field after build,
            // and copyStream then updates that field.
            if (remoteView != null) {
                notification.contentView = remoteView;
            }
        }
        return notification;

    }

    @Override
    @SuppressLint("NewApi")
    public void onMessage(Message message) {
        // MSG_SUCCESS carries the downloaded File in obj. MSG_FAILED reports state failed with
        // progress 0 and replaces the progress notification with an auto-cancelling failure
        // notice.
        switch (message.what) {
            case MSG_SUCCESS:
                installApk(message.obj);
                break;
            case MSG_FAILED:
                sendProgress(STATE_FAILED, 0);
                Notification failedNotification =
                    buildNotification(getString(R.string.app_name), getString(R.string.download_failed), null, true);
                notification = failedNotification;
                notificationManager.notify(0, notification);
                break;
            default:
                stopService(serviceIntent);

        }

    }

    private void installApk(Object message) {
        stopService(serviceIntent);

        // Must run before the exists check below: a fingerprint mismatch deletes the file, and the
        // missing file is then reported to the receiver as failed.
        ApkCertificateHelper.checkCertificateFingerprint(getApplicationContext(), filePath);
        File file = message != null ? (File) message : null;
        if (file == null) {
            Logger.error(TAG, "file is null.");
            return;
        }
        if (!file.exists()) {
            Logger.error(TAG, "apk file is not available.");
            sendProgress(STATE_FAILED, 0);
            return;
        }
        // 打开应用
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(this, "com.huawei.wefttr.assistant.fileprovider", file);
            appIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        else {
            data = Uri.fromFile(file);
        }
        appIntent.setDataAndType(data, "application/vnd.android.package-archive");

        // 兼容Android12
        int flag = 0;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        // The same installer intent becomes the tap action of the success notification, and the
        // installer is also launched right away below.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, appIntent, flag);
        contentIntent = pendingIntent;
        Notification installNotification =
            buildNotification(getString(R.string.app_name), getString(R.string.download_successed), null, true);
        notification = installNotification;
        notificationManager.notify(0, notification);

        ActivityLauncher.startImplicitActivity(this, appIntent);

    }

}

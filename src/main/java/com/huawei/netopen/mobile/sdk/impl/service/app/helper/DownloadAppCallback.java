/*
 * Receives download progress for one plugin archive. On success it unzips the archive into a
 * temporary directory, swaps that directory into the plugin location and records the plugin as
 * installed with its version. Every outcome reaches the caller's callback through a Handler on the
 * main looper, so the caller's code runs on the main thread whatever thread delivers progress. A
 * null result carries only the speed, true triggers the unzip and swap before a finished success,
 * and false posts a finished failure without touching any files.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.common.util.filetransfer.ProgressInfo;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import java.io.File;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

public class DownloadAppCallback implements Callback<ProgressInfo> {
    private static final String TAG = DownloadAppCallback.class.getName();

    private final FileUtil fileUtil;

    private final AppWrapper appWrapper;

    private final Callback<InstallAppResult> callback;

    private final AppModule appModule;

    private final ZipUtil zipUtil;

    private final PluginManager pluginManager;

    private final BaseSharedPreferences baseSharedPreferences;

    @AssistedInject
    public DownloadAppCallback(final FileUtil fileUtil,
                               ZipUtil zipUtil,
                               final AppWrapper appWrapper,
                               PluginManager pluginManager,
                               BaseSharedPreferences baseSharedPreferences,
                               @Assisted(value = "callback") Callback<InstallAppResult> callback,
                               @Assisted(value = "appModule") AppModule appModule) {
        this.callback = callback;
        this.appModule = appModule;
        this.zipUtil = zipUtil;
        this.fileUtil = fileUtil;
        this.appWrapper = appWrapper;
        this.pluginManager = pluginManager;
        this.baseSharedPreferences = baseSharedPreferences;
    }

    /**
     * fromFileName is the installed plugin directory and toFileName the unzipped temporary one;
     * returns true when the temporary directory ends up renamed into the plugin location.
     */
    private boolean updateApplicationFile(final String fromFileName, final String toFileName) {
        File fromFile = new File(fromFileName);
        File toFile = new File(toFileName);

        // On a first install there is nothing to replace, so the temporary directory is renamed
        // into place without checking its contents.
        if (!fromFile.exists()) {
            if (!toFile.renameTo(fromFile)) {
                Logger.error(TAG, "Rename file error, fileName = %s", toFile.getName());
                return false;
            }
            return true;
        }

        // A missing, non-directory or empty unzip result is deleted and the installed plugin is
        // left as it was.
        if (!toFile.exists() || !toFile.isDirectory()) {
            fileUtil.deleteFile(toFile);
            return false;
        }

        File[] files = toFile.listFiles();
        if (files == null || files.length <= 0) {
            fileUtil.deleteFile(toFile);
            return false;
        }

        // The old copy is deleted first so that the rename target is free.
        fileUtil.deleteFile(fromFile);
        if (!toFile.renameTo(fromFile)) {
            Logger.error(TAG, "Rename file error, fileName = %s", toFile.getName());
            return false;
        }

        return true;
    }

    @Override
    public void exception(ActionException ae) {
        new Handler(Looper.getMainLooper()).post(() -> callback.exception(ae));
    }

    @Override
    public void handle(ProgressInfo progressInfo) {
        // A null result means the download is still running; only the speed is passed on.
        if (progressInfo.getResult() == null) {
            InstallAppResult result = new InstallAppResult();
            result.setSpeed(progressInfo.getSpeed());

            // Progress reaches the callback once, on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.handle(result));
            return;
        }

        if (progressInfo.getResult()) {
            // 解压缩插件
            String fromFileName = pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName();
            // E.g. plugin dir "/p" and symbolic name "abc" give archive "/p/abc.zip", temp
            // "/p/abc_temp/" and target "/p/abc".
            String toFileName = fromFileName + "_temp" + File.separator;

            File toFile = new File(toFileName);
            // A temp directory left over from an earlier attempt is cleared so the unzip starts
            // empty.
            if (fileUtil.exists(toFileName)) {
                fileUtil.deleteFile(toFile);
            }

            zipUtil.unzip(fromFileName + ".zip", toFileName);

            // 更新文件
            if (!updateApplicationFile(fromFileName, toFileName)) {
                // On failure no finished result is sent, and the module's install state stays
                // unchanged.
                new Handler(Looper.getMainLooper()).post(() -> callback.exception(new ActionException("HomeGatewayService.sdk.unzipFailed")));
                return;
            }

            // The install state, the plugin cache and the version are stored only after the files
            // are in place; isPluginNeedUpdate then sees this version.
            appModule.setInstallStatus(true);
            appModule.setNeedUpgrade(false);
            appWrapper.updateCache(appModule, "install");
            pluginManager.clearCatchedPlugin();
            baseSharedPreferences.setStringByName(pluginManager.getAccountId(), appModule.getSymbolicName(), appModule.getPluginVersion());
        }

        // Reached for true after the swap and for false directly, so both cases end with finish
        // set and success equal to the download result.
        InstallAppResult result = new InstallAppResult();
        result.setSuccess(progressInfo.getResult());
        result.setFinish(true);
        new Handler(Looper.getMainLooper()).post(() -> callback.handle(result));
    }
}

/*
 * Removes an installed plugin. It deletes the plugin's directory under the plugin dir, clears the
 * plugin manager's cached plugins, marks the app module as not installed and writes it to the app
 * cache as an uninstall. A success result is then posted to the main looper, so the callback runs
 * on the main thread whichever thread runs the task.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import java.io.File;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

public class UnInstallAppTask implements Runnable {
    private static final String TAG = UnInstallAppTask.class.getName();

    private final FileUtil fileUtil;

    private final AppWrapper appWrapper;

    private final Callback<UnInstallAppResult> callback;

    private final AppModule appModule;

    private final PluginManager pluginManager;

    @AssistedInject
    public UnInstallAppTask(final FileUtil fileUtil,
                            PluginManager pluginManager,
                            final AppWrapper appWrapper,
                            @Assisted(value = "callback") Callback<UnInstallAppResult> callback,
                            @Assisted(value = "appModule") AppModule appModule) {
        this.callback = callback;
        this.appModule = appModule;
        this.appWrapper = appWrapper;
        this.fileUtil = fileUtil;
        this.pluginManager = pluginManager;
    }

    @Override
    public void run() {
        Logger.info(TAG, "UnInstallAppTask %s", new Object[]{this.appModule.toJSON().toString()});
        // This is the same path DownloadAppCallback installs into, e.g. "/p" and "abc" give
        // "/p/abc".
        String pluginSymbolicPath = pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName();

        File pluginSymbolicFile = new File(pluginSymbolicPath);
        fileUtil.deleteFile(pluginSymbolicFile);

        pluginManager.clearCatchedPlugin();
        this.appModule.setInstallStatus(false);
        this.appWrapper.updateCache(this.appModule, "uninstall");

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UnInstallAppResult result = new UnInstallAppResult();
                // Success is fixed at true for every run.
                result.setSuccess(true);
                // A null callback is allowed; the task then does its work without reporting.
                if (UnInstallAppTask.this.callback != null) {
                    UnInstallAppTask.this.callback.handle(result);
                }
            }
        });
    }
}

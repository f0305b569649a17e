/*
 * Dagger assisted factory that builds a DownloadAppCallback from a caller's install callback and
 * app module, with the remaining dependencies injected.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;

import dagger.assisted.AssistedFactory;
import dagger.assisted.Assisted;

@AssistedFactory
public interface DownloadAppCallbackFactory {
    DownloadAppCallback create(
            @Assisted(value = "callback") Callback<InstallAppResult> callback,
            @Assisted(value = "appModule") AppModule appModule);
}

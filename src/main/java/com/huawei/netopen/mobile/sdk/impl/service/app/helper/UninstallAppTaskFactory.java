/*
 * Dagger assisted factory that builds an UnInstallAppTask from a caller's result callback and app
 * module, with the other dependencies injected.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;

import dagger.assisted.AssistedFactory;
import dagger.assisted.Assisted;

@AssistedFactory
public interface UninstallAppTaskFactory {
    UnInstallAppTask create(
            @Assisted(value = "callback") Callback<UnInstallAppResult> callback,
            @Assisted(value = "appModule") AppModule appModule);
}

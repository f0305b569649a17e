package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;

import unnamed.AssistedFactory;
import unnamed.ParamQualifier;

/**
 * Assisted factory: callers give the callback and module, the rest is injected into each new task.
 */
@AssistedFactory
public interface UninstallAppTaskFactory {
    UnInstallAppTask create(
            @ParamQualifier(value = "callback") Callback<UnInstallAppResult> callback,
            @ParamQualifier(value = "appModule") AppModule appModule);
}

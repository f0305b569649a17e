package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;

import unnamed.AssistedFactory;
import unnamed.ParamQualifier;

/**
 * Assisted factory: callers supply the callback and module per download, the other dependencies
 * are injected.
 */
@AssistedFactory
public interface DownloadAppCallbackFactory {
    DownloadAppCallback create(
            @ParamQualifier(value = "callback") Callback<InstallAppResult> callback,
            @ParamQualifier(value = "appModule") AppModule appModule);
}

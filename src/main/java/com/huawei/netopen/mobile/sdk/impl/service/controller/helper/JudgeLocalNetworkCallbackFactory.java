/*
 * Declares the factory through which callers create a JudgeLocalNetworkCallback for one device.
 * Callers pass the four per-use values, while the injector supplies CmdWrapper and
 * LocalTokenManager. The @Assisted names pair each argument with the same-named constructor
 * parameter.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;

import dagger.assisted.AssistedFactory;
import dagger.assisted.Assisted;

/**
 * factory for JudgeLocalNetworkCallback
 */

@AssistedFactory
public interface JudgeLocalNetworkCallbackFactory {
    JudgeLocalNetworkCallback create(@Assisted("deviceId") String deviceId,
        @Assisted("localNetworkInfo") LocalNetworkInfo localNetworkInfo,
        @Assisted("callback") Callback<LocalNetworkInfo> callback,
        @Assisted("service") BaseDelegateService service);
}

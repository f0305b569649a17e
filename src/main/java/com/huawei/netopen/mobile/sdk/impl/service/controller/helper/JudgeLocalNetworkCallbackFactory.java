package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;

import unnamed.AssistedFactory;
import unnamed.ParamQualifier;

/**
 * factory for JudgeLocalNetworkCallback
 */

@AssistedFactory
public interface JudgeLocalNetworkCallbackFactory {
    /**
     * Runtime values for the callback; the CmdWrapper and token manager are supplied by injection.
     */
    JudgeLocalNetworkCallback create(@ParamQualifier("deviceId") String deviceId,
        @ParamQualifier("localNetworkInfo") LocalNetworkInfo localNetworkInfo,
        @ParamQualifier("callback") Callback<LocalNetworkInfo> callback,
        @ParamQualifier("service") BaseDelegateService service);
}

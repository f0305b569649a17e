package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;

import unnamed.AssistedFactory;
import unnamed.ParamQualifier;

@AssistedFactory
public interface LoginAssignedGatewayCallbackFactory {
    LoginAssignedGatewayCallback create(@ParamQualifier("mac") String mac,
            @ParamQualifier("callback") Callback<LoginGatewayResultInner> callback,
            @ParamQualifier("loginGatewayParam") LoginGatewayParam loginGatewayParam,
            @ParamQualifier("service") BaseDelegateService service);
}

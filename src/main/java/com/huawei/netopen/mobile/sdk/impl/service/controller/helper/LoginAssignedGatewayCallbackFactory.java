/*
 * Lets callers create a LoginAssignedGatewayCallback by passing only the per-login values: the
 * expected MAC, the result callback, the login parameters and the service. The injector supplies
 * the shared preferences and the token manager.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;

import dagger.assisted.AssistedFactory;
import dagger.assisted.Assisted;

@AssistedFactory
public interface LoginAssignedGatewayCallbackFactory {
    LoginAssignedGatewayCallback create(@Assisted("mac") String mac,
            @Assisted("callback") Callback<LoginGatewayResultInner> callback,
            @Assisted("loginGatewayParam") LoginGatewayParam loginGatewayParam,
            @Assisted("service") BaseDelegateService service);
}

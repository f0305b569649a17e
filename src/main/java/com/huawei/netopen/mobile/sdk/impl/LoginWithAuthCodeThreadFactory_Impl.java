/*
 * Implements LoginWithAuthCodeThreadFactory by forwarding each create call to
 * LoginWithAuthCodeThread_Factory, which combines the three caller arguments with its injected
 * providers. The static create wraps one Impl in an InstanceFactory, so that Provider returns the
 * same factory object every time, while each create call still builds a new thread object.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginWithAuthCodeThreadFactory_Impl implements LoginWithAuthCodeThreadFactory {
    private final LoginWithAuthCodeThread_Factory delegateFactory;

    /**
     * Package-private, so code outside the package reaches an instance only through the static
     * create method.
     */
    LoginWithAuthCodeThreadFactory_Impl(LoginWithAuthCodeThread_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public LoginWithAuthCodeThread create(NceFanAppServiceSDKHelper helper, GetTokenHandle getTokenHandle,
                                          Callback<AppAuthResult> callback) {
        return delegateFactory.get(helper, getTokenHandle, callback);
    }

    public static Provider<LoginWithAuthCodeThreadFactory> create(LoginWithAuthCodeThread_Factory delegateFactory) {
        return InstanceFactory.create(new LoginWithAuthCodeThreadFactory_Impl(delegateFactory));
    }
}

/*
 * Assisted factory contract for LoginWithAuthCodeThread: callers supply the helper, token handle
 * and callback for each login, while the preferences, login wrapper, user cache and initial cache
 * are injected. The @Assisted names here must match those on the thread's constructor.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;

import dagger.assisted.AssistedFactory;
import dagger.assisted.Assisted;

/**
 * The interface Login with auth code thread factory.
 *
 */
@AssistedFactory
public interface LoginWithAuthCodeThreadFactory {
    LoginWithAuthCodeThread create(@Assisted("helper") NceFanAppServiceSDKHelper helper,
                                   @Assisted("getTokenHandle") GetTokenHandle getTokenHandle,
                                   @Assisted("callback") Callback<AppAuthResult> callback);
}

/*
 * Dagger factory for UserSDKCache; get() itself caches nothing: each call takes a LoginBeanUtil
 * from the provider and constructs a fresh UserSDKCache with it.
 */
package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.common.util.LoginBeanUtil;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UserSDKCache_Factory implements Factory<UserSDKCache> {
  private final Provider<LoginBeanUtil> loginBeanUtilProvider;

  public UserSDKCache_Factory(Provider<LoginBeanUtil> loginBeanUtilProvider) {
    this.loginBeanUtilProvider = loginBeanUtilProvider;
  }

  public static UserSDKCache_Factory create(Provider<LoginBeanUtil> loginBeanUtilProvider) {
    return new UserSDKCache_Factory(loginBeanUtilProvider);
  }

  public static UserSDKCache newInstance(LoginBeanUtil loginBeanUtil) {
    return new UserSDKCache(loginBeanUtil);
  }

  @Override
  public UserSDKCache get() {
    return newInstance(loginBeanUtilProvider.get());
  }
}

/*
 * Implements JudgeLocalNetworkCallbackFactory by forwarding each create call, with its four
 * arguments in the same order, to a JudgeLocalNetworkCallback_Factory, which adds the injected
 * dependencies.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class JudgeLocalNetworkCallbackFactory_Impl implements JudgeLocalNetworkCallbackFactory {
  private final JudgeLocalNetworkCallback_Factory delegateFactory;

  JudgeLocalNetworkCallbackFactory_Impl(JudgeLocalNetworkCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JudgeLocalNetworkCallback create(String deviceId, LocalNetworkInfo localNetworkInfo,
      Callback<LocalNetworkInfo> callback, BaseDelegateService service) {
    return delegateFactory.get(deviceId, localNetworkInfo, callback, service);
  }

  public static Provider<JudgeLocalNetworkCallbackFactory> create(
      JudgeLocalNetworkCallback_Factory delegateFactory) {
    // InstanceFactory returns the wrapped object on every get(), so every user of this provider
    // shares one factory instance.
    return InstanceFactory.create(new JudgeLocalNetworkCallbackFactory_Impl(delegateFactory));
  }
}

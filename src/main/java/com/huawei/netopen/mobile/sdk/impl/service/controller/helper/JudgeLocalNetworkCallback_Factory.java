/*
 * Holds providers for the two injected dependencies of JudgeLocalNetworkCallback and combines them
 * with the per-use arguments to build a new callback. It does not implement Factory, because a
 * callback cannot be built without the four assisted values. get takes those values and asks both
 * providers on each call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class JudgeLocalNetworkCallback_Factory {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  public JudgeLocalNetworkCallback_Factory(Provider<CmdWrapper> cmdWrapperProvider,
      Provider<LocalTokenManager> localTokenManagerProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
  }

  public static JudgeLocalNetworkCallback_Factory create(
      Provider<CmdWrapper> cmdWrapperProvider,
      Provider<LocalTokenManager> localTokenManagerProvider) {
    return new JudgeLocalNetworkCallback_Factory(cmdWrapperProvider, localTokenManagerProvider);
  }

  /**
   * Takes all six constructor values directly, with the two injected ones first, in the
   * constructor's parameter order.
   */
  public static JudgeLocalNetworkCallback newInstance(CmdWrapper cmdWrapper,
      LocalTokenManager localTokenManager, String deviceId, LocalNetworkInfo localNetworkInfo,
      Callback<LocalNetworkInfo> callback, BaseDelegateService service) {
    return new JudgeLocalNetworkCallback(cmdWrapper, localTokenManager, deviceId, localNetworkInfo, callback, service);
  }

  public JudgeLocalNetworkCallback get(String deviceId, LocalNetworkInfo localNetworkInfo,
      Callback<LocalNetworkInfo> callback, BaseDelegateService service) {
    // A new callback is built on every call, so each search result gets its own instance tied to
    // one device and one caller callback.
    return newInstance(cmdWrapperProvider.get(), localTokenManagerProvider.get(), deviceId, localNetworkInfo, callback, service);
  }
}

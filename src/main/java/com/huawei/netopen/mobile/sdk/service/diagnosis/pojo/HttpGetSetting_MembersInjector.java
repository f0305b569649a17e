/*
 * Supplies the restUtil field of an HttpGetSetting from a Provider. create wraps the provider, and
 * injectMembers takes one RestUtil per call and passes it to the static injectRestUtil, which
 * writes the protected field directly.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HttpGetSetting_MembersInjector implements MembersInjector<HttpGetSetting> {
  private final Provider<RestUtil> restUtilProvider;

  public HttpGetSetting_MembersInjector(Provider<RestUtil> restUtilProvider) {
    this.restUtilProvider = restUtilProvider;
  }

  public static MembersInjector<HttpGetSetting> create(Provider<RestUtil> restUtilProvider) {
    return new HttpGetSetting_MembersInjector(restUtilProvider);
  }

  @Override
  public void injectMembers(HttpGetSetting instance) {
    // A fresh get per injection means the provider's scope decides whether settings share one
    // RestUtil.
    injectRestUtil(instance, restUtilProvider.get());
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpGetSetting.restUtil")
  public static void injectRestUtil(HttpGetSetting instance, RestUtil restUtil) {
    instance.restUtil = restUtil;
  }
}

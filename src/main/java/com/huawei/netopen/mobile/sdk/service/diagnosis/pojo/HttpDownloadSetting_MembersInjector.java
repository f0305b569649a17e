/*
 * Supplies the restUtil field of an HttpDownloadSetting from a Provider. create wraps the
 * provider, and injectMembers takes one RestUtil from it per call and hands it to the static
 * injectRestUtil. That method assigns the protected field directly from the same package.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HttpDownloadSetting_MembersInjector implements MembersInjector<HttpDownloadSetting> {
  private final Provider<RestUtil> restUtilProvider;

  public HttpDownloadSetting_MembersInjector(Provider<RestUtil> restUtilProvider) {
    this.restUtilProvider = restUtilProvider;
  }

  public static MembersInjector<HttpDownloadSetting> create(Provider<RestUtil> restUtilProvider) {
    return new HttpDownloadSetting_MembersInjector(restUtilProvider);
  }

  @Override
  public void injectMembers(HttpDownloadSetting instance) {
    // get runs on each injection, so whether settings share one RestUtil depends on the provider's
    // scope.
    injectRestUtil(instance, restUtilProvider.get());
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpDownloadSetting.restUtil")
  public static void injectRestUtil(HttpDownloadSetting instance, RestUtil restUtil) {
    instance.restUtil = restUtil;
  }
}

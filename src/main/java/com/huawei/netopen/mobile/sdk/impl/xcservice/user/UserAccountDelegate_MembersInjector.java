package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.util.LocalTokenManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e;

import unnamed.MembersInjector;
import unnamed.Provider2;

@e
public final class UserAccountDelegate_MembersInjector implements MembersInjector<UserAccountDelegate> {
  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  public UserAccountDelegate_MembersInjector(Provider2<LocalTokenManager> localTokenManagerProvider) {
    this.localTokenManagerProvider = localTokenManagerProvider;
  }

  @Override
  public void injectMembers(UserAccountDelegate instance) {
    // Fetches a token manager from the provider each time members are injected.
    injectLocalTokenManager(instance, localTokenManagerProvider.get());
  }

  public static MembersInjector<UserAccountDelegate> create(Provider2<LocalTokenManager> localTokenManagerProvider) {
    return new UserAccountDelegate_MembersInjector(localTokenManagerProvider);
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserAccountDelegate.localTokenManager")
  public static void injectLocalTokenManager(UserAccountDelegate instance, LocalTokenManager localTokenManager) {
    instance.localTokenManager = localTokenManager;
  }
}

/*
 * Sets the localTokenManager field on an already built UserAccountDelegate, either by pulling a
 * value from the stored provider in injectMembers or directly through the static
 * injectLocalTokenManager, which the factory also calls right after construction.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.util.LocalTokenManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class UserAccountDelegate_MembersInjector implements MembersInjector<UserAccountDelegate> {
  private final Provider<LocalTokenManager> localTokenManagerProvider;

  public UserAccountDelegate_MembersInjector(Provider<LocalTokenManager> localTokenManagerProvider) {
    this.localTokenManagerProvider = localTokenManagerProvider;
  }

  @Override
  public void injectMembers(UserAccountDelegate instance) {
    injectLocalTokenManager(instance, localTokenManagerProvider.get());
  }

  public static MembersInjector<UserAccountDelegate> create(Provider<LocalTokenManager> localTokenManagerProvider) {
    return new UserAccountDelegate_MembersInjector(localTokenManagerProvider);
  }

  /**
   * The annotation names the target field, and the body writes that field directly, replacing any
   * value already there.
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserAccountDelegate.localTokenManager")
  public static void injectLocalTokenManager(UserAccountDelegate instance, LocalTokenManager localTokenManager) {
    instance.localTokenManager = localTokenManager;
  }
}

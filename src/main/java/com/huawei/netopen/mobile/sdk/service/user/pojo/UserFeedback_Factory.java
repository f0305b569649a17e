/*
 * Supplies UserFeedback objects through the Dagger Factory interface. create() returns one shared
 * factory kept in a lazily loaded holder class, and get() builds a new UserFeedback on each call.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserFeedback_Factory implements Factory<UserFeedback> {
  @Override
  public UserFeedback get() {
    return newInstance();
  }

  public static UserFeedback_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserFeedback newInstance() {
    return new UserFeedback();
  }

  private static final class InstanceHolder {
    private static final UserFeedback_Factory INSTANCE = new UserFeedback_Factory();
  }
}

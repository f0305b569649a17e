/*
 * Dagger factory for the dependency-free ThreadUtils. create() returns one shared factory held in
 * InstanceHolder, while get() builds a new ThreadUtils on each call.
 */
package com.huawei.netopen.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ThreadUtils_Factory implements Factory<ThreadUtils> {
  @Override
  public ThreadUtils get() {
    return newInstance();
  }

  public static ThreadUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreadUtils newInstance() {
    return new ThreadUtils();
  }

  private static final class InstanceHolder {
    private static final ThreadUtils_Factory INSTANCE = new ThreadUtils_Factory();
  }
}

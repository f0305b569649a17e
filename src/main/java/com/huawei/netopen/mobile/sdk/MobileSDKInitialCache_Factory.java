package com.huawei.netopen.mobile.sdk;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

/**
 * Dagger factory with no dependencies.
 */
@DaggerGenerated
public final class MobileSDKInitialCache_Factory implements Factory<MobileSDKInitialCache> {

  /**
   * Returns the shared factory instance.
   *
   * @return Instance of MobileSDKInitialCache_Factory class.
   */
  public static MobileSDKInitialCache_Factory create() {
    // One shared factory; each get still builds a new cache.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Creates a new MobileSDKInitialCache.
   *
   * @return Instance of MobileSDKInitialCache class.
   */
  public static MobileSDKInitialCache newInstance() {
    return new MobileSDKInitialCache();
  }

  @Override
  public MobileSDKInitialCache get() {
    return newInstance();
  }

  /**
   * Lazily initialized holder of the shared factory instance.
   */
  private static final class InstanceHolder {

    /**
     * Built on first access to create, via class loading.
     */
    private static final MobileSDKInitialCache_Factory INSTANCE = new MobileSDKInitialCache_Factory();
  }
}

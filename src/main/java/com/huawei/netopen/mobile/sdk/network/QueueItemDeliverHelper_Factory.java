/*
 * Supplies QueueItemDeliverHelper objects. create() returns one shared factory kept in a nested
 * holder class, which the JVM initializes on first use. get() and newInstance() build a new helper
 * on every call.
 */
package com.huawei.netopen.mobile.sdk.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QueueItemDeliverHelper_Factory implements Factory<QueueItemDeliverHelper> {
  @Override
  public QueueItemDeliverHelper get() {
    return newInstance();
  }

  public static QueueItemDeliverHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QueueItemDeliverHelper newInstance() {
    return new QueueItemDeliverHelper();
  }

  private static final class InstanceHolder {
    private static final QueueItemDeliverHelper_Factory INSTANCE = new QueueItemDeliverHelper_Factory();
  }
}

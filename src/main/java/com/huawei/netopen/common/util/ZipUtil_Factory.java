/*
 * Dagger factory for ZipUtil: get() obtains a FileUtil from the provider and hands it to
 * newInstance, which calls the injected constructor, so each get() returns a new ZipUtil.
 */
package com.huawei.netopen.common.util;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * {@code Factory} for {@link ZipUtil}.
 */
@DaggerGenerated
public final class ZipUtil_Factory implements Factory<ZipUtil> {
  private final Provider<FileUtil> fileUtilProvider;

  public ZipUtil_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ZipUtil get() {
    return newInstance(fileUtilProvider.get());
  }

  public static ZipUtil_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new ZipUtil_Factory(fileUtilProvider);
  }

  public static ZipUtil newInstance(FileUtil fileUtil) {
    return new ZipUtil(fileUtil);
  }
}

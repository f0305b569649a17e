/*
 * Builds FileUtil instances for injection from five providers, one per constructor dependency.
 * get() asks every provider for a value on each call and passes them in constructor order, so each
 * call yields a new FileUtil. create wraps a set of providers in a new factory, and newInstance
 * builds a FileUtil from ready values.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.common.util.filetransfer.DownloadFileThreadFactory;
import com.huawei.netopen.common.util.filetransfer.UploadFileThreadFactory;
import com.huawei.netopen.common.util.rule.DownloadFileValidatorFactory;
import com.huawei.netopen.common.util.rule.UploadFileValidatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FileUtil_Factory implements Factory<FileUtil> {
  /**
   * Providers are stored unresolved; nothing is fetched until get() runs.
   */
  private final Provider<DownloadFileThreadFactory> downloadFileThreadFactoryProvider;

  private final Provider<UploadFileThreadFactory> uploadFileThreadFactoryProvider;

  private final Provider<ThreadUtils> threadUtilsProvider;

  private final Provider<DownloadFileValidatorFactory> downloadFileValidatorFactoryProvider;

  private final Provider<UploadFileValidatorFactory> uploadFileValidatorFactoryProvider;

  public FileUtil_Factory(Provider<DownloadFileThreadFactory> downloadFileThreadFactoryProvider,
      Provider<UploadFileThreadFactory> uploadFileThreadFactoryProvider,
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<DownloadFileValidatorFactory> downloadFileValidatorFactoryProvider,
      Provider<UploadFileValidatorFactory> uploadFileValidatorFactoryProvider) {
    this.downloadFileThreadFactoryProvider = downloadFileThreadFactoryProvider;
    this.uploadFileThreadFactoryProvider = uploadFileThreadFactoryProvider;
    this.threadUtilsProvider = threadUtilsProvider;
    this.downloadFileValidatorFactoryProvider = downloadFileValidatorFactoryProvider;
    this.uploadFileValidatorFactoryProvider = uploadFileValidatorFactoryProvider;
  }

  @Override
  public FileUtil get() {
    // Argument order must match FileUtil's constructor, which follows its field order: download
    // thread factory, upload thread factory, ThreadUtils, download validator factory, upload
    // validator factory.
    return newInstance(downloadFileThreadFactoryProvider.get(), uploadFileThreadFactoryProvider.get(), threadUtilsProvider.get(), downloadFileValidatorFactoryProvider.get(), uploadFileValidatorFactoryProvider.get());
  }

  /**
   * Returns a fresh factory on each call, since each one carries its own providers.
   */
  public static FileUtil_Factory create(
      Provider<DownloadFileThreadFactory> downloadFileThreadFactoryProvider,
      Provider<UploadFileThreadFactory> uploadFileThreadFactoryProvider,
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<DownloadFileValidatorFactory> downloadFileValidatorFactoryProvider,
      Provider<UploadFileValidatorFactory> uploadFileValidatorFactoryProvider) {
    return new FileUtil_Factory(downloadFileThreadFactoryProvider, uploadFileThreadFactoryProvider, threadUtilsProvider, downloadFileValidatorFactoryProvider, uploadFileValidatorFactoryProvider);
  }

  public static FileUtil newInstance(DownloadFileThreadFactory downloadFileThreadFactory,
      UploadFileThreadFactory uploadFileThreadFactory, ThreadUtils threadUtils,
      DownloadFileValidatorFactory downloadFileValidatorFactory,
      UploadFileValidatorFactory uploadFileValidatorFactory) {
    // Direct constructor call with no provider lookup.
    return new FileUtil(downloadFileThreadFactory, uploadFileThreadFactory, threadUtils, downloadFileValidatorFactory, uploadFileValidatorFactory);
  }
}

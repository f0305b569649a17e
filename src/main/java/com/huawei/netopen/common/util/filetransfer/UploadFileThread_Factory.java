/*
 * Builds UploadFileThread objects. Each get call takes an HttpTransfer from the provider and pairs
 * it with the Config the caller passes in. newInstance does the same with an HttpTransfer supplied
 * directly, skipping the provider, and the static create just wraps the provider in a new factory.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.UploadFile;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UploadFileThread_Factory {
    private final Provider<HttpTransfer> httpTransferProvider;

    public UploadFileThread_Factory(Provider<HttpTransfer> httpTransferProvider) {
        this.httpTransferProvider = httpTransferProvider;
    }

    public static UploadFileThread_Factory create(Provider<HttpTransfer> httpTransferProvider) {
        return new UploadFileThread_Factory(httpTransferProvider);
    }

    public static UploadFileThread newInstance(HttpTransfer httpTransfer, Config<String, UploadFile> config) {
        return new UploadFileThread(httpTransfer, config);
    }

    public UploadFileThread get(Config<String, UploadFile> config) {
        return newInstance(this.httpTransferProvider.get(), config);
    }
}

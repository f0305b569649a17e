package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.UploadFile;

import dagger.internal.e;

import unnamed.Provider2;

@e
public final class UploadFileThread_Factory {
    /**
     * Queried on every get call, so each task receives whatever HttpTransfer the provider returns
     * at that moment.
     */
    private final Provider2<HttpTransfer> httpTransferProvider;

    public UploadFileThread_Factory(Provider2<HttpTransfer> httpTransferProvider) {
        this.httpTransferProvider = httpTransferProvider;
    }

    public static UploadFileThread_Factory create(Provider2<HttpTransfer> httpTransferProvider) {
        return new UploadFileThread_Factory(httpTransferProvider);
    }

    /**
     * Lets callers build a task directly, without going through a provider.
     */
    public static UploadFileThread newInstance(HttpTransfer httpTransfer, Config<String, UploadFile> config) {
        return new UploadFileThread(httpTransfer, config);
    }

    public UploadFileThread get(Config<String, UploadFile> config) {
        return newInstance(this.httpTransferProvider.get(), config);
    }
}

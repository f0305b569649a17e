package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.UploadFile;

import dagger.internal.e;
import dagger.internal.k;

import unnamed.Provider2;

@e
public final class UploadFileThreadFactory_Impl implements UploadFileThreadFactory {
    /**
     * The config is passed in on each create call, while the HttpTransfer comes from the
     * delegate's provider.
     */
    private final UploadFileThread_Factory delegateFactory;

    UploadFileThreadFactory_Impl(UploadFileThread_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public UploadFileThread create(Config<String, UploadFile> config) {
        return this.delegateFactory.get(config);
    }

    /**
     * Wraps the single instance so the same factory is returned on every request for the provider.
     */
    public static Provider2<UploadFileThreadFactory> create(UploadFileThread_Factory delegateFactory) {
        return k.a(new UploadFileThreadFactory_Impl(delegateFactory));
    }
}

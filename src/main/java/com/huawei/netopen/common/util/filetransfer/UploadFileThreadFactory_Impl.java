/*
 * Implements UploadFileThreadFactory by forwarding each create call to UploadFileThread_Factory,
 * which adds the injected HttpTransfer to the caller's Config. The static create wraps one
 * instance in a Provider that returns that same instance every time.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.UploadFile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UploadFileThreadFactory_Impl implements UploadFileThreadFactory {
    private final UploadFileThread_Factory delegateFactory;

    UploadFileThreadFactory_Impl(UploadFileThread_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public UploadFileThread create(Config<String, UploadFile> config) {
        return this.delegateFactory.get(config);
    }

    public static Provider<UploadFileThreadFactory> create(UploadFileThread_Factory delegateFactory) {
        return InstanceFactory.create(new UploadFileThreadFactory_Impl(delegateFactory));
    }
}

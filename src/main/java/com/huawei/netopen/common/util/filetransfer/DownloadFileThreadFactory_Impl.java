/*
 * Implements DownloadFileThreadFactory by forwarding create(config) to
 * DownloadFileThread_Factory.get, which supplies the injected services.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.DownloadFile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadFileThreadFactory_Impl implements DownloadFileThreadFactory {
    private final DownloadFileThread_Factory delegateFactory;

    DownloadFileThreadFactory_Impl(DownloadFileThread_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DownloadFileThread create(Config<ProgressInfo, DownloadFile> config) {
        return this.delegateFactory.get(config);
    }

    /**
     * Wraps one Impl in an InstanceFactory, so every request for the provider returns that same
     * factory object.
     */
    public static Provider<DownloadFileThreadFactory> create(DownloadFileThread_Factory delegateFactory) {
        return InstanceFactory.create(new DownloadFileThreadFactory_Impl(delegateFactory));
    }
}

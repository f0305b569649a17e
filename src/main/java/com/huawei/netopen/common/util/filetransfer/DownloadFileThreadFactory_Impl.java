package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.DownloadFile;

import dagger.internal.e;
import dagger.internal.k;

import unnamed.Provider2;

@e
public final class DownloadFileThreadFactory_Impl implements DownloadFileThreadFactory {
    private final DownloadFileThread_Factory delegateFactory;

    DownloadFileThreadFactory_Impl(DownloadFileThread_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DownloadFileThread create(Config<ProgressInfo, DownloadFile> config) {
        // Each call builds a new DownloadFileThread, so a separate download never shares a timer
        // or progress state.
        return this.delegateFactory.get(config);
    }

    public static Provider2<DownloadFileThreadFactory> create(DownloadFileThread_Factory delegateFactory) {
        return k.a(new DownloadFileThreadFactory_Impl(delegateFactory));
    }
}

/*
 * Implements the assisted factory by forwarding each create call to a
 * DownloadFileValidator_Factory, so every call yields a new validator for the given file.
 */
package com.huawei.netopen.common.util.rule;

import com.huawei.netopen.common.entity.DownloadFile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadFileValidatorFactory_Impl implements DownloadFileValidatorFactory {
    private final DownloadFileValidator_Factory delegateFactory;

    DownloadFileValidatorFactory_Impl(DownloadFileValidator_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DownloadFileValidator create(DownloadFile downloadFile) {
        return delegateFactory.get(downloadFile);
    }

    /**
     * Wraps one impl instance in an InstanceFactory, so the returned Provider hands back that same
     * impl on every get.
     */
    public static Provider<DownloadFileValidatorFactory> create(DownloadFileValidator_Factory delegateFactory) {
        return InstanceFactory.create(new DownloadFileValidatorFactory_Impl(delegateFactory));
    }
}

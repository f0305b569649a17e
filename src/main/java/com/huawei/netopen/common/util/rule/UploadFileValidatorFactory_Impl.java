/*
 * Implements the assisted factory by forwarding each create call to an
 * UploadFileValidator_Factory, so every call yields a new validator for the given file.
 */
package com.huawei.netopen.common.util.rule;

import com.huawei.netopen.common.entity.UploadFile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UploadFileValidatorFactory_Impl implements UploadFileValidatorFactory {
    private final UploadFileValidator_Factory delegateFactory;

    UploadFileValidatorFactory_Impl(UploadFileValidator_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public UploadFileValidator create(UploadFile uploadFile) {
        return delegateFactory.get(uploadFile);
    }

    /**
     * Wraps one impl instance in an InstanceFactory, so the returned Provider hands back that same
     * impl on every get.
     */
    public static Provider<UploadFileValidatorFactory> create(UploadFileValidator_Factory delegateFactory) {
        return InstanceFactory.create(new UploadFileValidatorFactory_Impl(delegateFactory));
    }
}

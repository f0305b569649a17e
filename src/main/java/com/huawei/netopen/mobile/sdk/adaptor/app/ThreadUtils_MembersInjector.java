/*
 * Sets the threadUtils field of an adaptor ThreadUtils instance from a Provider of the common
 * ThreadUtils, following Dagger's MembersInjector contract. The static create wraps the provider.
 * Each injectMembers call asks the provider for a value and hands it to the static
 * injectThreadUtils, which writes the field directly.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class ThreadUtils_MembersInjector implements MembersInjector<ThreadUtils> {
    private final Provider<com.huawei.netopen.common.util.ThreadUtils> threadUtilsProvider;

    public ThreadUtils_MembersInjector(Provider<com.huawei.netopen.common.util.ThreadUtils> threadUtilsProvider) {
        this.threadUtilsProvider = threadUtilsProvider;
    }

    public static MembersInjector<ThreadUtils> create(
            Provider<com.huawei.netopen.common.util.ThreadUtils> threadUtilsProvider) {
        return new ThreadUtils_MembersInjector(threadUtilsProvider);
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.adaptor.app.ThreadUtils.threadUtils")
    public static void injectThreadUtils(ThreadUtils instance, com.huawei.netopen.common.util.ThreadUtils threadUtils) {
        // Injection runs on an already constructed instance, so this overwrites whatever the field
        // initializer took from the registered root component.
        instance.threadUtils = threadUtils;
    }

    @Override
    public void injectMembers(ThreadUtils instance) {
        injectThreadUtils(instance, threadUtilsProvider.get());
    }
}

/*
 * Writes a common.util LocalTokenManager taken from a Provider into the localTokenManager field of
 * the deprecated facade, replacing the value its field initializer already set. injectMembers
 * fetches a value from the Provider on each call and delegates to the static
 * injectLocalTokenManager, which performs the bare assignment; this works because the field is
 * protected and both classes share a package.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class LocalTokenManager_MembersInjector implements MembersInjector<LocalTokenManager> {
    private final Provider<com.huawei.netopen.common.util.LocalTokenManager> localTokenManagerProvider;

    public LocalTokenManager_MembersInjector(
            Provider<com.huawei.netopen.common.util.LocalTokenManager> localTokenManagerProvider) {
        this.localTokenManagerProvider = localTokenManagerProvider;
    }

    public static MembersInjector<LocalTokenManager> create(
            Provider<com.huawei.netopen.common.util.LocalTokenManager> localTokenManagerProvider) {
        return new LocalTokenManager_MembersInjector(localTokenManagerProvider);
    }

    @Override
    public void injectMembers(LocalTokenManager instance) {
        injectLocalTokenManager(instance, localTokenManagerProvider.get());
    }

    @InjectedFieldSignature(
            "com.huawei.netopen.mobile.sdk.adaptor.app.LocalTokenManager.localTokenManager"
    )
    public static void injectLocalTokenManager(LocalTokenManager instance,
                                               com.huawei.netopen.common.util.LocalTokenManager localTokenManager) {
        instance.localTokenManager = localTokenManager;
    }
}

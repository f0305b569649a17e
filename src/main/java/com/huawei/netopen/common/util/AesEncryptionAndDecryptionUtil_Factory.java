/*
 * Supplies AesEncryptionAndDecryptionUtil objects to the dependency injector. The constructor
 * keeps a provider of KeyStoreUtil, and each get() asks that provider for an instance and hands it
 * to newInstance, which calls the constructor.
 */
package com.huawei.netopen.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AesEncryptionAndDecryptionUtil_Factory implements Factory<AesEncryptionAndDecryptionUtil> {
    private final Provider<KeyStoreUtil> keyStoreUtilProvider;

    public AesEncryptionAndDecryptionUtil_Factory(Provider<KeyStoreUtil> keyStoreUtilProvider) {
        this.keyStoreUtilProvider = keyStoreUtilProvider;
    }

    @Override
    public AesEncryptionAndDecryptionUtil get() {
        // Builds a new object on every call, and the key store helper is fetched here rather than
        // when the factory is made.
        return newInstance(keyStoreUtilProvider.get());
    }

    public static AesEncryptionAndDecryptionUtil_Factory create(Provider<KeyStoreUtil> keyStoreUtilProvider) {
        return new AesEncryptionAndDecryptionUtil_Factory(keyStoreUtilProvider);
    }

    public static AesEncryptionAndDecryptionUtil newInstance(KeyStoreUtil keyStoreUtil) {
        return new AesEncryptionAndDecryptionUtil(keyStoreUtil);
    }
}

/*
 * Thin wrappers over AesGcmCipher that encrypt and decrypt strings and byte arrays, using either a
 * key string passed by the caller or a default built from the package name. The default is
 * computed when the class is first loaded. ContextHolder must already hold a context by then, or
 * class initialization fails.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import unnamed.AesGcmCipher;

public final class AesGcmHelper {
     public static final String deviceKey = ContextHolder.getContext().getPackageName() + ":device1";


    /**
     * 解密
     */
    public static String decrypt(String encryptedText) {
        return decrypt(deviceKey, encryptedText);
    }

    /**
     * 解密
     */
    public static String decrypt(String knownKey, String encryptedText) {
        return AesGcmCipher.decrypt(knownKey, encryptedText);
    }

    /**
     * 解密
     */
    public static byte[] decryptBytes(byte[] encryptedBytes) {
        return AesGcmCipher.decryptBytes(deviceKey, encryptedBytes);
    }


    /**
     * 加密
     */
    public static String encrypt(String supportedText) {
        return encrypt(deviceKey, supportedText);
    }

    /**
     * 加密
     */
    public static String encrypt(String knownKey, String supportedText) {
        return AesGcmCipher.encrypt(knownKey, supportedText);
    }

    /**
     * 加密
     */
    public static byte[] encryptBytes(byte[] plainBytes) {
        return AesGcmCipher.encryptBytes(deviceKey, plainBytes);
    }

}

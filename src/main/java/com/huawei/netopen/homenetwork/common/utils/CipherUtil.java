/*
 * Decrypts AES ciphertext through the SDK's AES helper; null or empty input comes back unchanged
 * without calling the SDK.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;

public final class CipherUtil {
    private CipherUtil() {
    }
    
    public static String decryptString(String aesCipher) {
        if (TextUtils.isEmpty(aesCipher)) {
            return aesCipher;
        }
        return ModuleFactory.getSDKService().getAesUtils().decrypt(aesCipher);
    }
}

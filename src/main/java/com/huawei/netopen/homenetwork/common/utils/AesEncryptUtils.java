/*
 * Passes non-empty strings to the SDK's AES utility and returns null or empty input unchanged, so
 * callers need not check for blank values first.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;

/**
 * 加密
 *
 */
public final class AesEncryptUtils {
    private AesEncryptUtils() {
    }

    /**
     * AES加密
     *
     * @param value 需要加密的字符串
     * @return 加密后的字符串
     */
    public static String encryptString(String value) {
        String encryptString;
        // Null and "" skip the SDK call and come back as they were.
        if (TextUtils.isEmpty(value)) {
            encryptString = value;
        } else {
            encryptString = ModuleFactory.getSDKService().getAesUtils().encrypt(value);
        }
        return encryptString;
    }

}

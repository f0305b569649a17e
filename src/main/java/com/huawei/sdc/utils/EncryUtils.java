/*
 * A lazily created singleton that passes strings through `AesGcmCipher` with a fixed alias. On
 * empty input or an empty result it hands back the input unchanged.
 */
package com.huawei.sdc.utils;

import android.text.TextUtils;

import unnamed.AesGcmCipher;

/**
 * 字符串加解密工具
 */
public class EncryUtils {
    private EncryUtils() {
    }

    /**
     * 单实例
     */
    private static volatile EncryUtils instance;

    /**
     * getInstance
     */
    public static EncryUtils getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // mean only one instance is ever created.
        if (null == instance) {
            synchronized (EncryUtils.class) {
                if (null == instance) {
                    instance = new EncryUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 安全组件字段
     */
    private String Security_componet = "";

    /**
     * 解密
     *
     * @param encryText 加密文本
     * @return 解密文本，解密失败时返回原文本
     */
    public String decrypt(String encryText) {
        if (TextUtils.isEmpty(encryText)) {
            return encryText;
        }
        // An empty result counts as failure and the input is returned as is, so callers cannot
        // tell undecryptable text from a successful decrypt.
        String text = AesGcmCipher.decrypt("testAESKeyStoreGCM", encryText);
        if (TextUtils.isEmpty(text)) {
            return encryText;
        } else {
            return text;
        }
    }

    /**
     * 加密
     *
     * @param text 明文
     * @return 加密后的密文，加密失败时返回明文
     */
    public String encrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // As in `decrypt`, an empty result returns the plaintext unchanged.
        String encryText = AesGcmCipher.encrypt("testAESKeyStoreGCM", text);
        if (TextUtils.isEmpty(encryText)) {
            return text;
        } else {
            return encryText;
        }
    }
}

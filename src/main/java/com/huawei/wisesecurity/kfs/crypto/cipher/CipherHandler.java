package com.huawei.wisesecurity.kfs.crypto.cipher;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

/**
 * 密态加解密对外提供接口。\n
 */
public interface CipherHandler {

    /**
     * 获取解密处理器
     *
     * @throws CryptoException 异常说明
     */
    DecryptHandler getDecryptHandler() throws CryptoException;

    /**
     * 获取加密处理器
     *
     * @throws CryptoException 异常说明
     */
    EncryptHandler getEncryptHandler() throws CryptoException;
}

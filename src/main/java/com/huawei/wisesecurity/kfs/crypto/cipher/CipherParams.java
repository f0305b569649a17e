/*
 * Holds an algorithm, an IV and data for a cipher call. The setters and getters route the arrays
 * through ByteArrayUtils.copyOf, while the public fields can still be read and written directly.
 */
package com.huawei.wisesecurity.kfs.crypto.cipher;

import unnamed.ByteArrayUtils;

/**
 * 加密参数类。\n
 */
public class CipherParams {
    /**
     * Starts as UNKNOWN until setAlgorithm or a direct assignment replaces it.
     */
    public CipherAlg algorithm = CipherAlg.UNKNOWN;
    /**
     * Iv
     */
    public byte[] iv;
    /**
     * 密态数据或者明文数据
     */
    public byte[] data;

    public CipherAlg getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(CipherAlg algorithm) {
        this.algorithm = algorithm;
    }

    public void setIv(byte[] iv) {
        this.iv = ByteArrayUtils.copyOf(iv);
    }

    public void setData(byte[] data) {
        this.data = ByteArrayUtils.copyOf(data);
    }

    public byte[] getIv() {
        return ByteArrayUtils.copyOf(iv);
    }

    public byte[] getData() {
        return ByteArrayUtils.copyOf(data);
    }
}

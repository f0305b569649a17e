/*
 * Creates a cipher handler for the chosen algorithm. AES CBC and GCM go through the AES builder
 * with the key and additional authentication data, while RSA OAEP goes through the RSA builder
 * with the key and parameter spec. Arguments a branch does not use are ignored.
 */
package com.huawei.wisesecurity.kfs.crypto.cipher;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import unnamed.AesCipherBuilder;
import unnamed.RsaCipherBuilder;

/**
 * cipher创建工厂类。\n
 */
public class CipherFactory {

    /**
     * 根据算法类型创建加解密处理器
     */
    public static CipherHandler create(CipherAlg alg, Key key, byte[] additionAuthData,
                                       AlgorithmParameterSpec parameterSpec)
            throws CryptoException {
        // A null alg makes the enum switch throw NullPointerException before any case runs.
        switch (alg) {
            case AES_CBC:
            case AES_GCM:
                return new AesCipherBuilder.Builder().withAlg(alg).withKey(key).withAad(additionAuthData)
                        .build();
            case RSA_OAEP:
                return new RsaCipherBuilder.Builder().withAlg(alg).withKey(key)
                        .withParameterSpec(parameterSpec).build();
            default:
                // Any other constant, including UNKNOWN, fails with its transformation name in the
                // message.
                throw new CryptoException("unsupported alg : " + alg.getTransformation());
        }
    }
}

/*
 * Expects CipherFactory.create to throw CryptoException when given the algorithm of a freshly
 * built CipherParams, a 16-byte AES key spec and null for the last two arguments.
 */
package com.huawei.wisesecurity.kfs.crypto.cipher;

import static org.junit.Assert.assertThrows;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CipherFactoryTest {
    @Test
    public void unknownAlgorithmIsRejected() {
        CipherParams params = new CipherParams();
        assertThrows(CryptoException.class, () -> CipherFactory.create(params.getAlgorithm(),
                new SecretKeySpec(new byte[16], "AES"), null, null));
    }
}

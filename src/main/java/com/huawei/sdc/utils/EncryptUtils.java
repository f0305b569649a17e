/*
 * Encrypts bytes with an RSA public key given as Base64. The key is parsed, rebuilt through
 * `KeyFactory`, and the ciphertext is returned as Base64.
 */
package com.huawei.sdc.utils;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.util.encoders.Base64;

/**
 * 加密工具类
 */
public class EncryptUtils {
    /**
     * RSA
     */
    private static final String R_S_A = "RSA";

    /**
     * 加密方式
     */
    private static final String PADDING = "RSA/NONE/OAEPPadding";

    /**
     * 公钥加密数据
     *
     * @param key 公钥
     * @param data 待加密数据
     * @return 加密数据
     * @throws Exception 加密异常
     */
    public static String encryptByPublicKey(String key, byte[] data) throws Exception {
        // The key must be Base64 of a PKCS#1 `RSAPublicKey` ASN.1 structure: modulus and public
        // exponent only, not an X.509 SubjectPublicKeyInfo wrapper. A malformed key throws to the
        // caller.
        RSAPublicKey params = RSAPublicKey.getInstance(Base64.decode(key));
        BigInteger bigIntegerN = params.getModulus();
        BigInteger bigIntegerE = params.getPublicExponent();

        RSAPublicKeySpec spec = new RSAPublicKeySpec(bigIntegerN, bigIntegerE);
        KeyFactory keyFactory = KeyFactory.getInstance(R_S_A);
        // 生成公钥
        PublicKey publicKey = keyFactory.generatePublic(spec);
        // OAEP padding limits the plaintext to the modulus size minus the padding overhead. Longer
        // `data` makes `doFinal` throw.
        Cipher cipher = Cipher.getInstance(PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] buff = cipher.doFinal(data);
        return Base64.toBase64String(buff);
    }
}

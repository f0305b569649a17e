package com.huawei.netopen.common.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.NonNull;

/**
 * AES-GCM with the SDK's key in the Android key store (created by {@link KeyStoreUtil} under
 * {@link #ALIAS}). Cipher text is Base64 of the 12-byte IV followed by the sealed data.
 */
@Singleton
public class AesEncryptionAndDecryptionUtil {
    /**
     * Alias of the SDK's AES key in the key store.
     */
    public static final String ALIAS = "sdk_aes_key";

    private static final String TAG = AesEncryptionAndDecryptionUtil.class.getName();

    /**
     * GCM also authenticates, so altered cipher text fails in doFinal instead of yielding wrong
     * text.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * decrypt takes exactly this many leading bytes as the IV, so it must match the IV length the
     * cipher picks on encrypt.
     */
    private static final int IV_LENGTH = 12;

    /**
     * The tag length in bits; it must match the tag length used when the text was encrypted.
     */
    private static final int TAG_BITS = 128;

    @NonNull
    private final KeyStoreUtil keyStoreUtil;

    @Inject
    public AesEncryptionAndDecryptionUtil(@NonNull KeyStoreUtil keyStoreUtil) {
        this.keyStoreUtil = keyStoreUtil;
    }

    /**
     * Null in gives null; null also when the key is unavailable.
     */
    public String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the cipher makes a fresh one on each call. It is read back and
            // stored in front of the sealed data.
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64Util.encode(out);
        } catch (GeneralSecurityException e) {
            Logger.error(TAG, "encrypt failed: %s", e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Null in gives null; null also when the text is not cipher text of this key.
     */
    public String decrypt(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        try {
            byte[] data = Base64Util.decode(cipherText);
            // Valid text also carries a 16-byte tag after the IV. This check only rules out inputs
            // with nothing past the IV.
            if (data.length <= IV_LENGTH) {
                Logger.error(TAG, "decrypt failed: input too short");
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            // doFinal checks the tag before returning text. A wrong key or altered data throws
            // AEADBadTagException, which is caught below.
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger.error(TAG, "decrypt failed: %s", e.getClass().getSimpleName());
            return null;
        }
    }

    private Key getKey() throws GeneralSecurityException {
        // The key store is opened on first use. initKeyStore may still leave it null, which the
        // next check handles.
        if (keyStoreUtil.getKeyStore() == null) {
            keyStoreUtil.initKeyStore(ALIAS);
        }
        KeyStore keyStore = keyStoreUtil.getKeyStore();
        if (keyStore == null) {
            throw new KeyStoreException("key store unavailable");
        }
        Key key = keyStore.getKey(ALIAS, null);
        if (key == null) {
            throw new UnrecoverableKeyException("no key under " + ALIAS);
        }
        return key;
    }
}

/*
 * Encrypts and decrypts strings and byte arrays with an AES key that lives in the Android key
 * store and never leaves it. The string methods only convert to UTF-8 and Base64 and delegate to
 * the byte methods. Those two fetch the key through getOrCreateKey, which generates it the first
 * time an alias is used. Every failure is turned into an empty result instead of an exception, so
 * callers must treat "" or a zero-length array as failure.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-256-GCM with a key kept in the Android key store under the given alias (made on first use). Output is
 * the 12-byte IV followed by the cipher text; text forms are Base64. Failures give "" or an empty array.
 */
public final class AesGcmCipher {
    private static final String KEY_STORE = "AndroidKeyStore";

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * The decrypt side takes the first 12 bytes as the IV, matching the length the key store's GCM
     * cipher returns from getIV.
     */
    private static final int IV_LENGTH = 12;

    private static final int TAG_BITS = 128;

    private AesGcmCipher() {
    }

    public static String encrypt(String alias, String text) {
        if (text == null) {
            return "";
        }
        byte[] encrypted = encryptBytes(alias, text.getBytes(StandardCharsets.UTF_8));
        // An empty array from encryptBytes marks failure and becomes "", never the Base64 of
        // nothing.
        return encrypted.length == 0 ? "" : Base64.getEncoder().encodeToString(encrypted);
    }

    public static String decrypt(String alias, String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            // A failed decryption yields an empty array, which becomes "" here too.
            return new String(decryptBytes(alias, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Input that is not valid Base64 is treated like any other decryption failure.
            return "";
        }
    }

    public static byte[] encryptBytes(String alias, byte[] plain) {
        if (plain == null) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed: the key store cipher picks a fresh random one, read back on the
            // next line, so encrypting the same text twice gives different output.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias));
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(plain);
            // Builds IV then body in one array: for 5 plain bytes the body is 5 cipher bytes plus
            // the 16-byte tag, giving 12 + 21 = 33 bytes.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (GeneralSecurityException | IOException e) {
            return new byte[0];
        }
    }

    public static byte[] decryptBytes(String alias, byte[] data) {
        // At 12 bytes or less there is nothing after the IV to decrypt.
        if (data == null || data.length <= IV_LENGTH) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(alias), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            // doFinal also checks the tag, so altered data or the wrong alias ends in the catch
            // and an empty result.
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException | IOException e) {
            return new byte[0];
        }
    }

    /**
     * Synchronized so two threads asking for a new alias at once do not both generate a key for
     * it.
     */
    private static synchronized SecretKey getOrCreateKey(String alias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // A key store instance must be loaded before it is used; the Android key store takes null.
        keyStore.load(null);
        if (keyStore.containsAlias(alias)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null)).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // GCM mode and no padding must match TRANSFORMATION, or cipher init fails and every call
        // returns empty.
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }
}

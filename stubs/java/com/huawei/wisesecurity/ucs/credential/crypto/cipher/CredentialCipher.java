// Stand-in for the UCS credential SDK's CredentialCipher, which no registry serves; it encrypts with AES-GCM.
package com.huawei.wisesecurity.ucs.credential.crypto.cipher;

import com.huawei.wisesecurity.ucs.common.exception.UcsCryptoException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text with the credential's secret key and a given IV.
 */
public class CredentialCipher {
    private final Credential credential;
    private final byte[] iv;

    CredentialCipher(Credential credential, byte[] iv) {
        this.credential = credential;
        this.iv = iv.clone();
    }

    public EncryptHandler getEncryptHandler() {
        return new EncryptHandler();
    }

    /**
     * Collects the plain text.
     */
    public class EncryptHandler {
        private String text = "";

        public EncryptHandler from(String text) {
            this.text = text;
            return this;
        }

        public String toBase64() throws UcsCryptoException {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(credential.secretKey(), "AES"),
                        new GCMParameterSpec(128, iv));
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            } catch (GeneralSecurityException e) {
                throw new UcsCryptoException(4, e.getMessage());
            }
        }
    }

    /**
     * Only AES-GCM is offered.
     */
    public static class Builder {
        private Credential credential;
        private CredentialCipherAlg alg;
        private byte[] iv;

        public Builder withAlg(CredentialCipherAlg alg) {
            this.alg = alg;
            return this;
        }

        public Builder withIv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        public Builder withCredential(Credential credential) {
            this.credential = credential;
            return this;
        }

        public Builder withCredentialClient(CredentialClient client) {
            return this;
        }

        public CredentialCipher build() throws UcsException {
            if (credential == null || iv == null || alg != CredentialCipherAlg.AES_GCM) {
                throw new UcsException(5, "cipher needs a credential, an IV and AES_GCM");
            }
            return new CredentialCipher(credential, iv);
        }
    }
}

// Stand-in for the UCS credential SDK's CredentialSigner, which no registry serves; it signs with HMAC-SHA256.
package com.huawei.wisesecurity.ucs.credential.crypto.signer;

import com.huawei.wisesecurity.ucs.common.exception.UcsCryptoException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs text with the credential's secret key.
 */
public class CredentialSigner {
    private final Credential credential;

    CredentialSigner(Credential credential) {
        this.credential = credential;
    }

    public SignHandler getSignHandler() {
        return new SignHandler();
    }

    /**
     * Collects the text to sign.
     */
    public class SignHandler {
        private String text = "";

        public SignHandler from(String text) {
            this.text = text;
            return this;
        }

        public String signBase64() throws UcsCryptoException {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(credential.secretKey(), "HmacSHA256"));
                return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            } catch (GeneralSecurityException e) {
                throw new UcsCryptoException(2, e.getMessage());
            }
        }
    }

    /**
     * Only HMAC-SHA256 is offered.
     */
    public static class Builder {
        private Credential credential;
        private CredentialSignAlg alg;

        public Builder withAlg(CredentialSignAlg alg) {
            this.alg = alg;
            return this;
        }

        public Builder withCredential(Credential credential) {
            this.credential = credential;
            return this;
        }

        public Builder withCredentialClient(CredentialClient client) {
            return this;
        }

        public CredentialSigner build() throws UcsException {
            if (credential == null || alg != CredentialSignAlg.HMAC_SHA256) {
                throw new UcsException(3, "signer needs a credential and HMAC_SHA256");
            }
            return new CredentialSigner(credential);
        }
    }
}

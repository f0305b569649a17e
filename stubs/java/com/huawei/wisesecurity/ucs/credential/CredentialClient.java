// Stand-in for the UCS credential SDK's CredentialClient, which no registry serves. It has no credential service
// to ask: it makes a random key pair on the device that lets the app run.
package com.huawei.wisesecurity.ucs.credential;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import org.json.JSONException;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

/**
 * Applies for app credentials and restores saved ones.
 */
public class CredentialClient {
    /**
     * How long a new credential lasts.
     */
    public static final long VALIDITY_MS = TimeUnit.DAYS.toMillis(1);

    private static final SecureRandom RANDOM = new SecureRandom();

    CredentialClient() {
    }

    public Credential applyCredential(String packageName) throws UcsException {
        byte[] access = new byte[16];
        byte[] secret = new byte[32];
        RANDOM.nextBytes(access);
        RANDOM.nextBytes(secret);
        StringBuilder accessKey = new StringBuilder();
        for (byte b : access) {
            accessKey.append(String.format("%02x", b));
        }
        return new Credential(accessKey.toString(), secret, System.currentTimeMillis() + VALIDITY_MS);
    }

    public Credential genCredentialFromString(String text) throws UcsException {
        try {
            return Credential.fromString(text);
        } catch (JSONException | IllegalArgumentException e) {
            throw new UcsException(1, "bad credential text: " + e.getMessage());
        }
    }

    /**
     * Network settings of the (absent) credential service are taken and ignored.
     */
    public static class Builder {
        public Builder networkRetryTime(int times) {
            return this;
        }

        public Builder networkTimeOut(int millis) {
            return this;
        }

        public Builder context(Context context) {
            return this;
        }

        public Builder serCountry(String country) {
            return this;
        }

        public CredentialClient build() {
            return new CredentialClient();
        }
    }
}

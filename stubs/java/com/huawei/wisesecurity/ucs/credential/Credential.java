// Stand-in for the UCS credential SDK's Credential, which no registry serves.
package com.huawei.wisesecurity.ucs.credential;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Base64;

/**
 * An app credential: a public access key, a secret key kept on the device and an expiry time (ms).
 */
public class Credential {
    private final String accessKey;
    private final byte[] secretKey;
    private final long expireTime;

    Credential(String accessKey, byte[] secretKey, long expireTime) {
        this.accessKey = accessKey;
        this.secretKey = secretKey.clone();
        this.expireTime = expireTime;
    }

    static Credential fromString(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        return new Credential(json.getString("accessKey"), Base64.getDecoder().decode(json.getString("secretKey")),
                json.getLong("expireTime"));
    }

    public String getAccessKey() {
        return accessKey;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * For the signer and cipher of this SDK only.
     */
    public byte[] secretKey() {
        return secretKey.clone();
    }

    /**
     * The saved form, read back by CredentialClient.genCredentialFromString.
     */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("accessKey", accessKey)
                    .put("secretKey", Base64.getEncoder().encodeToString(secretKey))
                    .put("expireTime", expireTime).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the UCS credential SDK's CredentialSignAlg, which no registry serves.
package com.huawei.wisesecurity.ucs.credential.crypto.signer;

/**
 * Signing algorithms.
 */
public enum CredentialSignAlg {
    HMAC_SHA256
}

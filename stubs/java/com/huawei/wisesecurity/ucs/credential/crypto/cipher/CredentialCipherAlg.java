// Stand-in for the UCS credential SDK's CredentialCipherAlg, which no registry serves.
package com.huawei.wisesecurity.ucs.credential.crypto.cipher;

/**
 * Encryption algorithms.
 */
public enum CredentialCipherAlg {
    AES_GCM
}

// Stand-in for the cipher algorithm list of Huawei's KFS security library, which no registry serves.
package com.huawei.wisesecurity.kfs.crypto.cipher;

public enum CipherAlg {
    AES_CBC("AES/CBC/PKCS5Padding"),
    AES_GCM("AES/GCM/NoPadding"),
    RSA_OAEP("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"),
    UNKNOWN("");

    private final String transformation;

    CipherAlg(String transformation) {
        this.transformation = transformation;
    }

    /**
     * The javax.crypto transformation name of the algorithm.
     */
    public String getTransformation() {
        return transformation;
    }
}

// Stand-in for the crypto exception of Huawei's KFS security library, which no registry serves.
package com.huawei.wisesecurity.kfs.exception;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}

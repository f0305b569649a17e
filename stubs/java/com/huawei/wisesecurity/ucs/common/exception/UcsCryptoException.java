// Stand-in for the UCS credential SDK's UcsCryptoException, which no registry serves.
package com.huawei.wisesecurity.ucs.common.exception;

/**
 * Signing or encrypting with a credential failed.
 */
public class UcsCryptoException extends UcsException {
    public UcsCryptoException(long errorCode, String message) {
        super(errorCode, message);
    }
}

// Stand-in for the validation exception of Huawei's KFS security library, which no registry serves.
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends Exception {
    public KfsValidationException(String message) {
        super(message);
    }
}

// Stand-in for the encrypt handler of Huawei's KFS security library, which no registry serves.
package com.huawei.wisesecurity.kfs.crypto.cipher;

public interface EncryptHandler {
}

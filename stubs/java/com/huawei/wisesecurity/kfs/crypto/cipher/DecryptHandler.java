// Stand-in for the decrypt handler of Huawei's KFS security library, which no registry serves.
package com.huawei.wisesecurity.kfs.crypto.cipher;

public interface DecryptHandler {
}

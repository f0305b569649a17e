package com.huawei.netopen.common;

/**
 * No instances of this class will be created.
 */
public final class R {
    private R() {
    }
}

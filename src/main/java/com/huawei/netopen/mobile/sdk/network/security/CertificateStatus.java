/*
 * Lists the two problem states a certificate can be flagged with.
 */
package com.huawei.netopen.mobile.sdk.network.security;

public enum CertificateStatus {
    INVALID,
    UNTRUSTED
}

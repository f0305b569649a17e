package com.huawei.netopen.mobile.sdk.network.security;

/**
 * Registered by the app to hear about server certificates the SDK does not trust.
 */
public interface UntrustServerNotifyCallback {
    /**
     * The server presented a certificate that failed the checks; the app may ask the user to
     * trust it.
     */
    void untrustServerNotify(HwCertificate hwCertificate);

    /**
     * The server's certificate has been revoked.
     */
    void registerRevokedServerCallback(HwCertificate hwCertificate);
}

package com.huawei.hms.petalspeed.speedtest.inner.token;

/**
 * Common contract for tokens: stale means refresh soon, expired means no longer usable.
 */
public abstract class BaseToken {
    public String tokenString;

    /**
     * Get the token.
     *
     * @return string
     */
    public abstract String getToken();

    /**
     * Confirm whether the token is expired.
     *
     * @return boolean
     */
    public abstract boolean isTokenExpired();

    /**
     * Confirm whether the token is stale.
     *
     * @return boolean
     */
    public abstract boolean isTokenStale();
}

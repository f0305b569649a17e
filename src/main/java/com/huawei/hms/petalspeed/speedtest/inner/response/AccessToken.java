/*
 * Holds the claims read from an access token's payload: an identifier, a package name and an
 * expiry time in seconds. It answers whether that expiry has already passed or is close.
 */
package com.huawei.hms.petalspeed.speedtest.inner.response;

import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;

public class AccessToken {
    /**
     * accessToken信息
     */
    public String jti;

    /**
     * 包名信息
     */
    public String packageName;

    /**
     * 有效时长
     */
    public long validTime;

    public String getJti() {
        return jti;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getValidTime() {
        return validTime;
    }

    /**
     * Confirm whether the token is expired.
     *
     * @return boolean
     */
    public boolean isExpiredTime() {
        // The token counts as expired only once validTime is behind the current second, so a
        // validTime equal to now is not yet expired.
        return (this.validTime - TimeUtil.getCurrentTimeSeconds()) < 0;
    }

    /**
     * Confirm whether the token is stale.
     *
     * @return boolean
     */
    public boolean isStaleTime() {
        // The token is stale when fewer than 600 seconds remain. For example, validTime of now+599
        // is stale and now+600 is not. An expired token is always stale too.
        return (this.validTime - TimeUtil.getCurrentTimeSeconds()) < 10 * 60;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}

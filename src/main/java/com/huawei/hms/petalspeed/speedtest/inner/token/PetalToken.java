/*
 * Adapts an AccessTokenBean to BaseToken. The raw string serves as the token, and expiry and
 * staleness come from the payload, decoded again on each check.
 */
package com.huawei.hms.petalspeed.speedtest.inner.token;

import com.huawei.hms.petalspeed.speedtest.common.CheckParamUtils;
import com.huawei.hms.petalspeed.speedtest.inner.response.AccessTokenBean;

public class PetalToken extends BaseToken {
    public final AccessTokenBean accessTokenBean;

    public PetalToken(AccessTokenBean accessTokenBean) {
        // The bean goes through CheckParamUtils before it is stored. Each method below reads
        // through it.
        CheckParamUtils.checkNotNull(accessTokenBean, "accessToken == null");
        this.accessTokenBean = accessTokenBean;
    }

    @Override
    public String getToken() {
        return accessTokenBean.getAccessToken();
    }

    @Override
    public boolean isTokenExpired() {
        return accessTokenBean.getAccessTokenBean().isExpiredTime();
    }

    @Override
    public boolean isTokenStale() {
        return accessTokenBean.getAccessTokenBean().isStaleTime();
    }
}

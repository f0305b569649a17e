package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthToken;

/**
 * Supplied by the app at initWithAppAuth: hands the SDK the token the app obtained for its user.
 */
public interface GetTokenHandle {
    /**
     * The interface sets no rule for a null return.
     */
    AppAuthToken getToken();
}

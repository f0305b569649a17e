/*
 * Default token source that HttpClientManager registers under the name "PetalTokenGetFactory".
 * Requests whose token_type header carries that name get a token fetched from the authentication
 * manager singleton, and clearing also delegates to that manager. It adds no extra headers.
 */
package com.huawei.hms.petalspeed.speedtest.inner.httpclient;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.inner.AuthenticManager;
import com.huawei.hms.petalspeed.speedtest.inner.TokenGetFactory;
import com.huawei.hms.petalspeed.speedtest.inner.token.BaseToken;

import java.io.IOException;
import java.util.Map;

public class PetalTokenGetFactory extends TokenGetFactory {

    public static final String PETAL_FACTORY = "PetalTokenGetFactory";

    public static final String TAG = "PetalTokenGetFactory";

    @Override
    public String getName() {
        return PETAL_FACTORY;
    }

    @Override
    public BaseToken requestToken() throws IOException {
        LogManager.i(TAG, "requestToken");
        return AuthenticManager.getInstance(ContextHolder.getContext()).getToken();
    }

    @Override
    public Map<String, String> tokenExtraHeaders() {
        // Returning null is allowed; tokenHeaders then sends only the Authorization header.
        return null;
    }

    @Override
    public void clearToken() {
        LogManager.i(TAG, "clearToken");
        AuthenticManager.getInstance(ContextHolder.getContext()).tokenClear();
    }
}

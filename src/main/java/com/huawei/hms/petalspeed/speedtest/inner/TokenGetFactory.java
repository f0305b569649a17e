/*
 * Base for named token sources that cache one token and turn it into request headers. getToken
 * reuses the cached token and fetches a new one synchronously when it is missing or expired. When
 * the token is only stale, getToken returns it at once while a pooled thread fetches a
 * replacement. tokenHeaders builds the Authorization header plus any subclass extras, and
 * clearTokenAndCache drops both this cache and the subclass's own store.
 */
package com.huawei.hms.petalspeed.speedtest.inner;

import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.inner.token.BaseToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class TokenGetFactory {
    public static final String AUTHORIZATION = "Authorization";

    public static final String TAG = "TokenGetFactory";

    /**
     * Shared by all factories; stale-token refreshes run here so the request that noticed
     * staleness is not delayed.
     */
    public static final ExecutorService TOKEN_EXECUTOR_SERVICE =
            ExecutorsUtils.newCachedThreadPool(TAG);

    public BaseToken token;

    public abstract String getName();

    public abstract void clearToken();

    public abstract BaseToken requestToken() throws IOException;

    public abstract Map<String, String> tokenExtraHeaders();

    public void clearTokenAndCache() {
        token = null;
        clearToken();
    }

    public BaseToken getToken() throws IOException {
        // When the token is absent or expired, the caller blocks on requestToken, and any
        // IOException from it reaches the caller.
        if (token == null || token.isTokenExpired()) {
            token = requestToken();
        } else if (token.isTokenStale()) {
            // stale but still valid: keep using it and refresh in the background
            TOKEN_EXECUTOR_SERVICE.execute(() -> refreshStaleToken());
        }
        return token;
    }

    private void refreshStaleToken() {
        try {
            token = requestToken();
        } catch (IOException e) {
            LogManager.w(TAG, "token is stale and request token maybe catch a exception.", e);
        }
    }

    public Map<String, String> tokenHeaders() throws IOException {
        Map<String, String> ret = new HashMap<>();
        BaseToken token = getToken();
        // A null token still produces an Authorization entry, with an empty value.
        ret.put(AUTHORIZATION, token == null ? "" : token.getToken());
        Map<String, String> extraHeaders = tokenExtraHeaders();
        if (extraHeaders != null) {
            ret.putAll(extraHeaders);
        }
        return ret;
    }
}

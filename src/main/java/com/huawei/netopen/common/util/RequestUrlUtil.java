package com.huawei.netopen.common.util;

import com.huawei.netopen.common.util.rest.RequestUrlParam;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps credentials out of GET URLs, where they would end up in server and proxy logs.
 */
public final class RequestUrlUtil {
    private static final String TAG = RequestUrlUtil.class.getName();

    /**
     * Query parameters that travel as headers instead.
     */
    private static final List<String> HEADER_PARAMS = Arrays.asList("token", "clientId");

    private RequestUrlUtil() {
    }

    /**
     * Moves the "token" and "clientId" query parameters of the URL into the headers (decoded).
     * The other parameters stay in the URL in their order; the header map is copied, not changed.
     */
    public static RequestUrlParam putParamToHeader(String url, Map<String, String> headers) {
        Map<String, String> newHeaders = headers == null ? new HashMap<>() : new HashMap<>(headers);
        int queryStart = url == null ? -1 : url.indexOf('?');
        if (queryStart < 0) {
            return new RequestUrlParam(url, newHeaders);
        }
        StringBuilder query = new StringBuilder();
        // Pairs left empty by "&&" or a trailing "&" are dropped. A header name with no "=" gets
        // an empty value, and a repeated one keeps the last value. Example: "/a?x=1&token=t%20k&y"
        // gives "/a?x=1&y" and the header token "t k".
        for (String pair : url.substring(queryStart + 1).split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (HEADER_PARAMS.contains(name)) {
                newHeaders.put(name, decode(eq < 0 ? "" : pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                query.append(query.length() == 0 ? "" : "&").append(pair);
            }
        }
        // When every parameter moved, the "?" goes too: "/a?token=1" becomes "/a".
        String base = url.substring(0, queryStart);
        return new RequestUrlParam(query.length() == 0 ? base : base + "?" + query, newHeaders);
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "UTF-8 is not supported");
            // Java platforms support UTF-8, so this keeps the raw value only as a fallback.
            return value;
        }
    }
}

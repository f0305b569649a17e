/*
 * Signs outgoing HTTP requests with an HMAC-SHA256 scheme, but only when the cached handler
 * reports offload support and supplies both an app key and a secret key. signRequest is the public
 * entry point. It stamps a UTC date header, normalises the body and adds a Host header. It then
 * builds a canonical request from the method, path, sorted query, signed headers and content hash,
 * hashes that into a string-to-sign, and signs it with the secret key. The result goes into the
 * Authorization header. The only instance state is the injected cache, which is read again on
 * every call. Before host, path and query are read, the base URL may be rewritten by an "env"
 * header.
 */
package com.huawei.netopen.mobile.sdk.network.security;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 签名服务
 *
 */
@Singleton
@RequiredArgsConstructor(onConstructor = @__({@Inject}))
public class EplusSigner {
    private static final String TAG = EplusSigner.class.getSimpleName();

    // 签名算法
    private static final String SDK_SIGNING_ALGORITHM = "SDK-HMAC-SHA256";

    // Substring of the base URL that is swapped for one of the two host constants below whenever
    // the request carries a non-blank "env" header.
    private static final String HIS_APIG_HOST_NAME = "apigw-beta.vendor.example/api";

    // 华为云内部环境
    private static final String ALPHA_HUAWEI_CLOUD_HOST_NAME = "dev-portal.vendor.example";

    // 华为云公网环境
    private static final String CLOUD_HUAWEI_CLOUD_HOST_NAME = "beta-portal.vendor.example";

    // 不参与签名的Header名称
    private static final List<String> HIS_APIG_KEY_LIST = Collections
        .unmodifiableList(Arrays.asList("x-hw-appkey", "x-hw-id", "x-hw-token"));

    // Methods whose null body becomes an empty string in adapterBody, so the body hash always has
    // a string to digest.
    private static final List<HttpMethod> HTTP_METHOD_LIST = Collections
        .unmodifiableList(Arrays.asList(HttpMethod.POST, HttpMethod.PUT, HttpMethod.DELETE));

    // Separates the lines of both the canonical request and the string-to-sign.
    private static final String LINE_SEPARATOR = System.lineSeparator();

    // JCA algorithm name, used both to obtain the Mac and to wrap the raw key bytes.
    private static final String H_MA_SHA256 = "HmacSHA256";

    // Looked up case-insensitively and added only if missing; its value is also the timestamp line
    // of the string-to-sign.
    private static final String X_SDK_DATE = "X-Sdk-Date";

    // When present in any case, its value is used verbatim as the content hash and the body is not
    // hashed.
    private static final String X_SDK_CONTENT_SHA256 = "x-sdk-content-sha256";

    private static final String AUTHORIZATION = "Authorization";

    private static final String HOST = "Host";

    // Compact UTC timestamp with no separators, with a literal T between date and time and a
    // literal Z suffix.
    private static final String DATE_PATTERN = "yyyyMMdd'T'HHmmss'Z'";

    private static final String TIME_ZONE_ID = "UTC";

    // Gives two hex digits per byte; for a Byte argument, %x formats negative values unsigned, so
    // (byte) -1 prints as "ff", not "-1".
    private static final String HEX_FORMATTER = "%02x";

    private static final String DEFAULT_ENCODING = "UTF-8";

    private static final String FILE_SEPARATOR = "/";

    private static final int LIMIT_COUNT = 2;

    // Matches the four fragments whose URLEncoder output urlEncode rewrites into percent-encoding
    // of the path and query style.
    private static final Pattern ENCODED_CHARACTERS_PATTERN = Pattern
        .compile(Pattern.quote("+") + "|" + Pattern.quote("*") + "|" + Pattern.quote("%7E") + "|" + Pattern
            .quote("%2F"));

    // Supplies the handler that gates signing and provides the keys; it is queried anew on each
    // signRequest call.
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * 签名转换
     *
     * @param request 待转换请求
     */
    public <T> void signRequest(HttpRequest<T> request) {
        // With no handler, or offload unsupported, the request goes out unchanged and unsigned,
        // with only a debug log.
        if (mobileSDKInitialCache.getIEplusHandler() == null || !mobileSDKInitialCache.getIEplusHandler()
            .isSupportOffload()) {
            Logger.debug(TAG, "App offload is false.");
            return;
        }
        String accessKey = mobileSDKInitialCache.getIEplusHandler().getAppKey();
        String secretKey = mobileSDKInitialCache.getIEplusHandler().getSecretKey();
        // A blank key or secret also returns early, before any header is added, so the request
        // stays untouched.
        if (StringUtils.isBlank(accessKey) || StringUtils.isBlank(secretKey)) {
            Logger.error(TAG, "appKey or secretKey is Empty.");
            return;
        }
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads
        // using this singleton.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ID));
        // A caller-supplied date header in any letter case is kept, and that exact value is the
        // one signed.
        String requestDate = getHeader(request.getHeader(), X_SDK_DATE);
        if (requestDate == null) {
            requestDate = sdf.format(new Date());
            request.getHeader().put(X_SDK_DATE, requestDate);
        }
        // Must run before the content hash: hash() calls getBytes on the body, so a null body for
        // GET, POST, PUT or DELETE is first turned into an empty string.
        adapterBody(request);
        // Host and date are added before getSignedHeaders runs, so both end up in the signed
        // header list.
        addHostHeader(request.getHeader(), getHuaWeiCloudUrl(request));
        String contentHash = calculateContentHash(request.getHeader(), request.getBody());
        String[] signedHeaders = getSignedHeaders(request.getHeader());
        String canonicalRequest = createCanonicalRequest(request, signedHeaders, contentHash);
        String stringToSign = createStringToSign(canonicalRequest, requestDate);
        // The secret key's UTF-8 bytes are the HMAC key as they are, with no derived signing key.
        byte[] specSigningKey = secretKey.getBytes(StandardCharsets.UTF_8);
        byte[] signature = computeSignature(stringToSign, specSigningKey);
        // The value has the form "SDK-HMAC-SHA256 Access=<key>, SignedHeaders=host;x-sdk-date,
        // Signature=<64 hex chars>".
        request.getHeader().put(AUTHORIZATION, buildAuthorizationHeader(signedHeaders, signature, accessKey));
        request.setContentType("application/json");
    }

    /**
     * 请求控制
     *
     * @param request 请求
     * @param <T> T
     */
    private <T> void adapterBody(HttpRequest<T> request) {
        // Any body a caller set on a GET is discarded, so GET requests always sign the hash of the
        // empty string.
        if (request.getMethod() == HttpMethod.GET) {
            request.setBody("");
        }

        // Only a null body is replaced; an existing body, even an empty one, is kept as it is.
        if (HTTP_METHOD_LIST.contains(request.getMethod())) {
            if (request.getBody() == null) {
                request.setBody("");
            }
        }
    }

    /**
     * 获取Host头域
     *
     * @param headers 请求头域
     * @param url 请求地址
     */
    private void addHostHeader(Map<String, String> headers, String url) {
        // A Host header already present in any letter case wins, and the URL is not consulted.
        for (Entry<String, String> entry : headers.entrySet()) {
            if (HOST.equalsIgnoreCase(entry.getKey())) {
                return;
            }
        }
        // The host is taken from the possibly rewritten URL, so a request with an "env" header is
        // signed for the substituted host.
        headers.put(HOST, getHost(url));
    }

    /**
     * buildAuthorizationHeader Header
     *
     * @param signedHeaders the signedHeaders
     * @param signature the signature
     * @param sdkKey the sdkKey
     * @return String
     */
    private String buildAuthorizationHeader(String[] signedHeaders, byte[] signature, String sdkKey) {
        // For example, key "ak" with headers [host, x-sdk-date] gives "SDK-HMAC-SHA256 Access=ak,
        // SignedHeaders=host;x-sdk-date, Signature=…".
        StringBuilder authValue = new StringBuilder();
        authValue.append("Access=").append(sdkKey);
        authValue.append(", SignedHeaders=").append(getSignedHeadersString(signedHeaders));
        authValue.append(", Signature=").append(toHex(signature));
        return SDK_SIGNING_ALGORITHM + " " + authValue.toString();
    }

    /**
     * 计算ContentHash
     *
     * @param headers 头域
     * @param body 消息体
     * @return String
     */
    private String calculateContentHash(Map<String, String> headers, String body) {
        // The hash is 64 lowercase hex chars of the SHA-256 of the body's UTF-8 bytes. An empty
        // body gives the fixed empty-string digest.
        String xSdkContentSha256 = getHeader(headers, X_SDK_CONTENT_SHA256);
        return xSdkContentSha256 == null ? toHex(hash(body)) : xSdkContentSha256;
    }

    /**
     * 计算签名
     *
     * @param stringToSign string To sign
     * @param signingKey the signingKey
     * @return byte[]
     */
    private byte[] computeSignature(String stringToSign, byte[] signingKey) {
        // If sign fails it returns an empty array, so the Signature field becomes an empty string
        // rather than an exception.
        byte[] hashBytes = stringToSign.getBytes(StandardCharsets.UTF_8);
        return sign(hashBytes, signingKey);
    }

    /**
     * 根据HTTP请求各项信息，生成canonical request
     *
     * @param request 待签名请求
     * @param signedHeaders the signedHeaders
     * @param contentHash the contentHash
     * @return 待签名请求
     */
    private <T> String createCanonicalRequest(HttpRequest<T> request, String[] signedHeaders, String contentHash) {
        // Six parts are joined by LINE_SEPARATOR: method, path, query, header block, signed names
        // and content hash. Each header line already ends with the separator, so a blank line
        // follows the header block. Header values come from getHeaders(), looked up by the exact
        // key case held in signedHeaders.
        return request.getMethod().toString()
            + LINE_SEPARATOR
            + getCanonicalizedResourcePath(getHuaWeiCloudUrl(request))
            + LINE_SEPARATOR
            + getCanonicalizedQueryString(getQueryStringParams(getHuaWeiCloudUrl(request)))
            + LINE_SEPARATOR
            + getCanonicalizedHeaderString(request.getHeaders(), signedHeaders)
            + LINE_SEPARATOR
            + getSignedHeadersString(signedHeaders) + LINE_SEPARATOR + contentHash;
    }

    /**
     * 生成待签名字符串
     *
     * @param canonicalRequest the canonicalRequest
     * @param timestamp the timestamp
     * @return String
     */
    private String createStringToSign(String canonicalRequest, String timestamp) {
        // Three lines: the algorithm name, the same timestamp stored in the date header, and the
        // lowercase hex SHA-256 of the canonical request.
        return SDK_SIGNING_ALGORITHM + LINE_SEPARATOR + timestamp + LINE_SEPARATOR + toHex(hash(canonicalRequest));
    }

    /**
     * getCanonicalizedHeaderString
     *
     * @param headers the headers
     * @param signedHeaders the signedHeaders
     * @return String
     */
    private String getCanonicalizedHeaderString(Map<String, String> headers, String[] signedHeaders) {
        StringBuilder canonicalizedHeaderString = new StringBuilder();

        // Walks the names in the order getSignedHeaders sorted them, so this block lines up with
        // the SignedHeaders list.
        for (String key : signedHeaders) {
            String lowerKey = key.toLowerCase(Locale.ENGLISH);
            // A key absent from this map still yields "name:" followed by an empty value; for
            // example, value " a.b " under "Host" gives "host:a.b".
            String value = headers.get(key);
            canonicalizedHeaderString.append(lowerKey).append(":");
            if (value != null) {
                canonicalizedHeaderString.append(value.trim());
            }
            canonicalizedHeaderString.append(LINE_SEPARATOR);
        }

        return canonicalizedHeaderString.toString();
    }

    /**
     * getCanonicalizedQueryString
     *
     * @param parameters the parameters
     * @return String
     */
    private String getCanonicalizedQueryString(Map<String, List<String>> parameters) {
        // The TreeMap orders the encoded names by case-sensitive natural String order, unlike the
        // case-insensitive header sort.
        SortedMap<String, List<String>> sorted = new TreeMap<>();

        for (Entry<String, List<String>> entry : parameters.entrySet()) {
            String encodedParamName = urlEncode(entry.getKey(), false);
            List<String> paramValues = entry.getValue();
            List<String> encodedValues = new ArrayList<>(paramValues.size());
            for (String value : paramValues) {
                encodedValues.add(urlEncode(value, false));
            }

            // Values are sorted after encoding, so sorting compares encoded text; for example,
            // ["2","1"] becomes ["1","2"].
            Collections.sort(encodedValues);
            sorted.put(encodedParamName, encodedValues);
        }

        StringBuilder result = new StringBuilder();
        for (Entry<String, List<String>> entry : sorted.entrySet()) {
            for (String value : entry.getValue()) {
                // A repeated name gives one pair per value. {b:[2,1], a:["x y"]} yields
                // "a=x%20y&b=1&b=2", and an empty map yields "".
                if (result.length() > 0) {
                    result.append("&");
                }
                result.append(entry.getKey()).append("=").append(value);
            }
        }

        return result.toString();
    }

    /**
     * getCanonicalizedResourcePath
     *
     * @param endpoint the endpoint
     * @return String
     */
    private String getCanonicalizedResourcePath(String endpoint) {
        // A blank URL canonicalises to the root path "/".
        if (StringUtils.isBlank(endpoint)) {
            return FILE_SEPARATOR;
        }

        // Get the path from the end point, and then urlencode it, keeping the slashes.
        String uri = getUrlPath(endpoint);
        // Encoding with path=true keeps "/" separators. A null path from an opaque URI encodes to
        // "" and ends up as "/".
        String encodedPath = urlEncode(uri, true);

        // Ensure the path starts with "/"
        String canonicalizedResourcePath = encodedPath;
        if (!canonicalizedResourcePath.startsWith(FILE_SEPARATOR)) {
            canonicalizedResourcePath = FILE_SEPARATOR + canonicalizedResourcePath;
        }

        // A trailing slash is always added, so "/v1/users" becomes "/v1/users/", while "/" stays
        // "/".
        return canonicalizedResourcePath.endsWith(FILE_SEPARATOR)
            ? canonicalizedResourcePath : canonicalizedResourcePath + FILE_SEPARATOR;
    }

    /**
     * 获取Header来源
     *
     * @param headers list of headers
     * @param headerName the name of header
     * @return value of header if the header exists
     */
    private String getHeader(Map<String, String> headers, String headerName) {
        // Linear, case-insensitive scan that returns the first match in the map's iteration order,
        // or null when the name is absent.
        for (Entry<String, String> entry : headers.entrySet()) {
            if (headerName.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * getHost
     *
     * @param urlString the urlString
     * @return the host
     */
    private String getHost(String urlString) {
        try {
            URI uri = new URI(urlString);
            // Returns the URI's host. A string that fails URI parsing is returned whole as the
            // host.
            return uri.getHost();
        } catch (URISyntaxException e) {
            Logger.error(TAG, "get host failed.");
            return urlString;
        }
    }

    /**
     * getHuaWeiCloudUrl
     *
     * @param request the request
     * @param <T> T
     * @return String
     */
    private <T> String getHuaWeiCloudUrl(HttpRequest<T> request) {
        // Without a base URL or a non-blank "env" header, the URL is used unchanged. "env" is read
        // by exact key here, not case-insensitively.
        if (StringUtils.isBlank(request.getBaseUrl()) || StringUtils.isBlank(request.getHeader().get("env"))) {
            return request.getBaseUrl();
        }

        // "cloud" in any letter case picks the public host constant, and any other non-blank value
        // picks the internal one. replace swaps every occurrence, and a URL without the substring
        // is left unchanged.
        if ("cloud".equals(request.getHeader().get("env").toLowerCase(Locale.ROOT))) {
            return request.getBaseUrl().replace(HIS_APIG_HOST_NAME, CLOUD_HUAWEI_CLOUD_HOST_NAME);
        }
        return request.getBaseUrl().replace(HIS_APIG_HOST_NAME, ALPHA_HUAWEI_CLOUD_HOST_NAME);
    }

    /**
     * getQueryStringParams
     *
     * @param queryString the queryString
     * @return Map
     */
    private Map<String, List<String>> getQueryStringParams(String queryString) {
        // Hashtable rejects null keys and values; decode never returns null here, so that
        // restriction is never hit.
        Map<String, List<String>> parameters = new Hashtable<>();

        // Check if we have any query string parameters
        String url = queryString;
        // Remove URL fragment identifier
        int fragmentIndex = url.indexOf('#');
        if (fragmentIndex >= 0) {
            url = url.substring(0, fragmentIndex);
        }

        // Split up the URL by the parameter separator '?'
        int queryIndex = url.indexOf('?');
        // A URL with no '?' gives an empty map, and the canonical query line becomes empty.
        if (queryIndex < 0) {
            // If no '?', we don't have any parameters to parse.
            return parameters;
        } else {
            queryString = url.substring(queryIndex + 1);
        }

        try {
            // Splitting with limit 2 keeps further '=' in the value: "a=1=2" gives a→"1=2", "flag"
            // gives flag→"", and blank names such as those from "&&" are skipped.
            for (String param : queryString.split("&")) {
                String[] paramParts = param.split("=", 2);
                String paramName = paramParts[0];
                String paramValue = "";
                if (paramParts.length > 1) {
                    paramValue = paramParts[1];
                }

                if (!paramName.trim().isEmpty()) {
                    // Names and values are decoded here and re-encoded in
                    // getCanonicalizedQueryString. So "%41" and "A" canonicalise alike, and "+"
                    // becomes a space, then "%20". A malformed escape throws
                    // IllegalArgumentException, which this catch does not cover.
                    paramName = URLDecoder.decode(paramName, DEFAULT_ENCODING);
                    paramValue = URLDecoder.decode(paramValue, DEFAULT_ENCODING);

                    List<String> paramValues = parameters.get(paramName);
                    if (paramValues == null) {
                        paramValues = new ArrayList<>();
                        parameters.put(paramName, paramValues);
                    }
                    paramValues.add(paramValue);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // If decoding fails, the parameters parsed before the failure are still returned.
            Logger.error(TAG, "get Query String Params failed.");
        }

        return parameters;
    }

    /**
     * getSignedHeaders
     *
     * @param headerMap the headerMap
     * @return String[]
     */
    private String[] getSignedHeaders(Map<String, String> headerMap) {
        // The original key case is kept, so later lookups in getCanonicalizedHeaderString use the
        // same spelling as the map.
        Map<String, String> tempMap = new HashMap<String, String>();
        for (Entry<String, String> entry : headerMap.entrySet()) {
            // Only the key is lowercased for the check, so "X-HW-Token" is excluded too.
            if (!HIS_APIG_KEY_LIST.contains(entry.getKey().toLowerCase(Locale.ENGLISH))) {
                tempMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set<String> headers = tempMap.keySet();
        String[] headersArray = headers.toArray(new String[0]);
        // Case-insensitive order: {"X-Sdk-Date","Host","content-type"} sorts to
        // ["content-type","Host","X-Sdk-Date"], which getSignedHeadersString then lowercases.
        Arrays.sort(headersArray, String.CASE_INSENSITIVE_ORDER);
        return headersArray;
    }

    /**
     * getSignedHeadersString
     *
     * @param signedHeaders the signedHeaders
     * @return String
     */
    private String getSignedHeadersString(String[] signedHeaders) {
        StringBuilder builder = new StringBuilder();

        // Joins the lowercased names with ";", for example "content-type;host;x-sdk-date". An
        // empty array gives "".
        for (String header : signedHeaders) {
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(header.toLowerCase(Locale.ENGLISH));
        }

        return builder.toString();
    }

    /**
     * getUrlPath
     *
     * @param urlString the urlString
     * @return String
     */
    private String getUrlPath(String urlString) {
        try {
            URI uri = new URI(urlString);
            return uri.getPath();
        } catch (URISyntaxException e) {
            Logger.error(TAG, "parse Canonicalized Resource Path failed.");
            // On a syntax error the whole input string is used as the path and encoded with its
            // slashes kept.
            return urlString;
        }
    }

    /**
     * Hash String
     *
     * @param text the text
     * @return byte[]
     */
    private byte[] hash(String text) {
        try {
            // A fresh MessageDigest per call keeps this singleton free of shared digest state; on
            // failure the empty array makes toHex return "".
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(text.getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "hash data failed.");
            return new byte[0];
        }
    }

    /**
     * 转为十六进制字符串
     *
     * @param bytes bytes
     * @return hex
     */
    private String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Each byte adds exactly two characters, so a 32-byte SHA-256 digest becomes 64 hex
            // chars.
            builder.append(String.format(HEX_FORMATTER, b));
        }

        return builder.toString().toLowerCase(Locale.ENGLISH);
    }

    /**
     * urlEncode
     *
     * @param value the value
     * @param path the path
     * @return String
     */
    private String urlEncode(String value, boolean path) {
        // A null value encodes to "", for example for a missing path.
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding. The loop rewrites "+" to "%20", "*" to "%2A" and
            // "%7E" to "~", and "%2F" to "/" only when path is true. So "a b/c*~" gives
            // "a%20b%2Fc%2A~" for a query and "a%20b/c%2A~" for a path.
            String encoded = URLEncoder.encode(value, DEFAULT_ENCODING);
            Matcher matcher = ENCODED_CHARACTERS_PATTERN.matcher(encoded);
            StringBuffer buffer = new StringBuffer(encoded.length());
            while (matcher.find()) {
                String replacement = matcher.group(0);
                // A literal "+" in the input is already "%2B" after encoding, so only spaces reach
                // this branch.
                if ("+".equals(replacement)) {
                    replacement = "%20";
                } else if ("*".equals(replacement)) {
                    replacement = "%2A";
                } else if ("%7E".equals(replacement)) {
                    replacement = "~";
                } else if (path && "%2F".equals(replacement)) {
                    replacement = "/";
                }
                // None of the replacements contains "$" or "\", so appendReplacement inserts them
                // literally.
                matcher.appendReplacement(buffer, replacement);
            }
            matcher.appendTail(buffer);
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "urlEncode data failed.");
            return "";
        }
    }

    /**
     * Signs a byte array with the given secret key.
     *
     * @param data The data to sign.
     * @param key The secret key.
     * @return byte[]
     */
    private byte[] sign(byte[] data, byte[] key) {
        try {
            // A new Mac is created and initialised on every call. Failures log and return an empty
            // array rather than throwing.
            Mac mac = Mac.getInstance(H_MA_SHA256);
            mac.init(new SecretKeySpec(key, H_MA_SHA256));
            return mac.doFinal(data);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            Logger.error(TAG, "data sign failed.");
            return new byte[0];
        }
    }
}

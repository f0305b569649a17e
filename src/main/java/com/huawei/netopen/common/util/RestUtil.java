package com.huawei.netopen.common.util;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds the URLs of the cloud server from the init parameters ({@code https://<server>:<port>/}
 * plus the path), switches to the backup server, and reads the SDK's settings and the error codes
 * of cloud replies.
 */
@Singleton
public class RestUtil {
    private static final String TAG = RestUtil.class.getName();

    private static final String PROPERTIES_FILE = "sdk.properties";

    /**
     * Checked in this order, so a reply holding both keys yields errCode.
     */
    private static final String[] ERROR_CODE_KEYS = {"errCode", "error_code"};

    /**
     * Read once when the class loads. A missing or unreadable file leaves it empty, and every
     * getProperty then returns null.
     */
    private static final Properties PROPERTIES = loadProperties();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @Getter
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Download and test URLs the host name check accepts besides the server's.
     */
    private final List<String> trustedUrlList = new CopyOnWriteArrayList<>();

    @Inject
    public RestUtil(@NonNull BaseSharedPreferences baseSharedPreferences, @NonNull MobileSDKInitialCache mobileSDKInitialCache) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    /**
     * URL for a request whose data travel in the body; an absolute URL is returned unchanged.
     */
    public String postUrl(String path) {
        if (StringUtils.startsWithAny(path, "http://", "https://")) {
            return path;
        }
        return "https://" + mobileSDKInitialCache.getServer() + ":" + mobileSDKInitialCache.getPort() + "/"
            + StringUtils.removeStart(path, "/");
    }

    /**
     * URL for a GET request: the parameters are URL-encoded into the query.
     */
    public String getUrl(String path, JSONObject params) {
        String url = postUrl(path);
        String query;
        try {
            // If the encoding is refused, the URL goes out without parameters.
            query = JsonUtil.encodeParameters(JsonUtil.jsonToMap(params), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
        if (query.isEmpty()) {
            return url;
        }
        // A URL that already ends in "?" or "&" takes the query as it is. Otherwise the separator
        // depends on an existing query: "a?b=1" plus "c=2" gives "a?b=1&c=2".
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * A setting of the SDK (sdk.properties next to this class); null when unset.
     */
    public String getProperty(String key) {
        return PROPERTIES.getProperty(key);
    }

    public String getSdkVersion() {
        return getProperty("sdkVersion");
    }

    /**
     * The JWT of the API gateway, as stored at the last refresh.
     */
    public String getJWT() {
        return baseSharedPreferences.getString("JWT");
    }

    public void addTrustedUrl(String url) {
        // Blank URLs and URLs already in the list are ignored.
        if (StringUtils.isNotBlank(url) && !trustedUrlList.contains(url)) {
            trustedUrlList.add(url);
        }
    }

    public List<String> getTrustedUrlList() {
        return Collections.unmodifiableList(trustedUrlList);
    }

    /**
     * True when a backup server other than the current one is known.
     */
    public boolean isReplaceHostIp() {
        String backup = mobileSDKInitialCache.getBackupServerIp();
        // Case is ignored, so a backup that equals the current server in other letters does not
        // count.
        return StringUtils.isNotBlank(backup) && !backup.equalsIgnoreCase(mobileSDKInitialCache.getServer());
    }

    /**
     * The URL with its host replaced by the backup server.
     */
    public String replaceHostIpFromUrl(String url) {
        String host = getHost(url);
        if (host == null) {
            // A malformed URL comes back unchanged.
            return url;
        }
        return StringUtils.replaceOnce(url, "//" + host, "//" + mobileSDKInitialCache.getBackupServerIp());
    }

    /**
     * Makes the host of the URL (one that answered) the server for later requests.
     */
    public void replaceServerIp(String url) {
        String host = getHost(url);
        // Nothing changes when the host is blank or already the server.
        if (StringUtils.isNotBlank(host) && !host.equalsIgnoreCase(mobileSDKInitialCache.getServer())) {
            Logger.info(TAG, "server replaced by the backup server");
            mobileSDKInitialCache.setServer(host);
        }
    }

    /**
     * The error code of a cloud reply ("errCode" or "error_code"); "-99999" when it has none.
     */
    public static String getErrorCode(JSONObject json) {
        return getErrorCode(json, ErrorCode.ERROR_UNDEFIND_CODE);
    }

    /**
     * The first key present decides, and JsonUtil.optString gives its value. The default applies
     * when json is null or neither key exists.
     */
    public static String getErrorCode(JSONObject json, String defaultValue) {
        if (json != null) {
            for (String key : ERROR_CODE_KEYS) {
                if (json.containsKey(key)) {
                    return JsonUtil.optString(json, key, defaultValue);
                }
            }
        }
        return defaultValue;
    }

    /**
     * The "exceptionId" of a cloud reply; "-99999" when it has none.
     */
    public static String getExceptionId(JSONObject json) {
        return JsonUtil.optString(json, "exceptionId", ErrorCode.ERROR_UNDEFIND_CODE);
    }

    /**
     * The error code of a cloud reply, else its exception id, else "-99999".
     */
    public static String getExceptionInfo(JSONObject json) {
        String code = getErrorCode(json);
        // An error code that is itself "-99999" also falls through to the exception id.
        return ErrorCode.ERROR_UNDEFIND_CODE.equals(code) ? getExceptionId(json) : code;
    }

    private static String getHost(String url) {
        try {
            // URL accepts only known protocols. Anything else, or null, is malformed and gives
            // null.
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            Logger.error(TAG, "malformed url");
            return null;
        }
    }

    private static Properties loadProperties() {
        Properties properties = new Properties();
        // A relative resource name is looked up in this class's package. The stream is null when
        // the file is absent.
        try (InputStream in = RestUtil.class.getResourceAsStream(PROPERTIES_FILE)) {
            if (in != null) {
                properties.load(in);
            } else {
                Logger.error(TAG, "%s not found", PROPERTIES_FILE);
            }
        } catch (IOException e) {
            Logger.error(TAG, "cannot read %s", PROPERTIES_FILE);
        }
        return properties;
    }
}

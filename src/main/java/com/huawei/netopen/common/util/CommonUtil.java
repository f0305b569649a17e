package com.huawei.netopen.common.util;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSONArray;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketMetaFactory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class CommonUtil {
    @VisibleForTesting
    protected static final int MAX_CONNECT_TIMEOUT = 5000;

    @VisibleForTesting
    protected static final int DEFAULT_READ_TIMEOUT = 20000;

    private static final String TAG = CommonUtil.class.getName();

    private static final int UPPER_BOUND_HTTP_SUCCESS_CODE = 299;

    private static final int LOWER_BOUND_HTTP_SUCCESS_CODE = 200;

    private static final Pattern IS_COMBINE_RES = Pattern.compile("0{2,}");

    private static final int IPV6_ADDRESS_SEGMENT_LENGTH = 4;

    private static final int IPV6_ADDRESS_ARRAY_LENGTH = 8;

    private static final int IPV6_LENGTH_WITHOUT_DELIMITER = IPV6_ADDRESS_ARRAY_LENGTH * IPV6_ADDRESS_SEGMENT_LENGTH;

    private static final String DELIMITER = ":";

    private static final int DEFAULT_RANDOM_LEN = 130;

    private static final int DEFAULT_INDEX = -1;

    private static final int DEFAULT_DECIMAL_SYS = 32;

    private static final int IPV6_FULL_LENGTH = IPV6_LENGTH_WITHOUT_DELIMITER + IPV6_ADDRESS_ARRAY_LENGTH - 1;

    private static final int MIN_CONNECT_TIMEOUT = 1000;

    private final RestUtil util;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final HwHostnameVerifier hwHostnameVerifier;

    @NonNull
    private final SSLCertificateManager sslCertificateManager;

    @NonNull
    private final CustomSslSocketMetaFactory customSslSocketMetaFactory;

    @Inject
    @Generated
    public CommonUtil(@NonNull BaseSharedPreferences baseSharedPreferences, @NonNull HwHostnameVerifier hwHostnameVerifier,
            @NonNull SSLCertificateManager sslCertificateManager, @NonNull CustomSslSocketMetaFactory customSslSocketMetaFactory,
            RestUtil util) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.hwHostnameVerifier = hwHostnameVerifier;
        this.sslCertificateManager = sslCertificateManager;
        this.customSslSocketMetaFactory = customSslSocketMetaFactory;
        this.util = util;
    }

    private static boolean checkAddress(final String address) {
        if (address.contains(DELIMITER) && address.length() < IPV6_FULL_LENGTH && !address.startsWith(DELIMITER) && !address.endsWith(
            DELIMITER)) {
            String[] split = address.split(DELIMITER);
            int sum = 0;
            for (String item : split) {
                if (item.length() > IPV6_ADDRESS_SEGMENT_LENGTH) {
                    return false;
                }
                sum++;
            }
            return sum == IPV6_ADDRESS_ARRAY_LENGTH;
        }
        return false;
    }

    public static boolean isHTTPSuccessCode(final int statusCode) {
        return statusCode >= LOWER_BOUND_HTTP_SUCCESS_CODE && statusCode <= UPPER_BOUND_HTTP_SUCCESS_CODE;
    }

    /**
     * 判断参数是否为空或无效有效 只要有一个为空则认为无效
     *
     * @param params 参数
     * @return true 无效 ，false 有效
     */
    public static boolean isParamsEmpty(final Object... params) {
        if (params == null) {
            return true;
        }
        for (Object param : params) {
            if (param == null) {
                return true;
            }
            if (param instanceof Collection && ((Collection<?>) param).isEmpty()) {
                return true;
            }
            if (param instanceof Map && ((Map<?, ?>) param).isEmpty()) {
                return true;
            }
            if (param instanceof String && ((String) param).isEmpty()) {
                return true;
            }
            if (param.getClass().isArray() && Array.getLength(param) <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断参数是否为空或无效有效 只要有一个为null则认为无效
     *
     * @param params 参数
     * @return true 无效 ，false 有效
     */
    public static boolean isParamsNull(final Object... params) {
        if (params == null) {
            return true;
        }
        for (Object param : params) {
            if (param == null) {
                return true;
            }
            if (param instanceof String && ((String) param).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static JSONArray getMetadata(final Collection<?> source) {
        JSONArray results = new JSONArray();
        if (ObjectUtils.isEmpty(source)) {
            return results;
        }

        for (Object item : source) {
            if (item instanceof IMetadata) {
                results.add(((IMetadata) item).getMetadata());
            }
        }
        return results;
    }

    /**
     * 获取openConnection
     *
     * @param url            url
     * @param connectTimeout 链接超时时间
     * @param readTimeout    读超时时间
     * @return HttpURLConnection
     * @throws IOException IOException
     */
    public HttpURLConnection openConnection(@NonNull final URL url, final int connectTimeout, final int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setConnectTimeout(getValidTimeOut(connectTimeout));
        connection.setReadTimeout(readTimeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.addRequestProperty("Accept-Encoding", "gzip");
        if ("https".equals(url.getProtocol())) {
            try {
                SSLContext sslContext = sslCertificateManager.getSslContext();
                if (sslContext != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(
                        customSslSocketMetaFactory.create(sslContext.getSocketFactory(), util));
                } else {
                    Logger.error("network error", "openConnection sslContext is null");
                }
            } catch (Exception e) {
                Logger.error("SSL error", "failed to load custom SSL context", e);
            }
            ((HttpsURLConnection) connection).setHostnameVerifier(hwHostnameVerifier);
        }
        return connection;
    }

    private int getValidTimeOut(final int connectTimeout) {
        if (connectTimeout < MIN_CONNECT_TIMEOUT || connectTimeout > MAX_CONNECT_TIMEOUT) {
            return MAX_CONNECT_TIMEOUT;
        }
        return connectTimeout;
    }

    public String getRandomUserId() {
        String userId = baseSharedPreferences.getString("telIMEI");
        if (!StringUtils.isBlank(userId)) {
            return userId;
        }

        SecureRandom random = Util.getSecureRandom();
        return new BigInteger(DEFAULT_RANDOM_LEN, random).toString(DEFAULT_DECIMAL_SYS);
    }

    /**
     * 美化IPV6地址，使其符合 RFC5952协议规范 目前只将开头的"0"去掉 后续可能需要结合协议标准 重写此方法
     *
     * @param originIp ipv6地址 ,只接收hex 格式 xxxx:xxxx:xxxx:xxxx:xxxx:xxxx:xxxx:xxxx
     * @return 去掉开头 "0"的ipv6地址 如 2003:000f:00ff:0e00:0d00:0c00:0011:0002 将变成 2003:f:ff:e00:d00:c00:11:2
     * 如果传入的非法， 将原值返回
     */
    public static String checkAndParseFullIpv6WithoutZero(final String originIp) {
        if (StringUtils.isBlank(originIp)) {
            return "";
        }
        String srcAddress = removeDelimiter(originIp);
        String[] result;
        if (checkAddress(srcAddress)) {
            result = srcAddress.split(DELIMITER);
        } else if (srcAddress.length() == IPV6_LENGTH_WITHOUT_DELIMITER) {
            result = new String[IPV6_ADDRESS_ARRAY_LENGTH];
            for (int i = 0; i < IPV6_ADDRESS_ARRAY_LENGTH; i++) {
                result[i] = srcAddress.substring(i * IPV6_ADDRESS_SEGMENT_LENGTH, (i + 1) * IPV6_ADDRESS_SEGMENT_LENGTH);
            }
            for (int i = 0; i < IPV6_ADDRESS_ARRAY_LENGTH; i++) {
                result[i] = result[i].replaceAll("^0{1,3}", "");
            }
        } else {
            return srcAddress;
        }
        String[] mask = result.clone();
        for (int i = 0; i < mask.length; i++) {
            if (!"0".equals(mask[i])) {
                mask[i] = "-";
            }
        }
        return combineResult(result, mask);
    }

    private static String combineResult(final String[] result, final String[] mask) {
        String symbol = join("", mask);
        Matcher matcher = IS_COMBINE_RES.matcher(symbol);
        int start = DEFAULT_INDEX;
        int end = DEFAULT_INDEX;
        String maxStr = "";
        while (matcher.find()) {
            if (maxStr.length() < matcher.group().length()) {
                maxStr = matcher.group();
                start = matcher.start();
                end = matcher.end();
            }
        }
        if (maxStr.length() > 0) {
            for (int i = start; i < end; i++) {
                result[i] = DELIMITER;
            }
        }
        symbol = join(DELIMITER, result);
        return symbol.replaceAll(DELIMITER + "{2,}", DELIMITER + DELIMITER);
    }

    private static String join(final String separator, final String[] array) {
        if (separator == null || array == null) {
            return "";
        }

        StringBuilder output = new StringBuilder();

        for (int i = 0; i < array.length; i++) {
            if (i != array.length - 1) {
                output.append(array[i]).append(separator);
            } else {
                output.append(array[i]);
            }
        }

        return output.toString();
    }

    private static String removeDelimiter(final String format) {
        if (format.contains(DELIMITER) && format.length() == IPV6_FULL_LENGTH) {
            return format.replaceAll(DELIMITER, "");
        } else {
            return format;
        }
    }
}

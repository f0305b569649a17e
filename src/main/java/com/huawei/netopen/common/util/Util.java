/*
 * Static helpers make random IDs and sequence strings, check IP and domain strings, compare dotted
 * versions, convert timestamps and search upward for resource directories, while instance methods
 * read the injected BaseSharedPreferences. loadSystemCA copies the device CA store into a KeyStore
 * under aliases of aliasKey plus a running index and returns the next free index. loadCachedCerts
 * adds certificates deserialized from preferences using the same alias scheme. All random values
 * come from getSecureRandom.
 */
package com.huawei.netopen.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import unnamed.RandomDigits;

/**
 * 通用接口工具类
 *
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class Util {
    protected static final String API_TRUE = "1";

    protected static final int BASE = 16;

    protected static final String DEFAULT_IP = "";

    protected static final String DEFAULT_SEQUENCE_ID_DIGIT = "0";

    protected static final int MAX_DECIMAL_SINGLE_DIGIT = 9;

    protected static final int NUMBER_OF_DIGIT = 8;

    private static final String TAG = Util.class.getName();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * 随机生成id
     *
     * @return id
     */
    @SuppressLint("TrulyRandom")
    public static int createID() {
        // nextDouble lies in [0, 1), so scaling and flooring gives 0 to 99999999; for example
        // 0.123456789 becomes 12345678.
        double temp = getSecureRandom().nextDouble();
        return (int) Math.floor(temp * 100000000);
    }

    /**
     * 随机生成一个校验码
     *
     * @return 校验码
     */
    public static String createSequenceID() {
        float temp;
        int result;
        String resultString;
        StringBuffer returnSeq = new StringBuffer();
        // Each of the eight rounds draws a value from 0 to 15: values up to 9 add one digit, while
        // 10 to 15 add the decimal of value plus 55, so 12 adds "67" and the result is 8 to 16
        // characters long.
        for (int i = 0; i < NUMBER_OF_DIGIT; i++) {
            temp = getSecureRandom().nextFloat();
            result = (int) Math.floor(temp * BASE);
            resultString = String.valueOf(result);
            //大于9且不大于16时取 result + 55 的数值字符串
            if (result > MAX_DECIMAL_SINGLE_DIGIT) {
                //防止result大于16时越界
                resultString = result <= BASE ? String.valueOf(result + 55) : DEFAULT_SEQUENCE_ID_DIGIT;
                Integer.toHexString(result);
            }
            returnSeq.append(resultString);
        }
        return returnSeq.toString();
    }

    /**
     * Returns null when there is no PackageManager or the lookup fails, and only the lookup
     * failure is logged.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (null == packageManager) {
                return null;
            }
            return packageManager.getPackageInfo(context.getPackageName(), 16384);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "", e);
        }
        return null;
    }

    /**
     * 获取资源路径
     *
     * @return String
     */
    public static String getResourcePath(String callerClassName) {
        callerClassName = Normalizer.normalize(callerClassName, Normalizer.Form.NFKC);
        if (StringUtils.isBlank(callerClassName)) {
            return DEFAULT_IP;
        }
        // The search walks upward one '/' segment per call. For "a/b/c", if "a/b" is a directory
        // and "a/b/c/resource/" exists, that path is returned; otherwise the search repeats on
        // "a/b". Blank input or a string with no '/' gives the empty DEFAULT_IP.
        int spot = callerClassName.lastIndexOf('/');
        if (spot < 0) {
            return DEFAULT_IP;
        }
        String parentPath;
        parentPath = callerClassName.substring(0, spot);
        File parentDir = new File(parentPath);
        if (!parentDir.isDirectory()) {
            return getResourcePath(parentPath);
        }
        callerClassName = callerClassName + File.separator + "resource" + File.separator;
        File resource = new File(callerClassName);
        if (resource.exists()) {
            return callerClassName;
        } else {
            return getResourcePath(parentPath);
        }
    }

    public static SecureRandom getSecureRandom() {
        return RandomDigits.getSecureRandom();
    }

    /**
     * @param currentDate 当前的时间
     * @return String
     */
    public static String getTime(Date currentDate) {
        // A formatter is built per call, so none is shared between threads; HH gives a 24-hour
        // clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(currentDate);
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? DEFAULT_IP : packageInfo.versionName;
    }

    public static boolean isDomainName(String url) {
        // Needs 3 to 255 characters in total and at least two dot-separated labels, each starting
        // with a letter or digit and at most 63 characters long, so "a.b" matches and "localhost"
        // does not.
        String regex = "^(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$";
        return Pattern.compile(regex).matcher(url).matches();
    }

    public static boolean isIp(String url) {
        String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        return Pattern.compile(regex).matcher(url).matches();
    }

    /**
     * 判断版本是否更新
     *
     * @param version01 第一个版本号
     * @param version02 第二个版本号
     * @return 第二个版本号高于第一个版本号，则返回true,其余返回false，包括版本号相等的情况
     */
    public static boolean isVersionUpdate(String version01, String version02) {
        if (version01.equals(version02)) {
            return false;
        }
        String[] v1 = version01.split("\\.");
        String[] v2 = version02.split("\\.");
        // The common prefix is compared first, then any extra parts of version02, so "1.2" against
        // "1.2.1" returns true; a non-numeric part throws NumberFormatException.
        for (int pos = 0; pos < v1.length && pos < v2.length; ++pos) {
            int ver1 = Integer.parseInt(v1[pos]);
            int ver2 = Integer.parseInt(v2[pos]);
            if (ver1 > ver2) {
                return false;
            } else if (ver1 < ver2) {
                return true;
            }
        }
        // Extra parts of version01 are never read, and zero parts in version02 count as equal, so
        // "1.2.1" against "1.2" and "1.2" against "1.2.0" both return false.
        for (int pos = v1.length; pos < v2.length; ++pos) {
            if (Integer.parseInt(v2[pos]) > 0) {
                return true;
            }
        }
        // 比较过的各位均相等时返回false
        return false;
    }

    public boolean isCallbackUnTrustServerNotify(List<HwCertificate> trusts, HwCertificate currentCert) {
        // List.contains uses HwCertificate.equals; true means no trusted certificate exists or the
        // current one is not among them.
        return trusts.isEmpty() || !trusts.contains(currentCert);
    }

    /**
     * 判断ont是否支持SSL特性
     *
     * @return boolean
     */
    public boolean isOntSupportSSL() {
        String sslAbility = baseSharedPreferences.getString("OntSupportSSL");
        // Only the stored string "1" means supported; null or any other value gives false.
        return API_TRUE.equals(sslAbility);
    }

    /**
     * 加载缓存的证书信息
     *
     * @param keyStore 密钥库
     * @param aliasKey 别名key
     * @param index int
     * @throws KeyStoreException
     */
    public void loadCachedCerts(KeyStore keyStore, String aliasKey, int index) throws KeyStoreException {
        String certCache = baseSharedPreferences.getString("https_certificate");
        if (StringUtils.isBlank(certCache)) {
            return;
        }
        Object object = StringSDKUtils.string2SerializeObject(certCache);
        if (object == null) {
            return;
        }
        // The cache must deserialize to a Certificate array or this cast throws
        // ClassCastException; index is a local copy, so the caller's counter does not advance.
        for (Certificate cert : (Certificate[]) object) {
            keyStore.setCertificateEntry(aliasKey + index, cert);
            index++;
        }
    }

    /**
     * @param keyStore 密钥库
     * @param aliasKey 别名key
     * @param index int
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     */
    public int loadSystemCA(@NonNull KeyStore keyStore, String aliasKey, int index) throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore systemKeyStore = KeyStore.getInstance("AndroidCAStore");
        systemKeyStore.load(null, null);
        Enumeration<String> aliases = systemKeyStore.aliases();
        while (aliases.hasMoreElements()) {
            // setCertificateEntry replaces a trusted-certificate entry that has the same alias, so
            // the index ranges of separate loads into one KeyStore must not overlap.
            keyStore.setCertificateEntry(aliasKey + index, systemKeyStore.getCertificate(aliases.nextElement()));
            index++;
        }
        // Starting at 5 with three system aliases fills aliasKey5 to aliasKey7 and returns 8, the
        // first free index for a following load.
        return index;
    }

    /**
     *字符串转时间
     * @param currentTime
     * @return
     */
    public static Date getTime(String currentTime){
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // Unparseable text is logged and replaced by the current time, so a parse failure
            // still returns a Date.
            return format.parse(currentTime);
        } catch (ParseException e) {
            Logger.error(TAG,"getTime error");
            return new Date();
        }

    }
}

/*
 * Checks a downloaded APK by comparing the SHA-256 fingerprint of its first signing certificate
 * with the fingerprint of this app's first installed signature, and deletes the file when they
 * differ or either cannot be computed. It also opens the HTTP(S) connection used for the download.
 * checkCertificateFingerprint drives the check: getAppSha256Code reads the installed signature,
 * getApkSha256Code gets certificates through loadCertificates, and bytesToHex turns both digests
 * into lowercase hex so they can be compared as strings. openSecureConnection is separate from the
 * check and only builds the connection; the caller sets timeouts and connects.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;

import com.huawei.netopen.common.util.Logger;

/**
 * 证书指纹校验工具类
 *
 */
public final class ApkCertificateHelper {
    private static final String TAG = "com.huawei.netopen.homenetwork.appupgrade.g";

    /**
     * Value InputStream.read returns once the entry has no more bytes.
     */
    private static final int END_OF_STREAM = -1;

    private static final int BUFFER_SIZE = 1024 * 8;

    private ApkCertificateHelper() {
    }

    /**
     * 校验证书
     *
     * @param context 上下文
     * @param filePath 文件路径
     */
    public static void checkCertificateFingerprint(Context context, String filePath) {
        // An empty path returns without deleting anything. Otherwise the outcome shows only in the
        // file itself: a file left in place passed, and installApk in UpdateService relies on this
        // by checking file.exists() afterwards.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        String localSha256Code = getAppSha256Code(context);
        String apkSha256Code = getApkSha256Code(filePath);
        // An empty fingerprint means it could not be computed, and that is treated like a
        // mismatch.
        if (TextUtils.isEmpty(localSha256Code) || TextUtils.isEmpty(apkSha256Code)
            || !localSha256Code.equalsIgnoreCase(apkSha256Code)) {
            boolean state = new File(filePath).delete();
            Logger.error(TAG, "checkCertificateFingerprint failed %s", state);
        }
    }

    /**
     * Returns the signer certificates of AndroidManifest.xml, or null if the archive cannot be
     * opened or has no such entry.
     */
    private static Certificate[] loadCertificates(String path) {
        try (JarFile jarFile = new JarFile(path)) {
            JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
            if (jarEntry == null) {
                return null;
            }
            // JarEntry.getCertificates returns the verified signers only after the entry's data
            // has been read to the end, so the stream is drained first and its bytes are
            // discarded.
            try (InputStream is = jarFile.getInputStream(jarEntry)) {
                byte[] readBuffer = new byte[BUFFER_SIZE];
                while (is.read(readBuffer, 0, readBuffer.length) != END_OF_STREAM) {
                    Logger.error(TAG, "loadCertificates read :%d", BUFFER_SIZE);
                }
                return jarEntry == null ? null : jarEntry.getCertificates();
            }
        }
        catch (IOException e) {
            Logger.error(TAG, "FileUtils loadCertificates IOException");
            return null;

        }
    }

    /**
     * 获取本地SHA256证书指纹
     *
     * @param context context
     * @return SHA256证书指纹
     */
    private static String getAppSha256Code(Context context) {
        // Takes the first signature of this app's installed package, parses it as an X.509
        // certificate and hashes its DER encoding, the same form getApkSha256Code hashes. Every
        // caught failure is logged and ends in the empty string.
        try (InputStream stream = new ByteArrayInputStream(context.getPackageManager()
            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray())) {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            return bytesToHex(messageDigest.digest(cert.getEncoded()));
        }
        catch (CertificateException e) {
            Logger.error(TAG, "getAppSha256Code CertificateException");
        }
        catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "getAppSha256Code NoSuchAlgorithmException");
        }
        catch (IOException e) {
            Logger.error(TAG, "getAppSha256Code IOException");
        }
        catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "getAppSha256Code NameNotFoundException");
        }

        return "";
    }

    /**
     * 获取远程SHA256证书指纹
     *
     * @param filePath 文件路径
     * @return SHA256证书指纹
     */
    private static String getApkSha256Code(String filePath) {
        // A path without the .apk suffix gets no fingerprint, and checkCertificateFingerprint then
        // deletes the file.
        if (!filePath.endsWith(".apk")) {
            return "";
        }

        Certificate[] certs = loadCertificates(filePath);
        if (certs == null || certs.length == 0) {
            return "";
        }

        try {
            String hexString;
            // Only the first certificate is compared, and a non-X.509 one yields an empty
            // fingerprint. publicKey holds the digest of the whole encoded certificate.
            if (certs[0] instanceof X509Certificate) {
                X509Certificate cert = (X509Certificate) certs[0];
                MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
                byte[] publicKey = messageDigest.digest(cert.getEncoded());

                hexString = bytesToHex(publicKey);
            }
            else {
                hexString = "";
            }

            return hexString;
        }
        catch (CertificateEncodingException | NoSuchAlgorithmException e) {
            Logger.error(TAG, "FileUtils loadCertificates CertificateEncodingException | NoSuchAlgorithmException");
            return "";
        }
    }

    /**
     * Masking with 0xFF turns a negative byte such as -1 into 255, giving ff, and a single digit
     * such as a for 10 is padded to 0a. A 32-byte SHA-256 digest gives 64 characters.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder("");
        for (byte aByte : bytes) {
            String temp = Integer.toHexString(aByte & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }

            buffer.append(temp);

        }
        return buffer.toString().trim();
    }

    /**
     * For https, builds an SSLContext with the protocol named by the sslProtocolsVersion property
     * and the SDK certificate manager as its trust manager. It wraps that context's socket factory
     * in CustomSslSocketFactory and installs the SDK hostname verifier. Other schemes get a plain
     * connection.
     */
    public static HttpURLConnection openSecureConnection(URL url)
        throws IOException, NoSuchAlgorithmException, KeyManagementException, KeyStoreException {
        HttpURLConnection conn;

        if ("https".equalsIgnoreCase(url.getProtocol())) {
            HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
            conn = https;

            RestUtil restUtil = ModuleFactory.getSDKService().getRestUtil();
            SSLContext sslContext = SSLContext.getInstance(restUtil.getProperty("sslProtocolsVersion"));
            // SecureRandom.getInstanceStrong is used from API level 26 on; earlier levels use a
            // default SecureRandom.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                sslContext.init(
                    null, new TrustManager[] {ModuleFactory.getSDKService().getSSLCertificateManager()},
                    SecureRandom.getInstanceStrong());
            }
            else {
                sslContext.init(null, new TrustManager[] {ModuleFactory.getSDKService().getSSLCertificateManager()},
                    new SecureRandom());
            }
            String[] cipherSuites = restUtil.getProperty("cipherSuites").split(",");
            SSLEngine sslEngine = sslContext.createSSLEngine();
            sslEngine.setEnabledCipherSuites(cipherSuites);

            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            CustomSslSocketFactory customSocketFactory =
                new CustomSslSocketFactory(sslContext.getSocketFactory(), restUtil);
            httpsConn.setSSLSocketFactory(customSocketFactory);
            httpsConn.setHostnameVerifier(ModuleFactory.getSDKService().getHwHostnameVerifier());
        }
        else {
            conn = (HttpURLConnection) url.openConnection();
        }

        return conn;
    }
}

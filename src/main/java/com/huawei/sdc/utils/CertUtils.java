/*
 * Loads the root certificate `sdc_root_ca.cer` from the app's assets and parses it as X.509. It
 * then stores the text of its public key in shared preferences through
 * `SharedPrefUtils.setSdcRtCt`. Every failure is swallowed, and an empty string is stored instead.
 */
package com.huawei.sdc.utils;

import android.content.Context;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

/**
 * 证书工具
 */
public class CertUtils {
    /**
     * 证书文件名
     */
    private static final String CT_NAME = "sdc_root_ca.cer";

    /**
     * 打开assets中的文件流
     *
     * @param context 上下文
     * @param name 文件名
     * @return 文件流，打开失败时为null
     */
    private static InputStream getStream(Context context, String name) {
        InputStream stream = null;
        try {
            // Any failure to open the asset is swallowed, so callers get null rather than an
            // exception.
            stream = context.getAssets().open(name);
        } catch (Exception e) {
        }
        return stream;
    }

    /**
     * 读取证书公钥并保存
     */
    public static void setRPK(Context context) {
        String publicKey = "";
        try {
            InputStream in = getStream(context, CT_NAME);

            // If `getStream` returned null, `generateCertificate` throws, the catch below handles
            // it, and `publicKey` stays as the empty string.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            //java数字证书类
            Certificate c = cf.generateCertificate(in);
            //获取公钥。非对称加密 有公钥加密 私钥解密
            publicKey = c.getPublicKey().toString();
            MyLogUtils.processLog("");
        } catch (Exception e) {
            MyLogUtils.processLog("");
        }

        // The write happens on success and on failure alike, so a failed read replaces any earlier
        // stored value with the empty string.
        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(context);
        sharedPrefUtils.setSdcRtCt(publicKey);
    }
}

/*
 * Serializable holder for details read from the first certificate of a chain, paired with a server
 * IP. The constructor clones the array, reads the validity dates, and parses the subject and
 * issuer DN strings into key/value maps to pick out CN, C, O, ST, OU and EMAILADDRESS. It also
 * records a colon-separated SHA-256 fingerprint of the encoded certificate. The date and array
 * accessors hand out copies. equals and hashCode use the descriptive fields only, not the
 * certificate array. The status is never set by the constructor, only through its setter.
 */
package com.huawei.netopen.mobile.sdk.network.security;

import com.huawei.netopen.common.exception.SDKException;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * 证书类, 提供简单的证书存取接口
 *
 */
public class HwCertificate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Left null by the constructor until a caller sets it.
     */
    @Getter
    @Setter
    private CertificateStatus certificateStatus;

    // 证书签发者国家代码
    @Getter
    @Setter
    private String countryName;

    // 证书签发者机构名称
    @Getter
    @Setter
    private String organizationName;

    // 证书签发者省份
    @Getter
    @Setter
    private String stateOrProvinceName;

    // 证书签发者机构单位名称
    @Getter
    @Setter
    private String organizationalUnitName;

    // 证书签发者名称
    @Getter
    @Setter
    private String commonName;

    // 证书签发者邮箱
    @Getter
    @Setter
    private String emailAddress;

    // 服务器IP
    @Getter
    @Setter
    private String serverIp;

    // 证书生效时间
    private Date signDate;

    // 证书到期时间
    private Date expiryDate;

    // SHA-256 指纹信息
    @Getter
    @Setter
    private String fingerPrints;

    // 证书主题名称
    @Getter
    @Setter
    private String subjectName;

    // 证书数据
    private Certificate[] certs;

    /**
     * A null array or IP throws NullPointerException from Lombok's check, and an empty array
     * throws SDKException before any field is set.
     */
    public HwCertificate(@NonNull Certificate[] certificates, @NonNull String serverIp) {
        if (certificates.length <= 0) {
            throw new SDKException("Empty certificate array as input.");
        }
        // The clone is shallow: later changes to the caller's array do not reach this object, but
        // the Certificate objects are shared.
        certs = certificates.clone();
        try {
            // Only element 0 is read. A non-X.509 certificate fails the cast and is turned into
            // SDKException by the outer catch.
            X509Certificate cert = (X509Certificate) certs[0];
            // A missing validity bound is replaced by the time of construction.
            signDate = cert.getNotBefore() == null ? new Date() : cert.getNotBefore();
            expiryDate = cert.getNotAfter() == null ? new Date() : cert.getNotAfter();

            // Get subject information
            subjectName = getMapStringValue("CN", "", getIssuerInfo(cert.getSubjectDN().toString()));

            // Get issuer information
            Map<String, String> issuerInfoMap = getIssuerInfo(cert.getIssuerDN().toString());
            // Each attribute missing from the issuer DN defaults to "". For example, "CN=Root,
            // O=Org, C=US" fills C, O and CN, and leaves ST, OU and EMAILADDRESS empty.
            countryName = getMapStringValue("C", "", issuerInfoMap);
            organizationName = getMapStringValue("O", "", issuerInfoMap);
            stateOrProvinceName = getMapStringValue("ST", "", issuerInfoMap);
            organizationalUnitName = getMapStringValue("OU", "", issuerInfoMap);
            commonName = getMapStringValue("CN", "", issuerInfoMap);
            emailAddress = getMapStringValue("EMAILADDRESS", "", issuerInfoMap);

            // Set server information
            this.serverIp = serverIp;

            // Calculate Fingerprint
            try {
                // The digest covers the certificate's full encoded bytes, and encodeWithSeparator
                // joins the result with ":".
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] encodedCert = cert.getEncoded();
                // If getEncoded yields null, fingerPrints stays null rather than "".
                if (encodedCert != null) {
                    digest.update(encodedCert);
                    fingerPrints = StringSDKUtils.encodeWithSeparator(digest.digest(), ":");
                }
            } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
                // A digest or encoding failure leaves an empty fingerprint, but construction still
                // finishes.
                fingerPrints = "";
                Logger.error(this.getClass().getName(), "failed to get SHA Signature");
            }
        } catch (Exception e) {
            // Any other failure, including the cast or a DN-parsing error, surfaces as
            // SDKException.
            throw new SDKException("Failed to process input certificates.");
        }
    }

    /**
     * 获取issuer所有信息
     *
     * @param information DN字符串
     * @return 证书的字段信息
     */
    private Map<String, String> getIssuerInfo(String information) {
        // Splitting on every comma and '=' cuts a value at its first comma or '='; a piece without
        // '=' is dropped.
        String[] issuerInfo = information.trim().split(",");
        HashMap<String, String> infoMap = new HashMap<>();
        for (String infoi : issuerInfo) {
            String[] keyVal = infoi.split("=");
            // A repeated key keeps its last value, so a DN with two OU entries records only the
            // second.
            if (keyVal.length > 1) {
                infoMap.put(keyVal[0].trim(), keyVal[1].trim());
            }
        }
        return infoMap;
    }

    /**
     * 获取issuer某字段信息
     *
     * @param key 证书关键字 (CN/C/EMAILADDRESS...)
     * @param defaultValue 表示默认值，找不到关键字对应的属性时使用
     * @param map map of issuerInfo
     * @return 证书信息
     */
    private String getMapStringValue(String key, String defaultValue, Map<String, String> map) {
        // Only a missing key falls back to the default; maps from getIssuerInfo never hold null
        // values.
        return map.get(key) != null ? map.get(key) : defaultValue;
    }

    /**
     * 用于判定两个证书对象是否相同
     *
     * @param obj 证书
     * @return 所比较的两个证书是否相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Field-by-field equals throws if this object holds a null field set through a setter;
        // certificateStatus and fingerPrints, which the constructor may leave null, are null-safe.
        boolean result = true;
        // A null argument fails instanceof, so equals(null) is false.
        if (!(obj instanceof HwCertificate)) {
            result = false;
        } else {
            HwCertificate certificate = (HwCertificate) obj;
            // The certificate arrays are not compared, so two objects with the same details but
            // different chains are equal.
            result = result && countryName.equals(certificate.countryName);
            result = result && organizationName.equals(certificate.organizationName);
            result = result && stateOrProvinceName.equals(certificate.stateOrProvinceName);
            result = result && organizationalUnitName.equals(certificate.organizationalUnitName);
            result = result && commonName.equals(certificate.commonName);
            result = result && emailAddress.equals(certificate.emailAddress);
            result = result && serverIp.equals(certificate.serverIp);
            // Dates compare at millisecond precision through Date.equals.
            result = result && signDate.equals(certificate.signDate);
            result = result && expiryDate.equals(certificate.expiryDate);
            result = result && subjectName.equals(certificate.subjectName);
            result = result && Objects.equals(certificateStatus, certificate.certificateStatus);
            result = result && Objects.equals(fingerPrints, certificate.fingerPrints);
        }
        return result;
    }

    /**
     * 获取证书的签发日期
     *
     * @return Date 签发日期
     */
    public Date getSignDate() {
        // A copy is returned, so callers cannot change the stored date; a null field yields the
        // current time, which differs on each call.
        return signDate != null ? (Date) signDate.clone() : new Date();
    }

    /**
     * 设置证书的签发日期
     *
     * @param date 签发日期
     */
    public void setSignDate(Date date) {
        // A null argument stores the current time, and a non-null date is copied so the caller's
        // instance stays separate.
        signDate = date != null ? (Date) date.clone() : new Date();
    }

    /**
     * 获取证书的有效期时间
     *
     * @return Date 有效期时间
     */
    public Date getExpiryDate() {
        return expiryDate != null ? (Date) expiryDate.clone() : new Date();
    }

    /**
     * 设置证书的有效期时间
     *
     * @param date 有效期时间
     */
    public void setExpiryDate(Date date) {
        expiryDate = date != null ? (Date) date.clone() : new Date();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the twelve fields compared in equals and leaves out the certs array, so
        // equal objects give equal hashes.
        return Objects.hash(
            countryName,
            organizationName,
            stateOrProvinceName,
            organizationalUnitName,
            commonName,
            emailAddress,
            serverIp,
            signDate,
            expiryDate,
            fingerPrints,
            subjectName,
            certificateStatus
        );
    }

    /**
     * 获取Certificates
     *
     * @return Certificate[]
     */
    public Certificate[] getCerts() {
        // The copy is shallow, so the array can be reordered freely while its Certificate objects
        // stay shared.
        return certs.clone();
    }

    /**
     * 设置Certificates
     *
     * @param certs Certificate[]
     */
    public void setCerts(Certificate[] certs) {
        // A null argument throws NullPointerException from clone, and the stored array is left
        // unchanged.
        this.certs = certs.clone();
    }
}

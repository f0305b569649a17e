/*
 * Holds the request fields for a third-party authorization, with Lombok getters and setters, and
 * is built through dependency injection. grantType defaults to authorization_code and appType is
 * fixed to android. telIMEI and sdkVersion are final and are filled once in the constructor from
 * the injected CommonUtil and RestUtil.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.RestUtil;

import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

import javax.inject.Inject;
import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class ThirdAuthParam {

    private String appId;

    private String appVersion;

    /**
     * code
     */
    private String code;

    private String grantType = "authorization_code";

    @JSONField(serializeUsing = LangCodec.class,
        deserializeUsing = LangCodec.class)
    private Lang lang;

    /**
     * signature
     */
    private String signedVersion;

    private final String telIMEI;

    private String thirdPlatformAppType;

    private final String appType = "android";

    private final String sdkVersion;

    @Inject
    public ThirdAuthParam(final CommonUtil commonUtil, RestUtil restUtil) {

        this.telIMEI = commonUtil.getRandomUserId();
        this.sdkVersion = restUtil.getSdkVersion();
    }

    public enum Lang {
        /**
         * Chinese lang.
         */
        CHINESE("zh_CN"),

        /**
         * Traditional chinese lang.
         */
        TRADITIONAL_CHINESE("zh_TW"),

        /**
         * English lang.
         */
        ENGLISH("en");

        private final String value;

        Lang(String value) {
            this.value = value;
        }

        /**
         * Matches each constant's value against the input, ignoring case, and returns the first
         * hit, or null when none matches; for example "EN" gives ENGLISH, "zh_cn" gives CHINESE,
         * and null or "fr" gives null.
         */
        public static Lang convert(String lang) {
            return Arrays.stream(Lang.values())
                    .filter(item -> item.getValue().equalsIgnoreCase(lang))
                    .findFirst()
                    .orElse(null);
        }

        public String getValue() {
            return this.value;
        }

    }
}

/*
 * Builds HTTPS URLs for the server REST API from the host and port read from the injected
 * MobileSDKInitialCache; the nested Method class holds the relative paths that get appended.
 * getXconnectPath forms the base URL. getXconnectUrl appends a method path plus UTF-8 encoded
 * query parameters, and postXconnectUrl appends only the path. The websocket base uses a fixed
 * port instead of the cached one. Host and port are read from the cache on every call, so each URL
 * reflects whatever the cache holds at that moment.
 */
package com.huawei.netopen.common.util;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.io.UnsupportedEncodingException;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * REST request URL paths and methods
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public final class XCRestUtil {
    /**
     * The Lombok-generated injected constructor throws NullPointerException if this cache is null,
     * so the getters below can dereference it without checks.
     */
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    public String getXcWebSocketPath() {
        return "https://" + mobileSDKInitialCache.getServer() + ":30112/";
    }

    public String getXconnectPath() {
        String port = "";
        if (mobileSDKInitialCache.getPort() != 0) {
            port = ":" + mobileSDKInitialCache.getPort();
        }
        return "https://" + mobileSDKInitialCache.getServer() + port + "/";
    }

    /**
     * Converts the JSON parameters to a map, URL-encodes them as UTF-8 through JsonUtil, and joins
     * them to the base path and method; returns an empty string instead of throwing when encoding
     * fails.
     */
    public String getXconnectUrl(String method, JSONObject params) {
        // Starts empty so that the exception path below returns "" rather than a partial URL.
        String result = "";
        try {
            String paramStr = JsonUtil.encodeParameters(JsonUtil.jsonToMap(params), "UTF-8");
            // Method constants that already end in "?" (such as USER or GET_VERIFY_CODE) get the
            // parameters appended with no extra separator, e.g. USER with "a=1" gives base +
            // "rest/app/consumer/v1/user?a=1". With no parameters the URL ends in the bare "?".
            if (method.endsWith("?")) {
                result = getXconnectPath() + method + paramStr;
            } else {
                // A "?" is appended only when StringUtils.isBlank(paramStr) is false. Otherwise the bare path is
                // returned.
                result = getXconnectPath() + method + (StringUtils.isBlank(paramStr) ? "" : "?" + paramStr);
            }
        } catch (UnsupportedEncodingException exception) {
            // The failure is only logged; the caller receives the empty result and must handle it.
            Logger.error(XCRestUtil.class.getName(), "UnsupportedEncodingException", exception);
        }
        return result;
    }

    /**
     * Joins the base path and the method with no parameter encoding, so any "%s" placeholders must
     * already be filled in.
     */
    public String postXconnectUrl(String method) {
        return getXconnectPath() + method;
    }

    /**
     * Relative REST request paths
     */
    public static final class Method {
        /**
         * Each constant is relative to getXconnectPath's base, which already ends in "/", so none
         * of them starts with a slash.
         */
        public static final String CHANGE_PASS = "rest/app/consumer/v1/user/password";

        public static final String CREATE_FAMILY = "rest/app/family/v1/hosting/family";

        /**
         * Same string as QUERY_FEEDBACK_LIST, so both produce the same URL.
         */
        public static final String DELETE_FEEDBACK = "rest/app/feedback/v1/feedback-list";

        public static final String IS_ONT_NEED_UPDATE_PLUGIN = "rest/gatewayplugin/consumer/app/v1/plugin/isNeedUpdate";

        public static final String ONT_UPDATE_PRE_PLUGIN = "rest/gatewayplugin/consumer/app/v1/plugin/operatePrePluginUpdate";

        public static final String QUEYR_PREPLUGIN_UPDATE_STATUS =
                "rest/gatewayplugin/consumer/app/v1/plugin/update-progress";

        public static final String FEEDBACK_SUGGESTION = "rest/app/consumer/v1/user/feedback-info";

        public static final String IS_NEEDAPP_FORCE_UPDATE = "rest/app/app-manager/v2/isNeedUpdate";

        public static final String GET_FEEDBACK_DETAIL = "rest/app/feedback/v1/feedback-detail";

        /**
         * Holds one "%s" for the homenetworks segment; fill it with String.format before passing
         * the result to the URL builders.
         */
        public static final String GET_GATEWAY_NETQUALITY = "rest/userinsight-service/consumer/app/v1/homenetworks/%s/quality-data";

        public static final String QUERY_ACCELERATION = "rest/userinsight-service/consumer/app/v1/homenetworks/query-acceleration";

        public static final String QUERY_ACCELERATION_HISTORY_RECORD = "rest/userinsight-service/consumer/app/v1/homenetworks/users/acceleration";

        /**
         * Holds two "%s" placeholders, filled in order: first the homenetworks segment, then the
         * users segment.
         */
        public static final String GET_APORSTANET_QUALITY = "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/%s/quality-data";

        /**
         * Holds one "%s" for the homenetworks segment; unlike GET_APORSTANET_QUALITY it has no
         * users placeholder.
         */
        public static final String GET_ALL_APORSTANET_QUALITY = "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/quality-data";

        public static final String GET_PRIVACY_STATEMENT = "rest/app/consumer/v1/privacy/agreement";

        public static final String GET_COMMON_PRIVACY_STATEMENT = "rest/app/consumer/v1/privacy/common-agreement";

        public static final String GET_APP_IMAGE = "rest/app/plugin/v1/app-icon-list/action/query";

        public static final String GET_APP_INFO = "rest/app/plugin/v1/app-detail-list/action/query";

        /**
         * The trailing "?" selects the branch in getXconnectUrl that appends parameters directly,
         * as do LOGINED_GET_VERIFY_CODE, QUERY_OMUSER_LIST and USER.
         */
        public static final String GET_VERIFY_CODE = "rest/app/consumer/v1/verify-code/action/send?";

        public static final String LOGINED_GET_VERIFY_CODE = "rest/app/consumer/v1/verify-code/logged/action/send?";

        public static final String GET_ONT_STATUS = "rest/consumerapp/1.0/ont/register-status";

        public static final String LOGOUT = "rest/app/consumer/v1/user/action/logout";

        public static final String SIGN_PRIVACY_STATEMENT = "rest/app/consumer/v1/user/privacy-agreement";

        public static final String QUERY_FEEDBACK_LIST = "rest/app/feedback/v1/feedback-list";

        public static final String QUERY_NEW_FAMILY_NEWS = "rest/app/msgpush/v1/message/queries";

        public static final String QUERY_OMUSER_LIST = "rest/app/consumer/v1/omuser-list?";

        public static final String QUERY_OM_MESSAGE_URL = "rest/app/consumer/v1/message-push/messages";

        public static final String QUERY_SESSION_LIST = "rest/app/msgpush/v1/user/account-list";

        public static final String THIRD_PART_AUTH = "rest/app/consumer/third-platform-user/action/login";

        public static final String QUERY_APP = "rest/app/plugin/v1/app-list";

        public static final String QUERY_PLUGIN = "rest/app/plugin/v1/preload-plugin-list";

        public static final String QUERY_FAMILY_INFO_LIST = "rest/app/family/v1/familylstNew";

        public static final String USER = "rest/app/consumer/v1/user?";

        public static final String USER_ACCOUNT_FINDPASS = "rest/app/consumer/v1/user/password/action/find";

        public static final String VERIFY_PWD = "rest/app/consumer/v1/verify-password/action/check";

        public static final String SEND_MULTI_FACTOR_AUTH_CODE = "rest/app/consumer/v1/mfa/action/send";

        public static final String CHECK_MULTI_FACTOR_AUTH_CODE = "rest/app/consumer/v1/user/action/check-mfa";

        public static final String CHECK_VERIFY_CODE = "rest/app/consumer/v1/user/action/check-verify-code";

        public static final String FAMILY = "rest/app/family/v1/family";

        public static final String FAMILY_LIST = "rest/app/family/v1/familylst";

        public static final String FAMILY_MEMBER = "rest/app/family/member/v1/member";

        /**
         * Same string as BIND_USER_INFO_NEW and equal to USER without its trailing "?".
         */
        public static final String CLOS = "rest/app/consumer/v1/user";

        public static final String FEEDBACK_EVALUATE = "rest/app/feedback/v1/action/evaluate";

        public static final String PORTRAIT_LIST = "rest/app/consumer/v1/user/icon-list";

        public static final String SYSTEMMSGNOTIFY = "rest/app/family/v1/message-switch";

        public static final String NICKNAME = "rest/app/consumer/v1/user/nickname";

        public static final String FAMILY_INFO_SETTING = "rest/app/family/v1/info-setting";

        public static final String VERSION_NUM = "rest/app/app-manager/v2/app-info";

        public static final String LOGIN = "rest/app/consumer/v1/user/action/login";

        public static final String TRANSFER_ADMIN = "rest/app/family/member/v1/admin/action/transfer";

        public static final String REPLACE_GATEWAY = "rest/app/family/v1/ont/action/replace";

        public static final String UPDATE_APP_INFO = "rest/app/consumer/v1/user/action/app-info";

        public static final String BIND_USER_INFO = "rest/app/consumer/v1/user/action/bind-account";

        public static final String JOIN_FAMILY = "rest/app/family/member/v1/action/join";

        public static final String SET_FAMILY_NICKNAME = "rest/app/family/v1/name";

        public static final String QUIT_FAMILY = "rest/app/family/member/v1/action/quit";

        public static final String OPERATE_APP = "rest/app/plugin/v1/manuallyoperateplugin";

        public static final String UPLOAD_PIC = "rest/app/consumer/v1/feedbackPictureUpload.action";

        public static final String UPLOAD_LOG = "rest/app/consumer/v1/feedbackLogUpload.action";

        public static final String MODIFY_ACCOUNT_REMARK = "rest/app/family/member/v1/attach-name";

        public static final String SAMPLE_BIND_GATEWAY = "rest/app/family/v1/family-ont/bind";

        /**
         * Same string as SAMPLE_BIND_GATEWAY, so both produce the same URL.
         */
        public static final String FAMILY_ONT_BIND_STATUS = "rest/app/family/v1/family-ont/bind";

        public static final String PICTURE_DOWNLOAD = "rest/app/consumer/v1/action/download-feedback-attachment";

        public static final String BIND_USER_INFO_NEW = "rest/app/consumer/v1/user";

        public static final String DEVICE_FEATURE =
                "rest/consumerapp/1.0/gateway-devices/device-features-info";

        public static final String BIND_THIRD_ACCOUNT = "rest/app/consumer/third-platform-user/action/bind";

        /**
         * The private constructor keeps this constants holder from being instantiated.
         */
        private Method() {
        }

        /**
         * Returns a fixed relative path like the constants above and is used the same way.
         */
        public static String getQueryMessageUrl() {
            return "rest/app/msgpush/v1/messages";
        }
    }
}

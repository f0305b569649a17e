/*
 * Turns server error codes and keys into localized messages. Each code is normalized into a string
 * resource name of the form error_<code>, which is looked up at runtime with getIdentifier.
 * Unknown codes fall back to the error_999 string, either alone or, in getErrorMessageOrCode, with
 * the raw code appended in parentheses. Login failures take their own path: selected codes are
 * read either as wrong credentials or as a lock whose remaining seconds arrive in the error
 * message. All other login codes go through the general lookup with the application context.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.wefttr.assistant.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.huawei.netopen.common.util.Logger;

public final class ErrorCodeUtils {
    /**
     * Dotted keys become resource names by replacing each dot, e.g. framwork.remote.Paramerror is
     * looked up as error_framwork_remote_Paramerror.
     */
    public static final String CMD_TYPE_INVALID_KEY = "HomeGatewayService.cmdtype.invalid";

    public static final String NOT_SUPPORTED_STA_KEY = "HomeNetworkService.memoname.notSupportSta";

    public static final String PARAM_ERROR_KEY = "framwork.remote.Paramerror";

    public static final String UPPER_LETTER_KEY = "user.user.upper.letter";

    public static final String LOWER_LETTER_KEY = "user.user.lower.letter";

    public static final String USER_OR_VALUE_INVALID_KEY = "user.login.user_or_value_invalid";

    public static final String LICENCE_EXPIRE_KEY = "HomeGatewayService.licence.expire";

    public static final String SPECIAL_CHAR_COUNT_KEY =
        "user.user.value_policy_violation_special_char_count";

    public static final String MIN_NEW_OLD_PWD_DIFF_KEY =
        "user.user.value_policy_violation_min_new_old_pwddiffnum";

    public static final String WEAK_VALUE_ERROR_KEY = "LHConsumerService.weakvalue.error";

    public static final String SUCCESS_CODE = "0";

    public static final String LOG_COLLECT_OFFLINE_KEY = "HomeGatewayAccessService.logCollect.offline";
    public static final String LOG_COLLECT_CONFLICT_KEY = "HomeGatewayAccessService.logCollect.conflict";

    public static final String POLICY_VIOLATION_LOCK_KEY = "user.user.policy_violation_lock";

    public static final String DIGIT_KEY = "user.user.digit";

    public static final String USER_OR_VALUE_INVALID_LOCK_KEY = "user.login.user_or_value_invalid_lock";

    public static final String OLD_VALUE_ERROR_KEY = "user.user.old_value_error";

    public static final String PWD_EXPIRED_KEY = "user.pwd.expired";

    public static final String CHANGE_INTERVAL_KEY = "user.user.value_policy_violation_change_interval";

    public static final String CHANGE_VALUE_KEY = "user.user.value_policy_violation_change_value";

    public static final String LENGTH_KEY = "user.user.value_policy_violation_length";

    public static final String ALPHABET_KEY = "user.user.value_policy_violation_alphabet";

    public static final String REPEAT_HISTORY_KEY = "user.user.value_policy_violation_repeate_histroy";

    public static final String WEAK_PSW_KEY = "user.user.weak_psw";

    public static final String ERROR_OVER_ACCEPT_TIMES_KEY = "user.user.value_policy.erroveraccepttimes";

    public static final String NO_PERMISSION_KEY = "HomeGatewayService.homegateway.no_permission";

    public static final String SYSTEM_ERROR_KEY = "framwork.remote.SystemError";

    /**
     * Numeric codes are kept as strings so leading zeros survive, e.g. 028 looks up error_028. A
     * leading dash turns into an underscore, so -33 looks up error__33.
     */
    public static final String ERROR_CODE_028 = "028";
    public static final String ERROR_CODE_030 = "030";
    public static final String ERROR_CODE_032 = "032";
    public static final String ERROR_CODE_079 = "079";
    public static final String ERROR_CODE_080 = "080";
    public static final String ERROR_CODE_094 = "094";
    public static final String ERROR_CODE_104 = "104";
    public static final String ERROR_CODE_105 = "105";
    public static final String ERROR_CODE_116 = "116";
    public static final String ERROR_CODE_131 = "131";
    public static final String ERROR_CODE_0035014004 = "0035014004";
    public static final String ERROR_CODE_251 = "251";
    public static final String ERROR_CODE_MINUS_1 = "-1";
    public static final String ERROR_CODE_MINUS_2 = "-2";
    public static final String ERROR_CODE_MINUS_3 = "-3";
    public static final String ERROR_CODE_MINUS_4 = "-4";
    public static final String ERROR_CODE_MINUS_5 = "-5";
    public static final String ERROR_CODE_MINUS_33 = "-33";
    public static final String ERROR_CODE_1 = "1";
    public static final String ERROR_CODE_911 = "911";
    public static final String ERROR_CODE_003 = "003";
    public static final String ERROR_CODE_013 = "013";
    public static final String ERROR_CODE_014 = "014";
    public static final String ERROR_CODE_016 = "016";
    public static final String ERROR_CODE_050 = "050";
    public static final String ERROR_CODE_070 = "070";
    public static final String ERROR_CODE_189 = "189";
    public static final String ERROR_CODE_211 = "211";
    public static final String ERROR_CODE_404 = "404";

    public static final String UNTRUSTED_CERTIFICATE_MESSAGE = "Untrusted Certificates";

    public static final String ERROR_CODE_MINUS_2_ALT = "-2";
    public static final String ERROR_CODE_MINUS_3_ALT = "-3";
    public static final String ERROR_CODE_016_ALT = "016";
    public static final String ERROR_CODE_30000118 = "30000118";

    private static final String UNDERSCORE = "_";
    private static final String DOT = ".";
    private static final String DASH = "-";
    /**
     * normalizeErrorCode maps this exact value to 999, the same resource used as the generic
     * fallback.
     */
    public static final String UNDEFINED_VALUE = "undefined";

    /**
     * This tag is only used as the log class name in Logger calls.
     */
    private static final String CLASS_NAME = "com.huawei.netopen.homenetwork.common.utils.k0";

    private ErrorCodeUtils() {

    }

    /**
     * 通过错误码获取错误信息
     */
    public static String getErrorMessageByCode(String errorCode) {
        // Uses the application instance as the Context, so it works without an Activity; the
        // result follows getErrorMessage's fallback to error_999.
        return getErrorMessage(BaseApplication.getInstance(), errorCode);
    }

    // 将错误码转换为资源名可用的形式
    private static String normalizeErrorCode(String code) {
        // A null code passes through unchanged, because isBlank treats null as blank and equals
        // returns false. The concatenated resource name then becomes error_null.
        String result = code;
        if (!StringUtils.isBlank(result) && result.startsWith(DASH)) {
            // replace swaps every dash, not just the leading one, e.g. -1-2 becomes _1_2.
            result = result.replace(DASH, UNDERSCORE);
        }
        if (UNDEFINED_VALUE.equals(result)) {
            result = "999";
        }
        if (!StringUtils.isBlank(result) && result.contains(DOT)) {
            result = result.replace(DOT, UNDERSCORE);
        }
        return result;
    }

    /**
     * 获取错误码对应的STRING ID
     */
    public static int getErrorStringId(Context context, String errorCode) {
        String code = normalizeErrorCode(errorCode);
        // getIdentifier returns 0 when no string resource has that name; hasErrorString and
        // getErrorMessage use 0 as the not-found signal.
        return context.getResources().getIdentifier(
            "error_" + code, "string", context.getPackageName());
    }

    /**
     * 判断错误码是否存在
     */
    public static boolean hasErrorString(Context context, String errorCode) {
        return getErrorStringId(context, errorCode) != 0;
    }

    /**
     * 获取的错误码的错误信息
     */
    public static String getErrorMessage(Context context, String errorCode) {
        int id = getErrorStringId(context, errorCode);
        // An unknown code falls back to the generic error_999 text instead of failing.
        if (id == 0) {
            id = R.string.error_999;
        }
        Resources res = context.getResources();
        String errorMessage;
        try {
            errorMessage = res.getString(id);
        } catch (Resources.NotFoundException e) {
            // A name that getIdentifier found but that cannot be read as a string also falls back
            // to error_999, and the exception is logged.
            errorMessage = res.getString(R.string.error_999);
            Logger.error(CLASS_NAME, "getErrorMsg NotFoundException====>", e);
        }
        return errorMessage;
    }

    public static String getErrorMessageOrCode(Context context, String errorCode) {
        String code = normalizeErrorCode(errorCode);
        Resources res = context.getResources();
        int id = res.getIdentifier(
            "error_" + code, "string", context.getPackageName());
        String errorMessage;
        if (id == 0) {
            // Appends the caller's original code, not the normalized one, e.g. an unknown -97
            // gives the error_999 text followed by (-97).
            errorMessage = res.getString(R.string.error_999) + "(" + errorCode + ")";
        } else {
            try {
                errorMessage = res.getString(id);
            } catch (Resources.NotFoundException e) {
                Logger.error(CLASS_NAME, "NotFoundException====>", e);
                // Here the normalized code itself becomes the message, e.g. _97 for an input of
                // -97.
                errorMessage = code;
            }
        }
        return errorMessage;
    }

    /**
     * 获取登录接口的错误信息
     */
    public static String getLoginErrorMessage(Resources res, ActionException e) {
        String errorMessage;
        // 1或者-1或者-5，认为是用户名或密码错误
        if (TextUtils.equals(ERROR_CODE_1, e.getErrorCode())
            || TextUtils.equals(ERROR_CODE_MINUS_1, e.getErrorCode())
            || TextUtils.equals(ERROR_CODE_MINUS_5, e.getErrorCode())) {
            // An empty message carries no lock information, so the plain wrong-credentials text is
            // used; otherwise the message is parsed as remaining lock seconds.
            if (TextUtils.isEmpty(e.getErrorMessage())) {
                errorMessage = res.getString(R.string.account_pw_wrong);
            } else {
                errorMessage = getLockTimeMessage(res, e);
            }
        }
        // -97，认为用户被锁定
        else if (TextUtils.equals("-97", e.getErrorCode())) {
            // A locked account always goes through the lock-time parser, which falls back to the
            // wrong-credentials text when the message is not a number.
            errorMessage = getLockTimeMessage(res, e);
        } else {
            // All other codes use the general lookup through the application context rather than
            // the res passed in.
            errorMessage = getErrorMessageByCode(e.getErrorCode());
        }
        return errorMessage;
    }

    /**
     * The pattern "[0-9]*" also matches an empty string; that and digit strings beyond the int
     * range, which Integer.parseInt rejects, get the wrong-password message.
     */
    private static String getLockTimeMessage(Resources res, ActionException e) {
        String errorMessage;
        String errorInfo = e.getErrorMessage();
        String msgStr = "[0-9]*";
        Pattern pattern = Pattern.compile(msgStr);
        Matcher matcher = pattern.matcher(errorInfo);
        boolean isMatch = matcher.matches();
        if (isMatch) {
            try {
                // parseInt drops leading zeros, so 0300 yields the remain_lock_time text, then
                // 300, then the second text.
                int timeOutMsg = Integer.parseInt(errorInfo);
                errorMessage = res.getString(R.string.remain_lock_time)
                    + timeOutMsg
                    + res.getString(R.string.second);
            } catch (NumberFormatException ex) {
                errorMessage = res.getString(R.string.account_pw_wrong);
            }
        } else {
            errorMessage = res.getString(R.string.account_pw_wrong);
        }
        return errorMessage;
    }
}

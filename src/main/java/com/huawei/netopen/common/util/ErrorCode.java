/*
 * Holds the SDK's error codes as String constants, so codes such as "013" keep their leading zero
 * and must be compared as strings. getErrorMessage turns a code into an English message through a
 * map that is filled on first use and covers only some of the codes. A fixed set marks the codes
 * meaning the user's login is no longer valid, and callers only ever get a copy of it.
 */
package com.huawei.netopen.common.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 错误码定义.
 */
public final class ErrorCode {
    /**
     * 错误码返回成功.
     */
    public static final String ERROR_OK = "0";

    /**
     * 错误码UNDEFIND_ERROR.
     */
    public static final String ERROR_UNDEFIND = "undefind error";

    /**
     * 错误码UNDEFIND_ERROR.
     */
    public static final String ERROR_UNDEFIND_CODE = "-99999";

    /**
     * 通用失败.
     */
    public static final String ERROR_FAILED = "999";

    /**
     * 错误码 无效的密码(ont错误).
     */
    public static final String ERROR_WRONG_PASSWORD_KERNEL = "-97";

    /**
     * 错误码在ONT.
     */
    public static final String ERROR_ONT_FAILED = "-1";

    /**
     * 错误码在ONT.
     */
    public static final String ERROR_ONT_FAILED_CODE = "1";

    /**
     * 错误码在ONT 认证失败.
     */
    public static final String ERROR_ONT_AUTH_FAILED = "AUTH_FAILED";

    /**
     * 本地认证失败码.
     */
    public static final String LOCAL_AUTH_FAIL = "LOCAL_AUTH_FAIL";

    /**
     * 错误码超时.
     */
    public static final String ERROR_CONNECT_TIMEOUT = "-2";

    /**
     * 网络异常无法连接.
     */
    public static final String ERROR_CONNECT_FAILED = "-3";

    /**
     * 无参数返回 .
     */
    public static final String ERROR_NO_RETURNPARAMETER = "-4";

    /**
     * 错误码在ONT 无效的参数 .
     */
    public static final String ERROR_INVALID_PARAMETER = "-5";

    /**
     * 返回空值.
     */
    public static final String ERROR_EMPTY_RETURN = "-6";

    /**
     * java异常.
     */
    public static final String ERROR_SDK_EXCEPTION = "-7";

    /**
     * 未实现.
     */
    public static final String ERROR_NOT_SUPPORT = "-8";

    /**
     * 用户未登录.
     */
    public static final String ERROR_NOT_CALL_METHOD_LOGIN = "-10";

    /**
     * 当进行操作时,队列已满.
     */
    public static final String ERROR_QUEUE_IS_FULL = "-11";

    /**
     * Error code storage reflect fail string.
     */
    public static final String ERROR_STORAGE_IS_NULL = "-12";

    /**
     * ONT请求失败.
     */
    public static final String ERROR_ONT_REQUESTFAILED = "167";

    /**
     * 密码即将过期的错误码 .
     */
    public static final String PASS_WILL_EXPRIRES = "103";

    /**
     * 用户名或密码错误 .
     */
    public static final String USERNAME_PASSWORD_ERROR = "013";

    /**
     * 旧密码错误 .
     */
    public static final String OLD_PASSWORD_WRONG = "116";

    /**
     * 用户限制的错误码 .
     */
    public static final String USER_HAS_BEEN_LOCKED = "105";

    /**
     * 无效的MAC .
     */
    public static final String ERROR_INVALID_MAC = "016";

    /**
     * 用户账号不存在.
     */
    public static final String ERROR_ACCOUNT_NOT_EXIST = "082";

    /**
     * 需要重新登录 .
     */
    public static final String COOKIE_INVALIDATION = "401";

    /**
     * SDK未初始化.
     */
    public static final String ERROR_NOT_CALL_METHOD_INIT = "AppSdk.notInitialized";

    /**
     * sta连接测试服务器错误码，测试失败.
     */
    public static final String STA_SERVER_TEST_FAILED = "HomeGatewayService.sdk.1001";

    /**
     * 数据传输失败.
     */
    public static final String DATA_TRANSMISSION_FAILED = "HomeGatewayService.sdk.1005";

    /**
     * 文件不存在.
     */
    public static final String FILE_NOT_FOUND = "HomeGatewayService.sdk.1006";

    /**
     * 调取云端测速服务器,超时.
     */
    public static final String TEST_SERVER_TIMEOUT_ERROR = "HomeGatewayService.sdk.1003";

    /**
     * 调取云端测速服务器错误码,连接失败.
     */
    public static final String TEST_SERVER_CONNECT_ERROR = "HomeGatewayService.sdk.1007";

    /**
     * 当前应用锁住 .
     */
    public static final String APP_ACCOUNT_LOCKED = "256";

    /**
     * unzip file error.
     */
    public static final String UNZIP_FILE_ERROR = "HomeGatewayService.sdk.unzipFailed";

    /**
     * clientId无效.
     */
    public static final String CLIENTID_INVALID_ERROR = "403";

    // 识别到SSL证书异常的错误码
    public static final String ONT_SSL_FAILED = "911";

    /**
     * Maps codes to messages. It stays empty until the first getErrorMessage call fills it.
     */
    private static final Map<String, String> ERRCODEMSG = new HashMap<>();

    // 用户登录态失效对应的code
    private static final Set<String> LOGIN_INVALID_CODES = new HashSet<>();

    static {
        // These four codes are the full content of the login-invalid set, and nothing in the class
        // adds to or removes from it afterwards.
        LOGIN_INVALID_CODES.add("012");
        LOGIN_INVALID_CODES.add("027");
        LOGIN_INVALID_CODES.add("028");
        LOGIN_INVALID_CODES.add("106");
    }

    /**
     * ont当前版本不需要更新
     */
    public static final String ONT_VERSION_NOT_NEED_UPDATE = "140";

    /**
     * ont文件为最新版本
     */
    public static final String ONT_VERSION_IS_NEWLY = "141";

    /**
     * 文件大小超过限制
     */
    public static final String FILE_TOO_LARGE = "144";

    /**
     * 文件后缀不匹配，请重新选择文件
     */
    public static final String FILE_TYPE_ERROR = "145";

    /**
     * 当前插件已经是新版本
     */
    public static final String PLUGIN_IS_NEWLY = "250";

    /**
     * 设备离线
     */
    public static final String ERROR_DEVICE_OFFLINE = "020";

    /**
     * A second offline code beside ERROR_DEVICE_OFFLINE with a different value, so matching one
     * does not cover the other.
     */
    public static final String ERROR_DEVICE_OFFLINE_30000118 = "30000118";

    /**
     * 当前AP不支持SSID服务下发
     */
    public static final String ERROR_SSID_SERVICE_DISENABLE = "-160";

    /**
     * 无权限访问终端接口
     */
    public static final String MAC_ACCESS_PERMISSION_DENIED = "189";

    /**
     * The class only holds constants and static lookups, so it cannot be instantiated.
     */
    private ErrorCode() {
    }

    /**
     * Gets the error message.
     *
     * @param returnCode the return code
     * @return the error message
     */
    public static String getErrorMessage(String returnCode) {
        // An empty map means it has not been filled yet, so the first call fills it and later
        // calls reuse it.
        if (ERRCODEMSG.isEmpty()) {
            initErrCodeMsg();
        }

        // Checking containsKey before get means a code without a message never yields null.
        if (ERRCODEMSG.containsKey(returnCode)) {
            return ERRCODEMSG.get(returnCode);
        }
        // Unknown codes keep the code in the text: "123" gives "undefind error[123]", and a null
        // code gives "undefind error[null]". Defined constants without a map entry, such as
        // ERROR_FAILED, also end up here.
        return ERROR_UNDEFIND + "[" + returnCode + "]";
    }

    /**
     * 获取用户登录登录无效的返回码
     *
     * @return 返回码集合的副本
     */
    public static Set<String> getLoginInvalidCodes() {
        // Returns a new HashSet each time, so changes a caller makes do not reach the shared set.
        Set<String> codes = new HashSet<>();
        codes.addAll(LOGIN_INVALID_CODES);
        return codes;
    }

    /**
     * Only the codes put here have messages; any constant left out falls back to the undefined
     * text.
     */
    private static void initErrCodeMsg() {
        ERRCODEMSG.put(ERROR_ONT_FAILED, "error in ONT");
        ERRCODEMSG.put(ERROR_CONNECT_TIMEOUT, "timeout");
        ERRCODEMSG.put(ERROR_CONNECT_FAILED, "connect failed");
        ERRCODEMSG.put(ERROR_NO_RETURNPARAMETER, "no returnParameter");
        ERRCODEMSG.put(ERROR_INVALID_PARAMETER, "invalid parameter");
        ERRCODEMSG.put(ERROR_EMPTY_RETURN, "empty return");
        ERRCODEMSG.put(ERROR_SDK_EXCEPTION, "java exception");
        ERRCODEMSG.put(ERROR_NOT_SUPPORT, "unimplement");
        ERRCODEMSG.put(ERROR_NOT_CALL_METHOD_INIT, "Please invoke initWith***() first.");
        // The message tells the caller to log in again before retrying.
        ERRCODEMSG.put(ERROR_NOT_CALL_METHOD_LOGIN,
                "No account login information, please call method initWithAppAuth or login or isLogined again.");
        ERRCODEMSG.put(ERROR_INVALID_MAC, "Invalid MAC");
        ERRCODEMSG.put(ERROR_ACCOUNT_NOT_EXIST, "User account does not exist");
        ERRCODEMSG.put(ERROR_QUEUE_IS_FULL, "Request queue is full");
        ERRCODEMSG.put(ERROR_STORAGE_IS_NULL, "storage reflect fail");
        // Covers CLIENTID_INVALID_ERROR ("403"), which maps to its own message.
        ERRCODEMSG.put(CLIENTID_INVALID_ERROR, "clientId invalid error");
        ERRCODEMSG.put(UNZIP_FILE_ERROR, "unzip file error");
    }
}

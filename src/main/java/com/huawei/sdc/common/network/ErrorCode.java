/*
 * Holds the app's error code constants and lazily fills a code-to-message map from Android string
 * resources, so messages follow the device locale. getErrorMessage loads the map on first use
 * through the base Context from CommonUtil. It falls back to a generic text naming the code when a
 * code has no entry.
 */
package com.huawei.sdc.common.network;

import android.content.Context;

import com.huawei.sdc.R;
import com.huawei.sdc.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有的错误都在此定义，需要添加错误提示都在此添加
 */
public final class ErrorCode
{
    /**
     * Stored as int, unlike the string codes; its map key is the String.valueOf form "401".
     */
    public static final int AUTHORIZE_ERROR = 401;

    public static final String CLIENTID_INVALID_ERROR = "403";

    public static final String ERROR_CONNECT_FAILED = "-3";

    public static final String ERROR_FAIL = "-1";

    public static final String ERROR_INVALID_PARAMETER = "-5";

    public static final String ERROR_OK = "0";

    /**
     * 未定义的错误码
     */
    public static final String UNDEFINED_ERROR = "undefined error";

    /**
     * 错误码和提示内容的映射map，首次获取提示信息时从string.xml文件取出内容设置到此map
     */
    private static final Map<String, String> ERRCODE_MSG = new HashMap<String, String>();

    /**
     * 构造方法
     */
    private ErrorCode()
    {

    }

    /**
     * 获取错误码对应的提示消息
     * 
     * @param errCode 需要获取提示信息的错误码
     * @return 错误码对应的提示信息，如果未定义错误码会返回 undefined error: [错误码]
     */
    public static String getErrorMessage(String errCode)
    {
        // If the Context was null on an earlier call the map stayed empty, so loading is attempted
        // again here.
        if (ERRCODE_MSG.isEmpty())
        {
            initErrCodeMsg();
        }
        if (ERRCODE_MSG.containsKey(errCode))
        {
            return ERRCODE_MSG.get(errCode);
        }
        return UNDEFINED_ERROR + ": [" + errCode + "]";
    }

    /**
     * 初始化错误码map，从string文件获取，国际化用
     */
    private static void initErrCodeMsg()
    {
        // 从静态方法中获取context
        Context context = CommonUtil.getInstance().getBaseContext();
        if (context == null)
        {
            return;
        }
        // ERROR_FAIL and ERROR_CONNECT_FAILED share the connection_failed text, the 401 entry is a
        // fixed literal rather than a resource, and ERROR_OK has no entry, so it yields the
        // undefined text.
        ERRCODE_MSG.put(CLIENTID_INVALID_ERROR, context.getString(R.string.clientId_invalid_error));
        ERRCODE_MSG.put(ERROR_FAIL, context.getString(R.string.connection_failed));
        ERRCODE_MSG.put(ERROR_CONNECT_FAILED, context.getString(R.string.connection_failed));
        ERRCODE_MSG.put(ERROR_INVALID_PARAMETER, context.getString(R.string.param_error));
        ERRCODE_MSG.put(String.valueOf(AUTHORIZE_ERROR), "未登录设备");
    }

}

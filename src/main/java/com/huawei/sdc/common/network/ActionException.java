/*
 * Carries a string error code out of network actions, plus optional reason arguments and a parsed
 * RCommonRespBean response body. The message is given by the caller, or looked up in ErrorCode's
 * localized table when only a code is passed; the three-string constructor also turns the body
 * JSON into restResponse. Callback.exception and Response.Listener.onError receive instances of
 * it.
 */
package com.huawei.sdc.common.network;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.huawei.sdc.bean.RCommonRespBean;
import com.huawei.sdc.utils.MyLogUtils;

/**
 * 抽取功能模块中的公共异常
 */
public class ActionException extends Exception
{
    private static final long serialVersionUID = 1;

    private String errorCode;

    private String reasonArgs;

    private RCommonRespBean restResponse;

    public ActionException(String errorCode, Throwable cause)
    {
        super(cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return getMessage();
    }

    public String getReasonArgs()
    {
        return reasonArgs;
    }

    public RCommonRespBean getRestResponse()
    {
        return restResponse;
    }

    public void setReasonArgs(String reasonArgs)
    {
        this.reasonArgs = reasonArgs;
    }

    public void setRestResponse(RCommonRespBean restResponse)
    {
        this.restResponse = restResponse;
    }

    /**
     * Produces the class name followed by ":: [errorCode=-1; errorMessage=...; reasonArgs=null]."
     * and prints null for any field never set.
     */
    public String toString()
    {
        return ActionException.class.getName() + ":: [errorCode=" + errorCode + "; errorMessage=" + getErrorMessage()
            + "; reasonArgs=" + reasonArgs + "].";
    }

    public ActionException(String errorCode, String message)
    {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * 将响应体解析为restResponse
     * 解析失败时不抛出异常，而是构造一个默认的错误响应
     */
    public ActionException(String errorCode, String errMessage, String jsonMsg) {
        super(errMessage);
        try {
            // The code is set before parsing, so a successful parse keeps the caller's code; if
            // parsing throws, the catch overwrites it with -100.
            this.errorCode = errorCode;
            this.restResponse = GsonUtils.fromJson(jsonMsg, RCommonRespBean.class);
        } catch (Exception e) {
            try
            {
                MyLogUtils.processLog("ActionException ex, " + e.getMessage());
                this.errorCode = "-100";
                // Builds {"ResponseStatus":{"RequestURL":"","StatusCode":-100,"StatusString":...}}
                // and parses it back, so callers still get a restResponse whose status matches
                // errorCode -100.
                JsonObject retObj = new JsonObject();
                retObj.addProperty("RequestURL", "");
                retObj.addProperty("StatusCode", -100);
                retObj.addProperty("StatusString", "parse action exception err");
                JsonObject object = new JsonObject();
                object.add("ResponseStatus", retObj);
                this.restResponse = GsonUtils.fromJson(object.toString(), RCommonRespBean.class);
            }
            catch (Exception ignore) {}
        }
    }

    public ActionException(String errorCode, String message, Throwable cause)
    {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ActionException(String errorCode)
    {
        // The message comes from the code, e.g. "-5" gives the param_error string and an unknown
        // "7" gives "undefined error: [7]".
        this(errorCode, ErrorCode.getErrorMessage(errorCode));
    }
}

/*
 * Specializes HttpJsonRequest in two places. The constructor replaces the base URL: GET requests
 * put the parameters into the URL through RestUtil.getUrl, while other methods use
 * RestUtil.postUrl with the path alone. deliverError reads the failed response text as JSON. When
 * that JSON carries a non-empty exceptionId, deliverError rebuilds the ActionException with that
 * id, a message taken from descArgs or detailArgs, and the raw detailArgs text, and passes it to
 * the listener.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.Arrays;
import java.util.List;

import lombok.NonNull;

/**
 * 对接云网通应用间的自定义bean, 暂时包含云网通的处理
 */
public class XCHttpJsonRequest extends HttpJsonRequest {
    private static final String TAG = XCHttpJsonRequest.class.getName();

    private static final String DETAIL_ARGS = "detailArgs";

    private static final List<String> PWD_ERRORS = Arrays.asList("116", "105", "256", "013");

    public XCHttpJsonRequest(@NonNull HttpJsonRequestBuilder builder) {
        super(builder);
        // Assigned after super(builder), so this value replaces any base URL the superclass
        // constructor set.
        this.baseUrl = generateBaseUrl(builder);
    }

    private String generateBaseUrl(HttpJsonRequestBuilder builder) {
        HttpMethod method = builder.method();
        if (HttpMethod.GET == method) {
            return builder.restUtil().getUrl(builder.path(), builder.parameters());
        } else {
            return builder.restUtil().postUrl(builder.path());
        }
    }

    /**
     * For ids in PWD_ERRORS, a non-empty detailArgs array overrides the descArgs message with its
     * first element. For example, id "105" with descArgs ["a"] and detailArgs ["b"] gives "b",
     * while an empty detailArgs keeps "a". If detailArgs is not an array, the error is logged and
     * the descArgs message stays.
     */
    private String getExceptionMsg(JSONObject exceptionJsonObj, String exceptionID) {
        String exceptionMsg = getExceptionMsg(exceptionJsonObj);
        if (PWD_ERRORS.contains(exceptionID) && exceptionJsonObj.containsKey(DETAIL_ARGS)) {
            try {
                if (FastJsonAdapter.getJSONArray(exceptionJsonObj, DETAIL_ARGS)
                        .size() > 0) {
                    exceptionMsg = FastJsonAdapter.getJSONArray(exceptionJsonObj, DETAIL_ARGS)
                            .getString(0);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "deliverError, parse detailArgs error");
            }
        }
        return exceptionMsg;
    }

    /**
     * 增加了对应云网通的错误响应判断
     */
    @Override
    public void deliverError(@NonNull ActionException exception) {
        // An exception whose message does not parse as a JSON object, or lacks a non-empty
        // exceptionId, is forwarded to the listener unchanged.
        String body = exception.getMessage();
        try {
            JSONObject exceptionJsonObj = FastJsonAdapter.parseObject(body);
            if (exceptionJsonObj.containsKey("exceptionId")) {
                String exceptionID = JsonUtil.optString(exceptionJsonObj, "exceptionId");
                if (!TextUtils.isEmpty(exceptionID)) {
                    //返回结果中是否包含错误参数
                    String exceptionMsg = getExceptionMsg(exceptionJsonObj, exceptionID);
                    String detailArgs = JsonUtil.optString(exceptionJsonObj, DETAIL_ARGS);
                    ActionException sdkError = new ActionException(exceptionID, exceptionMsg, detailArgs);
                    super.postMainThreadError(this.builder.listener(), sdkError);
                    return;
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "deliverError JSONException!");
        }
        super.postMainThreadError(this.builder.listener(), exception);
    }

    /**
     * Returns the first descArgs element, or an empty string when descArgs is missing or empty.
     */
    private String getExceptionMsg(JSONObject exceptionJsonObj) {
        String exceptionMsg = "";
        JSONArray argsJsonArray = FastJsonAdapter.optJSONArray(exceptionJsonObj, "descArgs");
        if (argsJsonArray != null && argsJsonArray.size() > 0) {
            exceptionMsg = argsJsonArray.getString(0);
        }
        return exceptionMsg;
    }

}

/*
 * Adapts an HTTP JSON response listener to a BaseResult callback. Errors pass straight to the
 * callback's exception method, and any successful response, whatever its JSON content, becomes a
 * BaseResult marked successful.
 */
package com.huawei.netopen.common.entity;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.http.Response;

public class BaseResultCommonListener implements Response.Listener<JSONObject> {
    private final Callback<BaseResult> callback;

    public BaseResultCommonListener(Callback<BaseResult> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ActionException e) {
        callback.exception(e);
    }

    @Override
    public void onSuccess(JSONObject result) {
        BaseResult baseResult = new BaseResult();
        baseResult.setSuccess(true);
        callback.handle(baseResult);
    }

}

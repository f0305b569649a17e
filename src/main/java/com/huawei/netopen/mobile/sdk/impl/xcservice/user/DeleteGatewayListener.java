/*
 * Adapts an HTTP response listener to an UnbindGatewayResult callback: errors pass through
 * unchanged, and any successful response, whatever its JSON body, is reported as a successful
 * unbind.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;

public class DeleteGatewayListener implements Response.Listener<JSONObject> {

    private final Callback<UnbindGatewayResult> callback;

    public DeleteGatewayListener(Callback<UnbindGatewayResult> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ActionException e) {
        callback.exception(e);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The result body is never read, so reaching onSuccess alone sets success to true.
        UnbindGatewayResult unbindGatewayResult = new UnbindGatewayResult();
        unbindGatewayResult.setSuccess(true);
        callback.handle(unbindGatewayResult);
    }

}

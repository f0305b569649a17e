/*
 * Exposes privacy-statement and account-closing operations, each reporting its outcome to the
 * caller's Callback. Requests take one of two paths. signPrivacyStatement sends through the
 * inherited sendRequest with a service-number tag, and its reply comes back through processResult.
 * Every other operation calls xcAdapter.sendXCRequest with a private listener that either wraps
 * the JSON reply in a typed result or forwards the ActionException. Each public method that takes
 * a required string rejects an empty value with an ActionException and sends nothing. closing also
 * attaches headers built from stored preferences and the cached login account type.
 */
package com.huawei.netopen.mobile.sdk.impl.service.consumerapp;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.consumerapp.IConsumerAppService;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.CancelPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.CommonSignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedPrivacyStatementInfo;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedStatementResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.wrapper.ConsumerAppWrapper;

import java.util.HashMap;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

public class ConsumerAppService extends BaseDelegateService implements IConsumerAppService
{
    /**
     * Shared by the static nested listeners, which cannot reach instance state, so their error
     * logs are tagged with this class name.
     */
    private static final String TAG = ConsumerAppService.class.getName();
    
    /**
     * Tag attached to the sign request so that processResult can recognise its reply among any
     * others routed back to this service.
     */
    private static final int SIGN_PRIVACY_STATEMENT = 3001;
    
    @Override
    public String getName()
    {
        return ConsumerAppService.class.getName();
    }
    
    @Override
    public String getDescription()
    {
        return "Consumer App Service.";
    }
    
    /**
     * Transport for every call except signPrivacyStatement; it is set once in the constructor and
     * never replaced.
     */
    @NonNull
    private final XCAdapter xcAdapter;
    
    @Inject
    public ConsumerAppService(@NonNull XCAdapter xcAdapter)
    {
        // An explicit check that fails at construction, so later sendXCRequest calls cannot hit a
        // null adapter.
        if (xcAdapter == null)
        {
            throw new IllegalArgumentException("xcAdapter is marked non-null but is null");
        }
        this.xcAdapter = xcAdapter;
    }
    
    @NonNull
    private Map<String, String> assembleHeader()
    {
        // Builds a fresh map on each call, so headers read at the time of closing reflect the
        // current clientId and token held in the inherited preferences.
        Map<String, String> header = new HashMap<>();
        header.put("clientId", baseSharedPreferences.getString("clientId"));
        header.put("token", baseSharedPreferences.getString("token"));
        AccountType accountType = DaggerComponentRegister.getRegisteredComponent().userSdkCache().getLoginBean().getAccountType();
        // accountType is optional, so the map holds two entries when the login bean has no account
        // type and three when it has one.
        if (null != accountType)
        {
            header.put("accountType", accountType.getValue());
        }
        return header;
    }
    
    @Override
    public void processResult(Request request, JSONObject result, Callback callback)
    {
        // Only replies tagged 3001 are handled; any other request number falls through and its
        // callback is never invoked here.
        if (SIGN_PRIVACY_STATEMENT == request.getServiceNumber())
        {
            callbackSignPrivacyStatement(callback);
        }
    }
    
    private void callbackSignPrivacyStatement(Callback callback)
    {
        // The reply JSON is ignored, and success is reported as soon as the reply is processed.
        BaseResult result = new SignPrivacyStatementResult();
        result.setSuccess(true);
        callback.handle(result);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void signPrivacyStatement(String statementVersion, Callback<SignPrivacyStatementResult> callback)
    {
        // null and "" are both rejected by isEmpty; the callback gets the "-5" ActionException and
        // no request is queued.
        if (StringUtils.isEmpty(statementVersion))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        
        JSONObject data = ConsumerAppWrapper.createGetSignPrivacyStatementPacket(statementVersion);
        // The service number must be attached before sending, because processResult matches on it
        // to fire the callback.
        super.sendRequest(
            new Request<>(this, Request.Method.PUT, "rest/app/consumer/v1/user/privacy-agreement", data, callback)
            .addServiceNumber(SIGN_PRIVACY_STATEMENT));
    }
    
    /**
     * Adapts one sendXCRequest reply to the caller's callback. An error is logged and forwarded
     * unchanged. On success the whole JSON body is parsed into a CommonSignPrivacyStatementResult.
     */
    private static class GetCommonPrivacyStatementListener implements Response.Listener<JSONObject>
    {
        private final Callback<CommonSignPrivacyStatementResult> callback;
        
        public GetCommonPrivacyStatementListener(Callback<CommonSignPrivacyStatementResult> callback)
        {
            this.callback = callback;
        }
        
        @Override
        public void onError(ActionException exception)
        {
            Logger.error(TAG, exception.toString());
            callback.exception(exception);
        }
        
        @Override
        public void onSuccess(JSONObject jsonObject)
        {
            CommonSignPrivacyStatementResult result = new CommonSignPrivacyStatementResult(jsonObject);
            callback.handle(result);
        }
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getCommonPrivacyStatement(String appVersion,
                                          Callback<CommonSignPrivacyStatementResult> callback)
    {
        // The single-argument form passes an empty mac, so both overloads build the same packet
        // shape.
        getCommonPrivacyStatement(appVersion, "", callback);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getCommonPrivacyStatement(String appVersion, String mac,
                                          Callback<CommonSignPrivacyStatementResult> callback)
    {
        // Only appVersion is validated; mac may be empty, as the overload above relies on.
        if (StringUtils.isEmpty(appVersion))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        
        JSONObject data = ConsumerAppWrapper.getSignPrivacyCommonStatementPack(appVersion, mac);
        // The common agreement is fetched with GET, and the packed data travels as that request's
        // parameters.
        xcAdapter.sendXCRequest("rest/app/consumer/v1/privacy/common-agreement",
                HttpMethod.GET,
                data,
                new GetCommonPrivacyStatementListener(callback));
    }
    
    /**
     * Same pattern as the common-statement listener, but the success body is parsed into
     * SignedPrivacyStatementInfo.
     */
    private static class GetPrivacyStatementListener implements Response.Listener<JSONObject>
    {
        private final Callback<SignedPrivacyStatementInfo> callback;
        
        public GetPrivacyStatementListener(Callback<SignedPrivacyStatementInfo> callback)
        {
            this.callback = callback;
        }
        
        @Override
        public void onError(ActionException exception)
        {
            Logger.error(TAG, exception.toString());
            callback.exception(exception);
        }
        
        @Override
        public void onSuccess(JSONObject jsonObject)
        {
            SignedPrivacyStatementInfo result = new SignedPrivacyStatementInfo(jsonObject);
            callback.handle(result);
        }
    }
    
    /**
     * On success the body is not read; a bare SignedStatementResult flagged successful is
     * delivered.
     */
    private static class ConsumerSignPrivacyStatementListener implements Response.Listener<JSONObject>
    {
        private final Callback<SignedStatementResult> callback;
        
        public ConsumerSignPrivacyStatementListener(Callback<SignedStatementResult> callback)
        {
            this.callback = callback;
        }
        
        @Override
        public void onError(ActionException exception)
        {
            Logger.error(TAG, exception.toString());
            callback.exception(exception);
        }
        
        @Override
        public void onSuccess(JSONObject jsonObject)
        {
            // The result is typed as BaseResult, so the raw-typed cast lets it pass to a callback
            // declared for SignedStatementResult.
            BaseResult result = new SignedStatementResult();
            result.setSuccess(true);
            ((Callback) callback).handle(result);
        }
    }
    
    /**
     * Mirrors the sign listener for the delete call: the body is ignored and a successful
     * CancelPrivacyStatementResult is delivered.
     */
    private static class ConsumerCancelPrivacyStatementListener implements
                                                               Response.Listener<JSONObject>
    {
        private final Callback<CancelPrivacyStatementResult> callback;
        
        public ConsumerCancelPrivacyStatementListener(Callback<CancelPrivacyStatementResult> callback)
        {
            this.callback = callback;
        }
        
        @Override
        public void onError(ActionException exception)
        {
            Logger.error(TAG, exception.toString());
            callback.exception(exception);
        }
        
        @Override
        public void onSuccess(JSONObject jsonObject)
        {
            BaseResult result = new CancelPrivacyStatementResult();
            result.setSuccess(true);
            ((Callback) callback).handle(result);
        }
    }
    
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getPrivacyStatement(String appVersion, Callback<SignedPrivacyStatementInfo> callback)
    {
        if (StringUtils.isEmpty(appVersion))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Reuses the common-statement packer with an empty mac, so this request carries only the
        // app version.
        JSONObject data = ConsumerAppWrapper.getSignPrivacyCommonStatementPack(appVersion, "");
        // Shares its path with consumerSignPrivacyStatement and consumerCancelPrivacyStatement;
        // only the HTTP method (GET, POST, DELETE) selects the action.
        xcAdapter.sendXCRequest("rest/app/consumer/v1/privacy/agreement", HttpMethod.GET, data,
                new GetPrivacyStatementListener(callback));
    }
    
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void consumerSignPrivacyStatement(String version, Callback<SignedStatementResult> callback)
    {
        if (StringUtils.isEmpty(version))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject data = ConsumerAppWrapper.signPrivacyStatement(version);
        xcAdapter.sendXCRequest("rest/app/consumer/v1/privacy/agreement",
                HttpMethod.POST,
                data,
                new ConsumerSignPrivacyStatementListener(callback));
    }
    
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void consumerCancelPrivacyStatement(Callback<CancelPrivacyStatementResult> callback)
    {
        // Cancel takes no input, so an empty JSON object is sent as the DELETE body.
        JSONObject data = new JSONObject();
        xcAdapter.sendXCRequest("rest/app/consumer/v1/privacy/agreement",
                HttpMethod.DELETE,
                data,
                new ConsumerCancelPrivacyStatementListener(callback));
    }

   /**
    * 注销帐号
    * @param pass 用户密码
    * @param callback 开发者回调
    */
    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void closing(String pass, Callback<BaseResult> callback) {
        if(StringUtils.isEmpty(pass)){
            callback.exception(new ActionException("-5"));
            return;
        }
        // Unlike the other calls, closing passes explicit headers, so the request carries the
        // current clientId, token and account type.
        Map<String, String> headerParameters = assembleHeader();
        JSONObject jsonObject = new JSONObject();
        // type PWD marks the body as password-based confirmation, with the password in the field
        // beside it.
        jsonObject.put("type", "PWD");
        jsonObject.put("password", pass);
        xcAdapter.sendXCRequest(headerParameters, "rest/app/consumer/v1/user", HttpMethod.DELETE, jsonObject, new ClosingListener(callback));
    }

    /**
     * 注销帐号
     */
    private static class ClosingListener implements Response.Listener {
        /**
         * The raw Listener type lets onSuccess accept any payload; the reply content is never
         * inspected.
         */
        private final Callback<BaseResult> callback;

        public ClosingListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            callback.exception(exception);
        }

        @Override
        public void onSuccess(Object object) {
            // Success is reported with a plain BaseResult marked true, whatever the server
            // returned.
            callback.handle(new BaseResult(true));
        }
    }
}

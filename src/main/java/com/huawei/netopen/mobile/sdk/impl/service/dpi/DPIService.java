/*
 * Fetches home-network and terminal quality data and acceleration records through REST requests,
 * and delivers results or errors to a caller-supplied Callback. Each public method builds an
 * AspectJ join point and passes it to a static advice method. The advice runs the matching static
 * body and turns in-scope throwables into Callback notifications through FailedInQuietAspect. Each
 * body validates its input, reports error code "-5" on the callback when the input is rejected,
 * and otherwise builds a Request and hands it to sendRequest. Responses come back through
 * processResult: quality queries are routed by service number to a parser, and acceleration
 * queries go to a response listener the body attached. A failed quality query is resent once, with
 * its packet rebuilt with the flag set to false.
 */
package com.huawei.netopen.mobile.sdk.impl.service.dpi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.MatchUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.dpi.IDPIService;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.AccelerateInfo;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HistoryAccelerateRecord;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryUserHistoryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;
import com.huawei.netopen.mobile.sdk.wrapper.DpiWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import unnamed.AspectContext;
import unnamed.ExceptionHandledAnnotation;
import unnamed.FailedInQuietAspect;
import unnamed.Checked;
import javax.inject.Inject;
import org.aspectj.runtime.reflect.Factory;

/**
 * The only instance state is the injected dpiWrapper. The join point static parts are class-wide
 * and are assigned once, when the class loads.
 */
public class DPIService extends BaseDelegateService implements IDPIService {

    /**
     * Service numbers stamped on the quality requests so that processResult can pick the parser
     * for each response. Each value must stay distinct and must match a case in processResult, or
     * the response is only logged.
     */
    protected static final int GET_GATEWAY_NETQUALITY = 3001;
    protected static final int GET_APORSTANET_QUALITY = 3002;
    protected static final int GET_ALL_APORSTANET_QUALITY = 3003;
    private static final String TAG = DPIService.class.getName();

    static {
        // Runs when the class loads, before any instance exists, so the static parts are already
        // set when a public method first passes them to Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Builds the JSON request packets for the three quality queries. The boolean passed with the
     * param selects between the first-attempt packet (true) and the retry packet (false).
     */
    @NonNull
    final DpiWrapper dpiWrapper;

    @Inject
    public DPIService(@NonNull DpiWrapper dpiWrapper) {
        this.dpiWrapper = dpiWrapper;
    }

    /**
     * Creates one static part per public service method, recording its name, declaring class,
     * parameter types and names, and void return. Join points built from these parts carry that
     * signature, and FailedInQuietAspect.isExceptionInScope reads it. A method that is renamed or
     * retyped therefore needs its entry here changed in step.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DPIService.java", DPIService.class);
        getGatewayNetQualityJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "getGatewayNetQuality",
                                "com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService",
                                "java.lang.String:com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam:com.huawei.netopen.mobile.sdk.Callback",
                                "deviceId:homeNetworkParam:callback", "", "void"), 165);
        getApOrSTANetQualityJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "getApOrSTANetQuality",
                                "com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService",
                                "java.lang.String:com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam:com.huawei.netopen.mobile.sdk.Callback",
                                "deviceId:terminalNetParam:callback", "", "void"), 228);
        getAllApOrSTANetQualityJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "getAllApOrSTANetQuality",
                                "com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService",
                                "java.lang.String:com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam:com.huawei.netopen.mobile.sdk.Callback",
                                "deviceId:terminalNetParam:callback", "", "void"), 301);
        queryAccelerationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "queryAcceleration", "com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService",
                        "java.lang.String:com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryAccelerationParam:com.huawei.netopen.mobile.sdk.Callback",
                        "deviceId:queryAccelerationParam:callback", "", "void"), 365);
        queryUserHistoryAccelerationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "queryUserHistoryAcceleration", "com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService",
                        "java.lang.String:com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryUserHistoryAccelerationParam:com.huawei.netopen.mobile.sdk.Callback",
                        "deviceId:queryUserHistoryAccelerationParam:callback", "", "void"), 396);
    }

    /**
     * Turns the terminalNetworkQ array of a single-terminal response into TerminalNetEQ objects,
     * one per element, in array order. A missing array gives an empty list. A JSONException part
     * way through is logged, and the entries parsed before it are still delivered through handle.
     */
    private void callbackGetApOrSTANetQuality(JSONObject body, Callback<List<TerminalNetEQ>> callback) {
        List<TerminalNetEQ> result = new ArrayList<>();
        try {
            JSONArray terminalNetworkQArr = body.getJSONArray("terminalNetworkQ");

            if (terminalNetworkQArr != null) {
                for (int i = 0; i < terminalNetworkQArr.size(); i++) {
                    result.add(new TerminalNetEQ(terminalNetworkQArr.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "callbackGetApOrSTANetQuality failed");
        }

        callback.handle(result);
    }

    /**
     * Parses the homeNetworkQ array in one step. If the key is missing or parsing throws
     * JSONException, result stays null and an empty list is delivered instead, so this path never
     * hands null to the callback.
     */
    private void callbackGetGatewayNetQuality(JSONObject body, Callback<List<HomeNetworkEQ>> callback) {
        List<HomeNetworkEQ> result = null;

        try {
            JSON homeNetworkQArr = body.getJSONArray("homeNetworkQ");

            if (homeNetworkQArr != null) {
                // The array is turned back into its string form so that parseArray can bind each
                // element to HomeNetworkEQ.
                result = JSON.parseArray(homeNetworkQArr.toString(), HomeNetworkEQ.class);

            }
        } catch (JSONException e) {
            Logger.error(TAG, "callbackGetGatewayNetQuality failed");
        }

        callback.handle(result == null ? Collections.emptyList() : result);
    }

    /**
     * Uses the same parsing as callbackGetApOrSTANetQuality, but serves GET_ALL_APORSTANET_QUALITY
     * responses. The two are separate methods, so a change to one parser does not reach the other.
     */
    private void callbackGetallAporstanetQuality(JSONObject body, Callback<List<TerminalNetEQ>> callback) {
        List<TerminalNetEQ> result = new ArrayList<>();

        try {
            JSONArray terminalNetworkQArr = body.getJSONArray("terminalNetworkQ");

            if (terminalNetworkQArr != null) {
                for (int i = 0; i < terminalNetworkQArr.size(); i++) {
                    result.add(new TerminalNetEQ(terminalNetworkQArr.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "callbackGetallAporstanetQuality failed");
        }

        callback.handle(result);

    }

    /**
     * Queries quality for all terminals of the home network named by deviceId. Unlike the
     * single-terminal query, it needs no terminal MAC, and its URL has only one placeholder.
     */
    private static final void getAllApOrSTANetQualityBody(DPIService service, String deviceId, TerminalNetParam param,
                                                          Callback<List<TerminalNetEQ>> callback, JoinPoint jP) {
        // AspectContext is notified before any validation, so it sees every call, including the
        // ones rejected below.
        AspectContext.aspectOf().beforeExecution(jP);
        // The null checks come first, so the later getTerminalNetShowOptions call cannot
        // dereference a null param. Each failed check reports "-5" and returns without sending
        // anything.
        if (StringUtils.isEmpty(deviceId)
                || param == null) {

            callback.exception(new ActionException("-5"));

            return;
        }

        if (param.getTerminalNetShowOptions() == null || param.getTerminalNetShowOptions().isEmpty()) {

            callback.exception(new ActionException("-5"));

            return;
        }

        // deviceId goes into the URL path, and it must pass MatchUtil.isMac before any request is
        // built.
        if (!MatchUtil.isMac(deviceId)) {

            callback.exception(new ActionException("-5"));

            return;
        }

        // This is the first-attempt packet; the retry in the wrapper callback below rebuilds it
        // with false.
        JSON queryParam = service.dpiWrapper.createGetTerminalNetInfo(param, true);
        // On failure, retry once with a packet built with the flag set to false
        Callback<List<TerminalNetEQ>> internalCallback = new Callback<List<TerminalNetEQ>>() {

            // The retry request carries the caller's own callback, not this wrapper. A second
            // failure therefore reaches the caller directly and starts no further retry, so at
            // most two requests go out per call.
            @Override
            public void exception(ActionException exception) {
                JSON queryParam = service.dpiWrapper.createGetTerminalNetInfo(param, false);
                Request<List<TerminalNetEQ>> request = new Request<>();
                request.setMethod(Request.Method.GET);
                request.setCallback(callback);
                request.setService(service);
                request.setServiceNumber(GET_ALL_APORSTANET_QUALITY);
                // Generic apps use the consumer path and every other app type uses the om path.
                // For a generic app and deviceId d, the URL is
                // rest/userinsight-service/consumer/app/v1/homenetworks/d/users/quality-data. It
                // must stay identical to the first request's URL.
                request.setUrl(String.format(Locale.ENGLISH,
                        AppType.GENERIC.equals(service.mobileSDKInitialCache.getAppType())
                                ? "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/quality-data"
                                : "rest/userinsight-service/om/app/v1/homenetworks/%s/users/quality-data", deviceId));
                request.setBody(queryParam.toString());
                service.sendRequest(request);
            }

            @Override
            public void handle(List<TerminalNetEQ> result) {
                callback.handle(result);
            }
        };
        // First attempt. It is sent with the wrapper callback, and its service number makes
        // processResult parse the reply with callbackGetallAporstanetQuality.
        Request<List<TerminalNetEQ>> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(internalCallback);
        request.setService(service);
        request.setServiceNumber(GET_ALL_APORSTANET_QUALITY);
        request.setUrl(String.format(Locale.ENGLISH,
                AppType.GENERIC.equals(service.mobileSDKInitialCache.getAppType())
                        ? "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/quality-data"
                        : "rest/userinsight-service/om/app/v1/homenetworks/%s/users/quality-data", deviceId));
        request.setBody(queryParam.toString());
        service.sendRequest(request);
    }

    /**
     * Wraps the call's arguments and this instance into a join point from the static part, then
     * runs the advice. The argument array in that join point is what the advice scans when it
     * needs a Callback to notify.
     */
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getAllApOrSTANetQuality(String deviceId, TerminalNetParam terminalNetParam, Callback<List<TerminalNetEQ>> callback) {
        JoinPoint jP = Factory.makeJP(getAllApOrSTANetQualityJoinPoint, this, this,
                new Object[]{deviceId, terminalNetParam, callback});
        getAllApOrSTANetQualityAdvice(this, deviceId, terminalNetParam, callback, jP, FailedInQuietAspect.aspectOf(),
                (ProceedingJoinPoint) jP);
    }

    /**
     * Runs the body and catches any Throwable thrown while the body runs. If FailedInQuietAspect
     * judges the exception in scope for this method's signature, it is logged and each Callback
     * among the join point arguments is notified. Otherwise the exception is rethrown to the
     * caller. The method returns null in every path that does not throw.
     */
    private static final Object getAllApOrSTANetQualityAdvice(DPIService service, String deviceId, TerminalNetParam param,
                                                              Callback<List<TerminalNetEQ>> callback, JoinPoint joinPoint,
                                                              FailedInQuietAspect failedInQuietAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            getAllApOrSTANetQualityBody(service, deviceId, param, callback, proceedingJoinPoint);
        } catch (Throwable e) {
            if (FailedInQuietAspect.isExceptionInScope(failedInQuietAspect,
                    (MethodSignature) proceedingJoinPoint.getSignature(), e)) {
                Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", e);
                Object[] args = proceedingJoinPoint.getArgs();
                // The loop goes over all the join point arguments instead of using the callback
                // parameter. This keeps the same handling for any signature, and it notifies every
                // argument that is a Callback.
                for (Object arg : args) {
                    if (arg instanceof Callback) {
                        FailedInQuietAspect.notifyCallback(failedInQuietAspect,
                                e, arg);
                    }
                }
            } else {
                Logger.debug("Re-throw not-in-scope exception (%s)",
                        e.getClass().getName());
                throw e;
            }
        }
        return null;

    }

    /**
     * Queries quality for one terminal, named by the param's apOrSTAMac, within the home network
     * deviceId. Validation is delegated to isParamInvalid. When that method returns true it has
     * already reported "-5", so this body only returns.
     */
    private static final void getApOrSTANetQualityBody(DPIService service, String deviceId, TerminalNetParam param,
                                                       Callback<List<TerminalNetEQ>> callback, JoinPoint jP) {
        AspectContext.aspectOf().beforeExecution(jP);

        if (service.isParamInvalid(deviceId, param, callback)) {
            return;
        }
        // This is the first-attempt packet; the retry below rebuilds it with false.
        JSON queryParam = service.dpiWrapper.createGetTerminalNetInfo(param, true);
        // On failure, retry once with a packet built with the flag set to false
        Callback<List<TerminalNetEQ>> internalCallback = new Callback<List<TerminalNetEQ>>() {

            // The retry goes to the caller's callback, so a second failure ends the call without
            // another attempt.
            @Override
            public void exception(ActionException exception) {
                JSON queryParam = service.dpiWrapper.createGetTerminalNetInfo(param, false);
                Request<List<TerminalNetEQ>> request = new Request<>();
                request.setMethod(Request.Method.GET);
                request.setCallback(callback);
                request.setService(service);
                request.setServiceNumber(GET_APORSTANET_QUALITY);
                // deviceId fills the first placeholder and the terminal MAC the second, giving
                // …/homenetworks/d/users/m/quality-data. The URL must match the first attempt's.
                request.setUrl(String.format(Locale.ENGLISH,
                        AppType.GENERIC.equals(service.mobileSDKInitialCache.getAppType())
                                ? "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/%s/quality-data"
                                : "rest/userinsight-service/om/app/v1/homenetworks/%s/users/%s/quality-data",
                        deviceId, param.getApOrSTAMac()));
                request.setBody(queryParam.toString());
                service.sendRequest(request);
            }

            @Override
            public void handle(List<TerminalNetEQ> result) {
                callback.handle(result);
            }
        };
        // First attempt, sent with the wrapper callback. GET_APORSTANET_QUALITY routes the reply
        // to callbackGetApOrSTANetQuality.
        Request<List<TerminalNetEQ>> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(internalCallback);
        request.setService(service);
        request.setServiceNumber(GET_APORSTANET_QUALITY);
        // The app-type choice and placeholder order here must stay in step with the retry URL
        // above.
        request.setUrl(String.format(Locale.ENGLISH,
                AppType.GENERIC.equals(service.mobileSDKInitialCache.getAppType())
                        ? "rest/userinsight-service/consumer/app/v1/homenetworks/%s/users/%s/quality-data"
                        : "rest/userinsight-service/om/app/v1/homenetworks/%s/users/%s/quality-data", deviceId, param.getApOrSTAMac()));
        request.setBody(queryParam.toString());

        service.sendRequest(request);
    }

    /**
     * Builds the join point for this call and runs the catch-and-notify advice around the
     * single-terminal body.
     */
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getApOrSTANetQuality(String deviceId, TerminalNetParam terminalNetParam,
                                     Callback<List<TerminalNetEQ>> callback) {
        JoinPoint jP = Factory.makeJP(getApOrSTANetQualityJoinPoint, this, this,
                new Object[]{deviceId, terminalNetParam, callback});
        getApOrSTANetQualityAdvice(this, deviceId, terminalNetParam, callback, jP, FailedInQuietAspect.aspectOf(),
                (ProceedingJoinPoint) jP);
    }

    /**
     * Handles exceptions the same way as getAllApOrSTANetQualityAdvice, for getApOrSTANetQuality.
     * In-scope throwables notify the Callback arguments; others are rethrown.
     */
    private static final Object getApOrSTANetQualityAdvice(DPIService service, String deviceId, TerminalNetParam param,
                                                           Callback<List<TerminalNetEQ>> callback, JoinPoint joinPoint,
                                                           FailedInQuietAspect failedInQuietAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            getApOrSTANetQualityBody(service, deviceId, param, callback, proceedingJoinPoint);
        } catch (Throwable e) {
            if (FailedInQuietAspect.isExceptionInScope(failedInQuietAspect,
                    (MethodSignature) proceedingJoinPoint.getSignature(), e)) {
                Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", e);
                Object[] args = proceedingJoinPoint.getArgs();
                for (Object arg : args) {
                    if (arg instanceof Callback) {
                        FailedInQuietAspect.notifyCallback(failedInQuietAspect,
                                e, arg);
                    }
                }
            } else {
                Logger.debug("Re-throw not-in-scope exception (%s)",
                        e.getClass().getName());
                throw e;
            }
        }
        return null;

    }

    /**
     * Queries the quality of the whole home network for deviceId. It needs a non-empty deviceId
     * that passes isMac, a non-null param and non-empty HomeNetWorkShowOptions; any failed check
     * reports "-5".
     */
    private static final void getGatewayNetQualityBody(DPIService service, String deviceId,
                                                       HomeNetworkParam homeNetworkParam,
                                                       Callback<List<HomeNetworkEQ>> callback, JoinPoint jP) {
        AspectContext.aspectOf().beforeExecution(jP);

        // The null checks run before the show options are read, so a null homeNetworkParam never
        // reaches the getter below.
        if (StringUtils.isEmpty(deviceId)
                || homeNetworkParam == null) {

            callback.exception(new ActionException("-5"));

            return;

        }

        if (homeNetworkParam.getHomeNetWorkShowOptions() == null || homeNetworkParam.getHomeNetWorkShowOptions()
                .isEmpty()) {

            callback.exception(new ActionException("-5"));

            return;
        }

        if (!MatchUtil.isMac(deviceId)) {

            callback.exception(new ActionException("-5"));

            return;
        }

        // The gateway query uses createGetHomeNetworkStatInfoPacket, which takes the same
        // true-then-false flag scheme as the terminal packets.
        JSON queryParam = service.dpiWrapper.createGetHomeNetworkStatInfoPacket(homeNetworkParam, true);
        // On failure, retry once with a packet built with the flag set to false
        Callback<List<HomeNetworkEQ>> internalCallback = new Callback<List<HomeNetworkEQ>>() {

            // One retry with the false-flag packet, sent with the caller's callback so that no
            // further retry follows.
            @Override
            public void exception(ActionException exception) {
                JSON queryParam = service.dpiWrapper.createGetHomeNetworkStatInfoPacket(homeNetworkParam, false);
                Request<List<HomeNetworkEQ>> request = new Request<>();
                request.setMethod(Request.Method.GET);
                request.setCallback(callback);
                request.setService(service);
                request.setServiceNumber(GET_GATEWAY_NETQUALITY);
                // The generic app type selects the consumer path and any other type the om path.
                // For deviceId d this gives …/homenetworks/d/quality-data, the same URL as the
                // first attempt.
                request.setUrl(String.format(Locale.ENGLISH,
                        AppType.GENERIC.equals(service.mobileSDKInitialCache.getAppType())
                                ? "rest/userinsight-service/consumer/app/v1/homenetworks/%s/quality-data"
                                : "rest/userinsight-service/om/app/v1/homenetworks/%s/quality-data", deviceId));
                request.setBody(queryParam.toString());
                service.sendRequest(request);

            }

            @Override
            public void handle(List<HomeNetworkEQ> result) {
                callback.handle(result);
            }
        };
        // First attempt. GET_GATEWAY_NETQUALITY makes processResult parse the reply with
        // callbackGetGatewayNetQuality, which yields an empty list rather than null.
        Request<List<HomeNetworkEQ>> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(internalCallback);
        request.setService(service);
        request.setServiceNumber(GET_GATEWAY_NETQUALITY);
        request.setUrl(String.format(Locale.ENGLISH,
                AppType.GENERIC.equals(service.mobileSDKInitialCache.getAppType())
                        ? "rest/userinsight-service/consumer/app/v1/homenetworks/%s/quality-data"
                        : "rest/userinsight-service/om/app/v1/homenetworks/%s/quality-data", deviceId));
        request.setBody(queryParam.toString());
        service.sendRequest(request);
    }

    /**
     * Builds the join point for this call and runs the catch-and-notify advice around the gateway
     * body.
     */
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getGatewayNetQuality(String deviceId, HomeNetworkParam homeNetworkParam,
                                     Callback<List<HomeNetworkEQ>> callback) {
        JoinPoint jP = Factory.makeJP(getGatewayNetQualityJoinPoint, this, this,
                new Object[]{deviceId, homeNetworkParam, callback});
        getGatewayNetQualityAdvice(this, deviceId, homeNetworkParam, callback, jP, FailedInQuietAspect.aspectOf(),
                (ProceedingJoinPoint) jP);
    }

    /**
     * Handles exceptions the same way as the other advice methods, for getGatewayNetQuality.
     */
    private static final Object getGatewayNetQualityAdvice(DPIService service, String deviceId, HomeNetworkParam homeNetworkParam,
                                                           Callback<List<HomeNetworkEQ>> callback, JoinPoint joinPoint,
                                                           FailedInQuietAspect failedInQuietAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            getGatewayNetQualityBody(service, deviceId, homeNetworkParam, callback, proceedingJoinPoint);
        } catch (Throwable e) {
            if (FailedInQuietAspect.isExceptionInScope(failedInQuietAspect,
                    (MethodSignature) proceedingJoinPoint.getSignature(), e)) {
                Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", e);
                Object[] args = proceedingJoinPoint.getArgs();
                for (Object arg : args) {
                    if (arg instanceof Callback) {
                        FailedInQuietAspect.notifyCallback(failedInQuietAspect,
                                e, arg);
                    }
                }
            } else {
                Logger.debug("Re-throw not-in-scope exception (%s)",
                        e.getClass().getName());
                throw e;
            }
        }
        return null;

    }

    /**
     * Returns the fully qualified class name.
     */
    @Override
    public String getName() {
        return DPIService.class.getName();
    }

    /**
     * Returns true after reporting "-5" to the callback when the input is unusable, so the caller
     * just returns. False means nothing was reported and the request may go ahead. deviceId and
     * apOrSTAMac must both be non-empty and pass isMac, and the show options must be non-empty.
     */
    private boolean isParamInvalid(String deviceId, TerminalNetParam param,
                                   Callback<List<TerminalNetEQ>> callback) {
        // A null param is caught here before getApOrSTAMac or getTerminalNetShowOptions is called
        // on it.
        if (StringUtils.isEmpty(deviceId)
                || param == null || StringUtils.isEmpty(param.getApOrSTAMac())) {

            callback.exception(new ActionException("-5"));

            return true;
        }

        if (param.getTerminalNetShowOptions() == null || param.getTerminalNetShowOptions().isEmpty()) {

            callback.exception(new ActionException("-5"));

            return true;
        }
        // The || short-circuits, so apOrSTAMac is only checked by isMac once deviceId has passed.
        if (!MatchUtil.isMac(deviceId) || !MatchUtil.isMac(param.getApOrSTAMac())) {

            callback.exception(new ActionException("-5"));

            return true;
        }
        return false;
    }

    /**
     * Receives the response body for a request this service sent. A request carrying a response
     * listener (in this class only the two acceleration queries set one) gets the body posted
     * through postMainThreadSuccess and skips the switch. Other requests are dispatched by service
     * number.
     */
    @Override
    public void processResult(Request request, JSONObject body, Callback callback) {
        if (request.getResponseListener() != null) {
            request.postMainThreadSuccess(request.getResponseListener(), body);
        } else {
            // 服务自有实现
            switch (request.getServiceNumber()) {
                case GET_GATEWAY_NETQUALITY:
                    callbackGetGatewayNetQuality(body, callback);
                    break;
                case GET_APORSTANET_QUALITY:
                    callbackGetApOrSTANetQuality(body, callback);
                    break;
                case GET_ALL_APORSTANET_QUALITY:
                    callbackGetallAporstanetQuality(body, callback);
                    break;
                // An unknown service number is only logged, so the callback is never called for
                // that request.
                default:
                    Logger.error(TAG,
                            "processResult--serviceNumber: %s",
                            String.valueOf(request.getServiceNumber()));
                    break;
            }
        }
    }

    @Override
    public String getDescription() {
        return "DPI Service";
    }

    /**
     * Posts the acceleration query built from the param's fields plus id. The result is parsed by
     * the response listener, not by processResult's switch.
     */
    private static final void queryAccelerationBody(DPIService service, String deviceId,
                                                    QueryAccelerationParam queryAccelerationParam,
                                                    Callback<List<AccelerateInfo>> callback, JoinPoint jP) {
        AspectContext.aspectOf().beforeExecution(jP);
        // An empty deviceId or a missing param is reported as "-5" before anything is serialized.
        if (CommonUtil.isParamsEmpty(deviceId, queryAccelerationParam)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestParams;
        try {
            // The param is serialized and parsed again into a mutable JSONObject so that "id" can
            // be added. Because put replaces any existing entry, an "id" property of the param
            // would be overwritten by deviceId. A JSONException while doing this is reported as
            // "-7".
            requestParams = FastJsonAdapter.parseObject(JSON.toJSONString(queryAccelerationParam));
            requestParams.put("id", deviceId);
        } catch (JSONException e) {
            Logger.error(TAG, "create queryAcceleration failed");
            callback.exception(new ActionException("-7"));
            return;
        }
        // Unlike the quality queries, this URL has no app-type switch. addDeviceId attaches
        // deviceId to the request alongside the body.
        Request<List<AccelerateInfo>> request = new Request<>(service, Request.Method.POST,
                "rest/userinsight-service/consumer/app/v1/homenetworks/query-acceleration", requestParams, callback)
                .addDeviceId(deviceId);
        // The appList field of the body is parsed into AccelerateInfo objects and passed to the
        // caller. processResult routes the body here because a listener is set.
        request.setResponseListener(body -> callback
                .handle(JSON.parseArray(JsonUtil.optString(body, "appList"), AccelerateInfo.class)));
        service.sendRequest(request);
    }

    /**
     * Builds the join point for this call and runs the catch-and-notify advice around the
     * acceleration body.
     */
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryAcceleration(String deviceId, QueryAccelerationParam queryAccelerationParam,
                                  Callback<List<AccelerateInfo>> callback) {
        JoinPoint jP = Factory.makeJP(queryAccelerationJoinPoint, this, this,
                new Object[]{deviceId, queryAccelerationParam, callback});
        queryAccelerationAdvice(this, deviceId, queryAccelerationParam, callback, jP, FailedInQuietAspect.aspectOf(),
                (ProceedingJoinPoint) jP);
    }

    /**
     * Handles exceptions the same way as the other advice methods, for queryAcceleration.
     */
    private static final Object queryAccelerationAdvice(DPIService service, String deviceId,
                                                        QueryAccelerationParam queryAccelerationParam, Callback<List<AccelerateInfo>> callback, JoinPoint joinPoint,
                                                        FailedInQuietAspect failedInQuietAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            queryAccelerationBody(service, deviceId, queryAccelerationParam, callback, proceedingJoinPoint);
        } catch (Throwable e) {
            if (FailedInQuietAspect.isExceptionInScope(failedInQuietAspect,
                    (MethodSignature) proceedingJoinPoint.getSignature(), e)) {
                Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", e);
                Object[] args = proceedingJoinPoint.getArgs();
                for (Object arg : args) {
                    if (arg instanceof Callback) {
                        FailedInQuietAspect.notifyCallback(failedInQuietAspect,
                                e, arg);
                    }
                }
            } else {
                Logger.debug("Re-throw not-in-scope exception (%s)",
                        e.getClass().getName());
                throw e;
            }
        }
        return null;

    }

    /**
     * Posts the history query for one user, built from the param's fields plus id, and parses the
     * reply through a response listener.
     */
    private static final void queryUserHistoryAccelerationBody(DPIService service, String deviceId,
                                                               QueryUserHistoryAccelerationParam queryUserHistoryAccelerationParam,
                                                               Callback<List<HistoryAccelerateRecord>> callback, JoinPoint jP) {
        AspectContext.aspectOf().beforeExecution(jP);
        // The || short-circuits, so getUserId is only called once isParamsEmpty has returned
        // false. An empty userId is rejected with "-5", the same as an empty deviceId.
        if (CommonUtil.isParamsEmpty(deviceId, queryUserHistoryAccelerationParam)
                || StringUtils.isEmpty(queryUserHistoryAccelerationParam.getUserId())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestParams;
        try {
            // The same serialize-then-reparse step as queryAccelerationBody: deviceId is put under
            // "id", and a JSONException is reported as "-7".
            requestParams = FastJsonAdapter.parseObject(JSON.toJSONString(queryUserHistoryAccelerationParam));
            requestParams.put("id", deviceId);
        } catch (JSONException e) {
            Logger.error(TAG, "create queryUserHistoryAcceleration failed");
            callback.exception(new ActionException("-7"));
            return;
        }
        Request<List<HistoryAccelerateRecord>> request = new Request<>(service, Request.Method.POST,
                "rest/userinsight-service/consumer/app/v1/homenetworks/users/acceleration", requestParams, callback)
                .addDeviceId(deviceId);
        // The reply's records are read from the "List" field of the body and parsed into
        // HistoryAccelerateRecord objects.
        request.setResponseListener(body -> callback.handle(
                JSON.parseArray(JsonUtil.optString(body, "List"), HistoryAccelerateRecord.class)));
        service.sendRequest(request);
    }

    /**
     * Builds the join point for this call and runs the catch-and-notify advice around the history
     * body.
     */
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryUserHistoryAcceleration(String deviceId,
                                             QueryUserHistoryAccelerationParam queryUserHistoryAccelerationParam,
                                             Callback<List<HistoryAccelerateRecord>> callback) {
        JoinPoint jP = Factory.makeJP(queryUserHistoryAccelerationJoinPoint, this, this,
                new Object[]{deviceId, queryUserHistoryAccelerationParam, callback});
        queryUserHistoryAccelerationAdvice(this, deviceId, queryUserHistoryAccelerationParam, callback, jP,
                FailedInQuietAspect.aspectOf(), (ProceedingJoinPoint) jP);
    }

    /**
     * Handles exceptions the same way as the other advice methods, for
     * queryUserHistoryAcceleration.
     */
    private static final Object queryUserHistoryAccelerationAdvice(DPIService service, String deviceId,
                                                                   QueryUserHistoryAccelerationParam queryUserHistoryAccelerationParam,
                                                                   Callback<List<HistoryAccelerateRecord>> callback, JoinPoint joinPoint, FailedInQuietAspect failedInQuietAspect,
                                                                   ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            queryUserHistoryAccelerationBody(service, deviceId, queryUserHistoryAccelerationParam, callback,
                    proceedingJoinPoint);
        } catch (Throwable e) {
            if (FailedInQuietAspect.isExceptionInScope(failedInQuietAspect,
                    (MethodSignature) proceedingJoinPoint.getSignature(), e)) {
                Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", e);
                Object[] args = proceedingJoinPoint.getArgs();
                for (Object arg : args) {
                    if (arg instanceof Callback) {
                        FailedInQuietAspect.notifyCallback(failedInQuietAspect,
                                e, arg);
                    }
                }
            } else {
                Logger.debug("Re-throw not-in-scope exception (%s)",
                        e.getClass().getName());
                throw e;
            }
        }
        return null;

    }

    /**
     * These fields are set by initJoinPoints from the static block near the top of the class. They
     * have no initializers of their own, so declaring them after that block keeps the assigned
     * values. An initializer such as = null here would run after the block and reset them.
     */
    private static JoinPoint.StaticPart getGatewayNetQualityJoinPoint;
    private static JoinPoint.StaticPart getApOrSTANetQualityJoinPoint;
    private static JoinPoint.StaticPart getAllApOrSTANetQualityJoinPoint;
    private static JoinPoint.StaticPart queryAccelerationJoinPoint;
    private static JoinPoint.StaticPart queryUserHistoryAccelerationJoinPoint;

}

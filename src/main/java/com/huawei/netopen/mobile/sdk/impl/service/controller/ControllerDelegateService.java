/*
 * Turns raw responses to controller requests into callback or listener calls. doResponse screens
 * transport exceptions and empty bodies, then processResponseStr asks getResponseJsonInfor to
 * parse either a direct TCP reply or a cloud envelope, which parseCloudResponse may Base64-decode
 * into the gateway's own reply. A returned JSON object means a gateway Status still has to be
 * checked, while null means the request has already been answered. Status "0" reaches the
 * request's listener on the main thread through processResult, and any other status is mapped to
 * an ActionException by processTcpError.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NotificationUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class ControllerDelegateService extends BaseDelegateService {
  private static final String TAG = ControllerDelegateService.class.getName();

  /**
   * Success path for every response shape: it posts the JSON to the request's listener on the main
   * thread. Without a listener it only logs, so in that case the callback gets neither a result
   * nor an exception.
   */
  @Override
  @ExceptionHandledAnnotation
  @Checked
  public void processResult(
      Request<?> request, JSONObject returnParameter, Callback<?> callback) {
    if (request.getResponseListener() != null) {
      request.postMainThreadSuccess(request.getResponseListener(), returnParameter);
    } else {
      Logger.error( TAG, "No listener, failed to process result for request: %s", request.getUrl());
    }
  }

  @Override
  @ExceptionHandledAnnotation
  @Checked
  public void doResponse(Request request, Response response) {
    // An ActionException is passed on unchanged. Any other exception type is not reported here,
    // and handling falls through to the body checks.
    Exception exception = response.getException();
    Callback callback = request.getCallback();
    if (exception instanceof ActionException) {
      callback.exception((ActionException) exception);
      return;
    }
    String responseStr = response.getResponseStr();
    // An empty body and an empty JSON object are treated alike as "-6".
    if (StringUtils.isEmpty(responseStr)
        || "{}".equals(responseStr)) {
      callback.exception(new ActionException("-6"));
    } else {
      if ("911".equals(responseStr)) {
        callback.exception(new ActionException("911", "baseService ONT not support SSL"));
      } else {
        // Any exception raised while parsing or classifying the body becomes "-7" carrying its
        // message.
        try {
          processResponseStr(responseStr, request, callback);
        } catch (Exception e) {
          Logger.error(TAG, "doResponse fail", e);
          callback.exception(new ActionException("-7", e.getMessage()));
        }
      }
    }
  }

  /**
   * Returns a JSON object only when processResponseStr still has to classify its Status; every
   * null return means the callback or listener has already been served.
   */
  private JSONObject getResponseJsonInfor(Request<?> request, String responseStr, Callback<?> callback)
          throws JSONException {
    // TCP 方式请求的响应
    if (Request.Method.TCP == request.getMethod()) {
      JSONObject jsonObject = FastJsonAdapter.parseObject(responseStr);
      // For a failed TCP reply, a missing or empty FailCode becomes "-1".
      if (!JsonUtil.getParameter(jsonObject, "Status").equals("0")) {
        String failCode = JsonUtil.getParameter(jsonObject, "FailCode");
        if (!StringUtils.isNotEmpty(failCode)) {
          failCode = "-1";
        }
        // EPLUS apps receive FailCode and FailReason directly. Other apps get the object back, so
        // processTcpError maps its Status instead.
        if (AppType.EPLUS.equals(
            DaggerComponentRegister.getRegisteredComponent().coreComponent().mobileSdkInitialCache().getAppType())) {
          callback.exception(
                  new ActionException(failCode, JsonUtil.getParameter(jsonObject, "FailReason")));
          return null;
        } else {
          return jsonObject;
        }
      } else {
        processResult(request, jsonObject, callback);
        return null;
      }
    } else { // 其他请求按云端响应格式解析
      JSONObject jsonObjectCloud = FastJsonAdapter.parseObject(responseStr);
      // The cloud error code is extracted from the envelope and decides which branch of
      // parseCloudResponse runs.
      String errorCode = RestUtil.getExceptionInfo(jsonObjectCloud);
      return parseCloudResponse(request, callback, jsonObjectCloud, errorCode);
    }
  }

  /**
   * True when the URL contains neither transmission path. Such responses are complete cloud
   * answers and carry no encoded gateway reply.
   */
  private boolean isNonTransmissionResponse(@NonNull Request<?> request) {
    return !request.getUrl().contains("smarthome/smartgateway/transmissionOnt")
        && !request.getUrl().contains("ponmgmt/smartgateway/transmission");
  }

  private JSONObject parseCloudResponse(
          Request<?> request, Callback<?> callback, JSONObject jsonObjectCloud, String errorCode)
          throws JSONException {
    // For code "0", a non-transmission response goes to the listener whole. A transmission
    // response instead has its return_Parameter decoded and returned, so the gateway's Status
    // inside it is checked next.
    if ("0".equals(errorCode)) {
      if (isNonTransmissionResponse(request)) {
        processResult(request, jsonObjectCloud, callback);
        return null;
      }

      String returnParameter = JsonUtil.getParameter(jsonObjectCloud, "return_Parameter");
      // A missing or empty return_Parameter on a successful transmission is reported as "-4".
      if (StringUtils.isEmpty(returnParameter)) {
        callback.exception(new ActionException("-4"));
        return null;
      } else {
        String returnParameterJsonStr = Base64Util.decodeToString(returnParameter);
        if (returnParameterJsonStr == null) {
          returnParameterJsonStr = "";
        }
        return FastJsonAdapter.parseObject(returnParameterJsonStr);
      }
    } else {
      // 错误码 167 时，从 return_Parameter 中解析具体的失败状态
      if ("167".equals(errorCode) && jsonObjectCloud.containsKey("return_Parameter")) {
        String returnParameter = JsonUtil.optString(jsonObjectCloud, "return_Parameter");
        if (StringUtils.isEmpty(returnParameter)) {
          callback.exception(new ActionException("-4"));
        } else {
          String returnParameterJsonStr = Base64Util.decodeToString(returnParameter);
          if (returnParameterJsonStr == null) {
            returnParameterJsonStr = "";
          }
          JSONObject returnParameterJson = FastJsonAdapter.parseObject(returnParameterJsonStr);
          String returnParameterStatus = JsonUtil.optString(returnParameterJson, "Status");
          String failReason = JsonUtil.optString(returnParameterJson, "FailReason");
          // Status empty or "1" gives "-1" with FailReason, and "-5" gives the blacklist-limit
          // message. Any other Status is used as the code, for example Status "-3" with FailReason
          // "X" gives ActionException("-3", "X").
          if (StringUtils.isEmpty(returnParameterStatus) || "1".equals(returnParameterStatus)) {
            callback.exception(new ActionException("-1", failReason));
          } else {
            if ("-5".equals(returnParameterStatus)) {
              Logger.error(TAG, "BLACKLIST_UPPER_LIMIT");
              callback.exception(new ActionException("-5", "BLACKLIST_UPPER_LIMIT"));
            } else {
              callback.exception(new ActionException(returnParameterStatus, failReason));
            }
          }
        }
      } else {
        // Any other cloud error is reported with its own code and the envelope's errDesc.
        String errDesc = JsonUtil.getParameter(jsonObjectCloud, "errDesc");
        callback.exception(new ActionException(errorCode, errDesc));
      }
      // Every non-zero branch has already called callback.exception, so nothing is left for
      // processResponseStr to handle.
      return null;
    }
  }

  private void processResponseStr(String responseStr, Request<?> request, Callback<?> callback)
          throws JSONException {
    JSONObject responseJsonInfor = getResponseJsonInfor(request, responseStr, callback);
    if (responseJsonInfor == null) {
      return;
    }
    // The object here is either a failed TCP reply kept for non-EPLUS apps or a decoded
    // transmission payload, so its Status still decides success.
    String status = JsonUtil.getParameter(responseJsonInfor, "Status");
    if ("0".equals(status)) {
      processResult(request, responseJsonInfor, callback);
    } else {
      processTcpError(callback, responseJsonInfor, status, request);
    }
  }

  private void processTcpError(
      Callback<?> callback, JSONObject jsonObject, String status, Request<?> request) {
    String failReason = JsonUtil.getParameter(jsonObject, "FailReason");
    // Status "1" with AUTH_FAILED, on a request whose service number is not 10001, while an error
    // handler is registered, raises a "403" notification and returns without calling the callback.
    // Any other status "1" falls through to the generic branch and becomes ActionException("1",
    // FailReason).
    if ("1".equals(status)) {
      if ("AUTH_FAILED".equals(failReason)) {
        if (request.getServiceNumber() != 10001) {
          if (NotificationUtil.isErrorMessageRegistered()) {
            NotificationUtil.callbackHandleNotificationMessage("403");
            return;
          }
        }
      }
    }
    if ("-160".equals(status)) {
      callback.exception(new ActionException("-160", failReason));
    } else if ("-97".equals(status)) {
      // For "-97", FailReason holds milliseconds and is rounded up to whole seconds: 1500 gives
      // (1500 + 999) / 1000 = 2, 1000 gives 1, and 1 gives 1. A non-numeric value is reported as
      // "0".
      String time;
      try {
        // 失败原因的单位为毫秒
        int ms = Integer.parseInt(failReason);
        // 换为秒，向上取整
        int second = (ms + 999) / 1000;
        time = String.valueOf(second);
      } catch (NumberFormatException e) {
        Logger.error(TAG, "checkPasswdKernel NumberFormatException", e);
        time = "0";
      }

      callback.exception(new ActionException("-97", time));
    } else if ("-5".equals(status)) {
      callback.exception(new ActionException("-5", "BLACKLIST_UPPER_LIMIT"));
    }
    else {
        // Any other status is passed on as the error code together with FailReason.
        callback.exception(new ActionException(status, failReason));
    }
  }
}

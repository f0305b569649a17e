/*
 * Implements the SDK's system calls: family notification settings, latest app version lookup, user
 * feedback with optional log and screenshot uploads, gateway offline notification and device
 * acceleration state. Each public call builds a JSON packet with systemWrapper, tags a Request
 * with a service-number constant and passes it to sendRequest. processResult routes each reply by
 * that number to a private callback, which turns the reply JSON into the caller's result object.
 * Feedback is chained: a request fetches a feedback id, then a FeedbackListenerImpl carries the
 * id, result and pending-upload flags through upload until the final result is posted on the main
 * thread.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.system.IBaseSystemService;
import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigHandle;
import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigInfoHandleCache;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccState;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationConfig;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotification;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetGateWayOfflineNotificationResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetNotificationConfigResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

@Getter
@NoArgsConstructor
public abstract class BaseSystemService extends BaseDelegateService implements IBaseSystemService {
    private static final String TAG = SystemService.class.getName();

    /**
     * Service numbers tag each Request so that processResult and callbackFeedbackInterface can
     * tell which reply they hold; each value must stay unique within this class, or a reply would
     * be routed to the wrong parser.
     */
    protected static final int GET_NOTIFICATION_CONFIG = 15001;

    protected static final int SET_NOTIFICATION_CONFIG = 15002;

    protected static final int GET_LATEST_APP_VERSION = 15003;

    protected static final int GET_FEEDBACK_ID = 15004;

    protected static final int QUERY_FEEDBACK_LIST = 15005;

    protected static final int FEEDBACK_EVALUATE = 15006;

    protected static final int GET_FEEDBACK_DETAIL = 15007;

    protected static final int GET_OFFLINE_NOTIFICATION = 15008;

    protected static final int SET_OFFLINE_NOTIFICATION = 15009;

    /**
     * Server value for a notification channel with no setting; callbackGetNotificationConfig maps
     * it to NotificationStatus.NOTBIND rather than passing it to valueOf.
     */
    private static final String NOTCONFIG = "NOTCONFIG";

    protected static final int GET_ACCSTRATEGY_STATE = 15010;

    protected static final int SET_CONSUMER_ACCSTRATEGY = 15011;

    @Inject
    protected SystemWrapper systemWrapper;

    @Inject
    protected FileUtil fileUtil;

    @Inject
    protected LoginBeanUtil loginBeanUtil;

    @Inject
    protected UserSDKCache userSDKCache;

    /**
     * 30 * 1000 = 30000, passed as the timeout argument of fileUtil.upLoadFile for the screenshot
     * upload.
     */
    private static final int TIME_OUT = 30 * 1000;

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getNotificationConfig(String deviceId, Callback<NotificationConfig> callback) {
        // The family is looked up before validation, so a null or empty deviceId still reaches
        // getFamilyBean; isNotificationParamError then reports the empty id first.
        FamilyBean familyBean = userSDKCache.getLoginBean().getFamilyBean(deviceId);
        if (isNotificationParamError(deviceId, callback, familyBean)) {
            return;
        }
        sendGetNotificationConfigReqInner(callback, familyBean);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setNotificationConfig(String deviceId, NotificationConfig notificationConfig,
        Callback<SetNotificationConfigResult> callback) {
        FamilyBean familyBean = userSDKCache.getLoginBean().getFamilyBean(deviceId);
        if (isNotificationParamError(deviceId, callback, familyBean)) {
            return;
        }
        sendSetNotificationConfigReqInner(notificationConfig, familyBean, callback);
    }

    /**
     * Returns true after it has already reported the error through the callback, so callers only
     * need to return. An empty deviceId gives "-5"; a known id with no cached family gives "016".
     */
    private boolean isNotificationParamError(String deviceId, Callback callback, FamilyBean familyBean) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return true;
        }
        if (familyBean == null) {
            callback.exception(new ActionException("016"));
            return true;
        }
        return false;
    }

    protected void sendGetNotificationConfigReqInner(Callback<NotificationConfig> callback, FamilyBean familyBean) {
        // GET and the POST in sendSetNotificationConfigReqInner share one path; the HTTP method
        // and the service number are what tell the two operations apart.
        JSONObject parameter = systemWrapper.createGetNotificationConfigPacket(familyBean.getFamilyId());
        Request<NotificationConfig> request =
            new Request<>(this, Request.Method.GET, "rest/app/1.0/userFamilyInfo", parameter, callback)
                .addServiceNumber(GET_NOTIFICATION_CONFIG);
        sendRequest(request);
    }

    protected void sendSetNotificationConfigReqInner(NotificationConfig notificationConfig, FamilyBean familyBean,
        Callback<SetNotificationConfigResult> callback) {
        // Only the sms and email statuses are sent; notificationConfig must be non-null here,
        // since its getters are called without a check.
        JSONObject parameter = systemWrapper.createSetNotificationConfigPacket(familyBean.getFamilyId(),
            notificationConfig.getSms(), notificationConfig.getEmail());
        Request<SetNotificationConfigResult> request =
            new Request<>(this, Request.Method.POST, "rest/app/1.0/userFamilyInfo", parameter, callback)
                .addServiceNumber(SET_NOTIFICATION_CONFIG);
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void processResult(Request request, JSONObject returnParameter, Callback callback) {
        // Feedback replies are routed first; only when callbackFeedbackInterface returns false
        // does the switch below run. A service number matched by neither switch is dropped and the
        // callback is never called.
        if (callbackFeedbackInterface(request, returnParameter, callback)) {
            return;
        }
        switch (request.getServiceNumber()) {
            case GET_NOTIFICATION_CONFIG:
                callbackGetNotificationConfig(returnParameter, callback);
                break;
            case SET_NOTIFICATION_CONFIG:
                callbackSetNotificationConfig(callback);
                break;
            case GET_LATEST_APP_VERSION:
                callbackGetLastestAppVersion(returnParameter, callback);
                break;
            case GET_OFFLINE_NOTIFICATION:
                callbackGetOfflineNotification(returnParameter, callback);
                break;
            case GET_ACCSTRATEGY_STATE:
                callbackGetAccStrategyState(returnParameter, callback);
                break;
            case SET_OFFLINE_NOTIFICATION:
                callbackSetOfflineNotification(callback);
                break;
            case SET_CONSUMER_ACCSTRATEGY:
                callbackSetConsumerAccStrategy(callback);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the reply belonged to one of the four feedback operations and has been
     * delivered, so processResult stops there.
     */
    private boolean callbackFeedbackInterface(Request request, JSONObject returnParameter, Callback callback) {
        switch (request.getServiceNumber()) {
            case GET_FEEDBACK_ID:
                callbackGetFeedbackId(returnParameter, callback);
                return true;
            case QUERY_FEEDBACK_LIST:
                callbackGetUserFeedbacks(returnParameter, callback);
                return true;
            case FEEDBACK_EVALUATE:
                callbackEvaluate(callback);
                return true;
            case GET_FEEDBACK_DETAIL:
                callbackGetFeedbackDetail(returnParameter, callback);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the first entry of feedbackList is used. If the list is absent or empty, or parsing
     * throws JSONException, the caller still gets a blank UserFeedback instead of an exception.
     */
    private void callbackGetFeedbackDetail(JSONObject data, Callback<UserFeedback> callback) {
        UserFeedback userFeedback = new UserFeedback();
        try {
            JSONArray jsonArray = data.getJSONArray("feedbackList");
            if (jsonArray != null && jsonArray.size() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // restUtil is the inherited helper, handed to the UserFeedback constructor along
                // with the entry.
                userFeedback = new UserFeedback(jsonObject, restUtil);
            }

        } catch (JSONException e) {
            Logger.error(TAG, "callbackGetFeedbackDetail failed");
        }
        callback.handle(userFeedback);
    }

    private void callbackGetUserFeedbacks(JSONObject data, Callback<GetUserFeedbacksResult> callback) {
        callback.handle(systemWrapper.getGetUserFeedbackResult(data));
    }

    /**
     * The reply body is not read; reaching this point means the request succeeded, so success is
     * always reported as true.
     */
    private void callbackEvaluate(Callback<EvaluateResult> callback) {
        EvaluateResult evaluateResult = new EvaluateResult();
        evaluateResult.setSuccess(true);
        callback.handle(evaluateResult);
    }

    private void callbackGetFeedbackId(JSONObject data, Callback<String> callback) {
        // JsonUtil.optString is used so a reply without feedbackId still calls handle, with
        // whatever that helper returns for a missing key.
        String feedbackId = JsonUtil.optString(data, "feedbackId");
        callback.handle(feedbackId);
    }

    private void callbackSetNotificationConfig(Callback<SetNotificationConfigResult> callback) {
        SetNotificationConfigResult setNotificationConfigResult = new SetNotificationConfigResult();
        setNotificationConfigResult.setSuccess(true);
        callback.handle(setNotificationConfigResult);
    }

    /**
     * The raw reply is logged before any check. Any errCode other than "0" is reported as "-99999"
     * and no config object is built.
     */
    private void callbackGetNotificationConfig(JSONObject data, Callback<NotificationConfig> callback) {
        Logger.info(TAG, data.toString());
        if (!JsonUtil.getParameter(data, "errCode").equals("0")) {
            callback.exception(new ActionException("-99999"));
            return;
        }

        NotificationConfig notificationConfig = new NotificationConfig();

        String smsNotifyFlag = JsonUtil.getParameter(data, "smsNotifyFlag");
        String emailNotifyFlag = JsonUtil.getParameter(data, "emailNotifyFlag");

        // An empty or missing flag leaves that channel unset on the result. For example,
        // smsNotifyFlag "NOTCONFIG" becomes NOTBIND, while any other text must match a
        // NotificationStatus constant name exactly, because Enum.valueOf throws
        // IllegalArgumentException otherwise.
        if (StringUtils.isNotEmpty(smsNotifyFlag)) {
            if (NOTCONFIG.equals(smsNotifyFlag)) {
                notificationConfig.setSms(NotificationStatus.NOTBIND);
            } else {
                notificationConfig.setSms(NotificationStatus.valueOf(smsNotifyFlag));
            }
        }
        if (StringUtils.isNotEmpty(emailNotifyFlag)) {
            if (NOTCONFIG.equals(emailNotifyFlag)) {
                notificationConfig.setEmail(NotificationStatus.NOTBIND);
            } else {
                notificationConfig.setEmail(NotificationStatus.valueOf(emailNotifyFlag));
            }
        }
        callback.handle(notificationConfig);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getLatestAppVersion(IsNeedForceUpdateParam isNeedForceUpdateParam,
        Callback<LatestAppVersionInfo> callback) {
        // The parameter may be null when called through the one-argument overload; the packet
        // builder receives it as is.
        JSONObject parameter = systemWrapper.getLatestAppVersionPacket(isNeedForceUpdateParam);
        Request<LatestAppVersionInfo> request =
            new Request<>(this, Request.Method.GET, "rest/queryAppversion?", parameter, callback)
                .addServiceNumber(GET_LATEST_APP_VERSION);
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getLatestAppVersion(Callback<LatestAppVersionInfo> callback) {
        // Convenience overload that asks for the latest version with no force-update parameter.
        getLatestAppVersion(null, callback);
    }

    /**
     * Copies five reply fields one to one into LatestAppVersionInfo, for example verName into the
     * version name and apkUrl into the download URL; missing keys are read through optString, so
     * this never fails on an absent field.
     */
    public void callbackGetLastestAppVersion(JSONObject data,
        Callback<LatestAppVersionInfo> callback) {
        LatestAppVersionInfo appInfo = new LatestAppVersionInfo();

        appInfo.setAppVersionName(JsonUtil.optString(data, "verName"));
        appInfo.setAppVersionCode(JsonUtil.optString(data, "verCode"));
        appInfo.setAppVersionUrl(JsonUtil.optString(data, "apkUrl"));
        appInfo.setAppVersionDescription(JsonUtil.optString(data, "updateContent"));
        appInfo.setMinSupportVerName(JsonUtil.optString(data, "minSupportVerName"));
        callback.handle(appInfo);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void feedback(String deviceId, FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback) {
        // The description is the only field checked up front; a missing one fails with "-5" before
        // any network call.
        if (CommonUtil.isParamsEmpty(feedbackInfo.getDescription())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // First step of the chain: the server issues a feedback id, and only after it arrives are
        // files uploaded. A failure fetching the id goes straight to the caller's callback and
        // nothing is uploaded.
        queryFeedbackId(deviceId, feedbackInfo, new Callback<String>() {
            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }

            @Override
            public void handle(String feedbackId) {
                // A fresh FeedbackResult is created per feedback; the listener's constructor fills
                // in failure reasons for file paths that do not exist and sets which uploads are
                // pending.
                FeedbackListenerImpl feedbackListener =
                    new FeedbackListenerImpl(feedbackId, feedbackInfo, new FeedbackResult(), callback);
                upload(feedbackListener);
            }
        });
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void registerGetAppConfigHandle(AppConfigHandle handle) {
        // The handle is stored in a shared singleton, so a later registration replaces the
        // previous handle.
        AppConfigInfoHandleCache.getInstance().setHandle(handle);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void unRegisterGetAppConfigHandle() {
        // Before it is dropped, the registered handle gets an empty tag and a null config,
        // presumably so it can clear its state; nothing happens if no handle is registered.
        if (AppConfigInfoHandleCache.getInstance().getHandle() != null) {
            AppConfigInfoHandleCache.getInstance().getHandle().handlerTag("");
            AppConfigInfoHandleCache.getInstance().getHandle().handlerAppConfigInfo(null);
            AppConfigInfoHandleCache.getInstance().setHandle(null);
        }
    }

    /**
     * Steps through the pending work in a fixed order: log first, then screenshot, then the final
     * result. The log callbacks clear the log flag and call upload again, which is how the chain
     * moves on to the screenshot step.
     */
    final void upload(FeedbackListenerImpl feedbackListener) {
        if (feedbackListener.isNeedUploadLog()) {
            uploadLog(feedbackListener);
        } else if (feedbackListener.isNeedUploadPic()) {
            uploadScreenshot(feedbackListener);
        } else {
            // With nothing left to upload, the result is delivered on the Android main thread
            // rather than on whichever thread finished the last step.
            new Handler(Looper.getMainLooper()).post(new FeedbackRunnable(feedbackListener));
        }
    }

    /**
     * Override point for log upload. An override has to end by calling callbackUploadLogSuccess or
     * callbackUploadLogFail, since only those clear isLogNeedUpload; otherwise upload would take
     * the log branch every time.
     */
    protected void uploadLog(FeedbackListenerImpl feedbackListenerImpl) {

    }

    protected void uploadScreenshot(FeedbackListenerImpl feedbackListenerImpl) {
        FeedbackResult feedbackResult = feedbackListenerImpl.getFeedbackResult();
        FeedbackInfo feedbackInfo = feedbackListenerImpl.getFeedbackInfo();
        Callback<FeedbackResult> callback = feedbackListenerImpl.getCallback();

        // The screenshot path is used both to build the UploadFile and to name the file in the
        // upload packet; only its last path element, from File.getName, is sent as the file name.
        File file = new File(feedbackInfo.getScreenshotFileUrl());
        String fileName = file.getName();
        JSONObject packet =
            systemWrapper.createUploadPack(fileName, feedbackListenerImpl.getFeedbackId(), FeedbackType.PICTURE);
        // The packet becomes the query string of the upload URL rather than a request body.
        String picUrl = restUtil.getUrl("rest/app/1.0/feedback/feedbackPictureUpload?", packet);
        UploadFile uploadFile = new UploadFile(feedbackInfo.getScreenshotFileUrl());
        // UploadScreenshotCallback is given the result and the caller's callback, not the
        // listener, so this step does not go back through upload.
        fileUtil.upLoadFile(picUrl, uploadFile, TIME_OUT,
            new UploadScreenshotCallback(feedbackResult, callback));
    }

    protected void callbackUploadLogSuccess(String value, FeedbackResult feedbackResult, FeedbackListenerImpl feedbackListenerImpl) {
        // A server value of "0" (case-insensitive) counts as success; any other value is stored as
        // the log failure reason. For example, "3" gives logSuccess false and logFailedReason "3".
        if ("0".equalsIgnoreCase(value)) {
            feedbackResult.setLogSuccess(true);
        } else {
            feedbackResult.setLogFailedReason(value);
        }
        Logger.info(TAG, "FileUtil.upLoadFile value: %s", String.valueOf(feedbackResult));
        // The flag must be cleared before re-entering upload, or upload would start the log upload
        // again.
        feedbackListenerImpl.isLogNeedUpload = false;
        upload(feedbackListenerImpl);
    }

    protected void callbackUploadLogFail(ActionException exception, FeedbackResult feedbackResult, FeedbackListenerImpl feedbackListenerImpl) {
        // The exception's error code becomes the log failure reason, and the flow then continues
        // to the screenshot step, so a log failure does not stop the feedback.
        feedbackResult.setLogFailedReason(exception.getErrorCode());
        Logger.info(TAG, "FileUtil.upLoadFile exception: %s", String.valueOf(feedbackResult));
        feedbackListenerImpl.isLogNeedUpload = false;
        upload(feedbackListenerImpl);
    }

    protected void queryFeedbackId(String deviceId, FeedbackInfo feedbackInfo, Callback<String> callback) {
        // The id request is tagged GET_FEEDBACK_ID, so its reply reaches callbackGetFeedbackId and
        // the anonymous callback in feedback.
        JSONObject packet = systemWrapper.createFeedbackIdPack(deviceId, feedbackInfo);
        Request<String> request =
            new Request<>(this, Request.Method.GET, "rest/saveFeedbackInfo?", packet, callback)
                .addServiceNumber(GET_FEEDBACK_ID);
        sendRequest(request);
    }

    /**
     * A null reply or an empty ontDisconnetMsg yields an OfflineNotification with no notification
     * set applied.
     */
    private void callbackGetOfflineNotification(JSONObject data, Callback<OfflineNotification> callback) {
        OfflineNotification offlineNotification = new OfflineNotification();
        if (data == null) {
            callback.handle(offlineNotification);
            return;
        }

        String ontDisconnetMsg = JsonUtil.getParameter(data, "ontDisconnetMsg");
        if (StringUtils.isEmpty(ontDisconnetMsg)) {
            callback.handle(offlineNotification);
            return;
        }

        // Matching is by substring, so separators and order in the server text do not matter. For
        // example, "SMS,APP" gives {APP, SMS} and "EMAIL" gives {EMAIL}.
        Set<NotificationType> notificationTypes = new HashSet<>(3);
        if (ontDisconnetMsg.contains("APP")) {
            notificationTypes.add(NotificationType.APP);
        }
        if (ontDisconnetMsg.contains("SMS")) {
            notificationTypes.add(NotificationType.SMS);
        }
        if (ontDisconnetMsg.contains("EMAIL")) {
            notificationTypes.add(NotificationType.EMAIL);
        }

        offlineNotification.setNotificationSet(notificationTypes);
        callback.handle(offlineNotification);
    }

    private void callbackGetAccStrategyState(JSONObject returnParameter, Callback callback) {
        // deviceAccState is read as a JSON string and parsed with fastjson into DeviceAccState
        // objects; the raw callback type lets the list be passed without a cast.
        List<DeviceAccState> accState =
            JSON.parseArray(JsonUtil.optString(returnParameter, "deviceAccState"), DeviceAccState.class);
        callback.handle(accState);
    }

    private void callbackSetOfflineNotification(Callback<SetGateWayOfflineNotificationResult> callback) {
        SetGateWayOfflineNotificationResult setResult = new SetGateWayOfflineNotificationResult();
        setResult.setSuccess(true);
        callback.handle(setResult);
    }

    private void callbackSetConsumerAccStrategy(Callback callback) {
        BaseResult result = new BaseResult();
        result.setSuccess(true);
        callback.handle(result);
    }

    /**
     * Per-feedback state passed between the upload steps: fixed id, input, result and caller
     * callback, plus two flags that record which uploads are still pending.
     */
    public static final class FeedbackListenerImpl {

        private final String feedbackId;

        private final FeedbackInfo feedbackInfo;

        private final FeedbackResult feedbackResult;

        private final Callback<FeedbackResult> callback;

        /**
         * Both flags are set only in checkFeedbackInfo. The outer class clears isLogNeedUpload
         * directly, and nothing in this class clears isPicNeedUpload.
         */
        private boolean isLogNeedUpload;

        private boolean isPicNeedUpload;

        public FeedbackListenerImpl(String feedbackId, FeedbackInfo feedbackInfo, FeedbackResult feedbackResult,
            Callback<FeedbackResult> callback) {
            this.feedbackId = feedbackId;
            this.feedbackInfo = feedbackInfo;
            this.feedbackResult = feedbackResult;
            this.callback = callback;
            checkFeedbackInfo();
        }

        /**
         * For each of the log and screenshot paths: an empty path means no upload and no failure
         * reason; a path to a missing file records "-5" as that file's failure reason; an existing
         * file is marked for upload.
         */
        private void checkFeedbackInfo() {
            String logUrl = feedbackInfo.getLogFileUrl();
            if (StringUtils.isNotEmpty(logUrl)) {
                if (!new File(logUrl).exists()) {
                    feedbackResult.setLogFailedReason("-5");
                } else {
                    isLogNeedUpload = true;
                }
            }
            String screenshotUrl = feedbackInfo.getScreenshotFileUrl();
            if (StringUtils.isNotEmpty(screenshotUrl)) {
                if (!new File(screenshotUrl).exists()) {
                    feedbackResult.setScreenshotFailedReason("-5");
                } else {
                    isPicNeedUpload = true;
                }
            }

            Logger.info(TAG, "feedbackResult: %s", String.valueOf(feedbackResult));
        }

        public Callback<FeedbackResult> getCallback() {
            return callback;
        }

        public String getFeedbackId() {
            return feedbackId;
        }

        public FeedbackInfo getFeedbackInfo() {
            return feedbackInfo;
        }

        public FeedbackResult getFeedbackResult() {
            return feedbackResult;
        }

        public boolean isNeedUploadLog() {
            return isLogNeedUpload;
        }

        public boolean isNeedUploadPic() {
            return isPicNeedUpload;
        }
    }

    private static final class FeedbackRunnable implements Runnable {

        private final FeedbackListenerImpl feedbackListenerImpl;

        FeedbackRunnable(FeedbackListenerImpl feedbackListenerImpl) {
            this.feedbackListenerImpl = feedbackListenerImpl;
        }

        @Override
        public void run() {
            // Reads the private callback field directly, which the enclosing class is allowed to
            // do; the result object is the same one every upload step wrote into.
            feedbackListenerImpl.callback.handle(feedbackListenerImpl.getFeedbackResult());
        }
    }
}

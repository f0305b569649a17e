/*
 * Implements the SDK's maintenance calls: app-version lookup, user feedback with file uploads,
 * feedback queries and replies, cloud features, migration addresses, gateway and LAN-device memo
 * names, gateway whitelist edits, device names, subnet update, network-problem queries, ONT log
 * collection and gesture settings. Most public methods check their inputs, build a JSON pack
 * (directly or through a wrapper) and pass it to xcAdapter.sendXCRequest with a listener that
 * turns the reply into a result object for the caller's Callback. Memo-name calls first ask
 * deviceFeatureUtil whether the gateway supports SUPPORT_DEVICE_MEMONAME and send only on a true
 * answer. Feedback is chained: the text is posted, then upload() drives the log and screenshot
 * uploads from state held in a FeedbackListenerImpl.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.BaseResultCommonListener;
import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.common.util.filetransfer.ProgressInfo;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.system.wrapper.MaintenanceSystemWrapper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.AccessUserInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppId;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.AddHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.DeleteHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemoName;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetGatewayMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetLanDeviceMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.UpdateSubnetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceName;
import com.huawei.netopen.mobile.sdk.service.system.IMaintenanceSystemService;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectLogStatusData;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectOntLogParam;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.HwMigrateModel;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.UserNetworkProblem;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

@RequiredArgsConstructor(onConstructor_ = @Inject)
public class MaintenanceSystemService implements IMaintenanceSystemService {
    /**
     * The fully qualified class name; it is the tag for every log line here and is also what
     * getName returns.
     */
    private static final String TAG = MaintenanceSystemService.class.getName();

    /**
     * 30 * 1000 = 30000, passed as the timeout argument to the log upload, the screenshot upload
     * and the feedback picture download alike.
     */
    private static final int FEEDBACK_UPLOAD_TIMEOUT = 30 * 1000;

    /**
     * The single feature key that checkSupportMemoName asks deviceFeatureUtil about; all four
     * memo-name operations are gated on the gateway reporting it.
     */
    private static final String SUPPORT_DEVICE_MEMONAME = "SUPPORT_DEVICE_MEMONAME";

    /**
     * Logged by the memo-name support callbacks when the support check itself fails, after the
     * failure has been forwarded to the caller.
     */
    private static final String CHECK_SUPPORT_MEMO_NAME_FAILED_ERROR_MSG = "check support device memoName failed";

    /**
     * Logged when the gateway answers that memo names are unsupported, just before the caller
     * receives ActionException "-8".
     */
    private static final String NOT_SUPPORT_MEMO_NAME_ERROR_MSG = "not support device memoName";

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final XCAdapter xcAdapter;

    @NonNull
    private final CommonWrapper commonWrapper;

    /**
     * Used only to turn relative paths into full upload and download URLs through postXconnectUrl,
     * in uploadLog, uploadScreenshot and downloadFeedbackPictures.
     */
    private final XCRestUtil xcRestUtil;

    /**
     * Handed to each UserFeedback built from a feedback list or detail reply.
     */
    @NonNull
    private final RestUtil restUtil;

    /**
     * Performs the multipart file uploads for feedback attachments and the download of feedback
     * pictures.
     */
    @NonNull
    private final FileUtil fileUtil;

    /**
     * Builds the request packs for feedback queries, replies, feedback details and app-id based
     * migration lookups.
     */
    @NonNull
    private final SystemWrapper systemWrapper;

    /**
     * Needed only to resolve the app save directory where downloaded feedback pictures are
     * written.
     */
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Answers the feature-support question that precedes every memo-name request.
     */
    @NonNull
    private final DeviceFeatureUtil deviceFeatureUtil;

    /**
     * Builds request packs for whitelist additions, device-name lists, network-problem queries and
     * both memo-name set and query calls.
     */
    @NonNull
    private final MaintenanceSystemWrapper maintenanceSystemWrapper;

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getLatestAppVersion(Callback<LatestAppVersionInfo> callback) {
        // Delegates with a null param, so the request carries only phoneType and no applicationId.
        getLatestAppVersion(null, callback);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getLatestAppVersion(IsNeedForceUpdateParam param, Callback<LatestAppVersionInfo> callback) {
        // The request always names the phone type as "android"; applicationId is added only when
        // the caller supplies a param, so a null param asks for the version without an app id.
        JSONObject request = new JSONObject();
        request.put("phoneType", "android");
        if (param != null) {
            request.put("applicationId", param.getAppId());
        }
        // Sent as GET; GetLatestAppVersionListener maps the reply fields onto a
        // LatestAppVersionInfo.
        xcAdapter.sendXCRequest("rest/omapp/app-manager/v2/app-info", HttpMethod.GET, request, new GetLatestAppVersionListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void feedback(String deviceId, FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback) {
        // Starts from the basic XC header object, so the feedback text and email travel with the
        // standard header fields.
        JSONObject pack = commonWrapper.getBasicXcHead();
        pack.put("feedbackContent", feedbackInfo.getDescription());
        pack.put("emailAddr", feedbackInfo.getEmail());
        // Records the "feedback" function as used before the request goes out, so the usage is
        // noted even if the POST later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("feedback");
        // The listener keeps feedbackInfo because the log and screenshot file locations are only
        // read after the server has returned a feedbackId.
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/user/feedbackInfo", HttpMethod.POST, pack, new FeedbackListener(feedbackInfo, callback));
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public String getDescription() {
        return "Maintenance System Service";
    }

    /**
     * Uploads the log first, then the screenshot, and finally reports the result on the main thread.
     *
     * @param feedbackListenerImpl feedbackListenerImpl
     */
    private void upload(FeedbackListenerImpl feedbackListenerImpl) {
        // The log is tried first; UploadLogCallback clears needUploadLog and calls upload() again,
        // so the next pass falls through to the screenshot or the final report. Example: both
        // flags true goes log, then screenshot; only the picture flag true goes straight to the
        // screenshot; neither true reports at once.
        if (feedbackListenerImpl.isNeedUploadLog()) {
            uploadLog(feedbackListenerImpl);
        } else if (feedbackListenerImpl.isNeedUploadPic()) {
            uploadScreenshot(feedbackListenerImpl);
        } else {
            // Posting through a Handler bound to the main Looper makes the caller's handle run on
            // the Android main thread, not on whichever thread finished the network or upload
            // work.
            new Handler(Looper.getMainLooper()).post(new FeedbackRunnable(feedbackListenerImpl));
        }
    }

    /**
     * Uploads the log file named by FeedbackInfo.getLogFileUrl; UploadLogCallback records the
     * outcome in the shared FeedbackResult and then re-enters upload(), so a failed log upload
     * still lets the screenshot step run.
     */
    protected void uploadLog(FeedbackListenerImpl feedbackListenerImpl) {
        FeedbackResult feedbackResult = feedbackListenerImpl.getFeedbackResult();
        String logFileUrl = feedbackListenerImpl.getFeedbackInfo().getLogFileUrl();

        // XC 头
        Map<String, String> inConfig = commonWrapper.getBasicXcMap();
        // Puts the id returned by the feedback POST into the map handed to upLoadFile as inConfig,
        // alongside the basic XC entries.
        inConfig.put("feedbackId", feedbackListenerImpl.getFeedbackId());

        // URL
        String url = xcRestUtil.postXconnectUrl("rest/omapp/omuser/v1/feedbackLogUpload.action");

        // log 文件
        UploadFile uploadFile = new UploadFile(logFileUrl);

        // UploadLogCallback receives both the shared result and the whole FeedbackListenerImpl,
        // since it must clear the log flag and resume the chain.
        fileUtil.upLoadFile(url, uploadFile, FEEDBACK_UPLOAD_TIMEOUT, new UploadLogCallback(feedbackResult, feedbackListenerImpl),
                inConfig);
    }

    /**
     * upload screenshot
     *
     * @param feedbackListenerImpl feedbackListenerImpl
     */
    protected void uploadScreenshot(FeedbackListenerImpl feedbackListenerImpl) {
        FeedbackResult feedbackResult = feedbackListenerImpl.getFeedbackResult();
        FeedbackInfo feedbackInfo = feedbackListenerImpl.getFeedbackInfo();
        Callback<FeedbackResult> callback = feedbackListenerImpl.getCallback();

        // XC 头
        Map<String, String> inConfig = commonWrapper.getBasicXcMap();
        // Same feedbackId entry as the log upload, taken from the feedback POST reply.
        inConfig.put("feedbackId", feedbackListenerImpl.getFeedbackId());

        // URL
        String url = xcRestUtil.postXconnectUrl("rest/omapp/omuser/v1/feedbackPictureUpload.action");
        UploadFile uploadFile = new UploadFile(feedbackInfo.getScreenshotFileUrl());
        // Uses the same 30000 timeout as the log upload.
        fileUtil.upLoadFile(url, uploadFile, FEEDBACK_UPLOAD_TIMEOUT, new UploadScreenshotCallback(feedbackResult, callback), inConfig);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getUserFeedbacks(GetFeedbackParam getFeedbackParam, Callback<List<UserFeedback>> callback) {
        // The query pack is built entirely by systemWrapper from the caller's parameter object.
        JSONObject pack = systemWrapper.createQueryFeedbacksPack(getFeedbackParam);
        xcAdapter.sendXCRequest("rest/omapp/omsrv/v1/user-feedback-list", HttpMethod.GET, pack, new GetUserFeedbacksListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void replyFeedback(ReplyFeedbackParam replyFeedbackParam, Callback<ReplyFeedbackResult> callback) {
        // A null param or an empty feedbackId or processContent is rejected with ActionException
        // "-5" before any request is made.
        if (replyFeedbackParam == null || StringUtils.isEmpty(replyFeedbackParam.getFeedbackId())
                || StringUtils.isEmpty(replyFeedbackParam.getProcessContent())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject pack = systemWrapper.createReplyPack(replyFeedbackParam);
        // Sent as PUT; ReplyFeedbackListener ignores the reply body and reports plain success.
        xcAdapter.sendXCRequest("rest/omapp/omsrv/v1/feedback/action/reply", HttpMethod.PUT, pack, new ReplyFeedbackListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getFeedbackDetail(GetFeedbackDetailParam getFeedbackDetailParam, Callback<UserFeedback> callback) {
        // A null param or empty feedbackId is rejected with "-5" and nothing is sent.
        if (getFeedbackDetailParam == null || StringUtils.isEmpty(getFeedbackDetailParam.getFeedbackId())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject pack = systemWrapper.createGetFeedbackDetailPack(getFeedbackDetailParam);
        // GetFeedbackDetailListener reads the same feedbackList array as the list query and keeps
        // only its first entry.
        xcAdapter.sendXCRequest("rest/omapp/omsrv/v1/feedback-detail", HttpMethod.GET, pack, new GetFeedbackDetailListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getCloudFeature(Callback<Map<String, String>> callback) {
        // The feature query needs no parameters, so an empty JSON object is sent.
        JSONObject request = new JSONObject();
        // GetCloudFeatureListener flattens every top-level reply key into a string map.
        xcAdapter.sendXCRequest("rest/omapp/v1/feature", HttpMethod.GET, request, new GetCloudFeatureListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryEvaluationThreshold(Callback<EvaluationThreshold> callback) {
        JSONObject request = new JSONObject();
        // Empty body; the reply is bound directly onto EvaluationThreshold by fastjson.
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/evaluation-threshold", HttpMethod.GET, request,
                new QueryEvaluationThresholdListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMigrationAddr(String host, Callback<List<HwMigrateModel>> callback) {
        // An empty or null host is rejected with "-5", since this overload sends to that host
        // rather than to the default address.
        if (StringUtils.isEmpty(host)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The host-taking sendXCRequest overload directs this GET to the given host with an empty
        // pack.
        xcAdapter.sendXCRequest(host, "rest/app/consumer/v1/user/action/cloud-platform-address", HttpMethod.GET, new JSONObject(),
                new QueryMigrationAddrListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMigrationAddr(String host, AppId appId, Callback<List<HwMigrateModel>> callback) {
        // Same host check as the other overload; only the pack differs.
        if (StringUtils.isEmpty(host)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The pack carries the app id via systemWrapper, the only difference from the host-only
        // overload.
        JSONObject pack = systemWrapper.createPackWithAppId(appId);
        xcAdapter.sendXCRequest(host, "rest/app/consumer/v1/user/action/cloud-platform-address", HttpMethod.GET, pack,
                new QueryMigrationAddrListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setGatewayMemoName(String deviceId, String gatewayMemoName, Callback<SetGatewayMemoNameResult> callback) {
        // Both the device id and the new name are required; either empty yields "-5" with "invalid
        // parameter".
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(gatewayMemoName)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The gateway's own name reuses LanDeviceMemoName with the device id as its mac, so the
        // set request is built by the same setAttchMemoName used for LAN devices.
        LanDeviceMemoName lanDeviceMemoName = new LanDeviceMemoName();
        lanDeviceMemoName.setMac(deviceId);
        lanDeviceMemoName.setName(gatewayMemoName);
        // The request is deferred: SetGatewayMemoNameCallback sends it only if the feature check
        // answers true, otherwise the caller gets "-8".
        checkSupportMemoName(deviceId, new SetGatewayMemoNameCallback(deviceId, lanDeviceMemoName, callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getGatewayMemoName(String deviceId, Callback<String> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // A one-element MAC list holding the gateway id lets the memo-name query shared with LAN
        // devices be asked about the gateway itself.
        List<String> deviceMacList = new ArrayList<>();
        deviceMacList.add(deviceId);
        checkSupportMemoName(deviceId, new GetGatewayMemoNameCallback(deviceId, deviceMacList, callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getLanDeviceMemoName(String deviceId, List<String> lanDeviceMacList, Callback<Map<String, LanDeviceMemo>> callback) {
        // Rejected with "-5" whenever CommonUtil.isParamsEmpty reports the arguments as empty;
        // nothing is sent.
        if (CommonUtil.isParamsEmpty(deviceId, lanDeviceMacList)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The support check runs first; GetLanDeviceMemoNameCallback issues the query only on a
        // true answer.
        checkSupportMemoName(deviceId, new GetLanDeviceMemoNameCallback(deviceId, lanDeviceMacList, callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setLanDeviceMemoName(String deviceId, LanDeviceMemoName lanDeviceMemoName, Callback<SetLanDeviceMemoNameResult> callback) {
        // The device id, the memo object and both its mac and name must be present; any gap yields
        // "-5" with "invalid parameter".
        if (StringUtils.isEmpty(deviceId) || lanDeviceMemoName == null || StringUtils.isEmpty(lanDeviceMemoName.getMac())
                || StringUtils.isEmpty(lanDeviceMemoName.getName())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // 校验是否支持
        checkSupportMemoName(deviceId, new SetLanDeviceMemoNameCallback(deviceId, lanDeviceMemoName, callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void addHomegatewayWhiteList(HomegatewayWhiteListInfo homegatewayWhiteListInfo, Callback<AddHomegatewayWhiteListResult> callback) {

        // A whitelist entry needs both sn and standard; a null object or either field empty is
        // rejected with "-5" and "parameter is null".
        if (homegatewayWhiteListInfo == null || StringUtils.isEmpty(homegatewayWhiteListInfo.getSn()) || StringUtils.isEmpty(
                homegatewayWhiteListInfo.getStandard())) {
            callback.exception(new ActionException("-5", "parameter is null"));
            return;
        }

        // maintenanceSystemWrapper shapes the POST body from the whitelist info.
        JSONObject pack = maintenanceSystemWrapper.addHomegatewayWhiteList(homegatewayWhiteListInfo);
        xcAdapter.sendXCRequest("rest/whitelist/v1/om/app/white-list/home-gateway", HttpMethod.POST, pack, new AddHomegatewayWhiteListListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deleteHomegatewayWhiteListBySn(String sn, Callback<DeleteHomegatewayWhiteListResult> callback) {
        // An empty serial number is rejected with "-5" before sending.
        if (StringUtils.isEmpty(sn)) {
            callback.exception(new ActionException("-5", "parameter is null"));
            return;
        }

        // The body holds just the sn key.
        JSONObject pack = new JSONObject();
        pack.put("sn", sn);
        xcAdapter.sendXCRequest("rest/whitelist/v1/om/app/white-list/home-gateway/delete-by-sn", HttpMethod.POST, pack, new DeleteHomegatewayWhiteListBySnListener(callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deleteHomegatewayWhiteListByMac(String mac, Callback<DeleteHomegatewayWhiteListResult> callback) {
        // An empty MAC is rejected with "-5" before sending.
        if (StringUtils.isEmpty(mac)) {
            callback.exception(new ActionException("-5", "parameter is null"));
            return;
        }

        // The body holds just the mac key.
        JSONObject pack = new JSONObject();
        pack.put("mac", mac);
        xcAdapter.sendXCRequest("rest/whitelist/v1/om/app/white-list/home-gateway/delete-by-mac", HttpMethod.POST, pack, new DeleteHomegatewayWhiteListByMacListener(callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void checkGatewayExistInWhiteListWithSnMac(String deviceMac, String serialNumber, Callback<Boolean> callback) {
        // Only the case where both identifiers are empty is rejected, so either one alone is
        // enough to query.
        if (StringUtils.isEmpty(deviceMac) && StringUtils.isEmpty(serialNumber)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // Both keys are always put, even when one of them is empty or null.
        JSONObject pack = new JSONObject();
        pack.put("mac", deviceMac);
        pack.put("sn", serialNumber);
        // CheckGatewayExistInWhiteListWithSnMacListener reduces the reply to its exist flag.
        xcAdapter.sendXCRequest("rest/whitelist/v1/om/app/white-list/home-gateway/device-exist", HttpMethod.GET, pack, new CheckGatewayExistInWhiteListWithSnMacListener(callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setDeviceNameList(List<DeviceName> deviceNameList, Callback<BaseResult> callback) {
        // A null or empty list is rejected with "-5"; nothing is sent.
        if (deviceNameList == null || deviceNameList.isEmpty()) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // Every entry is checked before anything is sent, so one entry lacking a mac or alias
        // rejects the whole list with "-5".
        for (DeviceName deviceName : deviceNameList) {
            if (StringUtils.isEmpty(deviceName.getMac()) || StringUtils.isEmpty(deviceName.getAlias())) {
                callback.exception(new ActionException("-5", "parameter is null"));
                return;
            }
        }

        // The wrapper turns the validated list into the POST body.
        JSONObject request = maintenanceSystemWrapper.fillDeviceNameList(deviceNameList);
        xcAdapter.sendXCRequest("rest/maintainapp/1.0/prerecord-device", HttpMethod.POST, request, new SetDeviceNameListListener(callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void updateSubnetBySn(String sn, Callback<UpdateSubnetResult> callback) {
        // An empty sn yields "-5" without a request.
        if (StringUtils.isEmpty(sn)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject request = new JSONObject();
        // If putting the sn raises JSONException, it is logged and the caller gets "-5" instead of
        // a request being sent.
        try {
            request.put("sn", sn);
        } catch (JSONException e) {
            Logger.error(TAG, "updateSubnetBySn param error");
            callback.exception(new ActionException("-5"));
            return;
        }

        // UpdateSubnetBySnListener passes the server's errCode and errDesc back through handle.
        xcAdapter.sendXCRequest("rest/whitelist/v1/om/app/white-list/home-gateway/update-subnet-by-sn", HttpMethod.POST, request, new UpdateSubnetBySnListener(callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryNetworkProblem(String deviceId, String sn, String pppoeAccount, AccessUserInfo accessUserInfo, Callback<List<UserNetworkProblem>> callback) {
        // Only the device id is required; sn, pppoeAccount and accessUserInfo go to the wrapper as
        // given, possibly null.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject param = maintenanceSystemWrapper.createQueryNetworkProblemPacket(deviceId, sn, pppoeAccount, accessUserInfo);
        // QueryNetworkProblemListener parses the networkProblem field of the reply into a list.
        xcAdapter.sendXCRequest("rest/ipxbotadapterservice/v1/task", HttpMethod.POST, param, new QueryNetworkProblemListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void collectOntLog(@NonNull CollectOntLogParam collectOntLogParam, @NonNull Callback<BaseResult> callback) {
        // Lombok's @NonNull makes a null param or callback throw NullPointerException; an empty
        // mac is signalled by throwing IllegalArgumentException instead of calling the callback.
        if (StringUtils.isEmpty(collectOntLogParam.getMac())) {
            throw new IllegalArgumentException("collectOntLog invalid param");
        }

        JSONObject param;
        try {
            // Serializing the param to JSON text and parsing it back turns the object's fastjson
            // property names into request keys; a JSONException here is logged and reported as
            // "-5".
            param = FastJsonAdapter.parseObject(JSON.toJSONString(collectOntLogParam));
        } catch (JSONException e) {
            Logger.error(TAG, "collectOntLog JSONException");
            callback.exception(new ActionException("-5"));
            return;
        }

        // CollectOntLogListener reports plain success and ignores the reply body.
        xcAdapter.sendXCRequest("rest/maintainapp/1.0/start-log-collect", HttpMethod.POST, param, new CollectOntLogListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryCollectStatus(@NonNull String mac, @NonNull Callback<CollectLogStatusData> callback) {
        // Lombok rejects a null mac or callback with NullPointerException; an empty mac throws
        // IllegalArgumentException.
        if (StringUtils.isEmpty(mac)) {
            throw new IllegalArgumentException("queryCollectStatus invalid param");
        }
        JSONObject pack = new JSONObject();
        pack.put("mac", mac);
        // QueryCollectStatusListener binds the whole reply onto CollectLogStatusData.
        xcAdapter.sendXCRequest("rest/maintainapp/1.0/log-collect-status", HttpMethod.GET, pack, new QueryCollectStatusListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryGestureConfig(@NonNull Callback<GestureStatusData> callback) {
        // No parameters are needed, so an empty body is sent.
        JSONObject pack = new JSONObject();
        xcAdapter.sendXCRequest("rest/plat/appsecurity/v1/gesture/gesture-config", HttpMethod.GET, pack, new QueryGestureConfigListener(callback));

    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryGestureStrategy(@NonNull Callback<GestureStatusData> callback) {
        JSONObject pack = new JSONObject();
        // Shares QueryGestureConfigListener with the config query, so both return a
        // GestureStatusData filled from the same keys.
        xcAdapter.sendXCRequest("rest/plat/appsecurity/v1/policy/gesture", HttpMethod.GET, pack, new QueryGestureConfigListener(callback));

    }

    // 验证密码  参数：密码 和 场景
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void gestureVerifiedCredential(@NonNull String password, @NonNull Callback<GestureStatusData> callback) {
        // The scene is fixed to "modify_gesture"; the reply goes through
        // QueryGestureConfigListener, which stores its proof field in GestureStatusData, the same
        // field gestureResetvalue and setGestureStatus later send.
        JSONObject pack = new JSONObject();
        pack.put("value", password);
        pack.put("scene", "modify_gesture");
        xcAdapter.sendXCRequest("rest/plat/appsecurity/v1/auth/credential", HttpMethod.PUT, pack, new QueryGestureConfigListener(callback));
    }

    // 重置（修改/保存）手势
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void gestureResetvalue(@NonNull GestureStatusData data, @NonNull Callback<BaseResult> callback) {
        JSONObject pack = new JSONObject();
        // Sends the gesture password together with the proof held in data.
        pack.put("password", data.getPassword());
        pack.put("proof", data.getProof());
        xcAdapter.sendXCRequest("rest/plat/appsecurity/v1/gesture/resetvalue", HttpMethod.PUT, pack, new BaseResultCommonListener(callback));
    }

    // 启用/关闭手势  设置手势
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setGestureStatus(GestureStatusData data, @NonNull Callback<BaseResult> callback) {
        // isShowTrack is always sent as true, whatever data holds; enabled and proof come from
        // data.
        JSONObject pack = new JSONObject();
        pack.put("password", data.getPassword());
        pack.put("enabled", data.isEnabled());
        pack.put("isShowTrack", true);
        pack.put("proof", data.getProof());
        xcAdapter.sendXCRequest("rest/plat/appsecurity/v1/gesture/gesture-config", HttpMethod.PUT, pack, new BaseResultCommonListener(callback));
    }


    /**
     * Asks about a one-element feature list; the Boolean answer is delivered to the given
     * callback, which the memo-name callbacks use to decide whether to send.
     */
    private void checkSupportMemoName(String deviceId, Callback<Boolean> callback) {
        List<String> features = new ArrayList<>();
        features.add(SUPPORT_DEVICE_MEMONAME);
        deviceFeatureUtil.hasGatewayFeatures(deviceId, features, callback);
    }

    /**
     * Builds the body with the same setAttchMemoName used for LAN devices and POSTs to the shared
     * memo-name endpoint.
     */
    private void sendSetGatewayMemoNameReq(String deviceId, LanDeviceMemoName lanDeviceMemoName, Callback<SetGatewayMemoNameResult> callback) {
        JSONObject pack = maintenanceSystemWrapper.setAttchMemoName(deviceId, lanDeviceMemoName);
        xcAdapter.sendXCRequest("rest/smartgateway/v1/device/memo-name", HttpMethod.POST, pack, new SendSetGatewayMemoNameReqListener(callback));
    }

    /**
     * Uses the shared query endpoint with the one-element MAC list built in getGatewayMemoName.
     */
    private void sendGetGatewayMemoNameReq(String deviceId, List<String> deviceMacList, Callback<String> callback) {
        JSONObject pack = maintenanceSystemWrapper.getAttchMemoName(deviceId, deviceMacList);
        xcAdapter.sendXCRequest("rest/smartgateway/v1/device/memo-name/query", HttpMethod.POST, pack, new SendGetGatewayMemoNameReqListener(callback));
    }

    /**
     * Same endpoint and builder as the gateway set; it differs by recording usage and by its
     * result type.
     */
    private void sendSetLanDeviceMemoNameReq(String deviceId, LanDeviceMemoName lanDeviceMemoName, Callback<SetLanDeviceMemoNameResult> callback) {
        JSONObject pack = maintenanceSystemWrapper.setAttchMemoName(deviceId, lanDeviceMemoName);
        // Records "SET_ATTCH_STA_MEMONAME" when the entry is marked as STA and
        // "SET_ATTCH_MEMONAME" otherwise.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(lanDeviceMemoName.isSta() ? "SET_ATTCH_STA_MEMONAME" : "SET_ATTCH_MEMONAME");
        xcAdapter.sendXCRequest("rest/smartgateway/v1/device/memo-name", HttpMethod.POST, pack, new SendSetLanDeviceMemoNameReqListener(callback));
    }

    /**
     * Same query endpoint as the gateway lookup, but the listener returns a MAC-keyed map instead
     * of a single name.
     */
    private void sendGetLanDeviceMemoNameReq(String deviceId, List<String> lanDeviceMacList, Callback<Map<String, LanDeviceMemo>> callback) {
        JSONObject pack = maintenanceSystemWrapper.getAttchMemoName(deviceId, lanDeviceMacList);
        xcAdapter.sendXCRequest("rest/smartgateway/v1/device/memo-name/query", HttpMethod.POST, pack, new SendGetLanDeviceMemoNameReqListener(callback));
    }

    /**
     * The final step of the feedback chain; it runs on the main thread and hands the
     * FeedbackResult accumulated by the upload steps to the caller.
     */
    private static final class FeedbackRunnable implements Runnable {
        private final FeedbackListenerImpl feedbackListenerImpl;

        public FeedbackRunnable(FeedbackListenerImpl feedbackListenerImpl) {
            this.feedbackListenerImpl = feedbackListenerImpl;
        }

        @Override
        public void run() {
            feedbackListenerImpl.getCallback().handle(feedbackListenerImpl.getFeedbackResult());
        }
    }

    /**
     * Non-static because it calls the outer upload() to resume the chain after the log upload
     * ends.
     */
    private class UploadLogCallback implements Callback<String> {

        private final FeedbackResult feedbackResult;

        private final FeedbackListenerImpl feedbackListenerImpl;

        public UploadLogCallback(FeedbackResult feedbackResult, FeedbackListenerImpl feedbackListenerImpl) {
            this.feedbackResult = feedbackResult;
            this.feedbackListenerImpl = feedbackListenerImpl;
        }

        @Override
        public void exception(ActionException actionException) {
            // On failure the error code becomes the log failure reason, and the flag is still
            // cleared so the chain moves on to the screenshot.
            feedbackResult.setLogFailedReason(actionException.getErrorCode());
            Logger.info(TAG, "FileUtil.upLoadFile exception: %s", feedbackResult);
            feedbackListenerImpl.setNeedUploadLog(false);
            upload(feedbackListenerImpl);
        }

        @Override
        public void handle(String value) {
            // Only the string "0" counts as success, compared ignoring case; any other value, for
            // example "1", is stored as the failure reason, and a null value also lands there.
            if ("0".equalsIgnoreCase(value)) {
                feedbackResult.setLogSuccess(true);
            } else {
                feedbackResult.setLogFailedReason(value);
            }
            Logger.info(TAG, "FileUtil.upLoadFile value: %s", feedbackResult);
            feedbackListenerImpl.setNeedUploadLog(false);
            upload(feedbackListenerImpl);
        }
    }

    /**
     * Static since it only needs the caller's callback.
     */
    private static class GetLatestAppVersionListener implements Response.Listener<JSONObject> {

        private final Callback<LatestAppVersionInfo> callback;

        public GetLatestAppVersionListener(Callback<LatestAppVersionInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            LatestAppVersionInfo latestAppVersionInfo = new LatestAppVersionInfo();
            // A null reply still yields a LatestAppVersionInfo, just with every field left unset.
            if (data != null) {
                latestAppVersionInfo.setAppVersionName(JsonUtil.optString(data, "verName"));
                latestAppVersionInfo.setAppVersionCode(JsonUtil.optString(data, "verCode"));
                latestAppVersionInfo.setAppVersionUrl(JsonUtil.optString(data, "apkUrl"));
                latestAppVersionInfo.setAppVersionDescription(JsonUtil.optString(data, "updateContent"));
                latestAppVersionInfo.setMinSupportVerName(JsonUtil.optString(data, "minSupportVerName"));
            }
            callback.handle(latestAppVersionInfo);
        }
    }

    /**
     * Non-static because a successful POST must start the outer upload() chain.
     */
    private class FeedbackListener implements Response.Listener<JSONObject> {

        private final FeedbackInfo feedbackInfo;

        private final Callback<FeedbackResult> callback;

        public FeedbackListener(FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback) {
            this.feedbackInfo = feedbackInfo;
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            // When the feedback POST fails no upload is attempted; the caller gets the error
            // directly.
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Bundles the server's feedbackId, the original info, a fresh empty FeedbackResult and
            // the caller's callback; this object is the state shared by every later upload step.
            FeedbackListenerImpl feedbackListenerImpl = new FeedbackListenerImpl(JsonUtil.optString(data, "feedbackId"), feedbackInfo,
                    new FeedbackResult(), callback);
            upload(feedbackListenerImpl);
        }
    }

    private class GetUserFeedbacksListener implements Response.Listener<JSONObject> {

        private final Callback<List<UserFeedback>> callback;

        public GetUserFeedbacksListener(Callback<List<UserFeedback>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The list starts empty, so a reply without feedbackList yields an empty list rather
            // than an error.
            List<UserFeedback> list = new ArrayList<>();
            try {
                // Each array element becomes one UserFeedback built with restUtil.
                JSONArray userFeedbacks = data.getJSONArray("feedbackList");
                if (userFeedbacks != null) {
                    for (int i = 0; i < userFeedbacks.size(); i++) {
                        JSONObject userFeedback = userFeedbacks.getJSONObject(i);
                        UserFeedback feedback = new UserFeedback(userFeedback, restUtil);
                        list.add(feedback);
                    }
                }
            } catch (JSONException e) {
                Logger.error(TAG, "JSONException" + e);
            }
            callback.handle(list);
        }
    }

    private static class ReplyFeedbackListener implements Response.Listener<JSONObject> {

        private final Callback<ReplyFeedbackResult> callback;

        public ReplyFeedbackListener(Callback<ReplyFeedbackResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is not read; success is set on the new result and it is cast back to
            // its concrete type for the callback.
            BaseResult baseResult = new ReplyFeedbackResult();
            baseResult.setSuccess(true);
            callback.handle((ReplyFeedbackResult) baseResult);
        }
    }

    private class GetFeedbackDetailListener implements Response.Listener<JSONObject> {

        private final Callback<UserFeedback> callback;

        public GetFeedbackDetailListener(Callback<UserFeedback> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Starts from an empty UserFeedback so the caller always gets an object, even when the
            // array is missing or empty.
            UserFeedback userFeedback = new UserFeedback();
            try {
                JSONArray userFeedbacks = data.getJSONArray("feedbackList");
                // Only the first entry of feedbackList is used; any further entries are ignored.
                if (userFeedbacks != null && userFeedbacks.size() > 0) {
                    JSONObject feedbackData = userFeedbacks.getJSONObject(0);
                    UserFeedback feedback = new UserFeedback(feedbackData, restUtil);
                    userFeedback = feedback;
                }
            } catch (JSONException e) {
                Logger.error(TAG, "JSONException" + e);
            }
            callback.handle(userFeedback);
        }
    }

    private static class GetCloudFeatureListener implements Response.Listener<JSONObject> {

        private final Callback<Map<String, String>> callback;

        public GetCloudFeatureListener(Callback<Map<String, String>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "getCloudFeature ActionException", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            Map<String, String> mapFeature = new HashMap<>();
            // Every top-level key is copied with its value read through JsonUtil.optString, so the
            // map mirrors the reply one key to one entry.
            for (String key : data.keySet()) {
                mapFeature.put(key, JsonUtil.optString(data, key));
            }
            callback.handle(mapFeature);
        }
    }

    private static class QueryEvaluationThresholdListener implements Response.Listener<JSONObject> {

        private final Callback<EvaluationThreshold> callback;

        public QueryEvaluationThresholdListener(Callback<EvaluationThreshold> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "getEvaluationThreshold", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply is turned back into JSON text and bound onto EvaluationThreshold by
            // fastjson.
            callback.handle(JSON.parseObject(data.toString(), EvaluationThreshold.class));
        }
    }

    private static class QueryMigrationAddrListener implements Response.Listener<JSONObject> {

        private final Callback<List<HwMigrateModel>> callback;

        public QueryMigrationAddrListener(Callback<List<HwMigrateModel>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "queryMigrationAddress", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The addList field is read as text and parsed into HwMigrateModel objects.
            String result = JsonUtil.optString(data, "addList");
            callback.handle(FastJsonAdapter.parseArray(result, HwMigrateModel.class));
        }
    }

    /**
     * Non-static because a true answer calls the outer sendSetGatewayMemoNameReq.
     */
    private class SetGatewayMemoNameCallback implements Callback<Boolean> {
        private final String deviceId;
        private final LanDeviceMemoName lanDeviceMemoName;
        private final Callback<SetGatewayMemoNameResult> callback;

        public SetGatewayMemoNameCallback(String deviceId, LanDeviceMemoName lanDeviceMemoName,
                                          Callback<SetGatewayMemoNameResult> callback) {
            this.deviceId = deviceId;
            this.lanDeviceMemoName = lanDeviceMemoName;
            this.callback = callback;
        }

        @Override
        public void exception(ActionException actionException) {
            // A failed support check is forwarded unchanged; no set request is sent.
            callback.exception(actionException);
            Logger.error(TAG, CHECK_SUPPORT_MEMO_NAME_FAILED_ERROR_MSG);
        }

        @Override
        public void handle(Boolean isSupported) {
            // Only a true answer sends the request; false ends with ActionException "-8".
            if (isSupported) {
                sendSetGatewayMemoNameReq(deviceId, lanDeviceMemoName, callback);
            } else {
                Logger.error(TAG, NOT_SUPPORT_MEMO_NAME_ERROR_MSG);
                callback.exception(new ActionException("-8"));
            }
        }
    }

    private static class SendSetGatewayMemoNameReqListener implements Response.Listener<JSONObject> {
        private final Callback<SetGatewayMemoNameResult> callback;

        public SendSetGatewayMemoNameReqListener(Callback<SetGatewayMemoNameResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            // Forwards the error, then logs the failure.
            callback.exception(actionException);
            Logger.error(TAG, "setGatewayMemoName failed");
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is ignored; success alone is reported.
            BaseResult baseResult = new SetGatewayMemoNameResult();
            baseResult.setSuccess(true);
            callback.handle((SetGatewayMemoNameResult) baseResult);
        }
    }

    private class GetGatewayMemoNameCallback implements Callback<Boolean> {
        private final String deviceId;
        private final List<String> deviceMacList;
        private final Callback<String> callback;

        public GetGatewayMemoNameCallback(String deviceId, List<String> deviceMacList,
                                          Callback<String> callback) {
            this.deviceId = deviceId;
            this.deviceMacList = deviceMacList;
            this.callback = callback;
        }

        @Override
        public void exception(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, CHECK_SUPPORT_MEMO_NAME_FAILED_ERROR_MSG);
        }

        @Override
        public void handle(Boolean isSupported) {
            // True sends the query; false ends with "-8".
            if (isSupported) {
                sendGetGatewayMemoNameReq(deviceId, deviceMacList, callback);
            } else {
                Logger.error(TAG, NOT_SUPPORT_MEMO_NAME_ERROR_MSG);
                callback.exception(new ActionException("-8"));
            }
        }
    }

    private static class SendGetGatewayMemoNameReqListener implements Response.Listener<JSONObject> {
        private final Callback<String> callback;

        public SendGetGatewayMemoNameReqListener(Callback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, "getGatewayMemoName failed");
        }

        @Override
        public void onSuccess(JSONObject data) {

            // Starts as an empty string, which is what the caller receives when memoNameList is
            // missing, empty or unparseable.
            String memoName = "";
            String memoNameList = JsonUtil.getParameter(data, "memoNameList");
            if (!StringUtils.isEmpty(memoNameList)) {
                try {
                    JSONArray jsonArray = JSON.parseArray(memoNameList);
                    // Each pass overwrites memoName, so the last entry wins; for entries named "A"
                    // then "B" the caller gets "B".
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        memoName = JsonUtil.getParameter(obj, "memoName");
                    }
                } catch (JSONException e) {
                    Logger.error(TAG, "callbackGetOntMemoName failed", e);
                }
            }

            callback.handle(memoName);

        }
    }

    private static class CheckGatewayExistInWhiteListWithSnMacListener implements Response.Listener<JSONObject> {

        private final Callback<Boolean> callback;

        public CheckGatewayExistInWhiteListWithSnMacListener(Callback<Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // fastjson's getBooleanValue yields false when exist is missing, so an absent flag
            // reads as not in the whitelist.
            callback.handle(data.getBooleanValue("exist"));
        }
    }

    private static class UpdateSubnetBySnListener implements Response.Listener<JSONObject> {
        private final Callback<UpdateSubnetResult> callback;

        public UpdateSubnetBySnListener(Callback<UpdateSubnetResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Server error details are passed through handle, not exception, so the caller must
            // inspect errCode to learn the outcome.
            UpdateSubnetResult result = new UpdateSubnetResult();
            result.setErrCode(JsonUtil.optString(data, "errCode"));
            result.setErrDesc(JsonUtil.optString(data, "errDesc"));
            callback.handle(result);
        }
    }

    private static class DeleteHomegatewayWhiteListByMacListener implements Response.Listener<JSONObject> {
        private final Callback<DeleteHomegatewayWhiteListResult> callback;

        public DeleteHomegatewayWhiteListByMacListener(Callback<DeleteHomegatewayWhiteListResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, "deleteHomegatewayWhiteListByMac failed");
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is ignored; success alone is reported.
            BaseResult baseResult = new DeleteHomegatewayWhiteListResult();
            baseResult.setSuccess(true);
            callback.handle((DeleteHomegatewayWhiteListResult) baseResult);
        }
    }

    private static class DeleteHomegatewayWhiteListBySnListener implements Response.Listener<JSONObject> {
        private final Callback<DeleteHomegatewayWhiteListResult> callback;

        public DeleteHomegatewayWhiteListBySnListener(Callback<DeleteHomegatewayWhiteListResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, "deleteHomegatewayWhiteListBySn failed");
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is ignored; success alone is reported.
            BaseResult baseResult = new DeleteHomegatewayWhiteListResult();
            baseResult.setSuccess(true);
            callback.handle((DeleteHomegatewayWhiteListResult) baseResult);
        }
    }

    private static class AddHomegatewayWhiteListListener implements Response.Listener<JSONObject> {
        private final Callback<AddHomegatewayWhiteListResult> callback;

        public AddHomegatewayWhiteListListener(Callback<AddHomegatewayWhiteListResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, "addHomegatewayWhiteList failed");
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is ignored; success alone is reported.
            BaseResult baseResult = new AddHomegatewayWhiteListResult();
            baseResult.setSuccess(true);
            callback.handle((AddHomegatewayWhiteListResult) baseResult);
        }
    }

    private static class CollectOntLogListener implements Response.Listener<JSONObject> {
        private final Callback<BaseResult> callback;

        public CollectOntLogListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "queryMigrationAddress", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Starting a collection returns only a success flag; progress is read through
            // queryCollectStatus.
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    private static class SendSetLanDeviceMemoNameReqListener implements Response.Listener<JSONObject> {
        private final Callback<SetLanDeviceMemoNameResult> callback;

        public SendSetLanDeviceMemoNameReqListener(Callback<SetLanDeviceMemoNameResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, "setLanDeviceMemoName failed");
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is ignored; success alone is reported.
            BaseResult baseResult = new SetLanDeviceMemoNameResult();
            baseResult.setSuccess(true);
            callback.handle((SetLanDeviceMemoNameResult) baseResult);
        }
    }

    private static class SetDeviceNameListListener implements Response.Listener<JSONObject> {
        private final Callback<BaseResult> callback;

        public SetDeviceNameListListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, "setDeviceNameList failed");
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The reply body is ignored; success alone is reported.
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    private static class QueryNetworkProblemListener implements Response.Listener<JSONObject> {
        private final Callback<List<UserNetworkProblem>> callback;

        public QueryNetworkProblemListener(Callback<List<UserNetworkProblem>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // A null reply yields Collections.emptyList(), which the caller cannot modify.
            if (data == null) {
                callback.handle(Collections.emptyList());
                return;
            }
            JsonUtil.optString(data, "networkProblem");
            // The networkProblem field is read as text and parsed into UserNetworkProblem objects.
            List<UserNetworkProblem> result = JSON.parseArray(JsonUtil.optString(data, "networkProblem"), UserNetworkProblem.class);
            callback.handle(result);
        }
    }

    private static class QueryCollectStatusListener implements Response.Listener<JSONObject> {
        private final Callback<CollectLogStatusData> callback;

        public QueryCollectStatusListener(Callback<CollectLogStatusData> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "queryMigrationAddress", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The whole reply is bound onto CollectLogStatusData through FastJsonAdapter.
            callback.handle(FastJsonAdapter.parseObject(data.toString(), CollectLogStatusData.class));
        }
    }

    private static class SendGetLanDeviceMemoNameReqListener implements Response.Listener<JSONObject> {
        private final Callback<Map<String, LanDeviceMemo>> callback;

        public SendGetLanDeviceMemoNameReqListener(Callback<Map<String, LanDeviceMemo>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, "getLanDeviceMemoName failed");
        }

        @Override
        public void onSuccess(JSONObject data) {
            // The map is keyed by MAC; a missing or unparseable memoNameList yields an empty map.
            Map<String, LanDeviceMemo> lanDevicesMemoNameMap = new HashMap<>();
            String memoNameList = JsonUtil.getParameter(data, "memoNameList");
            try {
                JSONArray jsonArray = JSON.parseArray(memoNameList);
                // The null check in the loop condition covers parseArray returning null; a
                // repeated MAC overwrites the earlier entry, so for two entries with the same mac
                // the later name is kept.
                for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String mac = JsonUtil.getParameter(obj, "mac");
                    String memoName = JsonUtil.getParameter(obj, "memoName");
                    LanDeviceMemo lanDeviceMemo = new LanDeviceMemo();
                    lanDeviceMemo.setName(memoName);
                    lanDevicesMemoNameMap.put(mac, lanDeviceMemo);
                }
            } catch (JSONException e) {
                // A parse failure is only logged; entries added before it are still delivered.
                Logger.error(TAG, "parse memoNameList JSONException");
            }
            callback.handle(lanDevicesMemoNameMap);
        }
    }

    /**
     * Non-static because a true answer calls the outer sendSetLanDeviceMemoNameReq.
     */
    private class SetLanDeviceMemoNameCallback implements Callback<Boolean> {
        private final String deviceId;
        private final LanDeviceMemoName lanDeviceMemoName;
        private final Callback<SetLanDeviceMemoNameResult> callback;

        public SetLanDeviceMemoNameCallback(String deviceId, LanDeviceMemoName lanDeviceMemoName,
                                            Callback<SetLanDeviceMemoNameResult> callback) {
            this.deviceId = deviceId;
            this.lanDeviceMemoName = lanDeviceMemoName;
            this.callback = callback;
        }

        @Override
        public void exception(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, CHECK_SUPPORT_MEMO_NAME_FAILED_ERROR_MSG);
        }

        @Override
        public void handle(Boolean isSupported) {
            // True sends the set request; false ends with "-8".
            if (isSupported) {
                sendSetLanDeviceMemoNameReq(deviceId, lanDeviceMemoName, callback);
            } else {
                Logger.error(TAG, NOT_SUPPORT_MEMO_NAME_ERROR_MSG);
                callback.exception(new ActionException("-8"));
            }
        }
    }

    /**
     * Non-static because a true answer calls the outer sendGetLanDeviceMemoNameReq.
     */
    private class GetLanDeviceMemoNameCallback implements Callback<Boolean> {
        private final String deviceId;
        private final List<String> lanDeviceMacList;
        private final Callback<Map<String, LanDeviceMemo>> callback;

        public GetLanDeviceMemoNameCallback(String deviceId, List<String> lanDeviceMacList,
                                            Callback<Map<String, LanDeviceMemo>> callback) {
            this.deviceId = deviceId;
            this.lanDeviceMacList = lanDeviceMacList;
            this.callback = callback;
        }

        @Override
        public void exception(ActionException actionException) {
            callback.exception(actionException);
            Logger.error(TAG, CHECK_SUPPORT_MEMO_NAME_FAILED_ERROR_MSG);
        }

        @Override
        public void handle(Boolean isSupported) {
            // True sends the query; false ends with "-8".
            if (isSupported) {
                sendGetLanDeviceMemoNameReq(deviceId, lanDeviceMacList, callback);
            } else {
                Logger.error(TAG, NOT_SUPPORT_MEMO_NAME_ERROR_MSG);
                callback.exception(new ActionException("-8"));
            }
        }
    }

    /**
     * Keeps the local target path so the result can point the caller at the downloaded file.
     */
    private static class DownloadFeedbackPicturesCallback implements Callback<ProgressInfo> {
        private final String downloadFile;

        private final Callback<DownloadFeedbackPicturesResult> callback;

        public DownloadFeedbackPicturesCallback(String downloadFile, Callback<DownloadFeedbackPicturesResult> callback) {
            this.downloadFile = downloadFile;
            this.callback = callback;
        }

        @Override
        public void exception(ActionException actionException) {
            callback.exception(actionException);
        }

        @Override
        public void handle(ProgressInfo progressInfo) {
            // Updates whose result is still null are ignored, so only updates carrying true or
            // false reach the caller.
            if (progressInfo.getResult() == null) {
                return;
            }
            DownloadFeedbackPicturesResult downloadFeedbackPicturesResult = new DownloadFeedbackPicturesResult();
            // A true result fills in the local path; false still calls handle, but with the path
            // left unset.
            if (progressInfo.getResult()) {
                downloadFeedbackPicturesResult.setLocalPath(downloadFile);
            }
            callback.handle(downloadFeedbackPicturesResult);
        }
    }

    /**
     * Shared by the config query, the strategy query and credential verification, all of which
     * yield GestureStatusData.
     */
    private static class QueryGestureConfigListener implements Response.Listener<JSONObject> {
        private final Callback<GestureStatusData> callback;

        public QueryGestureConfigListener(Callback<GestureStatusData> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "fail to queryGestureConfig", actionException);
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject data) {
            GestureStatusData gestureStatusData = new GestureStatusData();
            // fastjson's getBooleanValue and getIntValue give false and 0 for missing keys, so
            // absent fields read as disabled, hidden track and minLength 0; a null reply leaves
            // every field at its default.
            if (data != null) {
                gestureStatusData.setEnabled(data.getBooleanValue("enabled"));
                gestureStatusData.setShowTrack(data.getBooleanValue("isShowTrack"));
                gestureStatusData.setProof(JsonUtil.optString(data, "proof"));
                gestureStatusData.setMinLength(data.getIntValue("minLength"));
            }
            callback.handle(gestureStatusData);
        }
    }

    @Override
    public void downloadFeedbackPictures(DownloadFeedbackPicturesParam downloadFeedbackPicturesParam,
                                         Callback<DownloadFeedbackPicturesResult> callback) {

        // The download reuses the basic XC map, adding the feedbackId whose pictures are wanted.
        Map<String, String> inConfig = commonWrapper.getBasicXcMap();
        inConfig.put("feedbackId", downloadFeedbackPicturesParam.getFeedbackId());
        // The HTTP method is passed as a "Method" entry set to "POST" in the config map given to
        // downLoadFile.
        inConfig.put("Method", HttpMethod.POST.name());

        String url = xcRestUtil.postXconnectUrl("rest/omapp/omsrv/v1/consumer/action/download-feedback-attachment");
        // The target is the app save path followed by "image", the platform separator and
        // "feedback_image_temp.zip"; with "/" as separator that is save path +
        // "image/feedback_image_temp.zip", and the same path is used for every feedback id.
        String downloadFile = FileUtil.getAppSavePath(mobileSDKInitialCache) + "image" + File.separator + "feedback_image_temp.zip";
        DownloadFile downFile = new DownloadFile(downloadFile);

        // Uses the same 30000 timeout as the uploads; DownloadFeedbackPicturesCallback reports
        // once a final true or false result arrives.
        fileUtil.downLoadFile(url, downFile, FEEDBACK_UPLOAD_TIMEOUT, new DownloadFeedbackPicturesCallback(downloadFile, callback), inConfig);
    }
}

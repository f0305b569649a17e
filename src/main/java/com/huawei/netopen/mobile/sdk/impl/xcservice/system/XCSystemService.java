/*
 * Routes system-service operations through the XC adapter: device type and brand labels, migration
 * addresses, app version, cloud features, evaluation thresholds, feedback and gateway offline
 * notifications. Requests take one of three paths. Direct xcAdapter.sendXCRequest calls are paired
 * with small listener classes that turn the JSON reply into the caller's result type. Request
 * objects tagged with a service number go through the overridden sendRequest, which offers each to
 * the adapter first and falls back to the inherited channel. File downloads and uploads go through
 * the inherited fileUtil, with headers built from commonWrapper. The injected collaborators are
 * fixed at construction; inherited helpers such as systemWrapper, restUtil, fileUtil and
 * userSDKCache supply request bodies, URLs and login state.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.system;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.filetransfer.ProgressInfo;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.system.BaseSystemService;
import com.huawei.netopen.mobile.sdk.impl.service.system.SystemService;
import com.huawei.netopen.mobile.sdk.impl.service.system.UploadScreenshotCallback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.AdapterEntity;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppId;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UserDevice;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceBrandCollection;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceBrandInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetCloudFeatureParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.HwMigrateModel;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationConfig;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotification;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotificationOption;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetGateWayOfflineNotificationResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetNotificationConfigResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

public class XCSystemService extends SystemService {

    /**
     * Package-visible and static so the static nested listener classes can log under the same tag
     * as the service.
     */
    static final String TAG = XCSystemService.class.getSimpleName();

    /**
     * One timeout value passed to every file transfer here: the feedback picture download, the log
     * upload and the screenshot upload.
     */
    private static final int TIME_OUT = 30000;

    /**
     * Shared by both queryMigrationAddr overloads, which send it to a host the caller supplies
     * instead of the default one.
     */
    private static final String GET_PLATFORM_ADDRESS = "rest/app/consumer/v1/user/action/cloud-platform-address";

    /**
     * Key of the reply field that queryDeviceTypeAndBrand reads the brand collections from.
     */
    private static final String DEVICE_TYPE_LIST = "deviceTypeList";

    @NonNull
    private final XCAdapter xcAdapter;
    @NonNull
    private final CommonWrapper commonWrapper;
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Checks each dependency in declaration order and throws IllegalArgumentException naming the
     * first null one, so a half-built service is never returned; the three fields are final and
     * set only here.
     */
    @Inject
    public XCSystemService(@NonNull XCAdapter xcAdapter, @NonNull CommonWrapper commonWrapper,
            @NonNull MobileSDKInitialCache mobileSDKInitialCache) {
        if (xcAdapter == null) {
            throw new IllegalArgumentException("xcAdapter is marked non-null but is null");
        }
        if (commonWrapper == null) {
            throw new IllegalArgumentException("commonWrapper is marked non-null but is null");
        }
        if (mobileSDKInitialCache == null) {
            throw new IllegalArgumentException("mobileSDKInitialCache is marked non-null but is null");
        }
        this.xcAdapter = xcAdapter;
        this.commonWrapper = commonWrapper;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    @Override
    public String getName() {
        // Returns the fully qualified class name as the service key, while getDescription returns
        // a readable label.
        return XCSystemService.class.getName();
    }

    /**
     * Sends a GET with an empty JSON body to the manual-label library endpoint;
     * QueryDeviceTypeListener converts the reply and delivers it to the callback.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryDeviceTypeAndBrand(Callback<List<DeviceBrandCollection>> callback) {

        xcAdapter.sendXCRequest("rest/app/consumer/v1/user-manual-label/library", HttpMethod.GET,
                new JSONObject(), new QueryDeviceTypeListener(callback));
    }

    /**
     * Reply handler for queryDeviceTypeAndBrand. It is static and holds only the caller's
     * callback, so it keeps no reference to the service.
     */
    private static class QueryDeviceTypeListener implements Response.Listener<JSONObject> {

        private final Callback<List<DeviceBrandCollection>> callback;

        public QueryDeviceTypeListener(Callback<List<DeviceBrandCollection>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "queryDeviceTypeAndBrand exception", e);
            this.callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            // The list is read as a string and then parsed again as an array of
            // DeviceBrandCollection, instead of being taken from the reply as a JSONArray.
            String deviceTypeListStr = JsonUtil.optString(jsonObject, DEVICE_TYPE_LIST);
            List<DeviceBrandCollection> deviceBrandCollections =
                    FastJsonAdapter.parseArray(deviceTypeListStr, DeviceBrandCollection.class);
            callback.handle(deviceBrandCollections);
        }
    }

    /**
     * Rejects a null bean, or one whose gateway MAC or station MAC is empty, with code -5 before
     * anything is sent. If the bean cannot be converted to JSON, the method reports code -7 and
     * sends nothing.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void modifyDeviceTypeOrBrand(DeviceBrandInfo deviceBrandInfo, Callback<BaseResult> callback) {

        if (deviceBrandInfo == null || CommonUtil.isParamsEmpty(deviceBrandInfo.getGatewayMac(), deviceBrandInfo.getStaMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject packBody;
        try {
            // Serializing the bean with fastjson and parsing the string back turns its properties
            // into the keys of the POST body.
            packBody = FastJsonAdapter.parseObject(JSON.toJSONString(deviceBrandInfo));
        } catch (JSONException e) {
            Logger.error(TAG, "modifyDeviceTypeOrBrand JSONException");
            callback.exception(new ActionException("-7"));
            return;
        }
        xcAdapter.sendXCRequest("rest/app/consumer/v1/user-manual-label/terminal-type", HttpMethod.POST,
                packBody, new ModifyDeviceTypeOrBrandListener(callback));
    }

    /**
     * The reply body is ignored: any success response yields a BaseResult with success set to
     * true, and errors are logged and passed on unchanged.
     */
    private static class ModifyDeviceTypeOrBrandListener implements Response.Listener<JSONObject> {

        private final Callback<BaseResult> callback;

        public ModifyDeviceTypeOrBrandListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "modifyDeviceTypeOrBrand exception", e);
            this.callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            BaseResult result = new BaseResult();
            result.setSuccess(true);
            callback.handle(result);
        }
    }

    /**
     * StringUtils.isEmpty treats both null and "" as missing, so either yields code -5 without a
     * request. This overload sends an empty body.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryMigrationAddr(String host, Callback<List<HwMigrateModel>> callback) {
        if (StringUtils.isEmpty(host)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        xcAdapter.sendXCRequest(host, GET_PLATFORM_ADDRESS, HttpMethod.GET, new JSONObject(), new QueryMigrationAddrListener(callback));
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryMigrationAddr(String host, AppId appId, Callback<List<HwMigrateModel>> callback) {
        if (StringUtils.isEmpty(host)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Differs from the other overload only in the body, which systemWrapper builds from the
        // given AppId.
        JSONObject packBody = this.systemWrapper.createPackWithAppId(appId);
        xcAdapter.sendXCRequest(host, GET_PLATFORM_ADDRESS, HttpMethod.GET, packBody, new QueryMigrationAddrListener(callback));
    }

    /**
     * Shared by both queryMigrationAddr overloads. It parses the reply's "addList" field as an
     * array of HwMigrateModel.
     */
    private static class QueryMigrationAddrListener implements Response.Listener<JSONObject> {

        private final Callback<List<HwMigrateModel>> callback;

        public QueryMigrationAddrListener(Callback<List<HwMigrateModel>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "queryMigrationAddress", e);
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            List<HwMigrateModel> infoList = JSON.parseArray((JsonUtil.optString(jsonObject, "addList")), HwMigrateModel.class);
            callback.handle(infoList);
        }
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getLatestAppVersion(IsNeedForceUpdateParam param, Callback<LatestAppVersionInfo> callback) {
        // Registers an adapter entry for service 15003 whose listener parses the reply through
        // callbackGetLastestAppVersion. The entry is put before the inherited method is called, so
        // it is already in the adapter when that method runs.
        AdapterEntity adapterEntity = new AdapterEntity(15003, Request.Method.GET, HttpMethod.GET, "rest/app/app-manager/v2/app-info");
        adapterEntity.setResponseListener(new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                callbackGetLastestAppVersion(jsonObject, callback);
            }

            @Override
            public void onError(ActionException e) {
                callback.exception(e);
            }
        });
        xcAdapter.put(adapterEntity);

        // The inherited method does the remaining work; this override only adds the adapter entry
        // first.
        super.getLatestAppVersion(param, callback);
    }

    /**
     * Same registration as the overload with IsNeedForceUpdateParam, followed by the inherited
     * no-parameter version.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getLatestAppVersion(Callback<LatestAppVersionInfo> callback) {
        AdapterEntity adapterEntity = new AdapterEntity(15003, Request.Method.GET, HttpMethod.GET, "rest/app/app-manager/v2/app-info");
        adapterEntity.setResponseListener(new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                callbackGetLastestAppVersion(jsonObject, callback);
            }

            @Override
            public void onError(ActionException e) {
                callback.exception(e);
            }
        });
        xcAdapter.put(adapterEntity);

        super.getLatestAppVersion(callback);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryEvaluationThreshold(Callback<EvaluationThreshold> callback) {
        // GET with an empty body; QueryEvaluationThresholdListener maps the whole reply object
        // onto EvaluationThreshold.
        xcAdapter.sendXCRequest("rest/app/consumer/v1/evaluation-threshold", HttpMethod.GET, new JSONObject(), new QueryEvaluationThresholdListener(callback));
    }

    private static class QueryEvaluationThresholdListener implements Response.Listener<JSONObject> {

        private final Callback<EvaluationThreshold> callback;

        public QueryEvaluationThresholdListener(Callback<EvaluationThreshold> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "getEvaluationThreshold", e);
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            // The whole reply is turned back into a string and parsed into the POJO, so its
            // top-level fields bind directly to EvaluationThreshold properties.
            EvaluationThreshold threshold = FastJsonAdapter.parseObject(jsonObject.toString(), EvaluationThreshold.class);
            callback.handle(threshold);
        }
    }

    /**
     * Logged-in variant, using the v2 feature path with no extra headers.
     * getCloudFeatureWithoutLogin uses the v1 path and identifies the caller through headers
     * instead.
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getCloudFeature(Callback<Map<String, String>> callback) {
        xcAdapter.sendXCRequest("rest/app/consumer/v2/feature", HttpMethod.GET, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException e) {
                Logger.error(TAG, "getCloudFeature", e);
                callback.exception(e);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                queryCloudFeatureCallback(jsonObject, callback);
            }
        });
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getCloudFeatureWithoutLogin(GetCloudFeatureParam getCloudFeatureParam, Callback<Map<String, String>> callback) {
        // Only a null parameter object is rejected; its mac, tenantId and account are copied into
        // the headers as they are, even when empty.
        if (getCloudFeatureParam == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("mac", getCloudFeatureParam.getMac());
        headers.put("tenantId", getCloudFeatureParam.getTenantId());
        headers.put("account", getCloudFeatureParam.getAccount());
        xcAdapter.sendXCRequest("rest/app/consumer/v1/feature", HttpMethod.GET, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException e) {
                Logger.error(TAG, "getCloudFeatureWithoutLogin", e);
                callback.exception(e);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                queryCloudFeatureCallback(jsonObject, callback);
            }
        }, headers);
    }

    /**
     * Flattens the reply into a string map: each top-level key becomes an entry whose value is
     * JsonUtil.optString of that key. For example, {"a":"on","b":"off"} gives a->on and b->off,
     * and an empty reply gives an empty map. Both cloud-feature methods use it.
     */
    final void queryCloudFeatureCallback(JSONObject jsonObject, Callback<Map<String, String>> callback) {
        Map<String, String> resMap = new HashMap<>();
        for (String key : jsonObject.keySet()) {
            resMap.put(key, JsonUtil.optString(jsonObject, key));
        }
        callback.handle(resMap);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void deleteFeedback(DeleteFeedbackParam deleteFeedbackParam, Callback<DeleteFeedbackResult> callback) {
        // A null parameter or an empty id list fails with code -5 before any request is sent.
        if (deleteFeedbackParam == null || deleteFeedbackParam.getFeedbackIds().isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject packBody = this.systemWrapper.createDeleteFeedbackPack(deleteFeedbackParam);
        // The pack from systemWrapper is handed to restUtil.getUrl along with the path, and the
        // DELETE itself carries an empty JSON body. The feedback ids therefore travel only through
        // the URL that getUrl builds.
        xcAdapter.sendXCRequest(restUtil.getUrl("rest/app/feedback/v1/feedback-list", packBody), HttpMethod.DELETE, new JSONObject(), new DeleteFeedbackListener(callback));
    }

    /**
     * Ignores the reply body and reports a DeleteFeedbackResult with success set to true.
     */
    private static class DeleteFeedbackListener implements Response.Listener<JSONObject> {

        private final Callback<DeleteFeedbackResult> callback;

        public DeleteFeedbackListener(Callback<DeleteFeedbackResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "ActionException", e);
            this.callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            DeleteFeedbackResult result = new DeleteFeedbackResult();
            result.setSuccess(true);
            this.callback.handle(result);
        }
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void downloadFeedbackPictures(DownloadFeedbackPicturesParam feedbackPicturesParam, Callback<DownloadFeedbackPicturesResult> callback) {
        // Starts from the basic XC header map and adds the feedback id, plus a Method header set
        // to POST. The download target is a fixed name, feedback_image_temp.zip, under the app
        // save path's image folder, and every call uses that same path.
        Map<String, String> headParts = commonWrapper.getBasicXcMap();
        headParts.put("feedbackId", feedbackPicturesParam.getFeedbackId());
        headParts.put("Method", HttpMethod.POST.name());
        String url = restUtil.postUrl("rest/app/consumer/v1/action/download-feedback-attachment");
        String downloadFile = FileUtil.getAppSavePath(mobileSDKInitialCache) + "image" + File.separator + "feedback_image_temp.zip";
        fileUtil.downLoadFile(url, new DownloadFile(downloadFile), TIME_OUT, new DownloadFeedbackPicturesCallback(downloadFile, callback),
                headParts);
    }

    /**
     * Adapts the progress callback of fileUtil.downLoadFile to the caller's result callback,
     * remembering where the file was written.
     */
    private static class DownloadFeedbackPicturesCallback implements Callback<ProgressInfo> {

        private final String downloadFile;
        private final Callback<DownloadFeedbackPicturesResult> callback;

        public DownloadFeedbackPicturesCallback(String downloadFile, Callback<DownloadFeedbackPicturesResult> callback) {
            this.downloadFile = downloadFile;
            this.callback = callback;
        }

        @Override
        public void exception(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void handle(ProgressInfo result) {
            // progress updates carry no result yet; only the final notification is reported
            if (result.getResult() == null) {
                return;
            }
            DownloadFeedbackPicturesResult downloadFeedbackPicturesResult = new DownloadFeedbackPicturesResult();
            // A false result is still delivered through handle, not exception, but with no local
            // path set. Callers must check the path to tell whether the download succeeded.
            if (result.getResult()) {
                downloadFeedbackPicturesResult.setLocalPath(downloadFile);
            }
            callback.handle(downloadFeedbackPicturesResult);
        }
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void setGateWayOfflineNotification(String deviceId, OfflineNotificationOption option,
            Callback<SetGateWayOfflineNotificationResult> callback) {
        // Needs a non-empty device id, an option, and a notification set inside that option;
        // otherwise it fails with code -5. The device is then resolved to its family through the
        // login bean's cache.
        if (StringUtils.isEmpty(deviceId) || option == null || option.getNotificationSet() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = this.userSDKCache.getLoginBean().getFamilyBean(deviceId);
        // A device with no family, or a family without an id, fails with code "016" and the
        // message ErrorCode gives for it.
        if (familyBean == null || StringUtils.isEmpty(familyBean.getFamilyId())) {
            callback.exception(new ActionException("016", ErrorCode.getErrorMessage("016")));
            return;
        }
        JSONObject packBody = this.systemWrapper.createSetGateWayOfflineNotificationPacket(option, familyBean);
        // PUT tagged with service number 15009; it goes through the overridden sendRequest below,
        // so the adapter gets the first chance to handle it.
        sendRequest(new Request<>(this, Request.Method.PUT, "rest/app/family/v1/message-switch", packBody, callback).addServiceNumber(15009));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getGateWayOfflineNotifications(String deviceId, Callback<OfflineNotification> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Uses the same family lookup as setGateWayOfflineNotification, but the "016" failure
        // carries the fixed message "Invalid MAC" instead of ErrorCode's text.
        FamilyBean familyBean = this.userSDKCache.getLoginBean().getFamilyBean(deviceId);
        if (familyBean == null || StringUtils.isEmpty(familyBean.getFamilyId())) {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }

        // The family id is added to the basic head as "familyID". A JSONException from put is only
        // logged, and the request is still sent.
        JSONObject packBody = this.commonWrapper.getBasicHead();
        try {
            packBody.put("familyID", familyBean.getFamilyId());
        } catch (JSONException e) {
            Logger.error(TAG, "getGateWayOfflineNotifications JSONException");
        }
        sendRequest(new Request<>(this, Request.Method.GET, "rest/app/family/v1/message-switch", packBody, callback).addServiceNumber(15008));
    }

    @Override
    protected void sendSetNotificationConfigReqInner(NotificationConfig config, FamilyBean familyBean,
            Callback<SetNotificationConfigResult> callback) {
        // Rejects the config with code -5 if either channel's status is named NOTBIND; a null
        // status passes this check. Otherwise it sends a PUT with service number 15002.
        NotificationStatus smsStatus = config.getSms();
        NotificationStatus emailStatus = config.getEmail();
        if ((smsStatus != null && "NOTBIND".equals(smsStatus.name())) || (emailStatus
                != null && "NOTBIND".equals(emailStatus.name()))) {
            callback.exception(new ActionException("-5", "unsupport status(NOTBIND)"));
        } else {
            // Only the family id and the two statuses go into the packet; other fields of the
            // config are not read here.
            JSONObject packBody = systemWrapper.createSetNotificationConfigPacketSafe(familyBean.getFamilyId(), smsStatus, emailStatus);
            sendRequest(new Request<>(this, Request.Method.PUT, "rest/app/family/v1/info-setting", packBody,
                    callback).addServiceNumber(15002));
        }
    }

    @Override
    protected void sendGetNotificationConfigReqInner(Callback<NotificationConfig> callback, FamilyBean familyBean) {
        // GET tagged with service number 15001, with a body holding the family id.
        JSONObject packBody = systemWrapper.createGetNotificationConfigPacket(familyBean.getFamilyId());
        sendRequest(new Request<>(this, Request.Method.GET, "rest/app/family/v1/info-setting", packBody, callback).addServiceNumber(
                15001));
    }

    /**
     * Builds a POST body from the basic XC head plus the feedback text, email, phone and device
     * id. The "type" field is added only when a category is set. The listener reports the
     * "feedbackID" string from the reply. The upload methods below send the feedback listener's
     * feedbackId as a header.
     */
    @Override
    protected void queryFeedbackId(String deviceId, FeedbackInfo feedbackInfo, Callback<String> callback) {
        JSONObject body = commonWrapper.getBasicXcHead();
        body.put("feedbackContent", feedbackInfo.getDescription());
        body.put("email", feedbackInfo.getEmail());
        body.put("userPhone", feedbackInfo.getPhone());
        body.put("mac", deviceId);
        if (feedbackInfo.getFeedbackCategory() != null) {
            body.put("type", feedbackInfo.getFeedbackCategory().getValue());
        }
        xcAdapter.sendXCRequest("rest/app/consumer/v1/user/feedback-info", HttpMethod.POST, body, new QueryFeedbackIdListener(callback));
    }

    private static class QueryFeedbackIdListener implements Response.Listener<JSONObject> {

        private final Callback<String> callback;

        public QueryFeedbackIdListener(Callback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            String id = JsonUtil.optString(jsonObject, "feedbackID");
            callback.handle(id);
        }
    }

    /**
     * GET on the feedback list with service number 15005; the body is built by systemWrapper from
     * the query parameters.
     */
    @Override
    protected void sendGetUserFeedbacksReqInner(GetFeedbackParam feedbackParam,
            Callback<GetUserFeedbacksResult> callback) {
        JSONObject packBody = systemWrapper.createQueryFeedbacksPack(feedbackParam);
        sendRequest(new Request<>(this, Request.Method.GET, "rest/app/feedback/v1/feedback-list", packBody, callback).addServiceNumber(
                15005));
    }

    /**
     * GET on the feedback detail with service number 15007.
     */
    @Override
    protected void sendGetFeedbackDetailInner(GetFeedbackDetailParam getFeedbackDetailParam,
            Callback<UserFeedback> callback) {
        JSONObject packBody = systemWrapper.createGetFeedbackDetailPack(getFeedbackDetailParam);
        sendRequest(new Request<>(this, Request.Method.GET, "rest/app/feedback/v1/feedback-detail", packBody, callback).addServiceNumber(
                15007));
    }

    /**
     * PUT on the evaluate action with service number 15006.
     */
    @Override
    protected void sendEvaluateReqInner(EvaluateParam evaluateParam, Callback<EvaluateResult> callback) {
        JSONObject packBody = systemWrapper.createFeedbackEvaluatePack(evaluateParam);
        sendRequest(new Request<>(this, Request.Method.PUT, "rest/app/feedback/v1/action/evaluate", packBody, callback).addServiceNumber(
                15006));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryRealTimeDevice(String deviceId, List<UserDevice> userDeviceList, Callback<List<DeviceTypeInfo>> callback) {
        // An empty device id or an empty device list fails with code -5. Otherwise the list is
        // serialized and parsed back into a JSONArray so it can be nested in the POST body as
        // "inferenceDeviceList".
        if (CommonUtil.isParamsEmpty(deviceId, userDeviceList)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject packBody = new JSONObject();
        packBody.put("gatewayMac", deviceId);
        packBody.put("inferenceDeviceList", JSON.parseArray(JSON.toJSONString(userDeviceList)));
        xcAdapter.sendXCRequest("rest/app/consumer/v1/user-manual-label/realtime-inference", HttpMethod.POST, packBody, new QueryRealTimeDeviceListener(callback));
    }

    private static class QueryRealTimeDeviceListener implements Response.Listener<JSONObject> {

        private final Callback<List<DeviceTypeInfo>> callback;

        public QueryRealTimeDeviceListener(Callback<List<DeviceTypeInfo>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            Logger.error(TAG, "queryRealTimeDevice exception", e);
            callback.exception(e);
        }

        /**
         * A missing "inferenceResultList" yields an empty list. Each entry whose deviceType is
         * "unknown" is dropped, and the others map staMac to mac and vendor to brand. For example,
         * three entries with one "unknown" give two DeviceTypeInfo objects.
         */
        @Override
        public void onSuccess(JSONObject jsonObject) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("inferenceResultList");
                if (jsonArray == null) {
                    this.callback.handle(Collections.emptyList());
                    return;
                }
                List<DeviceTypeInfo> deviceTypeList = new ArrayList<>();
                for (int index = 0; index < jsonArray.size(); index++) {
                    JSONObject deviceObject = jsonArray.getJSONObject(index);
                    // devices the cloud could not classify are left out
                    if (!"unknown".equals(JsonUtil.optString(deviceObject, "deviceType"))) {
                        DeviceTypeInfo deviceTypeInfo = new DeviceTypeInfo();
                        deviceTypeInfo.setMac(JsonUtil.optString(deviceObject, "staMac"));
                        deviceTypeInfo.setDeviceType(JsonUtil.optString(deviceObject, "deviceType"));
                        deviceTypeInfo.setBrand(JsonUtil.optString(deviceObject, "vendor"));
                        deviceTypeInfo.setModel(JsonUtil.optString(deviceObject, "model"));
                        deviceTypeList.add(deviceTypeInfo);
                    }
                }
                this.callback.handle(deviceTypeList);
            } catch (JSONException e) {
                // A parse failure is reported through handle with an empty list, not through
                // exception, so callers see it as no inferred devices.
                this.callback.handle(Collections.emptyList());
                Logger.error(TAG, "getJSONArray failed" + e);
            }
        }
    }

    /**
     * Every Request-based call in this class comes through here. xcAdapter.sendRequest returns
     * false when it does not take the request, and only then is the inherited sender used.
     */
    @Override
    public void sendRequest(Request<?> request) {
        // fall back to the default channel when the XC adapter does not take the request
        if (!xcAdapter.sendRequest(request)) {
            super.sendRequest(request);
        }
    }

    /**
     * Uploads the file named by the feedback's log file URL, with the basic XC headers plus the
     * feedback id. Success and failure are passed to the inherited callbackUploadLogSuccess and
     * callbackUploadLogFail, along with the shared FeedbackResult and listener.
     */
    @Override
    protected void uploadLog(BaseSystemService.FeedbackListenerImpl feedbackListener) {
        FeedbackResult feedbackResult = feedbackListener.getFeedbackResult();
        String path = feedbackListener.getFeedbackInfo().getLogFileUrl();
        Map<String, String> headParts = commonWrapper.getBasicXcMap();
        headParts.put("feedbackId", feedbackListener.getFeedbackId());
        String url = restUtil.postUrl("rest/app/consumer/v1/feedbackLogUpload.action");
        UploadFile uploadFile = new UploadFile(path);
        fileUtil.upLoadFile(url, uploadFile, TIME_OUT, new Callback<String>() {
            @Override
            public void exception(ActionException e) {
                callbackUploadLogFail(e, feedbackResult, feedbackListener);
            }

            @Override
            public void handle(String result) {
                callbackUploadLogSuccess(result, feedbackResult, feedbackListener);
            }
        }, headParts);
    }

    /**
     * Same upload pattern as uploadLog but for the screenshot file. Completion is handled by
     * UploadScreenshotCallback, which receives the shared FeedbackResult and the caller's
     * callback.
     */
    @Override
    protected void uploadScreenshot(BaseSystemService.FeedbackListenerImpl feedbackListener) {
        FeedbackResult feedbackResult = feedbackListener.getFeedbackResult();
        FeedbackInfo feedbackInfo = feedbackListener.getFeedbackInfo();
        Callback<FeedbackResult> callback = feedbackListener.getCallback();
        Map<String, String> headParts = commonWrapper.getBasicXcMap();
        headParts.put("feedbackId", feedbackListener.getFeedbackId());
        String url = restUtil.postUrl("rest/app/consumer/v1/feedbackPictureUpload.action");
        UploadFile uploadFile = new UploadFile(feedbackInfo.getScreenshotFileUrl());
        fileUtil.upLoadFile(url, uploadFile, TIME_OUT, new UploadScreenshotCallback(feedbackResult, callback), headParts);
    }

    /**
     * Human-readable label, separate from the class-name key that getName returns.
     */
    @Override
    public String getDescription() {
        return "XC System Service";
    }
}

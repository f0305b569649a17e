/*
 * Builds the JSON request bodies for system services, covering user feedback (submit, upload,
 * query, detail, evaluate, reply, delete), notification settings, gateway-offline alerts and
 * app-version checks. It also turns a feedback-list response into a GetUserFeedbacksResult. Unlike
 * the speed-limit packets, these bodies are plain JSONObjects with no command header or Base64
 * step. Stored values such as token, clientId and account are read from the injected
 * BaseSharedPreferences when each method runs, so a packet reflects what is stored at that moment.
 * RestUtil is only handed to each UserFeedback built from a response. No mutable state is shared,
 * so the methods can be called in any order.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppId;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotificationOption;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * The {@code System wrapper}
 *
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class SystemWrapper {

    // Log tag for the JSON failures caught below.
    private static final String TAG = SystemWrapper.class.getName();

    // The token and clientId constants serve twice: as the preference keys that are read and as
    // the JSON keys that are written.
    private static final String CLIENT_ID_PARAM = "clientId";

    private static final String TOKEN_PARAM = "token";

    private static final String FAMILY_ID_PARAM = "familyID";

    private static final String FILE_NAME_PARAM = "fileName";

    private static final String PICTURE_NAME_PARAM = "pictureName";

    private static final String FEEDBACK_ID_PARAM = "feedbackId";

    // Lombok's NonNull makes the injected constructor reject null for both dependencies.
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final RestUtil restUtil;

    // Base body for the notification-config builders: token and clientId copied from preferences
    // under the same key names.
    private JSONObject creatBasicData() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put(TOKEN_PARAM, baseSharedPreferences.getString(TOKEN_PARAM));
        jsonObj.put(CLIENT_ID_PARAM, baseSharedPreferences.getString(CLIENT_ID_PARAM));
        return jsonObj;
    }

    /**
     * createDeleteFeedbackPack
     *
     * @param param DeleteFeedbackParam
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createDeleteFeedbackPack(DeleteFeedbackParam param) {
        JSONObject jsonObj = new JSONObject();

        // Builds the id list as text, e.g. ids a and b give "a","b", with a trailing comma.
        StringBuilder feedbackIdsParam = new StringBuilder();
        for (String feedbackId : param.getFeedbackIds()) {
            feedbackIdsParam.append('"').append(feedbackId).append("\",");
        }
        // After the trailing comma is trimmed and brackets are added, the value is the String
        // ["a","b"], not a JSONArray, so it is serialized as a quoted string. With no ids the key
        // is left out and an empty object is returned.
        if (feedbackIdsParam.length() > 0) {
            feedbackIdsParam = new StringBuilder(
                feedbackIdsParam.substring(0, feedbackIdsParam.length() - 1));
            feedbackIdsParam.insert(0, '[')
                .append(']');
            jsonObj.put("feedbackIds", feedbackIdsParam.toString());
        }

        return jsonObj;
    }

    /**
     * createFeedbackEvaluatePack
     *
     * @param param EvaluateParam
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createFeedbackEvaluatePack(EvaluateParam param) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put(FEEDBACK_ID_PARAM, param.getFeedbackId());
        // getEvaluateType() must not be null, since its getValue() is sent as feedbackStatus.
        jsonObj.put("feedbackStatus", param.getEvaluateType().getValue());
        return jsonObj;
    }

    /**
     * createFeedbackIdPack
     *
     * @param deviceMac    String
     * @param feedbackInfo FeedbackInfo
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createFeedbackIdPack(String deviceMac, FeedbackInfo feedbackInfo) {
        JSONObject jsonObj = new JSONObject();
        String description = feedbackInfo.getDescription();
        String email = feedbackInfo.getEmail();
        // Repeats creatBasicData's token and clientId inline and adds the stored account.
        jsonObj.put(TOKEN_PARAM, baseSharedPreferences.getString(TOKEN_PARAM));
        jsonObj.put(CLIENT_ID_PARAM, baseSharedPreferences.getString(CLIENT_ID_PARAM));
        jsonObj.put("account", baseSharedPreferences.getString("account"));
        jsonObj.put("feedbackContent", description);
        jsonObj.put("emailAddr", email);
        jsonObj.put("MAC", deviceMac);
        // The boolean is sent as the text "YES" or "NO".
        jsonObj.put("uploadOntLog", feedbackInfo.isUploadOntLog() ? "YES" : "NO");
        jsonObj.put("userPhone", feedbackInfo.getPhone());

        // "type" is omitted when no category is set.
        if (feedbackInfo.getFeedbackCategory() != null) {
            jsonObj.put("type", feedbackInfo.getFeedbackCategory()
                .getValue());
        }
        return jsonObj;
    }

    /**
     * createGetFeedbackDetailPack
     *
     * @param param GetFeedbackDetailParam
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createGetFeedbackDetailPack(GetFeedbackDetailParam param) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put(FEEDBACK_ID_PARAM, param.getFeedbackId());
        return jsonObj;
    }

    /**
     * createGetNotificationConfigPacket
     *
     * @param familyId String
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createGetNotificationConfigPacket(String familyId) {
        // Starts from creatBasicData, so familyID travels with token and clientId.
        // createSetNotificationConfigPacket builds on this result.
        JSONObject jsonObj = creatBasicData();
        jsonObj.put(FAMILY_ID_PARAM, familyId);
        return jsonObj;
    }

    /**
     * createPackWithAppId
     *
     * @param appId AppId
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createPackWithAppId(AppId appId) {
        JSONObject jsonObj = new JSONObject();
        // A JSONException here is logged and an empty object is returned. A null appId is not
        // caught and throws NullPointerException.
        try {
            jsonObj.put("appId", appId.getValue());
        } catch (JSONException ex) {
            Logger.error(TAG, "createPackWithAppId failed");
        }
        return jsonObj;
    }

    /**
     * createQueryFeedbacksPack
     *
     * @param param GetFeedbackParam
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createQueryFeedbacksPack(GetFeedbackParam param) {
        JSONObject jsonObj = new JSONObject();
        // A null query type sends an empty string rather than leaving feedbackStatus out.
        jsonObj.put("feedbackStatus", param.getQueryType() == null ? "" : param.getQueryType()
            .getValue());
        // pageSize goes out as "limit" and pageNo as "offset", both unchanged, e.g. page 2 of size
        // 10 gives limit 10 and offset 2.
        jsonObj.put("limit", param.getPageSize());
        jsonObj.put("offset", param.getPageNo());

        // timeOrder is sent only when set.
        if (param.getTimeOrder() != null) {
            jsonObj.put("timeOrder", param.getTimeOrder()
                .getValue());
        }
        return jsonObj;
    }

    /**
     * createReplyPack
     *
     * @param param ReplyFeedbackParam
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createReplyPack(ReplyFeedbackParam param) {

        JSONObject jsonObj = new JSONObject();
        jsonObj.put("processContent", param.getProcessContent());
        // The key here is "feedbackID", not the "feedbackId" of FEEDBACK_ID_PARAM used by the
        // other feedback builders.
        jsonObj.put("feedbackID", param.getFeedbackId());

        return jsonObj;

    }

    /**
     * createSetGateWayOfflineNotificationPacket
     *
     * @param offlineNotificationOption OfflineNotificationOption
     * @param familyBean                FamilyBean
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createSetGateWayOfflineNotificationPacket(OfflineNotificationOption offlineNotificationOption,
        FamilyBean familyBean) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put(FAMILY_ID_PARAM, familyBean.getFamilyId());

        // Joins the enum constant names with commas, e.g. a set holding A and B gives "A,B" in the
        // set's iteration order.
        StringBuilder builder = new StringBuilder();
        Set<NotificationType> set = offlineNotificationOption.getNotificationSet();
        if (set != null && !set.isEmpty()) {
            for (NotificationType type : set) {
                builder.append(type.name())
                    .append(',');
            }
        }

        // The trailing comma is dropped. A null or empty set sends "", so the key is always
        // present.
        jsonObj.put("ontDisconnectMsg", builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "");
        return jsonObj;
    }

    /**
     * createSetNotificationConfigPacket
     *
     * @param familyId    String
     * @param status      NotificationStatus
     * @param emailStatus NotificationStatus
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createSetNotificationConfigPacket(String familyId, NotificationStatus status,
        NotificationStatus emailStatus) {
        // Reuses the get packet, so it carries token and clientId, and adds a status name only for
        // each non-null argument. Its keys are smsNotifyFalg and emailNotifyFalg as written,
        // unlike the Flag keys of createSetNotificationConfigPacketSafe.
        JSONObject jsonObj = createGetNotificationConfigPacket(familyId);
        if (status != null) {
            jsonObj.put("smsNotifyFalg", status.name());
        }
        if (emailStatus != null) {
            jsonObj.put("emailNotifyFalg", emailStatus.name());
        }
        return jsonObj;
    }

    /**
     * createSetNotificationConfigPacketSafe
     *
     * @param familyId      String
     * @param phoneNotify   NotificationStatus
     * @param emailNotifyFl NotificationStatus
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createSetNotificationConfigPacketSafe(String familyId, NotificationStatus phoneNotify,
        NotificationStatus emailNotifyFl) {
        // Starts from a fresh object, so only familyID and the flags are sent, without token or
        // clientId.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put(FAMILY_ID_PARAM, familyId);
        if (phoneNotify != null) {
            jsonObj.put("smsNotifyFlag", phoneNotify.name());
        }
        if (emailNotifyFl != null) {
            jsonObj.put("emailNotifyFlag", emailNotifyFl.name());
        }
        return jsonObj;

    }

    /**
     * createUploadPack
     *
     * @param newFileName String
     * @param feedbackId  String
     * @param feedbackType FeedbackType
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject createUploadPack(String newFileName, String feedbackId, FeedbackType feedbackType) {
        JSONObject head = new JSONObject();
        head.put(TOKEN_PARAM, baseSharedPreferences.getString(TOKEN_PARAM));
        head.put(CLIENT_ID_PARAM, baseSharedPreferences.getString(CLIENT_ID_PARAM));
        head.put(FEEDBACK_ID_PARAM, feedbackId);
        // LOG puts the name under fileName and PICTURE puts it under pictureName. Any other type,
        // or null, sends neither, leaving only token, clientId and feedbackId.
        if (FeedbackType.LOG == feedbackType) {
            head.put(FILE_NAME_PARAM, newFileName);
        } else if (FeedbackType.PICTURE == feedbackType) {
            head.put(PICTURE_NAME_PARAM, newFileName);
        }
        return head;

    }

    /**
     * getGetUserFeedbackResult
     *
     * @param response JSONObject
     * @return GetUserFeedbacksResult
     * @see GetUserFeedbacksResult
     * @see JSONObject
     */
    public GetUserFeedbacksResult getGetUserFeedbackResult(JSONObject response) {
        GetUserFeedbacksResult getFeedbacksResult = new GetUserFeedbacksResult();
        // fastjson's getIntValue gives 0 for a missing key, so absent counts read as 0.
        getFeedbacksResult.setInitialCount(response.getIntValue("initialCount"));
        getFeedbacksResult.setProcessedCount(response.getIntValue("processedCount"));

        List<UserFeedback> userFeedbackList = new ArrayList<>();
        // The list is attached before parsing, so after a JSONException the result keeps the
        // entries parsed so far. A missing feedbackList gives an empty list.
        getFeedbacksResult.setUserFeedbackList(userFeedbackList);
        try {
            JSONArray feedbackArray = response.getJSONArray("feedbackList");
            if (feedbackArray != null) {
                for (int i = 0; i < feedbackArray.size(); i++) {
                    JSONObject feedbackObject = feedbackArray.getJSONObject(i);
                    // Each element is turned into a UserFeedback that also receives the injected
                    // RestUtil.
                    userFeedbackList.add(new UserFeedback(feedbackObject, restUtil));
                }
            }
        } catch (JSONException ex) {
            Logger.error(TAG, "getGetUserFeedbackResult failed");
        }
        return getFeedbacksResult;
    }

    /**
     * getLatestAppVersionPacket
     *
     * @param isNeedForceUpdateParam IsNeedForceUpdateParam
     * @return JSONObject
     * @see JSONObject
     */
    public JSONObject getLatestAppVersionPacket(IsNeedForceUpdateParam isNeedForceUpdateParam) {
        JSONObject jsonObj = new JSONObject();
        // phoneType is always "android". applicationId is added only when the parameter object is
        // non-null.
        jsonObj.put("phoneType", "android");
        if (isNeedForceUpdateParam != null) {
            jsonObj.put("applicationId", isNeedForceUpdateParam.getAppId());
        }
        jsonObj.put(CLIENT_ID_PARAM, baseSharedPreferences.getString(CLIENT_ID_PARAM));
        jsonObj.put(TOKEN_PARAM, baseSharedPreferences.getString(TOKEN_PARAM));
        return jsonObj;
    }

}

/*
 * Models a comprehensive evaluation: an id, a result id, user info, an optional floor plan and a
 * map from test group to a single-band evaluation result. It converts between three forms: local
 * fastjson objects (JSONObject constructor and toJSONObject), the cloud's hyphenated JSON
 * (cloudJson2Instance and toCloudJSONObject) and Android parcels (writeToParcel and CREATOR). The
 * no-argument constructor has a BaseSharedPreferences injected through the registered Dagger
 * component, and toCloudJSONObject reads the account from it. Per-group conversion is delegated to
 * SingleFrequencyBandEvaluationResult.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import unnamed.RootComponent;

/**
 * ComprehensiveEvaluationResult
 */
public class ComprehensiveEvaluationResult implements Parcelable, IJSONObject, ICloudJSONObject {

    private static final String TAG = ComprehensiveEvaluationResult.class.getName();

    /**
     * Filled through ComprehensiveEvaluationResult_MembersInjector when the component injects this
     * instance. The JSONObject constructor runs no injection.
     */
    @Inject
    @Getter
    @Setter
    protected BaseSharedPreferences baseSharedPreferences;

    /** id **/
    @Getter
    @Setter
    private Long id;

    /** evaluationResultId **/
    @Getter
    @Setter
    private String evaluationResultId;

    private static final String USER_INFO = "userInfo";

    /** userInfo **/
    @Getter
    @Setter
    private ComprehensiveEvaluationUserInfo userInfo;

    /**
     * 户型图信息
     */
    @Getter
    @Setter
    private WiFiTestFloorPlan floorPlanInfo;

    /** 测试分组对应的评估结果 **/
    @Getter
    @Setter
    private Map<WiFiTestGroup, SingleFrequencyBandEvaluationResult> evaluationResultList;

    /**
     * ComprehensiveEvaluationResult
     */
    public ComprehensiveEvaluationResult() {
        // Uses the registered root component, including when CREATOR rebuilds an instance from a
        // parcel. A null component makes the next constructor throw IllegalArgumentException.
        this(DaggerComponentRegister.getRegisteredComponent());
    }

    protected ComprehensiveEvaluationResult(@NonNull RootComponent component) {
        if (component == null) {
            throw new IllegalArgumentException("component is marked non-null but is null");
        }
        component.injectComprehensiveEvaluationResult(this);
    }

    /**
     * toCloudJSONObject 转JSONObject
     *
     * @return JSONObject
     * @see ICloudJSONObject#toCloudJSONObject()
     */
    @Override
    public com.alibaba.fastjson.JSONObject toCloudJSONObject() {
        // The fields go into an inner object under the cloud's hyphenated key names, and that
        // object is wrapped under the single key evaluation-result.
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("id", id);
        // userInfo, evaluationResultList and the injected preferences must be non-null here,
        // because each is dereferenced.
        jsonObject.put("user-id", userInfo.getUserId());
        jsonObject.put("device-id", userInfo.getDeviceId());
        jsonObject.put("test-user", baseSharedPreferences.getString("account"));

        JSONArray jsonArray = new JSONArray();

        // Each group becomes one array element: the group result's cloud JSON plus a group field
        // holding the enum name, e.g. DONE_BEFORE. cloudJson2Instance reads that field back.
        for (Map.Entry<WiFiTestGroup, SingleFrequencyBandEvaluationResult> singleFrequencyBandEvaluationResultMap : evaluationResultList
                .entrySet()) {
            com.alibaba.fastjson.JSONObject evaluationGroupJson = singleFrequencyBandEvaluationResultMap.getValue()
                    .toCloudJSONObject();
            evaluationGroupJson.put("group", singleFrequencyBandEvaluationResultMap.getKey().name());
            jsonArray.add(evaluationGroupJson);
        }

        jsonObject.put("evaluation-group-lists", jsonArray);

        json.put("evaluation-result", jsonObject);

        return json;
    }

    /**
     * toJSONObject 转JSONObject
     *
     * @return JSONObject
     */
    @Override
    public JSONObject toJSONObject() {

        JSONObject comprehensiveEvaluationResult = new JSONObject();
        comprehensiveEvaluationResult.put("id", id);
        comprehensiveEvaluationResult.put("evaluationResultId", evaluationResultId);
        // Unlike floorPlanInfo, userInfo is not null-checked here and is written as its own nested
        // object.
        comprehensiveEvaluationResult.put(USER_INFO, userInfo.toJSONObject());
        if (null != floorPlanInfo) {
            comprehensiveEvaluationResult.put("floorPlanInfo", floorPlanInfo.toJSONObject());
        }

        JSONObject singeBandComprehensiveScore = new JSONObject();
        // Groups are keyed by enum name, giving an object like {DONE_BEFORE: {...}, DONE_AFTER:
        // {...}}, which is the shape the JSONObject constructor reads.
        for (Map.Entry<WiFiTestGroup, SingleFrequencyBandEvaluationResult> singleFrequencyBandEvaluationResultMap : evaluationResultList
                .entrySet()) {

            singeBandComprehensiveScore.put(singleFrequencyBandEvaluationResultMap.getKey().name(),
                    singleFrequencyBandEvaluationResultMap.getValue().toJSONObject());
        }

        comprehensiveEvaluationResult.put("evaluationResultList", singeBandComprehensiveScore);

        return comprehensiveEvaluationResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入Parcel
     *
     * @param dest dest
     * @param flags 标志位
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id.
        dest.writeValue(this.id);
        dest.writeString(this.evaluationResultId);
        dest.writeValue(this.userInfo);
        dest.writeValue(this.floorPlanInfo);
        // writeMap writes the size and then each key and value through writeValue, so the enum
        // keys and result values each carry their own type tag.
        dest.writeMap(this.evaluationResultList);
    }

    public ComprehensiveEvaluationResult(JSONObject jsonObject) throws JSONException {
        // getLong returns null when id is absent, so id may stay null.
        this.id = jsonObject.getLong("id");
        this.evaluationResultId = JsonUtil.optString(jsonObject, "evaluationResultId");

        // A fresh user info is always set, and it stays empty when the userInfo object is absent.
        ComprehensiveEvaluationUserInfo userInfo = new ComprehensiveEvaluationUserInfo();
        if (jsonObject.getJSONObject(USER_INFO) != null) {
            userInfo.setUserId(JsonUtil.optString(jsonObject.getJSONObject(USER_INFO), "userId"));
            userInfo.setDeviceId(JsonUtil.optString(jsonObject.getJSONObject(USER_INFO), "deviceId"));
        }

        this.userInfo = userInfo;

        // Only the DONE_BEFORE and DONE_AFTER keys are read. Any other key is ignored, and a
        // missing or null entry leaves that group out of the map.
        this.evaluationResultList = new HashMap<>();
        JSONObject evaluationResultList = jsonObject.getJSONObject("evaluationResultList");
        if (evaluationResultList != null && evaluationResultList.containsKey(WiFiTestGroup.DONE_BEFORE.name())) {
            JSONObject evaluationResult = evaluationResultList.getJSONObject(WiFiTestGroup.DONE_BEFORE.name());
            if (evaluationResult != null) {
                SingleFrequencyBandEvaluationResult singleFrequencyBandEvaluationResult
                        = new SingleFrequencyBandEvaluationResult(evaluationResult);
                this.evaluationResultList.put(WiFiTestGroup.DONE_BEFORE, singleFrequencyBandEvaluationResult);
            }
        }

        if (evaluationResultList != null && evaluationResultList.containsKey(WiFiTestGroup.DONE_AFTER.name())) {
            JSONObject evaluationResult = evaluationResultList.getJSONObject(WiFiTestGroup.DONE_AFTER.name());
            if (evaluationResult != null) {
                SingleFrequencyBandEvaluationResult singleFrequencyBandEvaluationResult
                        = new SingleFrequencyBandEvaluationResult(evaluationResult);
                this.evaluationResultList.put(WiFiTestGroup.DONE_AFTER, singleFrequencyBandEvaluationResult);
            }
        }
    }

    /**
     * 用云端返回的JSONObject填充当前实例
     *
     * @param jsonObject 云端JSON
     * @return 当前实例
     */
    public ComprehensiveEvaluationResult cloudJson2Instance(com.alibaba.fastjson.JSONObject jsonObject) {
        // A null input leaves the instance unchanged and returns it, as every path here does.
        if (jsonObject == null) {
            return this;
        }
        try {
            evaluationResultId = JsonUtil.optString(jsonObject, "evaluation-result-id");
            // User fields are only updated on an existing userInfo, and none is created here.
            if (userInfo != null) {
                userInfo.setUserId(JsonUtil.optString(jsonObject, "user-id"));
                userInfo.setDeviceId(JsonUtil.optString(jsonObject, "device-id"));
            }

            JSONArray jsonArray = jsonObject.getJSONArray("evaluation-group-lists");
            if (jsonArray != null) {
                for (int i = 0 ; i < jsonArray.size(); i++) {
                    JSONObject evaluationResultJson = jsonArray.getJSONObject(i);
                    String evaluationResultId = JsonUtil.optString(evaluationResultJson, "id");
                    String evaluationScore = JsonUtil.optString(evaluationResultJson, "evaluation-score");
                    // getLongValue gives 0 when test-date is absent.
                    long testDate = evaluationResultJson.getLongValue("test-date");

                    SingleFrequencyBandEvaluationResult singleFrequencyBandEvaluationResult
                            = new SingleFrequencyBandEvaluationResult();
                    // An empty id maps to 0. A non-numeric id or score throws
                    // NumberFormatException, which is caught below after any earlier groups have
                    // already been stored.
                    singleFrequencyBandEvaluationResult
                            .setId(StringUtils.isEmpty(evaluationResultId) ? 0L : Long.parseLong(evaluationResultId));
                    singleFrequencyBandEvaluationResult.setEvaluationScore(Integer.parseInt(evaluationScore));
                    // test-date is given in seconds
                    singleFrequencyBandEvaluationResult.setTestDate(new Date(testDate * 1000L));

                    // The map is created lazily, so an empty group list leaves a null map null.
                    if (this.evaluationResultList == null) {
                        this.evaluationResultList = new HashMap<>();
                    }

                    // The group field picks the map key. A repeated group replaces the earlier
                    // entry, and any other group value is dropped.
                    if (JsonUtil.optString(evaluationResultJson, "group").equals("DONE_BEFORE")) {
                        evaluationResultList.put(WiFiTestGroup.DONE_BEFORE, singleFrequencyBandEvaluationResult);
                    } else if (JsonUtil.optString(jsonArray.getJSONObject(i), "group").equals("DONE_AFTER")) {
                        evaluationResultList.put(WiFiTestGroup.DONE_AFTER, singleFrequencyBandEvaluationResult);
                    }
                }
            }
        } catch (JSONException e) {
            // Errors are logged, and the partly filled instance is still returned.
            Logger.error("ComprehensiveEvaluationResult", "cloudJson2Instance JSONException");
        } catch (NumberFormatException e) {
            Logger.error("ComprehensiveEvaluationResult", "cloudJson2Instance NumberFormatException", e);
        }

        return this;
    }

    public static final Creator<ComprehensiveEvaluationResult> CREATOR = new Creator<ComprehensiveEvaluationResult>() {
        @Override
        public ComprehensiveEvaluationResult createFromParcel(Parcel source) {
            // Goes through the injecting constructor, then reads fields in the order writeToParcel
            // wrote them: id, result id, user info, floor plan, group map.
            ComprehensiveEvaluationResult evaluationResult = new ComprehensiveEvaluationResult();
            evaluationResult.setId((Long) source.readValue(Long.class.getClassLoader()));
            evaluationResult.setEvaluationResultId(source.readString());
            evaluationResult
                    .setUserInfo(
                            (ComprehensiveEvaluationUserInfo) source.readValue(ComprehensiveEvaluationUserInfo.class.getClassLoader()));
            evaluationResult.setFloorPlanInfo(
                    (WiFiTestFloorPlan) source.readValue(WiFiTestFloorPlan.class.getClassLoader()));
            // readHashMap uses this loader for the stored entries, whose keys are the group enums
            // written by writeMap.
            evaluationResult.setEvaluationResultList(
                    source.readHashMap(SingleFrequencyBandEvaluationResult.class.getClassLoader()));
            return evaluationResult;
        }

        @Override
        public ComprehensiveEvaluationResult[] newArray(int size) {
            return new ComprehensiveEvaluationResult[size];
        }
    };

}

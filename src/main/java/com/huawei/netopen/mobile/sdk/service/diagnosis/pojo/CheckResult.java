/*
 * Models one diagnosis check item: its status, score, failure reason and a list of detail entries.
 * It converts between two other forms: fastjson objects, through the JSONObject constructor and
 * toJSONObject, and Android parcels, through writeToParcel and CREATOR. Each detail entry is built
 * and serialized by CheckResultDetail, so this class only walks the list and hands each entry
 * over. The parcel write and read sequences must list the fields in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * CheckResult 检查项
 */
public class CheckResult implements IJSONObject, Parcelable {
    /**
     * Shared JSON key for the status, used both when writing it and when matching the status text
     * on read.
     */
    private static final String CHECK_STATUS = "checkStatus";
    /** checkItemId **/
    private String checkItemId;
    /** checkStatus **/
    private CheckStatus checkStatus;
    /** score **/
    private int score;
    /** failReason **/
    private String failReason;
    /** checkResultDetailList **/
    private List<CheckResultDetail> checkResultDetailList;

    /**
     * getCheckItemId 获取CheckItemId
     *
     * @return CheckItemId
     */
    public String getCheckItemId() {
        return checkItemId;
    }

    /**
     * getCheckResultDetailList 获取CheckResultDetailList
     *
     * @return CheckResultDetailList
     */
    public List<CheckResultDetail> getCheckResultDetailList() {
        return checkResultDetailList;
    }

    /**
     * getCheckStatus 获取CheckStatus
     *
     * @return CheckStatus
     */
    public CheckStatus getCheckStatus() {
        return checkStatus;
    }

    /**
     * getFailReason 获取FailReason
     *
     * @return FailReason
     */
    public String getFailReason() {
        return failReason;
    }

    /**
     * getScore 获取Score
     *
     * @return Score
     */
    public int getScore() {
        return score;
    }

    /**
     * setCheckItemId 设置CheckItemId
     *
     * @param checkItemId String
     */
    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    /**
     * setCheckResultDetailList 设置CheckResultDetailList
     *
     * @param checkResultDetailList List<CheckResultDetail>
     */
    public void setCheckResultDetailList(List<CheckResultDetail> checkResultDetailList) {
        this.checkResultDetailList = checkResultDetailList;
    }

    /**
     * setCheckStatus 设置CheckStatus
     *
     * @param checkStatus checkStatus
     */
    public void setCheckStatus(CheckStatus checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * setFailReason 设置FailReason
     *
     * @param failReason 失败原因
     */
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * setScore 设置Score
     *
     * @param score 设置Score
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * toJSONObject 转JSONObject
     *
     * @return JSONObject
     * @see IJSONObject#toJSONObject()
     */
    @Override
    public JSONObject toJSONObject() {

        JSONObject checkResult = new JSONObject();
        checkResult.put("checkItemId", checkItemId);
        // The enum object itself is stored here. The JSONObject constructor instead expects one of
        // the names NOTSTARTED, CHECKING, SUCCESS or FAILED.
        checkResult.put(CHECK_STATUS, checkStatus);
        checkResult.put("score", score);
        checkResult.put("failReason", failReason);

        JSONArray checkResultDetails = new JSONArray();
        // A null list gives an empty array rather than a missing key, and null entries are
        // skipped, so a list of [d1, null, d2] yields two array items.
        if (checkResultDetailList != null) {
            for (CheckResultDetail checkResultDetail : checkResultDetailList) {
                if (checkResultDetail != null) {

                    checkResultDetails.add(checkResultDetail.toJSONObject());
                }
            }
        }

        checkResult.put("checkResultDetailList", checkResultDetails);

        return checkResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkItemId);
        // writeValue is used because the status is an enum. It writes the value tagged with its
        // kind, and a null status survives the round trip.
        dest.writeValue(this.checkStatus);
        dest.writeInt(this.score);
        dest.writeString(this.failReason);
        // writeList writes each detail through writeValue, so each CheckResultDetail goes through
        // its own writeToParcel. CREATOR reads the list back with readArrayList.
        dest.writeList(this.checkResultDetailList);
    }

    /**
     * Empty instance used by CREATOR, which then fills every field through the setters.
     */
    public CheckResult() {
    }

    public CheckResult(JSONObject jsonObject) {
        this.checkItemId = JsonUtil.optString(jsonObject, "checkItemId");
        // The status text is compared with the four enum names in turn, and any other text leaves
        // checkStatus null.
        if (JsonUtil.optString(jsonObject, CHECK_STATUS).equals("NOTSTARTED")) {
            this.checkStatus = CheckStatus.NOTSTARTED;
        } else if (JsonUtil.optString(jsonObject, CHECK_STATUS).equals("CHECKING")) {
            this.checkStatus = CheckStatus.CHECKING;
        } else if (JsonUtil.optString(jsonObject, CHECK_STATUS).equals("SUCCESS")) {
            this.checkStatus = CheckStatus.SUCCESS;
        } else if (JsonUtil.optString(jsonObject, CHECK_STATUS).equals("FAILED")) {
            this.checkStatus = CheckStatus.FAILED;
        }
        // getIntValue yields 0 when score is absent.
        this.score = jsonObject.getIntValue("score");
        this.failReason = JsonUtil.optString(jsonObject, "failReason");

        List<CheckResultDetail> checkResultDetails = new ArrayList<>();

        // A JSONException while reading the detail array is logged and swallowed. Details gathered
        // before it are kept, and the scalar fields are already set.
        try {
            JSONArray checkResultDetailArray = jsonObject.getJSONArray("checkResultDetailList");
            if (checkResultDetailArray != null) {
                for (int i = 0; i < checkResultDetailArray.size(); i++) {
                    // Null array elements are skipped, so the list holds only details that were
                    // built.
                    if (checkResultDetailArray.getJSONObject(i) != null) {
                        checkResultDetails.add(new CheckResultDetail(checkResultDetailArray.getJSONObject(i)));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error(CheckResult.class.getSimpleName(), "checkResult error");
        }
        // Assigned on every normal exit, so after this constructor the list is not null, though it
        // may be empty.
        this.checkResultDetailList = checkResultDetails;
    }

    public static final Creator<CheckResult> CREATOR = new Creator<CheckResult>() {
        @Override
        public CheckResult createFromParcel(Parcel source) {
            // Reads in the order writeToParcel wrote: id, status, score, reason, details. The
            // class loaders passed are used to resolve the stored classes.
            CheckResult checkResult = new CheckResult();
            checkResult.setCheckItemId(source.readString());
            checkResult.setCheckStatus((CheckStatus) source.readValue(CheckStatus.class.getClassLoader()));
            checkResult.setScore(source.readInt());
            checkResult.setFailReason(source.readString());
            checkResult.setCheckResultDetailList(source.readArrayList(CheckResultDetail.class.getClassLoader()));
            return checkResult;
        }

        @Override
        public CheckResult[] newArray(int size) {
            return new CheckResult[size];
        }
    };

}

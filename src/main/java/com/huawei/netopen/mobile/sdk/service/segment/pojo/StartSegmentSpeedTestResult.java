/*
 * Carries the reply to a start request: a result string and the task ID of the started test. It is
 * built either from a fastjson object, by reading the keys "Result" and "TaskID", or from a Parcel
 * that writeToParcel filled in the same two-field order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

public class StartSegmentSpeedTestResult implements Parcelable {

    private String result;

    private String taskID;

    public StartSegmentSpeedTestResult() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Result is written before taskID, and the Parcel constructor reads them in that order.
        parcel.writeString(result);
        parcel.writeString(taskID);
    }

    public static final Parcelable.Creator<StartSegmentSpeedTestResult> CREATOR = new Parcelable.Creator<StartSegmentSpeedTestResult>() {

        @Override
        public StartSegmentSpeedTestResult createFromParcel(Parcel in) {
            return new StartSegmentSpeedTestResult(in);
        }

        @Override
        public StartSegmentSpeedTestResult[] newArray(int size) {
            return new StartSegmentSpeedTestResult[size];
        }
    };

    protected StartSegmentSpeedTestResult(Parcel in) {
        result = in.readString();
        taskID = in.readString();
    }

    /**
     * Takes its values from JsonUtil.optString, so what an absent key yields depends on that
     * helper.
     */
    public StartSegmentSpeedTestResult(JSONObject obj) {
        result = JsonUtil.optString(obj, "Result");
        taskID = JsonUtil.optString(obj, "TaskID");
    }

    public String getResult() {
        return result;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

}

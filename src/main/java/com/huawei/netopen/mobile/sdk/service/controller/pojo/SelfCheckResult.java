/*
 * Holds one self-check run: a result ID, an acknowledged flag, a list of check items and a check
 * time. It serializes to fastjson, with each item's JSON built by SelfCheckItem.toJSONObject. It
 * also serializes to an Android Parcel, which CREATOR and the protected constructor read back. The
 * date is copied on the way in and on the way out, so a Date a caller holds cannot change the
 * stored time.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.Date;
import java.util.List;

/**
 * 检测结果
 */
public class SelfCheckResult implements Parcelable, IJSONObject {
    private static final String TAG = SelfCheckResult.class.getSimpleName();

    /**
     * 检测结果ID
     */
    private String resultId;

    /**
     * 是否确认
     */
    private boolean acknowledge;

    /**
     * 检测项列表
     */
    private List<SelfCheckItem> selfCheckItemList;

    /**
     * 检测时间
     */
    private Date dateTime;

    public static final Creator<SelfCheckResult> CREATOR = new Creator<SelfCheckResult>() {
        @Override
        public SelfCheckResult createFromParcel(Parcel in) {
            return new SelfCheckResult(in);
        }

        @Override
        public SelfCheckResult[] newArray(int size) {
            return new SelfCheckResult[size];
        }
    };

    public Date getDateTime() {
        return this.dateTime == null ? null : new Date(dateTime.getTime());
    }

    public String getResultId() {
        return this.resultId;
    }

    public List<SelfCheckItem> getSelfCheckItemList() {
        return this.selfCheckItemList;
    }

    public boolean isAcknowledge() {
        return this.acknowledge;
    }

    public void setAcknowledge(boolean acknowledge) {
        this.acknowledge = acknowledge;
    }

    public void setDateTime(Date dateTime) {
        // A null argument is ignored, so the earlier time stays in place and is not cleared.
        if (dateTime != null) {
            this.dateTime = new Date(dateTime.getTime());
        }
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    /**
     * The list is stored as given, with no copy, unlike the date.
     */
    public void setSelfCheckItemList(List<SelfCheckItem> selfCheckItemList) {
        this.selfCheckItemList = selfCheckItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("resultId", resultId);
        jsonObject.put("acknowledge", acknowledge);
        // The time goes out as epoch milliseconds, or as 0 when no time is set.
        jsonObject.put("dateTime", dateTime == null ? 0 : dateTime.getTime());
        // A null list and an empty list both produce an empty array under selfCheckItemList, so
        // that key is always present in the output.
        if (selfCheckItemList != null && !selfCheckItemList.isEmpty()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < selfCheckItemList.size(); i++) {
                array.add(selfCheckItemList.get(i).toJSONObject());
            }
            jsonObject.put("selfCheckItemList", array);
        } else {
            jsonObject.put("selfCheckItemList", new JSONArray());
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultId);
        dest.writeByte((byte) (acknowledge ? 1 : 0));
        // writeTypedList pairs with createTypedArrayList in the constructor, which rebuilds each
        // item through SelfCheckItem.CREATOR.
        dest.writeTypedList(selfCheckItemList);
        // A null time travels as 0L, and the constructor rebuilds it as a Date of 0 milliseconds,
        // not as null.
        dest.writeLong(dateTime == null ? 0L : dateTime.getTime());
    }

    /**
     * Reads the list, then the date, the order writeToParcel writes them.
     */
    protected SelfCheckResult(Parcel in) {
        resultId = in.readString();
        acknowledge = in.readByte() != 0;
        selfCheckItemList = in.createTypedArrayList(SelfCheckItem.CREATOR);
        dateTime=new Date(in.readLong());;
    }

    public SelfCheckResult() {}
}

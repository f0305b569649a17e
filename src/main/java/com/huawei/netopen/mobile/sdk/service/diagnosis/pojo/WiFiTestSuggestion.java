/*
 * Carries one suggestion from a Wi-Fi test, a numeric code with an HTML text, and moves it through
 * an Android Parcel or into one of two JSON shapes. The int is parcelled before the string, and
 * CREATOR reads them back in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

public class WiFiTestSuggestion implements Parcelable, IJSONObject, ICloudJSONObject {
    private int suggestionCode;

    private String suggestionHTML;

    public static final Parcelable.Creator<WiFiTestSuggestion> CREATOR = new Parcelable.Creator<WiFiTestSuggestion>() {
        @Override
        public WiFiTestSuggestion createFromParcel(Parcel source) {
            WiFiTestSuggestion instance = new WiFiTestSuggestion();
            instance.setSuggestionCode(source.readInt());
            instance.setSuggestionHTML(source.readString());
            return instance;
        }

        @Override
        public WiFiTestSuggestion[] newArray(int size) {
            return new WiFiTestSuggestion[size];
        }
    };

    public int getSuggestionCode() {
        return suggestionCode;
    }

    public String getSuggestionHTML() {
        return suggestionHTML;
    }

    public void setSuggestionCode(int suggestionCode) {
        this.suggestionCode = suggestionCode;
    }

    public void setSuggestionHTML(String suggestionHTML) {
        this.suggestionHTML = suggestionHTML;
    }

    /**
     * The cloud form uses hyphenated keys: code 3 with text "<p>x</p>" gives
     * {"suggestion-code":3,"suggestion-html":"<p>x</p>"}. toJSONObject holds the same values under
     * camelCase keys, so a consumer must call the method whose key style it expects.
     */
    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject object = new JSONObject();
        object.put("suggestion-code", suggestionCode);
        object.put("suggestion-html", suggestionHTML);
        return object;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        object.put("suggestionCode", suggestionCode);
        object.put("suggestionHTML", suggestionHTML);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int before the string, matching the read order in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(suggestionCode);
        dest.writeString(suggestionHTML);
    }
}

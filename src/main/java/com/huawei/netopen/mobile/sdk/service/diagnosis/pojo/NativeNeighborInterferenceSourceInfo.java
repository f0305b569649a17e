/*
 * Describes Wi-Fi neighbor interference: counts of same- and adjacent-frequency neighbors, an
 * interference value, a graded NeighborInterference level and a list of NeighborInterferenceSource
 * entries. It can be built from a camelCase JSON object. It can be written out as camelCase JSON,
 * as hyphen-keyed cloud JSON or as a Parcel, and each form hands the list entries to their own
 * converters. The parcel carries the list, level, both counts and the value, in a fixed order
 * shared by writeToParcel and the CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * Neighbor Interference Source Info
 */
@Getter
@Setter
public class NativeNeighborInterferenceSourceInfo implements Parcelable, IJSONObject, ICloudJSONObject {

    public static final Creator<NativeNeighborInterferenceSourceInfo> CREATOR = new Creator<NativeNeighborInterferenceSourceInfo>() {
        @Override
        public NativeNeighborInterferenceSourceInfo createFromParcel(Parcel parcel) {
            NativeNeighborInterferenceSourceInfo nativeNeighborInterferenceSourceInfo = new NativeNeighborInterferenceSourceInfo();
            // The class loader lets the Parcel resolve the element type written by writeList.
            // Reading follows writeToParcel order: list, level, both counts, value.
            nativeNeighborInterferenceSourceInfo.setNeighborInterferenceSourceList(parcel.readArrayList(NeighborInterferenceSource.class.getClassLoader()));
            // readValue returns the enum constant or null as written by writeValue, hence the
            // cast.
            nativeNeighborInterferenceSourceInfo.setNeighborInterference(((NeighborInterference) parcel.readValue(NeighborInterference.class.getClassLoader())));
            nativeNeighborInterferenceSourceInfo.setSameFrequencyCount(parcel.readInt());
            nativeNeighborInterferenceSourceInfo.setAdjacentFrequencyCount(parcel.readInt());
            nativeNeighborInterferenceSourceInfo.setInterferenceValue(parcel.readInt());
            return nativeNeighborInterferenceSourceInfo;
        }

        @Override
        public NativeNeighborInterferenceSourceInfo[] newArray(int size) {
            return new NativeNeighborInterferenceSourceInfo[size];
        }
    };

    /**
     * Current Basic Service Set Identifier
     */
    private String currentBssid;

    /**
     * Current Channel
     */
    private int currentChannel;

    /**
     * Count of the same frequency
     */
    private int sameFrequencyCount;

    /**
     * Count of the adjacent frequency
     */
    private int adjacentFrequencyCount;

    /**
     * Neighbor Interference of WiFi Network
     */
    private NeighborInterference neighborInterference;

    /**
     * List of Neighbor Interference Sources
     */
    private List<NeighborInterferenceSource> neighborInterferenceSourceList;

    /**
     * Interference Value
     */
    private int interferenceValue;

    /**
     * Neighbor Interference of WiFi Network
     */
    public enum NeighborInterference {
        /**
         * Strong Interference
         */
        STRONG,
        /**
         * Normal Interference
         */
        NORMAL,
        /**
         * Weak Interference
         */
        POOR,
        /**
         * No Interference
         */
        NOONE;

        //No Interference 0 or less
        //Weak Interference 1-2
        //Normal Interference 3-14
        //Strong Interference 15 or more
        public static NeighborInterference calculateNeighborInterference(int value) {
            // Thresholds are tested from highest to lowest, so each test needs only a lower bound.
            // 20 and 15 give STRONG, 14 and 3 give NORMAL, 2 and 1 give POOR, and 0 or any
            // negative value gives NOONE.
            if (value >= 15) {
                return STRONG;
            }

            if (value >= 3) {
                return NORMAL;
            }

            if (value > 0) {
                return POOR;
            }

            return NOONE;
        }
    }

    /**
     * Used by the CREATOR; leaves the list and level null and the numbers zero until set.
     */
    public NativeNeighborInterferenceSourceInfo() {
        // Default constructor
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("same-frequency-count", sameFrequencyCount);
        jsonObject.put("adjacent-frequency-count", adjacentFrequencyCount);
        jsonObject.put("neighbor-interference", neighborInterference);
        jsonObject.put("interference-value", interferenceValue);
        // The list key is always written; a null or empty list yields an empty array.
        JSONArray jsonArray = new JSONArray();
        if (this.neighborInterferenceSourceList != null && !this.neighborInterferenceSourceList.isEmpty()) {
            for (NeighborInterferenceSource neighborInterferenceSource : this.neighborInterferenceSourceList) {
                // Each entry converts itself; a null entry in the list throws NullPointerException
                // here.
                jsonArray.add(neighborInterferenceSource.toCloudJSONObject());
            }
        }
        jsonObject.put("neighbor-interference-source-list", jsonArray);
        return jsonObject;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // Keys are the camelCase names the JSON constructor reads.
        jsonObject.put("sameFrequencyCount", sameFrequencyCount);
        jsonObject.put("adjacentFrequencyCount", adjacentFrequencyCount);
        jsonObject.put("neighborInterference", neighborInterference);
        JSONArray jsonArray = new JSONArray();
        if (this.neighborInterferenceSourceList != null && !this.neighborInterferenceSourceList.isEmpty()) {
            for (NeighborInterferenceSource neighborInterferenceSource : this.neighborInterferenceSourceList) {
                jsonArray.add(neighborInterferenceSource.toJSONObject());
            }
        }
        jsonObject.put("neighborInterferenceSourceList", jsonArray);
        jsonObject.put("interferenceValue", interferenceValue);
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must stay in step with the CREATOR's reads.
        parcel.writeList(this.neighborInterferenceSourceList);
        parcel.writeValue(this.neighborInterference);
        parcel.writeInt(this.sameFrequencyCount);
        parcel.writeInt(this.adjacentFrequencyCount);
        parcel.writeInt(this.interferenceValue);
    }

    /**
     * Missing count keys read as 0 through getIntValue, and a missing list key leaves an empty
     * list.
     */
    public NativeNeighborInterferenceSourceInfo(JSONObject jsonObject) {
        this.sameFrequencyCount = jsonObject.getIntValue("sameFrequencyCount");
        this.adjacentFrequencyCount = jsonObject.getIntValue("adjacentFrequencyCount");
        String neighborInterferenceStr = JsonUtil.optString(jsonObject, "neighborInterference");
        // Null or empty text from optString leaves the level null. Otherwise valueOf needs the
        // exact constant name, such as "STRONG". Any other text throws IllegalArgumentException
        // out of the constructor, since this runs outside the try.
        if (StringUtils.isNotEmpty(neighborInterferenceStr)) {
            this.neighborInterference = NeighborInterference.valueOf(neighborInterferenceStr);
        }
        // Created before parsing so the list is never null, even when the key is absent or parsing
        // stops partway; entries added before a failure stay.
        this.neighborInterferenceSourceList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("neighborInterferenceSourceList");
            if (jsonArray != null) {
                for (int index = 0; index < jsonArray.size(); index++) {
                    JSONObject object = jsonArray.getJSONObject(index);
                    // Null array entries are skipped.
                    if (object != null) {
                        NeighborInterferenceSource neighborInterferenceSource = new NeighborInterferenceSource(object);
                        this.neighborInterferenceSourceList.add(neighborInterferenceSource);
                    }
                }
            }
        } catch (JSONException e) {
            // Only a fixed message is logged; the exception detail is dropped and construction
            // finishes with the entries already read.
            Logger.error(NativeNeighborInterferenceSourceInfo.class.getSimpleName(), "NativeNeighborInterferenceSourceInfo JSONException");
        }
    }
}

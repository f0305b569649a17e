/*
 * Describes one radio band of an AP: its band, on/off status, current channel, automatic-channel
 * flag, and the channel occupancy seen from neighbouring APs. An instance is built empty and
 * filled by setters, or from a Parcel through CREATOR, or from a device JSON object, whose packed
 * TraffincInfo string is split into TrafficInfo entries.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.StringSDKUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ApTrafficInfo implements Parcelable {

    /**
     * 频段
     */
    private RadioType radioType;

    /**
     * 射频开关状态
     */
    private RadioTypeStatus radioTypeStatus;

    /**
     * 当前信道，“auto”表示自动选择信道
     */
    private String currentChannel;

    /**
     * 相邻AP信道占用情况
     */
    private List<TrafficInfo> trafficInfoList;

    /**
     * 是否开启AP信道自适应
     */
    private boolean autoChannelEnable;

    /**
     * Fields are read in the exact order writeToParcel writes them: band, status, channel, list,
     * then the flag as a byte.
     */
    public static final Creator<ApTrafficInfo> CREATOR = new Creator<ApTrafficInfo>() {
        @Override
        public ApTrafficInfo createFromParcel(Parcel in) {
            ApTrafficInfo apTrafficInfo = new ApTrafficInfo();
            apTrafficInfo.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            apTrafficInfo.setRadioTypeStatus((RadioTypeStatus) in.readValue(RadioTypeStatus.class.getClassLoader()));
            apTrafficInfo.setCurrentChannel(in.readString());
            apTrafficInfo.setTrafficInfoList(in.readArrayList(TrafficInfo.class.getClassLoader()));
            // Any nonzero byte counts as true, matching the 1 or 0 byte written for
            // autoChannelEnable.
            apTrafficInfo.setAutoChannelEnable(in.readByte() != 0);
            return apTrafficInfo;
        }

        @Override
        public ApTrafficInfo[] newArray(int size) {
            return new ApTrafficInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(radioType);
        dest.writeValue(radioTypeStatus);
        dest.writeString(currentChannel);
        dest.writeList(trafficInfoList);
        dest.writeByte((byte) (autoChannelEnable ? 1 : 0));
    }

    public ApTrafficInfo() {
    }

    public String getCurrentChannel() {
        return currentChannel;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public RadioTypeStatus getRadioTypeStatus() {
        return radioTypeStatus;
    }

    public List<TrafficInfo> getTrafficInfoList() {
        return trafficInfoList;
    }

    public boolean isAutoChannelEnable() {
        return autoChannelEnable;
    }

    public void setAutoChannelEnable(boolean autoChannelEnable) {
        this.autoChannelEnable = autoChannelEnable;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public void setRadioTypeStatus(RadioTypeStatus radioTypeStatus) {
        this.radioTypeStatus = radioTypeStatus;
    }

    public void setTrafficInfoList(List<TrafficInfo> trafficInfoList) {
        this.trafficInfoList = trafficInfoList;
    }

    /**
     * Parses a device JSON object; autoChannelEnable is not read here, so it stays false.
     */
    public ApTrafficInfo(JSONObject jsonObject) {
        // The band is the RadioType whose value equals RFBandType; if none matches, radioType
        // stays null.
        for (RadioType radioTemp : RadioType.values()) {
            if (radioTemp.getValue().equals(JsonUtil.optString(jsonObject, "RFBandType"))) {
                radioType = radioTemp;
                break;
            }
        }
        // Only an Enable value of 1 gives ENABLE; fastjson's getIntValue returns 0 for a missing
        // key, so an absent flag means DISABLE.
        radioTypeStatus = jsonObject.getIntValue("Enable") == 1 ? RadioTypeStatus.ENABLE : RadioTypeStatus.DISABLE;
        currentChannel = JsonUtil.optString(jsonObject, "CurrentChannel");
        String traffincInfo = JsonUtil.optString(jsonObject, "TraffincInfo");
        // The list is always created, so it is empty rather than null when TraffincInfo is missing
        // or empty.
        trafficInfoList = new ArrayList<>();
        if (StringUtils.isNotEmpty(traffincInfo)) {
            // Entries are separated by semicolons and their fields by commas; empty entries, such
            // as the one between ";;", are skipped.
            String[] trafficInfos = traffincInfo.split(";");
            for (String trafficInfo : trafficInfos) {
                if (StringUtils.isEmpty(trafficInfo)) {
                    continue;
                }
                String[] array = trafficInfo.split(",");
                // Entries with fewer than two fields are dropped; for example, "36,20,3;40" keeps
                // only the first entry, whose third field 3, if judged numeric, becomes its
                // apCount.
                if (array.length >= 2) {
                    // 将TraffincInfo里面的信息信息解析出来，并设置到trafficInfoList里
                    TrafficInfo trafficInfoTemp = new TrafficInfo(array[0], array[1]);
                    // The optional third field is applied only when it is numeric; otherwise
                    // apCount is not set here.
                    if (array.length > 2 && StringSDKUtils.isNumeric(array[2])) {
                        trafficInfoTemp.setApCount(Integer.parseInt(array[2]));
                    }
                    trafficInfoList.add(trafficInfoTemp);
                }
            }
        }
    }
}

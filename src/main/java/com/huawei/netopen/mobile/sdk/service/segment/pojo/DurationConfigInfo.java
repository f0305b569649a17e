/*
 * Holds three duration settings as strings, for the internet, the home gateway and the access
 * point. It moves them between JSON, a Parcel and code. The JSON constructor reads camel-case keys
 * named after the fields, while the Parcel constructor and writeToParcel share one fixed order.
 * ConfigManagementInfo nests this object as one of its two parts.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

public class DurationConfigInfo implements Parcelable{
	/**
	 * 到互联网的持续时间
	 */
	private String durationToInternet;
	/**
	* 到家庭网关的持续时间
	*/
	private String durationToHomegateway;
	/**
	* 到AP的持续时间
	*/
	private String durationToAp;

	public String getDurationToAp() {
		return durationToAp;
	}

	public String getDurationToHomegateway() {
		return durationToHomegateway;
	}

	public String getDurationToInternet() {
		return durationToInternet;
	}

	public void setDurationToAp(String durationToAp) {
		this.durationToAp = durationToAp;
	}

	public void setDurationToHomegateway(String durationToHomegateway) {
		this.durationToHomegateway = durationToHomegateway;
	}

	public void setDurationToInternet(String durationToInternet) {
		this.durationToInternet = durationToInternet;
	}

	/**
	 * 构造函数
	 */
	public DurationConfigInfo() {
	
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags){
		// The order is internet, gateway, AP. The Parcel constructor reads back in that same
		// order, so the two must change together.
		parcel.writeString(durationToInternet);
		parcel.writeString(durationToHomegateway);
		parcel.writeString(durationToAp);
	}

	public DurationConfigInfo(Parcel parcel){
		durationToInternet = parcel.readString();
		durationToHomegateway = parcel.readString();
		durationToAp = parcel.readString();
	}

	public DurationConfigInfo(JSONObject values){
		// Keys are the case-sensitive field names, such as durationToInternet, unlike the
		// capitalized keys used by DownLoadRemoteAddr.
		durationToInternet = JsonUtil.optString(values,"durationToInternet");
		durationToHomegateway = JsonUtil.optString(values,"durationToHomegateway");
		durationToAp = JsonUtil.optString(values,"durationToAp");
	}

	/**
	 * 实例化接口对象
	 */
	public static final Parcelable.Creator<DurationConfigInfo> CREATOR = new Creator<DurationConfigInfo>() {
		// The receiving side rebuilds the object through the Parcel constructor.
		public DurationConfigInfo createFromParcel(Parcel source) {
			return new DurationConfigInfo(source);
		}

		public DurationConfigInfo[] newArray(int size) {
			return new DurationConfigInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}

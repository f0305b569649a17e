/*
 * Holds two optional configuration parts, the duration settings and the speed-test settings, and
 * carries them across Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay in step. Both handle the duration part first and the speed-test part second. CREATOR
 * routes unparcelling through that constructor.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigManagementInfo implements Parcelable {
	/**
	 * 持续时间设置信息
	 */
	private DurationConfigInfo durationConfiginfo;
	/**
	 * 上网测速配置信息
	 */
	private InternetSpeedTestConfigInfo internetSpeedTestConfigInfo;

	public ConfigManagementInfo()
	{

	}

	public DurationConfigInfo getDurationConfiginfo() {
		return durationConfiginfo;
	}

	public void setDurationConfiginfo(DurationConfigInfo durationConfiginfo) {
		this.durationConfiginfo = durationConfiginfo;
	}

	public InternetSpeedTestConfigInfo getInternetSpeedTestConfigInfo() { return internetSpeedTestConfigInfo; }

	public void setInternetSpeedTestConfigInfo(InternetSpeedTestConfigInfo internetSpeedTestConfigInfo) { this.internetSpeedTestConfigInfo = internetSpeedTestConfigInfo;}

	@Override
	public void writeToParcel(Parcel parcel, int flags){
		// writeValue records each value's type along with it, so either field may be null and is
		// read back as null.
		parcel.writeValue(durationConfiginfo);
		parcel.writeValue(internetSpeedTestConfigInfo);
	}

	public ConfigManagementInfo(Parcel parcel){
		// Reads in the same order as writeToParcel. Each class loader lets readValue rebuild the
		// nested Parcelable type.
		durationConfiginfo = (DurationConfigInfo) parcel.readValue(DurationConfigInfo.class.getClassLoader());
		internetSpeedTestConfigInfo = (InternetSpeedTestConfigInfo) parcel.readValue(InternetSpeedTestConfigInfo.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 实例化接口对象
	 */
	public static final Parcelable.Creator<ConfigManagementInfo> CREATOR = new Creator<ConfigManagementInfo>() {
		public ConfigManagementInfo createFromParcel(Parcel source) {
			return new ConfigManagementInfo(source);
		}

		public ConfigManagementInfo[] newArray(int size) {
			return new ConfigManagementInfo[size];
		}
	};
}

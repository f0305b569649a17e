/*
 * Holds what a gateway search returns before binding: challenge code, status, fail reason, MAC,
 * model, vendor, app URL and whether only password binding is allowed. It is Parcelable; the write
 * order starts with deviceMac rather than following the field declarations, and CREATOR reads back
 * in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BindSearchResult implements Parcelable {

  private String challengeCode;

  private String status;

  private String failReason;

  private String deviceMac;

  private String model;

  private String vendor;

  private String phoneAppUrl;

  /**
   * 是否只支持密码认证绑定，默认是false
   * true，表示该设备只支持密码绑定
   */
  private boolean onlyPwdAuth;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(deviceMac);
    dest.writeString(challengeCode);
    dest.writeString(status);
    dest.writeString(failReason);
    dest.writeString(model);
    dest.writeString(vendor);
    dest.writeString(phoneAppUrl);
    // onlyPwdAuth travels as one byte, 1 for true and 0 for false.
    dest.writeByte((byte) (onlyPwdAuth ? 1 : 0));
  }

  public static final Parcelable.Creator<BindSearchResult> CREATOR = new Parcelable.Creator<BindSearchResult>() {
    public BindSearchResult createFromParcel(Parcel source) {
      BindSearchResult result = new BindSearchResult();
      // Reads must follow the write order exactly: MAC, challenge code, status, fail reason,
      // model, vendor, URL, then the flag; a swap would silently shuffle the strings.
      result.setDeviceMac(source.readString());
      result.setChallengeCode(source.readString());
      result.setStatus(source.readString());
      result.setFailReason(source.readString());
      result.setModel(source.readString());
      result.setVendor(source.readString());
      result.setPhoneAppUrl(source.readString());
      // Any non-zero byte means true here, a looser decode than the check for exactly 1 used by
      // the gateway bind classes.
      result.setOnlyPwdAuth(source.readByte() != 0);
      return result;
    }

    public BindSearchResult[] newArray(int size) {
      return new BindSearchResult[size];
    }
  };
}

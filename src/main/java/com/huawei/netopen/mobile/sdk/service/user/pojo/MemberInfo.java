/*
 * Family member record built from a JSON object or rebuilt from a Parcel. The JSON constructor
 * maps server keys onto fields and tries a second spelling when the first key gives an empty
 * value. writeToParcel and CREATOR share one fixed field order. The last login date is copied on
 * the way in and on the way out, so callers never share the stored Date instance.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>家庭成员</p>
 */
public class MemberInfo implements Parcelable {
    private String userAccount;

    /**
     * 上次登录时间
     */
    private Date lastLoginDate;

    /**
     * Admin flag, exposed through isAdminAccount and setIfAdmin rather than a matching getter.
     */
    private boolean ifAdmin;

    private String nickname;

    private String comment;

    private String email;

    private String phone;

    private boolean defaultAccount;

    private String accountId;

    private AccountType accountType;

    /**
     * Leaves every field at its default; CREATOR then fills the object through the setters.
     */
    public MemberInfo() {

    }

    /**
     * defaultAccount and lastLoginDate are not in the JSON mapping, so here they stay false and
     * null.
     */
    public MemberInfo(JSONObject info) {
        this.userAccount = JsonUtil.optString(info, "userAccount");
        this.accountId = JsonUtil.optString(info, "accountID");
        // Falls back to the "accountId" key when "accountID" gives null or an empty string.
        if (StringUtils.isEmpty(this.accountId)) {
            this.accountId = JsonUtil.optString(info, "accountId");
        }
        // Only the exact string "1" marks an admin; any other value, such as "0" or "true", gives
        // false.
        this.ifAdmin = "1".equals(JsonUtil.optString(info, "isAdmin"));
        // The display name comes from "name". The comment takes the "nikeName" key, then
        // "nickName" if that is empty.
        this.nickname = JsonUtil.optString(info, "name");
        this.comment = JsonUtil.optString(info, "nikeName");
        if (StringUtils.isEmpty(this.comment)) {
            this.comment = JsonUtil.optString(info, "nickName");
        }
        this.email = JsonUtil.optString(info, "email");
        this.phone = JsonUtil.optString(info, "phoneNum");
        this.accountType = AccountType.createAccountType(JsonUtil.optString(info, "accountType"));
    }

    public Date getLastLoginDate() {
        // Returns a clone so callers cannot change the stored date.
        return (lastLoginDate == null) ? null : (Date) lastLoginDate.clone();
    }

    public void setLastLoginDate(Date lastLoginDate) {
        // A null argument is ignored and any earlier date stays in place; otherwise a clone is
        // stored. For example, setLastLoginDate(d) followed by setLastLoginDate(null) still
        // returns a copy of d.
        if (lastLoginDate != null) {
            this.lastLoginDate = (Date) lastLoginDate.clone();
        }
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isAdminAccount() {
        return ifAdmin;
    }

    public void setIfAdmin(boolean ifAdmin) {
        this.ifAdmin = ifAdmin;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUserAccount());
        dest.writeString(this.ifAdmin ? "1" : "0");
        dest.writeString(this.nickname);
        dest.writeString(this.comment);
        dest.writeString(this.getPhone());
        dest.writeString(this.getEmail());
        dest.writeString(this.isDefaultAccount() ? "1" : "0");
        // readValue in CREATOR gets either the Date or null back; on null, setLastLoginDate leaves
        // the field null.
        dest.writeValue(this.lastLoginDate);
        dest.writeString(this.accountId);
        // A missing type is sent as an empty string, which CREATOR passes to createAccountType
        // like any other value.
        dest.writeString(null == this.accountType ? "" : this.accountType.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MemberInfo> CREATOR = new Parcelable.Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel source) {
            // Reads must follow writeToParcel: account, admin, nickname, comment, phone, email,
            // default flag, date, account ID, then type.
            MemberInfo memberInfoVo = new MemberInfo();
            memberInfoVo.setUserAccount(source.readString());
            memberInfoVo.setIfAdmin("1".equals(source.readString()));
            memberInfoVo.setNickname(source.readString());
            memberInfoVo.setComment(source.readString());
            memberInfoVo.setPhone(source.readString());
            memberInfoVo.setEmail(source.readString());
            memberInfoVo.setDefaultAccount("1".equals(source.readString()));
            memberInfoVo.setLastLoginDate((Date) source.readValue(Date.class.getClassLoader()));
            memberInfoVo.setAccountId(source.readString());
            memberInfoVo.setAccountType(AccountType.createAccountType(source.readString()));
            return memberInfoVo;
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };
}

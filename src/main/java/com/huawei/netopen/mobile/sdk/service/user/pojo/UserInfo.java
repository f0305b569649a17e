/*
 * Holds a user's account profile and carries it across Android Parcels. writeToParcel writes eight
 * values in a fixed order, and CREATOR reads them back in that same order through the Lombok
 * setters. The bind list can be filled from a parsed JSON array, which turns each element into an
 * AccountBindInfo, or set directly from a list, which is what unparceling uses.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserInfo implements Parcelable {
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserAccount(in.readString());
            userInfo.setNickname(in.readString());
            userInfo.setPhone(in.readString());
            userInfo.setEmail(in.readString());
            // The boolean travels as the string "1" or "0". Any other value, including null, reads
            // back as false.
            String isDefault = in.readString();
            userInfo.setDefaultAccount("1".equals(isDefault));
            userInfo.setAccountId(in.readString());
            userInfo.setAccountType((AccountType) in.readValue(AccountType.class.getClassLoader()));
            List<AccountBindInfo> list = in.readArrayList(AccountBindInfo.class.getClassLoader());
            // This resolves to the List overload, because the other overload takes a JSONArray.
            userInfo.setAccountBindInfo(list);
            return userInfo;
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    private String userAccount;

    private String nickname;

    private String phone;

    private String email;

    private boolean defaultAccount;

    private String accountId;

    private AccountType accountType;

    /**
     * 帐号绑定信息，{@link AccountBindInfo}的集合
     * <p>
     * {@link AccountBindInfo}
     */
    @Getter
    private List<AccountBindInfo> accountBindInfo;

    /**
     * @param accountBindInfo 帐号绑定信息，{@link AccountBindInfo}的集合
     */
    public void setAccountBindInfo(JSONArray accountBindInfo) {
        // A null array leaves the current list as it is rather than clearing it.
        if (accountBindInfo == null) {
            return;
        }
        List<AccountBindInfo> infoList = new ArrayList<>();
        // Each element must be a JSON object. For example, a two-element array builds a new
        // two-item list that replaces the old one.
        for (int i = 0; i < accountBindInfo.size(); i++) {
            infoList.add(new AccountBindInfo(accountBindInfo.getJSONObject(i)));
        }
        this.accountBindInfo = infoList;
    }

    /**
     * @param accountBindInfo 帐号绑定信息，{@link AccountBindInfo}的集合
     */
    public void setAccountBindInfo(List<AccountBindInfo> accountBindInfo) {
        this.accountBindInfo = accountBindInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.userAccount);
        dest.writeString(this.nickname);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        // This must stay in step with createFromParcel, because reading the fields in a different
        // order would shift every later value.
        dest.writeString(this.defaultAccount ? "1" : "0");
        dest.writeString(this.accountId);
        dest.writeValue(this.accountType);
        dest.writeList(this.accountBindInfo);
    }
}

/*
 * Holds the account, nickname, family ID and user-name type used when joining a family, and
 * carries the first three across Android parcels. writeToParcel writes the three strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so both sides must change together.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class JoinFamilyParam extends ReplaceGatewayParam implements Parcelable {
    private String account;

    private String nickName;

    private String familyId;

    public String getAccount() {
        return account;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getNickName() {
        return nickName;
    }

    public UserNameTpye getUserNameTpye() {
        return userNameTpye;
    }

    /**
     * Declared after its getter and used only through the accessor pair; writeToParcel does not
     * touch it.
     */
    private UserNameTpye userNameTpye;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserNameTpye(UserNameTpye userNameTpye) {
        this.userNameTpye = userNameTpye;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.nickName);
        dest.writeString(this.familyId);
    }

    public JoinFamilyParam() {
    }

    /**
     * Each readString call takes the next string written by writeToParcel, so reordering one side
     * shifts every field on the other.
     */
    protected JoinFamilyParam(Parcel in) {
        this.account = in.readString();
        this.nickName = in.readString();
        this.familyId = in.readString();
    }

    public static final Parcelable.Creator<JoinFamilyParam> CREATOR = new Parcelable.Creator<JoinFamilyParam>() {
        @Override
        public JoinFamilyParam createFromParcel(Parcel source) {
            return new JoinFamilyParam(source);
        }

        @Override
        public JoinFamilyParam[] newArray(int size) {
            return new JoinFamilyParam[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}

/*
 * Carries a list of strings, the successList, through an Android Parcel. The list is the only
 * field, so writeToParcel and createFromParcel each handle one string list.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeletParentControlTemplateListResult implements Parcelable{
    private List<String> successList;

    public List<String> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<String> successList) {
        this.successList = successList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList records a null list as null, so a null successList is read back as null
        // rather than as an empty list.
        dest.writeStringList(successList);
    }

    public static final Creator<DeletParentControlTemplateListResult> CREATOR = new Creator<DeletParentControlTemplateListResult>() {
        @Override
        public DeletParentControlTemplateListResult createFromParcel(Parcel source) {
            DeletParentControlTemplateListResult result = new DeletParentControlTemplateListResult();
            // Always builds a new ArrayList, even if the sender held some other List type.
            result.setSuccessList(source.createStringArrayList());
            return result;
        }

        @Override
        public DeletParentControlTemplateListResult[] newArray(int size) {
            return new DeletParentControlTemplateListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

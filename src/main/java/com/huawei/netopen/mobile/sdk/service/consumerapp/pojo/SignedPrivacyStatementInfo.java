/*
 * Bundles a privacy statement's version and download address with the user's signing record, built
 * from one JSON object or restored from a Parcel. The JSON constructor passes the same object to
 * both parts, so all four keys are expected side by side at its top level rather than in nested
 * objects. Parceling nests each part through its own CREATOR, writing the statement result before
 * the signing record, and the Parcel constructor reads them back in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

public class SignedPrivacyStatementInfo implements Parcelable {

    /**
     * 隐私声明内容
     */
    private CommonSignPrivacyStatementResult commonSignPrivacyStatementResult;

    /**
     * 签署隐私声明记录
     */
    private SignedRecord signedRecord;

    public SignedPrivacyStatementInfo() {
    }

    /**
     * @return 隐私声明内容
     */
    public CommonSignPrivacyStatementResult getCommonSignPrivacyStatementResult() {
        return commonSignPrivacyStatementResult;
    }

    /**
     * @return 签署隐私声明记录
     */
    public SignedRecord getSignedRecord() {
        return signedRecord;
    }

    /**
     * @param commonSignPrivacyStatementResult commonSignPrivacyStatementResult
     */
    public void setCommonSignPrivacyStatementResult(final CommonSignPrivacyStatementResult commonSignPrivacyStatementResult) {
        this.commonSignPrivacyStatementResult = commonSignPrivacyStatementResult;
    }

    /**
     * @param signedRecord signedRecord
     */
    public void setSignedRecord(final SignedRecord signedRecord) {
        this.signedRecord = signedRecord;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable also records each part's class name, so a part that is null is written
        // and read back as null.
        dest.writeParcelable(commonSignPrivacyStatementResult, flags);
        dest.writeParcelable(signedRecord, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SignedPrivacyStatementInfo(JSONObject jsonObject) {
        // Both parts read the same jsonObject: latestVersion and downloadUrl go to the statement
        // result, signedTime and signedVersion to the record.
        this.commonSignPrivacyStatementResult = new CommonSignPrivacyStatementResult(jsonObject);
        this.signedRecord = new SignedRecord(jsonObject);
    }


    protected SignedPrivacyStatementInfo(Parcel in) {
        // Each part's own class loader is passed so readParcelable can locate that class's
        // CREATOR.
        this.commonSignPrivacyStatementResult = in.readParcelable(CommonSignPrivacyStatementResult.class.getClassLoader());
        this.signedRecord = in.readParcelable(SignedRecord.class.getClassLoader());
    }

    public static final Creator<SignedPrivacyStatementInfo> CREATOR = new Creator<SignedPrivacyStatementInfo>() {
        @Override
        public SignedPrivacyStatementInfo createFromParcel(Parcel source) {
            return new SignedPrivacyStatementInfo(source);
        }

        @Override
        public SignedPrivacyStatementInfo[] newArray(int size) {
            return new SignedPrivacyStatementInfo[size];
        }
    };
}

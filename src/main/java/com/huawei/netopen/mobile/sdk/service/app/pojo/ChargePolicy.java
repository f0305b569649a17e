/*
 * Holds a charge policy's id, purchase time and charge, all as strings, and implements Parcelable
 * so Android can pass it between components; writeToParcel and CREATOR must use the same field
 * order.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 计费策略实体
 *
 */
@Getter
@Setter
public class ChargePolicy implements Parcelable {

    /**
     * 计费策略ID
     */
    private String policyId;

    /**
     * 计费策略购买时间
     */
    private String timOfPpurchase;

    /**
     * 计费策略需要花费的费用
     */
    private String charge;

    /**
     * Reads the three strings back in the order writeToParcel wrote them (policyId,
     * timOfPpurchase, charge); reordering either side silently swaps field values.
     */
    public static final Creator<ChargePolicy> CREATOR = new Parcelable.Creator<ChargePolicy>() {
        @Override
        public ChargePolicy createFromParcel(Parcel source) {
            ChargePolicy chargePolicy = new ChargePolicy();
            chargePolicy.setPolicyId(source.readString());
            chargePolicy.setTimOfPpurchase(source.readString());
            chargePolicy.setCharge(source.readString());
            return chargePolicy;
        }

        @Override
        public ChargePolicy[] newArray(int size) {
            return new ChargePolicy[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.policyId);
        dest.writeString(this.timOfPpurchase);
        dest.writeString(this.charge);
    }
}

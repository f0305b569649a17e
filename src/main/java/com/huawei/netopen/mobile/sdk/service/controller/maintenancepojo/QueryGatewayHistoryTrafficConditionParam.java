/*
 * Carries the paging input for a terminal history traffic query, a start value and a record count.
 * It parcels them as two ints in that order, and CREATOR reads them back into a fresh instance
 * through setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 查询终端统计历史流量请求参数
 */
@Getter
@Setter
public class QueryGatewayHistoryTrafficConditionParam implements Parcelable {
    /**
     * 分页参数,起始值
     */
    private int start;

    /**
     * 分页参数, 查询记录数
     */
    private int number;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start is written first and number second. With start 20 and number 10, the parcel holds
        // 20 then 10, and createFromParcel assigns them back in the same order.
        dest.writeInt(start);
        dest.writeInt(number);
    }

    public static final Creator<QueryGatewayHistoryTrafficConditionParam> CREATOR = new Creator<QueryGatewayHistoryTrafficConditionParam>() {
        @Override
        public QueryGatewayHistoryTrafficConditionParam createFromParcel(Parcel in) {
            QueryGatewayHistoryTrafficConditionParam param = new QueryGatewayHistoryTrafficConditionParam();
            param.setStart(in.readInt());
            param.setNumber(in.readInt());
            return param;
        }

        @Override
        public QueryGatewayHistoryTrafficConditionParam[] newArray(int size) {
            return new QueryGatewayHistoryTrafficConditionParam[size];
        }
    };
}

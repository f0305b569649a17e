/*
 * Paging parameters for a message query: how many records to return and where to start reading.
 * They cross Android Parcels as two ints, written and read back in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryOMMessageParam implements Parcelable {

    /**
     * 返回记录数量
     */
    private int limit;
    /**
     * 消息读取偏移
     */
    private int offset;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes limit and then offset; the Parcel constructor reads them in that order, so
        // swapping either side would swap the two values on arrival.
        dest.writeInt(limit);
        dest.writeInt(offset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected QueryOMMessageParam(final Parcel parcel) {
        limit = parcel.readInt();
        offset = parcel.readInt();
    }

    public static final Creator<QueryOMMessageParam> CREATOR = new Creator<QueryOMMessageParam>() {
        @Override
        public QueryOMMessageParam createFromParcel(final Parcel parcel) {

            return new QueryOMMessageParam(parcel);
        }

        @Override
        public QueryOMMessageParam[] newArray(final int size) {

            return new QueryOMMessageParam[size];
        }
    };

    /**
     * Leaves both limit and offset at 0 until they are set.
     */
    public QueryOMMessageParam() {
    }
}

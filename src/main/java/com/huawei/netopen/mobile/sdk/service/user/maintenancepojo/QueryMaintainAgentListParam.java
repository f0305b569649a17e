/*
 * Paging and filter criteria for a tenant-list query, made Parcelable so they can cross component
 * boundaries. The Parcel constructor reads the four fields in the order writeToParcel writes them.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class QueryMaintainAgentListParam implements Parcelable {
    /**
     * 单页记录数
     */
    private int pageSize;

    /**
     * 查询页码
     */
    private int pageNo;

    /**
     * 租户名称
     */
    private String tenantName;

    /**
     * 查询类型，0表示查询所有接入租户下所有子租户，包括接入租户本身，1表示当前租户的已有的子租户
     */
    private SubTenantType subTenantType = SubTenantType.ALL;

    public static final Parcelable.Creator<QueryMaintainAgentListParam> CREATOR = new Parcelable.Creator<QueryMaintainAgentListParam>() {
        @Override
        public QueryMaintainAgentListParam createFromParcel(Parcel source) {
            return new QueryMaintainAgentListParam(source);
        }

        @Override
        public QueryMaintainAgentListParam[] newArray(int size) {
            return new QueryMaintainAgentListParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Page size and page number travel as raw ints with no range check here.
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageNo);
        dest.writeString(this.tenantName);
        dest.writeValue(this.subTenantType);
    }

    protected QueryMaintainAgentListParam(Parcel in) {
        this.pageSize = in.readInt();
        this.pageNo = in.readInt();
        this.tenantName = in.readString();
        // The ALL field initializer runs first and is then overwritten by the parcelled value. A
        // null written on the other side therefore arrives as null, not as ALL.
        this.subTenantType = (SubTenantType) in.readValue(SubTenantType.class.getClassLoader());
    }
}

/*
 * Carries one tenant's ID, name, type, authorisation status and an on-agent flag between Android
 * components as a Parcelable. CREATOR hands each parcel to the protected constructor, which must
 * read the fields in exactly the order writeToParcel writes them.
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
public class MaintainAgent implements Parcelable {
    private boolean isOnAgent = false;
    private String tenantId;
    private String tenantName;
    private TenantType tenantType;
    private TenantStatus tenantStatus;

    public static final Parcelable.Creator<MaintainAgent> CREATOR = new Parcelable.Creator<MaintainAgent>() {
        @Override
        public MaintainAgent createFromParcel(Parcel source) {
            return new MaintainAgent(source);
        }

        @Override
        public MaintainAgent[] newArray(int size) {
            return new MaintainAgent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is packed as one byte, 1 for true, and the constructor treats only 1 as true.
        dest.writeByte(this.isOnAgent ? (byte) 1 : (byte) 0);
        dest.writeString(this.tenantId);
        dest.writeString(this.tenantName);
        // writeValue records a type marker before each value, so a null tenantType or tenantStatus
        // comes back as null; the reader must pass a class loader that can find these types.
        dest.writeValue(this.tenantType);
        dest.writeValue(this.tenantStatus);
    }

    protected MaintainAgent(Parcel in) {
        this.isOnAgent = in.readByte() == 1;
        this.tenantId = in.readString();
        this.tenantName = in.readString();
        this.tenantType = (TenantType) in.readValue(TenantType.class.getClassLoader());
        this.tenantStatus = (TenantStatus) in.readValue(TenantStatus.class.getClassLoader());
    }
}

/*
 * Reports dial state for two WAN ports. Each port has a connection flag, a WANStatus and a
 * DialReason, and the fields ending in 1 belong to the second port. The class is Parcelable: it
 * writes the first port's three values and then the second port's, and CREATOR reads them back in
 * that same order. toString prints all six fields in one line.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
  * PPPoE 模式两个wan口的状态
  *
 */
public class PPPoEDialStatus implements Parcelable
{
    /**
     * The first port's connection flag. As a primitive it defaults to false until set.
     */
    private boolean connectionStatus;
    
    private WANStatus wanStatus;
    
    private DialReason dialReason;

    /**
     * The second port's counterpart of connectionStatus. wanStatus1 and dialReason1 follow the
     * same pairing.
     */
    private boolean connectionStatus1;

    private WANStatus wanStatus1;
    
    private DialReason dialReason1;
    
    public DialReason getDialReason()
    {
        return dialReason;
    }
    
    public DialReason getDialReason1()
    {
        return dialReason1;
    }
    
    public WANStatus getWanStatus()
    {
        return wanStatus;
    }
    
    public WANStatus getWanStatus1()
    {
        return wanStatus1;
    }
    
    public boolean isConnectionStatus()
    {
        return connectionStatus;
    }
    
    public boolean isConnectionStatus1()
    {
        return connectionStatus1;
    }
    
    public void setConnectionStatus(boolean connectionStatus)
    {
        this.connectionStatus = connectionStatus;
    }
    
    public void setConnectionStatus1(boolean connectionStatus1)
    {
        this.connectionStatus1 = connectionStatus1;
    }
    
    public void setDialReason(DialReason dialReason)
    {
        this.dialReason = dialReason;
    }
    
    public void setDialReason1(DialReason dialReason1)
    {
        this.dialReason1 = dialReason1;
    }
    
    public void setWanStatus(WANStatus wanStatus)
    {
        this.wanStatus = wanStatus;
    }
    
    public void setWanStatus1(WANStatus wanStatus1)
    {
        this.wanStatus1 = wanStatus1;
    }
    
    @Override
    public String toString()
    {
        return "PPPoEDialStatus [connectionStatus=" + connectionStatus + ", wanStatus=" + wanStatus + ", dialReason="
                + dialReason + ", connectionStatus1=" + connectionStatus1 + ", wanStatus1=" + wanStatus1 + ", dialReason1="
                + dialReason1 + "]";
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each flag is stored as one byte, with true written as 1 and false as 0.
        dest.writeByte((byte) (this.connectionStatus ? 1 : 0));
        // Object values go through writeValue, which records a type tag, so a null status or
        // reason comes back as null.
        dest.writeValue(this.wanStatus);
        dest.writeValue(this.dialReason);
        dest.writeByte((byte) (this.connectionStatus1 ? 1 : 0));
        dest.writeValue(this.wanStatus1);
        dest.writeValue(this.dialReason1);
    }
    
    public PPPoEDialStatus()
    {
    }
    
    public static final Parcelable.Creator<PPPoEDialStatus> CREATOR = new Parcelable.Creator<PPPoEDialStatus>()
    {
        @Override
        public PPPoEDialStatus createFromParcel(Parcel source)
        {
            PPPoEDialStatus p = new PPPoEDialStatus();
            // Any non-zero byte reads as true, which matches the 1 written for true.
            p.setConnectionStatus(source.readByte() != 0);
            // readValue needs a class loader that can load WANStatus. The cast relies on the
            // parcel holding, at this position, what writeToParcel wrote there.
            p.setWanStatus((WANStatus) source.readValue(WANStatus.class.getClassLoader()));
            p.setDialReason((DialReason) source.readValue(DialReason.class.getClassLoader()));
            // The second port's values start here, in the same order as the first port's, so none
            // of the six reads may be skipped or reordered.
            p.setConnectionStatus1(source.readByte() != 0);
            p.setWanStatus1((WANStatus) source.readValue(WANStatus.class.getClassLoader()));
            p.setDialReason1((DialReason) source.readValue(DialReason.class.getClassLoader()));
            return p;
        }
        
        @Override
        public PPPoEDialStatus[] newArray(int size)
        {
            return new PPPoEDialStatus[size];
        }
    };
    
}

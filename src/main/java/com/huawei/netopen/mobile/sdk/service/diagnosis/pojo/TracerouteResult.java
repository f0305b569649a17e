/*
 * Pairs a traceroute status with its result text and passes the pair through Android Parcels. It
 * has no JSON conversion.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TracerouteResult implements Parcelable
{
    public static final Creator<TracerouteResult> CREATOR = new Creator<TracerouteResult>()
    {
        @Override
        public TracerouteResult createFromParcel(Parcel source)
        {
            TracerouteResult candidate = new TracerouteResult();
            // readValue returns Object, hence the cast. It mirrors writeValue, which stores the
            // enum as a Serializable, so a null status also survives the round trip.
            candidate.setTraceStatus((TraceStatus) source.readValue(TraceStatus.class.getClassLoader()));
            candidate.setTraceResult(source.readString());
            return candidate;
        }
        
        @Override
        public TracerouteResult[] newArray(int size)
        {
            return new TracerouteResult[size];
        }
    };
    
    private TraceStatus traceStatus;
    
    private String traceResult;
    
    public String getTraceResult()
    {
        return traceResult;
    }
    
    public TraceStatus getTraceStatus()
    {
        return traceStatus;
    }
    
    public void setTraceResult(String traceResult)
    {
        this.traceResult = traceResult;
    }
    
    public void setTraceStatus(TraceStatus traceStatus)
    {
        this.traceStatus = traceStatus;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the status first, then the text; createFromParcel reads them in the same order.
        dest.writeValue(traceStatus);
        dest.writeString(traceResult);
    }
}

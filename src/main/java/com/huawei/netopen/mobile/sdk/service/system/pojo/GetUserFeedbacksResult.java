/*
 * One page of user feedback, plus the two counters initialCount and processedCount, carried across
 * Android parcels. writeToParcel sends the two ints and then the list, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.List;

public class GetUserFeedbacksResult implements Parcelable
{
    public static final Parcelable.Creator<GetUserFeedbacksResult> CREATOR =
        new Parcelable.Creator<GetUserFeedbacksResult>()
        {
            @Override
            public GetUserFeedbacksResult createFromParcel(Parcel source)
            {
                return new GetUserFeedbacksResult(source);
            }

            @Override
            public GetUserFeedbacksResult[] newArray(int size)
            {
                return new GetUserFeedbacksResult[size];
            }
        };

    private int initialCount;

    private int processedCount;

    /**
     * May be null: writeTypedList writes -1 for a null list and createTypedArrayList turns that
     * back into null, so a null list stays null across parcelling.
     */
    private List<UserFeedback> userFeedbackList;

    public int getInitialCount()
    {
        return initialCount;
    }

    public int getProcessedCount()
    {
        return processedCount;
    }

    public List<UserFeedback> getUserFeedbackList()
    {
        return userFeedbackList;
    }

    public void setInitialCount(int initialCount)
    {
        this.initialCount = initialCount;
    }

    public void setProcessedCount(int processedCount)
    {
        this.processedCount = processedCount;
    }

    public void setUserFeedbackList(List<UserFeedback> userFeedbackList)
    {
        this.userFeedbackList = userFeedbackList;
    }

    /**
     * Lets callers build an instance and fill it through the setters, alongside the Parcel
     * constructor that CREATOR uses.
     */
    public GetUserFeedbacksResult()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.initialCount);
        dest.writeInt(this.processedCount);
        // Each UserFeedback is written through its own writeToParcel, so on the read side
        // UserFeedback.CREATOR has to read exactly what that method writes.
        dest.writeTypedList(this.userFeedbackList);
    }

    protected GetUserFeedbacksResult(Parcel in)
    {
        this.initialCount = in.readInt();
        this.processedCount = in.readInt();
        this.userFeedbackList = in.createTypedArrayList(UserFeedback.CREATOR);
    }
}

/*
 * Holds a view's saved hours and minutes together with its parent's saved state, so both can be
 * carried through a Parcel. The parent state is written first and then the two ints, and the
 * Parcel constructor reads them back in the same order. Changing either order would swap or
 * corrupt the restored values. CREATOR is the hook Android uses to rebuild the state from a
 * Parcel.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class TimerSavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator<TimerSavedState> CREATOR = new Parcelable.Creator<TimerSavedState>()
    {
        @Override
        public TimerSavedState createFromParcel( Parcel in )
        {
            return new TimerSavedState( in );
        }

        @Override
        public TimerSavedState[] newArray( int size )
        {
            return new TimerSavedState[size];
        }
    };

    private final int hours;

    private final int minutes;

    public int getHours()
    {
        return hours;
    }

    public int getMinutes()
    {
        return minutes;
    }

    /**
     * Package-private, so only views in this package can create a state to save.
     */
    TimerSavedState(Parcelable parcelable, int hours, int minutes )
    {
        super( parcelable );
        this.hours = hours;
        this.minutes = minutes;
    }

    private TimerSavedState( Parcel in )
    {
        super( in );
        this.hours = in.readInt();
        this.minutes = in.readInt();
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        super.writeToParcel( out, flags );
        out.writeInt( this.hours );
        out.writeInt( this.minutes );
    }
}

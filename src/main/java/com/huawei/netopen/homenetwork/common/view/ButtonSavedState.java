/*
 * Saved view state that carries one checked flag along with the superclass state, written to and
 * restored from a Parcel so a checkable view keeps it across recreation.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * <p>
 * button savedState
 * </p>
 */
public class ButtonSavedState extends View.BaseSavedState {

    private boolean checked;

    /**
     * @param superState The state of the superclass of this view
     */
    public ButtonSavedState(Parcelable superState) {
        super(superState);
    }

    private ButtonSavedState(Parcel in) {
        super(in);
        // Read at the position where writeToParcel wrote it, right after the superclass state; 1
        // means checked and any other int unchecked.
        checked = in.readInt() == 1;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Stored as the int 1 or 0; the order and format must match the Parcel constructor.
        out.writeInt(checked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; the framework uses it to rebuild instances from a Parcel through the
     * private constructor.
     */
    public static final Parcelable.Creator<ButtonSavedState> CREATOR =
            new Parcelable.Creator<ButtonSavedState>() {
                @Override
                public ButtonSavedState createFromParcel(Parcel in) {
                    return new ButtonSavedState(in);
                }

                @Override
                public ButtonSavedState[] newArray(int size) {
                    return new ButtonSavedState[size];
                }
            };
}

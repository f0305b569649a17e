/*
 * Groups the triggers and the actions that a device offers for if-this-then-that rules, and
 * carries them across a Parcel. The public constructor starts with an empty Triggers and an empty
 * action map, so both getters return non-null values until a setter replaces them.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The <em>ifttt</em> element defines the information of IFTTT, also known as "if this then that".
 *
 */
public class IftttInfo implements Parcelable {
    public static final Parcelable.Creator<IftttInfo> CREATOR = new Parcelable.Creator<IftttInfo>() {
        @Override
        public IftttInfo createFromParcel(Parcel in) {
            return new IftttInfo(in);
        }

        @Override
        public IftttInfo[] newArray(int size) {
            return new IftttInfo[size];
        }
    };

    private Map<String, Action> actions;

    private Triggers triggers;

    public Map<String, Action> getActions() {
        return actions;
    }

    public Triggers getTriggers() {
        return triggers;
    }

    public void setActions(Map<String, Action> actions) {
        this.actions = actions;
    }

    public void setTriggers(Triggers triggers) {
        this.triggers = triggers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The triggers go first through writeValue and the action map second; the Parcel
        // constructor reads them in that same order.
        dest.writeValue(triggers);
        dest.writeMap(actions);
    }

    public IftttInfo() {
        this.triggers = new Triggers();
        this.actions = new HashMap<>();
    }

    private IftttInfo(Parcel in) {
        this.triggers = (Triggers) in.readValue(Triggers.class.getClassLoader());
        this.actions = in.readHashMap(Action.class.getClassLoader());
    }
}

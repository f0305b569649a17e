/*
 * Watches the system location-providers setting and tells a callback only when location turns on
 * or off. addSwitchListener registers a content observer on that setting and removeSwitchListener
 * detaches it. The observer keeps the last state it saw and compares each change notification with
 * it, so notifications that leave the state unchanged are dropped.
 */
package com.huawei.hms.petalspeed.speedtest.common.gps;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public class LocationSwitchListener {
    /**
     * Listen to location switch status change callback
     */
    public interface Callback {
        /**
         * Location switch status changes
         *
         * @param open Whether the positioning switch enabled
         */
        void locationSwitchChanged(boolean open);
    }

    public final Context context;

    public final LocationSettingsObserver observer;

    public final Callback callback;

    public LocationSwitchListener(Context context, Callback callback) {
        // The application context outlives any single activity, so registering the observer
        // through it does not keep the caller's component alive.
        this.context = context.getApplicationContext();
        this.callback = callback;
        // The context must be set before this line, because the observer's field initializer reads
        // it. A null handler means onChange runs on the thread that delivers the notification, not
        // on a chosen looper.
        this.observer = new LocationSettingsObserver(null);
    }

    /**
     * Add Location Switch Status Listener
     */
    public void addSwitchListener() {
        // Passing false means only changes to this exact setting URI notify the observer, not
        // changes to URIs below it.
        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                false, observer);
    }

    /**
     * Remove location switch status listener
     */
    public void removeSwitchListener() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Monitoring location handover status
     */
    public class LocationSettingsObserver extends ContentObserver {

        /**
         * Seeded with the state at construction, so the first notification is compared with the
         * state when the listener was built.
         */
        public boolean lastLocationEnabled = LocationUtils.isLocationEnabled(context);

        public LocationSettingsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            boolean locationEnabled = LocationUtils.isLocationEnabled(context);
            // For example, if location was off and is still off, the method returns without
            // calling back.
            if (lastLocationEnabled == locationEnabled) {
                return;
            }

            if (callback != null) {
                callback.locationSwitchChanged(locationEnabled);
            }

            // The state is stored only after the callback, so if the callback throws, the old
            // state stays and the next change is reported again.
            lastLocationEnabled = locationEnabled;
        }
    }
}

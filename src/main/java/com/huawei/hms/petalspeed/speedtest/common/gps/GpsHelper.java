package com.huawei.hms.petalspeed.speedtest.common.gps;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.SystemClock;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.SafeContextCompat;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import java.util.ArrayList;

/**
 * this class is used to monitor and inform the gps state change event
 */
public class GpsHelper {
    /**
     * Broadcasts arriving within this many milliseconds of the last handled one are dropped.
     */
    public static final int MIN_RECEIVE_INTERVAL_MS = 1000;

    /**
     * The plain ArrayList is not synchronized. Adding or removing a listener from inside a
     * callback during a notify loop throws ConcurrentModificationException.
     */
    public final ArrayList<OnGpsChangListener> listeners;

    public final GpsChangeReceiver receiver;

    public final IntentFilter intentFilter;

    /**
     * This is static, so the debounce window is shared by all receivers, not kept per instance.
     */
    public static long lastReceiveTime;

    public interface OnGpsChangListener {
        /**
         * the callback where the gps is disconnected
         */
        void onGpsDisconnected();

        /**
         * the callback where the gps is connected
         */
        void onGpsConnected();
    }

    public GpsHelper() {
        listeners = new ArrayList<>();
        receiver = new GpsChangeReceiver();
        intentFilter = new IntentFilter();
        // PROVIDERS_CHANGED fires for any provider change, and the receiver re-reads the actual
        // enabled state.
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
    }

    /**
     * return a single-case object
     */
    public static GpsHelper getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final GpsHelper INSTANCE = new GpsHelper();

        public static GpsHelper get() {
            return INSTANCE;
        }
    }

    public final class GpsChangeReceiver extends SafeBroadcastReceiver {
        public GpsChangeReceiver() {
        }

        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            // The elapsedRealtime clock is monotonic and includes deep sleep, so changing the
            // wall-clock time does not affect the debounce.
            long current = SystemClock.elapsedRealtime();
            if ((current - lastReceiveTime) < MIN_RECEIVE_INTERVAL_MS) {
                return;
            }
            // Reading the clock a second time can make the stored value slightly later than the
            // time that was checked.
            lastReceiveTime = SystemClock.elapsedRealtime();
            boolean locationEnabled = LocationUtils.isLocationEnabled(ContextHolder.getContext());
            LogManager.i("speedmain", "GpsChangReceiver onReceiveMsg");
            LogManager.i("speedmain", "GpsChangReceiver locationEnabled=" + locationEnabled);
            // Listeners are told the current state even if it has not changed since the last
            // broadcast.
            if (!locationEnabled) {
                notifyGpsDisconnected();
            } else {
                notifyGpsConnected();
            }
        }
    }

    /**
     * add the monitor gps cotent to the event monitor list
     *
     * @param listener OnGpsChangListener
     */
    public void addOnGpsChangListener(OnGpsChangListener listener) {
        if (null == listener) {
            return;
        }
        // Duplicates are not checked, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    /**
     * This is used to notify when the gps is disconnected
     */
    private void notifyGpsDisconnected() {
        for (OnGpsChangListener listener : listeners) {
            listener.onGpsDisconnected();
        }
    }

    /**
     * This is used to notify when the gps is connected
     */
    private void notifyGpsConnected() {
        for (OnGpsChangListener listener : listeners) {
            listener.onGpsConnected();
        }
    }

    /**
     * register
     *
     * @param context Context
     */
    public void registerReceiver(Context context) {
        // Registering the same receiver again without first unregistering it can leak or duplicate
        // callbacks.
        SafeContextCompat.registerReceiver(context, receiver, intentFilter);
    }

    /**
     * remove the moniitored gps contents from the monitor event list
     *
     * @param listener OnGpsChangListener
     */
    public void removeOnGpsChangListener(OnGpsChangListener listener) {
        if (null == listener) {
            return;
        }
        // Removes only the first occurrence when a listener was added more than once.
        listeners.remove(listener);
    }

    /**
     * Unregister the monitor gps broadcast
     *
     * @param context Context
     */
    public void unregisterReceiver(Context context) {
        SafeContextCompat.unregisterReceiver(context, receiver);
    }
}

/*
 * Finds a device location and the first address line for it, through one shared instance.
 * getLocation registers a callback through observeLocationChanged, waits up to two seconds for it,
 * falls back to the best last-known fix on timeout, then stops updates and geocodes the result.
 * observeLocationChanged either reports the best last-known fix at once or listens on the passive
 * provider, and in both cases briefly asks every enabled provider for updates. Fixes arrive on a
 * dedicated handler thread. The callback field is shared, so each observeLocationChanged call
 * replaces the previous observer. asynRequireLocation runs getLocation on a single-thread executor
 * and keeps the result for thirty seconds.
 */
package com.huawei.hms.petalspeed.speedtest.common.gps;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.SafeContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class LocationUpdateHelper {
    /**
     * Minimum time in milliseconds between updates passed to requestLocationUpdates. The minimum
     * distance passed with it is 0.
     */
    public static final int LOCATE_MIN_INTERVAL = 1000;
    public static final String LOG_TAG = LocationUpdateHelper.class.getSimpleName();
    /**
     * Age in milliseconds below which lastLocation is reused by isCachedLocationValid.
     */
    public static final int LOCATION_VALID_MS = 30000;

    /**
     * Bound to handlerThread's looper. It runs the delayed removal of the short-lived provider
     * listeners.
     */
    public final Handler handler;

    public final HandlerThread handlerThread;

    public final ExecutorService executor;

    /**
     * Created once in initLocationManager and reused for passive-provider requests. It forwards
     * each fix to whatever callback is current when the fix arrives, and stopLocation unregisters
     * it.
     */
    public LocationListenerAdapter locationListener;

    public LocationManager locationManager = null;

    public ILocationHook locationHook;

    public ILocationCallback callback;

    /**
     * Cache written only by the asynRequireLocation task, together with lastLocationTime.
     */
    public Location lastLocation = null;

    public long lastLocationTime = 0L;

    /**
     * Timestamp of the last requestAllProviders run, used to throttle it.
     */
    public long lastRequestTime = 0L;

    /**
     * The thread must be started before the Handler is built, because getLooper needs a running
     * thread.
     */
    private LocationUpdateHelper() {
        locationHook = null;
        callback = null;
        executor = ExecutorsUtils.newSingleThreadExecutor(LOG_TAG);
        handlerThread = new HandlerThread("petalsLocationUpdate");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * callback the location information
     */
    public interface ILocationCallback {
        /**
         * get location information
         *
         * @param location Location information from request
         */
        void locationInf(@Nullable android.location.Location location);
    }

    /**
     * LocationCallback
     */
    public interface LocationCallback {
        /**
         * update Location
         *
         * @param dbLocation the detect location info
         */
        void updateLocation(Location dbLocation);
    }

    /**
     * Picks the most accurate last known location among the enabled providers.
     *
     * @return android.location.Location
     */
    @RequiresPermission(allOf = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION})
    private android.location.Location getBestLastKnownLocation(@NonNull LocationManager locationManager) {
        android.location.Location best = null;
        for (String provider : getEnabledProviders()) {
            android.location.Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // The candidate's adjusted accuracy is compared with the current best's raw accuracy.
            // Example: best is a network fix at 80 m and a GPS fix reports 150 m; it scores 150 -
            // 100 = 50 < 80, so GPS wins.
            if (best == null || getAdjustedAccuracy(location) < best.getAccuracy()) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Resolves the first non-empty address line of the location.
     *
     * @param context Context;
     * @param location Location;
     * @return the address line, or an empty string
     */
    private String convertAddress(Context context, android.location.Location location) {
        if (location != null) {
            try {
                Geocoder geo = new Geocoder(context, Locale.getDefault());
                // Asks for up to 10 addresses. Any exception, such as an unavailable geocoder, is
                // logged and ends in the empty-string result.
                List<Address> locName = geo.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                for (Address address : locName) {
                    String country = address.getAddressLine(0);
                    if (!TextUtils.isEmpty(country)) {
                        return country;
                    }
                }
            } catch (Exception e) {
                LogManager.d(LOG_TAG, StringBuilderFactory.createStringBuilder("convertAddress error: ")
                    .append(e.getMessage())
                    .toString());
            }
        }
        return "";
    }

    private List<String> getEnabledProviders() {
        List<String> list = new ArrayList<>();
        if (locationManager == null) {
            return list;
        }
        // The result keeps this fixed order, GPS, network, passive, filtered to the providers
        // currently enabled. It is empty when there is no LocationManager.
        String[] providers = new String[] {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
        };
        List<String> locationProviders = locationManager.getProviders(true);
        for (String provider : providers) {
            if (locationProviders.contains(provider)) {
                list.add(provider);
            }
        }
        return list;
    }

    /**
     * Synchronized and idempotent. Once a manager exists, later calls return at once. If the
     * system service is null, both fields stay unset and a later call retries.
     */
    private synchronized void initLocationManager(Context context) {
        if (locationManager != null) {
            return;
        }
        locationManager = (LocationManager) SafeContextCompat.getSystemService(context, Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        locationListener =
            new LocationListenerAdapter(locationManager, location -> LocationUpdateHelper.this.notifyCallback(location));
    }

    private void requestProviderUpdates(Context context, String provider, LocationListener listener) {
        if (listener == null) {
            return;
        }
        // Providers that are not enabled are skipped silently, without notifying the callback.
        if (!getEnabledProviders().contains(provider)) {
            return;
        }
        // The request aborts only when both permissions are denied; either one alone is enough to
        // proceed.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && androidx.core.content.ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            notifyCallback(null);
            return;
        }
        try {
            if (locationManager.isProviderEnabled(provider)) {
                // Updates are delivered on handlerThread's looper, at most once per
                // LOCATE_MIN_INTERVAL.
                locationManager.requestLocationUpdates(provider, LOCATE_MIN_INTERVAL, 0, listener,
                    handlerThread.getLooper());
            } else {
                notifyCallback(null);
            }
        } catch (IllegalArgumentException | SecurityException exp) {
            notifyCallback(null);
            LogManager.w(LOG_TAG, "requestLocationUpdates failed !! current provider: " + provider);
        }
    }

    private void notifyCallback(android.location.Location location) {
        // The field is read once into a local, so stopLocation clearing it on another thread
        // cannot null it between the check and the call.
        ILocationCallback callback = this.callback;
        if (callback != null) {
            callback.locationInf(location);
        }
    }

    private void removeLocationUpdates(LocationListenerAdapter locationListener) {
        // Called only from tasks posted by requestAllProviders. That method posts nothing when the
        // manager is null, because getEnabledProviders is then empty.
        locationManager.removeUpdates(locationListener);
    }

    // GPS fixes get a 100 m bonus; unknown providers and missing accuracy rank last
    private float getAdjustedAccuracy(@NonNull android.location.Location location) {
        // A lower value ranks better. 2147483647.0F places fixes with no accuracy, and unknown
        // providers, behind any real value. Example: a GPS fix at 30 m scores -70.
        if (!location.hasAccuracy()) {
            return 2147483647.0F;
        }
        switch (location.getProvider()) {
            case LocationManager.GPS_PROVIDER:
                return location.getAccuracy() - 100.0F;
            case LocationManager.NETWORK_PROVIDER:
            case LocationManager.PASSIVE_PROVIDER:
                return location.getAccuracy();
            default:
                return 2147483647.0F;
        }
    }

    private void requestAllProviders(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs at most once per 2 seconds. Example: calls at t=0 and t=1500 ms start only one
        // round; a call at t=2000 ms starts another.
        if (currentTimeMillis - lastRequestTime < 2000L) {
            return;
        }
        lastRequestTime = currentTimeMillis;
        for (String provider : getEnabledProviders()) {
            // These listeners have no callback, so their fixes reach no observer. Each unregisters
            // itself on its first fix or after 4 seconds, whichever comes first.
            LocationListenerAdapter listener = new LocationListenerAdapter(locationManager, null);
            requestProviderUpdates(context, provider, listener);
            handler.postDelayed(() -> removeLocationUpdates(listener), 4 * 1000L);
        }
    }

    private boolean isCachedLocationValid() {
        if (lastLocation == null) {
            return false;
        }
        // Valid only while the cached fix is under 30000 ms old.
        return System.currentTimeMillis() - lastLocationTime < LOCATION_VALID_MS;
    }

    private boolean isLocationManagerReady() {
        return locationManager != null;
    }

    /**
     * getInstance
     *
     * @return LocationUpdateHelper
     */
    public static LocationUpdateHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * get location information asynchronously
     *
     * @param context Context
     * @param callback LocationCallback
     */
    public void asynRequireLocation(final Context context, final LocationCallback callback) {
        // With a fresh cache, the callback runs twice: once now on the calling thread, and again
        // on the executor after the new lookup.
        if (isCachedLocationValid()) {
            callback.updateLocation(lastLocation);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Location requiredLocation = getLocation(context);
                if (requiredLocation != null) {
                    lastLocationTime = System.currentTimeMillis();
                    lastLocation = requiredLocation;
                }
                // If the lookup found nothing, the previous cached value is passed on, which may
                // be stale or null.
                callback.updateLocation(lastLocation);
            }
        });
    }

    public android.location.Location getLastKnownLocation(Context context) {
        // Unlike requestProviderUpdates, this path requires both permissions to be granted.
        if (locationManager != null && context != null) {
            int result = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            int locationResult = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (result == 0 && locationResult == 0) {
                return getBestLastKnownLocation(locationManager);
            }
        }
        return null;
    }

    @WorkerThread
    public Location getLocation(Context context) {
        if (context == null) {
            return null;
        }
        // Only the first callback releases the latch. Later callbacks still overwrite the
        // reference until stopLocation clears the callback.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        AtomicReference<android.location.Location> atomicReference = new AtomicReference<>();
        getInstance().observeLocationChanged(context, location -> {
            atomicReference.set(location);
            countDownLatch.countDown();
        });
        boolean success;
        try {
            // Blocks for up to 2 seconds. On timeout the result is the best last-known fix, which
            // may be null.
            success = countDownLatch.await(2L * 1000L, TimeUnit.MILLISECONDS);
            if (!success) {
                android.location.Location location = getInstance().getLastKnownLocation(context);
                atomicReference.set(location);
            }
            LogManager.d(LOG_TAG, "getLocationAddress success?: " + success);
        } catch (InterruptedException exp) {
            LogManager.i(LOG_TAG, "getLocationAddress:  location fail and return null _______");
            return null;
        }
        // Removes the shared listener and clears the callback, so later fixes no longer write to
        // this call's reference.
        getInstance().stopLocation();
        android.location.Location target = atomicReference.get();
        if (target == null) {
            // The hook is consulted only when no fix was obtained. Its result is returned as is,
            // without geocoding.
            if (getInstance().locationHook != null) {
                Location phantomLocation = getInstance().locationHook.updateLocation();
                if (phantomLocation != null) {
                    return phantomLocation;
                }
            }
        }
        // Geocoding runs on the calling thread. With a null target it returns an empty string, and
        // null is returned.
        String address = convertAddress(context, target);
        return target == null ? null : new Location(target, address);
    }

    /**
     * Registers callback as the single current observer. It may receive null on any failure, a
     * last-known fix at once, or a live passive fix later.
     */
    public void observeLocationChanged(@NonNull Context context, @NonNull ILocationCallback callback) {
        if (!isLocationManagerReady()) {
            initLocationManager(context);
        }
        this.callback = callback;
        int result = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationResult = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Bails out only when both permissions are denied, matching requestProviderUpdates.
        if (result != 0 && locationResult != 0) {
            LogManager.i(LOG_TAG, "no location Permission!");
            notifyCallback(null);
            return;
        }
        if (!LocationUtils.isLocationEnabled(context)) {
            LogManager.i(LOG_TAG, "Settings LocationEnabled is false!");
            notifyCallback(null);
            return;
        }
        if (locationManager == null) {
            notifyCallback(null);
            return;
        }
        LogManager.i(LOG_TAG, "start location!");
        android.location.Location lastLocation = getBestLastKnownLocation(locationManager);
        // Without any last-known fix, it listens on the passive provider through the shared
        // listener; otherwise it reports that fix immediately.
        if (lastLocation == null) {
            requestProviderUpdates(context, LocationManager.PASSIVE_PROVIDER, locationListener);
        } else {
            notifyCallback(lastLocation);
        }
        // Runs whichever branch was taken, subject to its 2-second throttle.
        requestAllProviders(context);
    }

    public void setLocationHook(
        ILocationHook locationHook) {
        this.locationHook = locationHook;
    }

    public void stopLocation() {
        // Only the shared listener is removed here. Listeners from requestAllProviders are removed
        // by their own 4-second tasks or on their first fix.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        callback = null;
    }

    /**
     * Forwards non-null fixes to its callback. With a null callback it acts as a one-shot request
     * that unregisters itself.
     */
    public static class LocationListenerAdapter implements LocationListener {
        public final LocationManager locationManager;

        public final ILocationCallback callback;

        public LocationListenerAdapter(LocationManager locationManager, ILocationCallback callback) {
            this.locationManager = locationManager;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(android.location.Location location) {
            if (location == null) {
                return;
            }
            LogManager.d(LOG_TAG,
                StringBuilderFactory.createStringBuilder("onLocationChanged: need updateLocation?:  ")
                    .append(callback != null)
                    .append(" provider: ")
                    .append(location.getProvider())
                    .toString());
            // a listener without callback only unregisters itself
            if (callback == null) {
                if (locationManager != null) {
                    locationManager.removeUpdates(this);
                }
                return;
            }
            callback.locationInf(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    }

    /**
     * The instance is created when this holder class is first initialized, normally on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static LocationUpdateHelper INSTANCE = new LocationUpdateHelper();
    }
}

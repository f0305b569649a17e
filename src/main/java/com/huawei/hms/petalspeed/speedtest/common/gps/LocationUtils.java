/*
 * Static helpers for location: one checks whether location is switched on in system settings,
 * others hand hook and location requests to the shared LocationUpdateHelper, and one turns a
 * location into a grid id through GridEncodeUtil.
 */
package com.huawei.hms.petalspeed.speedtest.common.gps;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

/**
 * LocationUtils
 */
public class LocationUtils {
    public static final String TAG = "LocationUtils";
    public static final int GEO_SIZE = 20;

    /**
     * Returns false for a null context. On KitKat and later, any mode other than off counts as
     * enabled, and a missing setting counts as disabled. Earlier versions count as enabled when
     * the allowed-providers string is non-empty.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                LogManager.i(TAG, "isLocationEnabled:   get gps error !!!");
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * setLocationHook
     *
     * @param hook ILocationHook
     */
    public static void setLocationHook(ILocationHook hook) {
        LocationUpdateHelper.getInstance().setLocationHook(hook);
    }

    /**
     * get location information
     *
     * @param context Context
     * @return Location information with its address
     */
    @Nullable
    public static Location getLocation(Context context) {
        return LocationUpdateHelper.getInstance().getLocation(context);
    }

    /**
     * get location Id
     *
     * @param location Location
     * @return geo id
     */
    public static long getGeoId(@Nullable Location location) {
        if (location == null) {
            // A null location maps to 0.
            return 0;
        }
        GridEncodeUtil encodeInstance = GridEncodeUtil.getInstance();
        // The encoder is re-initialized with these arguments on every call before encoding.
        // Longitude is passed before latitude.
        GridEncodeUtil.initByLatitude(0, GEO_SIZE);
        return encodeInstance.lonLat2FullGeoID(location.getLongitude(), location.getLatitude());
    }

    /**
     * asynRequireLocation
     * @param context Context
     * @param callback LocationCallback
     */
    @Nullable
    public static void asynRequireLocation(Context context, LocationUpdateHelper.LocationCallback callback) {
        // The callback may be invoked twice, once from the cache and once after the fresh lookup.
        LocationUpdateHelper.getInstance().asynRequireLocation(context, callback);
    }
}

package com.huawei.hms.petalspeed.speedtest.common.gps;

import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

/**
 * Real-time positioning class
 */
public class Location {
    // Location grid value 20
    public static final int DEFAULT_GRID_SIZE = 20;

    public static final int LOCATION_TYPE_UNKNOWN = -1;

    public static final int LOCATION_TYPE_GPS = 1;

    public static final int LOCATION_TYPE_NETWORK = 2;

    // coordinates
    public final double latitude;

    public final double longitude;

    // position accuracy
    public final float accuracy;

    // location provider
    public final String provider;

    // location type GPS or NETWORK
    public final int locationType;

    // reserve address info
    public String address;

    public Location(@NonNull android.location.Location location, String address) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.getAccuracy();
        this.provider = location.getProvider();
        // A missing provider gives the unknown type. Every provider that is not GPS counts as
        // network.
        this.locationType = resolveLocationType(provider);
        this.address = address;
    }

    private int resolveLocationType(String provider) {
        if (provider == null) {
            return LOCATION_TYPE_UNKNOWN;
        }
        if (StringUtil.isEqual(provider, LocationManager.GPS_PROVIDER)) {
            return LOCATION_TYPE_GPS;
        } else {
            return LOCATION_TYPE_NETWORK;
        }
    }

    /**
     * Location grid values
     */
    public int getGridSize() {
        return DEFAULT_GRID_SIZE;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvider() {
        return provider;
    }

    public int getLocationType() {
        return locationType;
    }

    /**
     * @return Position accuracy m (meter)
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * @return Location details typically include administrative districts, prefectures, communities, and streets
     */
    public String getAddress() {
        return address;
    }

    /**
     * Positioning results include reserve address information
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return geoId
     * Returns the r geoId corresponding to latitude and longitude.
     * GeoId can obtain the row and column in the hierarchical grid, as well as latitude and longitude information
     */
    public long getGeoId() {
        GridEncodeUtil instance = GridEncodeUtil.getInstance();
        // The grid is always re-initialized at latitude 0 with level 20, which overwrites any
        // state set by earlier callers.
        GridEncodeUtil.initByLatitude(0, 20);
        return instance.lonLat2FullGeoID(longitude, latitude);
    }

    /**
     * @return row and column
     * Return the rown and column numbers of latitude and longitude
     */
    public int[] getRowCol() {
        // geoID2ColRow expects a geoId without the packed stripe, reserve and version bits, but
        // this passes the full packed value from getGeoId.
        return GridEncodeUtil.geoID2ColRow(getGeoId());
    }

    /**
     * @return Returns the distance (unit m) from the current location to the given latitude and longitude.
     */
    public int getDistance(double latitude, double longitude) {
        float[] result = new float[1];
        android.location.Location.distanceBetween(this.latitude, this.longitude, latitude, longitude, result);
        // Android returns the distance in meters as a float, and the cast truncates the fraction.
        return (int)result[0];
    }
}

package com.huawei.hms.petalspeed.speedtest;

import android.os.Parcelable;

/**
 * This class represents the server that users could use to get download
 * and upload speed.
 */
public abstract class SpeedTestServer implements Parcelable {

    /**
     * CDN server type.
     */
    public static final int SERVER_TYPE_CDN = 1;

    /**
     * Operator server type.
     */
    public static final int SERVER_TYPE_OPERATOR = 0;


    /**
     * Default distance value to server.
     */
    public static final double DEFAULT_DISTANCES = -1.0d;

    /**
     * Get server id.
     *
     * @return server id.
     */
    public abstract String getId();

    /**
     * Get servers type, which is operator server or CDN server.
     *
     * @return server type.
     */
    public abstract int getType();

    /**
     * Get the name of server.
     *
     * @return server name.
     */
    public abstract String getName();

    /**
     * Get the city where the server locates.
     *
     * @return city of the server.
     */
    public abstract String getCity();

    /**
     * Get the country code of server location.
     *
     * @return country of the server locates.
     */
    public abstract String getCountryCode();

    /**
     * Get the owner of the server.
     *
     * @return operator string.
     */
    public abstract String getOperator();

    /**
     * Get the distance to the server.
     *
     * @return distance.
     */
    public abstract double getDistance();

}

package com.huawei.hms.petalspeed.speedtest.common.gps;

import java.util.HashMap;
import java.util.Locale;

public class GridEncodeUtil {
    // earth radius
    public static final double EARTH_RADIUS = 6371004.0;

    public static final int LON_LAT_CONVERSION_RATIO = 100000000;

    public static final double MAX_LONGITUDE = 180.0;

    public static final int GRID_COUNT = 512;

    public static final short DEFAULT_FLAG = 0;

    public static final int DEFAULT_LEVEL = 0;

    /**
     * The stripe width in scaled degrees, where 1 degree is 1e8 units. That makes it 0.3515625
     * degrees, which is 180/512.
     */
    public static final double STRIPE_WIDTH = 3.515625e7;

    public static volatile GridEncodeUtil instance;

    public static final HashMap<String, Double> CITY_LATITUDE_MAP = new HashMap<>();

    /**
     * The static fields below hold the state of the most recent initByLatitude call. Every
     * instance shares them, and concurrent callers overwrite each other's values.
     */
    public static int centerOffset;

    public static double deltaX;

    public static double deltaY;

    public static int cutLevel;

    public static long latitudeScaled;

    public GridEncodeUtil() {}

    /**
     * Packs the geoId (shifted by 14 bits), the strip index (from bit 5), the reserve bits (from bit 3)
     * and the version number (lowest bits) into one value
     *
     * @param rowCol the row of current gps
     * @param stripIdx stripIdx
     * @return FullGeoId
     */
    public static long getFullGeoId(long rowCol, int stripIdx) {
        // The computed grid is too large
        if (rowCol > 562949953421312L) {
            // The size checks below return sentinel values instead of throwing. Callers cannot
            // tell the two sentinels apart from each other except by their values.
            return Long.MAX_VALUE;
        }

        // stripIdx exceeds the supported range
        if (stripIdx >= GRID_COUNT) {
            // An out-of-range stripIdx gives Integer.MAX_VALUE, which is a different sentinel from
            // the Long.MAX_VALUE used for an oversized grid.
            return Integer.MAX_VALUE;
        }

        long geoId = rowCol << 14;
        // stripIdx is shifted as an int before it is widened. Values up to 511 fit in bits 5 to 13
        // without overlapping the geoId bits.
        long stripIdBit = stripIdx << 5;
        long reserveBit = getReserveBit() << 3;
        long versionBit = getVersionNumber();

        geoId = geoId | stripIdBit | reserveBit | versionBit;

        return geoId;
    }

    public static int getReserveBit() {
        return DEFAULT_FLAG;
    }

    public static int getVersionNumber() {
        return DEFAULT_FLAG;
    }

    /**
     * According to latitude call getCutLevel() method
     *
     * @param latitude Latitude
     * @param level Grid size
     */
    public static void initByLatitude(double latitude, int level) {
        // Latitude is scaled to an integer number of 1e-8 degrees. For example, 31.2890625 becomes
        // 3128906250.
        latitudeScaled = (long) (latitude * LON_LAT_CONVERSION_RATIO);
        deltaX = getDeltaX(latitudeScaled, level);
        deltaY = getDeltaY(level);
        cutLevel = getCutLevel();
        // This is half of the 2^cutLevel grid span, so a coordinate of 0 maps to the middle column
        // and row.
        centerOffset = 1 << (cutLevel - 1);
    }

    /**
     * According to the city name call initByLatitude
     *
     * @param cityName Place name
     * @param level Grid size
     */
    public static void initByCityName(String cityName, int level) {
        // Throws NullPointerException if cityName is null or has no entry, because the missing
        // Double is unboxed.
        initByLatitude(CITY_LATITUDE_MAP.get(cityName.toLowerCase(Locale.ENGLISH)), level);
    }

    public static double getDeltaX(double latitude, int level) {
        // half of the earth's circumference in meters, scaled by the stripe factor
        double halfCircumference = stripingFactor(latitude) * 2.0015099362391185E07;
        if (halfCircumference == 0.0) {
            return 0.0;
        }
        // The result is the scaled-degree width of a cell that is `level` meters wide at the
        // stripe's latitude.
        return level * (MAX_LONGITUDE * LON_LAT_CONVERSION_RATIO) / halfCircumference;
    }

    public static double getDeltaY(int level) {
        // The result is the scaled-degree height of a cell that is `level` meters tall. For level
        // 20 this is about 17987 units, roughly 0.00018 degrees.
        return level * (MAX_LONGITUDE * LON_LAT_CONVERSION_RATIO) / 2.0015099362391185E07;
    }

    public static int getCutLevel() {
        // This is the number of bits needed to cover 360 degrees of longitude and 180 degrees of
        // latitude. The larger of the two is used so that both axes fit.
        int xCut = Double.valueOf(Math.ceil(Math.log(2 * MAX_LONGITUDE * LON_LAT_CONVERSION_RATIO / deltaX) / Math.log(2))).intValue();
        int yCut = Double.valueOf(Math.ceil(Math.log(MAX_LONGITUDE * LON_LAT_CONVERSION_RATIO / deltaY) / Math.log(2))).intValue();
        return Math.max(xCut, yCut);
    }

    public static double stripingFactor(double latitude) {
        // Latitudes of plus or minus 90 degrees or beyond are out of range. The huge factor makes
        // deltaX almost 0 and pushes cutLevel up.
        if (latitude >= (MAX_LONGITUDE * 5e7) || latitude <= (-MAX_LONGITUDE * 5e7)) {
            return Double.MAX_VALUE;
        }
        // The cosine is taken at the lower edge of the latitude stripe, so every point in the same
        // stripe shares one factor.
        return Math.cos((int) Math.floor(Math.abs(latitude) / STRIPE_WIDTH) * STRIPE_WIDTH * Math.PI / 180 / LON_LAT_CONVERSION_RATIO);
    }

    public static int stripingIndex(double latitude) {
        if (latitude >= (MAX_LONGITUDE * 5e7) || latitude <= (-MAX_LONGITUDE * 5e7)) {
            return Integer.MAX_VALUE;
        }
        double res = latitude / STRIPE_WIDTH;
        if (latitude >= 0) {
            return (int) Math.floor(res);
        } else {
            // Southern stripes are numbered from 256 upward so they stay apart from the northern
            // indexes 0 to 255.
            return GRID_COUNT / 2 - (int) Math.ceil(res);
        }
    }

    public static int longitudeToColumn(double longitude, int size, double delta) {
        // shift by half of the grid span so that indexes start at zero
        return Double.valueOf((longitude - -(1 << (size - 1)) * delta) / delta).intValue();
    }

    public static int latitudeToRow(double latitude, int size, double delta) {
        // shift by half of the grid span so that indexes start at zero
        return Double.valueOf((latitude - -(1 << (size - 1)) * delta) / delta).intValue();
    }

    public static int[] lonLat2ColRow(long longitude, long latitude) {
        // Math.floor keeps negative coordinates in the correct cell, where plain truncation would
        // round them toward zero.
        int column = (int) Math.floor(longitude / deltaX) + centerOffset;
        int row = (int) Math.floor(latitude / deltaY) + centerOffset;
        // The array is ordered row, then column, even though the method name says column first.
        return new int[]{row, column};
    }

    /**
     * Interleaves the bits of both coordinates into a geoId
     *
     * @param x coordinate stored in the odd bits
     * @param y coordinate stored in the even bits
     * @return geoId
     */
    public static long colRow2GeoID(int x, int y) {
        long tempX = x;
        long tempY = y;
        int step = 0;
        long fullRegionCode = 0;
        // Stops once both inputs are exhausted. A negative input behaves as 0, and the result is 0
        // when both are 0.
        while (tempX > 0 || tempY > 0) {
            // Bits of x go to the odd positions and bits of y to the even positions. For example,
            // x=1 and y=1 give 3.
            fullRegionCode = fullRegionCode | (tempX & 1) << (2 * step + 1) | (tempY & 1) << (2 * step);
            tempX >>= 1;
            tempY >>= 1;
            step++;
        }
        return fullRegionCode;
    }

    public static double[] rowColumn2LonLat(int row, int column) {
        // Adds 0.5 so that the result is the center of the cell rather than its corner.
        double midColumn = column - centerOffset + 0.5;
        double midRow = row - centerOffset + 0.5;
        double midX = midColumn * deltaX;
        double midY = midRow * deltaY;
        return new double[]{midX / LON_LAT_CONVERSION_RATIO, midY / LON_LAT_CONVERSION_RATIO};
    }

    public static int[] geoID2ColRow(long geoId) {
        int x = 0;
        int y = 0;
        int moveStep = 0;
        // This is the inverse of colRow2GeoID. It returns x from the odd bits first and y from the
        // even bits.
        while (geoId > 0) {
            y = (int) (y | (geoId & 1L) << moveStep);
            geoId >>= 1;
            x = (int) (x | (geoId & 1L) << moveStep);
            geoId >>= 1;
            moveStep++;
        }
        return new int[]{x, y};
    }

    /**
     * Because instance is volatile, the double-checked lock publishes the object safely. The real
     * state lives in the static fields, though.
     */
    public static GridEncodeUtil getInstance() {
        // double-checked locking
        if (instance == null) {
            synchronized (GridEncodeUtil.class) {
                if (instance == null) {
                    instance = new GridEncodeUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Convert latitude and longitude to geoId
     * Parameter description: longitude and latitude in degrees
     */
    public long lonLat2GeoID(double longitude, double latitude) {
        long x = (long) (longitude * LON_LAT_CONVERSION_RATIO);
        long y = (long) (latitude * LON_LAT_CONVERSION_RATIO);
        // The row is passed as x and the column as y to colRow2GeoID.
        int[] rowCol = lonLat2ColRow(x, y);
        return colRow2GeoID(rowCol[0], rowCol[1]);
    }

    /**
     * Convert latitude and longitude to fullGeoId
     *
     * @param longitude longitude: degree
     * @param latitude  latitude: degree
     * @return geoId
     */
    public long lonLat2FullGeoID(double longitude, double latitude) {
        long x = (long) (longitude * LON_LAT_CONVERSION_RATIO);
        long y = (long) (latitude * LON_LAT_CONVERSION_RATIO);
        int[] rowCol = lonLat2ColRow(x, y);
        long geoId = colRow2GeoID(rowCol[0], rowCol[1]);

        // The stripe index comes from the latitude given to the last initByLatitude call, not from
        // the latitude argument passed here.
        return getFullGeoId(geoId, stripingIndex(latitudeScaled));
    }

    /**
     * The FullGeoId is converted to a longitude/latitude value
     *
     * @return longitude/latitude value
     */
    public double[] fullGeoID2LonLat(long fullGeoId) {
        // Dropping the lowest 14 bits removes the stripe, reserve and version fields that
        // getFullGeoId packed in.
        long geoId = fullGeoId >> 14;
        return geoID2LonLat(geoId);
    }

    /**
     * Convert geoId to longitude/latitude
     * Returned value: double array, longitude and latitude are in degrees.
     */
    public double[] geoID2LonLat(long geoId) {
        int[] rowCol = geoID2ColRow(geoId);
        return rowColumn2LonLat(rowCol[0], rowCol[1]);
    }

    static {
        CITY_LATITUDE_MAP.put("hubei", 31.2890625);
        CITY_LATITUDE_MAP.put("sichuan", 30.234375);
        CITY_LATITUDE_MAP.put("tianjin", 39.375);
        CITY_LATITUDE_MAP.put("shanghai", 31.2890625);
        CITY_LATITUDE_MAP.put("zhejiang", 29.1796875);
        CITY_LATITUDE_MAP.put("guangdong", 22.8515625);
        CITY_LATITUDE_MAP.put("xinjiang uygur zizhiqu", 41.8359375);
        CITY_LATITUDE_MAP.put("jiangxi", 27.421875);
        CITY_LATITUDE_MAP.put("jiangsu", 33.046875);
        CITY_LATITUDE_MAP.put("jilin", 43.59375);
        CITY_LATITUDE_MAP.put("gansu", 37.6171875);
        CITY_LATITUDE_MAP.put("guizhou", 27.0703125);
        CITY_LATITUDE_MAP.put("fujian", 26.015625);
        CITY_LATITUDE_MAP.put("xizang zizhiqu", 31.9921875);
        CITY_LATITUDE_MAP.put("ningxia huizu zizhiqu", 37.265625);
        CITY_LATITUDE_MAP.put("hebei", 39.375);
        CITY_LATITUDE_MAP.put("shandong", 36.5625);
        CITY_LATITUDE_MAP.put("nei mongol zizhiqu", 45.3515625);
        CITY_LATITUDE_MAP.put("chongqing", 30.234375);
        CITY_LATITUDE_MAP.put("shanxi", 37.6171875);
        CITY_LATITUDE_MAP.put("yunnan", 25.3125);
        CITY_LATITUDE_MAP.put("liaoning", 41.1328125);
        CITY_LATITUDE_MAP.put("beijing", 40.078125);
        CITY_LATITUDE_MAP.put("anhui", 31.9921875);
        CITY_LATITUDE_MAP.put("hainan", 19.3359375);
        CITY_LATITUDE_MAP.put("heilongjiang", 48.515625);
        CITY_LATITUDE_MAP.put("qinghai", 35.5078125);
        CITY_LATITUDE_MAP.put("henan", 33.75);
        CITY_LATITUDE_MAP.put("guangxi zhuangzu zizhiqu", 23.5546875);
        CITY_LATITUDE_MAP.put("shaanxi", 35.5078125);
        CITY_LATITUDE_MAP.put("hunan", 27.421875);
        CITY_LATITUDE_MAP.put("hong kong sar", 22.5);
        CITY_LATITUDE_MAP.put("macau sar", 22.1484375);
        CITY_LATITUDE_MAP.put("taiwan", 24.2578125);
    }
}

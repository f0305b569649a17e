/*
 * Shared numeric settings for speed tests. POST_DELAY_MS, MAX_SAMPLE_INDEX and
 * DEFAULT_SAMPLE_LIMIT hold the same values as the 50 ms tick delay, the index cap of 300 and the
 * default limit of 200 that LoadManager writes as literals.
 */
package com.huawei.hms.petalspeed.speedtest;

public class SpeedTestConstants {
    public static final int ERROR_CODE_BASE = 1001;
    public static final int RETRY_COUNT = 3;
    public static final int BITS_PER_BYTE = 8;
    public static final int READ_TIMEOUT_MS = 5000;
    public static final int CONNECT_TIMEOUT_MS = 5000;
    public static final int SOCKET_TIMEOUT_MS = 10000;
    public static final int WARMUP_MS = 2000;
    public static final int STATUS_INTERVAL_MS = 500;
    public static final int SAMPLE_INTERVAL_MS = 500;
    public static final int PING_TIMEOUT_MS = 5000;
    public static final int MIN_THREAD_COUNT = 1;
    public static final int MIN_SERVER_COUNT = 1;
    public static final int POST_DELAY_MS = 50;
    public static final int MAX_SAMPLE_INDEX = 300;
    public static final int DEFAULT_SAMPLE_LIMIT = 200;
    public static final int CONNECT_RETRY_LIMIT = 20;
}

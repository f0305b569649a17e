/*
 * Holds string constants for keys about Wi-Fi and mobile network download permission and a
 * log-status query start time; it cannot be instantiated.
 */
package unnamed;

public final class ConfigKeys {
    public static final String KEY_ALLOW_WIFI_NETWORK_DOWNLOAD = "ALLOW_WIFI_NETWORK_DOWNLOAD";

    public static final String KEY_ALLOW_MOBILE_NETWORK_DOWNLOAD = "ALLOW_MOBILE_NETWORK_DOWNLOAD";

    public static final String KEY_QUERY_LOG_STATUS_START_TIME = "QUERY_LOG_STATUS_START_TIME";

    private ConfigKeys() {
        // This utility class should not be instantiated.
    }
}

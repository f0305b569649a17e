package unnamed;

/**
 * Fallback bounds (dBm) for transmit optical power, used when the gateway reports none; the
 * default value lies outside the range, so an unreadable value shows as abnormal.
 */
public final class OpticalThresholds {
    public static final double TX_POWER_MIN = 0.5;

    public static final double TX_POWER_MAX = 5;

    /**
     * 0 lies below TX_POWER_MIN (0.5), so a missing reading falls out of range.
     */
    public static final double TX_POWER_DEFAULT = 0;

    /**
     * LAN PON ports use a range around zero, -2.0 to 2.0 dBm.
     */
    public static final double LAN_TX_POWER_MIN = -2.0;

    public static final double LAN_TX_POWER_MAX = 2.0;

    public static final double LAN_TX_POWER_DEFAULT = 0;

    private OpticalThresholds() {
    }
}

package com.huawei.hms.petalspeed.mobileinfo;

import com.huawei.hms.petalspeed.mobileinfo.bean.MobileNetworkType;

/**
 * Maps a preferred network mode (the radio's "preferred_network_mode" setting) to the newest generation it
 * allows.
 */
public final class NetworkTypeMapper {
    /**
     * NR modes form one contiguous range, so they are checked before the switch. A new NR mode
     * outside 23 to 33 would get OTHER or an older generation from the switch.
     */
    private static final int FIRST_NR_MODE = 23;

    private static final int LAST_NR_MODE = 33;

    private NetworkTypeMapper() {
    }

    /**
     * Modes 23 to 33 allow NR; 8-12, 15, 17, 19, 20 and 22 allow LTE; 1 (GSM only) and 5 (CDMA without EvDo)
     * are 2G; the other known modes up to 21 are 3G; anything else is OTHER.
     */
    public static MobileNetworkType toMobileNetworkType(int preferredMode) {
        if (preferredMode >= FIRST_NR_MODE && preferredMode <= LAST_NR_MODE) {
            return MobileNetworkType.NETWORK_TYPE_5G;
        }
        // Each mode from 0 to 22 is listed exactly once below. Negative or unknown modes give
        // OTHER rather than throwing.
        switch (preferredMode) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 17:
            case 19:
            case 20:
            case 22:
                return MobileNetworkType.NETWORK_TYPE_4G;
            case 1:
            case 5:
                return MobileNetworkType.NETWORK_TYPE_2G;
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 13:
            case 14:
            case 16:
            case 18:
            case 21:
                return MobileNetworkType.NETWORK_TYPE_3G;
            default:
                return MobileNetworkType.NETWORK_TYPE_OTHER;
        }
    }
}

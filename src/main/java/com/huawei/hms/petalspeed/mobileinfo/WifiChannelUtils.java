/*
 * Converts Wi-Fi centre frequencies in MHz to channel numbers for the 2.4, 5 and 6 GHz ranges, and
 * channel-width codes to widths in MHz. All methods are static and stateless, and a frequency
 * outside every range maps to -1 while an unknown width code maps to 0.
 */
package com.huawei.hms.petalspeed.mobileinfo;

/**
 * Wifi信道相关工具类
 */
public class WifiChannelUtils {
    public static final int FREQ_2G_MIN = 2412;

    public static final int FREQ_2G_MAX = 2484;

    public static final int FREQ_5G_MIN = 5160;

    public static final int FREQ_5G_MAX = 5865;

    public static final int FREQ_6G_MIN = 5945;

    public static final int FREQ_6G_MAX = 7105;

    public static final int INVALID_CHANNEL = -1;

    public static final int MIN_CHANNEL_2G = 1;

    public static final int CHANNEL_14 = 14;

    /**
     * 5160 MHz is channel 32, which anchors the 5 GHz formula, so 5180 gives (20 / 5) + 32 = 36.
     */
    public static final int FIRST_5G_CHANNEL = 32;

    public static final int MAX_CHANNEL_5G = 173;

    public static final int MIN_CHANNEL_6G = 1;

    public static final int MAX_CHANNEL_6G = 233;

    /**
     * Maps a centre frequency in MHz to a channel number, or -1 when it lies outside all three
     * bands. Examples: 2437 gives 6, 5180 gives 36, 5955 gives 1.
     */
    public static int frequencyToChannel(int frequency) {
        // Checked first because the band formula gives 15 for 2484: (2484 - 2412) / 5 + 1 = 15,
        // while it must be channel 14.
        if (frequency == FREQ_2G_MAX) {
            return CHANNEL_14;
        }
        if (is2GHz(frequency)) {
            // Integer division truncates, so a frequency between channel centres maps to the lower
            // channel; for example, 2439 gives 27 / 5 + 1 = 6.
            return ((frequency - FREQ_2G_MIN) / 5) + MIN_CHANNEL_2G;
        }
        if (is5GHz(frequency)) {
            return ((frequency - FREQ_5G_MIN) / 5) + FIRST_5G_CHANNEL;
        }
        if (is6GHz(frequency)) {
            // 6 GHz numbering restarts at 1 at 5955 MHz, so channel numbers overlap the 2.4 GHz
            // band.
            return ((frequency - FREQ_6G_MIN) / 5) - 1;
        }
        return INVALID_CHANNEL;
    }

    public static boolean is2GHz(int freq) {
        return freq >= FREQ_2G_MIN && freq <= FREQ_2G_MAX;
    }

    public static boolean is5GHz(int freq) {
        return freq >= FREQ_5G_MIN && freq <= FREQ_5G_MAX;
    }

    public static boolean is6GHz(int freq) {
        return freq >= FREQ_6G_MIN && freq <= FREQ_6G_MAX;
    }

    public static int getChannelWidth(int wifiChannelWidthValue) {
        int channelWidth = 0;
        // Codes 3 and 4 both give 160; any other unlisted code gives 0.
        switch (wifiChannelWidthValue) {
            case 0:
                channelWidth = 20;
                break;
            case 1:
                channelWidth = 40;
                break;
            case 2:
                channelWidth = 80;
                break;
            case 3:
            case 4:
                channelWidth = 160;
                break;
            default:
                channelWidth = 0;
                break;
        }
        return channelWidth;
    }
}

package com.huawei.hms.petalspeed.mobileinfo;

/**
 * Defines resource identifiers for various resources.
 */
public final class R {
    private R() {
    }

    /**
     * Defines resource identifiers for various string value.
     */
    public static final class string {
        public static final int decimals_patten = 0x7f1102df;

        private string() {
        }
    }
}

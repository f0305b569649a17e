package com.huawei.hms.petalspeed.speedtest.common;

public final class R {
    public static final class string {
        public static final int decimals_patten = 2131821279;
        private string() {
        }
    }

    private R() {
    }
}

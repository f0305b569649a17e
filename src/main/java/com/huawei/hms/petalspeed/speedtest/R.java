package com.huawei.hms.petalspeed.speedtest;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {}

        public static final int huawei_module_network_services = 2130903043;
    }

    public static final class color {
        private color() {}

        public static final int emui_color_gray_1 = 2131100026;
        public static final int emui_color_gray_10 = 2131100027;
        public static final int emui_color_gray_7 = 2131100033;
    }

    public static final class id {
        private id() {}

        public static final int content_layout = 2131362108;
    }

    public static final class string {
        private string() {}

        public static final int aimodule_exclude_domain = 2131820657;
        public static final int app_name = 2131820860;
        public static final int decimals_patten = 2131821279;
        public static final int networkkit_httpdns_domain = 2131822354;
        public static final int spec_ip_0 = 2131823180;
        public static final int spec_ip_1 = 2131823181;
        public static final int spec_ip_2 = 2131823182;
    }
}

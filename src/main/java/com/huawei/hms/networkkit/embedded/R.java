package com.huawei.hms.networkkit.embedded;

/**
 * Defines resource identifiers for various resources.
 */
public final class R {
    private R() {
    }

    /**
     * Defines resource identifiers for various array value.
     */
    public static final class array {
        public static final int huawei_module_network_services = 0x7f030003;

        private array() {
        }
    }

    /**
     * Defines resource identifiers for various string value.
     */
    public static final class string {
        public static final int aimodule_exclude_domain = 0x7f110071;
        public static final int networkkit_httpdns_domain = 0x7f110712;
        public static final int spec_ip_0 = 0x7f110a4c;
        public static final int spec_ip_1 = 0x7f110a4d;
        public static final int spec_ip_2 = 0x7f110a4e;

        private string() {
        }
    }
}

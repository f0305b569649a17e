// Stand-in for the EMUI ServiceStateEx class, which no registry serves.
package com.huawei.android.telephony;

import android.telephony.ServiceState;

/**
 * EMUI extras on the telephony service state.
 */
public class ServiceStateEx {
    /**
     * Radio technology the network configured; 0 (unknown) without EMUI.
     */
    public static int getConfigRadioTechnology(ServiceState serviceState) {
        return 0;
    }
}

/*
 * Names the gateway network-quality columns a caller can ask for; each constant carries the JSON
 * key that HomeNetworkEQ reads for that value.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import lombok.Getter;

public enum HomeNetWorkShowOption {


    TIME_POINT("timePoint"),
    TX_BYTES("txBytes"),
    RX_BYTES("rxBytes"),
    AVER_TX_RATE("averTxRate"),
    AVER_RX_RATE("averRxRate"),
    ONLINE_TIME("onlineTime");

    @Getter
    String value;

    HomeNetWorkShowOption(String value) {
        this.value = value;
    }

    /**
     * Scans every constant and returns the first whose key equals the argument, so "rxBytes"
     * yields RX_BYTES; unknown text or null yields null.
     */
    HomeNetWorkShowOption getHomeNetWorkShowOptionByValue(String homeNetWorkOption) {
        HomeNetWorkShowOption[] homeNetWorkShowOptions = HomeNetWorkShowOption.values();
        for (HomeNetWorkShowOption homeNetWorkShowOption : homeNetWorkShowOptions) {
            if (homeNetWorkShowOption.getValue().equals(homeNetWorkOption)) {
                return homeNetWorkShowOption;
            }
        }
        return null;
    }


}

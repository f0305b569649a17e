/*
 * Holds the relative REST paths of the WiFi simulation endpoints. Interface fields are implicitly
 * public static final, so callers read them as constants without an instance.
 */
package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

public interface WiFiSimulationConstant {
    String START_WIFI_SIMULATION_URL = "rest/omapp/wifisms/v1/simulation/task/action/start";
    /**
     * Differs from the start path above only in the v2 segment of the route.
     */
    String START_WIFI_SIMULATION_URL_V2 = "rest/omapp/wifisms/v2/simulation/task/action/start";
    String DOWNLOAD_WIFI_SIMULATION_RESULT_URL = "rest/omapp/wifisms/v1/simulation/task/action/download";
    String QUERY_HOUSE_TYPE_MAP_URL = "rest/omapp/wifisms/v1/house";

    // 查询WIFI 历史记录
    String QUERY_WIFI_SIMULATION_HISTORY_URL = "rest/omapp/wifisms/v1/simulation/task/history";
    String QUERY_WIFI_SIMULATION_DEVICES_URL = "rest/omapp/wifisms/v1/device";
    String QUERY_HOUSE_MODEL_URL = "rest/omapp/wifisms/v1/house/housemodel";
    String WIFI_SIMULATION_URL = "rest/omapp/wifisms/v1/simulation/task";
}

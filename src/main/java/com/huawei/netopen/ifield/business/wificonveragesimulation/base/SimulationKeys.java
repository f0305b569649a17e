/*
 * Static keys and defaults for the simulation screens: string keys for stored values, numeric
 * limits and thresholds, a placeholder UUID and list item type codes.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

public class SimulationKeys {

    public static final int DEFAULT_PAGE_SIZE = 10;

    public static final String PLACEHOLDER_UUID = "FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF";

    public static final String HOUSE_KEY = "simulationHouse";

    public static final String SOLUTION_KEY = "simulationSolution";

    public static final String WIFI_SIGNAL_USED_KEY = "isUsedWifiSignalSimulation";

    public static final String ONT_INFO_KEY = "wifiSignalSimulationOntInfo";

    public static final String AP_INFO_KEY = "wifiSignalSimulationApInfo";

    public static final String CURRENT_CITY_AREA_KEY = "currentCityArea";

    public static final int DEFAULT_LIMIT = 20;

    public static final int DEFAULT_QUALITY_THRESHOLD = 80;

    /**
     * View-type codes for list items; SimulationTaskResultRecyclerItem sets its type to
     * ITEM_TYPE_FIRST when built from a SimulationTaskResult.
     */
    public static final int ITEM_TYPE_FIRST = 1000;

    public static final int ITEM_TYPE_SECOND = 1001;

    public static final int ITEM_TYPE_THIRD = 1002;
}

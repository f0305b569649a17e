/*
 * Holds the key names of the analytics event that SpeedSdkEventListener fills. The class inherits
 * from HaBaseData the put and get methods that listener uses, and each key below is written by the
 * listener with a value type it chooses per key.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.ha.HaBaseData;

public class SpeedTestReport extends HaBaseData {
    /**
     * DISTANCE through SERVER_DOMAIN describe the context of the run (the selected server,
     * carrier, network, cell and location), written either in onServerSelected or in
     * collectAndReport.
     */
    public static final String DISTANCE = "distance";
    public static final String LOCATION_TYPE = "locationType";
    public static final String LOCATION_ACCURACY = "locationAccuracy";
    public static final String GEO_SIZE = "geoSize";
    public static final String CELL_ID = "cellId";
    public static final String GEO_ID = "geoId";
    public static final String HOME_CARRIER_NAME = "homeCarrierName";
    public static final String VISIT_CARRIER_NAME = "visitCarrierName";
    public static final String NETWORK_TYPE = "networkType";
    public static final String NETWORK_MODE = "networkMode";
    public static final String APN = "apn";
    /**
     * RSRP, SINR and RSRQ are filled only for a getActualNetwork value of 13 in putSignalInfo,
     * while RSSI is stored as a string from the 5000 ms signal read.
     */
    public static final String RSRP = "rsrp";
    public static final String SINR = "sinr";
    public static final String RSRQ = "rsrq";
    public static final String RSSI = "rssi";
    /**
     * TEST_ID is a fresh UUID for each report, and TIMESTAMP is the clock value taken in
     * collectAndReport.
     */
    public static final String TEST_ID = "testId";
    public static final String SERIAL_NO = "serialNo";
    public static final String SERVER_ID = "serverId";
    public static final String TIMESTAMP = "timestamp";
    public static final String SERVER_NAME = "serverName";
    public static final String SERVER_SPONSOR = "serverSponsor";
    public static final String SERVER_TYPE = "serverType";
    public static final String SERVER_PROVINCE = "serverProvince";
    public static final String SERVER_CITY = "serverCity";
    public static final String SERVER_SELECT_MODE = "serverSelectMode";
    public static final String SERVER_LONGITUDE = "serverLongitude";
    public static final String SERVER_LATITUDE = "serverLatitude";
    public static final String SERVER_DOMAIN = "serverDomain";
    public static final String TEST_TYPE = "testType";
    /**
     * Timing and result keys for each direction. The state keys hold 0 for success and 1 for
     * failure, and the last writer wins.
     */
    public static final String DOWNLOAD_BEGIN_TIME = "downloadBeginTime";
    public static final String DOWNLOAD_END_TIME = "downloadEndTime";
    public static final String DOWNLOAD_DELAY = "downloadDelay";
    public static final String DOWNLOAD_BYTES = "downloadBytes";
    public static final String DOWNLOAD_AVG_SPEED = "downloadAvgSpeed";
    public static final String DOWNLOAD_STATE = "downloadState";
    public static final String UPLOAD_BEGIN_TIME = "uploadBeginTime";
    public static final String UPLOAD_END_TIME = "uploadEndTime";
    public static final String UPLOAD_DELAY = "uploadDelay";
    public static final String UPLOAD_BYTES = "uploadBytes";
    public static final String UPLOAD_AVG_SPEED = "uploadAvgSpeed";
    public static final String UPLOAD_STATE = "uploadState";
    /**
     * The ping keys are written by onPingResult. IS_PING_SUCCESS is set to 0 there and to 1 by
     * onError.
     */
    public static final String PING_DELAY = "pingDelay";
    public static final String JITTER = "jitter";
    public static final String PACKAGE_LOST = "packageLost";
    public static final String IS_PING_SUCCESS = "isPingSuccess";
    /**
     * EXCEPTION_TYPE is 2, 3 or 4 for ping, download and upload errors. EXCEPTION_STATUS becomes 1
     * once suspendSpeedTest is called.
     */
    public static final String EXCEPTION_MSG = "exceptionMsg";
    public static final String EXCEPTION_STATUS = "exceptionStatus";
    public static final String EXCEPTION_TYPE = "exceptionType";
    public static final String EXEC_TOTAL_TIME = "execTotalTime";
    /**
     * The record keys hold gzipped, Base64-encoded float samples, and the count keys tell how many
     * samples each one holds.
     */
    public static final String VALID_UPLOAD_RECORD_COUNT = "validUploadRecordCount";
    public static final String VALID_DOWNLOAD_RECORD_COUNT = "validDownloadRecordCount";
    public static final String DOWNLOAD_RECORD = "downloadRecord";
    public static final String UPLOAD_RECORD = "uploadRecord";
    public static final String DOWNLOAD_ORIGINAL_RECORD = "downloadOriginalRecord";
    public static final String UPLOAD_ORIGINAL_RECORD = "uploadOriginalRecord";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String SERVER_IP = "serverIp";
    public static final String WIFI_RSSI = "wifiRssi";
    public static final String WIFI_FREQUENCY = "wifiFrequency";
    public static final String WIFI_NAME = "wifiName";
    /**
     * START_NETWORK_MODE is taken in onConfigReady and END_NETWORK_MODE in collectAndReport.
     */
    public static final String START_NETWORK_MODE = "startNetworkMode";
    public static final String END_NETWORK_MODE = "endNetworkMode";
    /**
     * Of ARFCN, UARFCN, EARFCN and NRARFCN, at most one is set per report, chosen by the main
     * cell's generation.
     */
    public static final String PSC = "psc";
    public static final String PCI = "pci";
    public static final String TAC = "tac";
    public static final String MCC = "mcc";
    public static final String MNC = "mnc";
    public static final String BANDS = "bands";
    public static final String ARFCN = "arfcn";
    public static final String EARFCN = "earfcn";
    public static final String UARFCN = "uarfcn";
    public static final String NRARFCN = "nrarfcn";
    /**
     * DBM, ASU and LEVEL are set whenever signal data arrives; CQI and the NR keys depend on the
     * reported network value.
     */
    public static final String DBM = "dbm";
    public static final String ASU = "asu";
    public static final String LEVEL = "level";
    public static final String CQI = "cqi";
    public static final String NR_SS_RSRP = "nrSsRsrp";
    public static final String NR_SS_RSRQ = "nrSsRsrq";
    public static final String NR_SS_SINR = "nrSsSinr";
    public static final String NR_CSI_RSRP = "nrCsiRsrp";
    public static final String NR_CSI_RSRQ = "nrCsiRsrq";
    public static final String NR_CSI_SINR = "nrCsiSinr";
    /**
     * Wi-Fi link speed as text: the before value comes from WifiInfo in onConfigReady, and the
     * after value from the Wi-Fi data read at report time.
     */
    public static final String BEFORE_WIFI_LINK_SPEED = "beforeWifiLinkSpeed";
    public static final String AFTER_WIFI_LINK_SPEED = "afterWifiLinkSpeed";
    public static final String WLAC_STATUS = "wlacStatus";
    /**
     * DIAGNOSE_STATUS is 0 when there is no config or getDataAmount(true) is exactly 200, and 1
     * otherwise.
     */
    public static final String DIAGNOSE_STATUS = "diagnoseStatus";
    public static final String USING_AI_ESTIMATE = "usingAIEstimate";
    public static final String ESTIMATE_MODEL_VERSION = "estimateModelVersion";
    /**
     * The estimate keys are set only when AI estimation is on, and the hit time only when the
     * early-stop check passed.
     */
    public static final String DOWNLOAD_ESTIMATE_HIT = "downloadEstimateHit";
    public static final String DOWNLOAD_ESTIMATE_HIT_TIME = "downloadEstimateHitTime";
    public static final String UPLOAD_ESTIMATE_HIT = "uploadEstimateHit";
    public static final String UPLOAD_ESTIMATE_HIT_TIME = "uploadEstimateHitTime";
    /**
     * A JSON list of traceroute hops. It is absent when the wait was interrupted or no server was
     * selected.
     */
    public static final String TRACE_ROUTE = "traceRoute";
}

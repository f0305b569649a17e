package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EaiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

import java.util.List;

/**
 * Common business control interface.
 */
public interface IBaseControllerSDKService {

    /**
     * Restart the home gateway.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is the rebootResult object and has been parsed.
     * @throws SDKException - if an exception occurs
     */
    void reboot(String deviceId, Callback<RebootResult> callback);

    /**
     * Query the name of the home gateway.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is named string.
     * @throws SDKException - if an exception occurs
     */
    void getGatewayName(String deviceId, Callback<String> callback);

    /**
     * Rename the home gateway.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param name     Gateway name
     * @param callback Processing API function body. The generic parameter is the renameResult object.
     * @throws SDKException - if an exception occurs
     */
    void rename(String deviceId, String name, Callback<RenameResult> callback);

    /**
     * Query the LAN port information of the home gateway.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is a list of LAN information.
     * @throws SDKException - if an exception occurs
     */
    void getGatewayLanInfo(String deviceId, Callback<List<LanInfo>> callback);

    /**
     * Query home gateway information
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param forceRefresh Whether to refresh the networking status of the Internet.
     * @param callback     Processing API function body. The generic parameter is the internetWanInfo object
     *                     type that has been parsed.
     * @throws SDKException - if an exception occurs
     */
    void getInternetWanInfo(String deviceId, boolean forceRefresh, Callback<InternetWanInfo> callback);

    /**
     * Set the broadband parameters of the home gateway.
     *
     * @param deviceId     Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param isSetWifiNow Whether to set WiFi
     * @param wanInfo      NetWork information object type
     * @param callback     Processing API function Body. The generic parameter is the setInternetWanInfoResult type.
     * @throws SDKException - if an exception occurs
     */
    void setInternetWanInfo(String deviceId, boolean isSetWifiNow, InternetWanInfo wanInfo, Callback<SetInternetWanInfoResult> callback);

    /**
     * Query the WiFi information of the home gateway. You can specify multiple radios.
     *
     * @param deviceId         Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param getWlanRadioInfoParam Wireless information to be obtained
     * @param callback         Processing API function body. The generic parameter is List Type.
     * @throws SDKException - if an exception occurs
     */
    void getWlanRadioInfo(String deviceId, GetWlanRadioInfoParam getWlanRadioInfoParam,
                          Callback<List<WlanRadioInfo>> callback);

    /**
     * Set the WiFi information of the home gateway. Multiple radios can be set respectively.
     *
     * @param deviceId          Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param setWlanRadioInfoParam WiFi Setting parameters (multiple radios can be set)
     * @param callback          Processing API function body. The generic parameter is setWlanRadioInfoResult type.
     * @throws SDKException - if an exception occurs
     */
    void setWlanRadioInfo(String deviceId, SetWlanRadioInfoParam setWlanRadioInfoParam,
                          Callback<SetWlanRadioInfoResult> callback);

    /**
     * Query uplink information of the home gateway.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is the upLinkInfo object type.
     *
     * @throws SDKException - if an exception occurs
     */
    void getUplinkInfo(String deviceId, Callback<UpLinkInfo> callback);

    /**
     * Query the LED status of the home gateway.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is the ledInfo object type.
     *
     * @throws SDKException - if an exception occurs
     */
    void getLedStatus(String deviceId, Callback<LedInfo> callback);

    /**
     * Set the LED status of the home gateway.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param led      LED information
     * @param callback Processing API function Body. The generic parameter is the setLedStatusResult type.
     *
     * @throws SDKException - if an exception occurs
     */
    void setLedStatus(String deviceId, LedInfo led, Callback<SetLedStatusResult> callback);

    /**
     * Query basic EAI account information.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is the eaiInfo type.
     *
     * @throws SDKException - if an exception occurs
     */
    void getEaiInfo(String deviceId, Callback<EaiInfo> callback);

    /**
     * Query the basic information of all WAN connections.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is the list<WanBasicInfo> object type
     * that has been parsed.
     *
     * @throws SDKException - if an exception occurs
     */
    void queryAllWanBasicInfo(String deviceId, Callback<List<WanBasicInfo>> callback);

    /**
     * Query Port Properties
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param callback Processing API function body. The generic parameter is the portProperty object type
     * that has been parsed.
     *
     * @throws SDKException - if an exception occurs
     */
    void getPortProperty(String deviceId, Callback<PortProperty> callback);

    /**
     * Set the port property value.
     *
     * @param deviceId Gateway device ID (empty by default. sn of the business gateway must be found.)
     * @param portProperty the property of the port.
     * @param callback Processing API function body. The generic parameter is BaseResult type.
     *
     * @throws SDKException - if an exception occurs
     */
    void setPortProperty(String deviceId, PortProperty portProperty, Callback<BaseResult> callback);

    /**
     * Set the configuration status of the gateway.
     *
     * @param deviceId gw name
     * @param isSetWifiNow Whether to set WiFi
     * @param configParam parameters
     * @param callback Processing API function Body. The generic parameter is the SetGatewayConfigStatusResult type.
     */
    void setGatewayConfigStatus(String deviceId, boolean isSetWifiNow, SetGatewayConfigStatusParam configParam,
                                Callback<SetGatewayConfigStatusResult> callback);

    /**
     * Start the ACS link between the gateway and the ACS again.
     *
     * @param deviceId gw name
     * @param param    The parameter
     * @param callback Processing API function body. Its generic parameter is SetGatewayAcsStartResult type
     */
    void setGatewayAcsStart(String deviceId, SetGatewayAcsStartParam param, Callback<SetGatewayAcsStartResult> callback);

    /**
     * Used for querying the gateway network throughput information
     *
     * @param deviceId gw name
     * @param callback Processing API function body. Its generic parameter is GatewayTraffic type
     */
    void getGatewayTraffic(String deviceId, Callback<GatewayTraffic> callback);

    /**
     * Obtains configuration information about the ONT LAN edge.
     *
     * @param deviceId gw name
     * @param portList The configured types to query.
     * @param callback Processing API function body. Its generic parameter is a list of LanEdgeOntInfo
     */
    void getLanEdgeOntInfo(String deviceId, List<Integer> portList, Callback<List<LanEdgeOntInfo>> callback);

    /**
     * Obtain system information.
     *
     * @param deviceId gw name
     * @param systemInfoCallback System information and temperature information data type
     */
    void getSystemInfo(String deviceId, Callback<SystemInfo> systemInfoCallback);
}

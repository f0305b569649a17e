/*
 * Builds the JSON request packets that the SDK sends to a gateway, with one factory method per
 * kind of command. Most builders start from jsonHeadGet, which writes the stored clientId and
 * token and the target device key into an outer object. They then fill a separate parameter object
 * with a CmdType, a SequenceId and the command's fields, and store that parameter, encoded with
 * Base64Util, under the outer key "Parameter". Entity-based builders serialize a model with
 * fastjson and parse it back, so the two routing keys can sit beside the model's fields. Apart
 * from the injected preferences and token manager, no state is shared between calls.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.InternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageEnableStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LANNativeVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PolicyGroup;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RelationVlanInfor;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBindRelation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInterfaceInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanRoutePolicy;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * Cmd packet encapsulation class
 *
 */
public class CmdWrapper {
    /**
     * Log tag passed to Logger.error whenever a JSONException is caught while a packet is being
     * built.
     */
    private static final String TAG = CmdWrapper.class.getName();

    public static final int DEFAULT_MAX_TIME_OUT = 60;

    /**
     * Most strings below are command types that callers pass in as cmdType. The string value, not
     * the constant name, is what lands in the packet's CmdType.
     */
    public static final String GET_SERVICE = "GET_SERVICE";

    public static final String REMOVE_OFFLINE_DEVICE = "REMOVE_OFFLINE_DEVICE";

    public static final String GET_SSID_PASSWORD = "GET_SSID_PASSWORD";


    public static final String GET_ILLEGAL_DNS_LICENSE_SWITCH = "GET_ILLEGAL_DNS_LICENSE_SWITCH";

    public static final String GET_SUSPECTED_RUBBING_DEVICE = "GET_SUSPECTED_RUBBING_DEVICE";


    /**
     * The two speed-test values do not follow one naming pattern (START_IPERF_TEST_SERVER and
     * STOP_IPERF_TEST_TASK), so refer to them by constant rather than by assembling the string.
     */
    public static final String SPEED_TEST_SERVER_START = "START_IPERF_TEST_SERVER";
    public static final String SPEED_TEST_SERVER_STOP = "STOP_IPERF_TEST_TASK";

    public static final String GET_WAN_LIST = "GET_WAN_LIST";

    public static final String GET_STA_TRAFFIC = "GET_STA_TRAFFIC";


    public static final String GET_PON_TRAFFIC = "GET_PON_TRAFFIC";

    public static final String NOTIFY_STUN_INFO = "NOTIFY_STUN_INFO";

    public static final String GET_UPLINK_INFO = "GET_UPLINK_INFO";

    public static final String HG_COMMAND_REBOOT = "HG_COMMAND_REBOOT";

    public static final String GET_USER_DEVICE = "GET_USER_DEVICE";

    public static final String REFRESH_TOPO = "REFRESH_TOPO";

    public static final String GET_HG_CONFIG_STATUS = "GET_HG_CONFIG_STATUS";

    public static final String SET_HG_CONFIG_STATUS = "SET_HG_CONFIG_STATUS";

    public static final String ADD_WLAN_SSID = "ADD_WLAN_SSID";

    public static final String GET_WLAN_SSID_INFO = "GET_WLAN_SSID_INFO";

    public static final String GET_WAN_INFO = "GET_WAN_INFO";

    public static final String GET_EXTAP_INFO = "GET_EXTAP_INFO";

    public static final String HG_LOCAL_RECOVERY = "HG_LOCAL_RECOVERY";

    public static final String GET_WIFI_INFO = "GET_WIFI_INFO";

    public static final String GET_WIFI_TRANSMITPOWER_LEVEL = "GET_WIFI_TRANSMITPOWER_LEVEL";

    public static final String SET_WIFI_TRANSMITPOWER_LEVEL = "SET_WIFI_TRANSMITPOWER_LEVEL";

    public static final String SET_WAN_INFO = "SET_WAN_INFO";

    public static final String START_NAS = "START_NAS";

    /**
     * This is a parameter key, not a command type; it has the same text as the "UserName" key that
     * createStartNasPack writes literally.
     */
    public static final String USER_NAME = "UserName";

    public static final String DEL_WLAN_SSID = "DEL_WLAN_SSID";

    public static final String SET_WIFI_INFO = "SET_WIFI_INFO";

    public static final String SET_PORT_PROPERTY = "SET_PORT_PROPERTY";

    public static final String GET_PORT_PROPERTY = "GET_PORT_PROPERTY";

    public static final String SET_VIP_STA = "SET_VIP_STA";

    public static final String GET_VIP_STA = "GET_VIP_STA";

    public static final String SET_PPPOE_ACCOUNT = "SET_PPPOE_ACCOUNT";

    public static final String SET_WIFI_HIDE = "SET_WIFI_HIDE";

    public static final String GET_WIFI_HIDE = "GET_WIFI_HIDE";

    public static final String GET_WIFI_ADV = "GET_WIFI_ADV";

    public static final String GET_EAI_INFO = "GET_EAI_INFO";

    public static final String GET_GUEST_SSID = "GET_GUEST_SSID";

    public static final String SET_GUEST_SSID = "SET_GUEST_SSID";

    /**
     * Its value is SET_PORT_VLAN_INFO although the constant name reads ADD, so a packet built with
     * it carries the SET string.
     */
    public static final String ADD_PORT_VLAN_INFO = "SET_PORT_VLAN_INFO";

    public static final String GET_PORT_VLAN_INFO = "GET_PORT_VLAN_INFO";

    public static final String DELETE_PORT_MAPPING = "DELETE_PORT_MAPPING";

    public static final String ADD_PORT_MAPPING = "ADD_PORT_MAPPING";

    public static final String SET_INTERNET_WAN_INFO = "SET_INTERNET_WAN_INFO";

    public static final String GET_INTERNET_WAN_INFO = "GET_INTERNET_WAN_INFO";

    public static final String GET_PORT_MAPPING_INFO = "GET_PORT_MAPPING_INFO";

    public static final String SET_PORT_MAPPING_SWITCH = "SET_PORT_MAPPING_SWITCH";

    public static final String SET_ONT_ACS_START = "SET_ONT_ACS_START";

    public static final String SET_ONT_NAME = "SET_ONT_NAME";

    public static final String GET_ONT_NAME = "GET_ONT_NAME";

    public static final String SET_LED_STATUS = "SET_LED_STATUS";

    public static final String GET_HOUP_UPGRADE_STATUS = "GET_HOUP_UPGRADE_STATUS";

    public static final String SET_HOUP_UPGRADE = "SET_HOUP_UPGRADE";

    public static final String SET_HOUP_REBOOT_ONU = "SET_HOUP_REBOOT_ONU";

    public static final String SET_WEBPWD_WIFI_INFO = "SET_WEBPWD_WIFI_INFO";

    /**
     * The value drops the _INFO suffix of the name (GET_LAN_NATIVE_VLAN), and the ADD constant
     * below carries SET_LAN_NATIVE_VLAN.
     */
    public static final String GET_LAN_NATIVE_VLAN_INFO = "GET_LAN_NATIVE_VLAN";

    public static final String ADD_LAN_NATIVE_VLAN_INFO = "SET_LAN_NATIVE_VLAN";

    public static final String SET_AP_NATIVE_VLAN_INFO = "SET_AP_NATIVE_VLAN_INFO";

    public static final String SET_WEB_PASSWD = "SET_WEB_PASSWD";

    public static final String SET_ATTACH_DEVICE_BANDWIDTH = "SET_ATTACH_DEVICE_BANDWIDTH";

    public static final String GET_ATTACH_DEVICE_BANDWIDTH = "GET_ATTACH_DEVICE_BANDWIDTH";

    /**
     * Unlike the upper-case command types, this value and GET_DEVICE_FEATURES have a dotted
     * service.method form.
     */
    public static final String GET_ONT_SECURITYCODE = "gatewayManager.getOntSecurityCode";

    public static final String SET_ATTCH_NAME = "SET_ATTCH_NAME";

    public static final String GET_ATTCH_NAME = "GET_ATTCH_NAME";

    public static final String GET_ONT_INTERNET_SPEED = "GET_ONT_INTERNET_SPEED";

    public static final String GET_AP_STB_PORT_INFO = "GET_AP_STB_PORT_INFO";

    public static final String GET_AP_LAN_PORT_INFO = "GET_AP_LAN_PORT_INFO";

    public static final String SET_AP_STB_PORT = "SET_AP_STB_PORT";

    public static final String GET_LAN_NET_INFO_EX = "GET_LAN_NET_INFO_EX";

    public static final String GET_LAN_NET_INFO_EX2 = "GET_LAN_NET_INFO_EX2";

    public static final String GET_ETHERNET_INFO_LIST = "GET_ETHERNET_INFO_LIST";

    public static final String GET_LAN_PORT_INFO_LIST = "GET_LAN_PORT_INFO_LIST";

    public static final String START_IP_PING_DIAGNOSTICS = "START_IP_PING_DIAGNOSTICS";

    public static final String GET_IP_PING_DIAGNOSTICS_RESULT = "GET_IP_PING_DIAGNOSTICS_RESULT";

    /**
     * ON and OFF are switch values for an access right, not command types. The OFF value is
     * declared two constants further down.
     */
    public static final String INTERNET_ACCESS_RIGHT_ON = "ON";

    /**
     * Carries the string DEL_VLAN_ISOLATE_INFO, which differs from the constant name.
     */
    public static final String DEL_RELATION_VLAN_INFO = "DEL_VLAN_ISOLATE_INFO";

    public static final String INTERNET_ACCESS_RIGHT_OFF = "OFF";

    public static final String GET_IOT_DEV_IN_SAFEBOX = "GET_IOT_DEV_IN_SAFEBOX";

    public static final String GET_IOT_DEV_ENABLE = "GET_IOT_DEV_ENABLE";

    public static final String GET_ADOLESCENT_MODE = "GET_ADOLESCENT_MODE";

    public static final String GET_LAN_PON_PHYSICAL_INFO = "GET_LAN_PON_PHYSICAL_INFO";

    public static final String GET_WIFI_INFO_ALL = "GET_WIFI_INFO_ALL";

    public static final String GET_EXTAP_WIFI_INFO_ALL = "GET_EXTAP_WIFI_INFO_ALL";

    /**
     * The value spells DEVICE where the constant name abbreviates it to DEV.
     */
    public static final String GET_DEV_STORAGE_STATUS = "GET_DEVICE_STORAGE_STATUS";

    public static final String GET_NAS_SSD_STATUS = "GET_NAS_SSD_STATUS";

    public static final String GET_PARENTAL_CTRL_TEMPLATE = "GET_PARENTAL_CTRL_TEMPLATE";

    public static final String SET_AP_AUTO_CHANNEL = "SET_AP_AUTO_CHANNEL";

    public static final String SET_AP_LED = "SET_AP_LED";

    public static final String GET_AP_LED = "GET_AP_LED";

    public static final String SET_ATTACH_DEVICE_RIGHT = "SET_ATTACH_DEVICE_RIGHT";

    public static final String SET_ATTACH_DEVICE_RIGHT_LIST = "SET_ATTACH_DEVICE_RIGHT_LIST";

    public static final String QUERY_MANUFACTURING_INFO_KEY_PREFIX = "QUERY_MANUFACTURING_INFO";

    public static final String QUERY_MEM_INFO = "QUERY_MEM_INFO";

    public static final String QUERY_WAN_NUM = "QUERY_WAN_NUM";

    public static final String QUERY_WAN_INFO = "QUERY_WAN_INFO";

    public static final String QUERY_CPU_INFO = "QUERY_CPU_INFO";

    public static final String GET_WLAN_NEIGHBOR = "GET_WLAN_NEIGHBOR";

    public static final String GET_WLAN_NEIGHBOR_LIST = "GET_WLAN_NEIGHBOR_LIST";

    public static final String DELETE_DHCP_STATIC_IP = "DELETE_DHCP_STATIC_IP";

    public static final String GET_DHCP_STATIC_IP = "GET_DHCP_STATIC_IP";

    public static final String QUERY_SYSTEM_INFO = "QUERY_SYSTEM_INFO";

    public static final String QUERY_AP_SYSTEM_INFO = "QUERY_AP_SYSTEM_INFO";

    public static final String SET_WLAN_RADIO_OPTIMIZE = "SET_WLAN_RADIO_OPTIMIZE";

    public static final String GET_WLAN_RADIO_OPTIMIZE = "GET_WLAN_RADIO_OPTIMIZE";

    public static final String GET_WLAN_RADIO_OPTIMIZE_RESULT = "GET_WLAN_RADIO_OPTIMIZE_RESULT";

    public static final String GET_WLAN_RADIO_INFO = "GET_WLAN_RADIO_INFO";

    public static final String SET_WLAN_RADIO_INFO = "SET_WLAN_RADIO_INFO";

    public static final String SET_WIFI_HARDWARESWITCH = "SET_WIFI_HARDWARESWITCH";

    public static final String GET_WLAN_HARDWARE_SWITCH = "GET_WLAN_HARDWARE_SWITCH";

    public static final String SET_WLAN_HARDWARE_SWITCH = "SET_WLAN_HARDWARE_SWITCH";

    public static final String SET_WLAN_SSID_ENABLE = "SET_WLAN_SSID_ENABLE";

    public static final String SET_WLAN_SSID_DISABLE = "SET_WLAN_SSID_DISABLE";

    public static final String GET_WAN_LOAD_BALANCE_ENABLE = "GET_WAN_LOAD_BALANCE_ENABLE";

    public static final String SET_DHCP_STATIC_IP = "SET_DHCP_STATIC_IP";

    public static final String SET_WAN_LOAD_BALANCE_ENABLE = "SET_WAN_LOAD_BALANCE_ENABLE";

    public static final String GET_WAN_BIND_LIST = "GET_WAN_BIND_LIST";

    public static final String SET_WAN_BIND = "SET_WAN_BIND";

    public static final String ADD_WAN_INTERFACE = "ADD_WAN_INTERFACE";

    public static final String DEL_WAN_INTERFACE = "DEL_WAN_INTERFACE";

    public static final String GET_WAN_DETAIL_LIST = "GET_WAN_DETAIL_LIST";

    public static final String ADD_WAN_ROUTE_POLICY = "ADD_WAN_ROUTE_POLICY";

    public static final String GET_WAN_ROUTE_POLICY_LIST = "GET_WAN_ROUTE_POLICY_LIST";

    public static final String DEL_WAN_ROUTE_POLICY = "DEL_WAN_ROUTE_POLICY";

    public static final String SET_EXTAP_REBOOT = "SET_EXTAP_REBOOT";

    public static final String GET_SEGMENT_SPEED_DEV_LEVEL = "GET_SEGMENT_SPEED_DEV_LEVEL";

    public static final String SET_HOUP_URL = "SET_HOUP_URL";

    public static final String GET_NEWPARENTALCTRL_ONLINE_TIME_BY_DEV =
            "GET_NEWPARENTALCTRL_ONLINE_TIME_BY_DEV";

    public static final String GET_NEWPARENTALCTRL_TRAFFIC_BY_DEV = "GET_NEWPARENTALCTRL_TRAFFIC_BY_DEV";

    public static final String GET_NEWPARENTALCTRL_DEVLIST = "GET_NEWPARENTALCTRL_DEVLIST";

    public static final String GET_EDGE_ONU_ISOLATE = "GET_EDGE_ONU_ISOLATE";

    public static final String SET_EDGE_ONU_ISOLATE = "SET_EDGE_ONU_ISOLATE";

    public static final String GET_DEVICE_FEATURES = "deviceFeatureService.getFeatureList";

    public static final String SET_NEWPARENTALCTRL_REWARD_TIME = "SET_NEWPARENTALCTRL_REWARD_TIME";

    public static final String DELETE_NEWPARENTALCTRL_BY_DEV = "DELETE_NEWPARENTALCTRL_BY_DEV";

    public static final String ADD_NEWPARENTALCTRL_BY_DEV = "ADD_NEWPARENTALCTRL_BY_DEV";

    public static final String SET_NEWPARENTALCTRL_BY_DEV = "SET_NEWPARENTALCTRL_BY_DEV";

    public static final String GET_NEWPARENTALCTRL_BY_DEV = "GET_NEWPARENTALCTRL_BY_DEV";

    public static final String DEL_OKC_WHITELIST = "DEL_OKC_WHITELIST";

    public static final String ADD_OKC_WHITELIST = "ADD_OKC_WHITELIST";

    public static final String SET_OKC_WHITELIST = "SET_OKC_WHITELIST";

    public static final String GET_OKC_WHITELIST = "GET_OKC_WHITELIST";

    public static final String GET_OKC_LIST = "GET_OKC_LIST";

    public static final String GET_WLAN_RADIO_LIST = "GET_WLAN_RADIO_LIST";

    public static final String SET_HG_WIFI_TIMER = "SET_HG_WIFI_TIMER";

    public static final String SET_STEERING_SENSITIVITY = "SET_STEERING_SENSITIVITY";

    public static final String GET_STEERING_SENSITIVITY = "GET_STEERING_SENSITIVITY";

    public static final String ADD_APP_MANAGE_DEV = "ADD_APP_MANAGE_DEV";

    public static final String SET_APP_MANAGE_DEV = "SET_APP_MANAGE_DEV";

    public static final String DEL_APP_MANAGE_DEV = "DEL_APP_MANAGE_DEV";

    public static final String GET_APP_MANAGE_DEV = "GET_APP_MANAGE_DEV";

    public static final String GET_APP_MANAGE_LIST = "GET_APP_MANAGE_LIST";

    public static final String GET_APP_MANAGE_STATUS = "GET_APP_MANAGE_STATUS";

    public static final String SET_APP_MANAGE_STATUS = "SET_APP_MANAGE_STATUS";

    public static final String GET_PARENTAL_CTRL_TEMPLATES_LIST = "GET_PARENTAL_CTRL_TEMPLATES_LIST";

    public static final String GET_PARENTAL_CTRL_TEMPLATES_DETAIL_LIST =
            "GET_PARENTAL_CTRL_TEMPLATES_DETAIL_LIST";

    public static final String DEL_PARENTAL_CTRL_TEMPLATE_LIST = "DEL_PARENTAL_CTRL_TEMPLATE_LIST";

    public static final String SET_ATTCH_PARENTAL_CTRL = "SET_ATTCH_PARENTAL_CTRL";

    public static final String GET_ATTCH_PARENTAL_CTRL = "GET_ATTCH_PARENTAL_CTRL";

    public static final String DEL_PARENTAL_CTRL_TEMPLATE = "DEL_PARENTAL_CTRL_TEMPLATE";

    public static final String SET_ATTCH_STA_NAME = "SET_ATTCH_STA_NAME";

    public static final String GET_WLAN_ATTACH_INFO = "GET_WLAN_ATTACH_INFO";

    public static final String GET_TIME_DURATION = "GET_TIME_DURATION";

    public static final String GET_AP_CHANNEL = "GET_AP_CHANNEL";

    public static final String LOCAL_TRIGGER_REGISTER_PLATFORM = "LOCAL_TRIGGER_REGISTER_PLATFORM";

    public static final String GET_DEVICE_TRAFFIC_STATS = "GET_DEVICE_TRAFFIC_STATS";

    public static final String GET_DEVICE_AUTO_REBOOT = "GET_DEVICE_AUTO_REBOOT";

    public static final String SET_DEVICE_AUTO_REBOOT = "SET_DEVICE_AUTO_REBOOT";

    public static final String SET_LAN_MODE = "SET_LAN_MODE";

    /**
     * The value is the bare WPS_OFF, without the SET_WLAN prefix of the WPS start command below.
     */
    public static final String SET_WLAN_WPS_OFF = "WPS_OFF";

    public static final String SET_WLAN_WPS_START = "SET_WLAN_WPS_START";

    public static final String GET_LAN_EDGE_ONT_INFO = "GET_LAN_EDGE_ONT_INFO";

    public static final String GET_WLAN_WPS_STATUS = "GET_WLAN_WPS_STATUS";

    public static final String GET_WLAN_SSID_INDEX = "GET_WLAN_SSID_INDEX";

    public static final String GET_AP_TRAFFIC_INFO = "GET_AP_TRAFFIC_INFO";

    public static final String GET_LAN_MODE_LIST = "GET_LAN_MODE_LIST";

    public static final String TRIGGER_WHOLE_NET_WIFI_CHANNEL_AUTO_SELECT =
            "TRIGGER_WHOLE_NET_WIFI_CHANNEL_AUTO_SELECT";

    public static final String GET_AP_STB_PORT_STATUS = "GET_AP_STB_PORT_STATUS";

    public static final String GET_AP_UPLINK_INFO = "GET_AP_UPLINK_INFO";

    public static final String GET_PPPOE_ACCOUNT = "GET_PPPOE_ACCOUNT";

    /**
     * Key under which the app-management object is nested inside the parameter. Both the delete
     * builder and the add/modify builder use it.
     */
    protected static final String APP_MANAGE = "AppManage";

    /**
     * Field name of the policy group inside the serialized AppManageInfo. modifySSIDSettingParam
     * looks the group up by this key, so the key must match the name fastjson emits for that
     * field.
     */
    protected static final String POLICY_GROUP = "policyGroup";


    private static final String ENABLE = "Enable";

    /**
     * Key of the SSID list inside the policy group. For SSID-type policies it is overwritten with
     * bare SSID indexes.
     */
    protected static final String SSID_LIST = "ssidList";

    /**
     * UP_SPEED and DOWN_SPEED are the only keys that setValueIfNotEmpty checks numerically before
     * writing.
     */
    @VisibleForTesting
    protected static final String UP_SPEED = "UpSpeed";

    @VisibleForTesting
    protected static final String DOWN_SPEED = "DownSpeed";

    /**
     * The PWD and PowerLevel keys are also written by getWifiPacket, using literals with the same
     * spelling.
     */
    @VisibleForTesting
    protected static final String PWD = "PWD";

    @VisibleForTesting
    protected static final String POWER_LEVEL = "PowerLevel";

    /**
     * VLAN_ID, SYNC_AP_LIST, MAX_USERS and WMM_ENABLE are written by addMultiSSIDParams only when
     * the WifiInfo value is non-null.
     */
    @VisibleForTesting
    protected static final String VLAN_ID = "VlanId";

    @VisibleForTesting
    protected static final String SYNC_AP_LIST = "SyncApList";

    @VisibleForTesting
    protected static final String MAX_USERS = "MaxUsers";

    @VisibleForTesting
    protected static final String WMM_ENABLE = "WMMEnable";

    /**
     * Supplies the clientId and token, which are read again for every header built. A changed
     * token therefore shows up in the next packet.
     */
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    /**
     * Consulted only in jsonHeadGet, to pick the starting header object according to whether a
     * local token exists for the device.
     */
    @NonNull
    private final LocalTokenManager localTokenManager;

    @Inject
    public CmdWrapper(@NonNull BaseSharedPreferences baseSharedPreferences,
            @NonNull LocalTokenManager localTokenManager) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.localTokenManager = localTokenManager;
    }

    /**
     * Adds the optional multi-SSID fields to params and skips any whose value is null. The two
     * speed fields are also skipped when their conversion yields -1. For example, a null VlanId
     * produces no VlanId key at all.
     */
    private static void addMultiSSIDParams(WifiInfo wifiInfo, JSONObject params) throws JSONException {
        setValueIfNotEmpty(params, WMM_ENABLE, wifiInfo.getWMMEnable());
        setValueIfNotEmpty(params, MAX_USERS, wifiInfo.getMaxUsers());
        setValueIfNotEmpty(params, VLAN_ID, wifiInfo.getVlanId());
        setValueIfNotEmpty(params, UP_SPEED, wifiInfo.getUpSpeed());
        setValueIfNotEmpty(params, DOWN_SPEED, wifiInfo.getDownSpeed());
        // SyncApList is first converted to fastjson structures with JSON.toJSON, and
        // setValueIfNotEmpty then checks the converted result.
        setValueIfNotEmpty(params, SYNC_AP_LIST, JSON.toJSON(wifiInfo.getSyncApList()));
    }

    /**
     * Maps the enable flag to the string the packet carries. With isUnique true, an enabled
     * network gives "0" and a disabled one gives "1". With isUnique false the flag is inverted
     * first, so an enabled network gives "1". createAddWlanSSidPacket uses its own mapping,
     * writing "1" for enabled.
     */
    private static String getWiFiEnableStatus(boolean isUnique, WifiInfo wifiInfo) {
        boolean isEnable = isUnique ? wifiInfo.isEnable() : !wifiInfo.isEnable();
        return isEnable ? "0" : "1";
    }

    /**
     * Writes value under key unless value is null. For UpSpeed and DownSpeed, the value's text
     * goes through StringSDKUtils.stringToInt and the key is skipped when that returns -1.
     * Otherwise the original object, not the converted int, is stored. For example, UpSpeed 100 is
     * written as given, while a value that converts to -1 leaves the key absent.
     */
    private static void setValueIfNotEmpty(JSONObject jsonObject, String key, Object value) {
        if (value != null) {
            if (StringUtils.equalsAny(key, UP_SPEED, DOWN_SPEED)) {
                int rate = StringSDKUtils.stringToInt(value.toString());
                if (rate != -1) {
                    jsonObject.put(key, value);
                }
            } else {
                jsonObject.put(key, value);
            }
        }
    }

    /**
     * Nulls the lists that do not belong to the policy group's type, so only the list matching
     * VLAN, SSID, MAC or IP survives. For example, an SSID policy keeps ssidList and loses
     * vlanList, macList and ipList. The caller's AppManageInfo is changed in place. A null group
     * is left alone, but a present group with a null policy type throws NullPointerException at
     * the switch.
     */
    private void clarifyData(AppManageInfo appManageInfo) {
        PolicyGroup policyGroup = appManageInfo.getPolicyGroup();
        if (null == policyGroup) {
            return;
        }
        switch (policyGroup.getPolicyType()) {
            case VLAN:
                policyGroup.setSsidList(null);
                policyGroup.setMacList(null);
                policyGroup.setIpList(null);
                break;
            case SSID:
                policyGroup.setVlanList(null);
                policyGroup.setMacList(null);
                policyGroup.setIpList(null);
                break;
            case MAC:
                policyGroup.setVlanList(null);
                policyGroup.setSsidList(null);
                policyGroup.setIpList(null);
                break;
            case IP:
                policyGroup.setVlanList(null);
                policyGroup.setSsidList(null);
                policyGroup.setMacList(null);
                break;
            // Any other policy type keeps all four lists.
            default:
        }
    }


    /**
     * Shared body of the five internet-control and statistics builders below. It builds the header
     * with jsonHeadGet and adds an encoded parameter holding SequenceId, CmdType and the station
     * MAC under lower-case mac.
     */
    private JSONObject createGenericOntPacket(String cmdType, String deviceId, String mac) {
        JSONObject jsonObject = jsonHeadGet(deviceId);
        JSONObject params = new JSONObject();
        params.put("SequenceId", SecurityUtils.getSequenceId());
        params.put("CmdType", cmdType);
        params.put("mac", mac);
        // The parameter is encoded from its text at this point, so any key must be put into params
        // before this line to reach the device. The same rule holds in every builder here.
        jsonObject.put("Parameter", Base64Util.encode(params.toString()));
        return jsonObject;
    }

    /**
     * jsonHead
     *
     * @param mac
     *      String
     * @return JSONObject
     */
    public JSONObject jsonHead(String mac) {
        // Builds a header without consulting the local token. It always starts from a fresh object
        // holding the stored credentials, the MAC and a fixed PluginName; jsonHeadGet writes no
        // PluginName.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("clientId", baseSharedPreferences.getString("clientId"));
        jsonObject.put("token", baseSharedPreferences.getString("token"));
        jsonObject.put("MAC", mac);
        jsonObject.put("PluginName", "plugin_manage_huawei_ont");
        return jsonObject;
    }

    /**
     * jsonHeadGet
     *
     * @param deviceId
     *      String
     * @return JSONObject
     */
    public JSONObject jsonHeadGet(String deviceId) {
        JSONObject jsonObject = new JSONObject();
        // A null or empty local token for this device selects the base object from
        // OntWrapper.jsonHeadExKernel(); StringUtils.isEmpty treats null and "" alike. When a
        // token is present, the header starts empty.
        if (StringUtils.isEmpty(localTokenManager.getLocalToken(deviceId))) {
            jsonObject = OntWrapper.jsonHeadExKernel();
        }
        // These puts come after the base is chosen, so they replace any clientId, token or MAC
        // keys that the base object already held.
        jsonObject.put("clientId", baseSharedPreferences.getString("clientId"));
        jsonObject.put("token", baseSharedPreferences.getString("token"));
        jsonObject.put("MAC", deviceId);
        return jsonObject;
    }

    /**
     * Static header with no credentials or device key. It holds a fixed RPC method, plugin name
     * and version "1.0", plus a fresh ID from Util.createID() on each call.
     */
    public static JSONObject jsonHeadOnt() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("RPCMethod", "Post1");
        jsonObject.put("ID", Util.createID());
        jsonObject.put("Plugin_Name", "plugin_manage_huawei_ont");
        jsonObject.put("Version", "1.0");
        return jsonObject;
    }

    /**
     * Returns an unencoded parameter holding only SequenceId and CmdType, and leaves the rest of
     * the packet to the caller.
     */
    public static JSONObject getOntCommonParam(String cmdType) throws JSONException {
        JSONObject param = new JSONObject();
        param.put("SequenceId", SecurityUtils.getSequenceId());
        param.put("CmdType", cmdType);
        return param;
    }

    /**
     * Turns any entity into a parameter: fastjson serializes it, the text is parsed back into a
     * JSONObject, and CmdType and SequenceId are added beside its fields. An entity field with
     * either of those names is overwritten. If parsing throws JSONException, the error is logged
     * and the header is returned without a Parameter key.
     */
    public JSONObject getCommonInfoPacket(String cmdType, String deviceId, Object entity) {
        JSONObject posk = jsonHeadGet(deviceId);
        String parameterString = JSON.toJSONString(entity);
        try {
            JSONObject parameter = JSON.parseObject(parameterString);
            parameter.put("CmdType", cmdType);
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            posk.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "getCommonInfoPacket failed");
        }
        return posk;
    }

    /**
     * Minimal packet: the header plus an encoded parameter holding only SequenceId and CmdType.
     * Several query builders below delegate to it.
     */
    public JSONObject getCommand(String cmdType, String deviceId) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Builds the unencoded per-SSID settings object without header, SequenceId or CmdType, so
     * callers such as setWifiPacketNearWay add those. Booleans become "TRUE"/"FALSE" strings and
     * numbers become text; for example, index 2 gives SSIDIndex "2".
     */
    public JSONObject getWifiPacket(int index, WifiInfo wifiInfo, boolean isUnique) throws JSONException {
        JSONObject jsonArrayParameter = new JSONObject();
        jsonArrayParameter.put("SSIDIndex", String.valueOf(index));
        jsonArrayParameter.put("SSID", wifiInfo.getSsid());
        // A null password leaves PWD out entirely rather than sending a value.
        if (wifiInfo.getPassword() != null) {
            jsonArrayParameter.put("PWD", wifiInfo.getPassword());
        }
        // getEncrypt() is dereferenced without a check, so wifiInfo must carry an encryption type
        // or this line throws NullPointerException.
        jsonArrayParameter.put("ENCRYPT", wifiInfo.getEncrypt().getIndex());
        // A zero or negative power level leaves PowerLevel out. A positive level is cast to int
        // and then turned into text.
        if (wifiInfo.getPowerLevel() > 0) {
            jsonArrayParameter.put("PowerLevel", String.valueOf((int) wifiInfo.getPowerLevel()));
        }
        jsonArrayParameter.put("Channel", String.valueOf(wifiInfo.getChannel()));
        jsonArrayParameter.put("Enable", getWiFiEnableStatus(isUnique, wifiInfo));
        jsonArrayParameter.put("SSIDAdvertisementEnabled",
                wifiInfo.isSsidAdvertisementEnabled() ? "TRUE" : "FALSE");
        jsonArrayParameter.put("Standard", wifiInfo.getStandard());
        jsonArrayParameter.put("AutoChannelEnable", wifiInfo.isAutoChannelEnable() ? "TRUE" : "FALSE");
        jsonArrayParameter.put("FrequencyWidth", wifiInfo.getFrequencyWidth());
        // DualbandCombine and AcsMode are sent, as their getValue(), only when set on wifiInfo.
        if (wifiInfo.getDualbandCombine() != null) {
            jsonArrayParameter.put("DualbandCombine", wifiInfo.getDualbandCombine().getValue());
        }
        if (wifiInfo.getAcsMode() != null) {
            jsonArrayParameter.put("AcsMode", wifiInfo.getAcsMode().getValue());
        }
        // Adds WMMEnable, MaxUsers, VlanId, the two speed fields and SyncApList under the null and
        // -1 rules of setValueIfNotEmpty.
        addMultiSSIDParams(wifiInfo, jsonArrayParameter);
        return jsonArrayParameter;
    }

    /**
     * Wraps getWifiPacket in a full packet for deviceId. The command type is fixed to
     * SET_WIFI_INFO here rather than passed in.
     */
    public JSONObject setWifiPacketNearWay(String deviceId, int index, WifiInfo wifiInfo,
            boolean isUnique) {
        JSONObject json = jsonHeadGet(deviceId);
        JSONObject parameter = getWifiPacket(index, wifiInfo, isUnique);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", SET_WIFI_INFO);
        json.put("Parameter", Base64Util.encode(parameter.toString()));
        return json;
    }

    /**
     * Besides the two routing keys, the parameter carries a fixed HeartbeatInterval of 30,
     * whatever cmdType is passed.
     */
    public JSONObject getNasStunInfoPacket(String cmdType, String deviceId) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        int heartbeatInterval = 30;
        parameter.put("HeartbeatInterval", heartbeatInterval);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    public JSONObject createQueryWlanModeList(@NonNull String cmdType, @NonNull String deviceId) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Sends the LAN port and mode read from wlanMode. A null wlanMode throws NullPointerException
     * at the first getter.
     */
    public JSONObject createSetLanMode(WlanMode wlanMode, String deviceId, String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("LanPort", wlanMode.getLanPort());
        parameter.put("LanMode", wlanMode.getLanMode());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Enable is written as the given int, not as a string, so 1 goes out as the number 1.
     */
    public JSONObject createSetWanLoadBalanceEnable(String deviceId, int enable, String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("Enable", enable);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Both of these query builders delegate to getCommand and add no fields.
     */
    public JSONObject createQueryWanLoadBalanceEnable(String cmdType, String deviceId) {
        return getCommand(cmdType, deviceId);
    }

    public JSONObject createQueryWanRoutePolicyList(String cmdType, String deviceId) {
        return getCommand(cmdType, deviceId);
    }

    /**
     * LanPort and WANName are copied from the bind relation without any validation here.
     */
    public JSONObject createSetWanBindRelation(String deviceId, WanBindRelation wanBindRelationInfo,
            String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("LanPort", wanBindRelationInfo.getLanPort());
        parameter.put("WANName", wanBindRelationInfo.getWanName());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Same JSON content as getCommand, with the arguments given in the order deviceId, cmdType.
     */
    public JSONObject createQueryWanList(String deviceId, String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * This and the two HOUP builders after it produce the same parameter shape, which differs only
     * by the cmdType the caller passes: SequenceId, CmdType and a macList built by getMacArray.
     */
    public JSONObject createQueryHOUPUpgradeStatus(String cmdType, String deviceId, List<String> macList) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        JSONArray macListParam = getMacArray(macList);
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("macList", macListParam);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Wraps each MAC string in its own object, keeping order and duplicates. For example, ["m1",
     * "m2"] becomes [{"mac":"m1"},{"mac":"m2"}]. An empty list yields an empty array, and a null
     * list throws NullPointerException at the loop.
     */
    public JSONArray getMacArray(List<String> macList) {
        JSONArray macListParam = new JSONArray();
        for (String mac : macList) {
            JSONObject macObject = new JSONObject();
            macObject.put("mac", mac);
            macListParam.add(macObject);
        }
        return macListParam;
    }

    public JSONObject createSetHoupUpgradeInfo(String cmdType, String deviceId, List<String> macList) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        JSONArray macListParam = getMacArray(macList);
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("macList", macListParam);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    public JSONObject createSetHoupUpgradeRebootOnu(String cmdType, String deviceId, List<String> macList) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        JSONArray macListParam = getMacArray(macList);
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("macList", macListParam);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * A null id list is sent as an empty vlanList. Otherwise the list is turned into JSON text and
     * parsed back into a JSONArray.
     */
    public JSONObject createQueryVlanInfo(String deviceId, List<String> portVlanId, String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("vlanList", JSON.parseArray(JSON.toJSONString(portVlanId == null
                ? new ArrayList<String>() : portVlanId)));
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Native-VLAN entries are serialized the same way under the key List, with null replaced by an
     * empty array.
     */
    public JSONObject createQueryLanNativeVlanInfo(String deviceId,
            List<LANNativeVlanInfo> lanNativeVlanInfoList, String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("List", JSON.parseArray(JSON.toJSONString(lanNativeVlanInfoList == null
                ? new ArrayList<LANNativeVlanInfo>() : lanNativeVlanInfoList)));
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Builds List the same way as createQueryLanNativeVlanInfo, taking the entries from the
     * relationVlanInfors argument.
     */
    public JSONObject createSetLanNativeVlanInfo(String deviceId,
            List<LANNativeVlanInfo> relationVlanInfors, String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("List", JSON.parseArray(JSON.toJSONString(relationVlanInfors == null
                ? new ArrayList<LANNativeVlanInfo>() : relationVlanInfors)));
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Follows the serialize-and-reparse pattern of getCommonInfoPacket, but parses through
     * FastJsonAdapter.parseObject. On JSONException the error is logged and the header goes back
     * without Parameter.
     */
    public JSONObject createSetPortVlanInfo(String deviceId, PortVlanInfo portVlanInfo,
            String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        String parameterString = JSON.toJSONString(portVlanInfo);
        try {
            JSONObject parameter = FastJsonAdapter.parseObject(parameterString);
            parameter.put("CmdType", cmdType);
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            posk.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createSetPortVlanInfo failed");
        }
        return posk;
    }

    /**
     * The command type is fixed to ADD_WLAN_SSID. Enable is "1" when enabled. The advertisement
     * flag is upper-cased with Locale.ENGLISH, so it is "TRUE" or "FALSE" whatever the device
     * locale.
     */
    public JSONObject createAddWlanSSidPacket(String deviceId, WifiInfo wifiInfo) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", ADD_WLAN_SSID);
        parameter.put("MaxUsers", wifiInfo.getMaxUsers());
        // getRadioType() and getEncrypt() are dereferenced without checks, so both must be set on
        // wifiInfo.
        parameter.put("Band", wifiInfo.getRadioType().getValue());
        parameter.put("Enable", wifiInfo.isEnable() ? "1" : "0");
        parameter.put("SSID", wifiInfo.getSsid());
        parameter.put("SSIDAdvertisementEnabled",
                String.valueOf(wifiInfo.isSsidAdvertisementEnabled()).toUpperCase(Locale.ENGLISH));
        parameter.put("ENCRYPT", wifiInfo.getEncrypt().getIndex());
        // PWD is put here without the null check that getWifiPacket applies.
        parameter.put("PWD", wifiInfo.getPassword());
        // VlanId is sent only when non-empty and DownSpeed only when nonzero, so a DownSpeed of 0
        // leaves that key out.
        if (StringUtils.isNotEmpty(wifiInfo.getVlanId())) {
            parameter.put("VlanId", wifiInfo.getVlanId());
        }
        if (wifiInfo.getDownSpeed() != 0) {
            parameter.put("DownSpeed", String.valueOf(wifiInfo.getDownSpeed()));
        }
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * SSIDIndex goes out as text, so index 3 becomes "3". The command type is fixed to
     * DEL_WLAN_SSID.
     */
    public JSONObject createDeleteWlanSSidPacket(String deviceId, int index) {
        JSONObject jsonObject = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SSIDIndex", String.valueOf(index));
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", DEL_WLAN_SSID);
        jsonObject.put("Parameter", Base64Util.encode(parameter.toString()));
        return jsonObject;
    }

    /**
     * Copies the four route-policy fields as they are. A null wanRoutePolicy throws
     * NullPointerException at the first getter.
     */
    public JSONObject createAddWanRoutePolicy(String deviceId, WanRoutePolicy wanRoutePolicy,
            String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("PolicyName", wanRoutePolicy.getPolicyName());
        parameter.put("IPAddress", wanRoutePolicy.getIpAddress());
        parameter.put("AddressMask", wanRoutePolicy.getAddressMask());
        parameter.put("WANName", wanRoutePolicy.getWanName());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * The mac argument serves both as the header's device key and as the parameter's mac.
     * SteeringSensitivity is the result of StringSDKUtils.str2int on value with 1 as its second
     * argument, so it goes out as a number rather than text.
     */
    public JSONObject createSetSteeringSensitivityPacket(String cmdType, String mac, String value) {
        JSONObject json = jsonHeadGet(mac);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("mac", mac);
        parameter.put("SteeringSensitivity", StringSDKUtils.str2int(value, 1));
        json.put("Parameter", Base64Util.encode(parameter.toString()));
        return json;
    }

    /**
     * Uses mac in both places like the steering builder. ScenarioType is passed through unchanged.
     */
    public JSONObject createSetRadioOptimizePacket(String cmdType, String mac, String scenarioType) {
        JSONObject json = jsonHeadGet(mac);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("mac", mac);
        parameter.put("ScenarioType", scenarioType);
        json.put("Parameter", Base64Util.encode(parameter.toString()));
        return json;
    }

    /**
     * A null station list is sent as an empty staList. Otherwise the list is round-tripped through
     * JSON text into a JSONArray.
     */
    public JSONObject createSetVipStaPacket(String cmdType, String deviceId, List<String> staList) {
        JSONObject json = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("staList", staList == null ? new JSONArray()
                : JSON.parseArray(JSON.toJSONString(staList)));
        json.put("Parameter", Base64Util.encode(parameter.toString()));
        return json;
    }

    public JSONObject createAddWanInterfacePacket(@NonNull String cmdType, @NonNull String deviceId,
            @NonNull WanInterfaceInfo wanInterfaceInfo, int lanPort) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("VLANMode", "0");
        if (lanPort != -1) {
            parameter.put("LanPort", lanPort);
        }
        parameter.put("ConnectionType", wanInterfaceInfo.getConnectionType().getValue());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Names a single WAN to delete under WANName.
     */
    public JSONObject createDeleteWanInterface(String cmdType, String deviceId, String wanName) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("WANName", wanName);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * A null names list becomes an empty List. A JSONException from the conversion is logged, and
     * the header is then returned without Parameter.
     */
    public JSONObject createDeleteWanRoutePolicy(String cmdType, String deviceId,
            List<String> policyNames) {
        JSONObject posk = jsonHeadGet(deviceId);
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            parameter.put("CmdType", cmdType);
            parameter.put("List", policyNames == null ? new JSONArray()
                    : JSON.parseArray(JSON.toJSONString(policyNames)));
            posk.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createDeleteWanRoutePolicy failed");
        }
        return posk;
    }

    /**
     * The command type is fixed to START_NAS. The user name is written under UserName, the same
     * text as the USER_NAME constant.
     */
    public JSONObject createStartNasPack(String deviceId, String userName) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("UserName", userName);
        parameter.put("CmdType", START_NAS);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * repairFlag is always added, as the string "true" rather than a boolean.
     */
    public JSONObject createGetInternetControlDeviceListPacket(String cmdType, String deviceId) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("repairFlag", "true");
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Applies the serialize-and-reparse approach of getCommonInfoPacket to InternetControlConfig.
     * A parse error is logged, and the header is then returned without Parameter.
     */
    public JSONObject createSetInternetControlConfigPacket(String cmdType, String deviceId,
            InternetControlConfig internetControlConfig) {
        JSONObject posk = jsonHeadGet(deviceId);
        String parameterString = JSON.toJSONString(internetControlConfig);
        try {
            JSONObject parameter = JSON.parseObject(parameterString);
            parameter.put("CmdType", cmdType);
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            posk.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createSetInternetControlConfigPacket parse error");
        }
        return posk;
    }

    public JSONObject createSetInternetControlRewardTimePacket(@NonNull String cmdType,
            @NonNull String deviceId, @NonNull String staMac, String rewardTime) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("mac", staMac);
        parameter.put("rewardTime", rewardTime);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Sends the relation's port VLAN id and AP native VLAN id under portVlan and apNativeVlan.
     */
    public JSONObject createDeleteRelationVlanInfo(@NonNull String cmdType, @NonNull String deviceId,
            @NonNull RelationVlanInfor relationVlanInfor) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("portVlan", relationVlanInfor.getPortVlanId());
        parameter.put("apNativeVlan", relationVlanInfor.getApNativeVlanId());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * The five builders from here differ only in name. Each delegates to createGenericOntPacket,
     * so the packet content depends entirely on cmdType and mac.
     */
    public JSONObject createDeleteInternetControlConfigPacket(String cmdType, String deviceId,
            String mac) {
        return createGenericOntPacket(cmdType, deviceId, mac);
    }

    public JSONObject createGetInternetControlConfigPacket(String cmdType, String deviceId,
            String mac) {
        return createGenericOntPacket(cmdType, deviceId, mac);
    }

    public JSONObject createAddDeviceToInternetControlPacket(String cmdType, String deviceId,
            String mac) {
        return createGenericOntPacket(cmdType, deviceId, mac);
    }

    public JSONObject createGetDeviceOnlineTimeStatisticsPacket(String cmdType, String deviceId,
            String mac) {
        return createGenericOntPacket(cmdType, deviceId, mac);
    }

    public JSONObject createGetDeviceTrafficStatisticsPacket(String cmdType, String deviceId,
            String mac) {
        return createGenericOntPacket(cmdType, deviceId, mac);
    }

    /**
     * Nests only the station MAC, as macAddr, inside the AppManage object, whereas add and modify
     * nest the whole AppManageInfo.
     */
    public JSONObject createDeleteDeviceAppManagePacket(@NonNull String cmdType, @NonNull String deviceId,
            @NonNull String macAddr) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        JSONObject appManage = new JSONObject();
        appManage.put("macAddr", macAddr);
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put(APP_MANAGE, appManage);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * HoupUrl is passed through unchanged under that key.
     */
    public JSONObject createSetHoupUrl(String cmdType, String deviceId, String houpUrl) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("HoupUrl", houpUrl);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Same content as getCommand. If the JSONException handler runs, it only logs, and the header
     * comes back without Parameter.
     */
    public JSONObject createQueryDeviceTrafficStats(String cmdType, String deviceId) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            parameter.put("CmdType", cmdType);
            posk.put("Parameter", Base64Util.encode(parameter.toString()));

        } catch (JSONException e) {
            Logger.error(TAG, "createQueryDeviceTrafficStats failed");
        }
        return posk;
    }

    /**
     * The command type is fixed to GET_AP_UPLINK_INFO, and a null MAC list becomes an empty
     * MacList. The key here is MacList holding bare strings, not the [{mac}] objects that
     * getMacArray builds.
     */
    public JSONObject createQueryApUplinkInfo(String deviceId, List<String> macList) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("MacList", JSON.parseArray(JSON.toJSONString(macList == null
                ? new ArrayList<String>() : macList)));
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", GET_AP_UPLINK_INFO);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * Builds one List entry per AP, each with DestMac and a comma-joined StbPort string. With a
     * null or empty AP list, a single entry with empty DestMac and StbPort is sent instead of an
     * empty List.
     */
    public JSONObject createSetApStbPort(String cmdType, String deviceId,
            List<ApStbModel> apStbModelList) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        JSONArray list = new JSONArray();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        if (apStbModelList != null && !apStbModelList.isEmpty()) {
            for (ApStbModel apStbModel : apStbModelList) {
                JSONObject stbPorts = new JSONObject();
                stbPorts.put("DestMac", apStbModel.getApMac());
                // Each port is appended followed by a comma, and the last comma is cut afterwards:
                // ports [1, 3] give "1,3," and then "1,3". A null or empty port list leaves
                // StbPort as "".
                StringBuilder ports = new StringBuilder();
                if (apStbModel.getStbPortList() != null) {
                    for (int i = 0; i < apStbModel.getStbPortList().size(); i++) {
                        ports.append(apStbModel.getStbPortList().get(i));
                        ports.append(',');
                    }
                }
                if (ports.length() > 0) {
                    // Rebuilding from the substring drops exactly the final character, which the
                    // loop always made a comma.
                    ports = new StringBuilder(ports.substring(0, ports.length() - 1));
                }
                stbPorts.put("StbPort", ports.toString());
                list.add(stbPorts);
            }
        } else {
            // The single placeholder entry keeps List non-empty, with "" for both fields.
            JSONObject stbPorts = new JSONObject();
            stbPorts.put("DestMac", "");
            stbPorts.put("StbPort", "");
            list.add(stbPorts);
        }
        parameter.put("List", list);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * IPTVUpPort is copied as is. MutiServicePort is joined with commas the same way as the STB
     * ports, so [2, 4] gives "2,4", and a null or empty list gives "".
     */
    public JSONObject createSetPortProperty(String cmdType, String deviceId, PortProperty portProperty) {
        JSONObject json = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("IPTVUpPort", portProperty.getIptvUpPort());
        StringBuilder ports = new StringBuilder();
        if (portProperty.getMutiServicePort() != null) {
            for (int i = 0; i < portProperty.getMutiServicePort().size(); i++) {
                ports.append(portProperty.getMutiServicePort().get(i));
                ports.append(',');
            }
        }
        if (ports.length() > 0) {
            ports = new StringBuilder(ports.substring(0, ports.length() - 1));
        }
        parameter.put("MutiServicePort", ports.toString());
        json.put("Parameter", Base64Util.encode(parameter.toString()));
        return json;
    }

    /**
     * Sends the status enum's getValue() under lower-case enable.
     */
    public JSONObject createSetAppManageStatusPacket(@NonNull String cmdType, @NonNull String deviceId,
            @NonNull AppManageEnableStatus status) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("enable", status.getValue());
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * clarifyData runs first and changes appManageInfo in place, so the lists it nulls are absent
     * from the serialized text under fastjson's default of skipping null fields. The parsed object
     * then goes through modifySSIDSettingParam before being nested under AppManage.
     */
    public JSONObject createAddOrModifyDeviceAppManagePacket(@NonNull String cmdType, @NonNull String deviceId,
            @NonNull AppManageInfo appManageInfo) {
        clarifyData(appManageInfo);
        JSONObject posk = jsonHeadGet(deviceId);
        String appManageInfoString = JSON.toJSONString(appManageInfo);
        JSONObject parameter = new JSONObject();
        try {
            JSONObject appManage = FastJsonAdapter.parseObject(appManageInfoString);
            modifySSIDSettingParam(appManageInfo, appManage);
            parameter.put("CmdType", cmdType);
            parameter.put("SequenceId", SecurityUtils.getSequenceId());
            // Nesting happens after the SSID rewrite, so the rewritten index list is what gets
            // encoded.
            parameter.put(APP_MANAGE, appManage);
            posk.put("Parameter", Base64Util.encode(parameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "createAddOrModifyDeviceAppManagePacket failed");
        }
        return posk;
    }

    /**
     * Only for SSID-type policies, replaces the serialized ssidList inside policyGroup with just
     * the SSID indexes. For example, two SsidInfo entries with indexes 1 and 3 become [1, 3], and
     * a null ssidList gives an empty array. Other types, or a missing policy group, return with
     * appManage unchanged.
     */
    private void modifySSIDSettingParam(AppManageInfo appManageInfo, JSONObject appManage) throws JSONException {
        if (null == appManageInfo.getPolicyGroup()
                || !PolicyGroup.PolicyType.SSID.equals(appManageInfo.getPolicyGroup().getPolicyType())) {
            return;
        }
        JSONArray ssidIndexList = new JSONArray();
        List<PolicyGroup.SsidInfo> ssidList = appManageInfo.getPolicyGroup().getSsidList();
        if (null != ssidList) {
            for (PolicyGroup.SsidInfo ssidInfo : ssidList) {
                ssidIndexList.add(ssidInfo.getSsidIndex());
            }
        }
        try {
            // The lookup depends on the serialized field name policyGroup. If that key is absent,
            // getJSONObject returns null and nothing is replaced.
            JSONObject policyGroup = appManage.getJSONObject(POLICY_GROUP);
            if (policyGroup != null) {
                policyGroup.put(SSID_LIST, ssidIndexList);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "modifySSIDSettingParam failed");
        }

    }

    /**
     * Queries one WAN by name under WANName.
     */
    public JSONObject createQueryWanInfor(String cmdType, String deviceId, String wanName) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("WANName", wanName);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * The AP MAC goes under capitalised Mac, unlike the lower-case mac written by other builders.
     */
    public JSONObject createQueryApLanPortInfoPacket(@NonNull String cmdType, @NonNull String deviceId,
            @NonNull String apMac) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", cmdType);
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("Mac", apMac);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }

    /**
     * LanPort is written as the given int with no -1 check, unlike createAddWanInterfacePacket.
     */
    public JSONObject createQueryWanBindList(int lanPort, String deviceId, String cmdType) {
        JSONObject posk = jsonHeadGet(deviceId);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", cmdType);
        parameter.put("LanPort", lanPort);
        posk.put("Parameter", Base64Util.encode(parameter.toString()));
        return posk;
    }
}

/*
 * Gathers the program's fixed strings and numbers as static final fields, with no methods, state
 * or required call order. Most fields are Strings; seven are ints. Because each is a compile-time
 * constant, Java copies its value into any class that reads it, so a changed value takes effect
 * there only after that class is recompiled. Several constants share one text, and others differ
 * only in letter case. String.equals is case-sensitive, so each case form is a separate value.
 */
package com.huawei.netopen.common.util.rest;

/**
 * 存放编程中用到的字符串
 * 
 */
public final class Params {
    /**
     * Token type String
     */
    public static final String TOKEN = "token";

    /**
     * accessToken
     */
    public static final String ACCESSTOKEN = "accessToken";

    /**
     * cloudToken
     */
    public static final String CLOUD_TOKEN = "returnToken";

    /**
     * accessToken
     */
    public static final String CLOUD_ACCESS_TOKEN = "access_token";

    /**
     * tempToken
     */
    public static final String TEMP_TOKEN = "tempToken";

    /**
     * cloudclientId
     */
    public static final String CLOUD_CLIENTID = "returnClientId";
    
    /**
     * cloudstatus
     */
    public static final String CLOUD_STATUS = "CloudStatus";

    /**
     * cloudtenantInfo
     */
    public static final String CLOUD_TENANTINFO = "tenantInfo";

    /**
     * tempClientId
     */
    public static final String TEMP_CLIENT_ID = "tempClientId";

    /**
     * clientId
     */
    public static final String CLIENTID = "clientId";

    /**
     * client_id
     */
    public static final String CLOUD_CLIENT_ID = "client_id";

    /**
     * client_secret
     */
    public static final String CLOUD_CLIENT_SECRET = "client_secret";

    /**
     * mac
     */
    public static final String CLOUD_MAC = "mac";

    /**
     * The name and the text differ: the string this supplies is CHECK_PASSWD_PARAM, so searching
     * for the name's wording will not find the value.
     */
    public static final String CHECK_ONT_AUTHER_PARAM = "CHECK_PASSWD_PARAM";

    public static final String CHALLENGE_CODE = "ChallengeCode";

    /**
     * 平台ontId
     */
    public static final String LOID = "LOID";

    /**
     * 成功返回码
     */
    public static final String STATUS_OK = "0";

    /**
     * Lower-case enable; String.equals is case-sensitive, so Enable or ENABLE would not match it.
     */
    public static final String ENABLE = "enable";

    /**
     * 本地pppoe密码
     */
    public static final String PPPOE_PASS = "Password";

    /**
     * 本地pppoe账户
     */
    public static final String PPPOE_ACCOUNT = "Account";
    
    public static final String LEDSTATUS = "LEDStatus";
    
    /**
     * BackupServerIp
     */
    public static final String BACKUPSERVERIP = "backupServerIp";
    
    /**
     * xconnectBackupServerIp
     */
    public static final String XCONNECT_BACKUPSERVERIP = "xconnectBackupServerIp";
    

    /**
     * Capitalised Parameter; PARAMETER_LOWER holds the same word starting lower-case, and equals
     * treats the two as different strings.
     */
    public static final String PARAMETER = "Parameter";

    public static final String PARAMETER_LOWER = "parameter";

    /**
     * ONT SSID1
     */
    public static final String SSID_UPPER = "SSID";

    /**
     * ont SSID1
     */
    public static final String SSID_LOWER = "ssid";

    /**
     * 错误码
     */
    public static final String ERRCODE = "errCode";

    /**
     * 错误描述
     */
    public static final String ERRDESC = "errDesc";

    /**
     * AccountData
     */
    public static final String ACCOUNT = "account";

    /**
     * sessionId
     */
    public static final String SESSIONID = "sessionId";

    /**
     * accountID
     */
    public static final String ACCOUNT_ID = "accountID";

    /**
     * ontSecurityCode
     */
    public static final String ONT_SECURITY_CODE = "ontSecurityCode";

    /**
     * securityCode
     */
    public static final String SECURITY_CODE = "securityCode";

    /**
     * ATTACH_MAC
     */
    public static final String ATTACH_MAC = "attachMAC";

    /**
     * ONT_NAME
     */
    public static final String ONT_NAME = "ontName";

    /**
     * 默认参数编码
     */
    public static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    /**
     * 本地用户名
     */
    public static final String LOCAL_USER_NAME = "LOCAL_USER_NAME";

    /**
     * 本地用户密码
     */
    public static final String LOCAL_USER_PWD = "LOCAL_USER_PWD";

    /**
     * Its text repeats the constant's own name, as with SERVERIP, LOGIN_BEAN and EXPERIENCE_FLAG
     * in this class.
     */
    public static final String WIFI_TEST_SETTING = "WIFI_TEST_SETTING";

    /**
     * 访问外网权限
     */
    public static final String INTERNET_ACCESS_RIGHT = "InternetAccessRight";

    /**
     * LOGIN_PASS
     */
    public static final String LOGIN_PASS = "password";

    /**
     * appType
     */
    public static final String APP_TYPE = "appType";

    /**
     * sdkVersion
     */
    public static final String SDK_VERSION = "sdkVersion";

    /**
     * appVersion
     */
    public static final String APP_VERSION = "appVersion";

    /**
     * adminAccount
     */
    public static final String ADMIN_ACCOUNT = "adminAccount";

    /**
     * adminAccountId
     */
    public static final String ADMIN_ACCOUNT_ID = "adminAccountId";

    /**
     * accountType
     */
    public static final String ACCOUNT_TYPE = "accountType";

    /**
     * deviceID
     */
    public static final String DEVICEID = "deviceID";

    /**
     * familyID
     */
    public static final String FAMILYID = "familyID";

    /**
     * initialConfig
     */
    public static final String INITIALSTATE = "initialConfig";

    /**
     * state
     */
    public static final String FAMILYSTATE = "state";

    /**
     * A string, not a number, so equals compares characters: 1.0 and 1.00 are unequal.
     */
    public static final String ONT_VERSION = "1.0";

    /**
     * STA_BLACKLIST_CAUSE
     */
    public static final int STA_BLACKLIST_CAUSE = 23;

    /**
     * AP_INFO_INDEX
     */
    public static final int AP_INFO_INDEX = 22;

    /**
     * CONNECT_RADIO_TYPE
     */
    public static final int CONNECT_RADIO_TYPE = 28;

    /**
     * CONNECT_WIFI_SSID
     */
    public static final int CONNECT_WIFI_SSID = 29;

    /**
     * PPPOEACCOUNT
     */
    public static final String PPPOEACCOUNT = "pppoeAccount";

    /**
     * Capitalised Version, unlike UpgradeParam.VERSION, which is lower-case version; the two are
     * not equal under equals.
     */
    public static final String LOCAL_VERSION = "Version";

    /**
     * Snake-case error_code, a different string from ERRCODE's camel-case errCode.
     */
    public static final String ERROR_CODE = "error_code";

    /**
     * X_HW_ID
     */
    public static final String X_HW_ID_VALUE = "YOUR_APP_ID";

    /**
     * X_HW_ID_KEY
     */
    public static final String X_HW_ID_KEY = "X-HW-ID";

    /**
     * X_HW_APP_VALUE
     */
    public static final String X_HW_APP_VALUE = "YOUR_APP_KEY";

    /**
     * X-HW-APPKEY
     */
    public static final String X_HW_APP_KEY = "X-HW-APPKEY";

    /**
     * X_HW_TOKEN
     */
    public static final String X_HW_TOKEN = "X-HW-TOKEN";

    /**
     * model
     */
    public static final String DEVICE_MODEL = "model";

    /**
     * devict_type
     */
    public static final String DEVICE_TYPE = "devict_type";

    /**
     * familyName
     */
    public static final String FAMILY_NAME = "familyName";

    public static final String HEADER_PROJECT_ID = "projectId";

    /**
     * Lower-case vendor; VENDOR holds Vendor, which equals treats as a different string.
     */
    public static final String GW_VENDOR = "vendor";

    /**
     * WlanDevice
     */
    public static final String WIFI_DEVICE_INFO = "Info";

    /**
     * WlanDevice
     */
    public static final String WIFI_DEVICE_NUM = "Num";

    /**
     * GPONSN
     */
    public static final String GPONSN = "";

    /**
     * The name and the text differ: this supplies isIntellONT, while the text PlatformID belongs
     * to ONT_PLATFORMID.
     */
    public static final String PLATFORMID = "isIntellONT";

    /**
     * ONT_PLATFORMID
     */
    public static final String ONT_PLATFORMID = "PlatformID";

    public static final String PHONEAPPURL = "PhoneAppURL";

    /**
     * CMDTYPE
     */
    public static final String CMDTYPE = "CmdType";

    /**
     * MISSION_TYPE 插件管理任务类型
     */
    public static final String MISSION_TYPE = "missionType";

    /**
     * reqType的取值
     */
    public static final String REQ_TYPE_NUMBER = "2";

    /**
     * reqType
     */
    public static final String REQ_TYPE = "reqType";

    public static final String LINK_ONT_MAC = "LINK_ONT_MAC";

    /**
     * Boolean.parseBoolean ignores case, so it returns true for both this and TRUE_VALUE_UPPER,
     * while equals tells the two apart.
     */
    public static final String TRUE_VALUE_LOWER = "true";

    public static final String TRUE_VALUE_UPPER = "TRUE";

    /**
     * Boolean.parseBoolean returns false for false, FALSE and any other text that is not true in
     * some letter case.
     */
    public static final String FALSE_VALUE_LOWER = "false";

    public static final String FALSE_VALUE_UPPER = "FALSE";

    /**
     * Same text, type, as VERIFYCODE_TYPE, so the two constants are equal strings and cannot be
     * told apart at run time.
     */
    public static final String TYPE_KEY = "type";

    /**
     * 异常ID
     */
    public static final String EXCEPTIONID = "exceptionId";

    public static final String PHONE = "phone";

    /**
     * 本地存储接口的token
     */
    public static final String LOCAL_TOKEN = "local_token";

    /**
     * mac和familyId的Map <mac，familyId>
     */
    public static final String MAC_FAMILYID_MAP = "MAC_FAMILYID_MAP";

    /**
     * 本地存储接口的token_map
     */
    public static final String LOCAL_TOKEN_MAP = "local_token_map";

    /**
     * 本地存储接口的token_map_all
     */
    public static final String LOCAL_TOKEN_MAP_ALL = "local_token_map_all";

    public static final String SERVERIP = "SERVERIP";

    /**
     * Capitalised Token differs from TOKEN's token only in its first letter, and equals treats the
     * two as distinct.
     */
    public static final String TOKEN_LOCAL = "Token";

    /**
     * 服务器名
     */
    public static final String DOMAIN = "domain";

    /**
     * Cookie is the standard HTTP request header name, and HTTP matches header names without
     * regard to case, but a HashMap key lookup is case-sensitive.
     */
    public static final String HEADER_COOKIE = "Cookie";
    
    public static final String REFRESH_TOKEN = "refreshToken";
    
    public static final String HEADER_X_SUB_APP_ID = "x-sub-app-id";

    /**
     * String.split and String.matches treat the dot in 2.4G as any character, so used as a pattern
     * it would also match 2x4G.
     */
    public static final String WIFI_G2P4 = "2.4G";

    /**
     * Neither colon nor slash is special in Java regular expressions, so both can go to
     * String.split unescaped; for example a:b splits into a and b.
     */
    public static final String COLON = ":";

    public static final String SPLIT_SLASH = "/";

    /**
     * HTTP下载超时时间
     */
    public static final int HTTP_DOWNLOAD_TIMEOUT = 30000;

    public static final String MACLIST = "MACList";

    public static final String NAME = "Name";

    /**
     * 黑名单
     */
    public static final String BLACK_LIST = "BlackList";

    public static final String ALIAS_NAME = "AliasName";
    
    public static final String PHONE_MAC = "phoneMac";

    public static final String TELIMEI = "telIMEI";

    /**
     * Private and empty, so no instance can be made and the fields are reached only statically;
     * its position among the fields has no effect.
     */
    private Params() {

    }

    public static final String KEY_ENCRYPT = "ENCRYPT";

    public static final String KEY_CHANNEL = "Channel";

    /**
     * List
     */
    public static final String KEY_LIST = "List";

    public static final String NOVERIFY_BINDONT_ENABLE = "NoVerifyBindOntEnable";

    public static final String URL_FILTER_POLICY = "UrlFilterPolicy";

    public static final String URL_FILTER_LIST = "UrlFilterList";

    /**
     * 访问权限 UrlFilterEnable
     */
    public static final String URL_FILTER_ENABLE = "UrlFilterEnable";

    /**
     * OnlyPwdAuth
     */
    public static final String ONLY_PWD_AUTH = "OnlyPwdAuth";

    /**
     * LOCAL_ID String
     */
    public static final String LOCAL_ID = "ID";

    /**
     * LOCAL_RPCMETHOD String
     */
    public static final String LOCAL_RPCMETHOD = "RPCMethod";

    /**
     * LOCAL_PLUGIN_NAME String
     */
    public static final String LOCAL_PLUGIN_NAME = "Plugin_Name";

    /**
     * TASK_ID String
     */
    public static final String TASK_ID = "TaskID";

    /**
     * VERIFYCODE_TYPE String
     */
    public static final String VERIFYCODE_TYPE = "type";

    public static final String INIT_CONFIG_STATUS = "InitConfigStatus";

    public static final String PLAT_CONN_STATUS = "PlatConnStatus";

    /**
     * WANNAME
     */
    public static final String WANNAME = "WANName";

    /**
     * The exact form is return_Parameter, with an underscore and a capital P; neither PARAMETER
     * nor PARAMETER_LOWER equals it.
     */
    public static final String RETURN_PARAMETER = "return_Parameter";

    /**
     * A String radioType, separate from the int CONNECT_RADIO_TYPE; neither can be used where the
     * other's type is required.
     */
    public static final String RADIO_TYPE = "radioType";

    /**
     * SSIDINDEX
     */
    public static final String SSID_INDEX = "SSIDIndex";

    /**
     * STATUS
     */
    public static final String STATUS = "Status";

    /**
     * Speedup
     */
    public static final String SPEEDUP = "Speedup";

    public static final String PARAM_VLAN_MODE = "VLANMode";

    public static final String PARAM_VLAN_CONNECTION_TYPE = "ConnectionType";

    public static final String TEMPLATE_NAME = "TemplateName";

    /**
     * Its text is TEMPLATE_NAME's TemplateName followed by List.
     */
    public static final String TEMPLATE_NAME_LIST = "TemplateNameList";

    /**
     * A type of constant String
     */
    public static final String SEX = "sex";

    /**
     * A type of constant String
     */
    public static final String USER_EMAIL = "email";

    /**
     * A type of constant String
     */
    public static final String USER_ID = "id";

    public static final String START_TIME = "StartTime";

    public static final String END_TIME = "EndTime";

    public static final String IDLE_TIME = "IdleTime";

    /**
     * DURATION
     */
    public static final String DURATION = "Duration";

    /**
     * Model
     */
    public static final String MODEL = "Model";

    public static final String CONN_FAIL_REASON = "ConnFailReason";

    /**
     * Same text, List, as KEY_LIST, so the two are equal strings and give the same result in any
     * equals check.
     */
    public static final String PARENT_CONTROL_LIST = "List";

    public static final String REPEAT_DAY = "RepeatDay";

    public static final String TRANSMIT_POWER_LEVEL = "TransmitPowerLevel";

    /**
     * AP_MAC
     */
    public static final String AP_MAC = "mac";

    /**
     * ENV
     */
    public static final String ENV = "env";

    /**
     * 插件名称
     */
    public static final String PLUGIN_NAME = "pluginName";

    /**
     * 插件符号名称
     */
    public static final String SYMBOLIC_NAME = "symbolicName";

    /**
     * 插件列表
     */
    public static final String PLUGINS_LIST = "pluginList";

    /**
     * Its text is ONT_PLUGIN_NAME_KERNEL's text plus .driver, so startsWith with the kernel name
     * is true for this one too, while equals keeps them apart.
     */
    public static final String SMARTHOME_KERNEL_DRIVER = "com.huawei.smarthome.kernel.driver";

    public static final String EXPERIENCE_FLAG = "EXPERIENCE_FLAG";

    /**
     * DIAL_MODE
     */
    public static final String DIAL_MODE = "DialMode";

    public static final String RPC_METHOD = "Post1";

    /**
     * Holds the same text as RPC_METHOD_KERNEL, so the two are equal; editing only one makes them
     * differ.
     */
    public static final String SET_PLUG_IN_PARAMETER = "SetPlug-inParameterValues";

    public static final String ONT_PLUGIN_NAME = "plugin_manage_huawei_ont";

    public static final String ONT_PLUGIN_NAME_KERNEL = "com.huawei.smarthome.kernel";

    public static final String LOGIN_BEAN = "LOGIN_BEAN";

    public static final String RPC_METHOD_KERNEL = "SetPlug-inParameterValues";

    /**
     * DEST_MAC
     */
    public static final String DEST_MAC = "DestMac";

    /**
     * Lower-case android; equals is case-sensitive, so Android would not match it.
     */
    public static final String APP_TYPE_VALUE = "android";

    public static final String FAILREASON = "FailReason";

    public static final String FAILCODE = "FailCode";

    public static final String DEVICE_LIST = "deviceList";

    public static final String VENDOR = "Vendor";

    /**
     * An int, like the other numeric fields here, so it can serve directly as a size or bound
     * without parsing.
     */
    public static final int DEVICE_INFO_SIZE = 8;

    public static final String THIRD_TOKEN = "thirdToken";

    public static final String TENANTINFO_JSON = "TENANTINFO_JSON";

    /**
     * Upper-case SN; SN_LOWER holds sn, which equals treats as a separate string.
     */
    public static final String DEVICE_SN = "SN";

    /**
     * Held as an int within the port range 0 to 65535, so it needs no parsing where a numeric port
     * is expected.
     */
    public static final int WEB_SOCKET_PORT = 30112;

    public static final String SEQUENCEID = "SequenceId";

    /**
     * ACCOUNT_ID_AND_MAC
     */
    public static final String ACCOUNT_ID_AND_MAC = "ACCOUNT_ID_AND_MAC";

    /**
     * acctRole
     */
    public static final String ACCT_ROLE = "acctRole";

    /**
     * BIND_SEARCH
     */
    public static final String BIND_SEARCH = "BIND_SEARCH";

    /**
     * 空JSON
     */
    public static final String EMPTY_JSON = "{}";

    /**
     * familyID
     */
    public static final String FAMILY_ID = "familyID";

    /**
     * familyId
     */
    public static final String FAMILY_ID_LOWER_CASE = "familyId";

    /**
     * gestureLogin
     */
    public static final String GESTURE_LOGIN = "gestureLogin";

    /**
     * MAC
     */
    public static final String MAC = "MAC";

    /**
     * MultiPack
     */
    public static final String MULTI_PACK = "MultiPack";

    /**
     * realm
     */
    public static final String REALM = "realm";

    /**
     * sn
     */
    public static final String SN_LOWER = "sn";

    /**
     * ver
     */
    public static final String VER = "ver";
}

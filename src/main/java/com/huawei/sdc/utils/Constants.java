/*
 * Shared constants. They include JSON field names and method names for device discovery,
 * activation, key exchange and set-IP messages, and the multicast port. They also include request
 * codes, handler message codes, timeouts in milliseconds, caller identifiers and multicast error
 * codes. `CommonUtil` reads `INT_0`, `INT_1` and `SPACE`, and its password check rejects
 * `ACTIVE_NAME` and `ACTIVE_NAME_ZX` and their reversals. The timeouts are products of `INT_1` and
 * 1000, for example `TIMEOUT_7000` is 1 × 1000 × 7 = 7000 ms.
 */
package com.huawei.sdc.utils;

/**
 * 常用常量池
 */
public class Constants {
    /**
     * 字符串1
     */
    public static final String STR_1 = "1";

    /**
     * 字符串2
     */
    public static final String STR_2 = "2";

    /**
     * 字符串3
     */
    public static final String STR_3 = "3";

    /**
     * 字符串6
     */
    public static final String STR_6 = "6";

    /**
     * 字符串0
     */
    public static final String STR_0 = "0";

    /**
     * 空字符串
     */
    public static final String EMPTY_STRING = "";

    /**
     * DASH字符串
     */
    public static final String DASH2 = "--";

    /**
     * 数字 2
     */
    public static final int INT_2 = 2;

    /**
     * 数字 4
     */
    public static final int INT_4 = 4;

    /**
     * 数字 5
     */
    public static final int INT_5 = 5;

    /**
     * 数字 7
     */
    public static final int INT_7 = 7;

    /**
     * 数字 100
     */
    public static final int INT_100 = 100;

    /**
     * 数字 200
     */
    public static final int INT_200 = 200;

    /**
     * 数字 -1
     */
    public static final int INT_M_1 = -1;

    /**
     * 数字 -3
     */
    public static final int INT_M_3 = -3;

    /**
     * 数字 20
     */
    public static final int INT_20 = 20;

    /**
     * 数字 10
     */
    public static final int INT_10 = 10;

    /**
     * 数字 -10
     */
    public static final int INT_M_10 = -INT_10;

    /**
     * 数字 1
     */
    public static final int INT_1 = 1;

    /**
     * 数字 0
     */
    public static final int INT_0 = 0;

    /**
     * 数字 3
     */
    public static final int INT_3 = 3;
    /**
     * 数字 -5
     */
    public static final int INT_M_5 = -INT_5;
    /**
     * 数字 -6
     */
    public static final int INT_M_6 = -6;
    /**
     * 数字 6
     */
    public static final int INT_6 = 6;
    /**
     * 数字 8
     */
    public static final int INT_8 = 8;
    /**
     * 数字 9
     */
    public static final int INT_9 = 9;
    /**
     * 数字 16
     */
    public static final int INT_16 = 16;
    /**
     * 数字 32
     */
    public static final int INT_32 = 32;
    /**
     * 数字 52
     */
    public static final int INT_52 = 52;
    /**
     * 数字 21
     */
    public static final int INT_21 = 21;
    /**
     * 数字 22
     */
    public static final int INT_22 = 22;
    /**
     * 数字 23
     */
    public static final int INT_23 = 23;
    /**
     * 数字 24
     */
    public static final int INT_24 = 24;
    /**
     * 数字 25
     */
    public static final int INT_25 = 25;
    /**
     * 数字 26
     */
    public static final int INT_26 = 26;
    /**
     * 数字 30
     */
    public static final int INT_30 = 30;
    /**
     * 五秒超时
     */
    public static final int TIMEOUT_5000 = INT_1 * 1000 * 5;
    /**
     * 500ms超时
     */
    public static final int TIMEOUT_500 = 500;
    /**
     * 1s超时
     */
    public static final int TIMEOUT_1000 = INT_1 * 1000;
    /**
     * 7s超时
     */
    public static final int TIMEOUT_7000 = INT_1 * 1000 * 7;
    /**
     * 10s超时
     */
    public static final int TIMEOUT_10000 = INT_1 * 1000 * INT_10;

    /**
     * 文本-DEVICE名称
     */
    public static final String DEVICE_NAME = "device_name";

    /**
     * 组播端口
     */
    public static final int MULTI_PORT = 32902;

    /**
     * 文本-DEVICE MAC
     */
    public static final String DEVICE_MAC = "MAC";

    /**
     * 文本-厂商
     */
    public static final String DEVICE_VENDOR = "vendor";

    /**
     * 文本-DEVICE IP
     */
    public static final String DEVICE_IP = "ipv4_ip";

    /**
     * 设备类型
     */
    public static final String DEVICE_TYPE_NVR = "";

    /**
     * 设备类型
     */
    public static final String DEVICE_TYPE_IPC = "";

    /**
     * 设备类型
     */
    public static final String DEVICE_TYPE_SDC = "";

    /**
     * 文本-DEVICE 类型
     */
    public static final String DEVICE_MODE = "device_mode";

    /**
     * 文本-DEVICE 支持电子放大
     */
    public static final String SUPPORT_ZOOM = "support_zoom";

    /**
     * 文本-DEVICE 支持光学放大
     */
    public static final String SUPPORT_FOCUS = "support_focus";

    /**
     * 文本-DEVICE 支持一键聚焦
     */
    public static final String SUPPORT_ONE_PUSH_FOCUS = "support_one_push_focus";

    /**
     * 文本-DEVICE 支持云台
     */
    public static final String SUPPORT_PTZ = "support_ptz";

    /**
     * 云台方向-上
     */
    public static final int PTZ_UP = 2;

    /**
     * 云台方向-下
     */
    public static final int PTZ_BOTTOM = 3;

    /**
     * 云台方向-左
     */
    public static final int PTZ_LEFT = 4;

    /**
     * 云台方向-右
     */
    public static final int PTZ_RIGHT = 7;

    /**
     * 文本-已激活
     */
    public static final String ALREADY_ACTIVATE = "ALREADY_ACTIVATE";

    /**
     * 扫描结果信息Key
     */
    public static final String SCAN_RESULT_KEY = "SCAN_RESULT_KEY";

    /**
     * 文本-待扫描操作列表
     */
    public static final String OPERATION_LIST = "OPERATION_LIST";

    /**
     * 操作类型-空
     */
    public static final int OPERATION_TYPE_NONE = -INT_1;

    /**
     * 操作类型-激活
     */
    public static final int OPERATION_TYPE_ACTIVE = INT_1;

    /**
     * 操作类型-设IP
     */
    public static final int OPERATION_TYPE_SET_IP = INT_2;

    /**
     * 操作类型-网管批量下发网管
     */
    public static final int OPERATION_TYPE_CP_CONF_BATCH = INT_3;

    /**
     * 文本-DEVICE 唯一标识（组播）
     */
    public static final String UUID = "UUID";

    /**
     * 文本-请求方法后缀
     */
    public static final String METHOD_REQ = "_req";

    /**
     * 文本-设备主动上报
     */
    public static final String METHOD_RESP_SEARCH = "search_device_resp";

    /**
     * 文本-设备激活请求
     */
    public static final String METHOD_REQ_ACTIVE_DEVICE = "activate_device_req";

    /**
     * 文本-设备激活响应
     */
    public static final String METHOD_RESP_ACTIVE_DEVICE = "activate_device_resp";

    /**
     * 文本-交换密钥请求
     */
    public static final String METHOD_REQ_EXCHANGE_KEY = "exchange_key_req";

    /**
     * 文本-密钥交换响应
     */
    public static final String METHOD_RESP_EXCHANGE_KEY = "exchange_key_resp";

    /**
     * 文本-设置IP请求
     */
    public static final String METHOD_REQ_SET_IP = "set_ip_req";

    /**
     * 文本-设置IP响应
     */
    public static final String METHOD_RESP_SET_IP = "set_ip_resp";

    /**
     * 文本字段-method
     */
    public static final String P_METHOD = "method";

    /**
     * 文本字段-MAC
     */
    public static final String P_MAC = "MAC";

    /**
     * 文本字段-ip_ip
     */
    public static final String P_IP_IP = "ipv4_ip";

    /**
     * 文本字段-clientIP
     */
    public static final String P_C_IP = "clientIP";

    /**
     * 文本字段-name
     */
    public static final String P_NAME = "name";

    /**
     * 文本字段-passwd
     */
    public static final String P_PWD = "passwd";

    /**
     * 文本字段-ipv4_netmask
     */
    public static final String P_IP_MASK = "ipv4_netmask";

    /**
     * 文本字段-ipv4_gateway
     */
    public static final String P_IP_GATEWAY = "ipv4_gateway";

    /**
     * 文本字段
     */
    public static final String P_DHCP = "";

    /**
     * 文本字段
     */
    public static final String P_SN = "";

    public static final String COLON = "";

    /**
     * 消息编码
     */
    public static final String MESSAGE_CODE = "msg_code";

    /**
     * 消息内容
     */
    public static final String MESSAGE_CONTENT = "msg_content";

    /**
     * 设置IP的开始
     */
    public static final String SET_IP_ONE = "set-ip-one";

    /**
     * 设置IP的配置参数
     */
    public static final String SET_IP_BEAN = "set-ip-bean";

    /**
     * 点字符串
     */
    public static final String DOT = ".";

    /**
     * 设置IP提示255
     */
    public static final String SET_IP_TIP_255 = DOT + "255";

    /**
     * 响应数据长度
     */
    public static final int RESP_DATA_LEN = 2048;

    /**
     * 线程池大小
     */
    public static final int THREAD_POOL_SIZE_10 = INT_10;

    /**
     * 区域选择请求码
     */
    public static final int AREA_SELECT_REQUEST_CODE = 3003;

    /**
     * REQUEST_CODE激活设备
     */
    public static final int REQUEST_CODE_ACTIVATE = 30010;
    /**
     * REQUEST_CODE设置IP
     */
    public static final int REQUEST_CODE_SET_IP = 30011;
    /**
     * REQUEST_CODE启动直播
     */
    public static final int REQUEST_CODE_LIVE = 30012;
    /**
     * REQUEST_CODE重启设备
     */
    public static final int REQUEST_CODE_REBOOT = 30013;
    /**
     * REQUEST_CODE启动Camera
     */
    public static final int REQUEST_CODE_PERM_CAMERA = 30014;
    /**
     * REQUEST_CODE启动扫描
     */
    public static final int REQUEST_CODE_SCAN_HW_SDK = 30015;
    /**
     * REQUEST_CODE 28181扫描
     */
    public static final int REQUEST_CODE_SCAN_28181 = 30016;
    /**
     * REQUEST_CODE读写权限
     */
    public static final int REQUEST_CODE_PERM_STORAGE = 30017;

    /**
     * REQUEST_CODE读取Excel
     */
    public static final int REQUEST_CODE_GET_EXCEL = 30018;

    /**
     * SOHO调用方.
     */
    public static final String CALLER_SOHO = "SOHO";

    /**
     * 自身调用方.
     */
    public static final String CALLER_SELF = "SELF";

    /**
     * MiniFTTO调用方.
     */
    public static final String CALLER_MNFTTO = "MiniFTTO";


    /**
     * 调用方键.
     */
    public static final String CALLER = "CALLER";

    public static final String SDC_RT_CT = "";

    public static final String SDC_ITEM = "";

    /**
     * 上报字段-序列号.
     */
    public static final String ACG_SN_KEY = "serialNo";
    /**
     * 上报字段-上报时间.
     */
    public static final String ACG_RT_KEY = "reportTime";
    /**
     * 上报字段-采集类型.
     */
    public static final String ACG_CT_KEY = "collectType";
    /**
     * 上报字段-产品线.
     */
    public static final String ACG_PL_KEY = "productLine";
    /**
     * 产品线取值.
     */
    public static final String ACG_PL_VALUE = "Security";
    /**
     * 采集类型取值.
     */
    public static final String ACG_CT_VALUE = "PROJECT";

    public static final String AF = "";

    public static final String MF = "";

    public static final String X_L = "";

    public static final String X_U = "";
    /**
     * 激活密码.
     */
    public static final String ACTIVATION_PD = "activation_pd";
    /**
     * 备用激活用户名.
     */
    public static final String ACTIVE_NAME_ZX = "admin";

    /**
     * 激活用户名.
     */
    public static final String ACTIVE_NAME = "ApiAdmin";

    public static final String RTSP_H = "";
    /**
     * rtsp地址尾.
     */
    public static final String RTSP_T = "/LiveMedia/ch1/Media2";

    public static final String SP_PD = "";

    public static final String LIVE_PD = "live_pd";

    /**
     * `CertUtils` passes the literal "X.509" to `CertificateFactory` and does not read this
     * constant.
     */
    public static final String X509 = "";

    public static final String MULTI_IP = "";
    /**
     * 区域选择入口键.
     */
    public static final String AREA_SELECT_REGION_ENTRY = "regionEntry";

    /**
     * Sits with `CALLER_SOHO`, `CALLER_SELF` and `CALLER_MNFTTO` as a caller identifier.
     */
    public static final String CALLER_WEFTTR = "";

    /**
     * SOHO项目ID键.
     */
    public static final String CALLER_SOHO_PROJECT_ID = "projectId";

    /**
     * `CommonUtil.isExcel` compares against the literals ".xls" and ".xlsx" and does not read this
     * constant or the next.
     */
    public static final String EXCEL_SUFFIX_1 = "";

    public static final String EXCEL_SUFFIX_2 = "";

    /**
     * `CommonUtil.isZh` checks the literal "zh", so changing this value does not affect it.
     */
    public static final String ZH = "";

    /**
     * 默认OSD模板参考尺寸.
     */
    public static final int OSD_TEMPLATE_DEFAULT_REF_SIZE = INT_21;

    /**
     * 默认OSD模板名称.
     */
    public static final String OSD_TEMPLATE_DEFAULT_NAME = "";

    /**
     * 异常信息错误.
     */
    public static final String EX_MSG_NET_ERROR_1 = "setsockopt failed: ENODEV";

    /**
     * 异常信息错误.
     */
    public static final String EX_MSG_NET_ERROR_2 = "sendto failed: ENETUNREACH";

    /**
     * @字符.
     */
    public static final String AT = "@";

    /**
     * 异常信息错误.
     */
    public static final String EX_MSG_ACT_FAILED_TIP_PRE = "activate ex ";

    /**
     * 异常信息错误.
     */
    public static final String EX_MSG_DIS_FAILED_TIP_PRE = "discover ex ";

    /**
     * 异常信息错误.
     */
    public static final String EX_MSG_EXC_FAILED_TIP_PRE = "exchange key ex ";

    /**
     * 异常信息错误.
     */
    public static final String EX_MSG_SET_IP_FAILED_TIP_PRE = "";
    /**
     * 空格.
     */
    public static final String SPACE = " ";
    /**
     * 错误消息.
     */
    public static final int MESSAGE_CODE_ERROR = -1;
    /**
     * 发现一台设备消息.
     */
    public static final int MESSAGE_CODE_DISCOVER_A_DEVICE = 10;
    /**
     * 结束发现消息.
     */
    public static final int MESSAGE_CODE_END_DISCOVER = 11;
    /**
     * 交换密钥消息.
     */
    public static final int MESSAGE_CODE_EXCHANGE_KEY = 12;
    /**
     * 激活设备消息.
     */
    public static final int MESSAGE_CODE_ACTIVATE = 13;
    /**
     * 设置IP消息.
     */
    public static final int MESSAGE_CODE_SET_IP = 14;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_0 = 0;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_1 = -1;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_2 = -2;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_3 = -3;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_4 = -4;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_5 = -5;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_6 = -6;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_7 = -7;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_8 = -8;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_9 = -9;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_10 = -10;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_11 = -11;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_12 = -12;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_13 = -13;

    /**
     * 异常信息错误.
     */
    public static final int MULTI_ERROR_CODE_14 = -14;

    /**
     * 已发现设备列表.
     */
    public static final String DISCOVERED_DEVICES = "discovered_devices";

}

/*
 * Holds the relative REST paths the SDK sends maintenance requests to, grouped by service prefixes
 * such as omapp, maintainapp, home-network, whitelist and userinsight-service. Every member is an
 * implicitly public static final String, so callers read the constants directly and join them to a
 * server address elsewhere. Paths that contain %s are format templates that must be filled with
 * String.format before use, in argument order.
 */
package com.huawei.netopen.common.util;

/**
 * sdk-rest的API请求
 *
 */
public interface MaintenanceUrlConstants {

    /**
     * The plugin group (this path, OPERATE_APP, GET_APP_IMAGE and GET_APP_INFO) shares the prefix
     * rest/omapp/plugin/v1.
     */
    String QUERY_APP = "rest/omapp/plugin/v1/app-list";

    String OPERATE_APP = "rest/omapp/plugin/v1/manuallyoperateplugin";

    /**
     * Starts a log collection; QUERY_COLLECT_STATUS is the companion path that reports the
     * collection status under the same maintainapp prefix.
     */
    String COLLECT_ONT_LOG = "rest/maintainapp/1.0/start-log-collect";

    String QUERY_COLLECT_STATUS = "rest/maintainapp/1.0/log-collect-status";

    String FIND_GATEWAY = "rest/maintainapp/1.0/smarthome/smartgateway/basic/info";

    String QUERY_NETWORK_PROBLEM = "rest/ipxbotadapterservice/v1/task";

    String TEST_HISTORY_RECORD = "rest/home-network/om/app/v1/speed-test/record";

    String TEST_CONFIG_MANAGEMENT = "rest/home-network/om/app/v1/speed-test/config-management";

    String LOGIN = "rest/omapp/omuser/v1/user/action/login";

    String LOGOUT = "rest/omapp/omuser/v1/user/action/logout";

    /**
     * Same path string as TEST_HISTORY_RECORD, so both constants reach one endpoint; editing one
     * of them does not change the other.
     */
    String SAVE_TEST_HISTORY_RECORD = "rest/home-network/om/app/v1/speed-test/record";

    String MODIFY_PWD = "rest/omapp/omuser/v1/user/password";

    // 手势解锁模块
    String QUERY_GESTURE_STRATEGY = "rest/plat/appsecurity/v1/policy/gesture";

    String QUERY_GESTURE_ENABLE_STATUS = "rest/plat/appsecurity/v1/gesture/gesture-config";

    String VERIFY_GESTURE_PASSWORD = "rest/plat/appsecurity/v1/auth/credential";

    String RESET_GESTURE_PASSWORD = "rest/plat/appsecurity/v1/gesture/resetvalue";

    String DEVICE_FEATURE = "rest/maintainapp/1.0/gateway-devices/device-features-info";

    String SET_DEVICE_NAME = "rest/maintainapp/1.0/prerecord-device";

    String GET_APP_IMAGE = "rest/omapp/plugin/v1/app-icon-list/action/query";

    String GET_APP_INFO = "rest/omapp/plugin/v1/app-detail-list/action/query";

    /**
     * The two delete paths differ only in their last segment, one keyed by MAC and one by SN, and
     * both extend the HOME_GATEWAY_WHITELIST path.
     */
    String DELETE_HOME_GATEWAY_WHITELIST_BYMAC = "rest/whitelist/v1/om/app/white-list/home-gateway/delete-by-mac";

    String DELETE_HOME_GATEWAY_WHITELIST_BYSN = "rest/whitelist/v1/om/app/white-list/home-gateway/delete-by-sn";

    String HOME_GATEWAY_WHITELIST = "rest/whitelist/v1/om/app/white-list/home-gateway";

    String WHITELIST_UPDATE_SUBNET = "rest/whitelist/v1/om/app/white-list/home-gateway/update-subnet-by-sn";

    String HOME_GATEWAY_DEVICE_EXIST = "rest/whitelist/v1/om/app/white-list/home-gateway/device-exist";

    String QUERY_LATEST_APP_VERSION = "rest/omapp/app-manager/v2/app-info";

    String REFRESH_TOKEN_URL = "rest/omapp/omuser/v1/user/action/refresh-token";

    String GET_DEVICE_MEMONAME = "rest/smartgateway/v1/device/memo-name/query";

    String SET_DEVICE_MEMONAME = "rest/smartgateway/v1/device/memo-name";

    String QUERY_FEEDBACK_LIST = "rest/omapp/omsrv/v1/user-feedback-list";

    String GET_FEEDBACK_DETAIL = "rest/omapp/omsrv/v1/feedback-detail";

    /**
     * Unlike the other constants this path begins with a slash, which matters to any code that
     * concatenates it onto a base address.
     */
    String QUERY_HOME_PUBLIC_IP_ADDR = "/rest/maintainapp/1.0/ont/homePublicIpAddr";

    String FEEDBACK_SUGGESTION = "rest/omapp/omuser/v1/user/feedbackInfo";

    String PICTURE_DOWNLOAD = "rest/omapp/omsrv/v1/consumer/action/download-feedback-attachment";

    String UPLOAD_PIC = "rest/omapp/omuser/v1/feedbackPictureUpload.action";

    String UPLOAD_LOG = "rest/omapp/omuser/v1/feedbackLogUpload.action";

    String REPLY_FEEDBACK = "rest/omapp/omsrv/v1/feedback/action/reply";

    String GET_EVALUATION_THRESHOLD = "rest/omapp/omuser/v1/evaluation-threshold";

    /**
     * This backup path is the base that the next two constants extend with lastBackupTime and
     * queryStatus.
     */
    String BACKUP_RECOVERY_DEVICE = "rest/homegateway/om/app/v1/ont/backup/configFile";

    String QUERY_DEVICE_BACKUP_RECORDS = "rest/homegateway/om/app/v1/ont/backup/configFile/lastBackupTime";

    String BACKUP_RECOVERY_DEVICE_RESULT = "rest/homegateway/om/app/v1/ont/backup/configFile/queryStatus";

    String QUERY_MANUFACTURING_INFO = "rest/omapp/omuser/v1/smartgateway/deviceManufacturingInfo";

    String OM_PRIVATE_STATEMENT = "rest/omapp/omuser/v1/privacy/agreement";

    /**
     * Version v2 of the password path, while MODIFY_PWD uses v1 under the same user prefix.
     */
    String MODIFY_PWD_WITHOUT_LOGIN = "rest/omapp/omuser/v2/user/password";

    String QUERY_OM_MESSAGE_URL = "rest/omapp/omuser/v1/message-push/messages";

    /**
     * Uses the rest/app prefix instead of rest/omapp, as GET_PLATFORM_ADDRESS also does.
     */
    String QUERY_SUBNET_LIST = "rest/app/omuser/v1/user/subnet-list";

    String QUERY_SUBNET_LIST_BY_FILTER = "rest/omapp/omuser/v1/smartgateway/device-inventory/networks";

    /**
     * Template with one %s after homenetworks/, for example
     * String.format(GET_ALL_APORSTANET_QUALITY, "x") yields
     * rest/userinsight-service/om/app/v1/homenetworks/x/users/quality-data.
     */
    String GET_ALL_APORSTANET_QUALITY = "rest/userinsight-service/om/app/v1/homenetworks/%s/users/quality-data";

    String GET_PLATFORM_ADDRESS = "rest/app/consumer/v1/user/action/cloud-platform-address";

    /**
     * Template with two %s: the first fills the homenetworks segment and the second the users
     * segment, in that order.
     */
    String GET_APORSTANET_QUALITY = "rest/userinsight-service/om/app/v1/homenetworks/%s/users/%s/quality-data";

    String GET_ISP_LIST = "rest/omapp/omuser/v1/tenant/sub-tenants";

    String NEED_APP_FORCE_UPDATE = "rest/omapp/app-manager/v2/isNeedUpdate";

    String REPORT_APP_USED_FUNCTION = "rest/userinsight-service/om/app/v1/function/statistics";

    /**
     * Template whose single %s becomes one more path segment appended to the WIFITEST_REPORT path.
     */
    String GET_WIFITEST_REPORT_DETAIL = "rest/home-network/om/app/v1/wifi-test-evaluation/%s";

    String WIFITEST_REPORT = "rest/home-network/om/app/v1/wifi-test-evaluation";

    /**
     * STOP_MAINT_AGENT and START_MAINT_AGENT differ only in their final exit or entry segment.
     */
    String STOP_MAINT_AGENT = "rest/omapp/omuser/v1/tenant/maintain-agent/exit";

    String START_MAINT_AGENT = "rest/omapp/omuser/v1/tenant/maintain-agent/entry";

    String GET_CLOULD_FEATURE = "rest/omapp/v1/feature";

    String REPLACE_GATEWAY_SN = "rest/maintainapp/1.0/smarthome/smartgateway/replaceGateway";

    String UPDATE_APP_INFO = "rest/omapp/omuser/v1/user/action/app-info";

    String THIRD_LOGIN = "rest/omapp/omuser/v1/user/thirdaccount/login";

    /**
     * Template with one %s in the homenetworks segment; unlike the two other quality-data paths it
     * has no users segment.
     */
    String GET_GATEWAY_NETQUALITY = "rest/userinsight-service/om/app/v1/homenetworks/%s/quality-data";
}

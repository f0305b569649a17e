/*
 * Builds the object graph for the SDK and hands pieces of it to callers. The constructor runs
 * initialize and then initialize2, which wire providers for shared preferences, TLS certificate
 * handling, request queues, controller delegates and 29 service implementations. Providers wrapped
 * in DoubleCheck give one shared instance per component, while bare factories and the private get
 * methods build a new object on every call. Two DelegateFactory placeholders, one for the SDK
 * object and one for the service repository, let early providers refer to objects that can only be
 * built once everything else exists; both are bound at the end of initialize2. Objects created
 * elsewhere, such as JS bridges, the SDK, socket services and diagnosis settings, get their fields
 * through the inject overloads.
 */
package unnamed;

import com.huawei.netopen.common.util.AesEncryptionAndDecryptionUtil;
import com.huawei.netopen.common.util.AesEncryptionAndDecryptionUtil_Factory;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.BaseSharedPreferences_Factory;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.CommonUtil_Factory;
import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.common.util.DeviceFeatureUtil_Factory;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.FileUtil_Factory;
import com.huawei.netopen.common.util.KeyStoreUtil;
import com.huawei.netopen.common.util.KeyStoreUtil_Factory;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.LocalTokenManager_Factory;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.LoginBeanUtil_Factory;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.NetworkUtils_Factory;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.RestUtil_Factory;
import com.huawei.netopen.common.util.TCPUtils;
import com.huawei.netopen.common.util.TCPUtils_Factory;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.common.util.ThreadUtils_Factory;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.common.util.Util_Factory;
import com.huawei.netopen.common.util.WifiUtilFactory;
import com.huawei.netopen.common.util.WifiUtilFactory_Impl;
import com.huawei.netopen.common.util.WifiUtil_Factory;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.common.util.XCRestUtil_Factory;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.common.util.ZipUtil_Factory;
import com.huawei.netopen.common.util.filetransfer.DownloadFileThreadFactory;
import com.huawei.netopen.common.util.filetransfer.DownloadFileThreadFactory_Impl;
import com.huawei.netopen.common.util.filetransfer.DownloadFileThread_Factory;
import com.huawei.netopen.common.util.filetransfer.HttpTransfer;
import com.huawei.netopen.common.util.filetransfer.HttpTransfer_Factory;
import com.huawei.netopen.common.util.filetransfer.UploadFileThreadFactory;
import com.huawei.netopen.common.util.filetransfer.UploadFileThreadFactory_Impl;
import com.huawei.netopen.common.util.filetransfer.UploadFileThread_Factory;
import com.huawei.netopen.common.util.rule.DownloadFileValidatorFactory;
import com.huawei.netopen.common.util.rule.DownloadFileValidatorFactory_Impl;
import com.huawei.netopen.common.util.rule.DownloadFileValidator_Factory;
import com.huawei.netopen.common.util.rule.UploadFileValidatorFactory;
import com.huawei.netopen.common.util.rule.UploadFileValidatorFactory_Impl;
import com.huawei.netopen.common.util.rule.UploadFileValidator_Factory;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.common.webviewbridge.AppJSBridgeFactory;
import com.huawei.netopen.common.webviewbridge.AppJSBridgeFactory_Impl;
import com.huawei.netopen.common.webviewbridge.AppJSBridge_Factory;
import com.huawei.netopen.common.webviewbridge.AppJSBridge_MembersInjector;
import com.huawei.netopen.common.webviewbridge.BaseJSBridge_MembersInjector;
import com.huawei.netopen.common.webviewbridge.JsBridgeDelegate;
import com.huawei.netopen.common.webviewbridge.JsBridgeDelegateServiceFactory;
import com.huawei.netopen.common.webviewbridge.JsBridgeDelegateServiceFactory_Impl;
import com.huawei.netopen.common.webviewbridge.JsBridgeDelegateService_Factory;
import com.huawei.netopen.common.webviewbridge.JsBridgeDelegate_Factory;
import com.huawei.netopen.common.webviewbridge.MaintenanceJSBridge_MembersInjector;
import com.huawei.netopen.common.webviewbridge.helper.JsBridgeHelper;
import com.huawei.netopen.common.webviewbridge.helper.JsBridgeHelper_Factory;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache_Factory;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache_Factory;
import com.huawei.netopen.mobile.sdk.impl.LoginWithAuthCodeThreadFactory;
import com.huawei.netopen.mobile.sdk.impl.LoginWithAuthCodeThreadFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.LoginWithAuthCodeThread_Factory;
import com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK;
import com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK_Factory;
import com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK_MembersInjector;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDKHelper;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDKHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightUtil;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightUtil_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.app.MaintenanceApplicationService;
import com.huawei.netopen.mobile.sdk.impl.service.app.MaintenanceApplicationService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.consumerapp.ConsumerAppService;
import com.huawei.netopen.mobile.sdk.impl.service.consumerapp.ConsumerAppService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ApDeviceControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ApDeviceControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ApManageControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ApManageControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.AppManageControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.AppManageControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BlackListControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BlackListControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ControllerDelegateService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ControllerDelegateService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayControllerServiceImpl;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayControllerServiceImpl_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayExpansionControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayExpansionControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayManageControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayManageControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayTrafficControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GatewayTrafficControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GuestWiFiControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.GuestWiFiControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.HKCustomDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.HKCustomDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.InternetControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.InternetControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.IpPingDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.IpPingDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LanDeviceControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LanDeviceControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LanDeviceControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LanDeviceControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LocalGatewayControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LocalGatewayControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LocalGatewayControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LocalGatewayControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.MaintenanceControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.MaintenanceControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.OKCDeviceControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.OKCDeviceControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ParentControlDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ParentControlDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ParentControlService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ParentControlService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.SpeedLimitControllerServiceImpl;
import com.huawei.netopen.mobile.sdk.impl.service.controller.SpeedLimitControllerServiceImpl_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.VlanControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.VlanControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.VlanControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.VlanControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WLanControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WLanControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WiFiControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WiFiControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WiFiControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WiFiControllerService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WiFiExpansionDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WiFiExpansionDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WlanRadioControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WlanRadioControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WpsControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WpsControllerDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ApDeviceControllerServiceHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ApManageHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayManageHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GuestWiFiControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GuestWiFiControllerHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.HKCustomHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.HKCustomHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.InternetControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.InternetControllerHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.IpPingHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.IpPingHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.JudgeLocalNetworkCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.JudgeLocalNetworkCallbackFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.JudgeLocalNetworkCallback_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LanDeviceControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LanDeviceControllerHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LoginAssignedGatewayCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LoginAssignedGatewayCallbackFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LoginAssignedGatewayCallback_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.OKCDeviceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.OKCDeviceHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ParentControlHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ParentControlHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WiFiControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WiFiControllerHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WlanRadioHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WlanRadioHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ApManageWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ApManageWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.BlackListWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.BlackListWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayExpansionWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayExpansionWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayManageWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayManageWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayTrafficWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayTrafficWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GuestWiFiWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GuestWiFiWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.HKCustomWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.HKCustomWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.InternetWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.InternetWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.IpPingWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.IpPingWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.LanDeviceWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.LanDeviceWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.MaintenanceCmdWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.MaintenanceCmdWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ParentControlWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ParentControlWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.VlanWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.VlanWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiExpansionWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiExpansionWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WpsWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WpsWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService;
import com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.gateway.FindService;
import com.huawei.netopen.mobile.sdk.impl.service.gateway.FindService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.message.helper.MessageHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.nas.NasStorageService;
import com.huawei.netopen.mobile.sdk.impl.service.nas.NasStorageService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfSpeedTestServiceImpl;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfSpeedTestServiceImpl_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfTestHelper;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfTestHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfTestUtil;
import com.huawei.netopen.mobile.sdk.impl.service.segment.IPerfTestUtil_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.PhoneNetWorkSpeedObserver;
import com.huawei.netopen.mobile.sdk.impl.service.segment.PhoneNetWorkSpeedObserver_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.PhoneNetworkSpeedUtil;
import com.huawei.netopen.mobile.sdk.impl.service.segment.PhoneNetworkSpeedUtil_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestThreadFactory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestThreadFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestThread_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.segment.SegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.impl.service.segment.SegmentTestSpeedService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.DeviceMetaService;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.DeviceMetaService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.SmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.SmarthomeEngineService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.UpgradeAppDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.UpgradeAppDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.UpgradeAppUtil;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.UpgradeAppUtil_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.PhonePluginUpdateHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.PhonePluginUpdateHelperFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.PhonePluginUpdateHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpgradeAppHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpgradeAppHelperFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpgradeAppHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.system.DeviceBackupService;
import com.huawei.netopen.mobile.sdk.impl.service.system.DeviceBackupService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.system.MaintenanceSystemService;
import com.huawei.netopen.mobile.sdk.impl.service.system.MaintenanceSystemService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.system.WiFiTestReportService;
import com.huawei.netopen.mobile.sdk.impl.service.system.WiFiTestReportService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.system.wrapper.MaintenanceSystemWrapper;
import com.huawei.netopen.mobile.sdk.impl.service.system.wrapper.MaintenanceSystemWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.system.wrapper.WiFiTestReportServiceWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.user.MaintenanceUserService;
import com.huawei.netopen.mobile.sdk.impl.service.user.MaintenanceUserService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.WiFiSimulationHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.WiFiSimulationServiceImpl;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.WiFiSimulationServiceImpl_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.WiFiSimulationServiceWrapper_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature.XCDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature.XCDeviceFeatureService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.message.XCMessageService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.message.XCMessageService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserExpansionDelegate;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserExpansionDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserGatewayWrapper_Factory;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager_Factory;
import com.huawei.netopen.mobile.sdk.network.CommonSSLCertificateManager;
import com.huawei.netopen.mobile.sdk.network.CommonSSLCertificateManager_Factory;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketFactory_Factory;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketMetaFactory;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketMetaFactory_Impl;
import com.huawei.netopen.mobile.sdk.network.DeliveryQueue;
import com.huawei.netopen.mobile.sdk.network.EplusSSLCertificateManager;
import com.huawei.netopen.mobile.sdk.network.EplusSSLCertificateManager_Factory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier_Factory;
import com.huawei.netopen.mobile.sdk.network.NearHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.NearHTTPSTrustManager_Factory;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue_Factory;
import com.huawei.netopen.mobile.sdk.network.QueueItemDeliverHelper_Factory;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.RequestQueue_Factory;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager_Factory;
import com.huawei.netopen.mobile.sdk.network.TCPQueue;
import com.huawei.netopen.mobile.sdk.network.TCPQueue_Factory;
import com.huawei.netopen.mobile.sdk.network.http.HwHttpUrlConnectionFactory;
import com.huawei.netopen.mobile.sdk.network.http.HwHttpUrlConnectionFactory_Impl;
import com.huawei.netopen.mobile.sdk.network.http.HwHttpUrlConnection_Factory;
import com.huawei.netopen.mobile.sdk.network.http.RequestAdapterFactory;
import com.huawei.netopen.mobile.sdk.network.http.RequestAdapterFactory_Impl;
import com.huawei.netopen.mobile.sdk.network.http.RequestAdapter_Factory;
import com.huawei.netopen.mobile.sdk.network.plugin.EPlusRequestHandler;
import com.huawei.netopen.mobile.sdk.network.plugin.EPlusRequestHandler_Factory;
import com.huawei.netopen.mobile.sdk.network.plugin.GeneralRequestHandler;
import com.huawei.netopen.mobile.sdk.network.plugin.GeneralRequestHandler_Factory;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext_Factory;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandler;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository_Factory;
import com.huawei.netopen.mobile.sdk.network.response.ConsumerResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.ConsumerResponseHandler_Factory;
import com.huawei.netopen.mobile.sdk.network.response.EplusResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.EplusResponseHandler_Factory;
import com.huawei.netopen.mobile.sdk.network.response.MaintenanceResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.MaintenanceResponseHandler_Factory;
import com.huawei.netopen.mobile.sdk.network.response.NCECommonResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.NCECommonResponseHandler_Factory;
import com.huawei.netopen.mobile.sdk.network.response.ResponseHandlerUtil;
import com.huawei.netopen.mobile.sdk.network.response.ResponseHandlerUtil_Factory;
import com.huawei.netopen.mobile.sdk.network.security.EplusSigner;
import com.huawei.netopen.mobile.sdk.network.security.EplusSigner_Factory;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.plugin.PluginManagerHelper;
import com.huawei.netopen.mobile.sdk.plugin.PluginManagerHelper_Factory;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager_Factory;
import com.huawei.netopen.mobile.sdk.rest.RestClient;
import com.huawei.netopen.mobile.sdk.rest.RestClient_Factory;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository_Factory;
import com.huawei.netopen.mobile.sdk.service.accessinsight.IAccessInsightService;
import com.huawei.netopen.mobile.sdk.service.app.IMaintenanceApplicationService;
import com.huawei.netopen.mobile.sdk.service.consumerapp.IConsumerAppService;
import com.huawei.netopen.mobile.sdk.service.controller.IApDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IAppManageControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IGatewayControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.ILanDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.ILocalGatewayControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IMaintenanceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IParentControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.ISpeedLimitControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IVlanControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IWLanControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IWiFiControllerService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.ComprehensiveEvaluationResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.ComprehensiveEvaluationResult_MembersInjector;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpDownloadSetting;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpDownloadSetting_MembersInjector;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpGetSetting;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.HttpGetSetting_MembersInjector;
import com.huawei.netopen.mobile.sdk.service.dpi.IDPIService;
import com.huawei.netopen.mobile.sdk.service.gateway.IFindService;
import com.huawei.netopen.mobile.sdk.service.message.IMessageService;
import com.huawei.netopen.mobile.sdk.service.message.WebSocketClient;
import com.huawei.netopen.mobile.sdk.service.message.WebSocketClient_Factory;
import com.huawei.netopen.mobile.sdk.service.message.WebsocketService;
import com.huawei.netopen.mobile.sdk.service.message.WebsocketService_MembersInjector;
import com.huawei.netopen.mobile.sdk.service.nas.INasStorageService;
import com.huawei.netopen.mobile.sdk.service.segment.IPerfSpeedTestService;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.smarthome.IDeviceMetaService;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.service.system.IDeviceBackupService;
import com.huawei.netopen.mobile.sdk.service.system.IMaintenanceSystemService;
import com.huawei.netopen.mobile.sdk.service.system.IWiFiTestReportService;
import com.huawei.netopen.mobile.sdk.service.user.IMaintenanceUserService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ThirdAuthParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.IWiFiSimulationService;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.ControllerWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.ControllerWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.DeviceWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.DeviceWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.DpiWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.FindWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.FindWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.IPerfSpeedTestWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.IPerfSpeedTestWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.SegmentSpeedWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SegmentSpeedWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.SpeedLimitWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SpeedLimitWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper_Factory;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Implementation of SdkComponent whose constructor is private, so an instance comes only from
 * builder().build() or create(). Each instance keeps its own DoubleCheck providers, so scoped
 * objects such as RestUtil, the request queues and the SDK exist once per component, not once per
 * process. Public getters return either those scoped objects or freshly built ones, and the inject
 * methods copy objects from the graph into instances the caller already owns.
 */
@DaggerGenerated
public final class SdkComponentImpl implements SdkComponent {
    /**
     * Assigned inside the ResponseHandlerUtil expression in initialize and read again when
     * OkHttpQueue is wired a few lines later. A factory keeps whatever provider reference it
     * receives at create time, so if this field were still null at that point the queue would hold
     * null and fail only later, when the queue is first built.
     */
    private Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionFactoryProvider;
    private Provider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadFactoryProvider;
    private Provider<XCRestUtil> xCRestUtilProvider;
    /**
     * Wrapped in DoubleCheck, so the Eplus and NCE common response handlers, although not cached
     * themselves, both work on the one ResponseHandlerUtil of this component.
     */
    private Provider<ResponseHandlerUtil> responseHandlerUtil;
    private Provider<NceFanAppServiceSDKHelper> nceFanAppServiceSDKHelperProvider;
    private Provider<SystemWrapper> systemWrapperProvider;
    private Provider<EplusSigner> eplusSignerProvider;
    private Provider<ApManageWrapper> apManageWrapperProvider;
    private Provider<DeviceFeatureUtil> deviceFeatureUtil;
    private Provider<EplusResponseHandler> eplusResponseHandlerProvider;
    private Provider<ApDeviceControllerService> apDeviceControllerServiceProvider;
    private Provider<MaintenanceSystemWrapper> maintenanceSystemWrapperProvider;
    private Provider<NCECommonResponseHandler> nCECommonResponseHandlerProvider;
    private Provider<LocalGatewayControllerService> localGatewayControllerServiceProvider;
    private Provider<MaintenanceSystemService> maintenanceSystemServiceProvider;
    private Provider<ConsumerResponseHandler> consumerResponseHandlerProvider;
    private Provider<ParentControlHelper> parentControlHelperProvider;
    private Provider<WiFiTestReportService> wiFiTestReportServiceProvider;
    private Provider<MaintenanceResponseHandler> maintenanceResponseHandlerProvider;
    private Provider<ParentControlWrapper> parentControlWrapperProvider;
    private Provider<UserExpansionDelegate> userExpansionDelegateProvider;
    /**
     * Built with SetFactory from two handler providers, General and EPlus. It is not wrapped in
     * DoubleCheck, so the set is not cached here; the repository factory reads it whenever a
     * repository is created.
     */
    private Provider<Set<RequestHandler>> requestHandlerSetProvider;
    private Provider<ControllerWrapper> controllerWrapperProvider;
    private Provider<MaintenanceUserService> maintenanceUserServiceProvider;
    private Provider<RequestHandlerRepository> requestHandlerRepositoryProvider;
    private Provider<ParentControlDelegate> parentControlDelegateProvider;
    private Provider<NasStorageService> nasStorageServiceProvider;
    private Provider<RequestContext> requestContextProvider;
    private Provider<ParentControlService> parentControlServiceProvider;
    private Provider<FindWrapper> findWrapperProvider;
    private Provider<OkHttpQueue> okHttpQueueProvider;
    private Provider<ApManageControllerDelegate> apManageControllerDelegateProvider;
    private Provider<FindService> findServiceProvider;
    private Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider;
    private Provider<GuestWiFiControllerHelper> guestWiFiControllerHelperProvider;
    private Provider<DeviceMetaService> deviceMetaServiceProvider;
    private Provider<UserWrapper> userWrapperProvider;
    private Provider<GuestWiFiWrapper> guestWiFiWrapperProvider;
    private Provider<DPIService> dPIServiceProvider;
    private Provider<CommonWrapper> commonWrapperProvider;
    private Provider<GuestWiFiControllerDelegate> guestWiFiControllerDelegateProvider;
    private Provider<ConsumerAppService> consumerAppServiceProvider;
    private Provider<XCAdapter> xCAdapterProvider;
    /**
     * Holds a DelegateFactory placeholder from initialize until the end of initialize2, because
     * several providers that feed the services also need the repository. Once bound, the delegate
     * is a plain ServiceRepository_Factory, so each get builds a new repository over the same map
     * of service providers.
     */
    private Provider<ServiceRepository> serviceRepository;
    private Provider<GatewayControllerServiceImpl> gatewayControllerServiceImplProvider;
    private Provider<CmdWrapper> cmdWrapperProvider;
    private Provider<WiFiControllerHelper> wiFiControllerHelperProvider;
    private Provider<SpeedLimitWrapper> speedLimitWrapperProvider;
    private Provider<GatewayManageWrapper> gatewayManageWrapperProvider;
    private Provider<WiFiWrapper> wiFiWrapperProvider;
    private Provider<SpeedLimitControllerServiceImpl> speedLimitControllerServiceImplProvider;
    private Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;
    private Provider<WiFiControllerDelegate> wiFiControllerDelegateProvider;
    /**
     * Kept as the concrete factory type because STAServerTestThreadFactory_Impl.create takes this
     * factory and wraps it in a provider of the factory interface.
     */
    private STAServerTestThread_Factory sTAServerTestThreadProvider;
    private Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider;
    private Provider<WiFiExpansionWrapper> wiFiExpansionWrapperProvider;
    private Provider<STAServerTestThreadFactory> sTAServerTestThreadFactoryProvider;
    private Provider<InternetControllerHelper> internetControllerHelperProvider;
    private Provider<WiFiExpansionDelegate> wiFiExpansionDelegateProvider;
    private Provider<STAServerTestSpeedDelegate> sTAServerTestSpeedDelegateProvider;
    private Provider<InternetWrapper> internetWrapperProvider;
    private Provider<WpsWrapper> wpsWrapperProvider;
    private Provider<SegmentSpeedWrapper> segmentSpeedWrapperProvider;
    private Provider<InternetControllerDelegate> internetControllerDelegateProvider;
    private Provider<WpsControllerDelegate> wpsControllerDelegateProvider;
    private Provider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtilProvider;
    private Provider<WlanRadioHelper> wlanRadioHelperProvider;
    private Provider<WiFiControllerService> wiFiControllerServiceProvider;
    private Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider;
    private Provider<WlanRadioControllerDelegate> wlanRadioControllerDelegateProvider;
    private Provider<VlanWrapper> vlanWrapperProvider;
    private Provider<IPerfTestHelper> iPerfTestHelperProvider;
    private Provider<GatewayTrafficWrapper> gatewayTrafficWrapperProvider;
    private Provider<VlanControllerDelegate> vlanControllerDelegateProvider;
    private Provider<IPerfTestUtil> iPerfTestUtilProvider;
    private Provider<GatewayTrafficControllerDelegate> gatewayTrafficControllerDelegateProvider;
    private Provider<VlanControllerService> vlanControllerServiceProvider;
    private Provider<SegmentTestSpeedService> segmentTestSpeedServiceProvider;
    /**
     * Set as the first line of initialize because nearly every later factory takes it. It is
     * DoubleCheck-scoped, so all consumers see the same initial cache object.
     */
    private Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;
    private Provider<IpPingHelper> ipPingHelperProvider;
    private Provider<OKCDeviceHelper> oKCDeviceHelperProvider;
    private Provider<IPerfSpeedTestWrapper> iPerfSpeedTestWrapperProvider;
    /**
     * Innermost link of the storage chain: the key store util feeds the AES util, which feeds
     * BaseSharedPreferences. It is scoped, and the SDK injection hands this same instance to the
     * SDK.
     */
    private Provider<KeyStoreUtil> keyStoreUtilProvider;
    private Provider<IpPingWrapper> ipPingWrapperProvider;
    private Provider<OKCDeviceControllerDelegate> oKCDeviceControllerDelegateProvider;
    private Provider<IPerfSpeedTestServiceImpl> iPerfSpeedTestServiceImplProvider;
    /**
     * Scoped AES util, shared by BaseSharedPreferences, LoginBeanUtil and the dependency view
     * returned by getAPIRequesterSDKDependencies.
     */
    private Provider<AesEncryptionAndDecryptionUtil> aesEncryptionAndDecryptionUtilProvider;
    private Provider<IpPingDelegate> ipPingDelegateProvider;
    private Provider<LanDeviceControllerHelper> lanDeviceControllerHelperProvider;
    private Provider<AccessInsightService> accessInsightServiceProvider;
    /**
     * DoubleCheck-scoped preferences built from the AES util and the initial cache. Almost every
     * provider below receives it, and the private get methods read it through get(), so all of
     * them share one preferences object.
     */
    private Provider<BaseSharedPreferences> baseSharedPreferences;
    /**
     * Concrete WifiUtil factory kept so that WifiUtilFactory_Impl can wrap it; the resulting
     * provider is what wrappers, NetworkUtils and the JS bridge receive.
     */
    private WifiUtil_Factory wifiUtilProvider;
    private Provider<LanDeviceWrapper> lanDeviceWrapperProvider;
    private Provider<WiFiSimulationServiceImpl> wiFiSimulationServiceImplProvider;
    private Provider<RestUtil> restUtilProvider;
    private Provider<WifiUtilFactory> wifiUtilFactoryProvider;
    private Provider<LanDeviceControllerDelegate> lanDeviceControllerDelegateProvider;
    private Provider<MessageWrapper> messageWrapperProvider;
    /**
     * Starts as an empty DelegateFactory in initialize and is bound to a DoubleCheck-wrapped SDK
     * factory at the end of initialize2. Calling get before that binding makes the DelegateFactory
     * throw IllegalStateException, so code that runs during construction may store this provider
     * but must not resolve it.
     */
    private Provider<MaintenanceAppServiceSDK> maintenanceAppServiceSDK;
    private Provider<TCPUtils> tCPUtilsProvider;
    private Provider<BlackListWrapper> blackListWrapperProvider;
    private Provider<XCMessageService> xCMessageServiceProvider;
    private Provider<HwHostnameVerifier> hwHostnameVerifier;
    private Provider<NetworkUtils> networkUtilsProvider;
    private Provider<BlackListControllerDelegate> blackListControllerDelegateProvider;
    private Provider<XCDeviceFeatureService> xCDeviceFeatureServiceProvider;
    private Provider<Util> utilProvider;
    private Provider<TCPQueue> tCPQueueProvider;
    private Provider<LanDeviceControllerService> lanDeviceControllerServiceProvider;
    private Provider<DeviceWrapper> deviceWrapperProvider;
    private Provider<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider;
    /**
     * Map of delivery queues keyed by string, built by MapFactory with the entries LOCAL_TCP for
     * TCPQueue and REMOTE_HTTP for OkHttpQueue. Each get on it calls both queue providers, which
     * are scoped, so the values are the same two queue objects every time.
     */
    private Provider<Map<String, DeliveryQueue>> map;
    private Provider<WLanControllerService> wLanControllerServiceProvider;
    private JsBridgeDelegateService_Factory jsBridgeDelegateServiceProvider;
    private Provider<LocalTokenManager> localTokenManagerProvider;
    private Provider<RequestQueue> requestQueueProvider;
    private Provider<AppManageControllerService> appManageControllerServiceProvider;
    private Provider<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceCreatorFactoryProvider;
    private Provider<BaseHTTPSTrustManager> baseHTTPSTrustManager;
    private Provider<ControllerDelegateService> controllerDelegateServiceProvider;
    private Provider<AppWrapper> appWrapperProvider;
    private Provider<JsBridgeDelegate> jsBridgeDelegateProvider;
    private Provider<CommonSSLCertificateManager> commonSSLCertificateManagerProvider;
    private Provider<BaseUserDelegateService> baseUserDelegateService;
    private Provider<HttpTransfer> httpTransferProvider;
    private Provider<RestClient> restClientProvider;
    private Provider<EplusSSLCertificateManager> eplusSSLCertificateManagerProvider;
    private JudgeLocalNetworkCallback_Factory judgeLocalNetworkCallbackProvider;
    private DownloadFileThread_Factory downloadFileThreadProvider;
    private AppJSBridge_Factory appJSBridgeProvider;
    /**
     * Scoped manager built over the common and Eplus certificate managers. TCPUtils, CommonUtil,
     * HttpTransfer, WebSocketClient and the SDK all take this provider, so they work with one
     * certificate manager per component.
     */
    private Provider<SSLCertificateManager> sslCertificateManagerProvider;
    private Provider<JudgeLocalNetworkCallbackFactory> judgeLocalNetworkCallbackFactoryProvider;
    private Provider<DownloadFileThreadFactory> downloadFileThreadFactoryProvider;
    private Provider<AppJSBridgeFactory> appJsBridgeFactoryProvider;
    private CustomSslSocketFactory_Factory customSslSocketFactoryProvider;
    private LoginAssignedGatewayCallback_Factory loginAssignedGatewayCallbackProvider;
    private UploadFileThread_Factory uploadFileThreadProvider;
    private UpgradeAppHelper_Factory upgradeAppHelperProvider;
    private Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider;
    private Provider<LoginAssignedGatewayCallbackFactory> loginAssignedGatewayCallbackFactoryProvider;
    private Provider<UploadFileThreadFactory> uploadFileThreadFactoryProvider;
    private Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider;
    private Provider<CommonUtil> commonUtilProvider;
    private Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider;
    private DownloadFileValidator_Factory downloadFileValidatorProvider;
    private Provider<UpgradeAppUtil> upgradeAppUtilProvider;
    private Provider<PluginManagerHelper> pluginManagerHelperProvider;
    private Provider<GatewayExpansionHelper> gatewayExpansionHelperProvider;
    private Provider<DownloadFileValidatorFactory> downloadFileValidatorFactoryProvider;
    private PhonePluginUpdateHelper_Factory phonePluginUpdateHelperProvider;
    private Provider<ThreadUtils> threadUtilsProvider;
    private Provider<GatewayExpansionWrapper> gatewayExpansionWrapperProvider;
    private UploadFileValidator_Factory uploadFileValidatorProvider;
    private Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider;
    private Provider<LoginBeanUtil> loginBeanUtilProvider;
    private Provider<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider;
    private Provider<UploadFileValidatorFactory> uploadFileValidatorFactoryProvider;
    private Provider<UpgradeAppDelegate> upgradeAppDelegateProvider;
    private Provider<UserSDKCache> userSDKCacheProvider;
    private Provider<HKCustomHelper> hKCustomHelperProvider;
    private Provider<FileUtil> fileUtilProvider;
    private Provider<SmarthomeEngineService> smarthomeEngineServiceProvider;
    private Provider<PluginManager> pluginManagerProvider;
    private Provider<HKCustomWrapper> hKCustomWrapperProvider;
    private Provider<ZipUtil> zipUtilProvider;
    /**
     * Provider of a map from service interface class to service provider, filled with 29 entries
     * at the end of initialize2. Its values are providers rather than instances, so a service is
     * constructed only when someone calls get on its entry.
     */
    private Provider<Map<Class<?>, Provider<Service>>> classProvider2Map;
    private Provider<LoginWrapper> loginWrapperProvider;
    private Provider<HKCustomDelegate> hKCustomDelegateProvider;
    private Provider<MaintenanceApplicationService> maintenanceApplicationServiceProvider;
    private Provider<WebSocketClient> webSocketClientProvider;
    private RequestAdapter_Factory requestAdapterProvider;
    private Provider<BaseControllerService> baseControllerServiceProvider;
    private Provider<MaintenanceCmdWrapper> maintenanceCmdWrapperProvider;
    private Provider<RequestAdapterFactory> requestAdapterFactoryProvider;
    private Provider<UserGatewayHelper> userGatewayHelperProvider;
    private Provider<MaintenanceControllerService> maintenanceControllerServiceProvider;
    private HwHttpUrlConnection_Factory hwHttpUrlConnectionProvider;
    private LoginWithAuthCodeThread_Factory loginWithAuthCodeThreadProvider;
    private Provider<DeviceBackupService> deviceBackupServiceProvider;

    /**
     * Builds a new trust manager on every call with the same inputs the BaseHTTPSTrustManager
     * factory gets in initialize: the scoped cache, a new LocalTokenManager, the SDK provider and
     * a new Util. The SDK goes in as a provider, so it is not resolved while the trust manager is
     * being built.
     */
    private BaseHTTPSTrustManager getBaseHTTPSTrustManager() {
        return new BaseHTTPSTrustManager(mobileSDKInitialCacheProvider.get(), getLocalTokenManager(), (Provider) maintenanceAppServiceSDK, getUtil());
    }

    /**
     * The Builder carries no settings, so builder().build() and create() produce equivalent
     * components.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new CommonUtil on every call. The preferences, certificate manager, socket meta
     * factory and RestUtil come from this component's shared providers, while the hostname
     * verifier is a fresh one from getHwHostnameVerifier, so two CommonUtil objects share
     * everything except their verifiers.
     */
    private CommonUtil getCommonUtil() {
        return new CommonUtil(baseSharedPreferences.get(), getHwHostnameVerifier(), sslCertificateManagerProvider.get(), customSslSocketMetaFactoryProvider.get(), restUtilProvider.get());
    }

    /**
     * Makes the service through its no-argument newInstance and then fills its fields by member
     * injection, so the returned object is complete even though its constructor takes nothing.
     * Each call returns a separate service object.
     */
    private ControllerDelegateService getControllerDelegateService() {
        return injectControllerDelegateService(ControllerDelegateService_Factory.newInstance());
    }

    /**
     * Shortcut for builder().build(); both paths run the private constructor and therefore both
     * initialize passes.
     */
    public static SdkComponent create() {
        return new Builder().build();
    }

    /**
     * First half of the wiring. Order inside matters: a factory's create captures the provider
     * references it is given, so every field passed as an argument must already be assigned above
     * that line, otherwise the factory would hold null and fail only when the object is first
     * requested.
     */
    private void initialize() {
        // Must come first because the storage chain on the next line and most later factories take
        // this provider.
        mobileSDKInitialCacheProvider = DoubleCheck.provider(MobileSDKInitialCache_Factory.create());
        // Evaluated innermost first: KeyStoreUtil, then the AES util, then BaseSharedPreferences,
        // then RestUtil, each assigned to its field on the way and each wrapped in DoubleCheck.
        // Preferences and RestUtil both receive the initial cache provider set on the line above.
        restUtilProvider = DoubleCheck.provider(RestUtil_Factory.create(baseSharedPreferences = DoubleCheck.provider(BaseSharedPreferences_Factory.create(aesEncryptionAndDecryptionUtilProvider = DoubleCheck.provider(AesEncryptionAndDecryptionUtil_Factory.create(keyStoreUtilProvider = DoubleCheck.provider(KeyStoreUtil_Factory.create()))),
                mobileSDKInitialCacheProvider)), mobileSDKInitialCacheProvider));
        // the SDK provider is only a placeholder here; its real provider is set at the end of initialize2
        DelegateFactory sdkDelegate = (DelegateFactory) (maintenanceAppServiceSDK = new DelegateFactory<>());
        // Plain factory, not cached, so each get builds a new verifier. It captures the SDK
        // placeholder, which is fine here because factories only store the provider and nothing
        // resolves it before construction ends.
        hwHostnameVerifier = HwHostnameVerifier_Factory.create(mobileSDKInitialCacheProvider, restUtilProvider, sdkDelegate);
        // The cast keeps the concrete factory type in a local so it can be handed to the near
        // trust manager factory below; the same object is also stored in the utilProvider field.
        Util_Factory utilFactory = (Util_Factory) (utilProvider = Util_Factory.create(baseSharedPreferences, mobileSDKInitialCacheProvider));
        // Near trust manager provider, not cached. It takes the SDK placeholder as a raw Provider,
        // which lets the one SDK provider stand where a provider of a different declared type is
        // expected.
        nearHTTPSTrustManagerProvider = NearHTTPSTrustManager_Factory.create(mobileSDKInitialCacheProvider, (Provider) maintenanceAppServiceSDK, utilFactory);
        // LocalTokenManager is not scoped: each get builds a new manager over the shared
        // preferences, just as getLocalTokenManager does.
        LocalTokenManager_Factory localTokenManagerFactory = (LocalTokenManager_Factory) (localTokenManagerProvider = LocalTokenManager_Factory.create(baseSharedPreferences));
        // Receives the local token manager factory, the SDK placeholder and the util provider; it
        // matches what getBaseHTTPSTrustManager builds by hand.
        BaseHTTPSTrustManager_Factory baseHTTPSTrustManagerFactory = (BaseHTTPSTrustManager_Factory) (baseHTTPSTrustManager = BaseHTTPSTrustManager_Factory.create(mobileSDKInitialCacheProvider,
                localTokenManagerFactory, (Provider) maintenanceAppServiceSDK, utilProvider));
        // Scoped common certificate manager built over both trust manager providers, RestUtil and
        // the initial cache.
        commonSSLCertificateManagerProvider = DoubleCheck.provider(CommonSSLCertificateManager_Factory.create(nearHTTPSTrustManagerProvider, baseHTTPSTrustManagerFactory, restUtilProvider, mobileSDKInitialCacheProvider));
        // The Eplus certificate manager takes the same four inputs as the common one and is also
        // scoped; the raw local just carries it into the next line.
        Provider eplusCertificateManager = eplusSSLCertificateManagerProvider = DoubleCheck.provider(EplusSSLCertificateManager_Factory.create(nearHTTPSTrustManagerProvider, baseHTTPSTrustManager, restUtilProvider, mobileSDKInitialCacheProvider));
        // Combines the two certificate managers into the one scoped SSLCertificateManager used by
        // the TCP, HTTP and websocket paths wired below.
        sslCertificateManagerProvider = DoubleCheck.provider(SSLCertificateManager_Factory.create(commonSSLCertificateManagerProvider, eplusCertificateManager, mobileSDKInitialCacheProvider));
        // Wraps the custom SSL socket factory in a provider of the meta factory interface; the
        // concrete factory is also kept in its own field.
        Provider socketMetaFactory = customSslSocketMetaFactoryProvider = CustomSslSocketMetaFactory_Impl.create(customSslSocketFactoryProvider = CustomSslSocketFactory_Factory.create());
        // Unscoped CommonUtil factory with the same five inputs as getCommonUtil, used by the HTTP
        // connection factory and the SDK helper providers.
        commonUtilProvider = CommonUtil_Factory.create(baseSharedPreferences, hwHostnameVerifier, sslCertificateManagerProvider, socketMetaFactory, restUtilProvider);
        // Plugin manager helper provider; it must exist before the plugin manager below, which
        // captures it.
        pluginManagerHelperProvider = PluginManagerHelper_Factory.create(baseSharedPreferences, mobileSDKInitialCacheProvider);
        // Nested chain evaluated innermost first: scoped ThreadUtils, then scoped LoginBeanUtil,
        // which also takes the preferences, AES util, cache and SDK placeholder, then scoped
        // UserSDKCache. getUserSDKCache later returns this one cache.
        Provider sdkCacheProvider = userSDKCacheProvider = DoubleCheck.provider(UserSDKCache_Factory.create(loginBeanUtilProvider = DoubleCheck.provider(LoginBeanUtil_Factory.create(threadUtilsProvider = DoubleCheck.provider(ThreadUtils_Factory.create()),
                baseSharedPreferences, aesEncryptionAndDecryptionUtilProvider, mobileSDKInitialCacheProvider, (Provider) maintenanceAppServiceSDK))));
        // Scoped plugin manager; it sits after the UserSDKCache line because it captures that
        // provider.
        pluginManagerProvider = DoubleCheck.provider(PluginManager_Factory.create(baseSharedPreferences, mobileSDKInitialCacheProvider, localTokenManagerProvider, pluginManagerHelperProvider, sdkCacheProvider));
        // LoginWrapper is not scoped, so consumers holding this provider each get their own
        // wrapper; the SDK injection wraps it in a Lazy that keeps the first one it builds.
        loginWrapperProvider = LoginWrapper_Factory.create(baseSharedPreferences, userSDKCacheProvider, restUtilProvider);
        // Assisted factory for request adapters, wrapped around RequestAdapter_Factory; the queue
        // item delivery helper passed here is a new factory object, not a shared field.
        requestAdapterFactoryProvider = RequestAdapterFactory_Impl.create(requestAdapterProvider = RequestAdapter_Factory.create(restUtilProvider,
                QueueItemDeliverHelper_Factory.create(), mobileSDKInitialCacheProvider));
        // Evaluated innermost first: HwHttpUrlConnection factory, then its factory-interface
        // wrapper, then the scoped ResponseHandlerUtil. Both connection fields are assigned here,
        // before OkHttpQueue needs them.
        responseHandlerUtil = DoubleCheck.provider(ResponseHandlerUtil_Factory.create(hwHttpUrlConnectionFactoryProvider = HwHttpUrlConnectionFactory_Impl.create(hwHttpUrlConnectionProvider = HwHttpUrlConnection_Factory.create(commonUtilProvider,
                baseSharedPreferences, localTokenManagerProvider)), restUtilProvider));
        // Scoped signer for the Eplus path, shared by the Eplus response handler.
        Provider eplusSigner = eplusSignerProvider = DoubleCheck.provider(EplusSigner_Factory.create(mobileSDKInitialCacheProvider));
        // Eplus response handler, not cached, built from the shared ResponseHandlerUtil, RestUtil,
        // signer, SDK placeholder and cache.
        eplusResponseHandlerProvider = EplusResponseHandler_Factory.create(responseHandlerUtil, restUtilProvider, eplusSigner, (Provider) maintenanceAppServiceSDK, mobileSDKInitialCacheProvider);
        // The NCE common handler is assigned inline and then wrapped by the consumer handler; the
        // maintenance handler on the next line reuses the same NCE common provider.
        consumerResponseHandlerProvider = ConsumerResponseHandler_Factory.create(nCECommonResponseHandlerProvider = NCECommonResponseHandler_Factory.create(baseSharedPreferences, localTokenManagerProvider, restUtilProvider, responseHandlerUtil));
        // Maintenance handler built over the NCE common handler, the SDK placeholder and
        // preferences.
        maintenanceResponseHandlerProvider = MaintenanceResponseHandler_Factory.create(nCECommonResponseHandlerProvider, (Provider) maintenanceAppServiceSDK, baseSharedPreferences);
        // SetFactory.builder(2, 0) reserves room for two single providers and no collection
        // providers; the General and EPlus handler providers fill those two slots. The repository
        // factory itself is unscoped, so each queue that captures it gets its own repository when
        // built.
        requestHandlerRepositoryProvider = RequestHandlerRepository_Factory.create(requestHandlerSetProvider = SetFactory.<RequestHandler>builder(2, 0)
                .addProvider(GeneralRequestHandler_Factory.create()).addProvider(EPlusRequestHandler_Factory.create()).build());
        // RequestContext is not scoped; the concrete local goes to OkHttpQueue and the field to
        // TCPQueue, both being the same factory object.
        RequestContext_Factory requestContextFactory = (RequestContext_Factory) (requestContextProvider = RequestContext_Factory.create(baseSharedPreferences, mobileSDKInitialCacheProvider));
        // Scoped OkHttpQueue with ten inputs. Every field it reads, including ThreadUtils, the
        // adapter factory, the connection factory, the three response handlers, the handler
        // repository and the request context, is assigned above; moving this line higher would
        // capture a null provider.
        okHttpQueueProvider = DoubleCheck.provider(OkHttpQueue_Factory.create(threadUtilsProvider, requestAdapterFactoryProvider, restUtilProvider, hwHttpUrlConnectionFactoryProvider, mobileSDKInitialCacheProvider, eplusResponseHandlerProvider, consumerResponseHandlerProvider, maintenanceResponseHandlerProvider, requestHandlerRepositoryProvider, requestContextFactory));
        // Unscoped SDK util provider; the SDK injection wraps it in a Lazy, and the SDK helper and
        // user expansion delegate capture it directly.
        nceFanServiceSDKUtilProvider = NceFanServiceSDKUtil_Factory.create(baseSharedPreferences, sslCertificateManagerProvider, userSDKCacheProvider, mobileSDKInitialCacheProvider, commonUtilProvider, baseHTTPSTrustManager, nearHTTPSTrustManagerProvider);
        userWrapperProvider = UserWrapper_Factory.create(baseSharedPreferences, mobileSDKInitialCacheProvider, userSDKCacheProvider, restUtilProvider);
        // CommonWrapper is assigned inline here and later reused by the AP manage delegate,
        // maintenance services and device feature service. XCAdapter is scoped over it, the
        // OkHttpQueue and RestUtil.
        xCAdapterProvider = DoubleCheck.provider(XCAdapter_Factory.create(commonWrapperProvider = CommonWrapper_Factory.create(baseSharedPreferences), okHttpQueueProvider, restUtilProvider));
        // CmdWrapper is assigned inline. It is not scoped, and most helpers, wrappers and
        // delegates below take it, so it must be set before all of them.
        gatewayManageWrapperProvider = GatewayManageWrapper_Factory.create(cmdWrapperProvider = CmdWrapper_Factory.create(baseSharedPreferences, localTokenManagerProvider));
        minifttoCacheRequestHeaderBuilderHelperProvider = MinifttoCacheRequestHeaderBuilderHelper_Factory.create(baseSharedPreferences);
        // A fresh GatewayManageHelper factory is created here instead of a stored field, so
        // nothing else shares this provider.
        gatewayManageControllerDelegateProvider = GatewayManageControllerDelegate_Factory.create(GatewayManageHelper_Factory.create(), gatewayManageWrapperProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
        internetControllerHelperProvider = InternetControllerHelper_Factory.create(baseSharedPreferences);
        InternetWrapper_Factory internetWrapperFactory = (InternetWrapper_Factory) (internetWrapperProvider = InternetWrapper_Factory.create(cmdWrapperProvider, localTokenManagerProvider));
        // Internet delegate built from its helper, wrapper, cache, token manager and preferences,
        // all assigned on earlier lines.
        internetControllerDelegateProvider = InternetControllerDelegate_Factory.create(internetControllerHelperProvider, internetWrapperFactory, mobileSDKInitialCacheProvider, localTokenManagerProvider, baseSharedPreferences);
        // WlanRadioHelper is assigned inline and fed straight into the radio delegate.
        wlanRadioControllerDelegateProvider = WlanRadioControllerDelegate_Factory.create(wlanRadioHelperProvider = WlanRadioHelper_Factory.create(cmdWrapperProvider));
        gatewayTrafficControllerDelegateProvider = GatewayTrafficControllerDelegate_Factory.create(gatewayTrafficWrapperProvider = GatewayTrafficWrapper_Factory.create(cmdWrapperProvider));
        ipPingHelperProvider = IpPingHelper_Factory.create(cmdWrapperProvider);
        IpPingWrapper_Factory ipPingWrapperFactory = (IpPingWrapper_Factory) (ipPingWrapperProvider = IpPingWrapper_Factory.create(cmdWrapperProvider));
        // The IP ping delegate takes the helper and wrapper from the two lines above, both built
        // over CmdWrapper.
        ipPingDelegateProvider = IpPingDelegate_Factory.create(ipPingHelperProvider, ipPingWrapperFactory);
        // Wraps the concrete WifiUtil factory in the assisted factory interface; NetworkUtils,
        // LanDeviceWrapper and the JS bridge receive this provider.
        wifiUtilFactoryProvider = WifiUtilFactory_Impl.create(wifiUtilProvider = WifiUtil_Factory.create());
        // Scoped TCP utility over the shared certificate manager; NetworkUtils below captures it.
        Provider tcpUtils = tCPUtilsProvider = DoubleCheck.provider(TCPUtils_Factory.create(sslCertificateManagerProvider));
        // NetworkUtils is assigned inline from preferences, the WiFi util factory and TCPUtils; it
        // is not scoped, matching getNetworkUtils. TCPQueue is scoped and shares the handler
        // repository and request context providers with OkHttpQueue.
        tCPQueueProvider = DoubleCheck.provider(TCPQueue_Factory.create(networkUtilsProvider = NetworkUtils_Factory.create(baseSharedPreferences, wifiUtilFactoryProvider, tcpUtils), mobileSDKInitialCacheProvider, restUtilProvider,
                QueueItemDeliverHelper_Factory.create(), requestHandlerRepositoryProvider, requestContextProvider));
        // RequestQueue is scoped, so its factory runs once and reads the two-entry map once. For
        // example, the key LOCAL_TCP maps to the single TCPQueue and REMOTE_HTTP to the single
        // OkHttpQueue; a key outside these two has no queue. The raw casts let providers of
        // concrete queue types sit in a map of DeliveryQueue.
        Provider requestQueue = requestQueueProvider = DoubleCheck.provider(RequestQueue_Factory.create(map = MapFactory.<String, DeliveryQueue>builder(2).put("LOCAL_TCP", (Provider) tCPQueueProvider)
                .put("REMOTE_HTTP", (Provider) okHttpQueueProvider).build()));
        // Factory for the controller delegate service with the same five inputs that
        // injectControllerDelegateService sets by member injection.
        controllerDelegateServiceProvider = ControllerDelegateService_Factory.create(baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueue, mobileSDKInitialCacheProvider);
        // Base user delegate service with the five common inputs; not scoped, and captured by the
        // local gateway delegate and the user services.
        baseUserDelegateService = BaseUserDelegateService_Factory.create(baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
        // Assisted factory for the local network check callback, built over CmdWrapper and the
        // token manager.
        judgeLocalNetworkCallbackFactoryProvider = JudgeLocalNetworkCallbackFactory_Impl.create(judgeLocalNetworkCallbackProvider = JudgeLocalNetworkCallback_Factory.create(cmdWrapperProvider, localTokenManagerProvider));
        Provider loginAssignedGatewayCallbackFactory = loginAssignedGatewayCallbackFactoryProvider = LoginAssignedGatewayCallbackFactory_Impl.create(loginAssignedGatewayCallbackProvider = LoginAssignedGatewayCallback_Factory.create(baseSharedPreferences,
                localTokenManagerProvider));
        localGatewayControllerDelegateProvider = LocalGatewayControllerDelegate_Factory.create(mobileSDKInitialCacheProvider, networkUtilsProvider, localTokenManagerProvider, baseSharedPreferences, baseUserDelegateService, judgeLocalNetworkCallbackFactoryProvider, loginAssignedGatewayCallbackFactory);
        gatewayExpansionHelperProvider = GatewayExpansionHelper_Factory.create(cmdWrapperProvider);
        // The gateway expansion wrapper field is reused later by GatewayControllerServiceImpl; the
        // concrete local only feeds the delegate on the next line.
        GatewayExpansionWrapper_Factory gatewayExpansionWrapperFactory = (GatewayExpansionWrapper_Factory) (gatewayExpansionWrapperProvider = GatewayExpansionWrapper_Factory.create(cmdWrapperProvider));
        gatewayExpansionControllerDelegateProvider = GatewayExpansionControllerDelegate_Factory.create(gatewayExpansionHelperProvider, gatewayExpansionWrapperFactory);
        hKCustomHelperProvider = HKCustomHelper_Factory.create(cmdWrapperProvider);
        HKCustomWrapper_Factory hkCustomWrapperFactory = (HKCustomWrapper_Factory) (hKCustomWrapperProvider = HKCustomWrapper_Factory.create(cmdWrapperProvider));
        // The HK custom delegate takes its helper, its wrapper and CmdWrapper directly as well.
        HKCustomDelegate_Factory hkCustomDelegateFactory = (HKCustomDelegate_Factory) (hKCustomDelegateProvider = HKCustomDelegate_Factory.create(hKCustomHelperProvider,
                hkCustomWrapperFactory, cmdWrapperProvider));
        // BaseControllerService takes ten providers, including the gateway, internet, radio,
        // traffic, ping, local gateway, expansion and HK delegates, so it can only be wired after
        // every one of them.
        baseControllerServiceProvider = BaseControllerService_Factory.create(gatewayManageControllerDelegateProvider, internetControllerDelegateProvider, wlanRadioControllerDelegateProvider, gatewayTrafficControllerDelegateProvider, ipPingDelegateProvider, controllerDelegateServiceProvider, localGatewayControllerDelegateProvider, gatewayExpansionControllerDelegateProvider, hkCustomDelegateFactory, cmdWrapperProvider);
        userGatewayHelperProvider = UserGatewayHelper_Factory.create(UserGatewayWrapper_Factory.create(), userSDKCacheProvider, baseSharedPreferences, userWrapperProvider, restUtilProvider, xCAdapterProvider, baseControllerServiceProvider);
        // Assisted factory for login-with-auth-code threads; the thread factory captures
        // preferences, LoginWrapper, UserSDKCache and the cache.
        Provider loginWithAuthCodeThreadFactory = loginWithAuthCodeThreadFactoryProvider = LoginWithAuthCodeThreadFactory_Impl.create(loginWithAuthCodeThreadProvider = LoginWithAuthCodeThread_Factory.create(baseSharedPreferences, loginWrapperProvider,
                userSDKCacheProvider, mobileSDKInitialCacheProvider));
        // These locals only copy field references already assigned above; they change nothing
        // about scoping.
        Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtil = nceFanServiceSDKUtilProvider;
        Provider<UserSDKCache> userSDKCache = userSDKCacheProvider;
        Provider<RestUtil> restUtil = restUtilProvider;
        // The SDK helper receives twelve arguments; RestUtil fills two of them with the same
        // scoped provider, and the SDK placeholder is passed raw, so it is resolved only after
        // initialize2 has bound it.
        nceFanAppServiceSDKHelperProvider = NceFanAppServiceSDKHelper_Factory.create(nceFanServiceSDKUtil, userSDKCache, restUtil, baseSharedPreferences, loginBeanUtilProvider, localTokenManagerProvider, mobileSDKInitialCacheProvider, okHttpQueueProvider, userGatewayHelperProvider, restUtil, loginWithAuthCodeThreadFactory, (Provider) maintenanceAppServiceSDK);
        apManageWrapperProvider = ApManageWrapper_Factory.create(cmdWrapperProvider);
        // A fresh helper factory is created inline; the AP device service shares the AP manage
        // wrapper with the AP manage delegate below.
        apDeviceControllerServiceProvider = ApDeviceControllerService_Factory.create(ApDeviceControllerServiceHelper_Factory.create(), controllerDelegateServiceProvider, apManageWrapperProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
        // The local gateway service combines the local gateway and gateway manage delegates with
        // the controller delegate service.
        localGatewayControllerServiceProvider = LocalGatewayControllerService_Factory.create(localGatewayControllerDelegateProvider, localTokenManagerProvider, baseSharedPreferences, gatewayManageControllerDelegateProvider, controllerDelegateServiceProvider, cmdWrapperProvider);
        parentControlHelperProvider = ParentControlHelper_Factory.create(cmdWrapperProvider);
        parentControlWrapperProvider = ParentControlWrapper_Factory.create(cmdWrapperProvider);
        ControllerWrapper_Factory controllerWrapperFactory = (ControllerWrapper_Factory) (controllerWrapperProvider = ControllerWrapper_Factory.create(baseSharedPreferences, cmdWrapperProvider));
        // The parent control delegate is assigned inline from its helper, its wrapper and
        // ControllerWrapper, then fed to the parent control service.
        parentControlServiceProvider = ParentControlService_Factory.create(parentControlDelegateProvider = ParentControlDelegate_Factory.create(parentControlHelperProvider, parentControlWrapperProvider, controllerWrapperFactory), controllerDelegateServiceProvider, cmdWrapperProvider);
        apManageControllerDelegateProvider = ApManageControllerDelegate_Factory.create(ApManageHelper_Factory.create(), apManageWrapperProvider, commonWrapperProvider);
        guestWiFiControllerHelperProvider = GuestWiFiControllerHelper_Factory.create(cmdWrapperProvider);
        GuestWiFiWrapper_Factory guestWiFiWrapperFactory = (GuestWiFiWrapper_Factory) (guestWiFiWrapperProvider = GuestWiFiWrapper_Factory.create(cmdWrapperProvider));
        // Guest WiFi delegate from the helper and wrapper on the two lines above.
        guestWiFiControllerDelegateProvider = GuestWiFiControllerDelegate_Factory.create(guestWiFiControllerHelperProvider, guestWiFiWrapperFactory);
        // the repository needs the services built below, so it is bound to its real provider in initialize2
        DelegateFactory serviceRepositoryDelegate = (DelegateFactory) (serviceRepository = new DelegateFactory<>());
        // The first provider to capture the repository placeholder; the WiFi helper may resolve it
        // only after initialize2 has bound it.
        wiFiControllerHelperProvider = WiFiControllerHelper_Factory.create(cmdWrapperProvider, localTokenManagerProvider, serviceRepositoryDelegate);
        WiFiWrapper_Factory wiFiWrapperFactory = (WiFiWrapper_Factory) (wiFiWrapperProvider = WiFiWrapper_Factory.create(cmdWrapperProvider));
        // The WiFi delegate also takes ThreadUtils and the Miniftto header helper, both assigned
        // in the first part of initialize.
        wiFiControllerDelegateProvider = WiFiControllerDelegate_Factory.create(wiFiControllerHelperProvider, wiFiWrapperFactory, localTokenManagerProvider, threadUtilsProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
        // WiFi expansion wrapper assigned inline and fed to its delegate.
        wiFiExpansionDelegateProvider = WiFiExpansionDelegate_Factory.create(wiFiExpansionWrapperProvider = WiFiExpansionWrapper_Factory.create(cmdWrapperProvider));
        wpsControllerDelegateProvider = WpsControllerDelegate_Factory.create(wpsWrapperProvider = WpsWrapper_Factory.create(cmdWrapperProvider));
    }

    /**
     * Second half of the wiring. It reads fields set in initialize, so it must run after it, and
     * it ends by binding the two DelegateFactory placeholders, the repository first and the SDK
     * second; after that, providers that captured either placeholder can resolve it.
     */
    private void initialize2() {
        // The WiFi service combines seven delegates from initialize with the controller delegate
        // service.
        wiFiControllerServiceProvider = WiFiControllerService_Factory.create(apManageControllerDelegateProvider, gatewayExpansionControllerDelegateProvider, hKCustomDelegateProvider, guestWiFiControllerDelegateProvider, wiFiControllerDelegateProvider, wiFiExpansionDelegateProvider, wpsControllerDelegateProvider, controllerDelegateServiceProvider);
        // VlanWrapper and the Vlan delegate are assigned inline, innermost first, before the Vlan
        // service captures the delegate.
        vlanControllerServiceProvider = VlanControllerService_Factory.create(vlanControllerDelegateProvider = VlanControllerDelegate_Factory.create(vlanWrapperProvider = VlanWrapper_Factory.create(cmdWrapperProvider),
                minifttoCacheRequestHeaderBuilderHelperProvider), controllerDelegateServiceProvider);
        // OKCDeviceHelper is assigned inline and wrapped by its delegate.
        oKCDeviceControllerDelegateProvider = OKCDeviceControllerDelegate_Factory.create(oKCDeviceHelperProvider = OKCDeviceHelper_Factory.create(cmdWrapperProvider));
        lanDeviceControllerHelperProvider = LanDeviceControllerHelper_Factory.create(cmdWrapperProvider, baseSharedPreferences);
        // LanDeviceWrapper also takes the WiFi util factory and the cache besides CmdWrapper.
        LanDeviceWrapper_Factory lanDeviceWrapperFactory = (LanDeviceWrapper_Factory) (lanDeviceWrapperProvider = LanDeviceWrapper_Factory.create(cmdWrapperProvider, wifiUtilFactoryProvider, mobileSDKInitialCacheProvider));
        lanDeviceControllerDelegateProvider = LanDeviceControllerDelegate_Factory.create(lanDeviceControllerHelperProvider, lanDeviceWrapperFactory, baseSharedPreferences, minifttoCacheRequestHeaderBuilderHelperProvider);
        // BlackListWrapper and the blacklist delegate are assigned inline; the concrete local
        // feeds the LAN device service on the next line.
        BlackListControllerDelegate_Factory blackListControllerDelegateFactory = (BlackListControllerDelegate_Factory) (blackListControllerDelegateProvider = BlackListControllerDelegate_Factory.create(blackListWrapperProvider = BlackListWrapper_Factory.create(cmdWrapperProvider)));
        // The LAN device service combines the OKC, LAN device, blacklist, gateway expansion and AP
        // manage delegates with the controller delegate service and CmdWrapper.
        lanDeviceControllerServiceProvider = LanDeviceControllerService_Factory.create(oKCDeviceControllerDelegateProvider, lanDeviceControllerDelegateProvider, blackListControllerDelegateFactory, controllerDelegateServiceProvider, gatewayExpansionControllerDelegateProvider, apManageControllerDelegateProvider, cmdWrapperProvider);
        wLanControllerServiceProvider = WLanControllerService_Factory.create(controllerDelegateServiceProvider, cmdWrapperProvider, gatewayExpansionHelperProvider);
        appManageControllerServiceProvider = AppManageControllerService_Factory.create(cmdWrapperProvider, controllerDelegateServiceProvider);
        // AppWrapper captures the scoped plugin manager, so apps and upgrades share the one plugin
        // manager of this component.
        appWrapperProvider = AppWrapper_Factory.create(baseSharedPreferences, restUtilProvider, userSDKCacheProvider, pluginManagerProvider);
        // HttpTransfer is assigned inline with the verifier, cache, certificate manager, socket
        // meta factory and RestUtil, then used by the download thread factory. Because
        // HttpTransfer is not scoped, each thread built through these factories receives its own
        // transfer object.
        downloadFileThreadFactoryProvider = DownloadFileThreadFactory_Impl.create(downloadFileThreadProvider = DownloadFileThread_Factory.create(httpTransferProvider = HttpTransfer_Factory.create(hwHostnameVerifier,
                mobileSDKInitialCacheProvider, sslCertificateManagerProvider, customSslSocketMetaFactoryProvider, restUtilProvider), baseSharedPreferences, mobileSDKInitialCacheProvider));
        uploadFileThreadFactoryProvider = UploadFileThreadFactory_Impl.create(uploadFileThreadProvider = UploadFileThread_Factory.create(httpTransferProvider));
        downloadFileValidatorFactoryProvider = DownloadFileValidatorFactory_Impl.create(downloadFileValidatorProvider = DownloadFileValidator_Factory.create());
        Provider uploadFileValidatorFactory = uploadFileValidatorFactoryProvider = UploadFileValidatorFactory_Impl.create(uploadFileValidatorProvider = UploadFileValidator_Factory.create());
        // FileUtil is assigned inline from both thread factories, ThreadUtils and both validator
        // factories; ZipUtil is then built over FileUtil.
        ZipUtil_Factory zipUtilFactory = (ZipUtil_Factory) (zipUtilProvider = ZipUtil_Factory.create(fileUtilProvider = FileUtil_Factory.create(downloadFileThreadFactoryProvider,
                uploadFileThreadFactoryProvider, threadUtilsProvider, downloadFileValidatorFactoryProvider, uploadFileValidatorFactory)));
        // The maintenance application service takes eight inputs, among them FileUtil and ZipUtil
        // from the line above.
        maintenanceApplicationServiceProvider = MaintenanceApplicationService_Factory.create(commonWrapperProvider, baseSharedPreferences, xCAdapterProvider, pluginManagerProvider, appWrapperProvider, fileUtilProvider, zipUtilFactory, threadUtilsProvider);
        MaintenanceCmdWrapper_Factory maintenanceCmdWrapperFactory = (MaintenanceCmdWrapper_Factory) (maintenanceCmdWrapperProvider = MaintenanceCmdWrapper_Factory.create(cmdWrapperProvider));
        // The maintenance controller service gets both the maintenance command wrapper and the
        // plain CmdWrapper.
        maintenanceControllerServiceProvider = MaintenanceControllerService_Factory.create(controllerDelegateServiceProvider, maintenanceCmdWrapperFactory, cmdWrapperProvider);
        deviceBackupServiceProvider = DeviceBackupService_Factory.create(xCAdapterProvider);
        xCRestUtilProvider = XCRestUtil_Factory.create(mobileSDKInitialCacheProvider);
        systemWrapperProvider = SystemWrapper_Factory.create(baseSharedPreferences, restUtilProvider);
        deviceFeatureUtil = DoubleCheck.provider(DeviceFeatureUtil_Factory.create(serviceRepository));
        MaintenanceSystemWrapper_Factory maintenanceSystemWrapperFactory = (MaintenanceSystemWrapper_Factory) (maintenanceSystemWrapperProvider = MaintenanceSystemWrapper_Factory.create(baseSharedPreferences));
        // The maintenance system service takes ten inputs, including the scoped DeviceFeatureUtil
        // and the FileUtil provider.
        maintenanceSystemServiceProvider = MaintenanceSystemService_Factory.create(baseSharedPreferences, xCAdapterProvider, commonWrapperProvider, xCRestUtilProvider, restUtilProvider, fileUtilProvider, systemWrapperProvider, mobileSDKInitialCacheProvider, deviceFeatureUtil, maintenanceSystemWrapperFactory);
        wiFiTestReportServiceProvider = WiFiTestReportService_Factory.create(WiFiTestReportServiceWrapper_Factory.create(), xCAdapterProvider);
        // The user expansion delegate captures eight providers, among them UserGatewayHelper and
        // the SDK util, all assigned in initialize.
        UserExpansionDelegate_Factory userExpansionDelegateFactory = (UserExpansionDelegate_Factory) (userExpansionDelegateProvider = UserExpansionDelegate_Factory.create(userSDKCacheProvider,
                xCAdapterProvider, userWrapperProvider, localTokenManagerProvider, baseUserDelegateService, loginBeanUtilProvider, userGatewayHelperProvider, nceFanServiceSDKUtilProvider));
        // The maintenance user service combines the base user delegate service with the expansion
        // delegate from the line above.
        maintenanceUserServiceProvider = MaintenanceUserService_Factory.create(baseUserDelegateService, baseSharedPreferences, xCAdapterProvider, userWrapperProvider, userExpansionDelegateFactory);
        nasStorageServiceProvider = NasStorageService_Factory.create(cmdWrapperProvider, baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
        // FindWrapper is assigned inline from preferences and fed to the find service with
        // XCAdapter.
        findServiceProvider = FindService_Factory.create(findWrapperProvider = FindWrapper_Factory.create(baseSharedPreferences), baseSharedPreferences, xCAdapterProvider);
        deviceMetaServiceProvider = DeviceMetaService_Factory.create(pluginManagerProvider, mobileSDKInitialCacheProvider);
        // A fresh DpiWrapper factory is created inline; the DPI service also gets the five common
        // delegate inputs.
        dPIServiceProvider = DPIService_Factory.create(DpiWrapper_Factory.create(), baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
        consumerAppServiceProvider = ConsumerAppService_Factory.create(xCAdapterProvider, baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
        gatewayControllerServiceImplProvider = GatewayControllerServiceImpl_Factory.create(cmdWrapperProvider, gatewayExpansionWrapperProvider, minifttoCacheRequestHeaderBuilderHelperProvider, baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
        // SpeedLimitWrapper is assigned inline; the service also receives CmdWrapper directly.
        speedLimitControllerServiceImplProvider = SpeedLimitControllerServiceImpl_Factory.create(speedLimitWrapperProvider = SpeedLimitWrapper_Factory.create(cmdWrapperProvider), cmdWrapperProvider, baseSharedPreferences, localTokenManagerProvider, restUtilProvider,
                requestQueueProvider, mobileSDKInitialCacheProvider);
        // Assisted factory for STA server test threads built over the concrete thread factory.
        Provider staServerTestThreadFactory = sTAServerTestThreadFactoryProvider = STAServerTestThreadFactory_Impl.create(sTAServerTestThreadProvider = STAServerTestThread_Factory.create());
        // Scoped STA speed delegate that captures the repository placeholder, ThreadUtils and the
        // thread factory.
        Provider staServerTestSpeedDelegate = sTAServerTestSpeedDelegateProvider = DoubleCheck.provider(STAServerTestSpeedDelegate_Factory.create(threadUtilsProvider, serviceRepository, staServerTestThreadFactory));
        segmentSpeedWrapperProvider = SegmentSpeedWrapper_Factory.create(baseSharedPreferences, staServerTestSpeedDelegate);
        // PhoneNetworkSpeedUtil and the observer are both scoped and assigned inline, so the
        // segment service and the JS bridge share one observer.
        Provider speedObserver = phoneNetWorkSpeedObserverProvider = DoubleCheck.provider(PhoneNetWorkSpeedObserver_Factory.create(phoneNetworkSpeedUtilProvider = DoubleCheck.provider(PhoneNetworkSpeedUtil_Factory.create())));
        // IPerfTestHelper is scoped and captures the repository placeholder and the observer;
        // IPerfTestUtil over it is not scoped.
        IPerfTestUtil_Factory iPerfTestUtilFactory = (IPerfTestUtil_Factory) (iPerfTestUtilProvider = IPerfTestUtil_Factory.create(iPerfTestHelperProvider = DoubleCheck.provider(IPerfTestHelper_Factory.create(threadUtilsProvider,
                serviceRepository, speedObserver))));
        // Plain aliases of fields assigned above, used only to pass them on the next statement.
        Provider<SegmentSpeedWrapper> segmentSpeedWrapper = segmentSpeedWrapperProvider;
        Provider<PhoneNetWorkSpeedObserver> phoneSpeedObserver = phoneNetWorkSpeedObserverProvider;
        Provider<STAServerTestSpeedDelegate> speedDelegate = sTAServerTestSpeedDelegateProvider;
        Provider<IPerfTestHelper> testHelper = iPerfTestHelperProvider;
        Provider<MobileSDKInitialCache> initialCache = mobileSDKInitialCacheProvider;
        // The segment speed test service is the one service in the repository map whose provider
        // is wrapped in DoubleCheck, so repeated lookups reach the same object. The initial cache
        // provider fills two of its parameters.
        segmentTestSpeedServiceProvider = DoubleCheck.provider(SegmentTestSpeedService_Factory.create(segmentSpeedWrapper, phoneSpeedObserver, speedDelegate, testHelper, iPerfTestUtilFactory, initialCache, baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueueProvider,
                initialCache));
        // IPerfSpeedTestWrapper is assigned inline from CmdWrapper; the service also takes the
        // five common delegate inputs.
        iPerfSpeedTestServiceImplProvider = IPerfSpeedTestServiceImpl_Factory.create(iPerfSpeedTestWrapperProvider = IPerfSpeedTestWrapper_Factory.create(cmdWrapperProvider), baseSharedPreferences, localTokenManagerProvider, restUtilProvider,
                requestQueueProvider, mobileSDKInitialCacheProvider);
        // A fresh AccessInsightUtil factory is created here, matching getAccessInsightService,
        // which news up its own util.
        accessInsightServiceProvider = AccessInsightService_Factory.create(xCAdapterProvider, baseSharedPreferences, AccessInsightUtil_Factory.create());
        // The WiFi simulation service gets fresh helper and wrapper factories plus XCAdapter.
        wiFiSimulationServiceImplProvider = WiFiSimulationServiceImpl_Factory.create(WiFiSimulationHelper_Factory.create(), xCAdapterProvider,
                WiFiSimulationServiceWrapper_Factory.create());
        // MessageWrapper is assigned inline and kept as a concrete local for the message service
        // below.
        MessageWrapper_Factory messageWrapperFactory = (MessageWrapper_Factory) (messageWrapperProvider = MessageWrapper_Factory.create(baseSharedPreferences, userSDKCacheProvider));
        Provider<OkHttpQueue> okHttpQueue = okHttpQueueProvider;
        Provider<RestUtil> restUtil = restUtilProvider;
        // The message service takes eleven inputs; RestUtil fills two of them with the same scoped
        // provider, and a fresh MessageHelper factory is created inline.
        xCMessageServiceProvider = XCMessageService_Factory.create(okHttpQueue, restUtil, baseSharedPreferences, localTokenManagerProvider, restUtil, requestQueueProvider, mobileSDKInitialCacheProvider, xCRestUtilProvider, userSDKCacheProvider, messageWrapperFactory,
                MessageHelper_Factory.create());
        // The device feature service takes the five common delegate inputs plus CommonWrapper and
        // CmdWrapper.
        xCDeviceFeatureServiceProvider = XCDeviceFeatureService_Factory.create(baseSharedPreferences, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider, commonWrapperProvider, cmdWrapperProvider);
        deviceWrapperProvider = DeviceWrapper_Factory.create(baseSharedPreferences, userSDKCacheProvider);
        // Assisted factory for JS bridge delegate services, built over the five common delegate
        // inputs.
        Provider jsBridgeDelegateServiceFactory = jsBridgeDelegateServiceCreatorFactoryProvider = JsBridgeDelegateServiceFactory_Impl.create(jsBridgeDelegateServiceProvider = JsBridgeDelegateService_Factory.create(baseSharedPreferences, localTokenManagerProvider,
                restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider));
        // Scoped JsBridgeDelegate, so every JS bridge injected or built by this component shares
        // one delegate object.
        jsBridgeDelegateProvider = DoubleCheck.provider(JsBridgeDelegate_Factory.create(deviceWrapperProvider, jsBridgeDelegateServiceFactory, mobileSDKInitialCacheProvider));
        // RestClient is not scoped; the concrete local and the field hold the same factory, and
        // each get builds a new client, as getRestClient does.
        RestClient_Factory restClientFactory = (RestClient_Factory) (restClientProvider = RestClient_Factory.create(restUtilProvider, okHttpQueueProvider));
        // Aliases of fields assigned above; they only collect inputs for the AppJSBridge factory.
        Provider<JsBridgeDelegate> bridgeDelegate = jsBridgeDelegateProvider;
        Provider<PhoneNetWorkSpeedObserver> bridgeSpeedObserver = phoneNetWorkSpeedObserverProvider;
        Provider<IPerfTestHelper> bridgeTestHelper = iPerfTestHelperProvider;
        Provider<ThreadUtils> threadUtils = threadUtilsProvider;
        Provider<AccessInsightService> accessInsightService = accessInsightServiceProvider;
        Provider<ServiceRepository> repository = serviceRepository;
        JsBridgeHelper_Factory jsBridgeHelperFactory = JsBridgeHelper_Factory.create();
        Provider<JsBridgeDelegate> injectedBridgeDelegate = jsBridgeDelegateProvider;
        // The AppJSBridge factory takes sixteen providers; several are the same object passed more
        // than once, such as the scoped JsBridgeDelegate three times and the RestClient, observer,
        // IPerf helper and ThreadUtils providers twice each, so those parameters all reach the
        // same objects. getAppJSBridgeFactory returns the interface wrapper made here.
        appJsBridgeFactoryProvider = AppJSBridgeFactory_Impl.create(appJSBridgeProvider = AppJSBridge_Factory.create(bridgeDelegate, restClientFactory, bridgeSpeedObserver, bridgeTestHelper, threadUtils, accessInsightService, repository,
                jsBridgeHelperFactory, injectedBridgeDelegate, wifiUtilFactoryProvider, injectedBridgeDelegate, restClientProvider, phoneNetWorkSpeedObserverProvider, iPerfTestHelperProvider, threadUtilsProvider, controllerDelegateServiceProvider));
        // Assisted factory for upgrade helpers; the helper captures the repository placeholder
        // along with the plugin manager, FileUtil and the queue.
        upgradeAppHelperFactoryProvider = UpgradeAppHelperFactory_Impl.create(upgradeAppHelperProvider = UpgradeAppHelper_Factory.create(baseSharedPreferences, pluginManagerProvider, fileUtilProvider, requestQueueProvider, userWrapperProvider, appWrapperProvider, restUtilProvider,
                serviceRepository));
        // UpgradeAppUtil is not scoped and is reused on the next two statements as both concrete
        // factory and field.
        UpgradeAppUtil_Factory upgradeAppUtilFactory = (UpgradeAppUtil_Factory) (upgradeAppUtilProvider = UpgradeAppUtil_Factory.create(fileUtilProvider, zipUtilProvider, pluginManagerProvider,
                baseSharedPreferences));
        // Assisted factory for phone plugin update helpers built over the plugin manager and
        // UpgradeAppUtil.
        Provider phonePluginUpdateHelperFactory = phonePluginUpdateHelperFactoryProvider = PhonePluginUpdateHelperFactory_Impl.create(phonePluginUpdateHelperProvider = PhonePluginUpdateHelper_Factory.create(baseSharedPreferences, pluginManagerProvider,
                upgradeAppUtilFactory));
        // Scoped upgrade delegate with ten inputs, including both helper factories, so the
        // smarthome service below shares one delegate.
        Provider upgradeAppDelegate = upgradeAppDelegateProvider = DoubleCheck.provider(UpgradeAppDelegate_Factory.create(upgradeAppHelperFactoryProvider, phonePluginUpdateHelperFactory, xCAdapterProvider, userSDKCacheProvider, pluginManagerProvider, baseSharedPreferences, fileUtilProvider, zipUtilProvider, restUtilProvider,
                upgradeAppUtilProvider));
        smarthomeEngineServiceProvider = SmarthomeEngineService_Factory.create(baseSharedPreferences, userSDKCacheProvider, appJsBridgeFactoryProvider, mobileSDKInitialCacheProvider, pluginManagerProvider, upgradeAppDelegate);
        // MapProviderFactory.builder(29) sizes the map for the 29 entries that follow, each
        // pairing a service interface class with its provider. For example, a lookup of
        // IDPIService.class gives dPIServiceProvider, and only calling get on it builds a
        // DPIService. The raw casts let providers of concrete service types be stored as providers
        // of Service.
        MapProviderFactory serviceMap = (MapProviderFactory) (classProvider2Map = MapProviderFactory.<Class<?>, Service>builder(29).put(IApDeviceControllerService.class, (Provider) apDeviceControllerServiceProvider)
                .put(IBaseControllerService.class, (Provider) baseControllerServiceProvider).put(ILocalGatewayControllerService.class, (Provider) localGatewayControllerServiceProvider)
                .put(IParentControllerService.class, (Provider) parentControlServiceProvider).put(IWiFiControllerService.class, (Provider) wiFiControllerServiceProvider)
                .put(IVlanControllerService.class, (Provider) vlanControllerServiceProvider).put(ILanDeviceControllerService.class, (Provider) lanDeviceControllerServiceProvider)
                .put(IWLanControllerService.class, (Provider) wLanControllerServiceProvider).put(IAppManageControllerService.class, (Provider) appManageControllerServiceProvider)
                .put(IMaintenanceApplicationService.class, (Provider) maintenanceApplicationServiceProvider).put(IMaintenanceControllerService.class, (Provider) maintenanceControllerServiceProvider)
                .put(IDeviceBackupService.class, (Provider) deviceBackupServiceProvider).put(IMaintenanceSystemService.class, (Provider) maintenanceSystemServiceProvider)
                .put(IWiFiTestReportService.class, (Provider) wiFiTestReportServiceProvider).put(IMaintenanceUserService.class, (Provider) maintenanceUserServiceProvider)
                .put(INasStorageService.class, (Provider) nasStorageServiceProvider).put(IFindService.class, (Provider) findServiceProvider).put(IDeviceMetaService.class, (Provider) deviceMetaServiceProvider)
                .put(IDPIService.class, (Provider) dPIServiceProvider).put(IConsumerAppService.class, (Provider) consumerAppServiceProvider).put(IGatewayControllerService.class, (Provider) gatewayControllerServiceImplProvider)
                .put(ISpeedLimitControllerService.class, (Provider) speedLimitControllerServiceImplProvider).put(ISegmentTestSpeedService.class, (Provider) segmentTestSpeedServiceProvider)
                .put(IPerfSpeedTestService.class, (Provider) iPerfSpeedTestServiceImplProvider).put(IAccessInsightService.class, (Provider) accessInsightServiceProvider)
                .put(IWiFiSimulationService.class, (Provider) wiFiSimulationServiceImplProvider).put(IMessageService.class, (Provider) xCMessageServiceProvider).put(IDeviceFeatureService.class, (Provider) xCDeviceFeatureServiceProvider)
                .put(ISmarthomeEngineService.class, (Provider) smarthomeEngineServiceProvider).build());
        // Binds the repository placeholder to a repository factory over the map above. After this,
        // providers that captured the placeholder, such as DeviceFeatureUtil, the speed test
        // helpers and the WiFi helper, can resolve it; DelegateFactory refuses a second binding.
        DelegateFactory.setDelegate(serviceRepository, ServiceRepository_Factory.create(serviceMap));
        // Plain aliases for the SDK binding below.
        Provider<MaintenanceAppServiceSDK> sdk = maintenanceAppServiceSDK;
        Provider<MobileSDKInitialCache> sdkInitialCache = mobileSDKInitialCacheProvider;
        Provider<BaseSharedPreferences> sharedPreferences = baseSharedPreferences;
        Provider<CommonUtil> commonUtil = commonUtilProvider;
        Provider<SSLCertificateManager> certificateManager = sslCertificateManagerProvider;
        // Binds the SDK placeholder to a DoubleCheck-wrapped factory, so every consumer that
        // captured the placeholder and getNceFanAppSDK reach one SDK object. The certificate
        // manager provider fills two of the thirteen parameters.
        DelegateFactory.setDelegate(sdk,
                DoubleCheck.provider(MaintenanceAppServiceSDK_Factory.create(sdkInitialCache, sharedPreferences, commonUtil, certificateManager, pluginManagerProvider, keyStoreUtilProvider, loginWrapperProvider, restUtilProvider, certificateManager, okHttpQueueProvider, nceFanAppServiceSDKHelperProvider, serviceRepository,
                nceFanServiceSDKUtilProvider)));
        // Scoped websocket client over preferences, the certificate manager and the verifier
        // factory; injectWebsocketService hands this same client to each service it fills.
        webSocketClientProvider = DoubleCheck.provider(WebSocketClient_Factory.create(baseSharedPreferences, sslCertificateManagerProvider, hwHostnameVerifier));
    }

    /**
     * Builds a new token manager on each call, over the one shared preferences object.
     */
    private LocalTokenManager getLocalTokenManager() {
        return new LocalTokenManager(baseSharedPreferences.get());
    }

    /**
     * Builds a new NetworkUtils on each call from the shared preferences, the WiFi util factory
     * and the scoped TCPUtils.
     */
    private NetworkUtils getNetworkUtils() {
        return new NetworkUtils(baseSharedPreferences.get(), wifiUtilFactoryProvider.get(), tCPUtilsProvider.get());
    }

    /**
     * Builds a new set on each call with new General and EPlus handler objects; SetBuilder is
     * sized for those two entries.
     */
    private Set<RequestHandler> getRequestHandlerSet() {
        return SetBuilder.<RequestHandler>newSetBuilder(2).add(new GeneralRequestHandler()).add(new EPlusRequestHandler()).build();
    }

    /**
     * Each call returns a new repository over a new handler set, separate from the repositories
     * the two scoped queues received when they were built.
     */
    private RequestHandlerRepository getRequestHandlerRepository() {
        return new RequestHandlerRepository(getRequestHandlerSet());
    }

    /**
     * Builds a new client on each call over the shared RestUtil and OkHttpQueue.
     */
    private RestClient getRestClient() {
        return new RestClient(restUtilProvider.get(), okHttpQueueProvider.get());
    }

    /**
     * Builds a new map on each call holding the same 29 interface-to-provider pairs as the map
     * bound in initialize2, so a service resolved through either map comes from the same provider.
     * A service added to one map must be added to the other for both lookup paths to find it.
     */
    private Map<Class<?>, Provider<Service>> getServiceProviderMap() {
        return MapBuilder.<Class<?>, Provider<Service>>newMapBuilder(29).put(IApDeviceControllerService.class, (Provider) apDeviceControllerServiceProvider).put(IBaseControllerService.class, (Provider) baseControllerServiceProvider)
                .put(ILocalGatewayControllerService.class, (Provider) localGatewayControllerServiceProvider).put(IParentControllerService.class, (Provider) parentControlServiceProvider)
                .put(IWiFiControllerService.class, (Provider) wiFiControllerServiceProvider).put(IVlanControllerService.class, (Provider) vlanControllerServiceProvider)
                .put(ILanDeviceControllerService.class, (Provider) lanDeviceControllerServiceProvider).put(IWLanControllerService.class, (Provider) wLanControllerServiceProvider)
                .put(IAppManageControllerService.class, (Provider) appManageControllerServiceProvider).put(IMaintenanceApplicationService.class, (Provider) maintenanceApplicationServiceProvider)
                .put(IMaintenanceControllerService.class, (Provider) maintenanceControllerServiceProvider).put(IDeviceBackupService.class, (Provider) deviceBackupServiceProvider)
                .put(IMaintenanceSystemService.class, (Provider) maintenanceSystemServiceProvider).put(IWiFiTestReportService.class, (Provider) wiFiTestReportServiceProvider)
                .put(IMaintenanceUserService.class, (Provider) maintenanceUserServiceProvider).put(INasStorageService.class, (Provider) nasStorageServiceProvider).put(IFindService.class, (Provider) findServiceProvider)
                .put(IDeviceMetaService.class, (Provider) deviceMetaServiceProvider).put(IDPIService.class, (Provider) dPIServiceProvider).put(IConsumerAppService.class, (Provider) consumerAppServiceProvider)
                .put(IGatewayControllerService.class, (Provider) gatewayControllerServiceImplProvider).put(ISpeedLimitControllerService.class, (Provider) speedLimitControllerServiceImplProvider)
                .put(ISegmentTestSpeedService.class, (Provider) segmentTestSpeedServiceProvider).put(IPerfSpeedTestService.class, (Provider) iPerfSpeedTestServiceImplProvider)
                .put(IAccessInsightService.class, (Provider) accessInsightServiceProvider).put(IWiFiSimulationService.class, (Provider) wiFiSimulationServiceImplProvider).put(IMessageService.class, (Provider) xCMessageServiceProvider)
                .put(IDeviceFeatureService.class, (Provider) xCDeviceFeatureServiceProvider).put(ISmarthomeEngineService.class, (Provider) smarthomeEngineServiceProvider).build();
    }

    /**
     * Builds a new Util on each call from the shared preferences and initial cache.
     */
    private Util getUtil() {
        return new Util(baseSharedPreferences.get(), mobileSDKInitialCacheProvider.get());
    }

    /**
     * Private so that only Builder creates components; initialize must run before initialize2,
     * which reads its fields and binds the placeholders it creates.
     */
    private SdkComponentImpl() {
        initialize();
        initialize2();
    }

    /**
     * Builds a new access insight service with a new util on each call; the adapter and
     * preferences are the shared scoped ones.
     */
    private AccessInsightService getAccessInsightService() {
        return new AccessInsightService(xCAdapterProvider.get(), baseSharedPreferences.get(), new AccessInsightUtil());
    }

    /**
     * Fills the fields of a bridge the caller already built; see injectAppJSBridge for what each
     * field receives.
     */
    @Override
    public void inject(AppJSBridge bridge) {
        injectAppJSBridge(bridge);
    }

    /**
     * Returns the scoped cache, so repeated calls give the same object.
     */
    @Override
    public UserSDKCache getUserSDKCache() {
        return userSDKCacheProvider.get();
    }

    /**
     * Returns the assisted factory wrapper built in initialize2, backed by the AppJSBridge factory
     * with its sixteen providers.
     */
    @Override
    public AppJSBridgeFactory getAppJSBridgeFactory() {
        return appJsBridgeFactoryProvider.get();
    }

    /**
     * Returns a new dependency view on each call; the views hold no state of their own and forward
     * to this component, so all of them see the same scoped objects.
     */
    @Override
    public APIRequesterSDKDependencies getAPIRequesterSDKDependencies() {
        return new APIRequesterSDKDependenciesImpl();
    }

    /**
     * Returns the one scoped plugin manager of this component.
     */
    @Override
    public PluginManager getPluginManager() {
        return pluginManagerProvider.get();
    }

    /**
     * Builds a new ThirdAuthParam on each call from a new CommonUtil and the shared RestUtil.
     */
    @Override
    public ThirdAuthParam getThirdAuthParam() {
        return new ThirdAuthParam(getCommonUtil(), restUtilProvider.get());
    }

    /**
     * Returns the scoped RestUtil, the same object the storage chain in initialize created.
     */
    @Override
    public RestUtil getRestUtil() {
        return restUtilProvider.get();
    }

    /**
     * Builds a new verifier on each call; it receives the SDK as a provider, not as an instance,
     * so the SDK is not created here.
     */
    @Override
    public HwHostnameVerifier getHwHostnameVerifier() {
        return new HwHostnameVerifier(mobileSDKInitialCacheProvider.get(), restUtilProvider.get(), (Provider) maintenanceAppServiceSDK);
    }

    /**
     * Returns the scoped util; the first call resolves the repository through the placeholder
     * bound in initialize2.
     */
    @Override
    public DeviceFeatureUtil getDeviceFeatureUtil() {
        return deviceFeatureUtil.get();
    }

    /**
     * The first call builds the SDK through its bound factory with thirteen inputs; later calls
     * return the same object because that factory is wrapped in DoubleCheck.
     */
    @Override
    public NceFanAppSDK getNceFanAppSDK() {
        return maintenanceAppServiceSDK.get();
    }

    /**
     * Fills the bridge's fields at three levels, through the MaintenanceJSBridge, BaseJSBridge and
     * AppJSBridge injectors, and returns the same bridge. Fresh objects go in for the access
     * insight service, repository, JS helper and controller delegate service, while the JS
     * delegate, WiFi util factory, speed observer and ThreadUtils are the shared scoped ones.
     */
    private AppJSBridge injectAppJSBridge(AppJSBridge bridge) {
        MaintenanceJSBridge_MembersInjector.injectAccessInsightService(bridge, getAccessInsightService());
        MaintenanceJSBridge_MembersInjector.injectServiceRepository(bridge, getServiceRepository());
        MaintenanceJSBridge_MembersInjector.injectJsBridgeHelper(bridge, new JsBridgeHelper());
        // The same scoped JsBridgeDelegate is set here and again at the AppJSBridge level two
        // lines down, so both fields point to one object.
        BaseJSBridge_MembersInjector.injectJsBridgeDelegate(bridge, jsBridgeDelegateProvider.get());
        BaseJSBridge_MembersInjector.injectWifiUtilFactory(bridge, wifiUtilFactoryProvider.get());
        AppJSBridge_MembersInjector.injectBridgeDelegate(bridge, jsBridgeDelegateProvider.get());
        // The bridge receives the provider, not a client, and each get on it builds a new
        // RestClient.
        AppJSBridge_MembersInjector.injectRestClientProvider(bridge, restClientProvider);
        AppJSBridge_MembersInjector.injectPhoneNetWorkSpeedObserver(bridge, phoneNetWorkSpeedObserverProvider.get());
        // The Lazy builds the IPerf helper on its first get; the helper provider is scoped, so the
        // bridge ends up with the shared helper.
        AppJSBridge_MembersInjector.injectIPerfTestHelperLazy(bridge, DoubleCheck.lazy(iPerfTestHelperProvider));
        AppJSBridge_MembersInjector.injectThreadUtils(bridge, threadUtilsProvider.get());
        // A new controller delegate service, filled by member injection, for each bridge injected.
        AppJSBridge_MembersInjector.injectControllerDelegateService(bridge, getControllerDelegateService());
        return bridge;
    }

    /**
     * Fills the fields of the passed SDK object; see injectMaintenanceAppServiceSDK for which are
     * set eagerly and which lazily.
     */
    @Override
    public void inject(MaintenanceAppServiceSDK sdk) {
        injectMaintenanceAppServiceSDK(sdk);
    }

    /**
     * Gives the passed service the one scoped websocket client.
     */
    @Override
    public void inject(WebsocketService service) {
        injectWebsocketService(service);
    }

    /**
     * Sets the shared preferences on the passed evaluation result.
     */
    @Override
    public void inject(ComprehensiveEvaluationResult result) {
        injectComprehensiveEvaluationResult(result);
    }

    /**
     * Sets the scoped RestUtil on the passed download setting.
     */
    @Override
    public void inject(HttpDownloadSetting setting) {
        injectHttpDownloadSetting(setting);
    }

    /**
     * Sets the scoped RestUtil on the passed GET setting.
     */
    @Override
    public void inject(HttpGetSetting setting) {
        injectHttpGetSetting(setting);
    }

    /**
     * Returns a new repository on each call, built over a new map of the same service providers
     * that the bound repository uses.
     */
    @Override
    public ServiceRepository getServiceRepository() {
        return new ServiceRepository(getServiceProviderMap());
    }

    /**
     * Sets the five base fields on a service made through newInstance. The token manager is new,
     * while preferences, RestUtil, the request queue and the cache are the scoped ones.
     */
    private ControllerDelegateService injectControllerDelegateService(ControllerDelegateService service) {
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(service, baseSharedPreferences.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(service, getLocalTokenManager());
        BaseDelegateService_MembersInjector.injectRestUtil(service, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(service, requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(service, mobileSDKInitialCacheProvider.get());
        return service;
    }

    /**
     * Sets eager values for the cache, preferences, CommonUtil, certificate manager, plugin
     * manager, key store util and repository, and Lazy wrappers for the rest. A Lazy resolves on
     * its first get and then keeps that object; for the unscoped LoginWrapper, helper and SDK util
     * this gives the SDK its own instance, while for RestUtil, the certificate manager and
     * OkHttpQueue it only delays reaching the shared one.
     */
    private MaintenanceAppServiceSDK injectMaintenanceAppServiceSDK(MaintenanceAppServiceSDK sdk) {
        MaintenanceAppServiceSDK_MembersInjector.injectMobileSDKInitialCache(sdk, mobileSDKInitialCacheProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectBaseSharedPreferences(sdk, baseSharedPreferences.get());
        // A new CommonUtil, with its own hostname verifier, goes into this SDK.
        MaintenanceAppServiceSDK_MembersInjector.injectCommonUtil(sdk, getCommonUtil());
        MaintenanceAppServiceSDK_MembersInjector.injectCertificateManager(sdk, sslCertificateManagerProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectPluginManager(sdk, pluginManagerProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectKeyStoreUtil(sdk, keyStoreUtilProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectLoginWrapper(sdk, DoubleCheck.lazy(loginWrapperProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectRestUtil(sdk, DoubleCheck.lazy(restUtilProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectSslCertificateManager(sdk, DoubleCheck.lazy(sslCertificateManagerProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectOkHttpQueue(sdk, DoubleCheck.lazy(okHttpQueueProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectHelper(sdk, DoubleCheck.lazy(nceFanAppServiceSDKHelperProvider));
        // A new repository over the shared service providers, the same kind getServiceRepository
        // returns.
        MaintenanceAppServiceSDK_MembersInjector.injectServiceRepository(sdk, getServiceRepository());
        MaintenanceAppServiceSDK_MembersInjector.injectNceFanSDKImplUtil(sdk, DoubleCheck.lazy(nceFanServiceSDKUtilProvider));
        return sdk;
    }

    private WebsocketService injectWebsocketService(WebsocketService service) {
        // The client is scoped, so every websocket service filled here shares one client.
        WebsocketService_MembersInjector.injectWebSocketClient(service, webSocketClientProvider.get());
        return service;
    }

    private ComprehensiveEvaluationResult injectComprehensiveEvaluationResult(ComprehensiveEvaluationResult result) {
        // The preferences are scoped, so every result injected here shares them.
        ComprehensiveEvaluationResult_MembersInjector.injectBaseSharedPreferences(result, baseSharedPreferences.get());
        return result;
    }

    private HttpDownloadSetting injectHttpDownloadSetting(HttpDownloadSetting setting) {
        // RestUtil is scoped, so download and GET settings work with the same util.
        HttpDownloadSetting_MembersInjector.injectRestUtil(setting, restUtilProvider.get());
        return setting;
    }

    private HttpGetSetting injectHttpGetSetting(HttpGetSetting setting) {
        HttpGetSetting_MembersInjector.injectRestUtil(setting, restUtilProvider.get());
        return setting;
    }

    @Override
    public void inject(BaseHTTPSTrustManager manager) {}

    @Override
    public void inject(ServiceRepository repository) {}

    /**
     * Narrow view of the component for request code; an inner class, so each method reads the
     * outer component's providers. The RequestQueue, cache, preferences, AES util and ThreadUtils
     * are the scoped ones, while the repository, trust manager, NetworkUtils, handler repository,
     * token manager and RestClient are built anew on each call.
     */
    private final class APIRequesterSDKDependenciesImpl implements APIRequesterSDKDependencies {
        @Override
        public ServiceRepository getServiceRepository() {
            // A new repository on each call, through the outer getServiceRepository.
            return SdkComponentImpl.this.getServiceRepository();
        }

        @Override
        public MobileSDKInitialCache getMobileSDKInitialCache() {
            return SdkComponentImpl.this.mobileSDKInitialCacheProvider.get();
        }

        @Override
        public RequestQueue getRequestQueue() {
            // The scoped queue whose map routes LOCAL_TCP and REMOTE_HTTP deliveries.
            return SdkComponentImpl.this.requestQueueProvider.get();
        }

        @Override
        public Provider<RestClient> getRestClientProvider() {
            // Returns the unscoped provider, so each get on it gives the caller a new RestClient.
            return SdkComponentImpl.this.restClientProvider;
        }

        @Override
        public BaseSharedPreferences getBaseSharedPreferences() {
            return SdkComponentImpl.this.baseSharedPreferences.get();
        }

        @Override
        public AesEncryptionAndDecryptionUtil getAesEncryptionAndDecryptionUtil() {
            return SdkComponentImpl.this.aesEncryptionAndDecryptionUtilProvider.get();
        }

        @Override
        public BaseHTTPSTrustManager getBaseHTTPSTrustManager() {
            // A new trust manager per call, from the outer helper of the same name.
            return SdkComponentImpl.this.getBaseHTTPSTrustManager();
        }

        @Override
        public NetworkUtils getNetworkUtils() {
            // A new NetworkUtils per call over the shared TCPUtils.
            return SdkComponentImpl.this.getNetworkUtils();
        }

        @Override
        public RequestHandlerRepository getRequestHandlerRepository() {
            // A new handler repository with new handlers on each call.
            return SdkComponentImpl.this.getRequestHandlerRepository();
        }

        @Override
        public LocalTokenManager getLocalTokenManager() {
            // A new token manager per call, over the shared preferences.
            return SdkComponentImpl.this.getLocalTokenManager();
        }

        @Override
        public RestClient getRestClient() {
            // A new client per call over the shared RestUtil and OkHttpQueue.
            return SdkComponentImpl.this.getRestClient();
        }

        @Override
        public ThreadUtils getThreadUtils() {
            // The one scoped ThreadUtils that the queues and speed test helpers also use.
            return SdkComponentImpl.this.threadUtilsProvider.get();
        }

        @Override
        public void acceptServiceRepository(ServiceRepository repository) {
            // Do Nothing
        }
    }

    /**
     * Holds no settings; build creates a new component each time, and each component wires its own
     * graph with its own scoped objects.
     */
    public static final class Builder {
        /**
         * Runs the private constructor, so both initialize passes complete before the component is
         * returned.
         */
        public SdkComponent build() {
            return new SdkComponentImpl();
        }

        /**
         * Private, so a Builder is obtained only through SdkComponentImpl.builder or used inside
         * create.
         */
        private Builder() {}
    }
}

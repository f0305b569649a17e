/*
 * Builds and holds one Dagger object graph for the SDK: a root component whose constructor wires a
 * provider for each binding, then answers accessor and member-injection calls from those
 * providers. initCoreServices sets up storage, key and AES utilities, TLS trust and certificate
 * handling, the HTTP and TCP request queues and the gateway controller delegates. initServiceGraph
 * adds the remaining services, collects thirty of them into a map keyed by interface class, and
 * only then binds the two placeholder providers for the service repository and the SDK object,
 * which closes their dependency cycles. Providers wrapped in DoubleCheck yield one shared instance
 * per component, while other providers and the private create helpers build a new object on each
 * call. CoreComponentImpl reads the same parent fields, so it shares those singletons.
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
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDKHelper;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDKHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK_Factory;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK_MembersInjector;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightUtil;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightUtil_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.app.MaintenanceApplicationService;
import com.huawei.netopen.mobile.sdk.impl.service.app.MaintenanceApplicationService_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.ApplicationServiceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.ApplicationServiceHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.DownloadAppCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.DownloadAppCallbackFactory_Impl;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.DownloadAppCallback_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.UnInstallAppTask_Factory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.UninstallAppTaskFactory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.UninstallAppTaskFactory_Impl;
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
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.app.XCApplicationService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.app.XCApplicationService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature.XCDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature.XCDeviceFeatureService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.message.XCMessageService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.message.XCMessageService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.system.XCSystemService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.system.XCSystemService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserAccountDelegate;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserAccountDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserExpansionDelegate;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserExpansionDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserFamilyManageDelegate;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserFamilyManageDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserGatewayDelegate;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserGatewayDelegate_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserVerifyCodeService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserVerifyCodeService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.XCUserService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.XCUserService_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserFamilyManageHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserFamilyManageHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserServiceHelper_Factory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper_Factory;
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
import com.huawei.netopen.mobile.sdk.service.app.IApplicationService;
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
import com.huawei.netopen.mobile.sdk.service.system.ISystemService;
import com.huawei.netopen.mobile.sdk.service.system.IWiFiTestReportService;
import com.huawei.netopen.mobile.sdk.service.user.IMaintenanceUserService;
import com.huawei.netopen.mobile.sdk.service.user.IUserService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ThirdAuthParam;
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
 * The fields below hold one provider, or one raw per-object factory, for each binding. The
 * constructor assigns them through the two init methods, and later code only reads them, so the
 * wiring is fixed for the life of the component. DoubleCheck singletons are therefore per
 * component instance: two components from create() keep separate caches, queues and SDK objects. A
 * new binding must be assigned in an init method before any later line passes its field to another
 * factory, because each factory stores the field's value at the moment of that call.
 */
@DaggerGenerated
public final class ServiceComponentImpl implements RootComponent {
    /**
     * Shared EplusSigner: initCoreServices wraps its factory in DoubleCheck, and
     * eplusResponseHandler receives this provider, so each handler built from it uses the same
     * signer object.
     */
    private Provider<EplusSigner> eplusSigner;

    private Provider<ApManageWrapper> apManageWrapper;

    private Provider<XCRestUtil> xcRestUtil;

    /**
     * Holds the concrete per-object factory rather than a Provider.
     * STAServerTestThreadFactory_Impl wraps it on the next line of initServiceGraph, and only that
     * wrapped provider is handed on to other bindings. The same raw-then-wrapped pairing recurs
     * for each other field typed as an X_Factory class.
     */
    private STAServerTestThread_Factory staServerTestThreadFactory;

    private Provider<EplusResponseHandler> eplusResponseHandler;

    private Provider<ApDeviceControllerService> apDeviceControllerService;

    private Provider<SystemWrapper> systemWrapper;

    private Provider<STAServerTestThreadFactory> staServerTestThreadFactoryImpl;

    private Provider<NCECommonResponseHandler> nceCommonResponseHandler;

    private Provider<LocalGatewayControllerService> localGatewayControllerService;

    private Provider<DeviceFeatureUtil> deviceFeatureUtil;

    private Provider<STAServerTestSpeedDelegate> staServerTestSpeedDelegate;

    private Provider<ConsumerResponseHandler> consumerResponseHandler;

    private Provider<ParentControlHelper> parentControlHelper;

    private Provider<MaintenanceSystemWrapper> maintenanceSystemWrapper;

    private Provider<SegmentSpeedWrapper> segmentSpeedWrapper;

    private Provider<MaintenanceResponseHandler> maintenanceResponseHandler;

    private Provider<ParentControlWrapper> parentControlWrapper;

    private Provider<MaintenanceSystemService> maintenanceSystemService;

    private Provider<IPerfTestUtil> iPerfTestUtil;

    /**
     * Provider of a two-element set. SetFactory calls get on each element provider, and neither
     * handler factory is scoped, so every get on this field yields a new set holding two new
     * handler objects.
     */
    private Provider<Set<RequestHandler>> requestHandlers;

    private Provider<ControllerWrapper> controllerWrapper;

    private Provider<WiFiTestReportService> wifiTestReportService;

    private Provider<SegmentTestSpeedService> segmentTestSpeedService;

    private Provider<RequestHandlerRepository> requestHandlerRepository;

    private Provider<ParentControlDelegate> parentControlDelegate;

    private Provider<UserExpansionDelegate> userExpansionDelegate;

    private Provider<IPerfSpeedTestWrapper> iPerfSpeedTestWrapper;

    private Provider<RequestContext> requestContext;

    private Provider<ParentControlService> parentControlService;

    private Provider<MaintenanceUserService> maintenanceUserService;

    private Provider<IPerfSpeedTestServiceImpl> iPerfSpeedTestService;

    private Provider<OkHttpQueue> okHttpQueue;

    private Provider<ApManageControllerDelegate> apManageControllerDelegate;

    private Provider<NasStorageService> nasStorageService;

    /**
     * Provider of the interface-to-provider map. Getting the map never instantiates a service,
     * because the values it holds are the service providers themselves.
     */
    private Provider<Map<Class<?>, Provider<Service>>> serviceMap;

    private Provider<UserWrapper> userWrapper;

    private Provider<GuestWiFiControllerHelper> guestWifiControllerHelper;

    private Provider<DeviceWrapper> deviceWrapper;

    private Provider<WebSocketClient> webSocketClient;

    private Provider<CommonWrapper> commonWrapper;

    private Provider<GuestWiFiWrapper> guestWifiWrapper;

    private JsBridgeDelegateService_Factory jsBridgeDelegateServiceFactory;

    private Provider<XCAdapter> xcAdapter;

    private Provider<GuestWiFiControllerDelegate> guestWifiControllerDelegate;

    private Provider<JsBridgeDelegateServiceFactory> jsBridgeDelegateServiceFactoryProvider;

    private Provider<CmdWrapper> cmdWrapper;

    /**
     * Several bindings, including WiFiControllerHelper, DeviceFeatureUtil, IPerfTestHelper,
     * AppJSBridge, UpgradeAppHelper, STAServerTestSpeedDelegate and the SDK, receive this
     * placeholder before the service map exists.
     */
    private Provider<ServiceRepository> serviceRepository;

    private Provider<JsBridgeDelegate> jsBridgeDelegate;

    private Provider<GatewayManageWrapper> gatewayManageWrapper;

    private Provider<WiFiControllerHelper> wifiControllerHelper;

    /**
     * Unscoped: each get builds a new RestClient over the shared restUtil and okHttpQueue. The
     * provider itself, not an instance, goes to CoreComponentImpl and to AppJSBridge, so those
     * callers decide when and how often to build one.
     */
    private Provider<RestClient> restClientProvider;

    private Provider<MinifttoCacheRequestHeaderBuilderHelper> cacheRequestHeaderBuilderHelper;

    private Provider<WiFiWrapper> wifiWrapper;

    private Provider<PhoneNetworkSpeedUtil> phoneNetworkSpeedUtil;

    private Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegate;

    private Provider<WiFiControllerDelegate> wifiControllerDelegate;

    private Provider<PhoneNetWorkSpeedObserver> phoneNetworkSpeedObserver;

    private Provider<InternetControllerHelper> internetControllerHelper;

    private Provider<WiFiExpansionWrapper> wifiExpansionWrapper;

    private Provider<IPerfTestHelper> iPerfTestHelper;

    private Provider<InternetWrapper> internetWrapper;

    private Provider<WiFiExpansionDelegate> wifiExpansionDelegate;

    private Provider<AccessInsightService> accessInsightService;

    private Provider<InternetControllerDelegate> internetControllerDelegate;

    private Provider<WpsWrapper> wpsWrapper;

    /**
     * Raw per-object AppJSBridge factory; it is kept only so that AppJSBridgeFactory_Impl can wrap
     * it into the appJSBridgeFactoryProvider2 field, which is what other bindings and
     * appJsBridgeFactory() use.
     */
    private AppJSBridge_Factory appJSBridgeFactory;

    private Provider<WlanRadioHelper> wlanRadioHelper;

    private Provider<WpsControllerDelegate> wpsControllerDelegate;

    private Provider<AppJSBridgeFactory> appJSBridgeFactoryProvider2;

    private Provider<WlanRadioControllerDelegate> wlanRadioControllerDelegate;

    private Provider<WiFiControllerService> wifiControllerService;

    private UpgradeAppHelper_Factory upgradeAppHelperFactory;

    private Provider<GatewayTrafficWrapper> gatewayTrafficWrapper;

    private Provider<VlanWrapper> vlanWrapper;

    private Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider;

    private Provider<GatewayTrafficControllerDelegate> gatewayTrafficControllerDelegate;

    private Provider<VlanControllerDelegate> vlanControllerDelegate;

    private Provider<UpgradeAppUtil> upgradeAppUtil;

    private Provider<IpPingHelper> ipPingHelper;

    private Provider<VlanControllerService> vlanControllerService;

    private PhonePluginUpdateHelper_Factory phonePluginUpdateHelperFactory;

    private Provider<IpPingWrapper> ipPingWrapper;

    private Provider<OKCDeviceHelper> okcDeviceHelper;

    private Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider;

    private Provider<IpPingDelegate> ipPingDelegateProvider;

    private Provider<OKCDeviceControllerDelegate> okcDeviceControllerDelegate;

    private Provider<UpgradeAppDelegate> upgradeAppDelegateProvider2;

    /**
     * Shared KeyStoreUtil. It is the first binding assigned, because aesEncryptionUtil is built on
     * it and baseSharedPreferences on aesEncryptionUtil; moving it lower in initCoreServices would
     * hand a null field to those factories.
     */
    private Provider<KeyStoreUtil> keyStoreUtil;

    private WifiUtil_Factory wifiUtilFactory;

    private Provider<LanDeviceControllerHelper> lanDeviceControllerHelper;

    private Provider<SmarthomeEngineService> smarthomeEngineService;

    private Provider<AesEncryptionAndDecryptionUtil> aesEncryptionUtil;

    private Provider<WifiUtilFactory> wifiUtilProvider;

    private Provider<LanDeviceWrapper> lanDeviceWrapper;

    private Provider<UserFamilyManageWrapper> userFamilyManageWrapper;

    /**
     * Shared MobileSDKInitialCache. A large number of bindings take this provider, and since it is
     * DoubleCheck-wrapped they all read and write the same cache object.
     */
    private Provider<MobileSDKInitialCache> mobileSdkInitialCache;

    private Provider<TCPUtils> tcpUtils;

    private Provider<LanDeviceControllerDelegate> lanDeviceControllerDelegate;

    private Provider<UserFamilyManageHelper> userFamilyManageHelper;

    /**
     * Shared preferences wrapper built from aesEncryptionUtil and mobileSdkInitialCache. The
     * create helpers and member injectors call get on this field, so they share this one instance
     * rather than building their own.
     */
    private Provider<BaseSharedPreferences> baseSharedPreferences;

    private Provider<NetworkUtils> networkUtils;

    private Provider<BlackListWrapper> blackListWrapper;

    private Provider<UserFamilyManageDelegate> userFamilyManageDelegateProvider2;

    /**
     * Assigned as a DelegateFactory placeholder in initCoreServices and bound to a DoubleCheck SDK
     * provider at the end of initServiceGraph. Every earlier receiver of the placeholder therefore
     * reaches the same single SDK object once binding is done.
     */
    private Provider<NceFanAppServiceSDK> nceFanAppServiceSdk;

    private Provider<TCPQueue> tcpQueue;

    private Provider<BlackListControllerDelegate> blackListControllerDelegate;

    private Provider<UserAccountDelegate> userAccountDelegateProvider2;

    /**
     * Unscoped: every get, and every createUtil call, builds a new Util from the shared
     * preferences and cache.
     */
    private Provider<Util> util;

    /**
     * Two-entry map keyed "LOCAL_TCP" and "REMOTE_HTTP". MapFactory calls get on both queue
     * providers each time the map is requested, and since both queues are DoubleCheck-wrapped
     * every returned map holds the same two queue objects.
     */
    private Provider<Map<String, DeliveryQueue>> deliveryQueues;

    private Provider<LanDeviceControllerService> lanDeviceControllerService;

    private Provider<UserGatewayDelegate> userGatewayDelegateProvider2;

    private Provider<NearHTTPSTrustManager> nearHttpsTrustManager;

    /**
     * Shared RequestQueue built over deliveryQueues. The delegate services, NAS, DPI, speed-limit
     * and other services all receive this provider, so their requests reach one queue object per
     * component.
     */
    private Provider<RequestQueue> requestQueue;

    private Provider<WLanControllerService> wlanControllerService;

    private Provider<UserVerifyCodeService> userVerifyCodeServiceProvider2;

    /**
     * Unscoped: each get builds a new LocalTokenManager over the shared preferences, so two
     * consumers never share a LocalTokenManager object, only the preferences object it is built
     * from.
     */
    private Provider<LocalTokenManager> localTokenManager;

    private Provider<ControllerDelegateService> controllerDelegateService;

    private Provider<AppManageControllerService> appManageControllerService;

    private Provider<XCUserService> xcUserService;

    private Provider<BaseHTTPSTrustManager> baseHttpsTrustManager;

    private Provider<BaseUserDelegateService> baseUserDelegateServiceProvider2;

    private Provider<PluginManagerHelper> pluginManagerHelper;

    private Provider<XCSystemService> xcSystemServiceProvider2;

    private Provider<RestUtil> restUtil;

    private JudgeLocalNetworkCallback_Factory judgeLocalNetworkCallbackFactory;

    private Provider<PluginManager> pluginManager;

    private DownloadAppCallback_Factory downloadAppCallbackFactory;

    private Provider<CommonSSLCertificateManager> commonSslCertificateManager;

    private Provider<JudgeLocalNetworkCallbackFactory> judgeLocalNetworkCallbackProvider;

    private Provider<AppWrapper> appWrapper;

    private Provider<DownloadAppCallbackFactory> downloadAppCallbackProvider;

    private Provider<EplusSSLCertificateManager> eplusSslCertificateManager;

    private LoginAssignedGatewayCallback_Factory loginAssignedGatewayCallbackFactory;

    private Provider<HttpTransfer> httpTransfer;

    private UnInstallAppTask_Factory unInstallAppTaskFactory;

    private Provider<SSLCertificateManager> sslCertificateManager;

    private Provider<LoginAssignedGatewayCallbackFactory> loginAssignedGatewayCallbackProvider;

    private DownloadFileThread_Factory downloadFileThreadFactory;

    private Provider<UninstallAppTaskFactory> uninstallAppTaskProvider;

    private Provider<ThreadUtils> threadUtils;

    private Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegate;

    private Provider<DownloadFileThreadFactory> downloadFileThreadProvider;

    private Provider<ApplicationServiceHelper> applicationServiceHelper;

    private Provider<LoginBeanUtil> loginBeanUtil;

    private Provider<GatewayExpansionHelper> gatewayExpansionHelper;

    private UploadFileThread_Factory uploadFileThreadFactory;

    private Provider<XCApplicationService> xcApplicationService;

    private Provider<UserSDKCache> userSdkCache;

    private Provider<GatewayExpansionWrapper> gatewayExpansionWrapper;

    private Provider<UploadFileThreadFactory> uploadFileThreadProvider;

    private Provider<MessageWrapper> messageWrapper;

    /**
     * Unscoped provider; this field and the hostnameVerifier() method each build a new verifier
     * from the same three inputs on every call.
     */
    private Provider<HwHostnameVerifier> hostnameVerifier;

    private Provider<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegate;

    private DownloadFileValidator_Factory downloadFileValidatorFactory;

    private Provider<XCMessageService> xcMessageService;

    private CustomSslSocketFactory_Factory customSslSocketFactory;

    private Provider<HKCustomHelper> hkCustomHelper;

    private Provider<DownloadFileValidatorFactory> downloadFileValidatorProvider;

    private Provider<XCDeviceFeatureService> xcDeviceFeatureService;

    private Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactory;

    private Provider<HKCustomWrapper> hkCustomWrapper;

    private UploadFileValidator_Factory uploadFileValidatorFactory;

    private Provider<FindWrapper> findWrapper;

    private Provider<CommonUtil> commonUtil;

    private Provider<HKCustomDelegate> hkCustomDelegate;

    private Provider<UploadFileValidatorFactory> uploadFileValidatorProvider;

    private Provider<FindService> findService;

    private Provider<NceFanServiceSDKUtil> nceFanServiceSdkUtil;

    private Provider<BaseControllerService> baseControllerService;

    private Provider<FileUtil> fileUtil;

    private Provider<DeviceMetaService> deviceMetaService;

    private RequestAdapter_Factory requestAdapterFactory;

    private Provider<UserGatewayHelper> userGatewayHelper;

    private Provider<ZipUtil> zipUtil;

    private Provider<DPIService> dpiService;

    private Provider<RequestAdapterFactory> requestAdapterProvider;

    private Provider<LoginWrapper> loginWrapper;

    private Provider<MaintenanceApplicationService> maintenanceApplicationService;

    private Provider<ConsumerAppService> consumerAppServiceProvider2;

    private HwHttpUrlConnection_Factory hwHttpUrlConnectionFactory;

    private LoginWithAuthCodeThread_Factory loginWithAuthCodeThreadFactory;

    private Provider<MaintenanceCmdWrapper> maintenanceCmdWrapper;

    private Provider<GatewayControllerServiceImpl> gatewayControllerServiceImpl;

    private Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionProvider;

    private Provider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadProvider;

    private Provider<MaintenanceControllerService> maintenanceControllerService;

    private Provider<SpeedLimitWrapper> speedLimitWrapper;

    private Provider<ResponseHandlerUtil> responseHandlerUtil;

    private Provider<NceFanAppServiceSDKHelper> nceFanAppServiceSdkHelper;

    private Provider<DeviceBackupService> deviceBackupService;

    private Provider<SpeedLimitControllerServiceImpl> speedLimitControllerServiceImpl;

    /**
     * Builds a new BaseHTTPSTrustManager from the same inputs as the baseHttpsTrustManager
     * provider: the shared cache, a new LocalTokenManager, the SDK placeholder as a provider and a
     * new Util. Passing the provider rather than nceFanAppServiceSdk.get() leaves it to the trust
     * manager when, if ever, the SDK object is resolved.
     */
    private BaseHTTPSTrustManager createBaseHttpsTrustManager() {
        return new BaseHTTPSTrustManager(mobileSdkInitialCache.get(), createLocalTokenManager(), (Provider) nceFanAppServiceSdk, createUtil());
    }

    /**
     * Entry point for callers. The Builder takes no settings, so builder().build() and create()
     * give equivalent but independent components.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new CommonUtil on each call, mixing shared instances (preferences, certificate
     * manager, socket meta-factory, RestUtil) with a new hostname verifier from
     * hostnameVerifier(). Within this class only thirdAuthParam calls it.
     */
    private CommonUtil createCommonUtil() {
        return new CommonUtil(baseSharedPreferences.get(), hostnameVerifier(), sslCertificateManager.get(), customSslSocketMetaFactory.get(), restUtil.get());
    }

    /**
     * Creates a ControllerDelegateService through its no-argument newInstance and then fills its
     * base-class fields by member injection, instead of going through the
     * controllerDelegateService provider. The result is new on each call and is used only when
     * injecting an AppJSBridge.
     */
    private ControllerDelegateService createControllerDelegateService() {
        return injectControllerDelegateServiceMembers(ControllerDelegateService_Factory.newInstance());
    }

    /**
     * Shorthand for builder().build(); each call returns a new component with its own singletons,
     * so callers needing shared state must keep one component and reuse it.
     */
    public static RootComponent create() {
        return builder().build();
    }

    /**
     * First half of construction. It must run before initServiceGraph, which reads fields set here
     * such as cmdWrapper, vlanWrapper, controllerDelegateService, xcAdapter and requestQueue. No
     * graph object is built here: each line only creates a factory or wrapper that stores
     * providers, which is why unbound placeholders can be passed along. Within the method each
     * field must be assigned above the first line that passes it on.
     */
    private void initCoreServices() {
        // DoubleCheck makes the first get build the KeyStoreUtil and every later get, through any
        // dependent binding, return that same object.
        keyStoreUtil = DoubleCheck.provider(KeyStoreUtil_Factory.create());
        // The AES utility is shared and built on the shared key store; loginBeanUtil,
        // baseSharedPreferences and CoreComponentImpl.aesEncryptionUtil all reach this one
        // instance.
        aesEncryptionUtil = DoubleCheck.provider(AesEncryptionAndDecryptionUtil_Factory.create(keyStoreUtil));
        mobileSdkInitialCache = DoubleCheck.provider(MobileSDKInitialCache_Factory.create());
        // Depends on both the AES utility and the cache, so those two must be assigned on the
        // lines above; a large number of later bindings take this provider.
        baseSharedPreferences = DoubleCheck.provider(BaseSharedPreferences_Factory.create(aesEncryptionUtil, mobileSdkInitialCache));
        // bound at the end of initServiceGraph() to break the dependency cycle
        nceFanAppServiceSdk = new DelegateFactory<>();
        // Util is left unscoped, so each consumer that calls get, such as a trust manager or the
        // SDK's Lazy, receives a Util of its own.
        util = Util_Factory.create(baseSharedPreferences, mobileSdkInitialCache);
        // The (Provider) cast passes the SDK placeholder to a factory declared with another type
        // argument. The same cast recurs wherever nceFanAppServiceSdk is passed, and no check
        // happens at runtime.
        nearHttpsTrustManager = NearHTTPSTrustManager_Factory.create(mobileSdkInitialCache, (Provider) nceFanAppServiceSdk, util);
        // LocalTokenManager is unscoped as well; like createLocalTokenManager, this factory builds
        // one per get from the shared preferences.
        localTokenManager = LocalTokenManager_Factory.create(baseSharedPreferences);
        baseHttpsTrustManager = BaseHTTPSTrustManager_Factory.create(mobileSdkInitialCache, localTokenManager, (Provider) nceFanAppServiceSdk, util);
        restUtil = DoubleCheck.provider(RestUtil_Factory.create(baseSharedPreferences, mobileSdkInitialCache));
        // Both certificate managers take the near and base trust-manager providers; since those
        // two are unscoped, each certificate manager that calls get receives trust manager objects
        // of its own.
        commonSslCertificateManager = DoubleCheck.provider(CommonSSLCertificateManager_Factory.create(nearHttpsTrustManager, baseHttpsTrustManager, restUtil, mobileSdkInitialCache));
        eplusSslCertificateManager = DoubleCheck.provider(EplusSSLCertificateManager_Factory.create(nearHttpsTrustManager, baseHttpsTrustManager, restUtil, mobileSdkInitialCache));
        // SSLCertificateManager is built from the two certificate managers above plus the cache
        // and is shared; TCPUtils, CommonUtil, HttpTransfer, the SDK and the WebSocket client all
        // use this one instance.
        sslCertificateManager = DoubleCheck.provider(SSLCertificateManager_Factory.create(commonSslCertificateManager, eplusSslCertificateManager, mobileSdkInitialCache));
        threadUtils = DoubleCheck.provider(ThreadUtils_Factory.create());
        // LoginBeanUtil is shared and, through it, so is UserSDKCache on the next line;
        // LoginBeanUtil takes the SDK only as the placeholder provider.
        loginBeanUtil = DoubleCheck.provider(LoginBeanUtil_Factory.create(threadUtils, baseSharedPreferences, aesEncryptionUtil, mobileSdkInitialCache, (Provider) nceFanAppServiceSdk));
        userSdkCache = DoubleCheck.provider(UserSDKCache_Factory.create(loginBeanUtil));
        // The hostname verifier is not DoubleCheck-wrapped, so CommonUtil, HttpTransfer and the
        // WebSocket client each receive a verifier built for them when they first ask.
        hostnameVerifier = HwHostnameVerifier_Factory.create(mobileSdkInitialCache, restUtil, (Provider) nceFanAppServiceSdk);
        customSslSocketFactory = CustomSslSocketFactory_Factory.create();
        // CustomSslSocketMetaFactory_Impl wraps the per-object socket factory into a provider of
        // the meta-factory interface; CommonUtil and HttpTransfer receive this provider rather
        // than the raw factory.
        customSslSocketMetaFactory = CustomSslSocketMetaFactory_Impl.create(customSslSocketFactory);
        commonUtil = CommonUtil_Factory.create(baseSharedPreferences, hostnameVerifier, sslCertificateManager, customSslSocketMetaFactory, restUtil);
        nceFanServiceSdkUtil = NceFanServiceSDKUtil_Factory.create(baseSharedPreferences, sslCertificateManager, userSdkCache, mobileSdkInitialCache, commonUtil, baseHttpsTrustManager, nearHttpsTrustManager);
        // RequestAdapter gets a QueueItemDeliverHelper factory created inline here; TCPQueue gets
        // another created in its own create call, so the two do not share one helper provider.
        requestAdapterFactory = RequestAdapter_Factory.create(restUtil, QueueItemDeliverHelper_Factory.create(), mobileSdkInitialCache);
        requestAdapterProvider = RequestAdapterFactory_Impl.create(requestAdapterFactory);
        hwHttpUrlConnectionFactory = HwHttpUrlConnection_Factory.create(commonUtil, baseSharedPreferences, localTokenManager);
        hwHttpUrlConnectionProvider = HwHttpUrlConnectionFactory_Impl.create(hwHttpUrlConnectionFactory);
        // ResponseHandlerUtil is shared and receives the HwHttpUrlConnectionFactory provider, the
        // same provider okHttpQueue receives below.
        responseHandlerUtil = DoubleCheck.provider(ResponseHandlerUtil_Factory.create(hwHttpUrlConnectionProvider, restUtil));
        eplusSigner = DoubleCheck.provider(EplusSigner_Factory.create(mobileSdkInitialCache));
        // Of the three response handlers below, ConsumerResponseHandler and
        // MaintenanceResponseHandler are both built on NCECommonResponseHandler. None of the four
        // is scoped, so okHttpQueue receives handler objects of its own when it is first built.
        eplusResponseHandler = EplusResponseHandler_Factory.create(responseHandlerUtil, restUtil, eplusSigner, (Provider) nceFanAppServiceSdk, mobileSdkInitialCache);
        nceCommonResponseHandler = NCECommonResponseHandler_Factory.create(baseSharedPreferences, localTokenManager, restUtil, responseHandlerUtil);
        consumerResponseHandler = ConsumerResponseHandler_Factory.create(nceCommonResponseHandler);
        maintenanceResponseHandler = MaintenanceResponseHandler_Factory.create(nceCommonResponseHandler, (Provider) nceFanAppServiceSdk, baseSharedPreferences);
        // SetFactory.builder(2, 0) reserves room for two single-element providers and zero
        // collection providers; the two addProvider calls fill exactly those two slots.
        requestHandlers = ((SetFactory.Builder) SetFactory.builder(2, 0))
                .addProvider(GeneralRequestHandler_Factory.create()).addProvider(EPlusRequestHandler_Factory.create()).build();
        // RequestHandlerRepository is unscoped and both okHttpQueue and tcpQueue receive it, so a
        // get from either queue yields a new repository with a new handler set.
        requestHandlerRepository = RequestHandlerRepository_Factory.create(requestHandlers);
        requestContext = RequestContext_Factory.create(baseSharedPreferences, mobileSdkInitialCache);
        // Shared remote queue. Its ten providers cover the thread utilities, request adapter and
        // connection factories, RestUtil, cache, the three response handlers, the handler
        // repository and the request context, so all of them must be assigned above this line.
        okHttpQueue = DoubleCheck.provider(OkHttpQueue_Factory.create(threadUtils, requestAdapterProvider, restUtil, hwHttpUrlConnectionProvider, mobileSdkInitialCache, eplusResponseHandler, consumerResponseHandler, maintenanceResponseHandler, requestHandlerRepository, requestContext));
        userWrapper = UserWrapper_Factory.create(baseSharedPreferences, mobileSdkInitialCache, userSdkCache, restUtil);
        commonWrapper = CommonWrapper_Factory.create(baseSharedPreferences);
        // XCAdapter is shared and built on okHttpQueue; a large number of services in
        // initServiceGraph receive this one adapter alongside or instead of requestQueue.
        xcAdapter = DoubleCheck.provider(XCAdapter_Factory.create(commonWrapper, okHttpQueue, restUtil));
        // CmdWrapper is unscoped; a large number of wrappers, helpers and controller delegates are
        // built from this provider, and each get yields a new wrapper over the shared preferences
        // and a new LocalTokenManager.
        cmdWrapper = CmdWrapper_Factory.create(baseSharedPreferences, localTokenManager);
        gatewayManageWrapper = GatewayManageWrapper_Factory.create(cmdWrapper);
        cacheRequestHeaderBuilderHelper = MinifttoCacheRequestHeaderBuilderHelper_Factory.create(baseSharedPreferences);
        gatewayManageControllerDelegate = GatewayManageControllerDelegate_Factory.create(GatewayManageHelper_Factory.create(), gatewayManageWrapper, cacheRequestHeaderBuilderHelper);
        internetControllerHelper = InternetControllerHelper_Factory.create(baseSharedPreferences);
        internetWrapper = InternetWrapper_Factory.create(cmdWrapper, localTokenManager);
        internetControllerDelegate = InternetControllerDelegate_Factory.create(internetControllerHelper, internetWrapper, mobileSdkInitialCache, localTokenManager, baseSharedPreferences);
        wlanRadioHelper = WlanRadioHelper_Factory.create(cmdWrapper);
        wlanRadioControllerDelegate = WlanRadioControllerDelegate_Factory.create(wlanRadioHelper);
        gatewayTrafficWrapper = GatewayTrafficWrapper_Factory.create(cmdWrapper);
        gatewayTrafficControllerDelegate = GatewayTrafficControllerDelegate_Factory.create(gatewayTrafficWrapper);
        ipPingHelper = IpPingHelper_Factory.create(cmdWrapper);
        ipPingWrapper = IpPingWrapper_Factory.create(cmdWrapper);
        ipPingDelegateProvider = IpPingDelegate_Factory.create(ipPingHelper, ipPingWrapper);
        // WifiUtil is reached only through the WifiUtilFactory interface: the raw factory stays in
        // wifiUtilFactory and the interface provider in wifiUtilProvider, which NetworkUtils,
        // LanDeviceWrapper and the JS bridge receive.
        wifiUtilFactory = WifiUtil_Factory.create();
        wifiUtilProvider = WifiUtilFactory_Impl.create(wifiUtilFactory);
        tcpUtils = DoubleCheck.provider(TCPUtils_Factory.create(sslCertificateManager));
        networkUtils = NetworkUtils_Factory.create(baseSharedPreferences, wifiUtilProvider, tcpUtils);
        // Shared local queue built on NetworkUtils, which uses the shared TCPUtils, and on the
        // same handler repository and request context providers as okHttpQueue.
        tcpQueue = DoubleCheck.provider(TCPQueue_Factory.create(networkUtils, mobileSdkInitialCache, restUtil,
                QueueItemDeliverHelper_Factory.create(), requestHandlerRepository, requestContext));
        // MapFactory.builder(2) is sized for these two entries; each key string is put once and
        // maps to one of the two shared queues.
        deliveryQueues = ((MapFactory.Builder) MapFactory.builder(2)).put("LOCAL_TCP", tcpQueue)
                .put("REMOTE_HTTP", okHttpQueue).build();
        // RequestQueue is shared and built over the two-entry queue map, so the many services
        // taking requestQueue reach the same object and the same two queues.
        requestQueue = DoubleCheck.provider(RequestQueue_Factory.create(deliveryQueues));
        // This provider builds ControllerDelegateService through its factory with five inputs,
        // unlike createControllerDelegateService, which uses member injection; the controller
        // services and AppJSBridge_Factory take this provider.
        controllerDelegateService = ControllerDelegateService_Factory.create(baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache);
        baseUserDelegateServiceProvider2 = BaseUserDelegateService_Factory.create(baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache);
        judgeLocalNetworkCallbackFactory = JudgeLocalNetworkCallback_Factory.create(cmdWrapper, localTokenManager);
        judgeLocalNetworkCallbackProvider = JudgeLocalNetworkCallbackFactory_Impl.create(judgeLocalNetworkCallbackFactory);
        loginAssignedGatewayCallbackFactory = LoginAssignedGatewayCallback_Factory.create(baseSharedPreferences, localTokenManager);
        loginAssignedGatewayCallbackProvider = LoginAssignedGatewayCallbackFactory_Impl.create(loginAssignedGatewayCallbackFactory);
        // LocalGatewayControllerDelegate takes the two callback factory-interface providers built
        // just above plus the base user delegate service provider, so all three must already be
        // assigned.
        localGatewayControllerDelegate = LocalGatewayControllerDelegate_Factory.create(mobileSdkInitialCache, networkUtils, localTokenManager, baseSharedPreferences, baseUserDelegateServiceProvider2, judgeLocalNetworkCallbackProvider, loginAssignedGatewayCallbackProvider);
        gatewayExpansionHelper = GatewayExpansionHelper_Factory.create(cmdWrapper);
        gatewayExpansionWrapper = GatewayExpansionWrapper_Factory.create(cmdWrapper);
        gatewayExpansionControllerDelegate = GatewayExpansionControllerDelegate_Factory.create(gatewayExpansionHelper, gatewayExpansionWrapper);
        hkCustomHelper = HKCustomHelper_Factory.create(cmdWrapper);
        hkCustomWrapper = HKCustomWrapper_Factory.create(cmdWrapper);
        hkCustomDelegate = HKCustomDelegate_Factory.create(hkCustomHelper, hkCustomWrapper, cmdWrapper);
        // BaseControllerService aggregates the nine controller pieces assigned above plus
        // cmdWrapper. It is the IBaseControllerService entry in the service map, and
        // userGatewayHelper, the family, account and gateway user delegates also take it.
        baseControllerService = BaseControllerService_Factory.create(gatewayManageControllerDelegate, internetControllerDelegate, wlanRadioControllerDelegate, gatewayTrafficControllerDelegate, ipPingDelegateProvider, controllerDelegateService, localGatewayControllerDelegate, gatewayExpansionControllerDelegate, hkCustomDelegate, cmdWrapper);
        userGatewayHelper = UserGatewayHelper_Factory.create(UserGatewayWrapper_Factory.create(), userSdkCache, baseSharedPreferences, userWrapper, restUtil, xcAdapter, baseControllerService);
        loginWrapper = LoginWrapper_Factory.create(baseSharedPreferences, userSdkCache, restUtil);
        loginWithAuthCodeThreadFactory = LoginWithAuthCodeThread_Factory.create(baseSharedPreferences, loginWrapper, userSdkCache, mobileSdkInitialCache);
        loginWithAuthCodeThreadProvider = LoginWithAuthCodeThreadFactory_Impl.create(loginWithAuthCodeThreadFactory);
        // The SDK helper receives restUtil in two slots and the SDK placeholder as a provider; the
        // SDK binding later takes this helper, so SDK and helper refer to each other only through
        // providers.
        nceFanAppServiceSdkHelper = NceFanAppServiceSDKHelper_Factory.create(nceFanServiceSdkUtil, userSdkCache, restUtil, baseSharedPreferences, loginBeanUtil, localTokenManager, mobileSdkInitialCache, okHttpQueue, userGatewayHelper, restUtil, loginWithAuthCodeThreadProvider, (Provider) nceFanAppServiceSdk);
        apManageWrapper = ApManageWrapper_Factory.create(cmdWrapper);
        apDeviceControllerService = ApDeviceControllerService_Factory.create(ApDeviceControllerServiceHelper_Factory.create(), controllerDelegateService, apManageWrapper, cacheRequestHeaderBuilderHelper);
        localGatewayControllerService = LocalGatewayControllerService_Factory.create(localGatewayControllerDelegate, localTokenManager, baseSharedPreferences, gatewayManageControllerDelegate, controllerDelegateService, cmdWrapper);
        parentControlHelper = ParentControlHelper_Factory.create(cmdWrapper);
        parentControlWrapper = ParentControlWrapper_Factory.create(cmdWrapper);
        controllerWrapper = ControllerWrapper_Factory.create(baseSharedPreferences, cmdWrapper);
        parentControlDelegate = ParentControlDelegate_Factory.create(parentControlHelper, parentControlWrapper, controllerWrapper);
        parentControlService = ParentControlService_Factory.create(parentControlDelegate, controllerDelegateService, cmdWrapper);
        apManageControllerDelegate = ApManageControllerDelegate_Factory.create(ApManageHelper_Factory.create(), apManageWrapper, commonWrapper);
        guestWifiControllerHelper = GuestWiFiControllerHelper_Factory.create(cmdWrapper);
        guestWifiWrapper = GuestWiFiWrapper_Factory.create(cmdWrapper);
        guestWifiControllerDelegate = GuestWiFiControllerDelegate_Factory.create(guestWifiControllerHelper, guestWifiWrapper);
        // bound at the end of initServiceGraph() once the service map exists
        serviceRepository = new DelegateFactory<>();
        // WiFiControllerHelper is the first binding to take the serviceRepository placeholder. It
        // sits under wifiControllerService, which is itself an entry of the service map that the
        // repository is built from, so the repository cannot be bound at this point.
        wifiControllerHelper = WiFiControllerHelper_Factory.create(cmdWrapper, localTokenManager, serviceRepository);
        wifiWrapper = WiFiWrapper_Factory.create(cmdWrapper);
        wifiControllerDelegate = WiFiControllerDelegate_Factory.create(wifiControllerHelper, wifiWrapper, localTokenManager, threadUtils, cacheRequestHeaderBuilderHelper);
        wifiExpansionWrapper = WiFiExpansionWrapper_Factory.create(cmdWrapper);
        wifiExpansionDelegate = WiFiExpansionDelegate_Factory.create(wifiExpansionWrapper);
        wpsWrapper = WpsWrapper_Factory.create(cmdWrapper);
        wpsControllerDelegate = WpsControllerDelegate_Factory.create(wpsWrapper);
        wifiControllerService = WiFiControllerService_Factory.create(apManageControllerDelegate, gatewayExpansionControllerDelegate, hkCustomDelegate, guestWifiControllerDelegate, wifiControllerDelegate, wifiExpansionDelegate, wpsControllerDelegate, controllerDelegateService);
        // vlanWrapper is assigned here and read on the first line of initServiceGraph, so the
        // split between the two methods still keeps this field before its first use.
        vlanWrapper = VlanWrapper_Factory.create(cmdWrapper);
    }

    /**
     * Second half of construction: builds the remaining services, fills serviceMap with the thirty
     * interface bindings and then binds both placeholders. The serviceRepository binding has to
     * come after the map, because ServiceRepository_Factory stores the serviceMap field's value at
     * the moment of the call.
     */
    private void initServiceGraph() {
        vlanControllerDelegate = VlanControllerDelegate_Factory.create(vlanWrapper, cacheRequestHeaderBuilderHelper);
        vlanControllerService = VlanControllerService_Factory.create(vlanControllerDelegate, controllerDelegateService);
        okcDeviceHelper = OKCDeviceHelper_Factory.create(cmdWrapper);
        okcDeviceControllerDelegate = OKCDeviceControllerDelegate_Factory.create(okcDeviceHelper);
        lanDeviceControllerHelper = LanDeviceControllerHelper_Factory.create(cmdWrapper, baseSharedPreferences);
        lanDeviceWrapper = LanDeviceWrapper_Factory.create(cmdWrapper, wifiUtilProvider, mobileSdkInitialCache);
        lanDeviceControllerDelegate = LanDeviceControllerDelegate_Factory.create(lanDeviceControllerHelper, lanDeviceWrapper, baseSharedPreferences, cacheRequestHeaderBuilderHelper);
        blackListWrapper = BlackListWrapper_Factory.create(cmdWrapper);
        blackListControllerDelegate = BlackListControllerDelegate_Factory.create(blackListWrapper);
        lanDeviceControllerService = LanDeviceControllerService_Factory.create(okcDeviceControllerDelegate, lanDeviceControllerDelegate, blackListControllerDelegate, controllerDelegateService, gatewayExpansionControllerDelegate, apManageControllerDelegate, cmdWrapper);
        wlanControllerService = WLanControllerService_Factory.create(controllerDelegateService, cmdWrapper, gatewayExpansionHelper);
        appManageControllerService = AppManageControllerService_Factory.create(cmdWrapper, controllerDelegateService);
        pluginManagerHelper = PluginManagerHelper_Factory.create(baseSharedPreferences, mobileSdkInitialCache);
        // PluginManager is shared; pluginManager() returns it, and the app, upgrade, smart-home,
        // device-meta and download bindings below are all built with this one instance.
        pluginManager = DoubleCheck.provider(PluginManager_Factory.create(baseSharedPreferences, mobileSdkInitialCache, localTokenManager, pluginManagerHelper, userSdkCache));
        appWrapper = AppWrapper_Factory.create(baseSharedPreferences, restUtil, userSdkCache, pluginManager);
        httpTransfer = HttpTransfer_Factory.create(hostnameVerifier, mobileSdkInitialCache, sslCertificateManager, customSslSocketMetaFactory, restUtil);
        // Download threads are built over HttpTransfer, which uses the unscoped hostname verifier
        // and the shared certificate manager; upload threads use only HttpTransfer.
        downloadFileThreadFactory = DownloadFileThread_Factory.create(httpTransfer, baseSharedPreferences, mobileSdkInitialCache);
        downloadFileThreadProvider = DownloadFileThreadFactory_Impl.create(downloadFileThreadFactory);
        uploadFileThreadFactory = UploadFileThread_Factory.create(httpTransfer);
        uploadFileThreadProvider = UploadFileThreadFactory_Impl.create(uploadFileThreadFactory);
        downloadFileValidatorFactory = DownloadFileValidator_Factory.create();
        downloadFileValidatorProvider = DownloadFileValidatorFactory_Impl.create(downloadFileValidatorFactory);
        uploadFileValidatorFactory = UploadFileValidator_Factory.create();
        uploadFileValidatorProvider = UploadFileValidatorFactory_Impl.create(uploadFileValidatorFactory);
        // FileUtil takes the four factory-interface providers for download and upload threads and
        // validators plus threadUtils; ZipUtil and many services below are built on FileUtil,
        // which is unscoped, so each of them gets its own FileUtil.
        fileUtil = FileUtil_Factory.create(downloadFileThreadProvider, uploadFileThreadProvider, threadUtils, downloadFileValidatorProvider, uploadFileValidatorProvider);
        zipUtil = ZipUtil_Factory.create(fileUtil);
        maintenanceApplicationService = MaintenanceApplicationService_Factory.create(commonWrapper, baseSharedPreferences, xcAdapter, pluginManager, appWrapper, fileUtil, zipUtil, threadUtils);
        maintenanceCmdWrapper = MaintenanceCmdWrapper_Factory.create(cmdWrapper);
        maintenanceControllerService = MaintenanceControllerService_Factory.create(controllerDelegateService, maintenanceCmdWrapper, cmdWrapper);
        deviceBackupService = DeviceBackupService_Factory.create(xcAdapter);
        xcRestUtil = XCRestUtil_Factory.create(mobileSdkInitialCache);
        systemWrapper = SystemWrapper_Factory.create(baseSharedPreferences, restUtil);
        // DeviceFeatureUtil is shared and built on the serviceRepository placeholder;
        // MaintenanceSystemService receives it and deviceFeatureUtil() returns it.
        deviceFeatureUtil = DoubleCheck.provider(DeviceFeatureUtil_Factory.create(serviceRepository));
        maintenanceSystemWrapper = MaintenanceSystemWrapper_Factory.create(baseSharedPreferences);
        maintenanceSystemService = MaintenanceSystemService_Factory.create(baseSharedPreferences, xcAdapter, commonWrapper, xcRestUtil, restUtil, fileUtil, systemWrapper, mobileSdkInitialCache, deviceFeatureUtil, maintenanceSystemWrapper);
        wifiTestReportService = WiFiTestReportService_Factory.create(WiFiTestReportServiceWrapper_Factory.create(), xcAdapter);
        userExpansionDelegate = UserExpansionDelegate_Factory.create(userSdkCache, xcAdapter, userWrapper, localTokenManager, baseUserDelegateServiceProvider2, loginBeanUtil, userGatewayHelper, nceFanServiceSdkUtil);
        maintenanceUserService = MaintenanceUserService_Factory.create(baseUserDelegateServiceProvider2, baseSharedPreferences, xcAdapter, userWrapper, userExpansionDelegate);
        nasStorageService = NasStorageService_Factory.create(cmdWrapper, baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache);
        deviceWrapper = DeviceWrapper_Factory.create(baseSharedPreferences, userSdkCache);
        jsBridgeDelegateServiceFactory = JsBridgeDelegateService_Factory.create(baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache);
        jsBridgeDelegateServiceFactoryProvider = JsBridgeDelegateServiceFactory_Impl.create(jsBridgeDelegateServiceFactory);
        // JsBridgeDelegate is shared and receives the JsBridgeDelegateService factory interface
        // rather than a service, so services it obtains come from JsBridgeDelegateService_Factory
        // with the same five shared inputs as the other delegate services.
        jsBridgeDelegate = DoubleCheck.provider(JsBridgeDelegate_Factory.create(deviceWrapper, jsBridgeDelegateServiceFactoryProvider, mobileSdkInitialCache));
        restClientProvider = RestClient_Factory.create(restUtil, okHttpQueue);
        phoneNetworkSpeedUtil = DoubleCheck.provider(PhoneNetworkSpeedUtil_Factory.create());
        phoneNetworkSpeedObserver = DoubleCheck.provider(PhoneNetWorkSpeedObserver_Factory.create(phoneNetworkSpeedUtil));
        // IPerfTestHelper is shared and built on serviceRepository and the shared speed observer;
        // AppJSBridge receives it through DoubleCheck.lazy, while SegmentTestSpeedService and
        // IPerfTestUtil receive this provider.
        iPerfTestHelper = DoubleCheck.provider(IPerfTestHelper_Factory.create(threadUtils, serviceRepository, phoneNetworkSpeedObserver));
        accessInsightService = AccessInsightService_Factory.create(xcAdapter, baseSharedPreferences, AccessInsightUtil_Factory.create());
        // The last eleven providers follow the order of the member injections in
        // injectAppJsBridgeMembers: three for MaintenanceJSBridge, two for BaseJSBridge and six
        // for AppJSBridge. As a result jsBridgeDelegate appears three times and
        // restClientProvider, phoneNetworkSpeedObserver, iPerfTestHelper and threadUtils twice
        // each.
        appJSBridgeFactory = AppJSBridge_Factory.create(jsBridgeDelegate, restClientProvider, phoneNetworkSpeedObserver, iPerfTestHelper, threadUtils, accessInsightService, serviceRepository, JsBridgeHelper_Factory.create(),
                jsBridgeDelegate, wifiUtilProvider, jsBridgeDelegate, restClientProvider, phoneNetworkSpeedObserver, iPerfTestHelper, threadUtils, controllerDelegateService);
        appJSBridgeFactoryProvider2 = AppJSBridgeFactory_Impl.create(appJSBridgeFactory);
        upgradeAppHelperFactory = UpgradeAppHelper_Factory.create(baseSharedPreferences, pluginManager, fileUtil, requestQueue, userWrapper, appWrapper, restUtil, serviceRepository);
        upgradeAppHelperFactoryProvider = UpgradeAppHelperFactory_Impl.create(upgradeAppHelperFactory);
        upgradeAppUtil = UpgradeAppUtil_Factory.create(fileUtil, zipUtil, pluginManager, baseSharedPreferences);
        phonePluginUpdateHelperFactory = PhonePluginUpdateHelper_Factory.create(baseSharedPreferences, pluginManager, upgradeAppUtil);
        phonePluginUpdateHelperFactoryProvider = PhonePluginUpdateHelperFactory_Impl.create(phonePluginUpdateHelperFactory);
        // UpgradeAppDelegate is shared and takes both helper factory-interface providers built on
        // the four lines above, so upgrade and plugin-update helpers come from those factories
        // while the delegate itself is built once.
        upgradeAppDelegateProvider2 = DoubleCheck.provider(UpgradeAppDelegate_Factory.create(upgradeAppHelperFactoryProvider, phonePluginUpdateHelperFactoryProvider, xcAdapter, userSdkCache, pluginManager, baseSharedPreferences, fileUtil, zipUtil,
                restUtil, upgradeAppUtil));
        // SmarthomeEngineService is unscoped and receives the AppJSBridge factory-interface
        // provider and the shared upgrade delegate.
        smarthomeEngineService = SmarthomeEngineService_Factory.create(baseSharedPreferences, userSdkCache, appJSBridgeFactoryProvider2, mobileSdkInitialCache, pluginManager, upgradeAppDelegateProvider2);
        userFamilyManageWrapper = UserFamilyManageWrapper_Factory.create(userWrapper, userSdkCache);
        userFamilyManageHelper = UserFamilyManageHelper_Factory.create(xcAdapter, userWrapper, restUtil, baseSharedPreferences, userFamilyManageWrapper);
        userFamilyManageDelegateProvider2 = UserFamilyManageDelegate_Factory.create(userFamilyManageHelper, userFamilyManageWrapper, userSdkCache, xcAdapter, baseControllerService);
        userAccountDelegateProvider2 = UserAccountDelegate_Factory.create(UserServiceHelper_Factory.create(), userWrapper, loginBeanUtil, xcAdapter, baseSharedPreferences, userSdkCache, restUtil, commonWrapper,
                nceFanServiceSdkUtil, nceFanAppServiceSdkHelper, localGatewayControllerDelegate, baseControllerService, localTokenManager);
        userGatewayDelegateProvider2 = UserGatewayDelegate_Factory.create(userGatewayHelper, xcAdapter, userFamilyManageWrapper, baseControllerService, userSdkCache, userWrapper, restUtil);
        userVerifyCodeServiceProvider2 = UserVerifyCodeService_Factory.create(xcAdapter, userWrapper);
        xcUserService = XCUserService_Factory.create(userFamilyManageDelegateProvider2, userExpansionDelegate, baseUserDelegateServiceProvider2, userAccountDelegateProvider2, userGatewayDelegateProvider2, userVerifyCodeServiceProvider2, xcAdapter);
        // mobileSdkInitialCache fills two argument slots of XCSystemService; both resolve to the
        // same shared cache.
        xcSystemServiceProvider2 = XCSystemService_Factory.create(xcAdapter, commonWrapper, mobileSdkInitialCache, baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache, userSdkCache, fileUtil, loginBeanUtil, systemWrapper);
        downloadAppCallbackFactory = DownloadAppCallback_Factory.create(fileUtil, zipUtil, appWrapper, pluginManager, baseSharedPreferences);
        downloadAppCallbackProvider = DownloadAppCallbackFactory_Impl.create(downloadAppCallbackFactory);
        unInstallAppTaskFactory = UnInstallAppTask_Factory.create(fileUtil, pluginManager, appWrapper);
        uninstallAppTaskProvider = UninstallAppTaskFactory_Impl.create(unInstallAppTaskFactory);
        applicationServiceHelper = ApplicationServiceHelper_Factory.create(baseSharedPreferences, pluginManager);
        // baseSharedPreferences fills both the first-line and the last argument slot; both resolve
        // to the same shared instance.
        xcApplicationService = XCApplicationService_Factory.create(xcAdapter, baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache, fileUtil, threadUtils, downloadAppCallbackProvider, uninstallAppTaskProvider, userSdkCache, loginBeanUtil, appWrapper, pluginManager,
                applicationServiceHelper, baseSharedPreferences);
        messageWrapper = MessageWrapper_Factory.create(baseSharedPreferences, userSdkCache);
        // restUtil fills two slots, and the message helper factory is created inline, so each
        // XCMessageService build gets a new MessageHelper.
        xcMessageService = XCMessageService_Factory.create(okHttpQueue, restUtil, baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache, xcRestUtil, userSdkCache, messageWrapper,
                MessageHelper_Factory.create());
        xcDeviceFeatureService = XCDeviceFeatureService_Factory.create(baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache, commonWrapper, cmdWrapper);
        findWrapper = FindWrapper_Factory.create(baseSharedPreferences);
        findService = FindService_Factory.create(findWrapper, baseSharedPreferences, xcAdapter);
        deviceMetaService = DeviceMetaService_Factory.create(pluginManager, mobileSdkInitialCache);
        dpiService = DPIService_Factory.create(DpiWrapper_Factory.create(), baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache);
        consumerAppServiceProvider2 = ConsumerAppService_Factory.create(xcAdapter, baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache);
        gatewayControllerServiceImpl = GatewayControllerServiceImpl_Factory.create(cmdWrapper, gatewayExpansionWrapper, cacheRequestHeaderBuilderHelper, baseSharedPreferences, localTokenManager, restUtil, requestQueue, mobileSdkInitialCache);
        speedLimitWrapper = SpeedLimitWrapper_Factory.create(cmdWrapper);
        speedLimitControllerServiceImpl = SpeedLimitControllerServiceImpl_Factory.create(speedLimitWrapper, cmdWrapper, baseSharedPreferences, localTokenManager,
                restUtil, requestQueue, mobileSdkInitialCache);
        staServerTestThreadFactory = STAServerTestThread_Factory.create();
        staServerTestThreadFactoryImpl = STAServerTestThreadFactory_Impl.create(staServerTestThreadFactory);
        // The STA test thread factory is wrapped into its interface provider, and the shared speed
        // delegate takes it along with serviceRepository; segmentSpeedWrapper and
        // SegmentTestSpeedService both reach this same delegate.
        staServerTestSpeedDelegate = DoubleCheck.provider(STAServerTestSpeedDelegate_Factory.create(threadUtils, serviceRepository, staServerTestThreadFactoryImpl));
        segmentSpeedWrapper = SegmentSpeedWrapper_Factory.create(baseSharedPreferences, staServerTestSpeedDelegate);
        iPerfTestUtil = IPerfTestUtil_Factory.create(iPerfTestHelper);
        // SegmentTestSpeedService is the only service-map entry wrapped in DoubleCheck; it also
        // receives mobileSdkInitialCache in two slots.
        segmentTestSpeedService = DoubleCheck.provider(SegmentTestSpeedService_Factory.create(segmentSpeedWrapper, phoneNetworkSpeedObserver, staServerTestSpeedDelegate, iPerfTestHelper, iPerfTestUtil, mobileSdkInitialCache, baseSharedPreferences, localTokenManager,
                restUtil, requestQueue, mobileSdkInitialCache));
        iPerfSpeedTestWrapper = IPerfSpeedTestWrapper_Factory.create(cmdWrapper);
        iPerfSpeedTestService = IPerfSpeedTestServiceImpl_Factory.create(iPerfSpeedTestWrapper, baseSharedPreferences, localTokenManager, restUtil,
                requestQueue, mobileSdkInitialCache);
        // Maps each service interface to its implementation's provider. The values are the
        // providers themselves, so a lookup builds nothing until get is called on the entry.
        // DoubleCheck-wrapped services such as segmentTestSpeedService then return one shared
        // instance; the rest return a new one on each get. The builder is sized for the 30 entries
        // listed, and each key appears once. The raw cast lets the factory be stored under the
        // field's Provider type without a runtime check. The entries must match
        // createServiceMap() pair for pair.
        serviceMap = (MapProviderFactory) ((MapProviderFactory.Builder) MapProviderFactory.builder(30)).put(IApDeviceControllerService.class, apDeviceControllerService)
                .put(IBaseControllerService.class, baseControllerService).put(ILocalGatewayControllerService.class, localGatewayControllerService)
                .put(IParentControllerService.class, parentControlService).put(IWiFiControllerService.class, wifiControllerService)
                .put(IVlanControllerService.class, vlanControllerService).put(ILanDeviceControllerService.class, lanDeviceControllerService)
                .put(IWLanControllerService.class, wlanControllerService).put(IAppManageControllerService.class, appManageControllerService)
                .put(IMaintenanceApplicationService.class, maintenanceApplicationService).put(IMaintenanceControllerService.class, maintenanceControllerService)
                .put(IDeviceBackupService.class, deviceBackupService).put(IMaintenanceSystemService.class, maintenanceSystemService)
                .put(IWiFiTestReportService.class, wifiTestReportService).put(IMaintenanceUserService.class, maintenanceUserService)
                .put(INasStorageService.class, nasStorageService).put(ISmarthomeEngineService.class, smarthomeEngineService).put(IUserService.class, xcUserService)
                .put(ISystemService.class, xcSystemServiceProvider2).put(IApplicationService.class, xcApplicationService).put(IMessageService.class, xcMessageService)
                .put(IDeviceFeatureService.class, xcDeviceFeatureService).put(IFindService.class, findService).put(IDeviceMetaService.class, deviceMetaService)
                .put(IDPIService.class, dpiService).put(IConsumerAppService.class, consumerAppServiceProvider2).put(IGatewayControllerService.class, gatewayControllerServiceImpl)
                .put(ISpeedLimitControllerService.class, speedLimitControllerServiceImpl).put(ISegmentTestSpeedService.class, segmentTestSpeedService)
                .put(IPerfSpeedTestService.class, iPerfSpeedTestService).build();
        // From here on, every provider handed the placeholder earlier resolves through this
        // unscoped ServiceRepository factory, so each get yields a new repository over the one
        // provider map.
        DelegateFactory.setDelegate(serviceRepository, ServiceRepository_Factory.create(serviceMap));
        // The SDK binding is DoubleCheck-wrapped, so the first get through any earlier receiver of
        // the placeholder builds one NceFanAppServiceSDK and later gets, including nceFanAppSdk(),
        // return it.
        DelegateFactory.setDelegate(nceFanAppServiceSdk,
                DoubleCheck.provider(NceFanAppServiceSDK_Factory.create(nceFanAppServiceSdkHelper, baseSharedPreferences, nceFanServiceSdkUtil, sslCertificateManager, localTokenManager, keyStoreUtil, util, loginWrapper, mobileSdkInitialCache, serviceRepository)));
        // WebSocketClient is shared and built with the shared certificate manager and the unscoped
        // hostname verifier; injectWebsocketService hands this one client to each WebsocketService
        // it is given.
        webSocketClient = DoubleCheck.provider(WebSocketClient_Factory.create(baseSharedPreferences, sslCertificateManager, hostnameVerifier));
    }

    /**
     * Builds a new LocalTokenManager from the shared preferences on each call; the trust-manager,
     * delegate-service injection and CoreComponentImpl paths call it, and none of them share the
     * result.
     */
    private LocalTokenManager createLocalTokenManager() {
        return new LocalTokenManager(baseSharedPreferences.get());
    }

    /**
     * Builds a new NetworkUtils on each call; the WifiUtilFactory comes from its interface
     * provider and TCPUtils is the shared instance.
     */
    private NetworkUtils createNetworkUtils() {
        return new NetworkUtils(baseSharedPreferences.get(), wifiUtilProvider.get(), tcpUtils.get());
    }

    /**
     * Builds a set holding a new GeneralRequestHandler and a new EPlusRequestHandler, the same
     * contents the requestHandlers SetFactory yields; newSetBuilder(2) is sized for exactly those
     * two adds.
     */
    private Set<RequestHandler> createRequestHandlers() {
        return ((SetBuilder) SetBuilder.newSetBuilder(2)).add(new GeneralRequestHandler()).add(new EPlusRequestHandler()).build();
    }

    /**
     * New repository over a new handler set on each call; only
     * CoreComponentImpl.requestHandlerRepository uses it.
     */
    private RequestHandlerRepository createRequestHandlerRepository() {
        return new RequestHandlerRepository(createRequestHandlers());
    }

    /**
     * New RestClient per call over the shared restUtil and okHttpQueue, giving the same kind of
     * object as a get on restClientProvider.
     */
    private RestClient createRestClient() {
        return new RestClient(restUtil.get(), okHttpQueue.get());
    }

    /**
     * Builds a plain map of the same thirty interface-to-provider pairs held by serviceMap;
     * newMapBuilder(30) is sized for exactly those puts. The map is new on each call, but the
     * providers in it are the component's own, so scoped entries still resolve to shared
     * instances.
     */
    private Map<Class<?>, Provider<Service>> createServiceMap() {
        return ((MapBuilder) MapBuilder.newMapBuilder(30)).put(IApDeviceControllerService.class, apDeviceControllerService).put(IBaseControllerService.class, baseControllerService)
                .put(ILocalGatewayControllerService.class, localGatewayControllerService).put(IParentControllerService.class, parentControlService)
                .put(IWiFiControllerService.class, wifiControllerService).put(IVlanControllerService.class, vlanControllerService)
                .put(ILanDeviceControllerService.class, lanDeviceControllerService).put(IWLanControllerService.class, wlanControllerService)
                .put(IAppManageControllerService.class, appManageControllerService).put(IMaintenanceApplicationService.class, maintenanceApplicationService)
                .put(IMaintenanceControllerService.class, maintenanceControllerService).put(IDeviceBackupService.class, deviceBackupService)
                .put(IMaintenanceSystemService.class, maintenanceSystemService).put(IWiFiTestReportService.class, wifiTestReportService)
                .put(IMaintenanceUserService.class, maintenanceUserService).put(INasStorageService.class, nasStorageService)
                .put(ISmarthomeEngineService.class, smarthomeEngineService).put(IUserService.class, xcUserService).put(ISystemService.class, xcSystemServiceProvider2)
                .put(IApplicationService.class, xcApplicationService).put(IMessageService.class, xcMessageService).put(IDeviceFeatureService.class, xcDeviceFeatureService)
                .put(IFindService.class, findService).put(IDeviceMetaService.class, deviceMetaService).put(IDPIService.class, dpiService)
                .put(IConsumerAppService.class, consumerAppServiceProvider2).put(IGatewayControllerService.class, gatewayControllerServiceImpl)
                .put(ISpeedLimitControllerService.class, speedLimitControllerServiceImpl).put(ISegmentTestSpeedService.class, segmentTestSpeedService)
                .put(IPerfSpeedTestService.class, iPerfSpeedTestService).build();
    }

    /**
     * Builds a new Util from the shared preferences and cache; only createBaseHttpsTrustManager
     * calls it.
     */
    private Util createUtil() {
        return new Util(baseSharedPreferences.get(), mobileSdkInitialCache.get());
    }

    /**
     * Private, so components come only from Builder.build. The two init calls run in this order
     * because initServiceGraph reads fields set by initCoreServices; when the constructor returns,
     * both placeholders are bound and no service has been built yet.
     */
    private ServiceComponentImpl() {
        initCoreServices();
        initServiceGraph();
    }

    /**
     * Builds a new AccessInsightService over the shared XCAdapter and preferences with a fresh
     * AccessInsightUtil, the same inputs as the accessInsightService provider; used when injecting
     * an AppJSBridge.
     */
    private AccessInsightService createAccessInsightService() {
        return new AccessInsightService(xcAdapter.get(), baseSharedPreferences.get(), new AccessInsightUtil());
    }

    /**
     * Fills the fields of a bridge created outside the graph; each call injects a new
     * AccessInsightService, repository, JsBridgeHelper and ControllerDelegateService into that
     * bridge.
     */
    @Override
    public void injectAppJsBridge(AppJSBridge paramAppJSBridge) {
        injectAppJsBridgeMembers(paramAppJSBridge);
    }

    /**
     * Returns the component's shared UserSDKCache, which is built on the shared LoginBeanUtil.
     */
    @Override
    public UserSDKCache userSdkCache() {
        return userSdkCache.get();
    }

    /**
     * Returns the AppJSBridge factory interface, the same binding SmarthomeEngineService is built
     * with.
     */
    @Override
    public AppJSBridgeFactory appJsBridgeFactory() {
        return appJSBridgeFactoryProvider2.get();
    }

    /**
     * Returns a new CoreComponentImpl on each call; every one reads the same parent fields, so
     * singletons reached through any of them are shared and objects the parent builds per call
     * stay per call.
     */
    @Override
    public CoreComponent coreComponent() {
        return new CoreComponentImpl();
    }

    /**
     * Returns the shared PluginManager, the instance the app, upgrade and smart-home bindings are
     * built with.
     */
    @Override
    public PluginManager pluginManager() {
        return pluginManager.get();
    }

    /**
     * Builds a ThirdAuthParam from a new CommonUtil and the shared RestUtil; since
     * createCommonUtil also builds a new hostname verifier, two calls never share either of those
     * objects.
     */
    @Override
    public ThirdAuthParam thirdAuthParam() {
        return new ThirdAuthParam(createCommonUtil(), restUtil.get());
    }

    /**
     * Shared RestUtil; the same instance goes into HttpDownloadSetting and HttpGetSetting and
     * backs many factories in the graph.
     */
    @Override
    public RestUtil restUtil() {
        return restUtil.get();
    }

    /**
     * Builds a new verifier on each call from the same three inputs the hostnameVerifier provider
     * uses; the SDK is passed as the placeholder provider and is resolved only if the verifier
     * calls get on it.
     */
    @Override
    public HwHostnameVerifier hostnameVerifier() {
        return new HwHostnameVerifier(mobileSdkInitialCache.get(), restUtil.get(), (Provider) nceFanAppServiceSdk);
    }

    /**
     * Returns the shared DeviceFeatureUtil; the first call builds it with the serviceRepository
     * provider.
     */
    @Override
    public DeviceFeatureUtil deviceFeatureUtil() {
        return deviceFeatureUtil.get();
    }

    /**
     * Returns the single SDK object bound at the end of initServiceGraph; the first get through
     * any holder of the placeholder builds it and later calls return it.
     */
    @Override
    public NceFanAppSDK nceFanAppSdk() {
        return nceFanAppServiceSdk.get();
    }

    /**
     * Injects three MaintenanceJSBridge fields, then two BaseJSBridge fields, then six AppJSBridge
     * fields. The JS bridge delegate is the same shared object in its BaseJSBridge and AppJSBridge
     * slots, while the access-insight service, repository, helper and controller service are new
     * objects for each bridge.
     */
    private AppJSBridge injectAppJsBridgeMembers(AppJSBridge bridge) {
        MaintenanceJSBridge_MembersInjector.injectAccessInsightService(bridge, createAccessInsightService());
        MaintenanceJSBridge_MembersInjector.injectServiceRepository(bridge, serviceRepository());
        MaintenanceJSBridge_MembersInjector.injectJsBridgeHelper(bridge, new JsBridgeHelper());
        BaseJSBridge_MembersInjector.injectJsBridgeDelegate(bridge, jsBridgeDelegate.get());
        BaseJSBridge_MembersInjector.injectWifiUtilFactory(bridge, wifiUtilProvider.get());
        AppJSBridge_MembersInjector.injectBridgeDelegate(bridge, jsBridgeDelegate.get());
        // The RestClient provider itself is injected, so each get the bridge makes on it yields a
        // new RestClient.
        AppJSBridge_MembersInjector.injectRestClientProvider(bridge, restClientProvider);
        AppJSBridge_MembersInjector.injectPhoneNetWorkSpeedObserver(bridge, phoneNetworkSpeedObserver.get());
        // DoubleCheck.lazy defers resolving the shared IPerfTestHelper until the bridge first
        // calls get on the Lazy, which then keeps the result.
        AppJSBridge_MembersInjector.injectIPerfTestHelperLazy(bridge, DoubleCheck.lazy(iPerfTestHelper));
        AppJSBridge_MembersInjector.injectThreadUtils(bridge, threadUtils.get());
        // The controller service comes from createControllerDelegateService, so each bridge gets
        // its own, filled by member injection.
        AppJSBridge_MembersInjector.injectControllerDelegateService(bridge, createControllerDelegateService());
        return bridge;
    }

    /**
     * Injects into an SDK object supplied by the caller; it need not be the object nceFanAppSdk()
     * returns, and either way it receives the inputs set in injectNceFanAppServiceSdkMembers.
     */
    @Override
    public void injectNceFanAppServiceSdk(NceFanAppServiceSDK sdk) {
        injectNceFanAppServiceSdkMembers(sdk);
    }

    /**
     * Sets the shared WebSocketClient on the given service, so two services injected this way hold
     * the same client.
     */
    @Override
    public void injectWebsocketService(WebsocketService service) {
        injectWebsocketMembers(service);
    }

    /**
     * Gives the result object the shared preferences instance; no other field is set.
     */
    @Override
    public void injectComprehensiveEvaluationResult(ComprehensiveEvaluationResult result) {
        injectComprehensiveEvaluationResultMembers(result);
    }

    /**
     * Sets the shared RestUtil on the download setting; injectHttpGetSetting does the same for GET
     * settings.
     */
    @Override
    public void injectHttpDownloadSetting(HttpDownloadSetting setting) {
        injectHttpDownloadSettingMembers(setting);
    }

    @Override
    public void injectHttpGetSetting(HttpGetSetting setting) {
        injectGetMembers(setting);
    }

    /**
     * Builds a new ServiceRepository over a new map from createServiceMap on each call; because
     * the map holds the component's providers, lookups through different repositories still reach
     * shared singletons such as the segment speed service.
     */
    @Override
    public ServiceRepository serviceRepository() {
        return new ServiceRepository(createServiceMap());
    }

    /**
     * Fills the five base-class fields of a delegate service: preferences, RestUtil, request queue
     * and cache are the shared instances, while createLocalTokenManager gives this service a token
     * manager of its own.
     */
    private ControllerDelegateService injectControllerDelegateServiceMembers(ControllerDelegateService service) {
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(service, baseSharedPreferences.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(service, createLocalTokenManager());
        BaseDelegateService_MembersInjector.injectRestUtil(service, restUtil.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(service, requestQueue.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(service, mobileSdkInitialCache.get());
        return service;
    }

    /**
     * Seven of the ten inputs are injected as DoubleCheck.lazy wrappers, each resolved on the
     * first get through that Lazy and then kept; only the preferences, cache and repository are
     * resolved at injection time.
     */
    private NceFanAppServiceSDK injectNceFanAppServiceSdkMembers(NceFanAppServiceSDK sdk) {
        NceFanAppServiceSDK_MembersInjector.injectHelper(sdk, DoubleCheck.lazy(nceFanAppServiceSdkHelper));
        NceFanAppServiceSDK_MembersInjector.injectBaseSharedPreferences(sdk, baseSharedPreferences.get());
        NceFanAppServiceSDK_MembersInjector.injectNceFanSDKImplUtil(sdk, DoubleCheck.lazy(nceFanServiceSdkUtil));
        NceFanAppServiceSDK_MembersInjector.injectSslCertificateManager(sdk, DoubleCheck.lazy(sslCertificateManager));
        // localTokenManager is unscoped, so this Lazy builds one token manager on first use and
        // keeps it for this SDK object only; the util and loginWrapper Lazies behave the same way.
        NceFanAppServiceSDK_MembersInjector.injectLocalTokenManager(sdk, DoubleCheck.lazy(localTokenManager));
        NceFanAppServiceSDK_MembersInjector.injectKeyStoreUtil(sdk, DoubleCheck.lazy(keyStoreUtil));
        NceFanAppServiceSDK_MembersInjector.injectUtil(sdk, DoubleCheck.lazy(util));
        NceFanAppServiceSDK_MembersInjector.injectLoginWrapper(sdk, DoubleCheck.lazy(loginWrapper));
        NceFanAppServiceSDK_MembersInjector.injectMobileSDKInitialCache(sdk, mobileSdkInitialCache.get());
        // serviceRepository() builds a new repository here, so the SDK holds its own repository
        // object over the component's shared providers.
        NceFanAppServiceSDK_MembersInjector.injectServiceRepository(sdk, serviceRepository());
        return sdk;
    }

    /**
     * Gets the shared client from the DoubleCheck provider, building it on the first call.
     */
    private WebsocketService injectWebsocketMembers(WebsocketService paramWebsocketService) {
        WebsocketService_MembersInjector.injectWebSocketClient(paramWebsocketService, webSocketClient.get());
        return paramWebsocketService;
    }

    private ComprehensiveEvaluationResult injectComprehensiveEvaluationResultMembers(ComprehensiveEvaluationResult result) {
        ComprehensiveEvaluationResult_MembersInjector.injectBaseSharedPreferences(result, baseSharedPreferences.get());
        return result;
    }

    private HttpDownloadSetting injectHttpDownloadSettingMembers(HttpDownloadSetting setting) {
        HttpDownloadSetting_MembersInjector.injectRestUtil(setting, restUtil.get());
        return setting;
    }

    /**
     * Sets the shared RestUtil on a GET setting object and returns the same object.
     */
    private HttpGetSetting injectGetMembers(HttpGetSetting paramHttpGetSetting) {
        HttpGetSetting_MembersInjector.injectRestUtil(paramHttpGetSetting, restUtil.get());
        return paramHttpGetSetting;
    }

    @Override
    public void injectBaseHttpsTrustManager(BaseHTTPSTrustManager trustManager) {}

    @Override
    public void injectServiceRepository(ServiceRepository repository) {}

    /**
     * Exposes part of the parent graph with no fields of its own: each method reads a parent
     * provider or calls a parent create helper. Cache, request queue, preferences, AES utility and
     * thread utilities are the shared instances; repository, trust manager, network utilities,
     * handler repository, token manager and rest client are new per call.
     */
    private final class CoreComponentImpl implements CoreComponent {
        @Override
        public ServiceRepository serviceRepository() {
            return ServiceComponentImpl.this.serviceRepository();
        }

        @Override
        public MobileSDKInitialCache mobileSdkInitialCache() {
            return ServiceComponentImpl.this.mobileSdkInitialCache.get();
        }

        @Override
        public RequestQueue requestQueue() {
            return ServiceComponentImpl.this.requestQueue.get();
        }

        /**
         * Hands out the unscoped provider itself, so the caller chooses when to build each
         * RestClient.
         */
        @Override
        public Provider<RestClient> restClientProvider() {
            return ServiceComponentImpl.this.restClientProvider;
        }

        @Override
        public BaseSharedPreferences baseSharedPreferences() {
            return ServiceComponentImpl.this.baseSharedPreferences.get();
        }

        @Override
        public AesEncryptionAndDecryptionUtil aesEncryptionUtil() {
            return ServiceComponentImpl.this.aesEncryptionUtil.get();
        }

        /**
         * Builds a new trust manager per call through createBaseHttpsTrustManager rather than
         * through the baseHttpsTrustManager provider; both paths use the same inputs.
         */
        @Override
        public BaseHTTPSTrustManager baseHttpsTrustManager() {
            return ServiceComponentImpl.this.createBaseHttpsTrustManager();
        }

        @Override
        public NetworkUtils networkUtils() {
            return ServiceComponentImpl.this.createNetworkUtils();
        }

        /**
         * New repository and handler set per call, independent of the repository objects the two
         * queues obtain from their own provider.
         */
        @Override
        public RequestHandlerRepository requestHandlerRepository() {
            return ServiceComponentImpl.this.createRequestHandlerRepository();
        }

        @Override
        public LocalTokenManager localTokenManager() {
            return ServiceComponentImpl.this.createLocalTokenManager();
        }

        @Override
        public RestClient restClient() {
            return ServiceComponentImpl.this.createRestClient();
        }

        @Override
        public ThreadUtils threadUtils() {
            return ServiceComponentImpl.this.threadUtils.get();
        }

        @Override
        public void injectServiceRepository(ServiceRepository repository) {}
    }

    /**
     * Has no settings; build creates a new component, whose constructor runs both init methods.
     */
    public static final class Builder {
        public RootComponent build() {
            return new ServiceComponentImpl();
        }

        /**
         * Private, so code outside this class obtains a Builder only through builder().
         */
        private Builder() {}
    }
}

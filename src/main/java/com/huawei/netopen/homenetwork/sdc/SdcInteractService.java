/*
 * Links the app's camera screens with the home gateway: it opens the discovery, management and
 * cloud-configuration screens, and keeps a preference-backed JSON cache of each camera's
 * activation state. Before a camera screen opens, the gateway is asked for GET_IOT_DEV_ENABLE
 * status. For a single device, its safe-box list may also be checked, and either answer can lead
 * to a notice dialog instead of the screen. The cache is written by onCameraFindResult from
 * discovery results, or by queryCameraStatus from a live query over the list set by
 * cacheOnlineCamera, and getCameraStatus reads it. Renames made in the camera screens come back
 * through a callback registered in the constructor and are sent to the gateway.
 */
package com.huawei.netopen.homenetwork.sdc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.MacUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SafeBoxDevInfo;
import com.huawei.sdc.activity.SDCConfig1Activity;
import com.huawei.sdc.activity.SDCConfig4CloudPlatformActivity;
import com.huawei.sdc.activity.SDCMainActivity;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.utils.CertUtils;
import com.huawei.sdc.utils.SDCDiscUtils;
import com.huawei.sdc.utils.SDCDiscUtils.DeviceStatus;
import com.huawei.sdc.utils.SDCDiscUtils.SDCDiscCallback;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

public class SdcInteractService {

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile SdcInteractService instance;

    private final static String TAG = SdcInteractService.class.getSimpleName();

    private final static String INACTIVATED_ONLY_KEY = "INACTIVATED_ONLY"; // 发现页面key
    private final static String INACTIVATED_ONLY_VALUE = "1";  // 只扫描未激活设备
    /**
     * Preference key under which the cached camera states are saved as a JSON array of
     * CameraStatus; each write replaces the whole array.
     */
    private static final String CAMERA_STATE_CACHE_KEY = "camera_state_cache_key";

    /**
     * Set just before the status query starts and cleared only in its handle callback, so a second
     * queryCameraStatus call made while one is in flight returns without querying.
     */
    private boolean isRequestCameraState = false;

    /**
     * Held by reference as passed to cacheOnlineCamera; queryCameraStatus reads it and does
     * nothing while it is null or empty.
     */
    private List<LanDevice> onlineCameraList;

    /**
     * Request code used when the discovery screen is started for a result, so the calling activity
     * can recognise that result.
     */
    public static final int FIND_CAMERA_REQUEST_CODE = 3000;

    private SdcInteractService() {
        // Runs once for the singleton, so rename events from the camera screens are forwarded to
        // the gateway without callers registering anything.
        registerRenameCameraNameCallback();
    }

    public static SdcInteractService getInstance() {
        // The unlocked check avoids synchronizing on every call, and the second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (SdcInteractService.class) {
                if (instance == null) {
                    instance = new SdcInteractService();
                }
            }
        }
        return instance;
    }

    /**
     * 更新在线摄像头缓存
     *
     * @param onlineCameraList
     */
    public void cacheOnlineCamera(List<LanDevice> onlineCameraList) {
        this.onlineCameraList = onlineCameraList;
    }

    /**
     * 获取指定摄像头状态
     *
     * @param mac
     * @return CameraStatus
     */
    public CameraStatus getCameraStatus(String mac) {
        if (StringUtils.isBlank(mac)) {
            return null;
        }
        // A missing preference or text that is not a JSON array leaves the parsed list null or
        // empty, which is treated as no cached status.
        String cameraStateStrCache = PreferenceStore.getString(CAMERA_STATE_CACHE_KEY);
        List<CameraStatus> cameraStateCache = FastJsonAdapter.parseArray(cameraStateStrCache, CameraStatus.class);
        if (cameraStateCache == null || cameraStateCache.isEmpty()) {
            return null;
        }

        // Matching is exact string equality, so the caller's MAC must be in the stored form.
        // onCameraFindResult stores "AA:BB" as "AABB". If the MAC appears more than once, the
        // first entry wins.
        Optional<CameraStatus> status = cameraStateCache.stream()
                .filter(tempCamera -> mac.equals(tempCamera.getMac()))
                .findFirst();
        return status.isPresent() ? status.get() : null;
    }

    /**
     * 打开摄像头发现页面
     * <p>
     * 打开SDCMainActivity
     *
     * @param activity FragmentActivity
     */
    public void jumpToCameraFindActivity(FragmentActivity activity) {

        ((UIActivity) activity).showLoadingScreen();
        // The activity is cast to UIActivity without a check, so callers must pass a UIActivity. A
        // successful GET_IOT_DEV_ENABLE result shows the disable notice instead of discovery. An
        // unsuccessful result or an exception opens the discovery page.
        ModuleFactory.getSDKService().queryCmdEnableStatus(PreferenceStore.getString("LOCAL_ONT_MAC"), "GET_IOT_DEV_ENABLE", new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                ((UIActivity) activity).dismissWaitingScreen();
                Logger.info(TAG, "GET_IOT_DEV_ENABLE status: %s", baseResult.isSuccess());
                if (baseResult.isSuccess()) {
                    showCameraFindDisableDialog((UIActivity) activity);
                } else {
                    jumpToCameraFindMainPage(activity);
                }
            }

            @Override
            public void exception(ActionException e) {
                ((UIActivity) activity).dismissWaitingScreen();
                Logger.error(TAG, "Fail to queryCmdEnableStatus--GET_IOT_DEV_ENABLE, %s", e.toString());
                jumpToCameraFindMainPage(activity);
            }
        });
    }

    private void jumpToCameraFindMainPage(FragmentActivity activity) {
        // The page is opened for a result only when the activity is a UIActivity; any other
        // FragmentActivity starts nothing.
        Intent intent = new Intent(activity, SDCMainActivity.class);
        intent.putExtra(INACTIVATED_ONLY_KEY, INACTIVATED_ONLY_VALUE); // 区别是在设备详情页面调用还是设备发现页面
        intent.putExtra("CALLER", "WeFTTR");
        if (activity instanceof UIActivity) {
            ((UIActivity) activity).startActivityForResult(intent, FIND_CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 打开摄像头管理页面
     *
     * @param mDevice
     */
    public void jumpToCameraManagePage(Context context, LanDevice mDevice) {
        Intent intent = new Intent(context, SDCConfig1Activity.class);
        // With a null device the management screen still opens, but with no device extras.
        if (mDevice != null) {
            intent.putExtra("device_name", mDevice.getName());
            intent.putExtra("MAC", OntDeviceUtil.formatMac(mDevice.getMac()));
            intent.putExtra("ipv4_ip", mDevice.getIp());
            intent.putExtra("vendor", "HUAWEI");
            // Models of 14 characters or more keep only the part from index 14 on: a 20-character
            // model passes its last 6 characters, and a model of exactly 14 passes an empty
            // string. Shorter or empty models are passed unchanged.
            String deviceMode = !TextUtils.isEmpty(mDevice.getModel()) && mDevice.getModel().length() >= 14 ? mDevice.getModel().substring(14) : mDevice.getModel();
            intent.putExtra("device_mode", deviceMode);
        }
        context.startActivity(intent);
    }

    public void showCameraFindDisableDialog(UIActivity activityContext) {
        // The confirm button only closes the dialog; no further action follows.
        DialogHelper.showDialogNow(activityContext,
                activityContext.getString(com.huawei.sdc.R.string.notice),
                activityContext.getString(R.string.camera_find_disable_tips),
                activityContext.getString(R.string.confirm),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        // do nothing
                    }
                });
    }

    /**
     * 打开摄像头云配置页面
     *
     * @param mDevice
     */
    public void jumpToCloudConfigPage(LanDevice mDevice) {
        // The screen is started from the application context, which on Android needs
        // FLAG_ACTIVITY_NEW_TASK because there is no calling activity task. mDevice must not be
        // null here.
        Intent intent = new Intent(BaseApplication.getInstance().getBaseContext(), SDCConfig4CloudPlatformActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ipv4_ip", mDevice.getIp());
        intent.putExtra("MAC", OntDeviceUtil.formatMac(mDevice.getMac()));
        BaseApplication.getInstance().getBaseContext().startActivity(intent);
    }

    /**
     * 保存发现的摄像头及激活状态
     */
    public void onCameraFindResult(Intent intent) {
        // Expects the discovery screen's result intent to carry "discovered_devices"; each
        // device's MAC has its colons removed before it is cached.
        List<DiscoveredDeviceBean> discoveredDeviceBeans = (List<DiscoveredDeviceBean>) intent.getSerializableExtra("discovered_devices");
        List<CameraStatus> cameraStatusList = new ArrayList<>();
        CameraStatus cameraStatus;
        for (DiscoveredDeviceBean localDevice : discoveredDeviceBeans) {
            String mac = localDevice.getMAC().replace(":", "");
            cameraStatus = new CameraStatus();
            cameraStatus.setMac(mac);
            cameraStatus.setIp(localDevice.getIpv4_ip());
            cameraStatus.setActivated(localDevice.isActivated());
            cameraStatusList.add(cameraStatus);
        }
        String cameraStatusListJson = JSON.toJSONString(cameraStatusList);
        // Overwrites the whole cache, so cameras not in this discovery result lose any earlier
        // cached state.
        PreferenceStore.saveString(CAMERA_STATE_CACHE_KEY, cameraStatusListJson);
    }

    /**
     * 请求网络，获取摄像头状态，包含激活状态
     *
     * @param callback
     */
    public void queryCameraStatus(Callback<Boolean> callback) {
        if (isRequestCameraState) {
            Logger.info(TAG, "isRequestCameraState");
            return;
        }

        // Needs cacheOnlineCamera to have been called first; otherwise the callback is never
        // invoked.
        if (onlineCameraList == null || onlineCameraList.isEmpty()) {
            Logger.info(TAG, "onlineCameraList is empty");
            return;
        }

        ArrayList<DeviceStatus> deviceStatusList = new ArrayList<>();
        DeviceStatus deviceStatus;
        for (LanDevice lanDevice : onlineCameraList) {
            deviceStatus = new DeviceStatus();
            deviceStatus.setMac(lanDevice.getMac());
            deviceStatus.setIp(lanDevice.getIp());
            deviceStatusList.add(deviceStatus);
        }
        if (deviceStatusList.isEmpty()) {
            return;
        }
        // Set before the asynchronous call so that overlapping calls are dropped until handle
        // runs.
        isRequestCameraState = true;
        // The cameras' HTTPS is trusted by the root key the camera screens load, and this query may run before
        // any of them has opened.
        CertUtils.setRPK(BaseApplication.getInstance().getBaseContext());

        SDCDiscUtils.getDeviceStatus(deviceStatusList, new SDCDiscCallback<List<DeviceStatus>>() {
            @Override
            public void handle(List<DeviceStatus> deviceStatuses) {
                isRequestCameraState = false;
                Logger.info(TAG, "SDCDiscUtils.getResult: %s", deviceStatuses.size());
                List<CameraStatus> cameraStatusList = new ArrayList<>();
                CameraStatus cameraStatus;
                boolean hasDeviceInactivated = false;

                for (DeviceStatus device : deviceStatuses) {
                    // The callback result is true when at least one camera answered with status
                    // code 0 and reports itself as not activated.
                    if (!device.isActivated() && device.getStatusCode() == 0) {
                        hasDeviceInactivated = true;
                    }

                    // Only cameras that answered with status code 0 are cached. Because the cache
                    // is overwritten below, cameras with any other code drop out of it, and
                    // getCameraStatus then returns null for them.
                    if (device.getStatusCode() == 0) {
                        cameraStatus = new CameraStatus();
                        cameraStatus.setIp(device.getIp());
                        cameraStatus.setMac(device.getMac());
                        cameraStatus.setActivated(device.isActivated());
                        cameraStatusList.add(cameraStatus);
                    }
                }
                // 更新摄像头激活状态缓存
                String cameraStatusListJson = JSON.toJSONString(cameraStatusList);
                PreferenceStore.saveString(CAMERA_STATE_CACHE_KEY, cameraStatusListJson);
                // Runs after the cache is saved, so a callback that reads getCameraStatus sees the
                // new states.
                callback.handle(hasDeviceInactivated);
            }
        });
    }

    /**
     * 修改摄像头名称同步回调
     */
    public void registerRenameCameraNameCallback() {
        // The camera screens report a MAC and a new name; both are validated and sent on by
        // renameCameraName.
        SDCDiscUtils.setSyncDeviceNameCallback((mac, deviceName) -> {
            Logger.debug(TAG, "SyncDeviceNameParam, name:%s", new Object[]{deviceName});
            renameCameraName(mac, deviceName);
        });
    }

    /**
     * 设备重命名
     *
     * @param mac
     * @param newName
     */
    public void renameCameraName(String mac, String newName) {
        // Invalid or blank input is reported with a toast and nothing is sent to the gateway.
        if (!MacUtils.isMacAddress(mac)) {
            SingleToastUtils.showCenterToast(BaseApplication.getInstance().getBaseContext(), R.string.invalid_mac);
            return;
        }
        if (StringUtils.isBlank(newName)) {
            SingleToastUtils.showCenterToast(BaseApplication.getInstance().getBaseContext(), R.string.input_not_blank);
            return;
        }

        LanDevice lanDevice = new LanDevice();
        // The gateway is given the MAC with its colons removed, the same form used in the state
        // cache.
        lanDevice.setMac(mac.replace(":", ""));
        lanDevice.setName(newName);
        Logger.info(TAG, "start renameCameraName");

        // The rename goes to the gateway whose MAC is saved under LOCAL_ONT_MAC; success and
        // failure are each reported only by a toast.
        ModuleFactory.getSDKService().renameLanDevice(PreferenceStore.getString("LOCAL_ONT_MAC"), lanDevice, new Callback<RenameLanDeviceResult>() {
            @Override
            public void handle(RenameLanDeviceResult result) {
                Logger.info(TAG, "renameCameraName success, name:%s", newName);
                SingleToastUtils.showCenterToast(BaseApplication.getInstance().getBaseContext(), R.string.setting_succeed);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "renameCameraName failed: %s", e.toString());
                SingleToastUtils.showCenterToast(BaseApplication.getInstance().getBaseContext(), R.string.setting_fail);
            }
        });
    }


    public void queryIotEnableStatus(final UIActivity activity, LanDevice mDevice, boolean isJumpCameraManagePage) {
        // Both arguments are needed by every branch below, so a null one stops the flow before the
        // loading screen appears.
        if (activity == null || mDevice == null) {
            Logger.error(TAG, "queryIotEnableStatus param error.");
            return;
        }
        activity.showLoadingScreen();
        ModuleFactory.getSDKService().queryCmdEnableStatus(PreferenceStore.getString("LOCAL_ONT_MAC"), "GET_IOT_DEV_ENABLE", new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                Logger.info(TAG, "GET_IOT_DEV_ENABLE status: %s", baseResult.isSuccess());
                // On success the loading screen stays up until the safe-box query finishes;
                // otherwise it is dismissed here before the jump.
                if (baseResult.isSuccess()) {
                    queryDevListInSafeBox(activity, mDevice, isJumpCameraManagePage);
                } else {
                    activity.dismissWaitingScreen();
                    jumpToCameraManageOrCloudConfigPage(isJumpCameraManagePage, activity, mDevice);
                }
            }

            @Override
            public void exception(ActionException e) {
                activity.dismissWaitingScreen();
                Logger.error(TAG, "Fail to queryCmdEnableStatus--GET_IOT_DEV_ENABLE, %s", e.toString());
                // A failed query does not block the user; it falls through to the requested page
                // as if the feature were disabled.
                jumpToCameraManageOrCloudConfigPage(isJumpCameraManagePage, activity, mDevice);
            }
        });
    }

    public void queryDevListInSafeBox(UIActivity activity, LanDevice mDevice, boolean isJumpCameraManagePage) {
        // A failed safe-box query shows the disable notice rather than opening the page.
        ModuleFactory.getSDKService().queryDevListInSafeBox(PreferenceStore.getString("LOCAL_ONT_MAC"), new Callback<List<SafeBoxDevInfo>>() {
            @Override
            public void exception(ActionException e) {
                activity.dismissWaitingScreen();
                Logger.error(TAG, "Fail to queryDevListInSafeBox, %s", e.toString());
                showCameraFindDisableDialog(activity);
            }

            @Override
            public void handle(List<SafeBoxDevInfo> safeBoxDevInfoList) {
                activity.dismissWaitingScreen();
                Logger.info(TAG, "queryDevListInSafeBox list success");
                // A device is treated as in the safe box when its MAC string equals an entry's MAC
                // exactly. A null list counts as not in the safe box and leads to the page.
                if (safeBoxDevInfoList != null && safeBoxDevInfoList.stream().filter(safeBoxDevInfo -> TextUtils.equals(mDevice.getMac(), safeBoxDevInfo.getMac())).findFirst().isPresent()) {
                    getInstance().showCameraFindDisableDialog(activity);
                } else {
                    jumpToCameraManageOrCloudConfigPage(isJumpCameraManagePage, activity, mDevice);
                }
            }
        });
    }

    private void jumpToCameraManageOrCloudConfigPage(boolean isJumpCameraManagePage, UIActivity activity, LanDevice mDevice) {
        // The flag chooses the local management screen (true) or the cloud-configuration screen
        // (false) for the same device.
        if (isJumpCameraManagePage) {
            jumpToCameraManagePage(activity, mDevice);
        } else {
            jumpToCloudConfigPage(mDevice);
        }
    }
}

/*
 * Drives a device detail screen for one LAN device. init() stores the Context, the
 * DeviceDetailView and the MAC saved under "mac" in PreferenceStore; every other method starts an
 * asynchronous SDK or LanDeviceService request whose callback writes to the view or shows a toast.
 * init() has to run first, because the callbacks use context, view and mac. The Context is cast to
 * Activity and, for loading screens, to UIActivity. Three of the callbacks return early once the
 * Activity is destroyed or finishing, so a late reply leaves a closing screen alone.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.Collections;
import java.util.Map;

public class LanDevicePresenter implements DeviceDetailPresenter {
    /**
     * After a successful removal, dismissing the loading screen, the toast and finishing the
     * Activity all wait this many milliseconds.
     */
    private static final int POST_DELAY_MS = 1000;

    private static final String TAG = "ao";

    private Context context;

    private String mac;

    private DeviceDetailView view;

    @Override
    public void refreshBandwidthLimit(final LanDevice device) {
        ModuleFactory.getSDKService().getLanDeviceBandWidthLimit(mac, device, new Callback<LanDeviceBandWidth>() {
            @Override
            public void handle(final LanDeviceBandWidth lanDeviceBandWidth) {
                view.showBandwidthLimit(lanDeviceBandWidth.getDsBandwidth(), lanDeviceBandWidth.getUsBandwidth());
            }

            @Override
            public void exception(final ActionException actionException) {
                // On failure the view still gets a call, with 0 for both the downstream and the
                // upstream limit.
                view.showBandwidthLimit(0, 0);
                Logger.error(TAG, actionException.toString());
            }
        });
    }

    @Override
    public void init(final Context context, final DeviceDetailView view) {
        this.context = context;
        this.view = view;
        // Read once here and passed as the first argument of each SDK request below; a later
        // change in PreferenceStore is not seen until init() runs again.
        mac = PreferenceStore.getStringIfLoggedIn("mac");
    }

    @Override
    public void refreshTraffic(final String deviceMac) {
        // Requests a one-element list holding deviceMac, then takes that key from the returned
        // map; a map without it leaves the view as it was.
        ModuleFactory.getSDKService().getDeviceTraffic(mac, Collections.singletonList(deviceMac), new Callback<Map<String, LanDeviceTraffic>>() {
            @Override
            public void handle(final Map<String, LanDeviceTraffic> deviceTrafficMap) {
                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    return;
                }
                LanDeviceTraffic deviceTraffic = deviceTrafficMap.get(deviceMac);
                if (deviceTraffic == null) {
                    return;
                }
                view.showTraffic(deviceTraffic);
            }

            @Override
            public void exception(final ActionException actionException) {
                Logger.error(TAG, "getDeviceTraffic, %s", actionException);
            }
        });
    }

    @Override
    public void showWifiInfo(final int ssidIndex, final LanDevice device) {
        ModuleFactory.getSDKService().getWifiInfo(mac, ssidIndex, new Callback<WifiInfo>() {
            @Override
            public void handle(final WifiInfo info) {
                Logger.info(TAG, "wifiInfo %s", info.getSsid());
                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    return;
                }
                StringBuilder signalStr = new StringBuilder();
                // A non-empty radio type decides the label: exactly "5G" gives the 5G access
                // label, and any other value the 2.4G one. Without a radio type, ssidIndex is
                // compared with what get5gSsidIndexByMac returns for the AP MAC; if that value is
                // 4, ssidIndex 1 gives the 2.4G Wi-Fi label and 4 or more the 5G one.
                String radioType = device.getRadioType();
                String strSsid;
                if (!TextUtils.isEmpty(radioType)) {
                    strSsid = "5G".equals(radioType) ? context.getString(R.string.access_5g) : context.getString(R.string.access_24g);
                } else {
                    strSsid = ssidIndex < DeviceAccessUtils.get5gSsidIndexByMac(device.getApMac()) ? context.getString(R.string.wifi_24g) : context.getString(R.string.wifi_5g);
                }
                // The shown text has the form "<ssid> @<band label>".
                signalStr.append(info.getSsid()).append(" @").append(strSsid);
                view.showAccessInfo(signalStr.toString());
            }

            @Override
            public void exception(final ActionException actionException) {
                Logger.error(TAG, "wifiInfo ActionException: %s", actionException.toString());
            }
        });
    }

    @Override
    public void removeOfflineDevice(final LanDevice deviceToRemove) {
        ((UIActivity) context).showLoadingScreen();
        ActivityTracker.track("removeOfflineSta");
        LanDeviceService.getInstance().removeOfflineDevice(deviceToRemove, new Callback<SetAttachParentControlResult>() {
            @Override
            public void handle(final SetAttachParentControlResult setAttachParentControlResult) {
                // A null result counts as a failure, the same as one whose isSuccess() is false.
                if (null != setAttachParentControlResult && setAttachParentControlResult.isSuccess()) {
                    // The dismiss, toast, RESULT_OK and finish() run together in one delayed task
                    // on the application Handler, so the Activity closes with RESULT_OK.
                    BaseApplication.getInstance().getHandler().postDelayed(() -> {
                        ((UIActivity) context).dismissWaitingScreen();
                        SingleToastUtils.showToast(context, context.getString(R.string.delete_success));
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();
                    }, POST_DELAY_MS);
                } else {
                    ((UIActivity) context).dismissWaitingScreen();
                    SingleToastUtils.showToast(context, context.getString(R.string.delete_failed));
                }
            }

            @Override
            public void exception(final ActionException actionException) {
                Logger.error(TAG, "removeOfflineDevList", actionException);
                ((UIActivity) context).dismissWaitingScreen();
                // The toast text is looked up from the SDK error code, not taken from the
                // exception.
                SingleToastUtils.showToast(context, ErrorCodeUtils.getErrorMessageByCode(actionException.getErrorCode()));
            }
        });
    }

    @Override
    public void requestDeviceDetail(final String deviceMac, boolean isRefresh, final RefreshScrollView refreshView) {
        // isRefresh picks the progress UI: a refresh uses refreshView and a first load uses the
        // full loading screen. Both callbacks close whichever one was opened, and refreshView is
        // only touched when isRefresh is true.
        if (!isRefresh) {
            ((UIActivity) context).showLoadingScreen();
        }
        // The same isRefresh flag is also handed to queryLanDevices with the callback.
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(TAG) {
            @Override
            public void deliver(final LanDeviceList deviceList, final boolean fromCache, final boolean lastRequest) {
                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    return;
                }
                // Each delivery, cached or not, looks the device up by deviceMac in the list and
                // passes the result to the view.
                view.showDeviceDetail(deviceList.findByMac(deviceMac));
                if (isRefresh) {
                    refreshView.onRefreshComplete();
                } else {
                    ((UIActivity) context).dismissWaitingScreen();
                }
            }

            @Override
            public void exception(final ActionException actionException) {
                if (isRefresh) {
                    refreshView.onRefreshComplete();
                } else {
                    ((UIActivity) context).dismissWaitingScreen();
                }
                Logger.error(TAG, "requestDeviceDetailFromNet ActionException ", actionException);
            }
        }, isRefresh);
    }
}

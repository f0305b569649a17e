/*
 * Contract for loading a LAN device's bandwidth limit, traffic, Wi-Fi details and full detail, and
 * for removing an offline device, with results sent to the DeviceDetailView given to init.
 */
package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

/**
 * Loads what a DeviceDetailView shows; init comes first.
 */
public interface DeviceDetailPresenter {
    void init(Context context, DeviceDetailView view);

    void refreshBandwidthLimit(LanDevice device);

    void refreshTraffic(String deviceMac);

    void showWifiInfo(int ssidIndex, LanDevice device);

    void removeOfflineDevice(LanDevice device);

    void requestDeviceDetail(String deviceMac, boolean isRefresh, RefreshScrollView refreshView);
}

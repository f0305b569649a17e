package unnamed;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;

/**
 * Screen that shows one LAN device, filled by a DeviceDetailPresenter.
 */
public interface DeviceDetailView {
    /**
     * Downstream first, then upstream, both for one device.
     */
    void showBandwidthLimit(long downstream, long upstream);

    void showTraffic(LanDeviceTraffic traffic);

    /**
     * Shown as given; the view does not format it.
     */
    void showAccessInfo(String accessInfo);

    /**
     * The device may be null when it is no longer in the list.
     */
    void showDeviceDetail(LanDevice device);
}

package unnamed;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;

/**
 * What the app knows of the gateway it manages: its MAC, its last system info and the Wi-Fi
 * capabilities derived from them.
 */
public final class DeviceContext {
    private static final DeviceContext INSTANCE = new DeviceContext();

    private SystemInfo systemInfo;

    private DeviceContext() {
    }

    public static DeviceContext getInstance() {
        return INSTANCE;
    }

    /**
     * The last system info of the gateway; null until one has been loaded.
     */
    public static SystemInfo getCurrentDevice() {
        return INSTANCE.systemInfo;
    }

    /**
     * Null is accepted; getGatewaySn then returns null again.
     */
    public void setSystemInfo(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    public String getGatewayMac() {
        // Read from the preferences on each call, so it works before any system info is loaded.
        return PreferenceStore.getString("mac");
    }

    public String getGatewaySn() {
        return systemInfo == null ? null : systemInfo.getGponSn();
    }

    /**
     * The memo name when one is set, otherwise the name.
     */
    public String getDisplayName(Ont ont) {
        // An empty memo name counts as unset, the same as null.
        return TextUtils.isEmpty(ont.getMemoName()) ? ont.getName() : ont.getMemoName();
    }

    /**
     * Wi-Fi 6 support as stored when the gateway's system info was last read.
     */
    public boolean isWifi6() {
        return PreferenceStore.getBooleanFlag("isSupportWifi6");
    }

    /**
     * Wi-Fi 6 gateways name their 802.11ax modes after the Wi-Fi generation.
     */
    public boolean isAdvancedMode() {
        // Same flag as isWifi6; the two can only differ if this body changes.
        return isWifi6();
    }

    /**
     * Wi-Fi 6 gateways take up to 128 users on one SSID, older ones 64.
     */
    public boolean isHighSpecDevice() {
        return isWifi6();
    }

    /**
     * Older gateways refuse WPA encryption on an 802.11n-only radio, so the app lowers the
     * standard first.
     */
    public boolean isWpaStandardRestricted() {
        return !isWifi6();
    }
}

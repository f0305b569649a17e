package unnamed;

import android.text.TextUtils;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.function.IntConsumer;

/**
 * Picks the signal icon for a LAN device: wired (LAN/PON) links and signals above -65 dBm get the
 * full icon, -72 to -65 the middle one, below -72 the low one.
 */
public final class DeviceIconLoader {
    private static final DeviceIconLoader INSTANCE = new DeviceIconLoader();

    private DeviceIconLoader() {
    }

    public static DeviceIconLoader getInstance() {
        return INSTANCE;
    }

    public void loadDeviceIcon(LanDevice device, IntConsumer consumer) {
        // The full icon is the default; wired links and signals above -65 dBm keep it.
        int iconId = R.drawable.wifi4_4;
        String connectInterface = device.getConnectInterface();
        // LAN and PON are matched as substrings. A null or empty interface counts as wireless.
        boolean wired = !TextUtils.isEmpty(connectInterface)
            && (connectInterface.contains("LAN") || connectInterface.contains("PON"));
        if (!wired) {
            long powerLevel = device.getPowerLevel();
            if (powerLevel < -72L) {
                iconId = R.drawable.wifi4_2;
            } else if (powerLevel <= -65L) {
                iconId = R.drawable.wifi4_3;
            }
        }
        consumer.accept(iconId);
    }
}

package unnamed;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The devices found under the gateway: access points (isAp) and the stations (phones, PCs, ...)
 * connected to the gateway or to an access point. MACs are compared without regard to case.
 */
public class LanDeviceList {
    private static final String PON_PREFIX = "PON";

    private final List<LanDevice> devices;

    /**
     * Zero until refresh runs; nothing else updates it.
     */
    private int onlineCount;

    public LanDeviceList(List<LanDevice> devices) {
        // Copied, so later changes to the caller's list do not show here; null gives an empty
        // list.
        this.devices = devices == null ? new ArrayList<>() : new ArrayList<>(devices);
    }

    /**
     * All devices, access points included.
     */
    public List<LanDevice> getDevices() {
        // A read-only view of the live list; it is not a copy.
        return Collections.unmodifiableList(devices);
    }

    public List<LanDevice> getAllDevices() {
        return getDevices();
    }

    public List<LanDevice> getDeviceList() {
        return getDevices();
    }

    public List<LanDevice> getApList() {
        List<LanDevice> aps = new ArrayList<>();
        for (LanDevice device : devices) {
            if (device.isAp()) {
                aps.add(device);
            }
        }
        return aps;
    }

    public List<LanDevice> getApDevices() {
        return getApList();
    }

    /**
     * The stations, i.e. every device that is not an access point.
     */
    public List<LanDevice> getLanDevices() {
        List<LanDevice> stations = new ArrayList<>();
        for (LanDevice device : devices) {
            if (!device.isAp()) {
                stations.add(device);
            }
        }
        return stations;
    }

    public List<LanDevice> getStaDevices() {
        return getLanDevices();
    }

    /**
     * The PON port indexes (distinct, in list order) that the optical edge devices hang on: the
     * number after "PON" in each connect interface naming one, 0 where none can be read.
     */
    public List<Integer> getLanEdgeOntMacs() {
        List<Integer> ports = new ArrayList<>();
        for (LanDevice device : devices) {
            String connectInterface = device.getConnectInterface();
            // "PON" may appear anywhere; the text after it is parsed, so "PON2" gives 2.
            int at = connectInterface == null ? -1 : connectInterface.indexOf(PON_PREFIX);
            if (at >= 0) {
                // If that text is not a number the port counts as 0.
                int port = CommonUtil2.parseIntOrDefault(connectInterface.substring(at + PON_PREFIX.length()), 0);
                // Each port is kept once, at the position of its first device.
                if (!ports.contains(port)) {
                    ports.add(port);
                }
            }
        }
        return ports;
    }

    /**
     * The devices attached to the access point with the given MAC.
     */
    public List<LanDevice> getDevicesByApMac(String apMac) {
        List<LanDevice> attached = new ArrayList<>();
        for (LanDevice device : devices) {
            // A null apMac matches nothing; a device without an AP MAC never matches.
            if (apMac != null && apMac.equalsIgnoreCase(device.getApMac())) {
                attached.add(device);
            }
        }
        return attached;
    }

    public List<LanDevice> getDevicesUnderAp(String apMac) {
        return getDevicesByApMac(apMac);
    }

    /**
     * Null when no device has this MAC.
     */
    public LanDevice findByMac(String mac) {
        for (LanDevice device : devices) {
            // If MACs repeat, the first device in list order is returned.
            if (mac != null && mac.equalsIgnoreCase(device.getMac())) {
                return device;
            }
        }
        return null;
    }

    public LanDevice getDeviceByMac(String mac) {
        return findByMac(mac);
    }

    /**
     * Devices keyed by upper-case MAC, in list order.
     */
    public Map<String, LanDevice> getDeviceMap() {
        Map<String, LanDevice> map = new LinkedHashMap<>();
        for (LanDevice device : devices) {
            if (device.getMac() != null) {
                // Locale.ENGLISH keeps upper-casing stable under any device language. A later
                // device with the same MAC replaces the earlier one but keeps the earlier one's
                // position.
                map.put(device.getMac().toUpperCase(Locale.ENGLISH), device);
            }
        }
        return map;
    }

    /**
     * Counts the online devices again, access points included.
     */
    public void refresh() {
        // Access points count too, as this loop does not check isAp.
        int count = 0;
        for (LanDevice device : devices) {
            if (device.isOnline()) {
                count++;
            }
        }
        onlineCount = count;
    }

    /**
     * The count of the last refresh.
     */
    public int getOnlineCount() {
        return onlineCount;
    }

    public int size() {
        return devices.size();
    }

    public boolean isEmpty() {
        return devices.isEmpty();
    }
}

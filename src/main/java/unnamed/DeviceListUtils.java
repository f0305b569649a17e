/*
 * Stores the devices picked for the simulation as two JSON arrays in the preferences, one for ONTs
 * and one for APs, each under a key prefixed by AppConfig.getKeyPrefix. It reads them back as
 * lists, and sort orders a list in place.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationKeys;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The devices chosen for the simulation, kept per user in the preferences as JSON.
 */
public final class DeviceListUtils {

    private DeviceListUtils() {
    }

    public static List<OntDeviceItem> getSelectedOntDevices() {
        return read(SimulationKeys.ONT_INFO_KEY);
    }

    public static List<OntDeviceItem> getSelectedApDevices() {
        return read(SimulationKeys.AP_INFO_KEY);
    }

    public static void saveSelectedDevices(List<OntDeviceItem> ontDevices, List<OntDeviceItem> apDevices) {
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + SimulationKeys.ONT_INFO_KEY, JSON.toJSONString(ontDevices));
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + SimulationKeys.AP_INFO_KEY, JSON.toJSONString(apDevices));
    }

    /**
     * ONTs first, then APs; each group by device name.
     */
    public static void sort(List<OntDeviceItem> devices) {
        // Boolean order puts false before true, so !isOnt() sorts ONTs ahead of APs. A null name
        // compares as an empty string, so nameless devices come first within their group.
        devices.sort(Comparator.comparing((OntDeviceItem item) -> !item.isOnt())
                .thenComparing(item -> StringUtils.defaultString(item.getDeviceName())));
    }

    private static List<OntDeviceItem> read(String key) {
        String json = PreferenceStore.getString(AppConfig.getKeyPrefix() + key);
        // A missing or empty entry gives a new empty list rather than null.
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<OntDeviceItem> devices = JSON.parseArray(json, OntDeviceItem.class);
        // A null parse result also becomes an empty list, so callers never get null.
        return devices == null ? new ArrayList<>() : devices;
    }
}

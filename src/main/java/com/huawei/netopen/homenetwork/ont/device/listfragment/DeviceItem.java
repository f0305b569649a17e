/*
 * Wraps one LanDevice as a list row that carries a selection flag and an icon resource, and maps
 * the device's type string to a localized label through a static table. getDeviceTypeNames builds
 * the full list of category labels from that same table, with "other" last. getDisplayType picks
 * the label for this one device. Items sort so that the most recent last-offline time comes first.
 */
package com.huawei.netopen.homenetwork.ont.device.listfragment;

import android.app.Application;
import android.content.Context;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseItem;

public class DeviceItem extends BaseItem {
    /**
     * Maps device type strings to string resource ids. The three TV-like types (OTTTvBox, SmartTV,
     * STB) share one label. Any type not in the map is shown as "other".
     */
    private static final Map<String, Integer> DEVICE_TYPE_RES_IDS = new HashMap<>();

    protected LanDevice device;

    protected boolean selected;

    private int iconResId;

    static {
        DEVICE_TYPE_RES_IDS.put("Camera", R.string.device_type_camera);
        DEVICE_TYPE_RES_IDS
            .put("SmartPhone", R.string.device_type_smartphone);
        DEVICE_TYPE_RES_IDS.put("PAD", R.string.device_type_pad);
        DEVICE_TYPE_RES_IDS.put("PC", R.string.device_type_pc);
        DEVICE_TYPE_RES_IDS
            .put("OTTTvBox", R.string.device_type_tv);
        DEVICE_TYPE_RES_IDS.put("SmartTV", R.string.device_type_tv);
        DEVICE_TYPE_RES_IDS.put("STB", R.string.device_type_tv);
        DEVICE_TYPE_RES_IDS
                .put("Router", R.string.device_type_router);
    }



    /**
     * 各设备类型的显示名，最后一项为“其他”
     */
    public static List<String> getDeviceTypeNames() {
        // Strings are resolved on every call rather than cached. The result always has nine
        // entries, and the TV label appears three times, because three keys point to the same
        // resource.
        Context baseContext = BaseApplication.getInstance().getBaseContext();

        return Arrays.asList(
            baseContext.getString(DEVICE_TYPE_RES_IDS.get("Camera")),
            baseContext.getString(
                DEVICE_TYPE_RES_IDS.get("SmartPhone")),
            baseContext.getString(DEVICE_TYPE_RES_IDS.get("PAD")),
            baseContext.getString(DEVICE_TYPE_RES_IDS.get("PC")),
            baseContext.getString(DEVICE_TYPE_RES_IDS.get("OTTTvBox")),
                baseContext.getString(DEVICE_TYPE_RES_IDS.get("SmartTV")),
                baseContext.getString(DEVICE_TYPE_RES_IDS.get("STB")),
                baseContext.getString(DEVICE_TYPE_RES_IDS.get("Router")),
                baseContext.getString(R.string.device_type_other));
    }

    public DeviceItem(LanDevice lanDevice, MultiTypeAdapter.ViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);

        this.device = lanDevice;
        // This is the default icon until setIconResId replaces it.
        iconResId = R.drawable.ic_unknown_sta;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public String getDisplayType() {
        Application baseContext = BaseApplication.getInstance();
        // A type that is absent from the map, including a null type, fails containsKey and falls
        // through to the "other" label.
        if (DEVICE_TYPE_RES_IDS.containsKey(device.getApDeviceType())) {
            return baseContext.getString(DEVICE_TYPE_RES_IDS.get(device.getApDeviceType()));
        } else {
            return baseContext.getString(R.string.device_type_other);
        }
    }

    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int compareTo(ViewTypeItem o) {
        // The cast means every item compared against this one must be a DeviceItem. Subtracting
        // this item's time from the other's gives a descending order. For example, this=100 and
        // another=200 returns 100, so this item sorts after the later one.
        DeviceItem another = (DeviceItem) o;
        //控制倒序
        return (int) (another.device.getLastOfflineTime() - device.getLastOfflineTime());
    }
}

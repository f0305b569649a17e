/*
 * Adapter for device lists. It hands the base list adapter the device type names and an
 * empty-state item built from the given text and a no-record image. It also keeps the owning
 * fragment so row holders can reach its activity.
 */
package com.huawei.netopen.homenetwork.ont.device.listfragment;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.wefttr.assistant.R;

import unnamed.ListAdapter;

public class DeviceListAdapter<T extends DeviceItem> extends ListAdapter<T> {
    private final DeviceListFragment fragment;

    public DeviceListAdapter(DeviceListFragment fragment, int emptyTextResId) {
        super(DeviceItem.getDeviceTypeNames(),
                new EmptyItem(emptyTextResId, R.drawable.no_record));

        this.fragment = fragment;
    }

    public DeviceListFragment getFragment() {
        return fragment;
    }
}

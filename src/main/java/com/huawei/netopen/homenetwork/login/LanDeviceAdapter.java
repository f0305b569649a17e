/*
 * Binds a list of LanDevice entries to rows of the item_family_network_status layout for an
 * AdapterView. getView reuses a recycled row through its ViewHolder tag and looks up the row's
 * views. It then fills in name, MAC, access text and type icon, and shows the signal icon and
 * level text only for online devices. The list passed to the constructor is held by reference, so
 * the count and rows follow whatever that list holds when the view next asks for them.
 */
package com.huawei.netopen.homenetwork.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.DeviceIconLoader;

/**
 * LAN设备卡片适配器
 */
public class LanDeviceAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held as passed in and read directly by getCount, getItem and getView, so any position asked
     * for must be within the list's current size.
     */
    private final List<LanDevice> devices;

    public LanDeviceAdapter(Context context, List<LanDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the device if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row exists, so a new row is inflated and a fresh
        // holder attached as its tag; otherwise the holder stored earlier is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_family_network_status, parent, false);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The views are looked up on every bind, so the holder fields always point at the current
        // row's children.
        viewHolder.typeIcon = convertView.findViewById(R.id.iv_ap_type);
        viewHolder.nameText = convertView.findViewById(R.id.tv_ap_name);
        viewHolder.macText = convertView.findViewById(R.id.tv_ap_mac);
        viewHolder.connectTypeText = convertView.findViewById(R.id.tv_ap_connect_type);
        viewHolder.powerIcon = convertView.findViewById(R.id.iv_powerlevel);
        viewHolder.levelText = convertView.findViewById(R.id.tv_level);
        final LanDevice device = devices.get(position);

        // 名称
        viewHolder.nameText.setText(device.getName());
        // MAC
        viewHolder.macText.setText(device.getMac());
        // 接入方式
        viewHolder.connectTypeText.setText(getStatusText(device));
        // 信号强度
        if (device.isOnline()) {
            viewHolder.powerIcon.setVisibility(View.VISIBLE);
            viewHolder.levelText.setVisibility(View.VISIBLE);
            DeviceIconLoader.getInstance().loadDeviceIcon(device, viewHolder.powerIcon::setImageResource);
            viewHolder.levelText.setText(DeviceAccessUtils.getPowerLevelResId(device));
        } else {
            // Offline rows hide both signal views with GONE; because rows are recycled, the online
            // branch must set them VISIBLE again.
            viewHolder.powerIcon.setVisibility(View.GONE);
            viewHolder.levelText.setVisibility(View.GONE);
        }
        // 设备类型
        final String type = device.getApDeviceType();
        viewHolder.typeIcon.setImageResource(DeviceDisplayUtil.getIconResByType(context, type));

        return convertView;
    }

    /**
     * An offline device always shows the offline string whatever its access type; an online one
     * gets its text from DeviceAccessUtils.
     */
    private String getStatusText(LanDevice device) {
        if (!device.isOnline()) {
            return context.getString(R.string.offline);
        }
        return DeviceAccessUtils.getAccessTypeText(context, device);
    }

    static class ViewHolder {
        ImageView typeIcon;

        TextView nameText;

        TextView macText;

        TextView connectTypeText;

        ImageView powerIcon;

        TextView levelText;
    }
}

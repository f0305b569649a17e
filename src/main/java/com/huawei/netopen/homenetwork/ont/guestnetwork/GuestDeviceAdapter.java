/*
 * Shows guest devices as list rows. Each row gets the device name or its MAC, the formatted up and
 * down speeds, a three-step signal icon and an optional type icon. When a radio type has been set,
 * a row also gets a line giving the last online time of an offline device or how an online device
 * is connected. getView builds or recycles a row, caches its child views in a ViewHolder kept in
 * the row tag, then fills the row through updateSignalIcon and describeAccess.
 */
package com.huawei.netopen.homenetwork.ont.guestnetwork;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.ont.guestnetwork.GuestNetworkInfo.GuestDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GuestDeviceAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Held as passed in, not copied, and read again on every call; getCount and getMacs treat null
     * as an empty list.
     */
    private final List<GuestDevice> devices;

    /**
     * Only tested against null: when set, the access line in each row is shown; while null, until
     * setRadioType is called, it is hidden.
     */
    private RadioType radioType;

    /**
     * Digit count of an epoch time in seconds, used by formatTime to tell seconds from
     * milliseconds.
     */
    private static final int SECONDS_TIMESTAMP_LENGTH = 10;

    /**
     * Signal thresholds in dBm: below -72 is weak, -72 to -66 inclusive is medium, above -66 is
     * strong.
     */
    private final static int RSSI_THRESHOLD_WEAK = -72;
    private final static int RSSI_THRESHOLD_MEDIUM = -66;

    public GuestDeviceAdapter(List<GuestDevice> devices, Activity activity) {

        this.devices = devices;
        context = activity;

    }

    /**
     * Builds a new list of MACs in row order, empty for a null or empty device list; a device
     * without a MAC adds null.
     */
    public List<String> getMacs() {
        List<String> macList = new ArrayList<>();

        if (null == devices || devices.isEmpty()) {
            return macList;
        }
        for (GuestDevice device : devices) {
            macList.add(device.getMac());
        }
        return macList;
    }

    @Override
    public int getCount() {

        return null == devices ? 0 : devices.size();

    }

    /**
     * Returns the position itself, boxed, not the device, so callers index the list by position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // Inflates a fresh row and looks up its views once; the holder stored in the tag lets a
        // recycled convertView skip the lookups.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_visitor_network_show, null);
            holder = new ViewHolder();
            holder.nameText = view.findViewById(R.id.item_network_visitor_devicelist_phone_name);
            holder.upStreamText = view.findViewById(R.id.item_network_visitor_devicelist_upStream);
            holder.downStreamText = view.findViewById(R.id.item_network_visitor_devicelist_downStream);
            holder.typeText = view.findViewById(R.id.item_network_visitor_txtType);
            holder.wifiIcon = view.findViewById(R.id.iv_wifi);
            holder.typeIcon = view.findViewById(R.id.iv_connetc_sta_type);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Positions stay below getCount, so the list is non-null here; the shown name falls back
        // to the MAC when it is null or empty.
        GuestDevice device = devices.get(position);
        //优先显示设备名称
        String name =
                !TextUtils.isEmpty(device.getName()) ? device.getName() : device.getMac();
        holder.nameText.setText(name);
        holder.upStreamText.setText(NetUtils.formatSpeed(device.getUpSpeed(), 1, true));
        holder.downStreamText.setText(NetUtils.formatSpeed(device.getDownSpeed(), 1, true));
        long signal = device.getSignalStrength();
        updateSignalIcon(signal, holder);
        if (null != radioType) {
            holder.typeText.setVisibility(View.VISIBLE);
            String connectTypeStr = describeAccess(device);
            holder.typeText.setText(connectTypeStr);
        } else {
            holder.typeText.setVisibility(View.GONE);
        }
        // An id of 0 means no icon: the view is left as is, so a recycled row keeps the icon it
        // showed before.
        if (device.getIconResId() != 0) {
            holder.typeIcon.setImageResource(device.getIconResId());
        }
        return view;
    }

    /**
     * 更新 信号强度 icon
     *
     * @param signal   强度
     * @param holder 列表项的ViewHolder
     */
    private void updateSignalIcon(long signal, ViewHolder holder) {
        // Example: -80 gives wifi4_2, -70 and -66 give wifi4_3, -60 gives wifi4_4; nothing is set
        // when the row has no signal view.
        ImageView wifiIcon = holder.wifiIcon;
        if (null == wifiIcon) {
            return;
        }
        if (signal < RSSI_THRESHOLD_WEAK) {
            wifiIcon.setImageResource(R.drawable.wifi4_2);
        } else if (signal <= RSSI_THRESHOLD_MEDIUM) {
            wifiIcon.setImageResource(R.drawable.wifi4_3);
        } else {
            wifiIcon.setImageResource(R.drawable.wifi4_4);
        }
    }

    /**
     * 离线时展示最近在线时间，在线时展示接入方式
     *
     * @param device 设备信息
     * @return 离线 ，接入方式 展示
     */
    private String describeAccess(GuestDevice device) {

        // Offline devices get their last online time followed by the offline label. Online devices
        // are classed by substring of connectInterface, LAN tested before PON, so a value holding
        // both reads as cable. Any other non-empty value, such as SSID1, gets the 2.4G label, and
        // an empty one gives an empty string.
        String connectTypeStr;
        if (!device.isOnline()) {
            connectTypeStr = formatTime(device.getLastOnlineTime())
                    + BaseApplication.getInstance().getString(R.string.offline);
        } else {
            //connectInterface 字段为空
            if (TextUtils.isEmpty(device.getConnectInterface())) {
                return "";
            }

            if (device.getConnectInterface().contains("LAN")) {
                connectTypeStr =
                        BaseApplication.getInstance().getString(R.string.ethernet_cable);

            } else if (device.getConnectInterface().contains("PON")) {
                connectTypeStr =
                        BaseApplication.getInstance().getString(R.string.optical_fiber_access);

            } else {
                connectTypeStr = BaseApplication.getInstance().getString(R.string.access_24g);
            }
        }

        return connectTypeStr;

    }

    /**
     * A ten-digit value is taken as seconds and gets three zeros appended, so 1234567890 becomes
     * 1234567890000 ms; any other length is used as milliseconds. Output is month/day hour:minute
     * in the default time zone.
     */
    private String formatTime(long currentTime) {
        String currentTimeStr = String.valueOf(currentTime);
        if (currentTimeStr.length() == SECONDS_TIMESTAMP_LENGTH) {
            currentTimeStr = currentTimeStr + "000";
        }

        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH);
        Date date = new Date(Long.parseLong(currentTimeStr));
        return sdf.format(date);
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    static class ViewHolder {
        TextView nameText;

        TextView upStreamText;

        TextView downStreamText;

        // 接入方式
        TextView typeText;

        // 无线信号图标
        ImageView wifiIcon;

        // 连接类型图标
        ImageView typeIcon;
    }

}

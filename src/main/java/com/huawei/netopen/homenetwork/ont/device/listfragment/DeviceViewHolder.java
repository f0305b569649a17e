/*
 * Row holder shared by the device lists. It looks up the icon, name and description views once, in
 * the constructor. On bind it fills the icon and the name from the bound item. A click opens the
 * station detail screen, passing the device MAC. The description view is left for subclasses to
 * fill, and formatTimestamp turns a seconds or milliseconds value into short date text.
 */
package com.huawei.netopen.homenetwork.ont.device.listfragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceViewHolder<T extends DeviceItem> extends ItemViewHolder<T> {
    /**
     * One formatter shared by all holders, giving month/day hour:minute with a trailing space in
     * English. It is used only inside formatTimestamp.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd HH:mm ", Locale.ENGLISH);

    protected TextView nameText;

    protected ImageView iconView;

    protected TextView descText;

    private static final int TIMESTAMP_LENGTH = 10;

    public DeviceViewHolder(@NonNull View itemView) {
        super(itemView);

        iconView = itemView.findViewById(R.id.iv_device_icon);
        nameText = itemView.findViewById(R.id.tv_device_name);
        descText = itemView.findViewById(R.id.tv_device_des);
    }

    @Override
    protected void bind(MultiTypeAdapter adapter, int index,
        List<Object> payloads) {
        super.bind(adapter, index, payloads);

        LanDevice device = item.device;
            // The icon comes from the item, which is the default unknown icon unless setIconResId
            // changed it.
            iconView.setImageResource(item.getIconResId());
            nameText.setText(DeviceDisplayUtil.getDeviceDescription(device));
    }

    @Override
    protected void onItemClick(MultiTypeAdapter adapter, View view) {
        // The cast requires this holder to sit in a DeviceListAdapter. getActivity is null while
        // the fragment is not attached, in which case the click is ignored.
        Activity activity = ((DeviceListAdapter) adapter).getFragment()
            .getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, StaDetailActivity.class);
        // The detail screen receives only the MAC, under this key, and not the whole device.
        intent.putExtra("translate_mac", item.device.getMac());
        activity.startActivity(intent);
    }

    protected synchronized String formatTimestamp(long timestamp) {
        String timestampStr = String.valueOf(timestamp);
        // 10 位时间戳为秒，补成毫秒
        if (timestampStr.length() == TIMESTAMP_LENGTH) {
            timestampStr = timestampStr + "000";
        }
        return DATE_FORMAT.format(new Date(Long.parseLong(timestampStr)));
    }
}

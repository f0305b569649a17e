/*
 * Binds one AP row of a single-choice list: it shows the device display name and a radio icon that
 * is on when the row's MAC equals the selected MAC held by an ApListAdapter. A click stores this
 * row's MAC as the selection and redraws the whole list so the previous choice turns off. It then
 * reports the row's position to the listener given through setListener.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.ApListAdapter;
import unnamed.ApSelectListener;

public class ApSelectViewHolder extends ItemViewHolder<ApListItem> {

    private final TextView apName;
    private final ImageView checkIcon;
    private ApSelectListener listener;

    public ApSelectViewHolder(@NonNull View view) {
        super(view);
        apName = view.findViewById(R.id.ap_name);
        checkIcon = view.findViewById(R.id.im_ap_select);
    }

    @Override
    protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
        super.bind(adapter, position, payloads);
        LanDevice lanDevice = item.device;
        apName.setText(DeviceDisplayUtil.getDisplayName(lanDevice, true));
        // The tag holds the position from this bind, and the click handler reads the position back
        // from the tag.
        itemView.setTag(position);
        itemView.setOnClickListener(v -> {
            if (adapter instanceof ApListAdapter) {
                ((ApListAdapter) adapter).setSelectedMac(item.device.getMac());
            }
            // Every row is rebound because the previously selected row must redraw its icon as
            // off.
            adapter.notifyDataSetChanged();
            listener.onSelected(itemView, (Integer) itemView.getTag());
        });

        // With any adapter other than ApListAdapter no MAC can count as selected, so the icon
        // stays disabled.
        boolean selected = false;
        if (adapter instanceof ApListAdapter) {
            selected = TextUtils.equals(item.device.getMac(), ((ApListAdapter) adapter).getSelectedMac());
        }
        checkIcon.setImageResource(selected ? com.huawei.sdc.R.drawable.ic_radio_button_enabled
                : com.huawei.sdc.R.drawable.ic_radio_button_disabled);
    }

    public void setListener(ApSelectListener listener) {
        this.listener = listener;
    }
}

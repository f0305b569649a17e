/*
 * Shows discovered devices in a RecyclerView and keeps each row's checked flag in its bean, so
 * selection survives view recycling. setData swaps the list and redraws. onBindViewHolder fills
 * one row and wires its checkbox, the label that toggles it, and the info-area click. Each
 * checkbox change writes back to the bean, recounts the checked beans across the list and reports
 * the total through OnUpdateCount. Info-area clicks report the position through
 * OnRecycleItemClick. Both listeners are optional and are read when events fire, so they can be
 * set before or after binding.
 */
package com.huawei.sdc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.sdc.R;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.databinding.ItemDeviceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现的摄像机列表：型号、序列号、IP、MAC、版本、激活状态、批量操作结果和勾选框
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    private final Context context;

    /**
     * Starts empty so getItemCount works before setData; a null list from setData also counts as
     * zero rows.
     */
    private List<DiscoveredDeviceBean> data = new ArrayList<>();

    /**
     * Null means item clicks are dropped; it is read on each click, not at bind time.
     */
    private OnRecycleItemClick onRecycleItemClick;

    /**
     * Null means count changes are not reported; it is read on each checkbox change.
     */
    private OnUpdateCount onUpdateCount;

    /**
     * @param context 上下文
     * @param caller 打开列表的调用方（列表显示与之无关）
     */
    public DeviceAdapter(Context context, String caller) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so checked flags set by the rows show up
     * in that same list.
     */
    public void setData(List<DiscoveredDeviceBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnRecycleItemClick(OnRecycleItemClick onRecycleItemClick) {
        this.onRecycleItemClick = onRecycleItemClick;
    }

    public void setOnUpdateCount(OnUpdateCount onUpdateCount) {
        this.onUpdateCount = onUpdateCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDeviceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoveredDeviceBean item = data.get(position);
        ItemDeviceBinding binding = holder.binding;
        binding.tvDeviceMode.setText(item.getDevice_mode());
        binding.tvDeviceSn.setText(item.getSn());
        binding.tvDeviceIp.setText(item.getIpv4_ip());
        binding.tvDeviceMac.setText(item.getMAC());
        binding.tvDeviceSVersion.setText(item.getSoftware_version());
        // Activation drives three views. When the device is inactive, the right-hand image is
        // INVISIBLE rather than GONE, so the row keeps its space.
        binding.tvDeviceActivated.setText(item.isActivated() ? R.string.sdc_main_activated : R.string.sdc_main_inactivated);
        binding.rlDeviceActivatedBg.setBackgroundResource(item.isActivated() ? R.drawable.bg_config_yes : R.drawable.bg_config_no);
        binding.imgTitleRight.setVisibility(item.isActivated() ? View.VISIBLE : View.INVISIBLE);
        // 批量操作的结果，没有结果时不显示
        binding.rlDeviceResultBg.setVisibility(TextUtils.isEmpty(item.getMulResp()) ? View.GONE : View.VISIBLE);
        // A code of 0 gets the success background, and any other code gets the failure one.
        binding.rlDeviceResultBg.setBackgroundResource(item.getMulRespCode() == 0 ? R.drawable.bg_config_yes : R.drawable.bg_config_no);
        binding.tvMulResult.setText(item.getMulResp());
        // The previous listener must be detached first. This holder may have been recycled from
        // another row, and setChecked would otherwise fire that old lambda. The old lambda would
        // write this state into the old row's bean and report a wrong count.
        binding.cbSelectStatus.setOnCheckedChangeListener(null);
        binding.cbSelectStatus.setChecked(item.isChecked());
        binding.cbSelectStatus.setOnCheckedChangeListener((button, checked) -> {
            // The bean holds the state, so when the row is bound again, setChecked above restores
            // it.
            item.setChecked(checked);
            if (onUpdateCount != null) {
                // Recounts the whole list each time. For example, with five rows of which two are
                // checked, checking a third reports 3.
                onUpdateCount.onUpdateCount(getCheckedCount());
            }
        });
        // Tapping the label flips the checkbox, which runs the change listener above just as a
        // direct tap does.
        binding.tvCbExtra.setOnClickListener(view -> binding.cbSelectStatus.toggle());
        binding.rlDevInfo.setOnClickListener(view -> {
            if (onRecycleItemClick != null) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after items move. While a row is being removed, RecyclerView can return
                // NO_POSITION (-1), which is passed on as is.
                onRecycleItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Counts checked beans over the whole data list, not only the visible rows; an empty list
     * gives 0.
     */
    private int getCheckedCount() {
        int count = 0;
        for (DiscoveredDeviceBean item : data) {
            if (item.isChecked()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemDeviceBinding binding;

        ViewHolder(ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Lists SDK access settings in a RecyclerView. Each row shows the device id and address of the
 * first server in its entry's first register entry. setData replaces the list and redraws all
 * rows. onBindViewHolder digs out that one server and fills a view-binding row under a fixed
 * access-type label.
 */
package com.huawei.sdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.sdc.R;
import com.huawei.sdc.common.pojo.HwSdkConfigInfo;
import com.huawei.sdc.common.pojo.ServerInfo;
import com.huawei.sdc.databinding.ItemHwsdkBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量配置时从表格读入的 SDK 接入参数列表，每行一台设备的第一个注册服务器
 */
public class CloudPlatformConfigHWSDKAdapter extends RecyclerView.Adapter<CloudPlatformConfigHWSDKAdapter.ViewHolder> {
    private final Context context;

    private List<HwSdkConfigInfo> data = new ArrayList<>();

    public CloudPlatformConfigHWSDKAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list without copying it and redraws all rows; passing null leaves zero
     * rows.
     */
    public void setData(List<HwSdkConfigInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHwsdkBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Each entry needs a non-empty register list whose first element has a non-empty server list.
     * Otherwise get(0) throws IndexOutOfBoundsException while the row is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 表格导入时每台设备只有一个注册信息和一个服务器
        ServerInfo serverInfo = data.get(position).getRegisterInfo().get(0).getServerInfo().get(0);
        holder.binding.tvAcType.setText(R.string.access_type_hw_sdk);
        holder.binding.tvDeviceId.setText(serverInfo.getDeviceId());
        holder.binding.tvServerIpPort.setText(serverInfo.getServerAddr() + ":" + serverInfo.getServerPort());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHwsdkBinding binding;

        ViewHolder(ItemHwsdkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

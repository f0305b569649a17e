/*
 * Lists GB/T 28181 access settings in a RecyclerView, one row per entry, backed by a list that can
 * be replaced. setData swaps the list and redraws every row. onCreateViewHolder inflates a
 * view-binding row, and onBindViewHolder copies one entry's fields into it, masking the password.
 * The access-type label is the same fixed string resource on each row.
 */
package com.huawei.sdc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.sdc.R;
import com.huawei.sdc.common.pojo.CloudConfigFor28181Info;
import com.huawei.sdc.databinding.Item28181Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量配置时从表格读入的 GB/T 28181 接入参数列表，每行一台设备
 */
public class CloudPlatformConfig28181Adapter extends RecyclerView.Adapter<CloudPlatformConfig28181Adapter.ViewHolder> {
    /**
     * Shown in place of any non-empty password; its fixed length also hides how long the real one
     * is.
     */
    private static final String PWD_MASK = "******";

    private final Context context;

    private List<CloudConfigFor28181Info> data = new ArrayList<>();

    public CloudPlatformConfig28181Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list without copying it and redraws all rows; passing null leaves zero
     * rows.
     */
    public void setData(List<CloudConfigFor28181Info> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(Item28181Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CloudConfigFor28181Info item = data.get(position);
        Item28181Binding binding = holder.binding;
        binding.tvAcType.setText(R.string.access_type_28181);
        // Views take fields exactly as written here: the device-name view shows the login name,
        // and the server-id view shows the product name.
        binding.tvDeviceId.setText(item.getDeviceID());
        binding.tvLensId.setText(item.getChannelId());
        binding.tvDeviceName.setText(item.getLoginName());
        binding.tvServerId.setText(item.getProductName());
        binding.tvSipDomain.setText(item.getLoginDomain());
        binding.tvServerIpPort.setText(item.getServerIp() + ":" + item.getServerPort());
        // 密码不明文显示
        binding.tvRegPwd.setText(TextUtils.isEmpty(item.getPassword()) ? "" : PWD_MASK);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the generated binding so each bind reaches its views without looking them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final Item28181Binding binding;

        ViewHolder(Item28181Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

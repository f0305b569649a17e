/*
 * Shows subnets with a radio button, checking the row whose subnet id equals the selected subnet's
 * id. A row click only reports the subnet to the listener; the adapter never changes
 * selectedSubnet itself, so a new choice appears only after setSubnets is called again. setSubnets
 * needs a non-null selection before a non-empty list binds, and the listener must be set before
 * any click.
 */
package com.huawei.netopen.homenetwork.home.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;
import com.huawei.wefttr.assistant.R;

import java.util.Collections;
import java.util.List;

/**
 * 子网详情列表Adapter
 */
public class SubnetListAdapter extends RecyclerView.Adapter<SubnetListAdapter.SubnetViewHolder> {
    /**
     * Compared by subnet id, not by object identity.
     */
    private SubnetInfo selectedSubnet;
    private List<SubnetInfo> subnets = Collections.emptyList();
    private OnSubnetSelectedListener listener;

    /**
     * 子网列表
     *
     * @param subnets 子网列表
     * @param selectedSubnet 选中的子网
     */
    public void setSubnets(List<SubnetInfo> subnets, SubnetInfo selectedSubnet) {
        // A null list becomes empty so getItemCount never dereferences null.
        if (subnets == null) {
            this.subnets = Collections.emptyList();
        } else {
            this.subnets = subnets;
        }
        this.selectedSubnet = selectedSubnet;
        // Refreshes every row, because a new selection can change any row's radio button.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subnets.size();
    }

    @NonNull
    @Override
    public SubnetViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subnet_list, viewGroup,
            false);
        return new SubnetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SubnetViewHolder holder, int position) {
        SubnetInfo subnet = subnets.get(position);
        holder.name.setText(subnet.getSubnetName());
        // Every row whose id equals the selected id is checked, so subnets that share an id are
        // all checked together.
        holder.radioBtn.setChecked(selectedSubnet.getSubnetId().equals(subnet.getSubnetId()));

        // The radio button is not toggled here; the listener decides, then calls setSubnets.
        holder.layout.setOnClickListener(view -> listener.onSubnetSelected(subnet));
    }

    public void setOnSubnetSelectedListener(OnSubnetSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 子网选中事件监听器
     *
     */
    public interface OnSubnetSelectedListener {
        /**
         * 子网选中事件
         *
         * @param subnet 子网信息
         */
        void onSubnetSelected(SubnetInfo subnet);
    }

    /**
     * 子网详情列表视图holder
     *
     */
    static class SubnetViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final TextView name;
        private final HwRadioButton radioBtn;

        public SubnetViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.subnet_item_layout);
            name = itemView.findViewById(R.id.subnet_name);
            radioBtn = itemView.findViewById(R.id.subnet_select);
        }
    }
}

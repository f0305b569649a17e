/*
 * RecyclerView adapter that shows subnet levels in two modes: collapsed, set by setSubnets, where
 * each row works as a toggle with an arrow icon, and expanded, set by setExpandedSubnets, where
 * rows up to expandedPosition are drawn dark and later rows dim. A click reads the icon's vertical
 * scale to tell whether the row is open, flips the icon and its colour, reports to the listener
 * and records the row as expandedPosition. The listener must be set before any row is clicked.
 */
package com.huawei.netopen.homenetwork.home.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;
import com.huawei.wefttr.assistant.R;

import java.util.Collections;
import java.util.List;

/**
 * 子网区域Adapter
 */
public class SubnetAreaAdapter extends RecyclerView.Adapter<SubnetAreaAdapter.AreaViewHolder> {
    /**
     * An icon scaleY of -1 mirrors the arrow vertically and marks a row as open.
     */
    private static final float SCALE_FLIPPED = -1.0f; // 缩放旋转
    private static final float SCALE_NORMAL = 1.0f; // 缩放恢复
    /**
     * Tolerance used when comparing the icon's float scale to SCALE_FLIPPED.
     */
    private static final float EPSILON = 0.000001f; // 浮点比较精度
    /**
     * A subnet with this id is a placeholder row: it is drawn dim and disabled.
     */
    private static final String NO_SUBNET_ID = "-1"; // -1：没有子网信息

    private final Context context;

    private boolean isExpanded; // 是否展开
    /**
     * Index of the last clicked row. setExpandedSubnets resets it to 0, and setSubnets keeps it.
     */
    private int expandedPosition; // 展开位置索引
    private List<SubnetInfo> subnets = Collections.emptyList(); // 子网列表
    private OnSubnetClickListener listener;

    public SubnetAreaAdapter(Context context) {
        this.context = context;
        this.expandedPosition = 0;
    }

    /**
     * 展开的子网列表
     *
     * @param subnets 子网列表
     */
    public void setExpandedSubnets(List<SubnetInfo> subnets) {
        this.subnets = subnets;
        this.isExpanded = true;
        // With the index reset to 0, only row 0 is drawn dark after expanding.
        this.expandedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * 子网列表
     *
     * @param subnets 子网列表
     */
    public void setSubnets(List<SubnetInfo> subnets) {
        if (subnets == null) {
            // A null list becomes empty so getItemCount never dereferences null.
            this.subnets = Collections.emptyList();
        } else {
            this.subnets = subnets;
        }
        // expandedPosition is left as it was, so the collapsed bind can reset the icon of the last
        // clicked row.
        this.isExpanded = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subnets.size();
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subnet_area, viewGroup,
            false);
        return new AreaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        SubnetInfo subnet = subnets.get(position);
        ViewGroup.LayoutParams params = holder.layout.getLayoutParams();
        holder.layout.setLayoutParams(params);

        if (isExpanded) {
            bindExpandedItem(holder, position, subnet);
        } else {
            holder.name.setText(subnet.getSubnetName());
            holder.name.setTextColor(NO_SUBNET_ID.equals(subnet.getSubnetId())
                    ? context.getColor(R.color.text_black_20_v3)
                    : context.getColor(R.color.text_gray_v3));

            // Only the row at expandedPosition gets its icon reset; other rows keep the scale
            // their holder already has.
            if (expandedPosition == position) {
                holder.icon.setScaleY(SCALE_NORMAL);
            }
        }

        // Disabled placeholder rows do not fire the click listener below.
        holder.layout.setEnabled(!NO_SUBNET_ID.equals(subnet.getSubnetId()));

        holder.layout.setOnClickListener(view -> {
            // Open or closed is read from the icon itself. With scaleY -1, |(-1) - (-1)| = 0 <
            // EPSILON, so the row collapses and the listener gets true; otherwise it opens and
            // gets false.
            if (Math.abs(holder.icon.getScaleY() - SCALE_FLIPPED) < EPSILON) {
                // 恢复到原始状态
                holder.icon.setScaleY(SCALE_NORMAL);
                holder.name.setTextColor(context.getColor(R.color.text_gray_v3));
                // 收缩已展开的子网列表
                listener.onSubnetClick(subnet, holder.getLayoutPosition(), true);
            } else {
                // 展开
                holder.icon.setScaleY(SCALE_FLIPPED);
                holder.name.setTextColor(context.getColor(R.color.theme_color_v3));
                // 展开子网列表
                listener.onSubnetClick(subnet, holder.getLayoutPosition(), false);
            }
            // 记录展开位置
            if (holder.getLayoutPosition() != expandedPosition) {
                expandedPosition = holder.getLayoutPosition();
            }
        });
    }

    /**
     * Expanded mode: every icon is upright. With expandedPosition 2, rows 0 to 2 are dark and rows
     * 3 onward are dim.
     */
    private void bindExpandedItem(AreaViewHolder holder, int position, SubnetInfo subnet) {
        holder.icon.setScaleY(SCALE_NORMAL);
        holder.name.setText(subnet.getSubnetName());
        holder.name.setTextColor(
            position <= expandedPosition ? context.getColor(com.huawei.sdc.R.color.text_black_v3) : context.getColor(R.color.text_black_20_v3));
    }

    public void setOnSubnetClickListener(OnSubnetClickListener listener) {
        this.listener = listener;
    }


    /**
     * 子网点击事件监听器
     *
     */
    public interface OnSubnetClickListener {
        /**
         * 子网点击事件
         *
         * @param subnet 子网信息
         * @param position 子网列表位置
         * @param isExpand 展开收起
         */
        void onSubnetClick(SubnetInfo subnet, int position, boolean isExpand);
    }

    /**
     * 子网视图holder
     *
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final TextView name;
        private final ImageView icon;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.subnet_area_item);
            name = itemView.findViewById(R.id.level_name);
            icon = itemView.findViewById(R.id.level_icon);
        }
    }
}

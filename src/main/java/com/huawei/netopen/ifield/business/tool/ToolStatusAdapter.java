/*
 * Backs the horizontal category strip. Each item shows a category's title and app count, and the
 * item at selectedPosition is drawn in text_blue_v3 while the rest are gray_color. The selection
 * changes either through a tap on an item, which also reports the position to the listener, or
 * through setSelectedPosition called by the host. Both paths rebind every item so the colors are
 * redrawn. The adapter keeps its own list, filled by setItems.
 */
package com.huawei.netopen.ifield.business.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.ifield.business.tool.domain.ToolCategory;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class ToolStatusAdapter extends RecyclerView.Adapter<ToolStatusAdapter.StatusViewHolder> {

    private final Context context;

    private final List<ToolCategory> items;

    private OnPositionSelectedListener listener;

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectedPosition;

    public ToolStatusAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    private void updateSelectionColor(StatusViewHolder holder, int position) {
        // Example: with selectedPosition 2, the item at position 2 is blue and positions 0, 1 and
        // 3 are gray.
        boolean selection = position == selectedPosition;
        int color = context.getColor(R.color.gray_color);
        if (selection) {
            color = context.getColor(R.color.text_blue_v3);
        }
        holder.statusView.setTextColor(color);
        holder.numView.setTextColor(color);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
        holder.bind(items.get(position));
        updateSelectionColor(holder, position);
        // The listener receives the position captured at bind time, and the highlight then follows
        // the holder's current layout position.
        holder.statusInfoLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositionSelected(position);
            }
            selectedPosition = holder.getLayoutPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View item = inflater.inflate(R.layout.item_app_plugin_title_num, parent, false);
        return new StatusViewHolder(item);
    }

    public void setItems(List<ToolCategory> dataViewModel) {
        // Copies into the adapter's own list, so later changes to the caller's list don't show
        // until setItems is called again.
        items.clear();
        items.addAll(dataViewModel);
        notifyDataSetChanged();
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnPositionSelectedListener {
        /**
         * Position selected listener
         *
         * @param position selected position
         */
        void onPositionSelected(int position);
    }

    protected static class StatusViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout statusInfoLayout;

        private final TextView statusView;

        private final TextView numView;

        private StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            statusInfoLayout = itemView.findViewById(R.id.app_plugin_state_info);
            statusView = itemView.findViewById(R.id.app_plugin_status);
            numView = itemView.findViewById(R.id.app_plugin_num);
        }

        private void bind(ToolCategory category) {
            statusView.setText(category.getTitleRes());
            // String.valueOf makes setText receive text, not an int that would be read as a
            // resource id.
            numView.setText(String.valueOf(category.getAppCount()));
        }
    }
}

/*
 * A RecyclerView adapter that renders ToolItem tiles with an icon and a title and reports taps
 * through ToolClickListener. onBindViewHolder chooses the icon source and the title text. It makes
 * the row taller when the stored language is Russian. For the tool named "segmentTestSpeed" it
 * also records the title on the application instance. The click listener is optional and is read
 * at tap time, so it can be set after binding.
 */
package com.huawei.netopen.homenetwork.mainpage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.PreferenceStore;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {
    private final List<ToolItem> tools;

    private ToolClickListener clickListener;

    ToolAdapter(List<ToolItem> tools) {
        this.tools = tools;
    }

    @Override
    public void onBindViewHolder(@NonNull ToolAdapter.ToolViewHolder holder, int position) {
        ToolItem item = tools.get(position);

        // An icon file path takes priority over the resource id. BitmapFactory.decodeFile returns
        // null for an unreadable file, which leaves the image view empty rather than falling back
        // to the resource.
        if (item.getPluginIconPath() != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(item.getPluginIconPath());
            holder.iconView.setImageBitmap(bitmap);
        } else {
            holder.iconView.setImageResource(item.getIconResourceId());
        }

        holder.titleText.setText(item.getTitle());

        // On every bind of this tool, the item's own title is stored on the application instance.
        // When the feature is disabled, only the displayed text is replaced with the fixed string
        // resource; the stored title remains the item's title.
        if ("segmentTestSpeed".equals(item.getName())) {
            BaseApplication.getInstance().setSegmentTestSpeedTitle(item.getTitle());
            if (CommonUtil2.isFeatureDisabled()) {
                holder.titleText.setText(R.string.segment_test_speed);
            }
        }

        // The language preference is read on each bind. When it is "ru", the row height is set
        // from the list_height_78 dimension. No branch restores the layout's height for other
        // languages.
        if ("ru".equals(PreferenceStore.getString("LanguageType"))) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            params.height = (int) BaseApplication.getInstance().getResources().getDimension(R.dimen.list_height_78);
            holder.itemLayout.setLayoutParams(params);
        }
        holder.itemLayout.setOnClickListener(view -> {
            // The listener field is checked at tap time, so a tap before setClickListener is
            // called does nothing.
            if (this.clickListener != null) {
                this.clickListener.onToolClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @NonNull
    @Override
    public ToolAdapter.ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.net_manage_item_view, parent, false);
        return new ToolViewHolder(view);
    }

    void setClickListener(ToolClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected static class ToolViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;

        private final TextView titleText;

        private final LinearLayout itemLayout;

        public ToolViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.net_manage_icon);
            titleText = view.findViewById(R.id.net_manage_title);
            itemLayout = view.findViewById(R.id.manage_plugin_item);
        }
    }

    public interface ToolClickListener {
        void onToolClick(ToolItem toolItem);
    }
}

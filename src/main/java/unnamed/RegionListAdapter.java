/*
 * Binds RegionEntry rows to a list layout. convert looks up the row's views, fills them from the
 * entry and attaches a click handler that reports the row position. The view fields are shared and
 * hold whichever row was bound last, so convert must call bindViews before bindData and
 * bindItemClick. Each entry's leaf flag serves as the selected marker: setSelectedPosition sets
 * it, and bindData copies it to the radio button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.home.adpater.GenericListAdapter;
import com.huawei.netopen.homenetwork.main.entity.RegionEntry;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * 区域列表适配器
 */
public class RegionListAdapter extends GenericListAdapter<RegionEntry> {

    private TextView letterView;

    private TextView areaNameView;

    private TextView areaIdView;

    private RadioButton selectView;

    private View itemView;

    private OnItemClickListener itemClickListener;

    /**
     * RegionListAdapter构造函数
     *
     * @param context 上下文
     * @param list    区域列表
     * @param layoutId 布局文件id
     */
    public RegionListAdapter(Context context, List<RegionEntry> list, int layoutId) {
        super(context, list, layoutId);
    }

    private void bindItemClick(int position) {
        // Captures the position at bind time. With no listener set, a click does nothing.
        itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, RegionEntry item, int position) {
        bindViews(holder);
        bindData(item, position);
        bindItemClick(position);
    }

    private void bindViews(ViewHolder holder) {
        letterView = (TextView) holder.findView(R.id.item_area_txtLetter);
        areaNameView = (TextView) holder.findView(R.id.item_area_txtAreaName);
        areaIdView = (TextView) holder.findView(R.id.item_area_txtAreaId);
        selectView = (RadioButton) holder.findView(R.id.item_area_rtnSelect);
        itemView = holder.findView(R.id.item_area_lLArea);
        // 不显示勾选框
        selectView.setVisibility(View.GONE);
    }

    private void bindData(RegionEntry item, int position) {
        // The text comes from items at position, while the selected state below reads the item
        // argument.
        areaNameView.setText(items.get(position).getName());
        areaIdView.setText(items.get(position).getParentCode());

        // A code of "&" shows the current_position string resource instead. Any other code is
        // shown as it is.
        String code = "&".equals(items.get(position).getCode()) ? context.getString(
                R.string.current_position) : items.get(position).getCode();
        letterView.setText(code);
        // The letter is visible only for hot entries and is removed from layout otherwise.
        if (items.get(position).isHot()) {
            letterView.setVisibility(View.VISIBLE);
        } else {
            letterView.setVisibility(View.GONE);
        }
        selectView.setSelected(item.isLeaf());
    }

    public void setSelectedPosition(int position) {
        // Clearing every flag first leaves at most one entry marked. An out-of-range position such
        // as -1 leaves none marked.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setLeaf(false);
        }
        if (position >= 0 && position < items.size()) {
            items.get(position).setLeaf(true);
        }
        notifyDataSetChanged();
    }

    public void setRegions(List<RegionEntry> regions) {
        // A null list is ignored, and the old list stays shown.
        if (regions != null) {
            items = regions;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item点击监听
     *
     * @param listener 监听器
     */
    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Adapter for the list of phone areas. Each row shows the area name and, under the id field, its
 * parent code. The initial header above a row shows only for entries flagged enabled, and the
 * radio button is ticked for entries flagged expanded. Taps are passed to the listener as a
 * position, which the caller resolves with getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.main.entity.AreaEntity;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * Phone area list: the first entry of each initial shows the initial as a group header, the area
 * the user had chosen before is marked.
 */
public class AreaAdapter extends BaseAdapter {
    private final Context context;

    private final int layoutId;

    /**
     * May be replaced by setData, which redraws the list.
     */
    private List<AreaEntity> areas;

    private OnItemClickListener itemClickListener;

    public AreaAdapter(Context context, List<AreaEntity> areas, int layoutId) {
        this.context = context;
        this.areas = areas;
        this.layoutId = layoutId;
    }

    public void setData(List<AreaEntity> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // The list must not be null, or the adapter cannot count rows.
        return areas.size();
    }

    @Override
    public AreaEntity getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : LayoutInflater.from(context).inflate(layoutId, parent, false);
        AreaEntity area = areas.get(position);
        TextView letterView = view.findViewById(R.id.item_area_txtLetter);
        letterView.setText(area.getCode());
        // Hidden headers use GONE, so a row without a header takes no space for it.
        letterView.setVisibility(area.isEnabled() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.item_area_txtAreaName)).setText(area.getName());
        ((TextView) view.findViewById(R.id.item_area_txtAreaId)).setText(area.getParentCode());
        ((RadioButton) view.findViewById(R.id.item_area_rtnSelect)).setChecked(area.isExpanded());
        // Bound per row with the current position, so recycled rows report the right entry; with
        // no listener set, taps do nothing.
        view.findViewById(R.id.item_area_lLArea).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

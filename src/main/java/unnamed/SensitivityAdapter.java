/*
 * Backs a list view with SensitivityItem rows, filling icon, title, description and radio state
 * into a recycled or newly inflated row. Count and lookup read the caller's list directly, so a
 * change to an item's checked flag shows when the rows are redrawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * One row per sensitivity option, in the signal-mode row layout; the list is held by reference.
 */
public class SensitivityAdapter extends BaseAdapter {
    private final Context context;

    private final List<SensitivityItem> items;

    public SensitivityAdapter(Context context, List<SensitivityItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SensitivityItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Every field is set again below, so it shows nothing left over
        // from its previous item.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_wifi_singnal_mode, parent, false);
        }
        SensitivityItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.iv_icon_mode)).setBackgroundResource(item.getIconRes());
        ((TextView) view.findViewById(R.id.tv_signal_mode)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_signal_mode_des)).setText(item.getDescription());
        ((RadioButton) view.findViewById(R.id.rd_is_checked)).setChecked(item.isChecked());
        return view;
    }
}

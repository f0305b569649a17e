/*
 * Backs a list widget. getCount and getItem read the caller's list directly, so that list must not
 * change without the adapter being notified. getView fills a reused or newly inflated row with the
 * module's icon, label and value. Item ids are positions, so they are not stable when the list
 * changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.ontmanage.model.OpticalModule;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * Rows of optical module readings. Each OpticalModule holds the value text (vendorName), the label
 * (modelName), the status level (rxPower: 2 in range, 1 out of range) and the icon (txPower).
 */
public class OpticalDeviceAdapter extends BaseAdapter {
    /**
     * Only this exact level gets the normal colour; any other rxPower value, not just 1, is
     * coloured as abnormal.
     */
    private static final int LEVEL_NORMAL = 2;

    private final Context context;

    private final List<OpticalModule> modules;

    public OpticalDeviceAdapter(Context context, List<OpticalModule> modules) {
        this.context = context;
        // Keeps the caller's list reference without copying it.
        this.modules = modules;
    }

    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public OpticalModule getItem(int position) {
        return modules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field of the row is set below on each call, which replaces
        // values left over from an earlier position.
        View view = convertView != null ? convertView
            : LayoutInflater.from(context).inflate(R.layout.item_optical_module, parent, false);
        OpticalModule module = getItem(position);
        ((ImageView) view.findViewById(R.id.iv_optical_icon)).setImageResource(module.getTxPower());
        ((TextView) view.findViewById(R.id.tv_optical_name)).setText(module.getModelName());
        TextView valueView = view.findViewById(R.id.tv_optical_value);
        valueView.setText(module.getVendorName());
        // Context.getColor with a resource id needs API level 23 or later.
        valueView.setTextColor(context.getColor(
            module.getRxPower() == LEVEL_NORMAL ? R.color.optical_normal : R.color.optical_abnormal));
        return view;
    }
}

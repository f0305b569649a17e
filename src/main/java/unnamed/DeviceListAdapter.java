/*
 * Shows devices for selection in a RecyclerView and keeps the chosen state in the OntDeviceItem
 * objects themselves. setData copies the given items into the adapter's own list and redraws every
 * row. A tap on a row flips that item's selected flag, updates its check box and passes the
 * adapter's whole list to the listener, which reads each item's state from it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.ResultCallback;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Device rows with a check box; each change of a row hands the whole list to the listener.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceHolder> {
    private final Context context;

    /**
     * Owned by the adapter. setData replaces the contents, not the list object, so getDeviceItems
     * and the listener always see this same list.
     */
    private final List<OntDeviceItem> deviceItems = new ArrayList<>();

    /**
     * May stay null, and taps then only change the selection.
     */
    private ResultCallback<List<OntDeviceItem>> checkChangedListener;

    public DeviceListAdapter(Context context) {
        this.context = context;
    }

    public List<OntDeviceItem> getDeviceItems() {
        return deviceItems;
    }

    public void setData(List<OntDeviceItem> devices) {
        deviceItems.clear();
        deviceItems.addAll(devices);
        // A full refresh, since setData may change any number of rows.
        notifyDataSetChanged();
    }

    public void setOnCheckChangedListener(ResultCallback<List<OntDeviceItem>> checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.item_select_simulation_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        OntDeviceItem item = deviceItems.get(position);
        holder.iconView.setImageResource(OntDeviceUtil.getDeviceIconResId(context, item.getDrawableName(), item.isOnt()));
        holder.nameView.setText(item.getDeviceName());
        holder.checkBox.setChecked(item.isSelected());
        // The lambda captures this bind's item and holder, and a rebind sets a new listener, so a
        // tap acts on the item the row shows now. The flag is changed on the model first and the
        // check box is then set from it, which keeps the two in step.
        holder.itemView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            holder.checkBox.setChecked(item.isSelected());
            if (checkChangedListener != null) {
                // The live list is passed, not a copy.
                checkChangedListener.onResult(deviceItems);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceItems.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        final ImageView iconView;

        final TextView nameView;

        DeviceHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_device_selected);
            iconView = itemView.findViewById(R.id.iv_device_icon);
            nameView = itemView.findViewById(R.id.tv_device_name);
        }
    }
}

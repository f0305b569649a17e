/*
 * Shows device models in a RecyclerView from its own copy of the list; each row has an icon chosen
 * by drawable name and ONT flag and the device name. setData replaces the whole copy and redraws
 * every row. A tap hands the tapped row's item to the listener registered at that moment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The devices that can be placed on the house; a tap asks the listener to add one.
 */
public class SimulationDeviceAdapter extends RecyclerView.Adapter<SimulationDeviceAdapter.DeviceHolder> {
    private final Context context;

    /**
     * The adapter's own list: setData copies into it, so later changes to the caller's list do not
     * show here. getData returns this live list, and edits made through it are not notified.
     */
    private final List<OntDeviceItem> data = new ArrayList<>();

    private ResultCallback<OntDeviceItem> itemAddListener;

    public SimulationDeviceAdapter(Context context) {
        this.context = context;
    }

    public List<OntDeviceItem> getData() {
        return data;
    }

    public void setData(List<OntDeviceItem> devices) {
        data.clear();
        data.addAll(devices);
        // A full refresh, since the whole content may have changed.
        notifyDataSetChanged();
    }

    public void setOnItemAddListener(ResultCallback<OntDeviceItem> itemAddListener) {
        this.itemAddListener = itemAddListener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the adapter, not the parent's.
        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.item_simulation_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        OntDeviceItem item = data.get(position);
        holder.iconView.setImageResource(OntDeviceUtil.getDeviceIconResId(context, item.getDrawableName(), item.isOnt()));
        holder.nameView.setText(item.getDeviceName());
        // The item is captured at bind time, so a tap reports the device shown in that row. The
        // listener is read at tap time, so one set after binding still gets the tap, and without
        // one the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (itemAddListener != null) {
                itemAddListener.onResult(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;

        final TextView nameView;

        DeviceHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_device_icon);
            nameView = itemView.findViewById(R.id.tv_device_name);
        }
    }
}

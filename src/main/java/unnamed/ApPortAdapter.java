/*
 * Adapter for a plain list of an AP's ports. The enabled flag of each ApPortInfo serves as its
 * tick: rows draw it and taps flip it. The selection queries scan the same list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.ontmanage.model.ApPortInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of an AP's LAN ports with a tick each; tapping a row ticks or unticks the port.
 */
public class ApPortAdapter extends BaseAdapter {
    private final Context context;

    /**
     * The caller's list is kept, not copied, so taps change the caller's ApPortInfo objects and
     * the caller sees the selection there too.
     */
    private final List<ApPortInfo> ports;

    private final int layoutRes;

    public ApPortAdapter(Context context, List<ApPortInfo> ports, int layoutRes) {
        this.context = context;
        this.ports = ports;
        this.layoutRes = layoutRes;
    }

    /**
     * Names of the ticked ports, in list order.
     */
    public List<String> getSelectedNames() {
        List<String> names = new ArrayList<>();
        for (ApPortInfo port : ports) {
            // A port counts as selected exactly when it is enabled.
            if (port.isEnabled()) {
                names.add(port.getName());
            }
        }
        return names;
    }

    public List<String> getSelectedPorts() {
        return getSelectedNames();
    }

    /**
     * True for an empty port list as well as when nothing is ticked.
     */
    public boolean isSelectionEmpty() {
        return getSelectedNames().isEmpty();
    }

    @Override
    public int getCount() {
        return ports.size();
    }

    @Override
    public ApPortInfo getItem(int position) {
        return ports.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when there is one; every view in it is rebound below.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ApPortInfo port = getItem(position);
        ((TextView) view.findViewById(R.id.tv_port_name)).setText(port.getName());
        CheckBox checkBox = view.findViewById(R.id.cb_port_select);
        checkBox.setChecked(port.isEnabled());
        // The listener is set again on each bind, so a recycled row toggles the port at its new
        // position.
        view.setOnClickListener(v -> {
            port.setEnabled(!port.isEnabled());
            // Redraws the list so the checkbox follows the flipped flag.
            notifyDataSetChanged();
        });
        return view;
    }
}

/*
 * Shows a traffic ranking in a list widget. getView reuses or inflates a row from the layout given
 * to the constructor and writes a rank, a label and the formatted byte total of one
 * DeviceTrafficTotals. The ranking follows the list's own order, since nothing here sorts it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.ByteFormatUtils;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * One row per device with its rank, name (its MAC when it has none) and traffic; the list is held by reference.
 */
public class DeviceFlowAdapter extends BaseAdapter {
    private final Context context;

    private final List<DeviceTrafficTotals> devices;

    /**
     * Any layout passed here needs tv_device_rank, tv_device_name and tv_device_flow views, since
     * getView writes to all three.
     */
    private final int layoutId;

    public DeviceFlowAdapter(Context context, List<DeviceTrafficTotals> devices, int layoutId) {
        this.context = context;
        this.devices = devices;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public DeviceTrafficTotals getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        // The rank is position plus one, so the first item shows 1. The label is the description,
        // or getName when the description is null or empty, and the total goes through
        // ByteFormatUtils.formatSize.
        DeviceTrafficTotals device = getItem(position);
        ((TextView) view.findViewById(R.id.tv_device_rank)).setText(String.valueOf(position + 1));
        ((TextView) view.findViewById(R.id.tv_device_name)).setText(TextUtils.isEmpty(device.getDescription()) ? device.getName() : device.getDescription());
        ((TextView) view.findViewById(R.id.tv_device_flow)).setText(ByteFormatUtils.formatSize(device.getTotal()));
        return view;
    }
}

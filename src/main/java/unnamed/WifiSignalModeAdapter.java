/*
 * List adapter showing each DeviceStatus as a row with an icon, a title, a description and a radio
 * button. getView inflates a row only when no recycled view is passed in, and caches the row's
 * child views in a ViewHolder stored as its tag. It then refills those children from the item at
 * the requested position.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.huawei.wefttr.assistant.R;

import java.util.List;

public class WifiSignalModeAdapter extends BaseAdapter {

    private final Context context;

    private final List<DeviceStatus> items;

    public WifiSignalModeAdapter(Context context, List<DeviceStatus> items) {
        this.context = context;
        // The list is kept as given, so getCount and getItem read the caller's list as it stands
        // at each call.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wifi_singnal_mode, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the ViewHolder set as its tag when it was inflated,
            // so its children are not looked up again.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DeviceStatus item = getItem(position);

        // getChannel is passed as a drawable resource id for the icon background. getKey and
        // getAlias supply the description and title text, and getEnabled sets the radio button.
        viewHolder.icon.setBackgroundResource(item.getChannel());
        viewHolder.description.setText(item.getKey());
        viewHolder.title.setText(item.getAlias());
        viewHolder.radioButton.setChecked(item.getEnabled());

        return convertView;
    }

    @Override
    public DeviceStatus getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    static class ViewHolder {
        RadioButton radioButton;

        TextView description;

        TextView title;

        ImageView icon;

        ViewHolder(View itemView) {
            this.radioButton = itemView.findViewById(R.id.rd_is_checked);
            this.description = itemView.findViewById(R.id.tv_signal_mode_des);
            this.title = itemView.findViewById(R.id.tv_signal_mode);
            this.icon = itemView.findViewById(R.id.iv_icon_mode);
        }
    }
}

package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * One row per channel: its number, its traffic in percent and a bar as long as that share of the
 * row. The channels in use are drawn in the theme colour. Both lists are held by reference.
 */
public class ChannelAdapter extends BaseAdapter {
    /**
     * Room left beside the bar for the channel and traffic texts, in dp.
     */
    private static final int TEXT_WIDTH_DP = 120;

    private static final int PERCENT = 100;

    private final Context context;

    private final List<TrafficInfo> trafficList;

    private final List<String> currentChannels;

    private final int barMaxWidth;

    public ChannelAdapter(Context context, List<TrafficInfo> trafficList, int screenWidth, float density,
            List<String> currentChannels) {
        this.context = context;
        this.trafficList = trafficList;
        this.currentChannels = currentChannels;
        // A 1080 px screen at density 3 leaves 1080 - 360 = 720 px. Narrow screens give 0, never a
        // negative width.
        this.barMaxWidth = Math.max(0, screenWidth - (int) (TEXT_WIDTH_DP * density));
    }

    @Override
    public int getCount() {
        return trafficList.size();
    }

    @Override
    public TrafficInfo getItem(int position) {
        return trafficList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_channel_traffic, parent, false);
        }
        TrafficInfo info = getItem(position);
        // Clamped to 0..100, so the text never passes 100% and the bar never exceeds barMaxWidth
        // or goes negative. A value of 130 shows as 100%.
        int traffic = Math.min(PERCENT, Math.max(0, CommonUtil2.parseInt(info.getTraffic())));
        ((TextView) view.findViewById(R.id.tv_channel_number)).setText(info.getChannel());
        ((TextView) view.findViewById(R.id.tv_channel_traffic)).setText(traffic + "%");
        View bar = view.findViewById(R.id.v_channel_traffic);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // Multiplying before dividing keeps integer precision: 720 * 35 / 100 = 252 px.
        params.width = barMaxWidth * traffic / PERCENT;
        bar.setLayoutParams(params);
        // Channel texts are matched exactly against currentChannels. Context.getColor needs API
        // level 23 or later.
        bar.setBackgroundColor(context.getColor(currentChannels.contains(info.getChannel())
                ? R.color.theme_color_v3 : R.color.gray_b3));
        return view;
    }
}

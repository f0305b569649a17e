/*
 * Binds one radio item to a list row: the device name, the formatted MAC, the band and the channel
 * from the item's radio info. A line on the last optimization is shown only when the item carries
 * a result, and a tap opens the settings screen for that radio. The activity is kept for string
 * formatting and for starting that screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize.WifiOptimizeISettingActivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * One radio of a gateway or AP: its device, band and channel, and what the last optimization
 * changed. A tap opens the radio's settings.
 */
public class ApInfoViewHolder extends ItemViewHolder<WlanRadioItem> {
    private final Activity activity;

    private final TextView nameText;

    private final TextView macText;

    private final TextView radioTypeText;

    private final TextView channelText;

    private final TextView optimizeResultText;

    /**
     * Looks up the row's views once, so bind only sets texts.
     */
    public ApInfoViewHolder(Activity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        nameText = itemView.findViewById(R.id.tv_ap_name);
        macText = itemView.findViewById(R.id.tv_ap_mac);
        radioTypeText = itemView.findViewById(R.id.tv_radio_type);
        channelText = itemView.findViewById(R.id.tv_channel);
        optimizeResultText = itemView.findViewById(R.id.tv_optimize_result);
    }

    @Override
    protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
        // The base bind runs first; everything below reads the inherited item.
        super.bind(adapter, position, payloads);
        WlanRadioInfo radioInfo = item.getRadioInfo();
        nameText.setText(radioInfo.getDevName());
        macText.setText(OntDeviceUtil.formatMac(radioInfo.getMac()));
        radioTypeText.setText(radioInfo.getRadioType());
        // The channel number is turned into text and placed into the row's channel string
        // resource.
        channelText.setText(activity.getString(R.string.ap_info_channel, String.valueOf(radioInfo.getChannel())));
        DeviceOptimizeResult result = item.getOptimizeResult();
        if (result == null) {
            // Without a result the line is hidden rather than left empty, so a recycled row shows
            // no stale change.
            optimizeResultText.setVisibility(View.GONE);
        } else {
            optimizeResultText.setVisibility(View.VISIBLE);
            // Shows the move from the old channel to the new one, for example origin 1 and channel
            // 6 fill the two placeholders of the change text.
            optimizeResultText.setText(activity.getString(R.string.ap_info_channel_change, result.getOriginChannel(),
                    result.getChannel()));
        }
    }

    @Override
    protected void onItemClick(MultiTypeAdapter adapter, View view) {
        WifiOptimizeISettingActivity.start(activity, item.getRadioInfo());
    }
}

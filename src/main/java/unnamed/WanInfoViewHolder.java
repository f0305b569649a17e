/*
 * Binds one WAN list row. It shows the entry's name and chooses an IPv4 and an IPv6 status icon
 * from the status strings of the item's WanInfo.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInfo;
import com.huawei.wefttr.assistant.R;

import java.util.List;

public class WanInfoViewHolder extends ItemViewHolder<WanInfoItem> {

    /**
     * Matched case-sensitively, while STATUS_UNCONFIGURED is matched ignoring case.
     */
    private static final String STATUS_CONNECTED = "Connected";

    private static final String STATUS_UNCONFIGURED = "Unconfigured";

    private final ImageView ipv4Status;

    private final ImageView ipv6Status;

    private final TextView wanName;

    public WanInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        ipv4Status = itemView.findViewById(R.id.iv_ipv4_status);
        ipv6Status = itemView.findViewById(R.id.iv_ipv6_status);
        wanName = itemView.findViewById(R.id.tv_wan_name);
    }

    @Override
    protected void bind(MultiTypeAdapter mainAdapter, int position, List<Object> payloads) {
        // Runs the base binding first. item is not declared in this class and comes from
        // ItemViewHolder.
        super.bind(mainAdapter, position, payloads);

        WanInfo wanInfo = item.getWanInfo();
        // Exactly "Connected" shows the online icon, "Unconfigured" in any letter case shows the
        // config icon, and anything else, null included, shows the offline icon. The IPv6 choice
        // below follows the same rule.
        int ipv4Res = STATUS_CONNECTED.equals(wanInfo.getIPv4()) ? R.drawable.ont_wan_online :
                STATUS_UNCONFIGURED.equalsIgnoreCase(wanInfo.getIPv4()) ? R.drawable.ont_wan_config : R.drawable.ont_wan_offline;

        int ipv6Res = STATUS_CONNECTED.equals(wanInfo.getIPv6()) ? R.drawable.ont_wan_online :
                STATUS_UNCONFIGURED.equalsIgnoreCase(wanInfo.getIPv6()) ? R.drawable.ont_wan_config : R.drawable.ont_wan_offline;

        wanName.setText(item.getWanName());
        ipv4Status.setImageResource(ipv4Res);
        ipv6Status.setImageResource(ipv6Res);

    }
}

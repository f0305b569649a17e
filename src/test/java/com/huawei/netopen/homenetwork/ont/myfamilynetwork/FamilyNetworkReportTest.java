package com.huawei.netopen.homenetwork.ont.myfamilynetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.homenetwork.plugin.NetworkReportActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceTrafficTotals;
import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;

/**
 * The network report hub opens the family network report, which shows the gateway's rates and ranks the
 * devices by the traffic the cloud derives from them; a device opens its daily report.
 */
public class FamilyNetworkReportTest extends AppTestBase {
    @Test
    public void familyReportRanksDevicesByTrafficAndOpensADevice() {
        // the desktop is nearly idle: the rest of the gateway's 1.2 / 5.6 Mbps is the other stations' traffic
        gateway.setRates("A0B1C2D3E4F6", 10, 100);
        chooseGateway();
        // the home tab's device list, loaded as its start loads it
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>("test") {
            @Override
            public void deliver(LanDeviceList devices, boolean isFromCache, boolean isExpireCached) {
            }

            @Override
            public void exception(ActionException e) {
            }
        });
        waitFor("the device list", () -> LanDeviceService.getInstance().getValue() != null);
        NetworkReportActivity hub = open(NetworkReportActivity.class);
        click(hub, R.id.ll_family_report);
        MyFamilyNetworkReportActivity report = next(MyFamilyNetworkReportActivity.class);
        // 5.60 is the gateway's 5.6 Mbps download, shown with two decimals.
        waitFor("the gateway's rate", () -> "5.60".equals(text(report, R.id.tv_down_speed)));
        // The running-report pager must be laid out with a positive height.
        assertTrue(view(report, R.id.vp_running_report).getLayoutParams().height > 0);
        ListView list = (ListView) view(report, R.id.lv_top);
        // More than the header plus one row, so at least two devices are ranked.
        waitFor("the ranking", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        List<DeviceTrafficTotals> ranking = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only DeviceTrafficTotals items are kept, in list order; header items are skipped.
            if (list.getAdapter().getItem(i) instanceof DeviceTrafficTotals stats) {
                ranking.add(stats);
            }
        }
        assertTrue(ranking.stream().allMatch(stats -> stats.getTotal() > 0));
        // With 10 / 100 the desktop has the least traffic, so it ranks last.
        assertEquals("desktop", ranking.get(ranking.size() - 1).getDescription());

        // The position right after the headers is the top-ranked device.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        NetworkReportDetailActivity detail = next(NetworkReportDetailActivity.class);
        assertEquals(ranking.get(0).getDescription(), text(detail, R.id.iv_top_title));
        waitFor("its traffic today", () -> "Today".equals(text(detail, R.id.tv_date)));
    }
}

package com.huawei.netopen.homenetwork.ont.myfamilynetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.homenetwork.plugin.NetworkReportActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import unnamed.DeviceTrafficStats2;
import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;

/**
 * Job 19: the network report hub opens the family network report, which ranks the devices by the traffic the
 * cloud derives from the gateway's rates; a device opens its daily report.
 */
public class FamilyNetworkReportTest extends AppTestBase {
    @Test
    public void familyReportRanksDevicesByTrafficAndOpensADevice() {
        gateway.setRates("A0B1C2D3E4F6", 10, 100);
        gateway.setRates("A0B1C2D3E4F5", 200, 2000);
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
        ListView list = (ListView) view(report, R.id.lv_top);
        waitFor("the ranking", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        DeviceTrafficStats2 first = (DeviceTrafficStats2) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("phone", first.getDescription());
        assertTrue(view(report, R.id.vp_running_report).getLayoutParams().height > 0);

        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        NetworkReportDetailActivity detail = next(NetworkReportDetailActivity.class);
        assertEquals("phone", text(detail, R.id.iv_top_title));
    }
}

package com.huawei.netopen.homenetwork.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.linkquality.LinkQualityActivity;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The network report hub, link quality and the family network report. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: no device list that earlier tests' screens cached
public class NetworkReportTest extends AppTestBase {
    @Test
    @Config(qualifiers = "w411dp-h1600dp") // a phone tall enough to show all the dashboard's tools
    public void reportHubOpensLinkQualityWithTheGatewayAndEachApsOptics() {
        // ap-study sits on PON1, so its optics come from the gateway's edge-ONT answer checked on
        // its card below.
        gateway.addLanDevice("ap-study", "A0B1C2D3E4A2", "192.168.1.34", "PON1", true, true);
        loginToCloud();
        chooseGateway();
        // the dashboard's tools hold the report group once an AP of a supported type is online
        FragmentActivity home = showTab(new MyFamilyNetworkFragmentNew());
        row(home, "Network reports").performClick();
        NetworkReportActivity hub = next(NetworkReportActivity.class);
        assertEquals("Link quality", text(hub, R.id.device_quality_title));
        // The hidden loading row means the device list has arrived before the link quality tool is
        // opened.
        assertEquals(View.GONE, hub.findViewById(R.id.ll_load_device).getVisibility());

        click(hub, R.id.ll_device_quality);
        LinkQualityActivity quality = next(LinkQualityActivity.class);
        // Both APs must be listed before the counts are read.
        windowShowing(quality, "ap-study");
        windowShowing(quality, "ap-livingroom");
        // the gateway (its uplink and LAN PON port optics) and its two APs, each counted once
        windowShowing(quality, "PON port state");
        // Only the sum is fixed. How the three split between normal and abnormal is not, so 1 + 2
        // and 0 + 3 both pass, and a duplicate entry would make 4.
        assertEquals(3, Integer.parseInt(text(quality, R.id.abnormal_num)) + Integer.parseInt(text(quality, R.id.normal_num)));
        // the AP on a LAN cable has no optical link
        assertEquals("Disconnected", text(quality, R.id.nine_data));
        // the AP on the LAN PON port shows its optics from the gateway's edge-ONT answer
        View apCard = row(quality, "ap-study");
        // The values are compared as shown, with the unit right after the number.
        assertEquals("2.1dBm", ((TextView) apCard.findViewById(R.id.second_data)).getText().toString());
        assertEquals("-16.2dBm", ((TextView) apCard.findViewById(R.id.third_data)).getText().toString());
        // the values have their width beside their names, and the cards' pager its height below the tab strip
        assertTrue(apCard.findViewById(R.id.second_data).getWidth() > 0);
        assertTrue(view(quality, R.id.vp_typed_ap_pager).getHeight() > 0);
    }

    /** The list item that shows this text. */
    private View row(Activity activity, String text) {
        // This is null when no TextView under the shown view has exactly this text.
        return rowOf(windowShowing(activity, text), text);
    }

    /**
     * This is depth-first and returns the first exact match. The match must sit inside a
     * RecyclerView, since the climb casts each parent to View.
     */
    private static View rowOf(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            // The climb stops at the RecyclerView's direct child, which is the item that takes the
            // click.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = rowOf(group.getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}

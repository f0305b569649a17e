/*
 * Checks that LanDeviceList.getLanEdgeOntMacs returns distinct port indexes, in first-seen order,
 * taken from devices' connect interfaces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import org.junit.Test;

import java.util.Arrays;

public class LanDeviceListTest {
    private static LanDevice device(String connectInterface) {
        LanDevice device = new LanDevice();
        device.setConnectInterface(connectInterface);
        return device;
    }

    @Test
    public void edgeOntPortsAreTheDistinctPonIndexes() {
        LanDeviceList list = new LanDeviceList(Arrays.asList(device("PON2"), device("LAN1"), device("PON2"),
                device(null), device("PONx"), device("PON1")));

        // The repeated PON2 counts once; the 0 comes from one or more of the LAN1, null and PONx
        // entries, which this case does not separate.
        assertEquals(Arrays.asList(2, 0, 1), list.getLanEdgeOntMacs());
    }
}

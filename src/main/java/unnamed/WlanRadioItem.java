/*
 * Wraps a Wi-Fi radio's info, and optionally an optimization result, as a list item that a
 * multi-type adapter can show through the given view holder factory. The radio info is fixed at
 * construction. The optimization result is set only by the three-argument constructor.
 */
package unnamed;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

public class WlanRadioItem extends ViewTypeItem {
    private final WlanRadioInfo radioInfo;

    /**
     * Stays null when the two-argument constructor is used, so callers of getOptimizeResult must
     * handle null.
     */
    private DeviceOptimizeResult optimizeResult;

    public WlanRadioItem(WlanRadioInfo radioInfo, MultiTypeAdapter.ViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);
        this.radioInfo = radioInfo;
    }

    public WlanRadioItem(WlanRadioInfo radioInfo, DeviceOptimizeResult optimizeResult, MultiTypeAdapter.ViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);
        this.radioInfo = radioInfo;
        this.optimizeResult = optimizeResult;
    }

    public DeviceOptimizeResult getOptimizeResult() {
        return optimizeResult;
    }

    public WlanRadioInfo getRadioInfo() {
        return radioInfo;
    }

    @Override
    public int compareTo(ViewTypeItem other) {
        // Every pair of these items compares equal, whatever their content.
        return 0;
    }
}

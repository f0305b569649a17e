/*
 * A list item that holds a WAN's display name together with its WanInfo; the caller chooses the
 * factory that builds and binds its row.
 */
package unnamed;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInfo;

/**
 * One WAN row: the WAN's description with its status.
 */
public class WanInfoItem extends ViewTypeItem {
    private final String wanName;

    private final WanInfo wanInfo;

    /**
     * Both values are stored as given, without checks, so either may be null.
     */
    public WanInfoItem(String wanName, WanInfo wanInfo, MultiTypeAdapter.ViewHolderFactory factory) {
        super(factory);
        this.wanName = wanName;
        this.wanInfo = wanInfo;
    }

    public String getWanName() {
        return wanName;
    }

    public WanInfo getWanInfo() {
        return wanInfo;
    }

    /**
     * Keeps the order the gateway reported.
     */
    @Override
    public int compareTo(ViewTypeItem o) {
        return 0;
    }
}

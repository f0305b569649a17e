/*
 * A list item for the multi-type adapter whose rows are all built by one shared factory; the
 * header has no data to bind, so its holder is an empty subclass of ItemViewHolder.
 */
package unnamed;

import android.view.View;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.wefttr.assistant.R;

/**
 * Column heading above the WAN rows (name, IPv4, IPv6).
 */
public class WanInfoHeaderItem extends ViewTypeItem {
    private static final MultiTypeAdapter.ViewHolderFactory HEADER_FACTORY = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
            // Passing false keeps the inflated row out of parent, so the list can attach it
            // itself.
            View view = inflater.inflate(R.layout.item_ont_wan_info_header, parent, false);
            return new ItemViewHolder<WanInfoHeaderItem>(view) {
            };
        }
    };

    public WanInfoHeaderItem() {
        super(HEADER_FACTORY);
    }
}

package unnamed;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;

/**
 * List item that belongs to a named category.
 */
public abstract class BaseItem extends ViewTypeItem {
    public BaseItem(MultiTypeAdapter.ViewHolderFactory factory) {
        super(factory);
    }

    /**
     * The name of the category the item is listed under.
     */
    public abstract String getDisplayType();
}

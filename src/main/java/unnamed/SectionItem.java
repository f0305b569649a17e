package unnamed;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;

/**
 * List item that belongs to a titled section.
 */
public abstract class SectionItem extends ViewTypeItem {
    /**
     * Subclasses' getSectionTitle must equal one of the adapter's section titles exactly, or the
     * item is not listed.
     */
    protected SectionItem(MultiTypeAdapter.ViewHolderFactory factory) {
        super(factory);
    }

    /**
     * Title of the section this item is listed under.
     */
    public abstract String getSectionTitle();
}

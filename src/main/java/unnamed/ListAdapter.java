package unnamed;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists items grouped by category, the categories in the order given.
 */
public class ListAdapter<T extends BaseItem> extends HeaderAdapter {
    private final List<String> categories;

    public ListAdapter(List<String> categories, EmptyItem emptyItem) {
        super(emptyItem);
        this.categories = categories;
    }

    /**
     * Orders by category, then by the items' own order; an item whose category is not in the list
     * goes last.
     */
    public void setListItems(List<T> newItems) {
        // Sorts a copy, so the caller's list keeps its order.
        List<T> sorted = new ArrayList<>(newItems);
        sorted.sort((first, second) -> {
            int byCategory = Integer.compare(categoryIndex(first), categoryIndex(second));
            // Within a category the items' own compareTo decides.
            return byCategory != 0 ? byCategory : first.compareTo(second);
        });
        setItemsWithoutSort(sorted);
    }

    private int categoryIndex(T item) {
        int index = categories.indexOf(item.getDisplayType());
        // An unknown category gets size(), one past the last index: with three categories it sorts
        // as 3, after all of them.
        return index < 0 ? categories.size() : index;
    }
}

/*
 * Builds one flat row list for the base multi-type adapter. It walks the section titles in their
 * given order and, for each title, scans the items for matching section titles. It puts a title
 * row before the first match and then the matching items in their input order. Title rows all use
 * one shared factory that inflates the section title layout, and their holder writes the stored
 * title into its text view on bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that lists items under section titles, in the order of the titles given; a section
 * without items gets no title row.
 */
public class SectionAdapter<T extends SectionItem> extends HeaderAdapter {
    /**
     * Static, so the static TitleItem can hand it to its super constructor; every title row gets
     * the same factory.
     */
    private static final MultiTypeAdapter.ViewHolderFactory TITLE_FACTORY = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new TitleHolder(inflater.inflate(R.layout.item_section_title, parent, false));
        }
    };

    private final List<String> sectionTitles;

    /**
     * The title list is held by reference, so later edits to it change what the next
     * setSectionItems call builds.
     */
    public SectionAdapter(List<String> sectionTitles, EmptyItem emptyItem) {
        super(emptyItem);
        this.sectionTitles = sectionTitles;
    }

    /**
     * Groups the items by section, keeping their order within each section.
     */
    public void setSectionItems(List<T> sectionItems) {
        // Each item is checked once per title, so the work grows as titles times items. For titles
        // [A, B] and items a1(A), b1(B), a2(A), the rows are [A, a1, a2, B, b1]. Items whose title
        // is not in the list are left out, and a title listed twice yields its section twice.
        List<ViewTypeItem> rows = new ArrayList<>();
        for (String title : sectionTitles) {
            boolean titleAdded = false;
            for (T item : sectionItems) {
                // equals is called on the configured title, so an item with a null section title
                // simply matches nothing.
                if (title.equals(item.getSectionTitle())) {
                    if (!titleAdded) {
                        rows.add(new TitleItem(title));
                        titleAdded = true;
                    }
                    rows.add(item);
                }
            }
        }
        // The rows go in exactly as built, so the section order and the order within each section
        // are what the list shows.
        setItemsWithoutSort(rows);
    }

    private static class TitleItem extends ViewTypeItem {
        private final String title;

        TitleItem(String title) {
            super(TITLE_FACTORY);
            this.title = title;
        }
    }

    private static class TitleHolder extends ItemViewHolder<TitleItem> {
        private final TextView titleView;

        TitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_section_title);
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            super.bind(adapter, position, payloads);
            // The text comes from the title stored in the bound row.
            titleView.setText(item.title);
        }
    }
}

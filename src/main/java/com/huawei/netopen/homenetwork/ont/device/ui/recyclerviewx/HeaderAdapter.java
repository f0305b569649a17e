/*
 * Keeps a pull-to-refresh header as the first row of a MultiTypeAdapter. Both item setters rebuild
 * the list and then call insertHeader, so the header sits at position 0 even when only the empty
 * placeholder follows. setHeader must supply the header view before RecyclerView asks for the
 * header holder, because headerFactory wraps that very view.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public class HeaderAdapter extends MultiTypeAdapter {

    private final ViewHolderFactory headerFactory = new ViewHolderFactory() {
        @Override
        public ItemViewHolder<ViewTypeItem> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new HeaderViewHolder(header);
        }
    };

    private final ViewTypeItem headerItem = new ViewTypeItem(headerFactory);

    private RecyclerViewHeader header;

    public HeaderAdapter() {
        super();
    }

    public HeaderAdapter(EmptyItem emptyItem) {
        super(emptyItem);
    }

    public void setItemsWithoutSort(List<? extends ViewTypeItem> newItems) {
        super.replaceItems(newItems, false);
        insertHeader();
    }

    @Override
    public void setItems(List<? extends ViewTypeItem> newItems) {
        super.setItems(newItems);
        insertHeader();
    }

    protected void insertHeader() {
        // Removing before adding leaves a single header at index 0 even if this runs twice without
        // the list being rebuilt.
        items.remove(headerItem);
        items.add(0, headerItem);
    }

    protected void setHeader(RecyclerViewHeader header) {
        this.header = header;
    }

    private static class HeaderViewHolder extends ItemViewHolder<ViewTypeItem> {

        HeaderViewHolder(@NonNull View headerView) {
            super(headerView);
        }
    }
}

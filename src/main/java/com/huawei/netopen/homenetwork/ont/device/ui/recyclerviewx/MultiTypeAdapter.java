/*
 * RecyclerView adapter over a list of ViewTypeItem, where each item carries the factory that
 * creates its holder and the factory also supplies the item's view type. Items are loaded with
 * setItems or replaceItems, which put the adapter's EmptyItem in place of an empty list. Neither
 * of them notifies observers, so callers must notify afterwards. onCreateViewHolder finds the
 * factory by type, binding goes through the payload overload to ItemViewHolder.bind, and recycling
 * calls unbind.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

public class MultiTypeAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private static final String TAG = "f";

    private static final int NO_TYPE = -1;

    /**
     * Rows in display order; HeaderAdapter edits this list directly to put its header first.
     */
    protected final List<ViewTypeItem> items = new ArrayList<>();

    /**
     * Cache from view type to factory, filled lazily in onCreateViewHolder.
     */
    private final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

    protected EmptyItem emptyItem;

    public MultiTypeAdapter() {
        this(EmptyItem.EMPTY);
    }

    public MultiTypeAdapter(EmptyItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void setEmptyItem(EmptyItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    private boolean allSameType(List<? extends ViewTypeItem> newItems) {
        // An empty list reports true, though setItems only calls this for non-empty lists.
        int type = !newItems.isEmpty() ? newItems.get(0).getType() : Integer.MIN_VALUE;
        for (ViewTypeItem item : newItems) {
            if (type != item.getType()) {
                return false;
            }
        }
        return true;
    }

    public void refreshMatching(ItemFilter filter) {
        if (filter == null) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (filter.matches(this.items.get(i), i)) {
                notifyItemChanged(i);
            }
        }
    }

    public void refreshItem(ViewTypeItem item) {
        int position = -1;
        for (ViewTypeItem existItem : this.items) {
            // Matching uses equals and the position comes from indexOf; an item not in the list
            // causes no notification.
            if (existItem.equals(item)) {
                position = this.items.indexOf(existItem);
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public ViewTypeItem getItem(int position) {
        return items.get(position);
    }

    /**
     * 将列表的item添加到带有类型的item列表中
     */
    public void setItems(List<? extends ViewTypeItem> newItems) {
        items.clear();
        if (newItems.isEmpty()) {
            items.add(emptyItem);
        } else {
            if (allSameType(newItems)) {
                // Sorts the caller's list in place by ViewTypeItem.compareTo before copying it;
                // mixed-type lists keep their given order.
                Collections.sort(newItems);
            }
            items.addAll(newItems);
        }
    }

    /**
     * With shouldResort true this is just setItems; otherwise the list is copied unsorted, still
     * with the placeholder for an empty list.
     */
    public void replaceItems(List<? extends ViewTypeItem> newItems, boolean shouldResort) {
        if (shouldResort) {
            setItems(newItems);
            return;
        }
        items.clear();
        if (newItems.isEmpty()) {
            items.add(emptyItem);
        } else {
            items.addAll(newItems);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int t) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolderFactory factory = factories.get(t);
        // On a miss, every current item's factory is registered. This finds the type because the
        // requested type came from getItemViewType over these same items.
        if (factory == null) {
            for (ViewTypeItem item : items) {
                factories.put(item.getType(), item.getFactory());
            }
            Logger.info(TAG, "Parse %s factory(ies) from %s item(s).", factories.size(), items.size());
            factory = factories.get(t);
        }
        return factory.createViewHolder(inflater, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position, List<Object> payloads) {
        holder.bind(this, position, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder holder) {
        holder.unbind();
    }

    public interface ItemFilter {
        boolean matches(ViewTypeItem item, int position);
    }

    public abstract static class ViewHolderFactory {
        /**
         * By default the type is the factory's hashCode, so items share a view type when they
         * share a factory instance.
         */
        public int getViewType() {
            return hashCode();
        }

        public abstract ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);
    }
}

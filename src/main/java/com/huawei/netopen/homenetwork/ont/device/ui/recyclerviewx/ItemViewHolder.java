/*
 * Base holder that ties a row view to its item and to the adapter that bound it. bind, reached
 * from MultiTypeAdapter.onBindViewHolder, registers the holder as click listener, stores the
 * adapter in a view tag and caches the item, so that onClick can hand the adapter to onItemClick.
 * unbind, called on recycling, undoes all three.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wefttr.assistant.R;

import java.util.List;

import com.huawei.netopen.common.util.Logger;

public abstract class ItemViewHolder<T extends ViewTypeItem>
        extends
        RecyclerView.ViewHolder
        implements
        View.OnClickListener {
    private static final String TAG = ItemViewHolder.class.getSimpleName();
    
    protected T item;
    
    public ItemViewHolder(@NonNull View sentinelView) {
        super(sentinelView);
    }
    
    /**
     * Default click handling only logs; subclasses override this to react to taps on the row.
     */
    protected void onItemClick(MultiTypeAdapter adapter, View view) {
        Logger.debug(TAG, "handleViewClicked");
    }
    
    @Override
    public final void onClick(View view) {
        final Object tag = itemView.getTag(R.id.recycler_view_x_item_view_tag_adpter);
        onItemClick((MultiTypeAdapter) tag, view);
    }
    
    protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
        itemView.setOnClickListener(this);
        //noinspection ConstantConditions
        itemView.setTag(R.id.recycler_view_x_item_view_tag_adpter, adapter);
        // Unchecked cast: the item at this position must be of the holder's type T.
        this.item = (T) adapter.getItem(position);
    }
    
    protected void unbind() {
        itemView.setOnClickListener(null);
        //noinspection ConstantConditions
        itemView.setTag(R.id.recycler_view_x_item_view_tag_adpter, null);
        this.item = null;
    }
}

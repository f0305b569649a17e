/*
 * Base list adapter that holds a context, a list of items and a row layout id. getView gets a
 * holder from ViewHolder.get with the recycled view and the layout id, then passes the holder, the
 * item and the position to the subclass's convert, which fills the row.
 */
package com.huawei.netopen.homenetwork.home.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import unnamed.ViewHolder;

/**
 * 迭代公共Adapter
 *
 */
public abstract class GenericListAdapter<T> extends BaseAdapter {
    protected Context context;

    protected List<T> items;

    private final int layoutId;

    /**
     * 构造函数
     *
     * @param context Context上下文
     * @param items List<T>适配数据
     * @param layoutId 布局id
     */
    public GenericListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * 设置数据源
     *
     * @param items 数据源
     */
    public void setItems(List<T> items) {
        this.items = items;
        // Swaps in the new list reference and redraws every row.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are not called for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, layoutId);
        T item = items.get(position);
        convert(viewHolder, item, position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position);
}

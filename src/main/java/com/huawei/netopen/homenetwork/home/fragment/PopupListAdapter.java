/*
 * Feeds a fixed array of strings to a list popup, one text row per entry, and reuses row views
 * through a ViewHolder kept in each row's tag.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

public class PopupListAdapter extends BaseAdapter {

    private final Context context;

    private final String[] items;

    /**
     * Copies the array so later changes by the caller don't alter the rows; a null array throws
     * NullPointerException at items.length.
     */
    public PopupListAdapter(String[] items, Context context) {
        this.items = new String[items.length];
        System.arraycopy(items, 0, this.items, 0, items.length);
        this.context = context;
    }

    @Override
    public int getCount() {
        return (items.length == 0) ? 0 : items.length;
    }

    @Override
    public String getItem(int position) {
        // Out-of-range positions return an empty string instead of throwing, e.g. position 3 or -1
        // with three items both give "".
        if (items != null) {
            if (position >= 0 && position < items.length) {
                return items[position];
            }
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        PopupListAdapter.ViewHolder holder;
        // A new row is inflated and its holder stored as the tag, while a recycled row takes the
        // holder from its tag; in that case view stays null, so convertView is returned with its
        // text updated.
        if (convertView == null) {
            holder = new PopupListAdapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.list_popup_window_item
                    , null, false);
            holder.contentView = view.findViewById(R.id.list_popup_content);
            view.setTag(holder);
        } else {
            holder = (PopupListAdapter.ViewHolder) convertView.getTag();
        }
        if (items.length != 0) {
            String item = getItem(position);
            TextView contentView = holder.contentView;
            if (contentView != null) {
                contentView.setText(item);
            }
        }
        return (view != null) ? view : convertView;
    }

    /**
     * Caches the row's TextView so findViewById runs once per inflated row, not on every bind.
     */
    private static class ViewHolder {
        TextView contentView;
    }
}

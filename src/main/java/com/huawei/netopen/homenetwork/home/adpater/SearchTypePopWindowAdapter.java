package com.huawei.netopen.homenetwork.home.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search popup box adapter
 */
public class SearchTypePopWindowAdapter extends BaseAdapter {
    private static final int VIEW_TYPE_COUNT = 1;

    private final List<SearchTypeEnum> items = new ArrayList<>();
    private final Context context;
    private OnItemClickListener listener;

    /**
     * Search type popup mounted view adapter
     *
     * @param items Adapter collection
     * @param context Parent context
     */
    public SearchTypePopWindowAdapter(List<SearchTypeEnum> items, Context context) {
        // The list passed in is copied, so later changes to the caller's list do not reach the
        // adapter; a null list throws here.
        this.items.clear();
        this.items.addAll(items);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A recycled row already carries its holder in the tag, so the layout is inflated and
        // looked up only for new rows.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_search_type_popup_item, null, false);
            holder.label = (TextView) convertView.findViewById(R.id.list_popup_content);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // The click handler is set again on every bind because rows are reused and the captured
        // position must match the row currently shown.
        holder.label.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
            // Redraws every row after each click, whether or not a listener is set.
            this.notifyDataSetChanged();
        });
        SearchTypeEnum item = getItem(position);
        // Only ONT gets the gateway label; any other value, including a null from an out-of-range
        // position, gets the FTTR slave label.
        holder.label.setText(item == SearchTypeEnum.ONT ? R.string.ap_gateway : R.string.simulation_slave_FTTR);
        return convertView;
    }

    @Override
    public SearchTypeEnum getItem(int position) {
        // Out-of-range positions give null rather than throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Search type popup item enumeration type
     */
    public enum SearchTypeEnum {
        /**
         * ONT popup box item type
         */
        ONT("ONT"),
        /**
         * AP popup box item type
         */
        AP("AP");

        private final String name;

        SearchTypeEnum(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Popup mounted view click event response listener
     */
    public interface OnItemClickListener {
        /**
         * Click event of an item in the popup box list
         *
         * @param position Position of the selected item in the adaptation list
         */
        void onItemClick(int position);
    }

    private static class ItemHolder {
        TextView label;
    }
}

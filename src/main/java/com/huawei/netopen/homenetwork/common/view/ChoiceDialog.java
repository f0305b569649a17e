/*
 * Shows a single-choice list dialog. The builder keeps the item titles, optional subtitles and a
 * preselected index, and in bindContent feeds them to a ChoiceAdapter that draws one radio row per
 * item. A row tap stores the position in selectedIndex, a field shared with the base builder, and
 * redraws the list. The positive button, or the tap itself when dismissOnSelect is set, then
 * dismisses the dialog and reports that index to the DialogChoiceListener. ChoiceOptions bundles
 * the same inputs for the second showChoiceDialog overload.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.wefttr.assistant.R;

/**
 * 选择弹窗
 *
 */
public class ChoiceDialog extends BaseDialog {

    protected ChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showChoiceDialog(Context context, ShowDialogParameter param, int selectedIndex,
        CharSequence[] items, DialogChoiceListener itemListener) {
        // The Builder-specific setters and setMessage come before setTitle, since setTitle and the
        // later setters return AbstractBuilder.
        new ChoiceDialog.Builder(context).setItemListener(itemListener)
            .setItems(items, selectedIndex)
            .setMessage(param.getMsg())
            .setTitle(param.getTitle())
            .setPositiveText(param.getStrYes())
            .setNegativeText(param.getStrNo())
            .create()
            .show();
    }

    public static void showChoiceDialog(Context context, ShowDialogParameter param,
        ChoiceOptions options, DialogChoiceListener itemListener) {
        new ChoiceDialog.Builder(context).setItemListener(itemListener)
            .setItems(options.getItems(), options.getSelectedIndex())
            .setSubTitles(options.getSubTitles())
            .setDismissOnSelect(options.isDismissOnSelect())
            .setMessage(param.getMsg())
            .setTitle(param.getTitle())
            .setPositiveText(param.getStrYes())
            .setNegativeText(param.getStrNo())
            .create()
            .show();
    }

    /**
     * The array setters copy their input, and a null array is ignored, leaving the earlier value
     * (null if never set).
     */
    public static class ChoiceOptions {
        private CharSequence[] items;

        private CharSequence[] subTitles;

        /**
         * Defaults to 0, so the first item is preselected unless changed, unlike the builder's
         * default of -1.
         */
        private int selectedIndex;

        private boolean dismissOnSelect;

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public CharSequence[] getItems() {
            return items;
        }

        public CharSequence[] getSubTitles() {
            return subTitles;
        }

        public boolean isDismissOnSelect() {
            return dismissOnSelect;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public void setSubTitles(CharSequence[] subTitles) {
            if (subTitles == null) {
                return;
            }
            this.subTitles = new CharSequence[subTitles.length];
            System.arraycopy(subTitles, 0, this.subTitles, 0, subTitles.length);
        }

        public void setItems(CharSequence[] items) {
            if (items == null) {
                return;
            }
            this.items = new CharSequence[items.length];
            System.arraycopy(items, 0, this.items, 0, items.length);
        }

        public void setDismissOnSelect(boolean dismissOnSelect) {
            this.dismissOnSelect = dismissOnSelect;
        }
    }

    /**
     * 弹窗选择适配器类
     */
    protected static class ChoiceAdapter extends ArrayAdapter<CharSequence> {
        /**
         * Position drawn as checked; the builder updates it on each row tap and then calls
         * notifyDataSetChanged.
         */
        private int selectedPosition;

        /**
         * Holds the per-row subtitle texts passed through setItems; the titles themselves are the
         * array given to the ArrayAdapter constructor.
         */
        private CharSequence[] items;

        /**
         * 0 means the subtitle keeps the layout's color.
         */
        private int textColor;

        public ChoiceAdapter(Context context, int layout, int id, CharSequence[] items) {
            super(context, layout, id, items);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new row caches its three views in a ViewHolder tag and a reused
            // row reads them back, so every view state below must be reset on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_listview_item, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = convertView.findViewById(R.id.tv_select_text);
                viewHolder.radioButton = convertView.findViewById(R.id.id_radio);
                viewHolder.subTitleView = convertView.findViewById(R.id.tv_dialog_sub_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A subtitle shows only when the subtitle array has a non-empty entry at this
            // position; with titles {A, B, C} and subtitles {x}, only row A gets one.
            if (items != null && position < items.length && !TextUtils.isEmpty(items[position])) {
                viewHolder.subTitleView.setVisibility(View.VISIBLE);
                viewHolder.subTitleView.setText(items[position]);
                if (textColor != 0) {
                    viewHolder.subTitleView.setTextColor(textColor);
                }
            } else {
                viewHolder.subTitleView.setVisibility(View.GONE);
            }
            viewHolder.titleView.setText(getItem(position).toString());
            // The radio button ignores touches so that taps reach the ListView's item click
            // listener, which owns the selection.
            viewHolder.radioButton.setClickable(false);
            viewHolder.radioButton.setChecked(selectedPosition == position);
            return convertView;
        }

        public void setItems(CharSequence[] itemsList) {
            if (itemsList == null) {
                return;
            }
            items = itemsList.clone();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        static class ViewHolder {
            TextView titleView;

            TextView subTitleView;

            RadioButton radioButton;
        }
    }

    /**
     * 弹窗选择Builder
     */
    public static class Builder extends BaseDialogBuilder {
        private ListView listView;

        private CharSequence[] items;

        private CharSequence[] subTitles;

        /**
         * Set by both setItems variants; while false, the list view is hidden.
         */
        private boolean hasItems;

        private boolean dismissOnSelect;

        private int textColor;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Unlike setItems, the resource array is stored without copying.
         */
        public Builder setItemsFromResource(int arrayRes, int selectedIndex) {
            items = context.getResources().getTextArray(arrayRes);
            super.selectedIndex = selectedIndex;
            hasItems = true;
            return this;
        }

        public Builder setDismissOnSelect(boolean dismissOnSelect) {
            this.dismissOnSelect = dismissOnSelect;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextColorRes(int textColorRes) {
            textColor = context.getColor(textColorRes);
            return this;
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void bindContent() {
            super.bindContent();
            listView = contentView.findViewById(R.id.lv_select_items);
            if (hasItems) {
                listView.setVisibility(View.VISIBLE);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // Example: items {A, B, C} preselected at 1. Tapping C sets selectedIndex to 2 and
                // moves the check to C; with dismissOnSelect the listener gets 2 at once,
                // otherwise on the positive button.
                ChoiceAdapter mListAdapter =
                    new ChoiceAdapter(context, R.layout.dialog_listview_item, R.id.tv_select_text, items);
                mListAdapter.setTextColor(textColor);
                mListAdapter.setItems(subTitles);
                mListAdapter.setSelectedPosition(selectedIndex);
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    selectedIndex = position;
                    mListAdapter.setSelectedPosition(position);
                    mListAdapter.notifyDataSetChanged();
                    if (hasItems && dismissOnSelect) {
                        dismissWithSelection();
                    }
                });
                listView.setAdapter(mListAdapter);
                listView.addFooterView(new View(context));
                listView.setVerticalScrollBarEnabled(false);
            } else {
                listView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void createContentView() {
            super.createContentView();
            // super also creates the dialog object, a BaseDialog; only the content view is
            // replaced, with a fresh inflation of common_dialog, before create() adds it to the
            // dialog.
            contentView = LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        }

        @Override
        protected void bindListeners() {
            super.bindListeners();
            // Replaces the base handler, so the confirm listener's confirm() is not called here;
            // the choice listener gets the selected index instead.
            positiveButton.setOnClickListener(view -> dismissWithSelection());
        }

        private void dismissWithSelection() {
            // Dismisses before notifying. The index is whatever was last preset or tapped, so a
            // preset of -1 with no tap reports -1.
            dialog.dismiss();
            if (null != itemListener) {
                itemListener.onItemSelected(selectedIndex);
            }
        }

        /**
         * The array is cloned, so later changes the caller makes to its own array do not reach the
         * list.
         */
        public Builder setItems(CharSequence[] items, int selectedIndex) {
            if (items == null) {
                this.items = null;
            } else {
                this.items = items.clone();
            }
            this.selectedIndex = selectedIndex;
            hasItems = true;
            return this;
        }

        public Builder setSubTitles(CharSequence[] subTitles) {
            if (subTitles == null) {
                this.subTitles = null;
            } else {
                this.subTitles = subTitles.clone();
            }
            return this;
        }

        public Builder setItemListener(DialogChoiceListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }
    }
}

/*
 * Shows a bottom dialog with a message, an optional title and buttons, and a single-choice list
 * whose pick is reported through OnChoiceClickCallback.confirm(index, text). The static showDialog
 * methods fill a Builder; the inherited build() then runs initRootView, initCommonDialog,
 * initCustomizeView, setDialogAttributes and setListener in that order, so the overrides here can
 * rely on the root view and buttons already existing. The builder and CheckedItemAdapter share the
 * checked index and the free text: the adapter draws the radio state and, for the item equal to
 * the osd_config_location string, an input row whose edits flow back into the builder's
 * subContent. Picking any other item confirms at once; the location item waits for the confirm
 * button.
 */
package com.huawei.sdc.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.common.pojo.ShowDialogParameter;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.SharedPrefUtils;

public class AppItemDialog extends AppMessageDialog {
    /**
     * @param context 对话框显示的上下文。。
     * @param resId 指定dialog和它的子类使用的样式。
     */
    protected AppItemDialog(Context context, int resId) {
        super(context, resId);
    }


    /**
     * Leaves the builder's subContent at its initial null, so the location input opens empty; the
     * overload below pre-fills it.
     */
    public static void showDialog(
            Context context, ShowDialogParameter showDialogParameter, int activeIndex,
            CharSequence[] items, AppCommonDialog.OnChoiceClickCallback callback) {
        AppCommonDialog itemDialog = new AppItemDialog.Builder(context)
                .addOnChoiceClickCallback(callback)
                .setSingleChoiceItems(items, activeIndex)
                .setMessage(showDialogParameter.getMsg())
                .setTitle(showDialogParameter.getTitle())
                .setPositive(showDialogParameter.getStrYes())
                .setNegative(showDialogParameter.getStrNo())
                .build();
        itemDialog.show();
    }

    /**
     * Same as the first overload, but subContent is set before build so the adapter receives it in
     * initCustomizeView.
     */
    public static void showDialog(
            Context context, ShowDialogParameter showDialogParameter, int activeIndex,
            CharSequence[] items, String subContent, AppCommonDialog.OnChoiceClickCallback callback) {
        AppCommonDialog itemDialog = new AppItemDialog.Builder(context)
                .addOnChoiceClickCallback(callback)
                .subContent(subContent)
                .setSingleChoiceItems(items, activeIndex)
                .setMessage(showDialogParameter.getMsg())
                .setTitle(showDialogParameter.getTitle())
                .setPositive(showDialogParameter.getStrYes())
                .setNegative(showDialogParameter.getStrNo())
                .build();
        itemDialog.show();
    }

    public static class Builder extends AppMessageDialog.Builder {

        private ListView mListView;

        private CharSequence[] mItems;

        private boolean isSingleChoice;

        /**
         * Instantiates a new Builder.
         *
         * @param context the context
         */
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected void initCustomizeView() {
            super.initCustomizeView();
            mListView = mRootView.findViewById(R.id.lv_select_items);
            // Only true after setSingleChoiceItems; without that call the list is hidden and the
            // dialog behaves as a plain message dialog.
            if (isSingleChoice) {
                mListView.setVisibility(View.VISIBLE);
                // 单选
                mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                final CheckedItemAdapter adapter = new CheckedItemAdapter(
                        mContext, R.layout.dialog_list_item, R.id.tv_select_text, mItems);
                // The adapter keeps its own copies of the index and text; the click listener and
                // the callback below keep them in step with the builder's fields.
                adapter.setCheckedItem(mCheckedItem);
                adapter.setSubContent(subContent);
                // Writes each edit of the location input back into the builder, which
                // performConfirm then passes to the callback.
                adapter.setTextChangedCallback(new CommonUtil.TextChangedCallback() {
                    /**
                     * Handle data.
                     *
                     * @param s the s
                     */
                    @Override
                    public void handleData(CharSequence s) {
                        subContent = s.toString();
                    }
                });
                // Example with items {"A", location string}: tapping "A" checks index 0, redraws
                // and confirms with (0, subContent) at once; tapping the location item checks
                // index 1 and redraws so its input row appears, leaving the dialog open.
                mListView.setOnItemClickListener((parent, view, position, id) -> {
                    mCheckedItem = position;
                    adapter.setCheckedItem(position);
                    adapter.notifyDataSetChanged();
                    // 选中后,关闭对话框
                    if (isSingleChoice &&
                            !mContext.getResources().getString(R.string.osd_config_location).equals(mItems[mCheckedItem])) {
                        performConfirm();
                    }
                });
                mListView.setAdapter(adapter);
                mListView.addFooterView(new View(mContext));
                mListView.setVerticalScrollBarEnabled(false);
            } else {
                mListView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void initRootView() {
            // super creates mAppDialog, which build() uses right after this returns; the root view
            // attached to it is the one inflated here.
            super.initRootView();
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog, null);
        }

        @Override
        protected void setListener() {
            super.setListener();
            // Replaces the confirm listener set by super, so the parent's
            // OnClickResultCallback.confirm is not called here; the cancel button keeps the parent
            // behaviour, which calls the choice callback's cancel.
            mBtnConfirm.setOnClickListener(view -> {
                // Keeps the dialog open with a hint toast while the location item is checked and
                // its text is empty; it reads mItems at mCheckedItem, so it relies on
                // setSingleChoiceItems having set an in-range index.
                if (mContext.getString(R.string.osd_config_location).equals(mItems[mCheckedItem]) &&
                        TextUtils.isEmpty(subContent)) {
                    ToastUtils.showShort(mContext.getString(R.string.text_content_hint));
                    return;
                }
                performConfirm();
            });
        }

        /**
         * Add on choice click callback builder.
         *
         * @param onChoiceClickCallback the on choice click callback
         * @return the builder
         */
        public AppItemDialog.Builder addOnChoiceClickCallback(
                AppCommonDialog.OnChoiceClickCallback onChoiceClickCallback) {
            this.mOnChoiceClickCallback = onChoiceClickCallback;
            return this;
        }

        /**
         * Set single choice items.
         *
         * @param items     the items
         * @param activeNum the active num
         * @return the builder
         */
        public AppItemDialog.Builder setSingleChoiceItems(CharSequence[] items, int activeNum) {
            // Copies the array so later changes to the caller's array do not alter the list; null
            // stays null.
            mItems = (items == null) ? null : items.clone();
            // The given index becomes the initially checked row and the value confirm reports if
            // the user taps no other item.
            this.mCheckedItem = activeNum;
            this.isSingleChoice = true;
            return this;
        }
        public  AppItemDialog.Builder subContent(String content) {
            this.subContent = content;
            return this;
        }
        /**
         * Dismisses before calling back, and passes the checked index with the current free text,
         * which is passed even when a non-location item is picked.
         */
        private void performConfirm() {
            mAppDialog.dismiss();
            if (mOnChoiceClickCallback != null) {
                // 选择结果通过回调实现
                mOnChoiceClickCallback.confirm(mCheckedItem, subContent);
            }
        }
    }

    /**
     * Single-choice adapter whose rows carry a non-clickable radio button and, for the checked
     * location item only, an input row with a button that fills it from the shared preference
     * "device_name".
     */
    protected static class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
        private String subContent;
        private int mSelectItem;
        private CommonUtil.TextChangedCallback textChangedCallback;

        private Context context;
        public CheckedItemAdapter(Context context, int resource,
                                  int textViewResourceId,
                                  CharSequence[] objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when no recycled row exists and caches the child views in a ViewHolder
            // tag, so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_item, null);
                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.tv_select_text);
                holder.select = convertView.findViewById(R.id.id_radio);
                holder.llSubContent = convertView.findViewById(R.id.ll_dialog_sub_title);
                holder.subContent = convertView.findViewById(R.id.tv_dialog_sub_title);
                holder.btInputDeviceName = convertView.findViewById(R.id.bt_input_device_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(getItem(pos).toString());
            // Non-clickable so taps reach the list's item click listener, which owns the checked
            // state.
            holder.select.setClickable(false);
            holder.select.setChecked(mSelectItem == pos);
            // Hidden first because a recycled row may still show the input from the item it drew
            // before.
            holder.llSubContent.setVisibility(View.GONE);
            // 判断是否显示位置的输入框
            if (mSelectItem == pos
                    && context.getResources().getString(R.string.osd_config_location)
                    .equals(getItem(pos).toString())) {
                holder.llSubContent.setVisibility(View.VISIBLE);
                holder.subContent.setText(subContent);
                // Each keystroke updates the adapter's copy, so a redraw refills the same text,
                // and forwards it through textChangedCallback to the builder.
                holder.subContent.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
                    /**
                     * On text changed.
                     *
                     * @param s      the s
                     * @param start  the start
                     * @param before the before
                     * @param count  the count
                     */
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        CheckedItemAdapter.this.subContent = s.toString();
                        textChangedCallback.handleData(s);
                    }
                });
                TextView subContent = holder.subContent;
                // Setting the text also fires the watcher above, so the preference value reaches
                // the builder's subContent.
                holder.btInputDeviceName.setOnClickListener(view -> {
                    subContent.setText(SharedPrefUtils.getInstance().getString("device_name"));
                });
            }
            return convertView;
        }

        public void setCheckedItem(int pos) {
            this.mSelectItem = pos;
        }
        public void setSubContent(String content) {
            this.subContent = content;
        }

        static class ViewHolder {
            /**
             * The Name.
             */
            TextView name;
            /**
             * The Select.
             */
            RadioButton select;

            LinearLayout llSubContent;
            TextView subContent;
            TextView btInputDeviceName;
        }

        /**
         * Sets text changed callback.
         *
         * @param textChangedCallback the text changed callback
         */
        public void setTextChangedCallback(CommonUtil.TextChangedCallback textChangedCallback) {
            this.textChangedCallback = textChangedCallback;
        }
    }


}

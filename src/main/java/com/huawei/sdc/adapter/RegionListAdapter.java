/*
 * Backs a ListView of regions, each row showing a letter heading, a name, an id and a radio
 * button. getView reuses convertView by rebinding it and shows the letter only on entries flagged
 * as first for that letter. It checks the radio only on the row at selectPosition. setSelect moves
 * that mark and redraws. Row clicks go to the optional OnItemClickListener with the row position,
 * so the caller decides whether to call setSelect.
 */
package com.huawei.sdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.sdc.common.pojo.RegionEntry;
import com.huawei.sdc.databinding.ItemRegionSelectListBinding;

import java.util.List;

/**
 * 地域选择列表：每个字母下的第一项显示字母标题，选中项的单选框勾选
 */
public class RegionListAdapter extends BaseAdapter {
    private final Context context;

    private List<RegionEntry> data;

    /**
     * A value of -1 matches no row, so nothing is checked until setSelect is called.
     */
    private int selectPosition = -1;

    private OnItemClickListener onItemClickListener;

    /**
     * @param context 上下文
     * @param data 地域列表
     * @param layoutId 列表项布局（item_region_select_list）
     */
    public RegionListAdapter(Context context, List<RegionEntry> data, int layoutId) {
        this.context = context;
        this.data = data;
    }

    /**
     * Swaps the reference only; unlike setSelect, it does not call notifyDataSetChanged.
     */
    public void setData(List<RegionEntry> data) {
        this.data = data;
    }

    /**
     * Any int is accepted; a value outside the list leaves every row unchecked.
     */
    public void setSelect(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RegionEntry getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, as List.get does.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an entry across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of inflated again; bind expects convertView to come
        // from this same item layout.
        ItemRegionSelectListBinding binding = convertView == null
                ? ItemRegionSelectListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemRegionSelectListBinding.bind(convertView);
        RegionEntry entry = data.get(position);
        binding.itemAreaTxtLetter.setText(entry.getLetter());
        // GONE rather than INVISIBLE, so rows without a heading take no space for it.
        binding.itemAreaTxtLetter.setVisibility(entry.isFirstLetter() ? View.VISIBLE : View.GONE);
        binding.itemAreaTxtAreaName.setText(entry.getAreaName());
        binding.itemAreaTxtAreaId.setText(entry.getAreaId());
        // Each row is set explicitly, so a recycled row that was checked becomes unchecked when it
        // now shows another position.
        binding.itemAreaRtnSelect.setChecked(position == selectPosition);
        // The lambda captures this call's position. Each getView call sets a new listener,
        // replacing the one from the row's earlier use.
        binding.itemAreaLLArea.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        return binding.getRoot();
    }

    /**
     * 列表项点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Shows a searchable region list, indexed by letter and parsed from a string-array resource, and
 * returns the tapped region to the caller. initView builds the sorted list, the letter index and
 * the adapter. setListener then wires search, scrolling, the letter side bar and item clicks, and
 * it registers on the adapter, so initView must have run first. The full list and the search
 * results share the same entry objects, and isSearched decides which list a position refers to.
 */
package com.huawei.sdc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.AbsListView;

import androidx.appcompat.widget.SearchView;

import com.alibaba.fastjson.JSON;
import com.huawei.sdc.R;
import com.huawei.sdc.adapter.RegionListAdapter;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.common.pojo.RegionEntry;
import com.huawei.sdc.databinding.ActivityRegionSelectListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Choose a region activity
 */
public class RegionSelectActivity extends BaseActivity {
    private List<RegionEntry> mRegionList;

    private List<RegionEntry> mSearchResultList;

    private RegionListAdapter mRegionListAdapter;

    protected RegionEntry mSelectedEntity;

    private ActivityRegionSelectListBinding binding;

    private boolean isSearched;

    private List<String> letterList;

    private List<String> searchedLetterList;

    /**
     * Parses every resource entry, sorts the entries by area id and flags the first entry of each
     * letter so the adapter can show a header there. The distinct letters are also collected in
     * TreeSet natural order for the side bar and the scroll sync.
     */
    private List<RegionEntry> getDealRegionList() {
        Set<String> letterSet = new TreeSet<String>();
        String[] stringArray = context.getResources().getStringArray(R.array.region_list);
        List<RegionEntry> regionList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            regionList.add(getRegionEntry(stringArray[i]));
        }
        Collections.sort(regionList, (o1, o2) -> o1.getAreaId().compareTo(o2.getAreaId()));
        for (RegionEntry entry : regionList) {
            // Example: after sorting, letters A, A, B give the header flags true, false, true.
            entry.setFirstLetter(!letterSet.contains(entry.getLetter()));
            letterSet.add(entry.getLetter());
        }
        letterList = new ArrayList<>(letterSet);
        // binding must already be inflated by setContentViewVB before this runs.
        binding.areaSideBar.setLetter(letterSet.toArray(new String[letterSet.size()]));
        return regionList;
    }

    /**
     * Each item has the form name/id/letter. An item with fewer than three slash-separated parts
     * throws ArrayIndexOutOfBoundsException.
     */
    private static RegionEntry getRegionEntry(String entryText) {
        RegionEntry regionEntry = new RegionEntry();
        String[] split = entryText.split("/");
        regionEntry.setAreaName(split[0]);
        regionEntry.setAreaId(split[1]);
        regionEntry.setLetter(split[2]);
        return regionEntry;
    }

    /**
     * Jumps to the first row whose letter matches. If no row matches, the list does not move.
     */
    private void setSelection(String letter, List<RegionEntry> list) {
        for (int j = 0; j < list.size(); j++) {
            if (TextUtils.equals(letter, list.get(j).getLetter())) {
                binding.areaListView.setSelection(j);
                break;
            }
        }
    }

    /**
     * Text that is empty or only whitespace restores the full list. Any other text filters the
     * full list into the reused result list.
     */
    private void updateList(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence.toString().trim())) {
            isSearched = false;
            Set<String> shownLetters = new TreeSet<String>();
            for (RegionEntry entry : mRegionList) {
                // Set.add returns true only the first time a letter is seen, so this rebuilds the
                // same header flags that getDealRegionList set.
                entry.setFirstLetter(shownLetters.add(entry.getLetter()));
            }
            mRegionListAdapter.setData(mRegionList);
            mRegionListAdapter.notifyDataSetChanged();
        } else {
            if (mSearchResultList == null) {
                mSearchResultList = new ArrayList<>();
            }
            mSearchResultList.clear();
            String searchKey = charSequence.toString().trim();
            for (RegionEntry entry : mRegionList) {
                String regionName = entry.getAreaName();
                String areaId = entry.getAreaId();
                // The name match is case-sensitive against the trimmed key. The id match uses the
                // key lowercased with Locale.ROOT, so "BJ" matches an id containing "bj".
                if (!regionName.contains(searchKey) && !areaId.contains(searchKey.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                // Clears the header flag on the shared entry objects; the flags are set again
                // when the search is cleared.
                entry.setFirstLetter(false);
                mSearchResultList.add(entry);
            }
            isSearched = true;
            mRegionListAdapter.setData(mSearchResultList);
            mRegionListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position indexes whichever list the adapter currently shows, so isSearched must agree with
     * the adapter's data. The entry is returned as JSON under result code 3003.
     */
    protected void handleOnItemClick(int position) {
        List<RegionEntry> list = isSearched ? mSearchResultList : mRegionList;
        mSelectedEntity = list.get(position);
        if (mSelectedEntity != null) {
            mRegionListAdapter.setSelect(position);
            Intent intent = new Intent();
            intent.putExtra("regionEntry", JSON.toJSONString(mSelectedEntity));
            setResult(3003, intent);
            finish();
        }
    }

    @Override
    public void initView() {
        binding.inTitle.tvTitle.setText(getString(R.string.default_param_province));
        mRegionList = getDealRegionList();
        mRegionListAdapter = new RegionListAdapter(this, mRegionList, R.layout.item_region_select_list);
        binding.areaListView.setAdapter(mRegionListAdapter);
        binding.areaSideBar.setTextDialog(binding.areaTxtDialog);
    }

    @Override
    public void setContentViewVB() {
        binding = ActivityRegionSelectListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setListener() {
        binding.inTitle.imgTitleLeft.setOnClickListener(view -> finish());
        binding.areaListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
                // Maps the top visible row's letter to its index in letterList and highlights that
                // letter on the side bar. The bar is redrawn only when the chosen letter changes.
                int section = letterList.indexOf(mRegionList.get(firstVisibleItem).getLetter());
                if (binding.areaSideBar.getChoose() != section) {
                    binding.areaSideBar.setChoose(section);
                    binding.areaSideBar.invalidate();
                }
            }
        });
        binding.areaEdtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                updateList(s);
                // Returning false keeps SearchView's default submit handling. Filtering runs both
                // on submit and on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                updateList(s);
                return false;
            }
        });
        // Uses the list the adapter is currently showing, so a letter jumps within the search
        // results while a search is active.
        binding.areaSideBar.setOnTouchingLetterChangedListener(letter -> {
            if (!isSearched) {
                setSelection(letter, mRegionList);
            } else {
                setSelection(letter, mSearchResultList);
            }
        });
        mRegionListAdapter.setOnItemClickListener(this::handleOnItemClick);
    }

}

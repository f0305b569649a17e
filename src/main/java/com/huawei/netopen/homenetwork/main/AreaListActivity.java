/*
 * Shows a searchable country and region list with dialing codes, grouped by an initial letter with
 * a side index bar, and returns the tapped entry to the caller. onCreateContent binds the views,
 * then applyEnterAnimation reads the intent extras and builds areaList from the country_array
 * resource through loadAreas, which assigns each entry's group letter and sorts the list;
 * setListener then wires scrolling, search, side bar and item taps. Searching swaps the adapter
 * between areaList and filteredList, and the filtering flag tells the side bar and the click
 * handler which list the shown positions belong to. seenLetters collects the distinct group
 * letters and drives which entry of each group gets the enabled flag.
 */
package com.huawei.netopen.homenetwork.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.PinyinUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.SideBar;
import com.huawei.netopen.homenetwork.main.entity.AreaEntity;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AreaAdapter;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 地域选择
 *
 */
public class AreaListActivity extends UIActivity {
    
    /**
     * Used as the log tag when an area is picked in handleOnItemClick.
     */
    private static final String className = AreaListActivity.class.getName();
    
    /**
     * Read from the "selected_area_default" extra; after sorting, the first entry whose parentCode
     * occurs inside it is marked expanded.
     */
    private String defaultAreaId;
    
    private ListView listView;
    
    private AreaAdapter adapter;
    
    private List<AreaEntity> areaList;
    
    private TextView currentLocationView;
    
    /**
     * Created on the first non-blank query and cleared and refilled on each later one.
     */
    private List<AreaEntity> filteredList; // 过滤后的列表
    
    /**
     * True while a non-blank query is active; the side bar and item clicks then index filteredList
     * instead of areaList.
     */
    private boolean filtering;
    
    private SideBar sideBar;
    
    private ImageView backButton;
    
    private HwSearchView searchView;
    
    /**
     * Distinct group letters in the order first met, tested with contains so each appears once;
     * rebuilt by each updateList call.
     */
    private String seenLetters = "";
    
    /**
     * Sorted one-character strings taken from seenLetters; an entry's index here is the section
     * number passed to sideBar.setChoose.
     */
    private List<String> letters;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_list;
    }

    private void initView() {
        backButton = findViewById(R.id.iv_top_left);
        TextView titleText = findViewById(R.id.iv_top_title);
        titleText.setText(R.string.logo_countries_regions);
        listView = findViewById(R.id.area_listView);
        TextView dialogTxt = findViewById(R.id.area_txtDialog);
        sideBar = findViewById(R.id.area_sideBar);
        searchView = findViewById(R.id.area_edtSearch);
        sideBar.setTextDialog(dialogTxt);
        // 当前位置
        currentLocationView = findViewById(R.id.tv_current_location);
        // The side bar is only shown when applyExitAnimation returns true; INVISIBLE hides it but
        // keeps its layout space.
        sideBar.setVisibility(applyExitAnimation() ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * True only when the system language is exactly "zh", "en" or "tw".
     */
    private static boolean applyExitAnimation() {
        return TextUtils.equals("zh", LocaleUtils.getSystemLanguage()) || TextUtils.equals("en", LocaleUtils.getSystemLanguage()) || TextUtils.equals("tw", LocaleUtils.getSystemLanguage());
    }
    
    private void applyEnterAnimation() {
        Intent intent = getIntent();
        if (intent != null) {
            defaultAreaId = intent.getStringExtra("selected_area_default");
            // The extra defaults to false, matching the setSwipeBackEnabled(false) already applied
            // in onCreateContent.
            setSwipeBackEnabled(intent.getBooleanExtra("swipe_back_enable", false));
        }
        // 设置当前可见位置
        currentLocationView.setText(PreferenceStore.getString("phone_area_id"));
        String[] countries = getResources().getStringArray(R.array.country_array);
        areaList = new ArrayList<>();
        // The list must be filled and sorted before the adapter is given it, because the adapter
        // and the scroll listener index areaList directly.
        loadAreas(countries);
        adapter = new AreaAdapter(this, areaList, R.layout.item_area_list_layout);
        listView.setAdapter(adapter);
    }
    
    private void loadAreas(String[] countries) {
        for (String area : countries) {
            AreaEntity phoneArea = new AreaEntity();
            // Splits each entry at its first '+': the text before becomes the name and the rest,
            // '+' included, the dialing code, e.g. "Name+12" gives "Name" and "+12".
            int pos = area.indexOf(String.valueOf('+'));
            if (area.length() > pos) {
                phoneArea.setName(area.substring(0, pos));
                phoneArea.setParentCode(area.substring(pos));
            }
            // The preference is read again for each entry. The group letter is the pinyin initial
            // of the first character when the app language is Chinese, or when it is "system" and
            // the system language is Chinese; otherwise it is the first character itself.
            String currentLanguage = PreferenceStore.getString("LanguageType");
            boolean b = LocaleUtils.isChineseLanguage(currentLanguage);
            if (b) {
                addArea(phoneArea, PinyinUtils.getInitial(phoneArea.getName().charAt(0)));
            } else {
                if (TextUtils.equals(currentLanguage, "system")) {
                    boolean isChinese = LocaleUtils.isChineseLanguage(LocaleUtils.getSystemLanguage());
                    if (isChinese) {
                        addArea(phoneArea, PinyinUtils.getInitial(phoneArea.getName().charAt(0)));
                    } else {
                        addArea(phoneArea, String.valueOf(phoneArea.getName().charAt(0)));
                    }
                } else {
                    addArea(phoneArea, String.valueOf(phoneArea.getName().charAt(0)));
                }
            }
        }
        // Orders by group letter: "@" before any other code, "#" after any other, the rest by
        // String.compareTo. Collections.sort is stable, so entries in one group keep array order
        // and the one enabled by addArea stays first in its group.
        Collections.sort(areaList, (lhs, rhs) -> {
            if (TextUtils.equals(lhs.getCode(), rhs.getCode())) {
                return 0;
            } else if ("@".equals(lhs.getCode()) || "#".equals(rhs.getCode())) {
                return -1;
            } else if ("#".equals(lhs.getCode()) || "@".equals(rhs.getCode())) {
                return 1;
            } else {
                return lhs.getCode().compareTo(rhs.getCode());
            }
        });
        // Only the first match is expanded; e.g. a default of "+123" matches an entry with code
        // "+12" if that entry sorts first.
        if (!TextUtils.isEmpty(defaultAreaId)) {
            for (AreaEntity areaEntity : areaList) {
                if (defaultAreaId.contains(areaEntity.getParentCode())) {
                    areaEntity.setExpanded(true);
                    break;
                }
            }
        }
        setupSideBarLetters();
    }
    
    /**
     * The first entry seen for a letter is enabled and its letter recorded; later entries with the
     * same letter are disabled. Every entry gets the letter as its code.
     */
    private void addArea(AreaEntity phoneArea, String initial) {
        if (TextUtils.isEmpty(seenLetters) || !seenLetters.contains(initial)) {
            phoneArea.setEnabled(true);
            seenLetters = seenLetters + initial;
        } else {
            phoneArea.setEnabled(false);
        }
        phoneArea.setCode(initial);
        areaList.add(phoneArea);
    }
    
    /**
     * Side bar letters use plain string order, without the list comparator's special placement of
     * "@" and "#".
     */
    private void setupSideBarLetters() {
        letters = new ArrayList<>();
        for (int i = 0, n = seenLetters.length(); i < n; i++) {
            char charAt = seenLetters.charAt(i);
            letters.add(String.valueOf(charAt));
        }
        Collections.sort(letters, String::compareTo);
        // 设置sidebar
        String[] lettersArr = letters.toArray(new String[0]);
        sideBar.setLetter(lettersArr);
    }
    
    private void setListener() {
        backButton.setOnClickListener(v -> AreaListActivity.this.finish());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // Maps the top visible row's group letter to its index in letters (-1 when absent)
                // and redraws the side bar only when that section changes.
                String letter = areaList.get(firstVisibleItem).getCode();
                int section = letters.indexOf(letter);
                if (sideBar.getChoose() != section) {
                    sideBar.setChoose(section);
                    sideBar.invalidate();
                }
            }
        });
        // Both submitting and each text change rerun the filter; returning false leaves the search
        // view's own handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                updateList(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                updateList(newText);
                return false;
            }
        });
        // Jumps to the first row of the touched letter in whichever list the adapter currently
        // shows.
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            if (!filtering) {
                setSelection(letter, areaList);
            } else {
                setSelection(letter, filteredList);
            }
        });
        adapter.setOnItemClickListener(position -> AreaListActivity.this.handleOnItemClick(position));
    }
    
    /**
     * Linear scan; when no row has the letter the scroll position is left as it was.
     */
    private void setSelection(String letter, List<AreaEntity> dateList) {
        for (int i = 0; i < dateList.size(); i++) {
            if (TextUtils.equals(letter, dateList.get(i).getCode())) {
                listView.setSelection(i);
                break;
            }
        }
    }
    
    private void handleOnItemClick(int position) {
        AreaEntity areaEntity;
        // The position comes from the adapter, so it must be resolved against the same list the
        // adapter was last given.
        if (filtering) {
            areaEntity = filteredList.get(position);
        } else {
            areaEntity = areaList.get(position);
        }
        // A null entry keeps the screen open and asks the user to pick a country or region.
        if (areaEntity == null) {
            SingleToastUtils.showToast(this, getString(R.string.widget_text_area_select_countryAndArea));
        } else {
            Logger.info(className, "selected area:areaName= %s areaId=%s",
                    areaEntity.getName(), areaEntity.getParentCode());
            Intent intent = new Intent();
            // The chosen entity travels back under "selected_area_result" with RESULT_OK before
            // the screen closes.
            intent.putExtra("selected_area_result", areaEntity);
            setResult(RESULT_OK, intent);
            AreaListActivity.this.finish();
        }
    }
    
    private void updateList(CharSequence constraint) {
        // An empty or whitespace-only query restores the full list and recomputes the enabled
        // flags over areaList in its sorted order.
        if (TextUtils.isEmpty(constraint) || TextUtils.isEmpty(constraint.toString().trim())) {
            seenLetters = "";
            for (AreaEntity pa : areaList) {
                if (!seenLetters.contains(pa.getCode())) {
                    pa.setEnabled(true);
                    seenLetters = seenLetters + pa.getCode();
                } else {
                    pa.setEnabled(false);
                }
            }
            filtering = false;
            adapter.setData(areaList);
        } else {
            if (filteredList == null) {
                filteredList = new ArrayList<>();
            }
            filteredList.clear();
            String newText = constraint.toString().trim();
            for (AreaEntity p : areaList) {
                String name = p.getName();
                String parentCode = p.getParentCode();
                // Case-sensitive substring match on name or code, e.g. "+1" keeps every entry
                // whose code contains "+1". Every match is disabled here and the first of each
                // group is re-enabled below.
                if (name.contains(newText) || parentCode.contains(newText)) {
                    p.setEnabled(false);
                    filteredList.add(p);
                }
            }
            // Only adds anything when the substring search found nothing.
            addExactMatches(constraint);

            // seenLetters is rebuilt from the filtered entries only, so the side bar state
            // reflects the letters shown.
            seenLetters = "";
            for (AreaEntity pa : filteredList) {
                if (!seenLetters.contains(pa.getCode())) {
                    pa.setEnabled(true);
                    seenLetters += pa.getCode();
                }
            }
            filtering = true;
            adapter.setData(filteredList);
        }
    }
    
    /**
     * Fallback matching of the raw query against group codes ignoring case, e.g. "a" selects every
     * entry whose code is "A".
     */
    private void addExactMatches(CharSequence constraint) {
        if (filteredList.isEmpty()) {
            for (AreaEntity area : areaList) {
                if (constraint.toString().equalsIgnoreCase(area.getCode())) {
                    filteredList.add(area);
                }
            }
        }
    }
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setSwipeBackEnabled(false);
        // Order matters: applyEnterAnimation needs the views from initView, and setListener needs
        // the adapter created by applyEnterAnimation.
        initView();
        applyEnterAnimation();
        setListener();
    }
    
}

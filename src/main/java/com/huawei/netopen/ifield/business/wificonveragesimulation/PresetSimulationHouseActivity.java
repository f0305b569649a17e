/*
 * Shows preset floor plans in four tabbed pages, one per room-count bucket, each backed by a
 * fragment created up front and kept in a list indexed like the pager. On creation it links the
 * tab layout to the view pager and loads the first page. Selecting a page later builds a filter
 * for that page's room count, but queries only if that page's fragment holds no houses yet.
 * loadHouses sends the query through the maintenance SDK service and hands both the result and the
 * query used to the fragment at the given index. On failure it only dismisses the loading screen
 * and logs.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.PresetHouseViewPager;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.PresetSimulationHouseFragment;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseTypeMapParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseTypeMapParamFilter;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationHouseInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.HouseTypePagerAdapter;
import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;

public class PresetSimulationHouseActivity extends UIActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = PresetSimulationHouseActivity.class.getName();
    /**
     * Must equal the number of tab titles built in onCreateContent, since the adapter pairs titles
     * with fragments by position.
     */
    private static final int PAGE_COUNT = 4;
    /**
     * Room count for page index 0; page i asks for i + 2 rooms, so index 1 asks for 3.
     */
    private static final int DEFAULT_ROOM_NUM = 2;
    /**
     * The last page, index 3, filters with setRoomNumMore(5) instead of an exact room count.
     */
    private static final int MORE_ROOMS_INDEX = 3;
    /**
     * Shared with the query callbacks, which look up the fragment to fill by the page index the
     * query was started for.
     */
    private final List<Fragment> fragments = new ArrayList<>(PAGE_COUNT);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preset_simulation_house;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        List<String> titles = Collections.unmodifiableList(
                Arrays.asList(getString(R.string.two_rooms), getString(R.string.three_rooms), getString(R.string.four_rooms), getString(R.string.five_rooms)));
        // Every page gets its fragment before the adapter is built, so fragments.get(index) is
        // valid for indexes 0 to 3.
        for (int i = 0; i < PAGE_COUNT; ++i) {
            fragments.add(new PresetSimulationHouseFragment());
        }
        HouseTypePagerAdapter pagerAdapter = new HouseTypePagerAdapter(getSupportFragmentManager(), titles, fragments);
        PresetHouseViewPager viewPager = findViewById(R.id.preset_house_pager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // The pager does not report its initial page through onPageSelected, so page 0 is loaded
        // here with the 2-room filter.
        QueryHouseTypeMapParamFilter filter = new QueryHouseTypeMapParamFilter();
        filter.setCommunityId("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF");
        filter.setRoomNum(DEFAULT_ROOM_NUM);
        showLoadingScreen();
        loadHouses(0, filter);
    }

    private void loadHouses(int index, QueryHouseTypeMapParamFilter filter) {
        // The same param object is later handed to the fragment, so the fragment keeps the exact
        // filter its houses came from.
        QueryHouseTypeMapParam queryParam = new QueryHouseTypeMapParam(20, 0, filter);
        ModuleFactory.getMaintenanceSDKService().queryHouseTypeMap(queryParam, new Callback<List<WiFiSimulationHouseInfo>>() {
            @Override
            public void handle(List<WiFiSimulationHouseInfo> wiFiSimulationHouseInfoList) {
                Logger.info(TAG, "queryHouseTypeMap success");
                // index was captured when the query started, so the result lands on the page that
                // asked for it even if the user has switched tabs since.
                PresetSimulationHouseFragment fragment = (PresetSimulationHouseFragment) fragments.get(index);
                fragment.replaceHouses(wiFiSimulationHouseInfoList);
                fragment.setQueryParam(queryParam);
                dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException e) {
                // The fragment is left untouched here, so its list stays empty and selecting that
                // page again repeats the query.
                PresetSimulationHouseActivity.this.dismissWaitingScreen();
                Logger.error(TAG, "failed to queryHouseTypeMap", e);
            }
        });
    }

    @Override
    protected void setupStatusBar(int backgroundColor, boolean setWindowTransparent, boolean lightContent) {
        // Ignores the given arguments and always applies the gray background with the light flag
        // set.
        StatusBarUtil.setStatusBarColor(this, this.getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Example: index 2 gives setRoomNum(4), and index 3 gives setRoomNumMore(5).
        QueryHouseTypeMapParamFilter filter = new QueryHouseTypeMapParamFilter();
        filter.setCommunityId("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF");
        if (index == MORE_ROOMS_INDEX) {
            filter.setRoomNumMore(index + DEFAULT_ROOM_NUM);
        } else {
            filter.setRoomNum(index + DEFAULT_ROOM_NUM);
        }
        // A page counts as loaded once its fragment has houses; a page whose query returned an
        // empty list is queried again each time it is selected.
        if (!((PresetSimulationHouseFragment) fragments.get(index)).getHouseInfos().isEmpty()) {
            // loaded already
            return;
        }
        showLoadingScreen();
        loadHouses(index, filter);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

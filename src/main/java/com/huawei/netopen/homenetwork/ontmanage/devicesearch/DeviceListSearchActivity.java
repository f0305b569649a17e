/*
 * Searches the gateway's LAN devices by keyword and lists the matches, either APs or stations
 * depending on the searchType extra. Each query submit or text change stores the keyword, shows
 * the loading screen and loads the device list for the gateway MAC kept in preferences. The loaded
 * list is filtered through DeviceSearchItem.matchAndHighlight. showResults then clears the loading
 * screen, updates the adapter's empty state, replaces the items and ends any refresh. The keyword
 * field is shared between the query listener and the load callback, so results are filtered with
 * the latest keyword at delivery time.
 */
package com.huawei.netopen.homenetwork.ontmanage.devicesearch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtil;

public class DeviceListSearchActivity extends UIActivity {

    /**
     * Intent extra key; the value "AP" selects AP search, and any other value, including none,
     * searches stations.
     */
    public static final String SEARCH_TYPE_EXTRA = "searchType";

    private static final String TAG = DeviceListSearchActivity.class.getName();

    /**
     * Shared factory that inflates item_search_device_info into a DeviceViewHolder for every
     * result item.
     */
    private static final MultiTypeAdapter.ViewHolderFactory ITEM_FACTORY = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public DeviceViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_search_device_info, parent, false);
            return new DeviceViewHolder(view);
        }
    };

    private RefreshRecyclerView deviceList;

    private String searchType;

    private DeviceSearchAdapter adapter;

    /**
     * Last query text. It is null until the first query, and showSearchResult treats null the same
     * as an empty query.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_device_search_list;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        searchType = getIntent().getStringExtra(SEARCH_TYPE_EXTRA);
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());

        HwSearchView search = findViewById(R.id.device_search);
        search.setQueryHint(getString(
                TextUtils.equals(searchType, "AP") ? R.string.device_search_placeholder_ap
                        : R.string.device_search_placeholder_sta));
        ((EditText) findViewById(com.huawei.sdc.R.id.search_src_text))
                .setFilters(new InputFilter[] {new SearchInputFilter(this)});
        ((ImageView) findViewById(com.huawei.sdc.R.id.search_mag_icon)).setImageResource(R.drawable.ic_search);

        deviceList = findViewById(R.id.lv_device_list);
        adapter = new DeviceSearchAdapter(this);
        deviceList.setAdapter(adapter);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        // Pulling to refresh calls searchDevices(true), which only ends the refresh animation and
        // loads nothing.
        deviceList.setOnRefreshListener(TAG, () -> searchDevices(true));

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and every text change run a full search; returning false leaves the
                // search view's default handling in place.
                showLoadingScreen();
                keyword = query;
                searchDevices(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                showLoadingScreen();
                keyword = newText;
                searchDevices(false);
                return false;
            }
        });
    }

    private void searchDevices(boolean refresh) {
        if (refresh) {
            deviceList.finishRefresh();
        } else {
            // This branch runs only when refresh is false, so load is always called with false
            // here.
            String gateway = PreferenceStore.getString("mac");
            LanDeviceService.getInstance().load(gateway,
                    new ExpiringCache.FlaggedCallback<LanDeviceList>(TAG) {
                        @Override
                        public void exception(ActionException e) {
                            // On failure a log line is written and an empty result is shown,
                            // which also dismisses the loading screen.
                            Logger.error(TAG,"search device failed");
                            showResults(new ArrayList<>(), keyword);
                        }

                        @Override
                        public void deliver(LanDeviceList result, boolean fromCache, boolean isLoading) {
                            // Every delivery, whatever its fromCache and isLoading flags, redraws
                            // the list from that result.
                            showSearchResult(result);
                        }
                    }, refresh);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showSearchResult(LanDeviceList devices) {
        List<DeviceSearchItem> search = new ArrayList<>();
        // An empty keyword yields an empty list rather than every device, and it still dismisses
        // the loading screen through showResults.
        if (TextUtils.isEmpty(keyword)) {
            showResults(search, keyword);
            return;
        }

        // Only the device group matching the search type is scanned. Each device becomes an item,
        // and the item is kept only when its name, MAC or IP matches.
        List<LanDevice> lanDevices = TextUtils.equals(searchType, "AP") ? devices.getApDevices() :
                devices.getStaDevices();
        for (LanDevice device : lanDevices) {
            DeviceSearchItem item = new DeviceSearchItem(ITEM_FACTORY, searchType, keyword, device);
            if (item.matchAndHighlight(this.keyword)) {
                search.add(item);
            }
        }
        showResults(search, keyword);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showResults(List<DeviceSearchItem> search, String keyword) {
        dismissWaitingScreen();
        // The empty state is set from the count before the items are swapped in. With a non-blank
        // keyword and some results, the previous empty item is left unchanged.
        adapter.updateEmptyState(keyword, search.size());
        adapter.setItems(search);
        adapter.notifyDataSetChanged();
        deviceList.finishRefresh();
    }

    @Override
    protected void setupStatusBar(int barColor, boolean titleColorBlack, boolean statusBarVisible) {
        // The passed arguments are ignored; the status bar always gets the gray background color,
        // with true as the third argument.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }
}

/*
 * Shows a family-network traffic report: a header with a day/week pager and, below it, a
 * pull-to-refresh list of per-device traffic totals. onCreateContent runs initView, bindListeners,
 * initAdapter and then getDevFlowStat. Each later step uses the views or adapter the earlier steps
 * create. getDevFlowStat asks NetQualityUtil for totals for the MAC stored in PreferenceStore.
 * Both success and failure end in onDevicesLoaded, which swaps each device's description for its
 * LAN device name and refills the list shared with the adapter. Tapping a row opens
 * NetworkReportDetailActivity for that device.
 */
package com.huawei.netopen.homenetwork.ont.myfamilynetwork;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.view.RefreshListView;
import com.huawei.netopen.homenetwork.ont.device.ui.PagerTitleIndicator;
import com.huawei.netopen.homenetwork.ontmanage.fragment.ApDataCountFragment;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DeviceFlowAdapter;
import unnamed.DeviceTrafficTotals;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.NetQualityUtil;
import unnamed.PreferenceStore;

public class MyFamilyNetworkReportActivity extends UIActivity {
    /**
     * 展示天的
     */
    public static final int PAGE_DAY = 0;
    /**
     * 展示周的
     */
    public static final int PAGE_WEEK = 1;
    private static final String TAG = MyFamilyNetworkReportActivity.class.getSimpleName();
    /**
     * Matches the two page indices, PAGE_DAY and PAGE_WEEK.
     */
    private static final int PAGER_PAGE_COUNT = 2;
    private RefreshListView listView;

    private DeviceFlowAdapter adapter;

    private ViewPager viewPager;
    private View headerView;
    private TextView dayTitleView;
    private TextView weekTitleView;
    private TextView flowRankView;
    private TextView startDateView;
    /**
     * The adapter is built on this same list. onDevicesLoaded clears and refills it in place, so
     * notifyDataSetChanged shows the new rows; assigning a new list instead would leave the
     * adapter showing the old one.
     */
    private List<DeviceTrafficTotals> devices;

    /**
     * The selected tab gets the medium font and the main text colour, and the other tab gets the
     * default font and the faded colour. Any position other than PAGE_DAY is styled as the week
     * tab.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Typeface fontBold = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            if (position == PAGE_DAY) {
                dayTitleView.setTypeface(fontBold);
                dayTitleView.setTextColor(getResources().getColor(R.color.text_color_v3, null));
                weekTitleView.setTypeface(Typeface.DEFAULT);
                weekTitleView.setTextColor(getResources().getColor(R.color.text_black_40_v3, null));
            } else {
                dayTitleView.setTypeface(Typeface.DEFAULT);
                dayTitleView.setTextColor(getResources().getColor(R.color.text_black_40_v3, null));
                weekTitleView.setTypeface(fontBold);
                weekTitleView.setTextColor(getResources().getColor(R.color.text_color_v3, null));
            }
        }
    };

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Must run first: it assigns listView, viewPager and the title views, which the next two
        // calls dereference.
        initView();
        bindListeners();
        initAdapter();
        // Last, because its callback touches adapter, listView and the header views.
        getDevFlowStat();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_family_network_data;
    }

    private void initAdapter() {
        // Keeps an existing list so the adapter and onDevicesLoaded share one instance.
        if(null==devices){
            devices = new ArrayList<>();
        }
        adapter = new DeviceFlowAdapter(this, devices, R.layout.item_my_family_device_consume_flow);
        listView.setAdapter(adapter);
    }

    private void initView() {
        TextView titleView = findViewById(R.id.iv_top_title);
        titleView.setText(R.string.network_performance_report);
        listView = findViewById(R.id.lv_top);
        // Inflated without a parent and then added as a list header, so the pager and labels
        // scroll together with the device rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_family_network_report, null);
        viewPager = headerView.findViewById(R.id.vp_running_report);
        viewPager.setAdapter(new FlowPagerAdapter(getSupportFragmentManager()));
        dayTitleView = headerView.findViewById(R.id.tv_pager_title_day);
        weekTitleView = headerView.findViewById(R.id.tv_pager_title_week);
        PagerTitleIndicator indicator = headerView.findViewById(R.id.pti_running_report);
        // Ties the indicator to the pager and to both title views.
        indicator.bindPager(viewPager, dayTitleView, weekTitleView);
        flowRankView = headerView.findViewById(R.id.tv_flow_rank);
        startDateView = headerView.findViewById(R.id.tv_start_date);
        listView.addHeaderView(headerView);
    }

    private void getDevFlowStat() {
        Logger.info(TAG, "getDevFlowStat");
        // The gateway MAC is read from preferences on every load, including each pull-to-refresh.
        NetQualityUtil.fetchAllNetQuality(PreferenceStore.getString("mac"), new Callback<List<DeviceTrafficTotals>>() {
            @Override
            public void handle(List<DeviceTrafficTotals> devices) {
                Logger.info(TAG, "getDevFlowStat callback");
                onDevicesLoaded(devices);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "getSTAWeekRankingList: %s", e.toString());
                // Passing null still ends the refresh animation, but keeps the rows already shown.
                onDevicesLoaded(null);
            }
        });

    }



    private void bindListeners() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
        dayTitleView.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != PAGE_DAY) {
                viewPager.setCurrentItem(PAGE_DAY);
            }
        });
        weekTitleView.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != PAGE_WEEK) {
                viewPager.setCurrentItem(PAGE_WEEK);
            }
        });
        viewPager.setAdapter(new FlowPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(pageChangeListener);
        listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Makes sure the header is visible before the reload starts.
                headerView.setVisibility(View.VISIBLE);
                getDevFlowStat();
            }

            @Override
            public void onLoadMore() {

            }
        });

        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            // getItemAtPosition counts the header row as well. The null check skips positions that
            // yield no totals object.
            DeviceTrafficTotals stats = ((DeviceTrafficTotals) adapterView.getItemAtPosition(position));
            if (stats != null) {
                // The name field holds the MAC, which is the key onDevicesLoaded uses for the LAN
                // device map. The title falls back to it when there is no description.
                String staDeviceMac = stats.getName();
                String deviceName = TextUtils.isEmpty(stats.getDescription()) ? stats.getName() : stats.getDescription();
                Intent intent = new Intent(this, NetworkReportDetailActivity.class);
                intent.putExtra(NetworkReportDetailActivity.EXTRA_STA_DEVICE_MAC, staDeviceMac);
                intent.putExtra(NetworkReportDetailActivity.EXTRA_DEVICE_NAME, deviceName);
                startActivity(intent);
            }
        });
    }

    public void onDevicesLoaded(List<DeviceTrafficTotals> devices) {
        // With no LAN device value, the method returns here, before the refresh state or the list
        // is touched.
        if (LanDeviceService.getInstance().getValue() == null) {
            return;
        }
        Map<String, LanDevice> deviceMap = LanDeviceService.getInstance().getValue().getDeviceMap();

        // A description is replaced only when a LAN device exists under the same name (MAC) and
        // its name is not blank; otherwise it stays as received.
        if(null != deviceMap && null != devices) {
            for (DeviceTrafficTotals device :devices) {
                LanDevice lanDevice = deviceMap.get(device.getName());
                if(null != lanDevice && !StringUtils.isBlank(lanDevice.getName())) {
                    device.setDescription(lanDevice.getName());
                }
            }
        }

        // Called before the empty check, so the refresh animation stops even when nothing arrives.
        listView.onRefreshComplete();
        // Null or empty results leave the previous rows and label visibility unchanged.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        this.devices.clear();
        this.devices.addAll(devices);
        // The rank and start-date labels appear only after the first non-empty result.
        startDateView.setVisibility(View.VISIBLE);
        flowRankView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates one fragment per page from the stored gateway MAC and the page index: 0 for the day
     * page, 1 for the week page.
     */
    private static class FlowPagerAdapter extends FragmentPagerAdapter {

        FlowPagerAdapter(@NonNull FragmentManager fm) {
            // behavior 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            String apMAC = PreferenceStore.getString("mac");
            return new ApDataCountFragment(apMAC, position);
        }

        @Override
        public int getCount() {
            return PAGER_PAGE_COUNT;
        }
    }
}

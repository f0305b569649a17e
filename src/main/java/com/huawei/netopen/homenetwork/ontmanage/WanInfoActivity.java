/*
 * Shows the WAN details for the gateway whose MAC is stored in preferences. Loading chains two SDK
 * calls: the basic WAN info, then the uplink info. The uplink's WAN status list supplies the rows,
 * and the basic list supplies each row's description, matched by index. The same chain serves the
 * first load, behind a loading screen, and pull-to-refresh, flagged by isRefresh. Every terminal
 * path finishes the refresh or dismisses the waiting screen.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.WanInfoHeaderItem;
import unnamed.WanInfoItem;
import unnamed.WanInfoViewHolder;

/**
 * 广域网详情页
 *
 */
public class WanInfoActivity extends UIActivity {
    private static final String TAG = WanInfoActivity.class.getSimpleName();

    private String mac;

    private HeaderAdapter adapter;

    /**
     * Kept between loads, so if a later uplink query fails or returns null, the previous list is
     * shown again.
     */
    private List<WanInfo> wanInfos;

    private RefreshRecyclerView recyclerView;

    /**
     * Passed to every WanInfoItem so each row inflates the WAN info layout into a
     * WanInfoViewHolder.
     */
    private final MultiTypeAdapter.ViewHolderFactory itemFactory = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_ont_wan_info, parent, false);
            return new WanInfoViewHolder(view);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wan_info;
    }

    @Override
    protected void onCreateContent(final Bundle savedInstanceState) {
        // Must be set before any query, because both SDK calls use this MAC.
        mac = PreferenceStore.getString("mac");
        initViews();
    }

    private void initViews() {
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(R.string.wan_info);
        findViewById(R.id.iv_top_left).setOnClickListener((final View v) -> finish());
        recyclerView = findViewById(R.id.rv_wan_info_list);
        adapter = new HeaderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A pull re-runs the whole chain with isRefresh true, so the result closes the refresh
        // indicator instead of the loading screen.
        recyclerView.setOnRefreshListener(TAG, () -> loadWanBasicInfo(true));
        showLoadingScreen();
        loadWanBasicInfo(false);
    }

    private void loadWanBasicInfo(final boolean isRefresh) {
        ModuleFactory.getSDKService().queryAllWanBasicInfo(mac, new Callback<List<WanBasicInfo>>() {
            @Override
            public void handle(final List<WanBasicInfo> wanBasicInfos) {
                // With no basic WAN data the uplink query is skipped, so the list is never
                // populated; a pending refresh is finished here.
                if (wanBasicInfos.isEmpty()) {
                    if (isRefresh) {
                        recyclerView.finishRefresh();
                    }
                    dismissWaitingScreen();
                    return;
                }
                // The basic list is passed along so descriptions can be matched once the uplink
                // data arrives.
                loadUplinkInfo(wanBasicInfos, isRefresh);
            }

            @Override
            public void exception(final ActionException e) {
                Logger.error(TAG, "queryAllWanBasicInfo failed,errorCode=%s", e);
                if (isRefresh) {
                    recyclerView.finishRefresh();
                }
                dismissWaitingScreen();
            }
        });
    }

    private void loadUplinkInfo(final List<WanBasicInfo> wanBasicInfos, final boolean isRefresh) {
        ModuleFactory.getSDKService().getUplinkInfo(mac, new Callback<UpLinkInfo>() {
            @Override
            public void handle(final UpLinkInfo upLinkInfo) {
                dismissWaitingScreen();
                if (upLinkInfo != null) {
                    // With a null response the old list stays in place instead of being cleared.
                    wanInfos = upLinkInfo.getwANStatusList();
                }
                showWanInfo(wanBasicInfos, isRefresh);
            }

            @Override
            public void exception(final ActionException e) {
                dismissWaitingScreen();
                // On failure the rows are still rebuilt from whatever list is already held.
                showWanInfo(wanBasicInfos, isRefresh);
                Logger.error(TAG, "getUplinkInfo, ", e);
            }
        });
    }

    private void showWanInfo(final List<WanBasicInfo> basicInfos, final boolean isRefresh) {
        if (isRefresh) {
            recyclerView.finishRefresh();
        } else {
            dismissWaitingScreen();
        }
        List<ViewTypeItem> items = new ArrayList<>();
        // With nothing to show, a refresh leaves the current rows untouched, while the first load
        // stretches the list to fill the screen and sets an empty item list.
        if (wanInfos == null || wanInfos.isEmpty()) {
            if (isRefresh) {
                return;
            }
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            recyclerView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header row is added only when at least one WAN entry exists.
            items.add(new WanInfoHeaderItem());
            for (WanInfo wanInfo : wanInfos) {
                String description = findWanDescription(basicInfos, wanInfo.getIndex());
                items.add(new WanInfoItem(description, wanInfo, itemFactory));
            }
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private String findWanDescription(final List<WanBasicInfo> infos, final int index) {
        // When no basic entry matches, the fallback is "WAN" plus the index; for example, index 2
        // gives "WAN2". Otherwise the first matching entry's description wins.
        String defaultDescription = "WAN" + index;
        for (WanBasicInfo info : infos) {
            if (info.getIndex() == index) {
                return info.getWanDescription();
            }
        }
        return defaultDescription;
    }

    @Override
    protected void setupStatusBar(final int color, final boolean expectDarkIcons, final boolean allowEarPhone) {
        // The passed color is ignored, so the status bar always uses the gray page background.
        super.setupStatusBar(R.color.activity_gray_bg_v3, expectDarkIcons, allowEarPhone);
    }
}

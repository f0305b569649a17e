/*
 * Shows one page of traffic statistics for one station MAC, either the day page or the week page.
 * Rows come from RunningReportDataProvider. onViewCreated checks the page type, builds a view
 * holder factory carrying the page index and the tip flag, and starts with an empty list. It then
 * asks the provider for data: on success it shows the rows, and on failure it clears the list and
 * shows a toast. Every page shows the host's loading screen, but only the day page dismisses it.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.entity.TrafficFlow;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ontmanage.model.RunningReportDataProvider;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

/**
 * 流量统计详细页面
 */
public class RunningReportFragment extends Fragment {

    private static final String TAG = RunningReportFragment.class.getSimpleName();

    /**
     * One of the TAB_ constants of RunningReportActivity. It is final, so it is fixed when the
     * fragment is constructed.
     */
    private final int pageType;

    private final String staMac;

    private MultiTypeAdapter adapter;

    /**
     * Public and not final. Each view holder reads it when it is created.
     */
    public boolean showTip;

    /**
     * Fragment needs this constructor to recreate itself from saved state. TAB_NONE and an empty
     * MAC make onViewCreated close the activity instead of showing a page with no station.
     */
    public RunningReportFragment() {
        super(R.layout.fragment_ont_running_report);
        pageType = RunningReportActivity.TAB_NONE;
        staMac = "";
    }

    public RunningReportFragment(String staMac, int pageType, boolean showTip) {
        super(R.layout.fragment_ont_running_report);
        this.staMac = staMac;
        this.pageType = pageType;
        this.showTip = showTip;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // TAB_DAY maps to index 0 and TAB_WEEK to index 1. Any other value, such as TAB_NONE,
        // finishes the host activity and builds no list.
        int pageIndex;
        if (pageType == RunningReportActivity.TAB_DAY) {
            pageIndex = 0;
        } else if (pageType == RunningReportActivity.TAB_WEEK) {
            pageIndex = 1;
        } else {
            getActivity().finish();
            return;
        }
        MultiTypeAdapter.ViewHolderFactory factory = new MultiTypeAdapter.ViewHolderFactory() {
            @Override
            public ItemViewHolder createViewHolder(LayoutInflater inflater,
                                                   ViewGroup parent) {
                View rootView = inflater
                        .inflate(R.layout.item_ont_running_report, parent,
                                false);
                // Each holder gets this fragment, the inflater and the page index, so a day row
                // and a week row can differ.
                TrafficReportViewHolder holder = new TrafficReportViewHolder(
                        RunningReportFragment.this, inflater, rootView, pageIndex);
                holder.setShowTip(showTip);
                return holder;
            }
        };
        final RecyclerView recyclerView = view
                .findViewById(R.id.rv_running_report);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts empty, so no rows appear before the request returns.
        adapter.setItems(Collections.emptyList());
        adapter.notifyDataSetChanged();
        // The anonymous subclass makes each TrafficFlow into an Item bound to this page's factory,
        // which decides how its row is drawn.
        RunningReportDataProvider provider = new RunningReportDataProvider(
                getActivity(), staMac, pageIndex) {
            @Override
            protected RunningReportDataProvider.Item createItem(TrafficFlow trafficFlow) {
                return new RunningReportDataProvider.Item(trafficFlow, factory);
            }
        };
        ((UIActivity) getActivity()).showLoadingScreen();
        provider.requestFlow(new Callback<List<RunningReportDataProvider.Item>>() {
            @Override
            public void handle(List<RunningReportDataProvider.Item> result) {
                recyclerView.setVisibility(View.VISIBLE);
                // Copies the result into a new ArrayList before handing it to the adapter.
                adapter.setItems(new ArrayList(result));
                adapter.notifyDataSetChanged();
                // Only the day page dismisses the loading screen, although the week page also
                // shows it. The instanceof check is false when getActivity() returns null, so a
                // fragment already detached skips the dismissal.
                if (pageType == RunningReportActivity.TAB_DAY
                        && getActivity() instanceof UIActivity) {
                    ((UIActivity) getActivity()).dismissWaitingScreen();
                }
            }

            @Override
            public void exception(ActionException e) {
                recyclerView.setVisibility(View.VISIBLE);
                // On failure any earlier rows are cleared and the list is still made visible. The
                // error is logged and shown as a toast.
                adapter.setItems(Collections.emptyList());
                adapter.notifyDataSetChanged();
                if (pageType == RunningReportActivity.TAB_DAY
                        && getActivity() instanceof UIActivity) {
                    ((UIActivity) getActivity()).dismissWaitingScreen();
                }
                Logger.error(TAG, "Fail to get traffic data %s",
                        e.getErrorMessage());
                SingleToastUtils.showToast(getActivity(),
                        ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }
}

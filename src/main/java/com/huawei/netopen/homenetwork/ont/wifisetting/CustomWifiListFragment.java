/*
 * Shows the Wi-Fi network list in a pull-to-refresh recycler view fed by the activity-scoped
 * WifiStateNotifier, so it shares that view model with other fragments of the same activity.
 * onViewCreated builds the views and holder factory first, then subscribes; each list emission
 * rebuilds every item and ends the refresh spinner, and each error emission shows a toast. Tapping
 * a row's SSID opens WifiDetailActivity with that row's data, and the add button opens it with no
 * data. Pulling down asks the view model for new data with the flag false.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.homenetwork.ont.wifisetting.detail.WifiDetailActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.view.WifiItemHolder;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.WifiStateNotifier;

public class CustomWifiListFragment extends Fragment {

    /**
     * Key under which the refresh listener is registered.
     */
    private static final String TAG = CustomWifiListFragment.class.getName();
    private RefreshRecyclerView recyclerView;
    private HeaderAdapter adapter;
    private WifiStateNotifier viewModel;
    /**
     * One factory shared by every WifiInfoItem so all rows use WifiViewHolder; it must exist
     * before the first list emission.
     */
    private MultiTypeAdapter.ViewHolderFactory holderFactory;

    public CustomWifiListFragment() {
        super(R.layout.activity_custom_wifi_list);
    }

    private void observeData() {
        viewModel = new ViewModelProvider(requireActivity()).get(WifiStateNotifier.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again when it is recreated. A null list becomes an empty item list, for which
        // the adapter was given an EmptyItem.
        viewModel.getWifiInfoList().observe(getViewLifecycleOwner(), wifiInfos -> {
            recyclerView.finishRefresh();
            List<ViewTypeItem> items = new ArrayList<>();
            if (wifiInfos != null) {
                for (WifiInfo info : wifiInfos) {
                    items.add(new WifiInfoItem(info, holderFactory));
                }
            }
            adapter.setItems(items);
            // The whole list is redrawn on each emission, since the item objects are all new.
            adapter.notifyDataSetChanged();
        });
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), s -> recyclerView.finishRefresh());
        // An empty code gives the generic failure toast, code -4 gives its own message, and any
        // other code is turned into text by ErrorCodeUtils; the rows are then rebound.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), s -> {
            // show error
            if (TextUtils.isEmpty(s)) {
                SingleToastUtils.showToast(getContext(), getString(R.string.set_fail));
            } else if (TextUtils.equals(s, "-4")) {
                SingleToastUtils.showToast(getContext(), getString(R.string.toast_error_4));
            } else {
                SingleToastUtils.showToast(getContext(), ErrorCodeUtils.getErrorMessageByCode(s));
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come before observeData, because the observers use recyclerView, adapter
        // and holderFactory.
        initViews(view);
        observeData();
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_wifi_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HeaderAdapter(new EmptyItem(R.string.widget_text_nodata, R.drawable.no_record));
        recyclerView.setAdapter(adapter);
        holderFactory = new MultiTypeAdapter.ViewHolderFactory() {
            @Override
            public ItemViewHolder<WifiInfoItem> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                WifiItemHolder item = new WifiItemHolder();
                item.inflate(inflater, parent);
                return new WifiViewHolder(item);
            }
        };
        view.findViewById(R.id.btn_add).setOnClickListener((v) ->
                WifiDetailActivity.start(getActivity(), null, false));
        // The lambda reads viewModel only when a refresh happens, by which time observeData has
        // set it.
        recyclerView.setOnRefreshListener(TAG, () -> viewModel.requestData(false));
    }

    /**
     * Row model holding one WifiInfo; the factory passed in decides which view holder the row
     * gets.
     */
    public static class WifiInfoItem extends ViewTypeItem {
        private final WifiInfo wifiInfo;

        public WifiInfoItem(WifiInfo wifiInfo, MultiTypeAdapter.ViewHolderFactory factory) {
            super(factory);
            this.wifiInfo = wifiInfo;
        }

    }

    /**
     * Declared as an inner class so bind can reach the fragment's viewModel and activity.
     */
    private class WifiViewHolder extends ItemViewHolder<WifiInfoItem> {
        WifiItemHolder wifiItemView;
        WifiViewHolder(@NonNull WifiItemHolder itemView) {
            super(itemView.getRootView());
            this.wifiItemView = itemView;
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            super.bind(adapter, position, payloads);
            final WifiInfo wifiInfo = item.wifiInfo;
            wifiItemView.bind(viewModel, wifiInfo);
            // The click opens the detail screen for the data the row reports, with false as the
            // third argument, unlike the dual-band screen which passes true.
            wifiItemView.setOnSsidClickListener((ssidType, data) -> {
                WifiDetailActivity.start(getActivity(), data, false);
            });
        }
    }


}

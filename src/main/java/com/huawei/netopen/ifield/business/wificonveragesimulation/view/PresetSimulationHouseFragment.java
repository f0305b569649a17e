/*
 * Shows preset houses in a two-column grid and opens the simulation screen for the tapped house.
 * replaceHouses loads a first page and attaches a scroll listener only when that page is full. The
 * listener then asks the SDK for the next page at the current offset and appends the rows. The
 * listener is removed once a short page arrives. The loading flag blocks overlapping requests.
 * houseInfos keeps the same rows as the adapter.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.base.BaseFragment;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.ifield.business.wificonveragesimulation.WiFiSimulationActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.House;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseTypeMapParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationHouseInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseListAdapter;
import com.huawei.netopen.common.util.Logger;

public class PresetSimulationHouseFragment extends BaseFragment {

    private static final String TAG = PresetSimulationHouseFragment.class.getName();
    private static final int SPAN_COUNT = 2;
    /**
     * Mirrors the rows given to the adapter. appendHouses and replaceHouses update both together.
     */
    private final List<WiFiSimulationHouseInfo> houseInfos;
    private final ScrollLoadListener scrollListener = new ScrollLoadListener();
    private HouseListAdapter adapter;
    private RecyclerView houseList;
    private QueryHouseTypeMapParam queryParam;
    private GridLayoutManager layoutManager;

    /**
     * True while a page request is in flight, so scroll events during it do not start a second
     * request.
     */
    private boolean loading;

    public PresetSimulationHouseFragment() {
        this.houseInfos = new ArrayList<>();
    }

    public HouseListAdapter getAdapter() {
        return adapter;
    }

    public List<WiFiSimulationHouseInfo> getHouseInfos() {
        return houseInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preset_simulation_house_list, container, false);
        initViews(view);
        return view;
    }

    /**
     * Needs onCreateView to have run first, because the adapter is created there.
     */
    public void appendHouses(@NonNull List<WiFiSimulationHouseInfo> houseInfos) {
        this.houseInfos.addAll(houseInfos);
        adapter.addData(houseInfos);
    }

    public void replaceHouses(@NonNull List<WiFiSimulationHouseInfo> houseInfos) {
        this.houseInfos.clear();
        this.houseInfos.addAll(houseInfos);
        // Only a full first page of 20 rows suggests more exist, so only then is paging by scroll
        // turned on.
        if (houseInfos.size() == 20) {
            houseList.addOnScrollListener(scrollListener);
        }
        adapter.setData(houseInfos);
    }

    public void setQueryParam(QueryHouseTypeMapParam queryParam) {
        this.queryParam = queryParam;
    }

    private void initViews(View view) {
        adapter = new HouseListAdapter(getContext());
        adapter.setOnItemClickListener(houseInfo -> {
            Intent intent = new Intent(getContext(), WiFiSimulationActivity.class);
            Bundle bundle = new Bundle();
            // The house travels to the activity as a Serializable under this key, which the reader
            // must use as well.
            bundle.putSerializable("simulationHouse", new House(houseInfo));
            intent.putExtras(bundle);
            startActivity(intent);
        });
        houseList = view.findViewById(R.id.lv_house);
        // layoutManager is kept so the scroll listener can ask for the first visible position.
        houseList.setLayoutManager(layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT));
        houseList.setAdapter(adapter);
    }

    private class ScrollLoadListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int childCount = recyclerView.getChildCount();
            int count = adapter.getData().size();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            if (loading) {
                Logger.info(TAG, "refreshing in progress");
            } else if (count - childCount <= firstVisible && queryParam != null) {
                showLoadingDialog();
                loading = true;
                // The offset is the count already shown, so the first extra request asks from row
                // 20 on.
                queryParam.setOffset(adapter.getData().size());
                ModuleFactory.getMaintenanceSDKService().queryHouseTypeMap(queryParam, new Callback<List<WiFiSimulationHouseInfo>>() {
                    @Override
                    public void handle(List<WiFiSimulationHouseInfo> houseInfos) {
                        Logger.info(TAG, "refresh success");
                        // The flag is cleared on both success and failure, so later scrolling can
                        // retry or continue.
                        loading = false;
                        dismissLoadingDialog();
                        // Any page shorter than 20 is treated as the end; its rows are
                        // appended and paging stops.
                        if (houseInfos.isEmpty() || houseInfos.size() < 20) {
                            appendHouses(houseInfos);
                            houseList.removeOnScrollListener(scrollListener);
                            SingleToastUtils.showToast(getContext(), R.string.no_more_data);
                        } else {
                            appendHouses(houseInfos);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG, "failed to queryHouseTypeMap", e);
                        loading = false;
                        // On failure the listener stays attached, so scrolling near the end again
                        // sends the same offset once more.
                        SingleToastUtils.showToast(getContext(), R.string.data_load_failed);
                        dismissLoadingDialog();
                    }
                });
            }

        }
    }
}

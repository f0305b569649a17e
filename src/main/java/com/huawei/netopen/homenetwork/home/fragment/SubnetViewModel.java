/*
 * Turns four EventHub events into LiveData for subnet and gateway screens: subnet info, search
 * results, layer count and history each have one java.util.Observer that posts its payload to a
 * matching MutableLiveData. The observers subscribe in the constructor and unsubscribe in
 * onCleared, so they live exactly as long as the ViewModel. Load, search and clear requests go to
 * the SearchHistory singleton and return nothing; callers read results only from the LiveData
 * handed out by the getters.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.netopen.homenetwork.common.utils.eventhub.EventId;
import com.huawei.netopen.homenetwork.common.utils.eventhub.EventHub;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import unnamed.SearchHistory;
import unnamed.SearchParams;

/**
 * Subnet ViewModel
 */
public class SubnetViewModel extends ViewModel {
    private final MutableLiveData<List<SubnetInfo>> subnetInfoLiveData = new MutableLiveData<>();

    private final MutableLiveData<Integer> layerCountLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<GatewayDevice>> gatewayDevicesLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<GatewayDevice>> historyDevicesLiveData = new MutableLiveData<>();

    /**
     * postValue may be called from any thread; LiveData delivers the value to its observers on the
     * main thread, and if several posts arrive before that, only the latest is delivered.
     */
    private final Observer historyObserver = (observable, arg) -> {
        historyDevicesLiveData.postValue((List<GatewayDevice>) arg);
    };

    /**
     * A null map is posted as an empty list so observers never see null; the list order follows
     * map.values(), so it depends on the map's own ordering.
     */
    private final Observer subnetInfoObserver = (observable, arg) -> {
        Map<String, SubnetInfo> map = (Map<String, SubnetInfo>) arg;
        if (map != null) {
            ArrayList<SubnetInfo> list = new ArrayList<>(map.values());
            subnetInfoLiveData.postValue(list);
        } else {
            subnetInfoLiveData.postValue(new ArrayList<>());
        }
    };

    private final Observer searchSubnetObserver = (observable, arg) -> {
        // Unlike the subnet observer, a null payload is passed on as null.
        List<GatewayDevice> list = (List<GatewayDevice>) arg;
        gatewayDevicesLiveData.postValue(list);
    };

    private final Observer layerCountObserver = (observable, arg) -> {
        // The payload must be an Integer or null; any other type throws ClassCastException here.
        layerCountLiveData.postValue((Integer) arg);
    };

    /**
     * The same observer instances must be passed to unsubscribe in onCleared, which is why they
     * are kept in final fields.
     */
    public SubnetViewModel() {
        EventHub.getInstance().subscribe(EventId.UPDATE_SUBNET_INFO, subnetInfoObserver);
        EventHub.getInstance().subscribe(EventId.SEARCH_SUBNET_INFO, searchSubnetObserver);
        EventHub.getInstance().subscribe(EventId.SUBNET_LAYER_COUNT, layerCountObserver);
        EventHub.getInstance().subscribe(EventId.UPDATE_HISTORY, historyObserver);
    }

    /**
     * 获取子网信息
     *
     * @return LiveData<List<SubnetInfo>>
     */
    public LiveData<List<SubnetInfo>> getSubnetInfoLiveData() {
        return subnetInfoLiveData;
    }

    /**
     * 获取子网层数
     *
     * @return LiveData<Integer>
     */
    public LiveData<Integer> getLayerCountLiveData() {
        return layerCountLiveData;
    }

    public void clearSubnetCache() {
        // Delegates to SearchHistory; this ViewModel's LiveData changes only through the
        // subscribed events.
        SearchHistory.getInstance().clearCache();
    }

    public void searchSubnets(List<String> subnets) {
        SearchHistory.getInstance().searchSubnets(subnets);
    }

    /**
     * 获取历史记录
     *
     * @return LiveData<List<GatewayDevice>>
     */
    public LiveData<List<GatewayDevice>> getHistoryDevicesLiveData() {
        return historyDevicesLiveData;
    }

    /**
     * 带上下文的加载网关设备
     */
    public void loadGatewayDevicesWithContext(Context context, SearchParams searchParams, boolean forceRefresh) {
        // Same as loadGatewayDevices, but passes the caller's context to SearchHistory instead of
        // null.
        SearchHistory.getInstance().loadDevices(context, searchParams, forceRefresh);
    }
    
    /**
     * 获取适配网关设备
     */
    public LiveData<List<GatewayDevice>> getGatewayDevicesLiveData() {
        return gatewayDevicesLiveData;
    }

    /**
     * 加载网关设备
     */
    public void loadGatewayDevices(@NonNull SearchParams searchParams, boolean forceRefresh) {
        SearchHistory.getInstance().loadDevices(null, searchParams, forceRefresh);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Mirrors the constructor's four subscriptions so EventHub no longer holds these observers
        // once the ViewModel is cleared.
        EventHub.getInstance().unsubscribe(EventId.UPDATE_SUBNET_INFO, subnetInfoObserver);
        EventHub.getInstance().unsubscribe(EventId.SEARCH_SUBNET_INFO, searchSubnetObserver);
        EventHub.getInstance().unsubscribe(EventId.SUBNET_LAYER_COUNT, layerCountObserver);
        EventHub.getInstance().unsubscribe(EventId.UPDATE_HISTORY, historyObserver);
    }
}

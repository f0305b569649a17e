/*
 * Exposes three device lists for a device-selection screen, for online, offline and all devices,
 * each as LiveData. One repository call fills all three. The screen observes the getters and calls
 * loadDevices to start the query. createModel supplies a new SelectSimulationDeviceRepository for
 * the base class.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.huawei.netopen.homenetwork.common.base.BaseMvvmViewModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;

import java.util.List;

import unnamed.SelectSimulationDeviceRepository;

public class SelectSimulationDeviceViewModel extends BaseMvvmViewModel<SelectSimulationDeviceRepository> {
    private final MutableLiveData<List<OntDeviceItem>> onlineDevices = new MutableLiveData<>();

    private final MutableLiveData<List<OntDeviceItem>> offlineDevices = new MutableLiveData<>();

    private final MutableLiveData<List<OntDeviceItem>> allDevices = new MutableLiveData<>();

    public MutableLiveData<List<OntDeviceItem>> getAllDevices() {
        return allDevices;
    }

    public MutableLiveData<List<OntDeviceItem>> getOfflineDevices() {
        return offlineDevices;
    }

    public MutableLiveData<List<OntDeviceItem>> getOnlineDevices() {
        return onlineDevices;
    }

    public void loadDevices() {
        // All three LiveData objects go to one query, and the repository decides what is posted
        // into each of them.
        model.queryDevices(onlineDevices, offlineDevices, allDevices);
    }

    @Override
    public SelectSimulationDeviceRepository createModel() {
        return new SelectSimulationDeviceRepository();
    }
}

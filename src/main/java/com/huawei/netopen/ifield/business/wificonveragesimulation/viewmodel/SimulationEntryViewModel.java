/*
 * Holds the list of simulation task results for an entry screen in one LiveData. loadResults asks
 * the repository for the requested page, and every page is delivered into that same LiveData.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.huawei.netopen.homenetwork.common.base.BaseMvvmViewModel;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;

import java.util.List;

import unnamed.SimulationEntryRepository;

public class SimulationEntryViewModel extends BaseMvvmViewModel<SimulationEntryRepository> {
    private final MutableLiveData<List<SimulationTaskResult>> simulationResults = new MutableLiveData<>();

    public void loadResults(int page) {
        model.querySimulationTasks(simulationResults, page);
    }

    public MutableLiveData<List<SimulationTaskResult>> getSimulationResults() {
        return simulationResults;
    }

    @Override
    public SimulationEntryRepository createModel() {
        return new SimulationEntryRepository();
    }
}

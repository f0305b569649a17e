/*
 * Holds OpticalData in a LiveData that loadNextPage fills through the collector's loadAll and
 * loadPreviousPage through its refresh, each posting the callback's result.
 */
package com.huawei.netopen.homenetwork.linkquality;

import androidx.lifecycle.ViewModel;

import unnamed.OpticalData;

public class OpticalDataViewModel extends ViewModel {
    private final androidx.lifecycle.MutableLiveData<OpticalData> liveData = new androidx.lifecycle.MutableLiveData<>();

    private final LinkQualityCollector repository = new LinkQualityCollector();

    public androidx.lifecycle.MutableLiveData<OpticalData> getLiveData() {
        return liveData;
    }

    public void loadNextPage() {
        repository.loadAll(opticalData -> {
            // postValue can be called from any thread and delivers on the main thread; if several
            // posts arrive before delivery, only the latest is seen.
            liveData.postValue(opticalData.getResult());
        });
    }

    public void loadPreviousPage() {
        repository.refresh(opticalData -> {
            liveData.postValue(opticalData.getResult());
        });
    }

}

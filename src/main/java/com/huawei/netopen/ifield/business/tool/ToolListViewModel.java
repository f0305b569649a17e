/*
 * Turns ToolListManager notifications into LiveData. The observer registered in the constructor
 * posts each notification argument as the category list, and onCleared unregisters it.
 */
package com.huawei.netopen.ifield.business.tool;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.netopen.ifield.business.tool.domain.ToolCategory;
import com.huawei.netopen.ifield.business.tool.domain.ToolListManager;

import java.util.List;
import java.util.Observer;

public class ToolListViewModel extends ViewModel {

    private ToolListManager toolManager = ToolListManager.getInstance();

    private MutableLiveData<List<ToolCategory>> listLiveData = new MutableLiveData<>();

    /**
     * The notification argument is cast to the category list, and postValue lets the notification
     * come from any thread.
     */
    private Observer observer = (o, arg) -> listLiveData.postValue((List<ToolCategory>) arg);

    public ToolListViewModel() {
        toolManager.addObserver(observer);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        toolManager.deleteObserver(observer);
    }

    public void refresh() {
        // Results arrive later through the observer, not as a return value.
        toolManager.queryTools();
    }

    public void observeTools(LifecycleOwner owner, androidx.lifecycle.Observer<List<ToolCategory>> observer) {
        listLiveData.observe(owner, observer);
    }

}

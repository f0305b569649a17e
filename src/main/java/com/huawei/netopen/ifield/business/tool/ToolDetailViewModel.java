/*
 * Holds one tool's state for the detail screen as two LiveData values. One holds the ToolApp taken
 * from the shared ToolListManager, and the other holds the AppDetail queried through it. While
 * alive, the ViewModel is registered as a java.util.Observer on the manager, and onCleared removes
 * that registration so the manager stops calling into it.
 */
package com.huawei.netopen.ifield.business.tool;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.ifield.business.tool.domain.ToolApp;
import com.huawei.netopen.ifield.business.tool.domain.ToolListManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppDetail;

import java.util.Observer;

import com.huawei.netopen.common.util.Logger;

public class ToolDetailViewModel extends ViewModel {

    private static final String TAG = "ToolDetailViewModel";

    private ToolListManager toolManager = ToolListManager.getInstance();

    private MutableLiveData<ToolApp> statusLiveData = new MutableLiveData<>();

    private MutableLiveData<AppDetail> detailLiveData = new MutableLiveData<>();

    private Observer observer;

    public ToolDetailViewModel() {
        registerObserver();
    }

    private void registerObserver() {
        // re-emit the current tool so its observers refresh when the manager changes
        observer = (o, arg) -> {
            // Nothing exists to re-emit before loadToolDetail has posted a tool. Posting the same
            // object again still notifies LiveData observers, which rebinds the views.
            ToolApp toolApp = statusLiveData.getValue();
            if (toolApp != null) {
                statusLiveData.postValue(toolApp);
            }
        };
        toolManager.addObserver(observer);
    }

    public void observeDetail(LifecycleOwner owner, androidx.lifecycle.Observer<AppDetail> observer) {
        detailLiveData.observe(owner, observer);
    }

    public void loadToolDetail(String toolId) {
        // Takes the tool the manager already holds for this id. postValue lets this method and the
        // manager callback run off the main thread.
        statusLiveData.postValue(toolManager.getTool(toolId));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        toolManager.deleteObserver(observer);
    }

    public void requestDetail(String toolId) {
        toolManager.queryDetail(toolId, new Callbacks.HandlerCallback<AppDetail>() {
            @Override
            public void handle(AppDetail detail) {
                detailLiveData.postValue(detail);
            }

            @Override
            public void exception(ActionException exception) {
                // Failures are only logged: detailLiveData is left unchanged and its observers are
                // not called.
                Logger.error(TAG, exception.toString());
            }
        });
    }

    public void observeStatus(LifecycleOwner owner, androidx.lifecycle.Observer<ToolApp> observer) {
        statusLiveData.observe(owner, observer);
    }
}

/*
 * ViewModel base that builds its model once at construction and drops it when the ViewModel is
 * cleared.
 */
package com.huawei.netopen.homenetwork.common.base;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

/**
 * MVVM-VM 层基类
 * <p>
 * Repository层：逻辑层，写入到BaseMvvmModel中
 *
 */
public abstract class BaseMvvmViewModel<M extends BaseMvvmModel> extends ViewModel implements LifecycleObserver {

    protected M model;

    public BaseMvvmViewModel() {
        // This runs in the superclass constructor, so subclass field initializers have not yet run
        // inside createModel.
        initModel();
    }

    public abstract M createModel();

    private void initModel() {
        if (model == null) {
            model = createModel();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        model = null;
    }
}

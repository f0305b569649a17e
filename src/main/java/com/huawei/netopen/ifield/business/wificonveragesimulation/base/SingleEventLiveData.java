/*
 * Extends MutableLiveData so each stored value reaches observers at most once. setValue raises a
 * shared pending flag, and every observer is wrapped so it fires only if it can atomically clear
 * that flag. Because the flag is shared, one value goes to a single observer, and an observer that
 * re-subscribes does not replay a value already delivered.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import com.huawei.netopen.common.util.Logger;

/**
 * 单次事件LiveData<br>
 * 每次设置值后，观察者只会收到一次回调，{@link #pending}记录是否有未分发的值。
 *
 */
public class SingleEventLiveData<T> extends MutableLiveData<T> {

    private static final String TAG = SingleEventLiveData.class.getSimpleName();

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Logger.warn(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // compareAndSet from true to false lets exactly one wrapper win per setValue; other
        // wrappers, and redelivery when a lifecycle becomes active again, see false and are
        // skipped.
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Must be set before super.setValue, which may dispatch to observers immediately.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Sets the value to null.
     */
    @MainThread
    public void clearValue() {
        // Goes through setValue, so pending is raised and an active observer receives null once.
        setValue(null);
    }
}

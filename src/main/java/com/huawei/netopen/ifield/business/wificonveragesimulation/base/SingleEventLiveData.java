package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

import androidx.annotation.k0;
import androidx.annotation.n0;
import androidx.lifecycle.k;
import androidx.lifecycle.p;
import androidx.lifecycle.q;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Logger2;

/**
 * 单次事件LiveData<br>
 * 每次设置值后，观察者只会收到一次回调，{@link #pending}记录是否有未分发的值。
 *
 */
public class SingleEventLiveData<T> extends p<T> {

    private static final String TAG = SingleEventLiveData.class.getSimpleName();

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(@n0 k owner, @n0 final q<? super T> observer) {
        // Several observers can register, but the shared pending flag lets only the first to run
        // receive each value.
        if (c()) {
            Logger2.warn(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.a(owner, t -> {
            // Atomic test-and-clear, so a value already delivered is not replayed on redelivery.
            if (pending.compareAndSet(true, false)) {
                observer.a(t);
            }
        });
    }

    @Override
    public void b(T value) {
        // Must be set before super.b, which may dispatch to observers immediately.
        pending.set(true);
        super.b(value);
    }

    /**
     * Sets the value to null.
     */
    @k0
    public void clearValue() {
        b(null);
    }
}

/*
 * Adapts the platform CountDownTimer to a listener interface: each tick and the final finish event
 * are forwarded unchanged to the listener given at construction.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.os.CountDownTimer;

public class CountDownTimerWrapper extends CountDownTimer {
    /**
     * Must be non-null, since both timer callbacks dereference it without a check.
     */
    private final CountDownListener listener;

    public CountDownTimerWrapper(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    public interface CountDownListener {

        void onFinish();


        void onTick(long millisUntilFinished);
    }
}

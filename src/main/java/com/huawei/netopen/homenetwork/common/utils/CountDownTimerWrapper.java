package com.huawei.netopen.homenetwork.common.utils;

import android.os.CountDownTimer;

/**
 * Forwards CountDownTimer events to a listener. The listener must not be null, or the first tick
 * throws.
 */
public class CountDownTimerWrapper extends CountDownTimer {
    private final CountDownListener listener;

    public CountDownTimerWrapper(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.onFinish2();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick2(millisUntilFinished);
    }

    public interface CountDownListener {

        void onFinish2();


        void onTick2(long millisUntilFinished);
    }
}

/*
 * Groups small callback interfaces and two no-op base classes that callers subclass, overriding
 * only the methods they need. HandlerCallback adapts the SDK Callback, so an anonymous subclass
 * can implement handle alone while exceptions fall to an empty method.
 */
package com.huawei.netopen.homenetwork.common.utils;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

public class Callbacks {


    public interface BiConsumerCallback<T, U> {
        void accept(T t, U u);
    }

    public interface VoidCallback {
        void onDone();
    }

    public interface Runnable0 {
        void callback();
    }

    /**
     * Receives two flags with each status report and a separate completion signal.
     */
    public interface StatusCallback {
        void onStatus(boolean status, boolean always);

        void onComplete();
    }

    public interface IntResultCallback {
        void onResult(int result);
    }

    public static class SimpleCallback<T> {
        public void handleResult(T value) {
        }

        public void handleEmpty() {
        }

        public void handleException(ActionException e) {
        }
    }

    public static class HandlerCallback<T> implements Callback<T> {

        @Override
        public void handle(T response) {

        }

        @Override
        public void exception(ActionException e) {

        }
    }
}

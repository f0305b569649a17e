/*
 * Reads the signal strength and data network type of one subscription by registering a
 * PhoneStateListener and blocking the calling thread for up to one second until its first
 * callback. One shared static coordinator exists for each kind of reading, and each keeps at most
 * one registration in flight. Concurrent requests for the same subscription share that
 * registration and all receive its first result. A request for another subscription while one is
 * pending is ignored, so its caller times out. After dispatch the listener is unregistered and the
 * state is reset, while getNetworkTypeSync registers its own listener outside this shared state.
 */
package com.huawei.hms.petalspeed.mobileinfo;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.huawei.hms.petalspeed.mobileinfo.api.IDataCallback;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataSignalStrength;
import com.huawei.hms.petalspeed.mobileinfo.telephonyz.ECellInfo;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkTypeUtils {
    public static final String LOG_TAG = "NetworkTypePhoneStateListener";

    /**
     * Shared by every caller of getNetworkTypeAsync, including
     * SubscriptionTool.getNetworkTypeBySubId, so its pending state spans all threads that ask for
     * a network type.
     */
    public static NetworkTypeListener networkTypeListener = new NetworkTypeListener();

    /**
     * Shared by every getSignalStrength call, so concurrent calls for one subscription are
     * answered by a single registration.
     */
    public static SignalStrengthListener signalStrengthListener = new SignalStrengthListener();

    @Nullable
    public static DataSignalStrength getSignalStrength(Context context, int subId) {
        // A null context or negative subId returns null without registering anything.
        if (context != null && subId >= 0) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) SafeContextCompatProxy.getSystemService(context, Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return null;
            }
            // Resolved before registering because the network type is fixed into the
            // DataSignalStrength built at dispatch; this lookup may itself block up to one second,
            // so the whole call can take about two.
            int prefNetworkType = SubscriptionTool.getNetworkTypeBySubId(context, subId);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            AtomicReference<DataSignalStrength> dataSignalStrengthAtomicReference = new AtomicReference<>();
            // The callback only stores the value and releases the latch; the AtomicReference
            // carries the value from the listener's thread to this waiting one.
            SignalStrengthListener.requestSignalStrengthOn(signalStrengthListener, context, telephonyManager, subId,
                    prefNetworkType, signalStrength -> {
                        dataSignalStrengthAtomicReference.set(signalStrength);
                        countDownLatch.countDown();
                    });
            try {
                // On timeout the reference is still null, so null is returned; this also happens
                // when the request was ignored because another subscription was pending.
                boolean isFinished = countDownLatch.await(1L, TimeUnit.SECONDS);
                DataSignalStrength result = dataSignalStrengthAtomicReference.get();
                LogManager.d(LOG_TAG, "getNetworkType: waiting for networkType is time out?: " + !isFinished);
                return result;
            } catch (InterruptedException e) {
                // After an interruption the method falls through to the final return of null.
                LogManager.i(LOG_TAG, "getNetworkType timeout !!");
            }
        }
        return null;
    }

    /**
     * Blocks the caller for up to one second and returns 0 for invalid input, a timeout, or a
     * request ignored because another subscription is pending.
     */
    public static int getNetworkTypeAsync(TelephonyManager telephonyManager, int subId) {
        if (telephonyManager != null && subId >= 0) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // Starts at 0 so a timeout yields 0, the value SubscriptionTool treats as no reading.
            AtomicReference<Integer> atomInteger = new AtomicReference<>(0);
            NetworkTypeListener.requestNetworkTypeOn(networkTypeListener, telephonyManager, subId, networkType -> {
                atomInteger.set(networkType);
                countDownLatch.countDown();
            });
            try {
                boolean isFinished = countDownLatch.await(1L, TimeUnit.SECONDS);
                int result = atomInteger.get();
                LogManager.d(LOG_TAG, "getNetworkType: waiting for networkType is time out?: " + !isFinished);
                return result;
            } catch (InterruptedException e) {
                LogManager.i(LOG_TAG, "getNetworkType timeout !!");
            }
        }
        return 0;
    }

    @Deprecated
    public static int getNetworkTypeSync(TelephonyManager telephonyManager, int subId) {
        // Each call builds its own listener and does not touch the shared coordinator, so calls
        // for different subscriptions do not block each other out.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        AtomicReference<Integer> atomInteger = new AtomicReference<>(0);
        MyPhoneStateListener phoneStateListener = MyPhoneStateListener.createInstance(subId);
        if (phoneStateListener == null) {
            return 0;
        }
        phoneStateListener.setDataConnectionCallback(type -> {
            atomInteger.set(type);
            countDownLatch.countDown();
        });
        TelephonyManager tempTelephonyManager = telephonyManager;
        // From API 24 the listener goes on a manager bound to subId; below that it goes on the
        // manager passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tempTelephonyManager = tempTelephonyManager.createForSubscriptionId(subId);
        }
        tempTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        try {
            boolean isFinished = countDownLatch.await(1L, TimeUnit.SECONDS);
            // Unregistered whether the wait ended by callback or by timeout.
            tempTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            int result = atomInteger.get();
            LogManager.d(LOG_TAG, "getNetworkType: waiting for networkType is time out?: " + !isFinished);
            return result;
        } catch (InterruptedException e) {
            LogManager.i(LOG_TAG, "getNetworkType timeout !!");
        }
        return 0;
    }

    /**
     * Coordinates one outstanding signal-strength registration at a time; the fields below are
     * read and written under this instance's monitor.
     */
    public static class SignalStrengthListener {
        /**
         * True from registration until the first dispatch; while true, new requests either join
         * callbacks (same subId) or are ignored.
         */
        public boolean listening = false;

        public final List<IDataCallback<DataSignalStrength>> callbacks = new ArrayList<>();

        /**
         * Subscription of the registration in flight; only consulted while listening is true and
         * left unchanged after dispatch.
         */
        private int pendingSubId = -1;

        /**
         * Caches one listener per subscription so repeated requests reuse it; each new
         * registration replaces its signal-strength callback.
         */
        public final HashMap<Integer, MyPhoneStateListener> listenersBySubId = new HashMap<>();

        private synchronized MyPhoneStateListener getOrCreateListener(int subId) {
            MyPhoneStateListener listener = listenersBySubId.get(subId);
            if (listener == null) {
                listener = MyPhoneStateListener.createInstance(subId);
                if (listener != null) {
                    listenersBySubId.put(subId, listener);
                }
            }
            return listener;
        }

        public static void requestSignalStrengthOn(SignalStrengthListener instance, Context context,
                TelephonyManager telephonyManager, int subId, int networkType,
                IDataCallback<DataSignalStrength> callback) {
            instance.requestSignalStrength(context, telephonyManager, subId, networkType, callback);
        }

        private synchronized void requestSignalStrength(Context context, TelephonyManager telephonyManager, int subId,
                int networkType, IDataCallback<DataSignalStrength> callback) {
            if (telephonyManager == null || subId < 0 || callback == null) {
                return;
            }
            // A different subscription cannot be served by the current registration, so this
            // callback is never stored or called and its caller times out.
            if (this.listening && subId != this.pendingSubId) {
                return;
            }
            // Added before the listening check so a same-subscription request joins the
            // registration already in flight.
            this.callbacks.add(callback);
            if (this.listening) {
                return;
            }
            this.listening = true;
            this.pendingSubId = subId;
            TelephonyManager tempTelephonyManager = telephonyManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempTelephonyManager = tempTelephonyManager.createForSubscriptionId(subId);
            }
            // Effectively final copy so the callback can unregister from the same per-subscription
            // manager it was registered on.
            TelephonyManager subTelephonyManager = tempTelephonyManager;
            MyPhoneStateListener listener = getOrCreateListener(subId);
            if (listener == null) {
                this.callbacks.clear();
                this.listening = false;
                return;
            }
            // context and networkType are captured from the first request; callers who joined
            // later receive a value built with them.
            listener.setSignalStrengthCallback(signalStrength -> dispatchSignalStrength(context, networkType, subId,
                    subTelephonyManager, listener, signalStrength));
            tempTelephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }

        private void dispatchSignalStrength(Context context, int networkType, int subId,
                TelephonyManager tempTelephonyManager, MyPhoneStateListener listener, SignalStrength signalStrength) {
            // Built outside the lock so constructing the value does not hold up new requests.
            DataSignalStrength dataSignalStrength =
                    ECellInfo.buildDataSignalStrength(context, networkType, signalStrength, subId);
            // Callbacks run while the monitor is held; afterwards the listener is unregistered and
            // the state reset, so the next request registers afresh.
            synchronized (this) {
                for (IDataCallback<DataSignalStrength> callback : this.callbacks) {
                    callback.callback(dataSignalStrength);
                }
                tempTelephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                this.callbacks.clear();
                this.listening = false;
            }
        }
    }

    /**
     * Same one-at-a-time coordination as SignalStrengthListener, but for data connection state,
     * passing the network type through unchanged.
     */
    public static class NetworkTypeListener {

        public boolean listening = false;

        public final List<IDataCallback<Integer>> callbacks = new ArrayList<>();

        private int pendingSubId = -1;

        public final HashMap<Integer, MyPhoneStateListener> listenersBySubId = new HashMap<>();

        public static void requestNetworkTypeOn(NetworkTypeListener networkTypeListener,
                TelephonyManager telephonyManager, int subId, IDataCallback<Integer> callback) {
            networkTypeListener.requestNetworkType(telephonyManager, subId, callback);
        }

        private synchronized void requestNetworkType(TelephonyManager telephonyManager, int subId,
                IDataCallback<Integer> callback) {
            if (telephonyManager == null || subId < 0 || callback == null) {
                return;
            }
            // A request for another subscription while one is pending is ignored, and its caller
            // times out.
            if (listening && subId != pendingSubId) {
                return;
            }
            callbacks.add(callback);
            if (listening) {
                return;
            }
            listening = true;
            pendingSubId = subId;
            TelephonyManager tempTelephonyManager = telephonyManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempTelephonyManager = tempTelephonyManager.createForSubscriptionId(subId);
            }
            TelephonyManager subTelephonyManager = tempTelephonyManager;
            // If createInstance returns null nothing is registered and the pending state is
            // reset.
            MyPhoneStateListener phoneStateListener = getOrCreateListener(subId);
            if (phoneStateListener == null) {
                callbacks.clear();
                listening = false;
                return;
            }
            phoneStateListener.setDataConnectionCallback(
                    networkType -> dispatchNetworkType(subTelephonyManager, phoneStateListener, networkType));
            tempTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        }

        private synchronized MyPhoneStateListener getOrCreateListener(int subId) {
            MyPhoneStateListener listener = listenersBySubId.get(subId);
            if (listener == null) {
                listener = MyPhoneStateListener.createInstance(subId);
                if (listener != null) {
                    listenersBySubId.put(subId, listener);
                }
            }
            return listener;
        }

        private void dispatchNetworkType(TelephonyManager tempTelephonyManager, MyPhoneStateListener phoneStateListener,
                Integer networkType) {
            synchronized (this) {
                for (IDataCallback<Integer> callback : callbacks) {
                    callback.callback(networkType);
                }
                // Unregistered and reset under the lock, so a request arriving after dispatch
                // starts a new registration instead of joining a finished one.
                tempTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                callbacks.clear();
                listening = false;
            }
        }
    }
}

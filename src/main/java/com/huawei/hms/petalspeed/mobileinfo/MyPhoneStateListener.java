/*
 * Wraps PhoneStateListener so that callers can subscribe to signal strength, cell location, cell
 * info and data connection changes, each through its own callback. Each setter turns the matching
 * LISTEN_* bit in listenEvents on or off. startListening then passes that mask to
 * TelephonyManager.listen, but only if the mask changed or the two-second window has passed.
 * getInstance caches one listener per SIMCard. Platform callbacks are handed to
 * ThreadPoolExecutorUtil, so user callbacks run there and not on the thread that delivered the
 * event.
 */
package com.huawei.hms.petalspeed.mobileinfo;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.huawei.hms.petalspeed.mobileinfo.statusinfo.SIMCard;
import com.huawei.hms.petalspeed.speedtest.common.executor.ThreadPoolExecutorUtil;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class MyPhoneStateListener extends PhoneStateListener {
    /**
     * Delivery executor for Q and later, shared by every instance.
     */
    public static Executor executor;
    /**
     * Listener cache keyed by SIMCard. In this class it is read and written only inside the
     * synchronized getInstance.
     */
    public static HashMap<SIMCard, MyPhoneStateListener> instances;
    public static final int LISTEN_INTERVAL_MS = 2000;
    public static final String TAG = "MyPhoneStateListener";
    /**
     * Used on API 22 to 28. Listeners are constructed on handlerThread so that the superclass,
     * which takes the constructing thread's looper, delivers events there.
     */
    public static Handler handler;
    public static HandlerThread handlerThread;
    public Callback2<CellInfo> cellInfoCallback;
    public Callback2<List<CellInfo>> cellInfoListCallback;
    public Callback2<CellLocation> cellLocationCallback;
    public Callback2<SignalStrength> signalStrengthCallback;
    public Callback2<Integer> dataConnectionCallback = null;
    /**
     * Bit mask of PhoneStateListener.LISTEN_* flags that startListening passes to listen.
     */
    public int listenEvents = 0;
    // Set when an update since the last listen changed the listened events.
    public boolean registered = false;
    /**
     * elapsedRealtime of the last listen call. startListening compares against it to throttle
     * repeated calls.
     */
    public long lastListenTime = 0;

    public interface Callback2<T> {
        void callback(T t);
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            executor = Executors.newSingleThreadExecutor();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            handlerThread = new HandlerThread("MyPhoneStateListener");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        instances = new HashMap<>();
    }

    private void notifyDataConnectionState(int networkType) {
        Callback2<Integer> callback2 = this.dataConnectionCallback;
        if (callback2 != null) {
            callback2.callback(networkType);
        }
    }

    /**
     * Example: with listenEvents at 0x100 (signal strengths), enabling LISTEN_CELL_LOCATION (0x10)
     * gives 0x110 and sets registered. Enabling it again leaves both the mask and the flag as they
     * are. Because of the |=, registered stays true until startListening clears it.
     */
    private void updateListenEvents(int events, boolean enable) {
        int newEvents;
        if (enable) {
            newEvents = events | this.listenEvents;
        } else {
            newEvents = this.listenEvents & (~events);
        }
        this.registered |= newEvents != this.listenEvents;
        this.listenEvents = newEvents;
    }

    private void notifyCellLocation(CellLocation cellLocation) {
        super.onCellLocationChanged(cellLocation);
        Callback2<CellLocation> callback2 = this.cellLocationCallback;
        if (callback2 != null) {
            callback2.callback(cellLocation);
        }
    }

    private void notifySignalStrength(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        Callback2<SignalStrength> callback2 = this.signalStrengthCallback;
        if (callback2 != null) {
            callback2.callback(signalStrength);
        }
    }

    /**
     * Example: for [A registered, B, C registered], cellInfoCallback receives C, the last
     * registered cell, and cellInfoListCallback receives [B]. The list callback can receive an
     * empty list. A null or empty input notifies neither callback.
     */
    private void notifyCellInfo(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CellInfo cellInfo = null;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CellInfo cell = (CellInfo) it.next();
            if (cell.isRegistered()) {
                cellInfo = cell;
            } else {
                arrayList.add(cell);
            }
        }
        if (cellInfo != null) {
            Callback2<CellInfo> callback2 = this.cellInfoCallback;
            if (callback2 != null) {
                callback2.callback(cellInfo);
            }
        }
        Callback2<List<CellInfo>> listCallback = this.cellInfoListCallback;
        if (listCallback != null) {
            listCallback.callback(arrayList);
        }
    }

    /**
     * Returns null for a negative subId. On Q and later the shared executor is used and subId is
     * not applied. Below API 22 the plain constructor is used. Otherwise the listener is built on
     * the handler thread, where subId is bound, and the caller blocks until it exists.
     */
    @Nullable
    public static MyPhoneStateListener createInstance(final int subId) {
        if (subId < 0) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new MyPhoneStateListener(executor);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return new MyPhoneStateListener();
        }
        // Constructs the listener on the handler thread and waits for it.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference atomicReference = new AtomicReference();
        handler.post(() -> {
            atomicReference.set(new MyPhoneStateListener(subId));
            countDownLatch.countDown();
        });
        try {
            // If the wait is interrupted, the method returns whatever the reference holds at that
            // moment, which may be null.
            countDownLatch.await();
        } catch (InterruptedException unused) {
            LogManager.i(TAG, "MyPhoneStateListenerFactory: construct failed !!");
        }
        return (MyPhoneStateListener) atomicReference.get();
    }

    /**
     * A negative sub id returns null without caching anything, so a later call tries again. A
     * cached null is replaced on the next call, because the lookup only tests for null.
     */
    @Nullable
    public static synchronized MyPhoneStateListener getInstance(@NonNull Context context, @NonNull SIMCard simCard) {
        MyPhoneStateListener myPhoneStateListener = instances.get(simCard);
        if (myPhoneStateListener == null) {
            int subIdForSlot = SubscriptionTool.getSubIdForSlot(context, simCard.slotIndex);
            LogManager.d(TAG, "getPhoneStateListenerInstance: subId: " + subIdForSlot);
            if (subIdForSlot < 0) {
                return null;
            }
            MyPhoneStateListener created = createInstance(subIdForSlot);
            instances.put(simCard, created);
            myPhoneStateListener = created;
        }
        return myPhoneStateListener;
    }

    public MyPhoneStateListener() {
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public MyPhoneStateListener(Executor executor) {
        super(executor);
    }

    /**
     * The callback is assigned directly and not through setSignalStrengthCallback, so listenEvents
     * stays 0 until a setter enables an event.
     */
    public MyPhoneStateListener(@NonNull Callback2<SignalStrength> callback2) {
        this(SubscriptionTool.getDefaultDataSubId(ContextHolder.getContext()));
        this.signalStrengthCallback = callback2;
    }

    /**
     * Only API 22 through 28 reach the binding below. On other levels this constructor adds
     * nothing to the superclass default.
     */
    public MyPhoneStateListener(int subId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        // Binds this listener to the given subscription through the superclass field mSubId.
        try {
            // Autoboxing of subId means this only succeeds if mSubId's type accepts an Integer.
            getClass().getSuperclass().getDeclaredField("mSubId").set(this, subId);
        } catch (IllegalAccessException | NoSuchFieldException unused) {
            // On failure the listener keeps whatever mSubId the superclass gave it.
            LogManager.i(TAG, "MyPhoneStateListener: set variable failed !!");
        }
    }

    /**
     * listen is called if the mask changed or more than 2000 ms have passed since the last call.
     * Example: after a call at 10000 ms, one at 11500 ms is skipped and one at 12001 ms goes
     * through.
     */
    public void startListening(TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.registered || elapsedRealtime - this.lastListenTime > LISTEN_INTERVAL_MS) {
            telephonyManager.listen(this, this.listenEvents);
            this.lastListenTime = elapsedRealtime;
            this.registered = false;
        }
    }

    public void setCellLocationCallback(Callback2<CellLocation> callback2) {
        // A null callback removes it from the mask.
        updateListenEvents(PhoneStateListener.LISTEN_CELL_LOCATION, callback2 != null);
        this.cellLocationCallback = callback2;
    }

    /**
     * Only the mask is cleared; the stored callbacks are kept. Events stay off until a setter
     * turns their bits back on and startListening runs again.
     */
    public void resetAndListen(TelephonyManager telephonyManager) {
        // Mask 0 unregisters all events, regardless of the throttle window.
        this.listenEvents = 0;
        this.registered = true;
        startListening(telephonyManager);
    }

    public void setSignalStrengthCallback(Callback2<SignalStrength> callback2) {
        updateListenEvents(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS, callback2 != null);
        this.signalStrengthCallback = callback2;
    }

    public void setCellInfoCallback(Callback2<CellInfo> callback2) {
        // LISTEN_CELL_INFO also feeds cellInfoListCallback.
        updateListenEvents(PhoneStateListener.LISTEN_CELL_INFO, callback2 != null);
        this.cellInfoCallback = callback2;
    }

    /**
     * listenEvents is left unchanged, so list updates arrive only while a non-null
     * cellInfoCallback keeps LISTEN_CELL_INFO enabled.
     */
    public void setCellInfoListCallback(Callback2<List<CellInfo>> callback2) {
        this.cellInfoListCallback = callback2;
    }

    public void setDataConnectionCallback(Callback2<Integer> callback2) {
        updateListenEvents(PhoneStateListener.LISTEN_DATA_CONNECTION_STATE, callback2 != null);
        this.dataConnectionCallback = callback2;
    }

    @Override
    public void onDataConnectionStateChanged(int state, final int networkType) {
        // Only networkType is forwarded to the callback; the state argument is dropped.
        ThreadPoolExecutorUtil.getInstance().execute(() -> notifyDataConnectionState(networkType));
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        ThreadPoolExecutorUtil.getInstance().execute(() -> notifySignalStrength(signalStrength));
    }

    @Override
    public void onCellLocationChanged(CellLocation cellLocation) {
        ThreadPoolExecutorUtil.getInstance().execute(() -> notifyCellLocation(cellLocation));
    }

    @Override
    public void onCellInfoChanged(final List<CellInfo> list) {
        ThreadPoolExecutorUtil.getInstance().execute(() -> notifyCellInfo(list));
    }
}

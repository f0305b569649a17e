/*
 * Relays connectivity-change broadcasts to registered listeners. After registerReceiver is called
 * with a Context, each broadcast makes the inner receiver ask NetUtil for the current network type
 * and report the result as a connected or disconnected callback. The listener list is the shared
 * state; add, remove and both notify paths all hold the helper's monitor. getInstance returns one
 * shared helper, and unregisterReceiver releases the same receiver object that was registered.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import java.util.ArrayList;

public class NetWorkHelper {

    /**
     * Duplicates are kept, so a listener added twice is called twice per broadcast, and one remove
     * call drops only its first occurrence.
     */
    public final ArrayList<OnNetWorkChangListener> listeners = new ArrayList<>();
    /**
     * Each helper has a single receiver object, so unregisterReceiver passes the very instance
     * that registerReceiver gave to the Context.
     */
    public NetChangeReceiver receiver = new NetChangeReceiver();
    public IntentFilter intentFilter;

    public interface OnNetWorkChangListener {
        void onNetConnected(int networkType);

        void onNetDisconnected();
    }

    /**
     * Non-static so that each broadcast reaches the notify methods of the helper that owns the
     * receiver.
     */
    public final class NetChangeReceiver extends SafeBroadcastReceiver {
        public NetChangeReceiver() {
        }

        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            int networkType = NetUtil.getNetworkType();
            // Only -1 is read as no network; any other value, zero included, counts as connected
            // and is passed on unchanged.
            if (networkType == -1) {
                NetWorkHelper.this.notifyNetDisconnected();
            } else {
                NetWorkHelper.this.notifyNetConnected(networkType);
            }
        }
    }

    public NetWorkHelper() {
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    /**
     * The JVM initialises this holder class once and thread-safely on first use, so the first
     * getInstance call builds the shared helper.
     */
    public static class SingletonHolder {
        public static final NetWorkHelper instance = new NetWorkHelper();

        public static NetWorkHelper getInstance() {
            return instance;
        }
    }

    public static NetWorkHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public synchronized void addOnNetWorkChangListener(OnNetWorkChangListener onNetWorkChangListener) {
        if (onNetWorkChangListener == null) {
            return;
        }
        this.listeners.add(onNetWorkChangListener);
    }

    public synchronized void removeOnNetWorkChangListener(OnNetWorkChangListener onNetWorkChangListener) {
        if (onNetWorkChangListener == null) {
            return;
        }
        this.listeners.remove(onNetWorkChangListener);
    }

    public void registerReceiver(Context context) {
        SafeContextCompat.registerReceiver(context, this.receiver, this.intentFilter);
    }

    public void unregisterReceiver(Context context) {
        SafeContextCompat.unregisterReceiver(context, this.receiver);
    }

    /**
     * Runs while holding the monitor and iterates over a copy, so a listener that calls add or
     * remove on this helper from the callback re-enters the lock without disturbing the loop; the
     * change applies from the next broadcast.
     */
    private synchronized void notifyNetDisconnected() {
        ArrayList<OnNetWorkChangListener> snapshot = new ArrayList<>(this.listeners);
        for (int i = 0; i < snapshot.size(); i++) {
            OnNetWorkChangListener onNetWorkChangListener = snapshot.get(i);
            if (onNetWorkChangListener != null) {
                onNetWorkChangListener.onNetDisconnected();
            }
        }
    }

    private synchronized void notifyNetConnected(int networkType) {
        ArrayList<OnNetWorkChangListener> snapshot = new ArrayList<>(this.listeners);
        for (int i = 0; i < snapshot.size(); i++) {
            OnNetWorkChangListener onNetWorkChangListener = snapshot.get(i);
            if (onNetWorkChangListener != null) {
                onNetWorkChangListener.onNetConnected(networkType);
            }
        }
    }
}

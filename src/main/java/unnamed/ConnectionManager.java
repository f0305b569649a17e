/*
 * Keeps one default-network callback registered with Android's ConnectivityManager from the first
 * registration until release. Every time a network becomes available or is lost, the change goes
 * to two lists of listeners: one hears connected or lost, the other hears the network type read at
 * that moment. release clears both lists and unregisters the system callback, and disconnect
 * releases first and then logs out of the gateway. Registration and release are synchronized
 * against each other, while notifications come from the system callback and run over copy-on-write
 * lists.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the phone's network for the home screens: registered callbacks hear whether a network
 * is up (Boolean) and its type (Integer, as NetworkUtils2.getNetworkType gives it) on every change.
 */
public final class ConnectionManager {
    private static final String TAG = "ConnectionManager";

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    /**
     * Copy-on-write lists let notifyChange iterate while another thread registers or releases,
     * without a ConcurrentModificationException.
     */
    private final List<Callback<Boolean>> booleanCallbacks = new CopyOnWriteArrayList<>();

    private final List<Callback<Integer>> integerCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Non-null exactly while the system callback is registered; watchNetwork relies on this to
     * avoid registering twice.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerBooleanCallback(Callback<Boolean> callback) {
        booleanCallbacks.add(callback);
        watchNetwork();
    }

    public synchronized void registerIntegerCallback(Callback<Integer> callback) {
        integerCallbacks.add(callback);
        watchNetwork();
    }

    /**
     * Drops every callback and stops watching the network.
     */
    public synchronized void release() {
        booleanCallbacks.clear();
        integerCallbacks.clear();
        if (networkCallback != null) {
            connectivityManager().unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Leaves the local gateway session and stops watching the network.
     */
    public void disconnect() {
        // Listeners are dropped before the logout, so none of them hears the network changes that
        // follow it.
        release();
        ModuleFactory.getSDKService().logoutGateway(new Callback<LogoutGatewayResult>() {
            @Override
            public void handle(LogoutGatewayResult result) {
                AppLogger.info(TAG, "logoutGateway done");
            }

            @Override
            public void exception(ActionException e) {
                AppLogger.warn(TAG, "logoutGateway failed: %s", e.getErrorCode());
            }
        });
    }

    private void watchNetwork() {
        // A later registration only adds to a list; the single system callback serves every
        // listener.
        if (networkCallback != null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyChange(true);
            }

            @Override
            public void onLost(Network network) {
                notifyChange(false);
            }
        };
        connectivityManager().registerDefaultNetworkCallback(networkCallback);
    }

    private void notifyChange(boolean connected) {
        // The type is read once per change, before any listener runs, and the same value goes to
        // every integer listener.
        int type = NetworkUtils2.getNetworkType(BaseApplication.getInstance());
        for (Callback<Boolean> callback : booleanCallbacks) {
            callback.handle(connected);
        }
        for (Callback<Integer> callback : integerCallbacks) {
            callback.handle(type);
        }
    }

    private static ConnectivityManager connectivityManager() {
        return (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

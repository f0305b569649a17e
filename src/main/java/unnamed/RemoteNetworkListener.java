/*
 * Reacts to connectivity changes in remote mode by asking the page's handler to refresh, but only
 * when an active network is available. Callback registration goes to the shared ConnectionManager
 * instance. LAN device queries return at once without any lookup. Switch start and status requests
 * do nothing in this mode.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.utils.Callbacks.HandlerCallback;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.List;

public class RemoteNetworkListener extends NetworkChangeListener {
    private static final String TAG = "pf";
    /**
     * Message code sent to the handler for each usable network change.
     */
    private static final int MSG_REFRESH = 888;
    private static final String REMOTE_TYPE = "remote";

    @Override
    public void onNetworkChange(Context context, MyFamilyNetworkFragmentNew ctx, WeakHandler<WeakHandler.MessageCallback> myHandler) {
        Logger.debug(TAG, "onNetworkChange");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network, or one reported as unavailable, means no refresh message is sent.
        if (null == info || !info.isAvailable()) {
            return;
        }
        // Runs off the caller's thread.
        ModuleFactory.getSDKService().getThreadUtils().execute(() -> {
            // Message counts are read afresh on each refresh: no counter is kept to release.
            myHandler.sendEmptyMessage(MSG_REFRESH);
        });
    }

    @Override
    public void registerIntegerCallback(HandlerCallback<Integer> callback) {
        // Registration goes to the ConnectionManager singleton, so every listener shares the same
        // callback store.
        ConnectionManager.getInstance().registerIntegerCallback(callback);
    }

    @Override
    public void queryLanDevices(List<LanDevice> lanDevices, Callback<LanDeviceList> callback) {
        // No query is made: the given list is wrapped and passed to the callback at once on the
        // caller's thread.
        callback.handle(new LanDeviceList(lanDevices));
    }

    @Override
    public void registerBooleanCallback(HandlerCallback<Boolean> callback) {
        ConnectionManager.getInstance().registerBooleanCallback(callback);
    }

    /**
     * Remote mode takes no action here, so the callback is not called.
     */
    @Override
    public void onSwitchStart(Context context, HandlerCallback<Boolean> callback) {

    }

    @Override
    public void onSwitchStatus(Context context, boolean isEnable, HandlerCallback<Boolean> callback) {

    }

    /**
     * Identifies this listener as the remote variant.
     */
    @Override
    public String getType() {
        return REMOTE_TYPE;
    }


}

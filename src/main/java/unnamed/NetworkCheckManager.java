package unnamed;

import android.content.Context;
import android.os.Handler;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;

/**
 * How the app reaches the gateway at the moment, and what follows when the phone's network
 * changes.
 */
public final class NetworkCheckManager {
    private static final NetworkCheckManager INSTANCE = new NetworkCheckManager();

    private NetworkCheckManager() {
    }

    public static NetworkCheckManager getInstance() {
        return INSTANCE;
    }

    /**
     * 0 through the cloud, 1 directly on the gateway's network (local login).
     */
    public int getLoginMode() {
        return CommonUtil2.isLocalLogin() ? 1 : 0;
    }

    /**
     * The SDK's error notifications (an expired or taken-over session, a refused request) go to
     * the callback, on the thread that met them; a later callback replaces this one.
     */
    public void setErrorMessageCallback(Callback<NotificationMessage> callback) {
        // Only handle is forwarded; the callback's exception method is never called from here.
        ModuleFactory.getSDKService().registerErrorMessageHandle(callback::handle);
    }

    /**
     * Notes whether the phone has a network now and hands that on.
     */
    public void queryNetworkState(Callback<Boolean> callback) {
        // Runs on the caller's thread and, as a side effect, stores the state in BaseApplication.
        callback.handle(updateNetworkAvailable(BaseApplication.getInstance()));
    }

    /**
     * After the phone's network changed: without a network the home page shows the gateway
     * offline, with one it loads again. The page is updated on the handler's thread, and not once
     * it is gone.
     */
    public void checkNetworkState(Context context, MyFamilyNetworkFragmentNew fragment, Handler handler) {
        // Read and stored on the calling thread; the posted task uses this value even if the
        // network changed since.
        boolean available = updateNetworkAvailable(context);
        handler.post(() -> {
            // By the time the post runs the fragment may be detached or its view destroyed.
            if (fragment == null || !fragment.isAdded() || fragment.getView() == null) {
                return;
            }
            if (available) {
                fragment.resetRefreshState();
            } else {
                fragment.showOntOffline();
            }
        });
    }

    private static boolean updateNetworkAvailable(Context context) {
        // Type 0 counts as no network; every other type as available.
        boolean available = NetworkUtils2.getNetworkType(context) != 0;
        BaseApplication.getInstance().setNetworkAvailable(available);
        return available;
    }
}

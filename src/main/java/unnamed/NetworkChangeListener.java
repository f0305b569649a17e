/*
 * Declares only abstract hooks, so all behaviour lives in subclasses. The home page calls them for
 * network changes, LAN device queries and Wi-Fi switching. Results come back through the callbacks
 * passed in, not through return values.
 */
package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.utils.Callbacks.HandlerCallback;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.List;

/**
 * What the home page does on network changes and Wi-Fi switches, one subclass per login type
 * (getType).
 */
public abstract class NetworkChangeListener {
    public abstract void onNetworkChange(Context context, MyFamilyNetworkFragmentNew ctx,
        WeakHandler<WeakHandler.MessageCallback> myHandler);

    public abstract void registerIntegerCallback(HandlerCallback<Integer> callback);

    /**
     * The device list is passed in, and the result arrives as a LanDeviceList through the SDK
     * callback.
     */
    public abstract void queryLanDevices(List<LanDevice> lanDevices, Callback<LanDeviceList> callback);

    public abstract void registerBooleanCallback(HandlerCallback<Boolean> callback);

    public abstract void onSwitchStart(Context context, HandlerCallback<Boolean> callback);

    public abstract void onSwitchStatus(Context context, boolean isEnable, HandlerCallback<Boolean> callback);

    /**
     * Returns the login type this subclass stands for.
     */
    public abstract String getType();
}

/*
 * Holds the Wi-Fi settings state as LiveData for the screens that observe it. requestData loads
 * through WifiInfoManager's shared cache and posts the SSID list plus the dual-band data that
 * WifiDataBuilder derives from the same response. The three change methods first edit the WifiInfo
 * they are handed, then go through setWifiInfo. It posts loading, sends the edit for the gateway
 * MAC stored in PreferenceStore, and either runs a success action or posts to the error LiveData
 * the method chose. A static listener list, shared by every instance, lets any screen announce a
 * change through notifyWifiChanged.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.WifiDataBuilder;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiData;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiInfoManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DualbandCombineStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the Wi-Fi settings pages: the gateway's Wi-Fi list and dual-band data, and the outcome
 * of each change, shared by the activity and its pages. Error events carry the failure's error
 * code, empty when the gateway just refused.
 */
public class WifiStateNotifier extends ViewModel {
    private static final String TAG = "WifiStateNotifier";

    /**
     * The list is static, so listeners outlive any one view model. Being copy-on-write, it lets
     * notifyWifiChanged iterate over a snapshot while a destroyed owner's listener is removed.
     */
    private static final List<StateListener> STATE_LISTENERS = new CopyOnWriteArrayList<>();

    private final MutableLiveData<List<WifiInfo>> wifiInfoList = new MutableLiveData<>();

    private final MutableLiveData<WifiData> dualBandInfo = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();

    private final MutableLiveData<String> errorData = new MutableLiveData<>();

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final MutableLiveData<Boolean> dualBandToggleEvent = new MutableLiveData<>();

    private final MutableLiveData<String> setErrorEvent = new MutableLiveData<>();

    private final MutableLiveData<Boolean> forceCombineEvent = new MutableLiveData<>();

    private final MutableLiveData<String> sphyToggleEvent = new MutableLiveData<>();

    /**
     * The listener is told each time a screen changes the gateway's Wi-Fi, until the owner is
     * destroyed.
     */
    public static void addStateListener(LifecycleOwner owner, StateListener listener) {
        // Each call adds one entry and its own lifecycle observer, so a listener added twice is
        // called twice per change, and each ON_DESTROY removes one occurrence.
        STATE_LISTENERS.add(listener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                STATE_LISTENERS.remove(listener);
            }
        });
    }

    public static void notifyWifiChanged() {
        for (StateListener listener : STATE_LISTENERS) {
            // Listeners always receive true. This class never calls notifyWifiChanged itself, so
            // it runs only when some caller invokes it.
            listener.onStateChanged(true);
        }
    }

    /**
     * Fetches the gateway's Wi-Fi settings again, showing the loading state when asked.
     */
    public void requestData(boolean showLoading) {
        // With showLoading false no true is posted, yet completion still posts false in either
        // callback.
        if (showLoading) {
            loadingData.postValue(true);
        }
        WifiInfoManager.getInstance().load(new ExpiringCache.NamedCallback<WiFiInfoAll>(TAG) {
            @Override
            public void handle(WiFiInfoAll wifiInfoAll) {
                loadingData.postValue(false);
                // refreshState reports the refresh's outcome: true here and false on failure, when
                // the list and dual-band data keep their last values.
                refreshState.postValue(true);
                wifiInfoList.postValue(wifiInfoAll.getWifiInfoList());
                // Both values are derived from the same WiFiInfoAll, so the list and the dual-band
                // data always come from one response.
                dualBandInfo.postValue(WifiDataBuilder.buildWifiData(wifiInfoAll));
            }

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "Fail to get wifi info, %s", exception.getErrorCode());
                loadingData.postValue(false);
                refreshState.postValue(false);
                errorData.postValue(exception.getErrorCode());
            }
        });
    }

    /**
     * Switches an SSID on or off; the lists are fetched again once the gateway agrees.
     */
    public void onEnableStateChanged(WifiInfo wifiInfo, boolean enabled) {
        wifiInfo.setEnable(enabled);
        // On success the lists are fetched again with loading shown. For example, disabling SSID
        // index 2 sets enable to false, writes index 2, then requestData(true) posts loading true
        // and the fresh list.
        setWifiInfo(wifiInfo.getSsidIndex(), wifiInfo, () -> requestData(true), errorMessage);
    }

    /**
     * Turns dual-band combining on or off, keeping the settings of the given band.
     */
    public void setWifiConfig(WifiInfo wifiInfo, int ssidIndex, boolean enable) {
        wifiInfo.setDualbandCombine(enable ? DualbandCombineStatus.DUALBAND_COMBINE_ON
                : DualbandCombineStatus.DUALBAND_COMBINE_OFF);
        // The index is passed separately from wifiInfo and is not checked against
        // wifiInfo.getSsidIndex(). Success posts forceCombineEvent and failure posts
        // sphyToggleEvent; nothing is fetched again.
        setWifiInfo(ssidIndex, wifiInfo, () -> forceCombineEvent.postValue(true), sphyToggleEvent);
    }

    /**
     * Gives the band the other band's VLAN, so the two can be combined.
     */
    public void setWifiVlan(WifiInfo wifiInfo, String vlanId) {
        wifiInfo.setVlanId(vlanId);
        // Success posts dualBandToggleEvent and failure posts setErrorEvent; the lists are not
        // fetched again here.
        setWifiInfo(wifiInfo.getSsidIndex(), wifiInfo, () -> dualBandToggleEvent.postValue(true), setErrorEvent);
    }

    /**
     * Shared by the three change methods: onSuccess runs only for a non-null result whose
     * isSuccess is true, and onError receives an empty string for a refusal or the SDK's error
     * code for an exception.
     */
    private void setWifiInfo(int ssidIndex, WifiInfo wifiInfo, Runnable onSuccess, MutableLiveData<String> onError) {
        // loadingData is posted true before the request and false in both callbacks, ahead of the
        // outcome.
        loadingData.postValue(true);
        ModuleFactory.getSDKService().setWifiInfo(PreferenceStore.getString("mac"), ssidIndex, wifiInfo,
                new Callback<SetWifiInfoResult>() {
                    @Override
                    public void handle(SetWifiInfoResult result) {
                        loadingData.postValue(false);
                        if (result != null && result.isSuccess()) {
                            onSuccess.run();
                        } else {
                            onError.postValue("");
                        }
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "Fail to set wifi info, %s", exception.getErrorCode());
                        loadingData.postValue(false);
                        onError.postValue(exception.getErrorCode());
                    }
                });
    }

    public MutableLiveData<List<WifiInfo>> getWifiInfoList() {
        return wifiInfoList;
    }

    public MutableLiveData<WifiData> getDualBandInfo() {
        return dualBandInfo;
    }

    public MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public MutableLiveData<Boolean> getRefreshState() {
        return refreshState;
    }

    public MutableLiveData<String> getErrorData() {
        return errorData;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getDualBandToggleEvent() {
        return dualBandToggleEvent;
    }

    public MutableLiveData<String> getSetErrorEvent() {
        return setErrorEvent;
    }

    public MutableLiveData<Boolean> getForceCombineEvent() {
        return forceCombineEvent;
    }

    public MutableLiveData<String> getSphyToggleEvent() {
        return sphyToggleEvent;
    }

    public interface StateListener {
        void onStateChanged(boolean isEnabled);
    }
}

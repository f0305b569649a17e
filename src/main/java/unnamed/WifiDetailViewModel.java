/*
 * Backs a screen that edits one SSID. Each of the three write calls posts loading true, sends its
 * request for the gateway whose MAC PreferenceStore holds under "mac", and passes a ResultCallback
 * bound to that operation's success and error LiveData. loadData only refreshes WifiInfoManager's
 * shared cache and reports loading and any error message; it exposes no Wi-Fi data itself.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiInfoManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

/**
 * Creates, changes and deletes one SSID of the gateway. Each error event carries the failure's
 * error code, empty when the gateway just refused; the last failure's message is kept too.
 */
public class WifiDetailViewModel extends ViewModel {
    private static final String TAG = "WifiDetailViewModel";

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final MutableLiveData<Boolean> createSuccess = new MutableLiveData<>();

    private final MutableLiveData<String> createError = new MutableLiveData<>();

    private final MutableLiveData<Boolean> setSuccess = new MutableLiveData<>();

    private final MutableLiveData<String> setError = new MutableLiveData<>();

    private final MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();

    private final MutableLiveData<String> deleteError = new MutableLiveData<>();

    private final MutableLiveData<String> lastMessage = new MutableLiveData<>();

    /**
     * Fetches the gateway's current Wi-Fi settings into the shared cache while the screen waits.
     */
    public void loadData() {
        loading.postValue(true);
        // The result itself is dropped here; only the end of loading is reported.
        WifiInfoManager.getInstance().load(new ExpiringCache.NamedCallback<WiFiInfoAll>(TAG) {
            @Override
            public void handle(WiFiInfoAll wifiInfoAll) {
                loading.postValue(false);
            }

            @Override
            public void exception(ActionException exception) {
                loading.postValue(false);
                lastMessage.postValue(exception.getErrorMessage());
            }
        });
    }

    public void createWifi(WifiInfo wifiInfo) {
        loading.postValue(true);
        ModuleFactory.getSDKService().addWlanSsid(gatewayMac(), wifiInfo, new ResultCallback<>(createSuccess, createError));
    }

    public void updateWifi(WifiInfo wifiInfo) {
        loading.postValue(true);
        // The SSID index is taken from wifiInfo itself, so the object must carry the index of the
        // SSID to change.
        ModuleFactory.getSDKService().setWifiInfo(gatewayMac(), wifiInfo.getSsidIndex(), wifiInfo,
                new ResultCallback<>(setSuccess, setError));
    }

    public void deleteWifi(int ssidIndex) {
        loading.postValue(true);
        ModuleFactory.getSDKService().deleteWlanSsid(gatewayMac(), ssidIndex, new ResultCallback<>(deleteSuccess, deleteError));
    }

    /**
     * The value is read on every call, so each request goes to the MAC stored at that moment.
     */
    private static String gatewayMac() {
        return PreferenceStore.getString("mac");
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getCreateSuccess() {
        return createSuccess;
    }

    public MutableLiveData<String> getCreateError() {
        return createError;
    }

    public MutableLiveData<Boolean> getSetSuccess() {
        return setSuccess;
    }

    public MutableLiveData<String> getSetError() {
        return setError;
    }

    public MutableLiveData<Boolean> getDeleteSuccess() {
        return deleteSuccess;
    }

    public MutableLiveData<String> getDeleteError() {
        return deleteError;
    }

    public MutableLiveData<String> getLastMessage() {
        return lastMessage;
    }

    /**
     * Ends the loading state and reports the outcome to the success or the error event.
     */
    private class ResultCallback<T extends BaseResult> implements Callback<T> {
        /**
         * The class is inner rather than static so that it can post to the view model's loading
         * and lastMessage; one instance is made per request.
         */
        private final MutableLiveData<Boolean> success;

        private final MutableLiveData<String> error;

        ResultCallback(MutableLiveData<Boolean> success, MutableLiveData<String> error) {
            this.success = success;
            this.error = error;
        }

        @Override
        public void handle(T result) {
            // Loading ends before the outcome is posted. postValue keeps only the latest
            // undelivered value, so a quick true followed by false may reach observers as false
            // alone.
            loading.postValue(false);
            // A null result is handled as a refusal: a result whose isSuccess is false and a null
            // result both post an empty string to error.
            if (result != null && result.isSuccess()) {
                success.postValue(true);
            } else {
                error.postValue("");
            }
        }

        @Override
        public void exception(ActionException exception) {
            Logger.error(TAG, "Wi-Fi request failed, %s", exception.getErrorCode());
            loading.postValue(false);
            lastMessage.postValue(exception.getErrorMessage());
            // Unlike the empty string of a refusal, the error code identifies the failure; the
            // exception's message goes to lastMessage as well.
            error.postValue(exception.getErrorCode());
        }
    }
}

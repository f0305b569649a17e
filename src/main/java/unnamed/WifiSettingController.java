/*
 * Sends wireless setting changes for one device to the SDK service and reports each outcome to a
 * WifiResultListener, while keeping one cached WifiData that screens read and edit. getWifiInfo
 * fills that cache from WifiInfoManager, and setWifiData can replace it. Most band setters then
 * pick the 24g object when type is 1 and the 5g object otherwise, edit it, show the loading screen
 * and hand it to the private setWifiInfo, which reads the device id from PreferenceStore and calls
 * the SDK. Each SDK callback dismisses the waiting screen first, then either passes data to
 * onDataReceived or turns the failure into text for onError. The single shared instance means
 * every caller sees the same cache.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiDataBuilder;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiData;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiInfoManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DualbandCombineStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTransmitPowerLevelResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Description: It is a Controller for WifiInfo data interaction,Initialization, setting
 * 
 */
public final class WifiSettingController {
    
    /**
     * Error codes are compared with ActionException.getErrorCode through TextUtils.equals, which
     * returns false instead of throwing when the code is null, so a null code always reaches a
     * handler's final branch.
     */
    private static final String ERROR_CODE_MINUS_2 = "-2";
    
    private static final String ERROR_CODE_MINUS_3 = "-3";
    
    /**
     * Only setWifiPassword checks this code, and on a match it forwards the raw code string to
     * onError instead of a looked-up message.
     */
    private static final String ERROR_CODE_911 = "911";
    
    /**
     * In the band handlers a match maps to the toast_error_4 string resource rather than to
     * ErrorCodeUtils; setWifiPowerLevel, setWifiTimer and getWifiInfo do not test for it.
     */
    private static final String ERROR_CODE_MINUS_4 = "-4";
    
    /**
     * Read only by setWifiPassword when the device context reports WPA standard restriction: an
     * 11n band is then rewritten only if the chosen mode is in this list. The list is a mutable
     * ArrayList, but nothing in this class changes it.
     */
    private static final List<EncryptMode> WPA_ENCRYPT_MODES = new ArrayList<>(Arrays.asList(EncryptMode.WPA_PSK,
        EncryptMode.WPA_PSK2, EncryptMode.WPA_SAE3, EncryptMode.MIXED_WPA_SAE3));
    
    /**
     * Log tag for every Logger.debug call here, and also the tag handed to the FlaggedCallback
     * that getWifiInfo builds.
     */
    private static final String TAG = "gl";
    
    /**
     * Shared cache of both bands' settings. getWifiInfo and setWifiData replace it wholesale,
     * while the band setters mutate the objects inside it in place and give listeners this same
     * reference, so a listener holding it sees later in-place edits until the cache is replaced.
     */
    private WifiData wifiData;
    
    /**
     * Starts with a new WifiData so the field is never null; band methods work on whatever band
     * objects it holds until a load or setWifiData replaces it.
     */
    private WifiSettingController() {
        wifiData = new WifiData();
    }
    
    /**
     * @return WifiSettingController
     */
    public static WifiSettingController getInstance() {
        // Holder-class idiom: INSTANCE is built when SingletonHolder is first initialized, which
        // happens on the first call here, and JVM class initialization runs that once even across
        // threads.
        return WifiSettingController.SingletonHolder.INSTANCE;
    }
    
    /**
     * 设置无线信道
     * @param activity
     * @param type
     * @param wifiResultListener
     */
    public void setWifiChannel(final UIActivity activity, final int type,
        final WifiResultListener wifiResultListener) {
        // Sends the cached band object as it stands, so channel values staged earlier with
        // updateChannelInfo go out here; type 1 picks the 24g object and any other value the 5g
        // object.
        WifiInfo tempWifiInfo;
        if (type == 1) {
            tempWifiInfo = wifiData.getWifiInfo24g();
        }
        else {
            tempWifiInfo = wifiData.getWifiInfo5g();
        }
        activity.showLoadingScreen();
        setWifiInfo(tempWifiInfo, type, new Callback<SetWifiInfoResult>() {
            
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiChannel success");
                // notifyResult passes the cached wifiData on success and the setting_fail text
                // when the device answers with isSuccess false.
                notifyResult(setWifiInfoResult.isSuccess(), wifiResultListener);
                
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiChannel failed,%s", DeviceAccessUtils.formatActionError(throwable));
                // -2 and -3 are turned into text by ErrorCodeUtils; only -4 is mapped to the
                // toast_error_4 resource.
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_2)
                    || TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_3)) {
                    wifiResultListener.onError(
                        ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
                else if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    wifiResultListener.onError(BaseApplication.getInstance()
                        .getString(R.string.toast_error_4));
                }
                else {
                    wifiResultListener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
            }
        });
    }
    
    /**
     * 开启wifi
     * @param activity
     * @param type
     * @param wifiResultListener
     */
    public void enableWifi(final UIActivity activity, final int type,
        final WifiResultListener wifiResultListener) {
        // The device id is reread from PreferenceStore under the "mac" key on every call, so a
        // changed stored value takes effect from the next request.
        String deviceId = PreferenceStore.getString("mac");
        // Uses the SDK's dedicated enableWifi call instead of setWifiInfo, so in the cache only
        // the chosen band's enable flag changes, and only after the device confirms.
        ModuleFactory.getSDKService().enableWifi(deviceId, type, new Callback<EnableWifiResult>() {
            
            @Override
            public void handle(EnableWifiResult enableWifiResult) {
                activity.dismissWaitingScreen();
                if (enableWifiResult.isSuccess()) {
                    if (type == 1) {
                        // The cache is touched only on confirmed success; after a false result or
                        // an exception the cached enable flag keeps its previous value.
                        wifiData.getWifiInfo24g().setEnable(true);
                    }
                    else {
                        wifiData.getWifiInfo5g().setEnable(true);
                    }
                    wifiResultListener.onDataReceived(wifiData);
                }
                else {
                    wifiResultListener.onError(activity.getString(R.string.set_fail));
                }
            }
            
            @Override
            public void exception(ActionException throwable) {
                Logger.debug(TAG, "disableWifi failed, %s",
                    DeviceAccessUtils.formatActionError(throwable));
                activity.dismissWaitingScreen();
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    wifiResultListener.onError(activity.getString(R.string.toast_error_4));
                }
                else {
                    wifiResultListener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
            }
        });
    }
    
    /**
     * 设置wifi隐藏
     * @param wifiInfo
     * @param type
     * @param isHidden
     * @param wifiResultListener
     */
    public void setWifiHide(final UIActivity activity, WifiInfo wifiInfo, final int type,
        final boolean isHidden, final WifiResultListener wifiResultListener) {
        // Advertisement is the inverse of hidden, so isHidden true writes false. The caller's
        // object is edited before sending, so the new value stays on it whatever the outcome.
        wifiInfo.setSsidAdvertisementEnabled(!isHidden);
        activity.showLoadingScreen();
        setWifiInfo(wifiInfo, type, new Callback<SetWifiInfoResult>() {
            
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                activity.dismissWaitingScreen();
                if (setWifiInfoResult.isSuccess()) {
                    // Listeners get the cached wifiData, which carries the edited flag only when
                    // the caller passed one of the cache's own band objects.
                    wifiResultListener.onDataReceived(wifiData);
                }
                else {
                    wifiResultListener.onError(activity.getString(R.string.set_fail));
                }
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiHide failed, %s",
                    DeviceAccessUtils.formatActionError(throwable));
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    wifiResultListener.onError(activity.getString(R.string.toast_error_4));
                }
                else {
                    wifiResultListener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
            }
        });
    }
    
    /**
     * 获取无线信息
     * @param activity
     * @param isForce
     * @param wifiResultListener
     */
    public void getWifiInfo(final UIActivity activity, boolean isForce,
        final WifiResultListener wifiResultListener) {
        // Same "mac" preference key as every other request in this class.
        String deviceId = PreferenceStore.getString("mac");
        activity.showLoadingScreen();
        // isForce is passed to WifiInfoManager.load as its last argument. The deliver override
        // does not branch on isFromCache or hasBeenDelivered, so any delivery, cached or fresh,
        // rebuilds the cache and calls the listener.
        WifiInfoManager.getInstance().load(deviceId,
            new ExpiringCache.FlaggedCallback<WiFiInfoAll>(TAG) {
                @Override
                public void exception(ActionException throwable) {
                    Logger.debug(TAG, "getWiFiInfo failed, %s",
                        DeviceAccessUtils.formatActionError(throwable));
                    activity.dismissWaitingScreen();
                    wifiResultListener.onError(activity.getString(R.string.get_data_fail));
                }
                
                @Override
                public void deliver(WiFiInfoAll wifiInfo, boolean isFromCache,
                    boolean hasBeenDelivered) {
                    activity.dismissWaitingScreen();
                    // A null result is reported as get_data_fail and leaves the previous cache in
                    // place.
                    if (wifiInfo != null) {
                        // Replaces the whole cache, so band objects taken from the old wifiData
                        // are no longer the ones later setters edit.
                        wifiData = WifiDataBuilder.buildWifiData(wifiInfo);
                        wifiResultListener.onDataReceived(wifiData);
                    }
                    else {
                        wifiResultListener.onError(activity.getString(R.string.get_data_fail));
                    }
                }
            }, isForce);
    }
    
    /**
     * Common send path for the band setters. The SDK receives the value returned by
     * WifiSettingUtils.copyWifiInfo, and type is passed unchanged as the band selector.
     */
    private void setWifiInfo(WifiInfo wifiInfo, int type, Callback<SetWifiInfoResult> cb) {
        String deviceId = PreferenceStore.getString("mac");
        wifiInfo = WifiSettingUtils.copyWifiInfo(wifiInfo);
        ModuleFactory.getSDKService().setWifiInfo(deviceId, type, wifiInfo, cb);
    }
    
    /**
     * @param activity
     * @param type
     * @param wifiResultListener
     */
    public void disableWifi(final UIActivity activity, final int type,
        final WifiResultListener wifiResultListener) {
        // Mirror of enableWifi through the SDK's disableWifi call; the cached enable flag is
        // cleared only after a successful result.
        String deviceId = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService()
            .disableWifi(deviceId, type, new Callback<DisableWifiResult>() {
                
                @Override
                public void handle(DisableWifiResult disableWifiResult) {
                    activity.dismissWaitingScreen();
                    if (disableWifiResult.isSuccess()) {
                        if (type == 1) {
                            wifiData.getWifiInfo24g().setEnable(false);
                        }
                        else {
                            wifiData.getWifiInfo5g().setEnable(false);
                        }
                        wifiResultListener.onDataReceived(wifiData);
                    }
                    else {
                        wifiResultListener.onError(activity.getString(R.string.set_fail));
                    }
                }
                
                @Override
                public void exception(ActionException throwable) {
                    Logger.debug(TAG, "disableWifi failed, %s",
                        DeviceAccessUtils.formatActionError(throwable));
                    activity.dismissWaitingScreen();
                    if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                        wifiResultListener.onError(activity.getString(R.string.toast_error_4));
                    }
                    else {
                        wifiResultListener.onError(
                            ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                    }
                }
            });
    }
    
    /**
     * Static callback used by setWifiFromMap. It keeps the request map so the SSID and ssidIndex
     * can be read back when the result arrives.
     */
    private static class WifiPasswordCallback implements Callback<SetWifiInfoResult> {
        
        private final Map<String, Object> params;
        
        private final WifiResultListener listener;
        
        private final UIActivity activity;
        
        WifiPasswordCallback(UIActivity activity, Map<String, Object> params,
            WifiResultListener listener) {
            this.activity = activity;
            this.params = params;
            this.listener = listener;
        }
        
        @Override
        public void handle(SetWifiInfoResult setWifiInfoResult) {
            activity.dismissWaitingScreen();
            if (setWifiInfoResult.isSuccess()) {
                // On success a fresh WifiData carrying only the new SSID on one band is delivered,
                // not the shared cache; ssidIndex 1 fills the 24g slot and any other value the 5g
                // slot.
                WifiData wifiData = new WifiData();
                WifiInfo wifiInfo = new WifiInfo();
                wifiInfo.setSsid((String) params.get("ssidName"));
                // params must hold ssidIndex as an Integer, because this cast and unboxing run
                // inside the callback.
                if ((Integer) params.get("ssidIndex") == 1) {
                    wifiData.setWifiInfo24g(wifiInfo);
                }
                else {
                    wifiData.setWifiInfo5g(wifiInfo);
                }
                listener.onDataReceived(wifiData);
            }
            else {
                listener.onError(activity.getString(R.string.set_fail));
            }
        }
        
        @Override
        public void exception(ActionException throwable) {
            activity.dismissWaitingScreen();
            Logger.debug(TAG, "setWifiPassword failed, %s",
                DeviceAccessUtils.formatActionError(throwable));
            if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_2)
                || TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_3)) {
                listener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
            }
            else if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                listener.onError(activity.getString(R.string.toast_error_4));
            }
            else {
                listener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
            }
        }
    }
    
    /**
     * @param activity
     * @param wifiInfo
     * @param map
     * @param listener
     */
    public void setWifiFromMap(final UIActivity activity, WifiInfo wifiInfo, Map<String, Object> map,
        final WifiResultListener listener) {
        
        // The map must hold isSphyCheck as a Boolean, ssidName and encryptionMode as Strings,
        // ssidIndex as an Integer and, unless the mode is OPEN, password as a char array; a
        // missing Boolean or Integer fails when it is unboxed.
        boolean isSphyCheck = (Boolean) map.get("isSphyCheck");
        // Only ever switches dual-band combine on; false leaves the object's current status
        // untouched.
        if (isSphyCheck) {
            wifiInfo.setDualbandCombine(DualbandCombineStatus.DUALBAND_COMBINE_ON);
        }
        wifiInfo.setSsid((String) map.get("ssidName"));
        String encryptionModeName = (String) map.get("encryptionMode");
        EncryptMode encryptMode = EncryptMode.createEncryptMode(encryptionModeName);
        // For OPEN no password is written, so any password already on the object stays there.
        if (encryptMode != EncryptMode.OPEN) {
            wifiInfo.setPassword(new String((char[]) map.get("password")));
        }
        // ssidIndex is used as the band type for the request, the same value the callback later
        // compares with 1.
        int ssidIndex = (Integer) map.get("ssidIndex");
        wifiInfo.setEncrypt(encryptMode);
        activity.showLoadingScreen();
        // The same map goes to the callback, which reads ssidName and ssidIndex again when
        // building its result.
        setWifiInfo(wifiInfo, ssidIndex, new WifiPasswordCallback(activity, map, listener));
    }
    
    /**
     * @param activity
     * @param powerLevel
     * @param wifiResultListener
     */
    public void setWifiPowerLevel(final UIActivity activity, PowerLevel powerLevel,
        final WifiResultListener wifiResultListener) {
        activity.showLoadingScreen();
        // The power level is not tied to a band here: no type is involved and the cache is not
        // edited, so success hands back the unchanged wifiData.
        WifiTransmitPowerLevel wifiTransmitPowerLevel = new WifiTransmitPowerLevel();
        wifiTransmitPowerLevel.setPowerLevel(powerLevel);
        String deviceId = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().setWifiTransmitPowerLevel(deviceId, wifiTransmitPowerLevel,
            new Callback<SetWifiTransmitPowerLevelResult>() {
            
            @Override
            public void handle(SetWifiTransmitPowerLevelResult result) {
                activity.dismissWaitingScreen();
                if (result.isSuccess()) {
                    wifiResultListener.onDataReceived(wifiData);
                }
                else {
                    wifiResultListener.onError(activity.getString(R.string.set_fail));
                }
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiPowerLevel failed, %s",
                    DeviceAccessUtils.formatActionError(throwable));
                // Every exception code, -4 included, is turned into text by ErrorCodeUtils.
                wifiResultListener.onError(
                    ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
            }
        });
    }
    
    /**
     * @param activity
     * @param enabled
     * @param wifiResultListener
     */
    public void setWifiTimer(final UIActivity activity, boolean enabled, String startTime,
        String endTime, final WifiResultListener wifiResultListener) {
        // Start and end times are passed on exactly as given; no format check is made here.
        WifiTimer wifiTimer = new WifiTimer();
        wifiTimer.setEnabled(enabled);
        wifiTimer.setEndTime(endTime);
        wifiTimer.setStartTime(startTime);
        activity.showLoadingScreen();
        String deviceId = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().setWifiTimer(deviceId, wifiTimer,
            new Callback<SetWifiTimerResult>() {
            
            @Override
            public void handle(SetWifiTimerResult result) {
                activity.dismissWaitingScreen();
                if (result.isSuccess()) {
                    wifiResultListener.onDataReceived(wifiData);
                }
                else {
                    // A false result and an exception both give the same error_043 text, so the
                    // listener cannot tell them apart; the error code is only logged.
                    wifiResultListener.onError(
                        activity.getString(R.string.error_043));
                }
                
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiTimer failed, %s",
                    DeviceAccessUtils.formatActionError(throwable));
                wifiResultListener.onError(
                    activity.getString(R.string.error_043));
            }
        });
    }
    
    /**
     * @param activity
     * @param wifiInfo
     * @param type
     * @param isOpen
     * @param wifiResultListener
     */
    public void setSphyState(final UIActivity activity, final WifiInfo wifiInfo, final int type,
        final boolean isOpen, final WifiResultListener wifiResultListener) {
        // Writes the combine status onto the caller's object before sending, while the cache's
        // sphy status flag changes only after success.
        wifiInfo.setDualbandCombine(isOpen ? DualbandCombineStatus.DUALBAND_COMBINE_ON
            : DualbandCombineStatus.DUALBAND_COMBINE_OFF);
        
        activity.showLoadingScreen();
        setWifiInfo(wifiInfo, type, new Callback<SetWifiInfoResult>() {
            
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                activity.dismissWaitingScreen();
                if (setWifiInfoResult.isSuccess()) {
                    wifiData.setSphyStatus(isOpen);
                    wifiResultListener.onDataReceived(wifiData);
                }
                else {
                    wifiResultListener.onError(activity.getString(R.string.set_fail));
                }
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setSphyState failed, %s",
                    DeviceAccessUtils.formatActionError(throwable));
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    wifiResultListener.onError(activity.getString(R.string.toast_error_4));
                }
                else {
                    wifiResultListener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
            }
        });
    }
    
    /**
     * @param activity
     * @param type
     * @param isEnabled
     * @param listener
     */
    public void setWifiEnabled(final UIActivity activity, final int type, final boolean isEnabled,
        final WifiResultListener listener) {
        // Unlike enableWifi, this sends the whole band object through setWifiInfo. The flag is
        // written to the cached object before sending; handle writes it again on success, and the
        // failure paths leave the value written here.
        WifiInfo wifiInfo = (type == 1) ? wifiData.getWifiInfo24g()
        : wifiData.getWifiInfo5g();
        
        wifiInfo.setEnable(isEnabled);
        activity.showLoadingScreen();
        setWifiInfo(wifiInfo, type, new Callback<SetWifiInfoResult>() {
            
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                activity.dismissWaitingScreen();
                if (setWifiInfoResult.isSuccess()) {
                    if (type == 1) {
                        wifiData.getWifiInfo24g().setEnable(isEnabled);
                    }
                    else {
                        wifiData.getWifiInfo5g().setEnable(isEnabled);
                    }
                    listener.onDataReceived(wifiData);
                }
                else {
                    // The failure text here is setting_fail from the application context, not
                    // set_fail from the activity.
                    listener.onError(BaseApplication.getInstance().getString(R.string.setting_fail));
                }
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiInfoState failed,%s",
                    DeviceAccessUtils.formatActionError(throwable));
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    listener.onError(BaseApplication.getInstance().getString(R.string.toast_error_4));
                }
                else {
                    listener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
                
            }
        });
    }
    
    /**
     * 修改信道信息
     * @param type
     * @param acsFlag
     * @param autoStr
     * @param acsMode
     * @param acsType
     */
    public void updateChannelInfo(int type, boolean acsFlag, String autoStr, AcsMode acsMode,
        int acsType) {
        // This only stages values into the cached band object. Nothing is sent until a later
        // setWifiInfo call, such as setWifiChannel.
        WifiInfo wifiInfo;
        // Same band choice as elsewhere: 1 picks the 24g object, anything else the 5g object.
        if (type == 1) {
            wifiInfo = wifiData.getWifiInfo24g();
        }
        else {
            wifiInfo = wifiData.getWifiInfo5g();
        }
        // autoStr must parse as a decimal int; otherwise Integer.parseInt throws
        // NumberFormatException before any field is set.
        wifiInfo.setChannel(Integer.parseInt(autoStr));
        wifiInfo.setAutoChannelEnable(acsFlag);
        // acsMode only gates this block by being non-null; the mode written comes from acsType,
        // where 0 gives AUTO_WITHOUT_DFS, 1 gives AUTO_WITH_DFS and any other value, such as 2,
        // leaves the current ACS mode.
        if (acsMode != null) {
            if (acsType == 0
                || acsType == 1) {
                AcsMode mode;
                if (acsType == 0) {
                    mode = AcsMode.AUTO_WITHOUT_DFS;
                }
                else {
                    mode = AcsMode.AUTO_WITH_DFS;
                }
                wifiInfo.setAcsMode(mode);
            }
        }
    }
    
    /**
     * Shared by setWifiChannel, setWifiFrequencyWidth, setWifiMode and setWifiPassword: success
     * passes the cached wifiData, and a false result passes the setting_fail text.
     */
    private void notifyResult(boolean isSuccess, WifiResultListener wifiResultListener) {
        if (isSuccess) {
            wifiResultListener.onDataReceived(wifiData);
        }
        else {
            wifiResultListener.onError(BaseApplication.getInstance().getString(R.string.setting_fail));
        }
    }
    
    /**
     * 设置无线工作带宽
     * @param activity
     * @param type
     * @param bandWidth
     * @param wifiResultListener
     */
    public void setWifiFrequencyWidth(final UIActivity activity, final int type, String bandWidth,
        final WifiResultListener wifiResultListener) {
        // type 1 selects the cached 24g object and any other value the 5g object.
        WifiInfo wifiInfo;
        
        if (type == 1) {
            wifiInfo = wifiData.getWifiInfo24g();
        }
        else {
            wifiInfo = wifiData.getWifiInfo5g();
        }
        // bandWidth is written to the cached object unchecked before the request, and it stays
        // there if the request fails.
        wifiInfo.setFrequencyWidth(bandWidth);
        activity.showLoadingScreen();
        setWifiInfo(wifiInfo, type, new Callback<SetWifiInfoResult>() {
            
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiFrequencyWidth success");
                notifyResult(setWifiInfoResult.isSuccess(), wifiResultListener);
                
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiFrequencyWidth failed,%s",
                    DeviceAccessUtils.formatActionError(throwable));
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_2)
                    || TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_3)) {
                    wifiResultListener.onError(
                        ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
                else if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    wifiResultListener.onError(BaseApplication.getInstance()
                        .getString(R.string.toast_error_4));
                }
                else {
                    wifiResultListener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
            }
        });
    }
    
    /**
     * 设置无线工作模式
     * @param activity
     * @param type
     * @param wifiMode
     * @param bandWidth
     * @param wifiResultListener
     */
    public void setWifiMode(final UIActivity activity, final int type, String wifiMode,
        String bandWidth, final WifiResultListener wifiResultListener) {
        
        WifiInfo wifiInfo;
        if (type == 1) {
            wifiInfo = wifiData.getWifiInfo24g();
        }
        else {
            wifiInfo = wifiData.getWifiInfo5g();
        }
        // The standard is always replaced, but bandWidth only when it is non-empty, so null or ""
        // keeps the current width. Example: type 2, wifiMode "11ac" and bandWidth "" change only
        // the 5g object's standard.
        wifiInfo.setStandard(wifiMode);
        if (!TextUtils.isEmpty(bandWidth)) {
            wifiInfo.setFrequencyWidth(bandWidth);
        }
        activity.showLoadingScreen();
        setWifiInfo(wifiInfo, type, new Callback<SetWifiInfoResult>() {
            
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiMode success");
                notifyResult(setWifiInfoResult.isSuccess(), wifiResultListener);
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiMode failed,%s",
                    DeviceAccessUtils.formatActionError(throwable));
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_2)
                    || TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_3)) {
                    wifiResultListener.onError(
                        ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
                else if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    wifiResultListener.onError(BaseApplication.getInstance().getString(R.string.toast_error_4));
                }
                else {
                    wifiResultListener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
            }
        });
    }
    
    /**
     * 设置无线数据
     * @param wifiData
     */
    public void setWifiData(WifiData wifiData) {
        // Replaces the shared cache outright; later band setters edit the band objects of the
        // WifiData passed here.
        this.wifiData = wifiData;
    }
    
    /**
     * 设置无线密码
     */
    public void setWifiPassword(final UIActivity activity, final WifiInfo wifiInfo, final int type,
        final EncryptMode encryptMode, final WifiResultListener wifiResultListener) {
        
        // Before sending, an 11n standard may be rewritten together with a 20M width. With the
        // restriction flag set, only modes in WPA_ENCRYPT_MODES trigger this; without it, any mode
        // except OPEN does. Example: flag unset, type 1, standard "11n", mode WPA_PSK2 gives
        // "11bgn" and "20M"; the same on type 2 gives "11ac".
        if (DeviceContext.getInstance().isWpaStandardRestricted()) {
            // StringUtils.equals is null-safe, so a null standard never matches and is left as it
            // is.
            if (StringUtils.equals("11n", wifiInfo.getStandard())
                && WPA_ENCRYPT_MODES.contains(encryptMode)) {
                if (type == 1) {
                    wifiInfo.setStandard("11bgn");
                }
                else {
                    wifiInfo.setStandard("11ac");
                }
                wifiInfo.setFrequencyWidth("20M");
            }
        }
        else {
            if (encryptMode != EncryptMode.OPEN && StringUtils.equals("11n", wifiInfo.getStandard())) {
                if (type == 1) {
                    wifiInfo.setStandard("11bgn");
                }
                else {
                    wifiInfo.setStandard("11ac");
                }
                wifiInfo.setFrequencyWidth("20M");
            }
        }
        
        // encryptMode only decides the rewrite above and is not set on wifiInfo here, so the mode
        // and password sent are whatever wifiInfo already holds.
        activity.showLoadingScreen();
        setWifiInfo(wifiInfo, type, new Callback<SetWifiInfoResult>() {
            
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiPwd success");
                notifyResult(setWifiInfoResult.isSuccess(), wifiResultListener);
            }
            
            @Override
            public void exception(ActionException throwable) {
                activity.dismissWaitingScreen();
                Logger.debug(TAG, "setWifiPwd failed,%s",
                    DeviceAccessUtils.formatActionError(throwable));
                if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_2)
                    || TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_3)) {
                    wifiResultListener.onError(
                        ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
                else if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_911)) {
                    wifiResultListener.onError(throwable.getErrorCode());
                }
                else if (TextUtils.equals(throwable.getErrorCode(), ERROR_CODE_MINUS_4)) {
                    wifiResultListener.onError(BaseApplication.getInstance().getString(R.string.toast_error_4));
                }
                else {
                    wifiResultListener.onError(ErrorCodeUtils.getErrorMessageByCode(throwable.getErrorCode()));
                }
            }
        });
    }
    
    /**
     * Description: a callback of wifi data
     * 
     */
    public interface WifiResultListener {
        /**
         * Receives the cached WifiData after most successful calls, or the fresh one that
         * WifiPasswordCallback builds.
         */
        void onDataReceived(WifiData wifiData);
        
        /**
         * Despite the parameter name, this usually receives display text from string resources or
         * ErrorCodeUtils; only setWifiPassword's 911 branch passes a raw code.
         */
        void onError(String errorCode);
    }
    
    private static class SingletonHolder {
        /**
         * Built only through the private constructor, so this is the one instance getInstance
         * returns.
         */
        private static final WifiSettingController INSTANCE = new WifiSettingController();
    }
    
}

/*
 * Works on the gateway whose MAC is stored under the "mac" preference key, read afresh on each
 * call. loadSwitchInfo fetches the switch state of every band and hands it to the view, or null on
 * failure. setRadioEnabled sends one band's new state, showing the host screen's loading dialog
 * while the request runs, and reports the resulting state back to the view. attachView must come
 * before either call, because both use the stored view and context.
 */
package unnamed;

import android.content.Context;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;

import java.util.List;

/**
 * Reads the on/off state of the current gateway's Wi-Fi bands and switches a band.
 */
public class FrequencyPresenter implements FrequencyContract.Presenter {
    private static final String TAG = FrequencyPresenter.class.getSimpleName();

    /**
     * Used for toasts and for the loading dialog; the dialog is shown and closed only when this is
     * a UIActivity.
     */
    private Context context;

    private FrequencyContract.SwitchView view;

    @Override
    public void attachView(Context context, FrequencyContract.SwitchView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadSwitchInfo() {
        String mac = PreferenceStore.getString("mac");
        GetWlanHardwareSwitchParam param = new GetWlanHardwareSwitchParam();
        param.setMac(mac);
        // every band of the gateway: the SDK refuses the query without a radio type
        param.setRadioType(RadioType.ALL);
        ModuleFactory.getSDKService().getWlanHardwareSwitch(mac, param, new Callback<List<WlanHardwareSwitchInfo>>() {
            @Override
            public void handle(List<WlanHardwareSwitchInfo> infos) {
                view.showSwitchInfo(infos);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "getWlanHardwareSwitch failed: %s", e.getErrorCode());
                // The view gets null instead of a list when the read fails.
                view.showSwitchInfo(null);
            }
        });
    }

    @Override
    public void setRadioEnabled(String radio, boolean enable) {
        String mac = PreferenceStore.getString("mac");
        SetWlanRadioInfoParam param = new SetWlanRadioInfoParam();
        param.setMac(mac);
        param.setEnable(enable);
        // Matches the band string to the enum by its value: "5G" picks the type whose getValue()
        // is "5G". With no match, the param's radio type is left unset.
        for (SetWlanRadioType type : SetWlanRadioType.values()) {
            if (type.getValue().equals(radio)) {
                param.setWlanRadioType(type);
            }
        }
        // Opened before the request; both callbacks close it through dismissWaiting before telling
        // the view.
        if (context instanceof UIActivity) {
            ((UIActivity) context).showLoadingScreen();
        }
        ModuleFactory.getSDKService().setWlanRadioInfo(mac, param, new Callback<SetWlanRadioInfoResult>() {
            @Override
            public void handle(SetWlanRadioInfoResult result) {
                dismissWaiting();
                // On success, the requested state is reported as the band's new state.
                view.onRadioStateChanged(radio, enable);
            }

            @Override
            public void exception(ActionException e) {
                dismissWaiting();
                SingleToastUtils.showToast(context, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                // On failure, the opposite of the requested state is reported, which is the state
                // before the attempt, so the view can set its switch back. Example: turning 5G off
                // fails, and the view gets ("5G", true).
                view.onRadioStateChanged(radio, !enable);
            }
        });
    }

    private void dismissWaiting() {
        if (context instanceof UIActivity) {
            ((UIActivity) context).dismissWaitingScreen();
        }
    }
}

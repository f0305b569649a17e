/*
 * Presenter of the AP management page. It runs the SDK's reboot and traffic calls against the
 * gateway whose MAC is stored under "mac", and hands each outcome to the view, either as an update
 * or as a toast. attachView must run before either action, because both callbacks use the stored
 * context and view.
 */
package unnamed;

import android.content.Context;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.wefttr.assistant.R;

import java.util.Collections;
import java.util.Map;

/**
 * Reads an access point's traffic from the current gateway (stored MAC "mac").
 */
public class ApManagePresenterImpl implements ApManageContract.Presenter {
    private static final String TAG = ApManagePresenterImpl.class.getSimpleName();

    private Context context;

    private ApManageContract.View view;

    @Override
    public void attachView(Context context, ApManageContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void restartAp(String apMac) {
        ModuleFactory.getSDKService().rebootAp(PreferenceStore.getString("mac"), apMac, new Callback<RebootApResult>() {
            @Override
            public void handle(RebootApResult result) {
                // Success only means the restart was accepted; the toast says it has started.
                SingleToastUtils.showToast(context, R.string.ap_restart_started);
            }

            @Override
            public void exception(ActionException e) {
                // The SDK error code is mapped to a readable message for the toast.
                SingleToastUtils.showToast(context, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    @Override
    public void refreshApStatus(String apMac, int retryCount) {
        // Asks for one AP only, so the map holds at most that AP.
        ModuleFactory.getSDKService().getDeviceTraffic(PreferenceStore.getString("mac"),
            Collections.singletonList(apMac), new Callback<Map<String, LanDeviceTraffic>>() {
                @Override
                public void handle(Map<String, LanDeviceTraffic> traffic) {
                    // The answer is looked up by the MAC with its colons removed, for example
                    // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". A null map, or no entry under
                    // that key, reaches the view as null.
                    view.updateTraffic(traffic == null ? null : traffic.get(apMac.replace(":", "")));
                }

                @Override
                public void exception(ActionException e) {
                    Logger.error(TAG, "getDeviceTraffic failed: %s", e.getErrorCode());
                    // A failure reaches the view as null, the same as unreadable traffic.
                    view.updateTraffic(null);
                }
            });
    }
}

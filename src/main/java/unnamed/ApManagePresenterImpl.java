package unnamed;

import android.content.Context;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;

import java.util.Collections;
import java.util.Map;

/**
 * Reads an access point's traffic from the current gateway (stored MAC "mac").
 */
public class ApManagePresenterImpl implements ApManageContract.Presenter {
    private static final String TAG = ApManagePresenterImpl.class.getSimpleName();

    private ApManageContract.View view;

    @Override
    public void attachView(Context context, ApManageContract.View view) {
        this.view = view;
    }

    @Override
    public void refreshApStatus(String apMac, int retryCount) {
        ModuleFactory.getSDKService().getDeviceTraffic(PreferenceStore.getString("mac"),
            Collections.singletonList(apMac), new Callback<Map<String, LanDeviceTraffic>>() {
                @Override
                public void handle(Map<String, LanDeviceTraffic> traffic) {
                    view.updateTraffic(traffic == null ? null : traffic.get(apMac));
                }

                @Override
                public void exception(ActionException e) {
                    Logger.error(TAG, "getDeviceTraffic failed: %s", e.getErrorCode());
                    view.updateTraffic(null);
                }
            });
    }
}

package unnamed;

import android.content.Context;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;

/**
 * Screen and presenter of the access point management page.
 */
public interface ApManageContract {
    interface View {
        /**
         * Current speeds of the AP; null when they could not be read.
         */
        void updateTraffic(LanDeviceTraffic lanDeviceTraffic);
    }

    interface Presenter {
        /**
         * Must run before the other methods, whose results are reported through the view and
         * context given here.
         */
        void attachView(Context context, View view);

        /**
         * Reads the AP's current traffic.
         *
         * @param apMac MAC of the AP
         * @param retryCount the screen always passes 0; it is not used
         */
        void refreshApStatus(String apMac, int retryCount);

        /**
         * Restarts the AP; the outcome is shown as a toast.
         */
        void restartAp(String apMac);
    }
}

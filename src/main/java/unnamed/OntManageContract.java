/*
 * Pairs a passive view, which only renders values pushed to it, with a presenter. In
 * OntManagePresenterImpl, attachView must run before the other calls, because its callbacks use
 * the stored view and context.
 */
package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;

import java.util.List;

/**
 * Screen and presenter of the gateway (ONT) management page.
 */
public interface OntManageContract {
    interface OntManageView {
        /**
         * True means the LED is lit.
         */
        void showLedState(boolean ledLitState);

        void showOnt(Ont ont);

        void showTraffic(GatewayTraffic traffic);

        void showConfigStatus(String cnfType, boolean status);

        void showLanDevices(List<LanDevice> deviceList);

        void showWlanHardwareSwitchInfo(List<WlanHardwareSwitchInfo> infoList);
    }

    interface OntManagePresenter {
        void attachView(Context context, OntManageView view);

        /**
         * Reads the gateway's system info and LED state.
         */
        void loadData();

        /**
         * Results go to OntManageView.showTraffic; the implementation passes null there when the
         * read fails.
         */
        void refreshTraffic();

        void setLedState(boolean isLit);

        void reboot();
    }
}

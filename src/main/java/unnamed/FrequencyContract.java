package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;

import java.util.List;

/**
 * Screen and presenter for switching the gateway's Wi-Fi bands on and off.
 */
public interface FrequencyContract {
    interface SwitchView {
        /**
         * channels is null when the query failed.
         */
        void showSwitchInfo(List<WlanHardwareSwitchInfo> channels);

        void onOntInfo(Ont ont);

        /**
         * Nothing in the presenter shown here calls onGatewayTraffic, onOntInfo, onLanDevices or
         * onBooleanResult.
         */
        void onGatewayTraffic(GatewayTraffic gatewayTraffic);

        void onLanDevices(List<LanDevice> devices);

        void onBooleanResult(boolean result);

        /**
         * The band's switch state after a change was tried: the new state on success, the old one
         * on failure.
         */
        void onRadioStateChanged(String radio, boolean state);
    }

    interface Presenter {
        /**
         * Must be called before the other methods, which use the view and context without a null
         * check.
         */
        void attachView(Context context, SwitchView view);

        void loadSwitchInfo();

        /**
         * @param radio band value of RadioType, "2.4G" or "5G"
         */
        void setRadioEnabled(String radio, boolean enable);
    }
}

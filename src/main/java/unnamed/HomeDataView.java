package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.entity.WiFiQuality;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;

import java.util.List;

/**
 * Contract between the home page of a gateway and the presenter that loads its data.
 */
public final class HomeDataView {
    /**
     * Only holds the two interfaces; it is never instantiated.
     */
    private HomeDataView() {
    }

    /**
     * What the home page is told.
     */
    public interface HomeDataListener {
        /**
         * Gateway summary as {"getTopoInfo": {"errorCode", "data"}}; null when it could not be read.
         */
        void onTopoInfoLoaded(JSONObject topoInfo);

        void onError(String errCode);

        /**
         * The gateway could not be reached.
         */
        void showOntOffline();

        void onToolItemsLoaded(List<ToolItem> data);

        void updateWifiQuality(WiFiQuality wifiQuality);

        void onTrafficUpdated(GatewayTraffic gatewayTraffic);
    }

    /**
     * What the home page asks for.
     */
    public interface Presenter {
        /**
         * The presenter reports what it loads through view, the page's HomeDataListener.
         */
        void attachView(Context context, HomeDataListener view);

        void refreshSystemInfo(boolean ignoreCache);

        void showCapabilities();

        void queryWifiQuality(boolean ignoreCache);

        void queryGatewayTraffic();
    }
}

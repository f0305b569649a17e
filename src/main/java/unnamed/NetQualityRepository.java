/*
 * Loads a gateway's network-quality samples for a serial number through the SDK service and hands
 * them to the caller's callback. The day and week loaders first look in a shared CacheManager
 * under a per-gateway key and answer from it on a hit. On a miss they query the gateway, sort the
 * samples by time and drop duplicates. They cache the result for five minutes before passing it
 * on. loadQuality takes caller-supplied parameters and never touches the cache. Errors from the
 * SDK are passed unchanged to the caller's exception handler.
 */
package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.NetworkRateUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;

import java.util.List;

public final class NetQualityRepository {

    private static final String DAY_STAT_KEY = "OntDayStat";

    private static final String WEEK_STAT_KEY = "OntWeekStat";

    /**
     * Cache lifetime in milliseconds: 300000 ms is five minutes.
     */
    private static final long CACHE_TIMEOUT = 300000L;

    /**
     * One day in milliseconds, used to step a time point back one day.
     */
    private static final long ONE_DAY = 86400000L;

    private NetQualityRepository() {

    }

    public static void loadDayQuality(final String serialNumber, final Callback<List<HomeNetworkEQ>> callback) {
        // The gateway serial is appended to the key so each gateway gets its own cached entry. A
        // null result means a cache miss.
        List<HomeNetworkEQ> homeNetworkEQList = NetworkRateUtils.castList(
                CacheManager.getInstance().get(DAY_STAT_KEY + serialNumber), HomeNetworkEQ.class);
        if (homeNetworkEQList != null) {
            // Cached entries are sorted again before use, so the caller sees time order on both
            // the hit and the miss path.
            NetworkRateUtils.sortHomeNetworkByTime(homeNetworkEQList);
            callback.handle(homeNetworkEQList);
            return;
        }
        // The timestamp is read once and used both to build the day query and to fill the
        // response, so both use the same instant.
        final long currentTimeStamp = System.currentTimeMillis();
        ModuleFactory.getSDKService()
                .getGatewayNetQuality(serialNumber, NetQualityParams.dayParams(currentTimeStamp), new Callback<List<HomeNetworkEQ>>() {
                    @Override
                    public void handle(List<HomeNetworkEQ> response) {
                        NetworkRateUtils.sortHomeNetworkByTime(response);
                        NetworkRateUtils.removeDuplicateHomeNetworkEQ(response);
                        List<HomeNetworkEQ> fillList = NetworkRateUtils.fillHomeNetworkRates(response, currentTimeStamp);
                        // The filled list, not the raw response, is cached, so a later cache hit
                        // returns the same shape as this network call.
                        CacheManager.getInstance().put(DAY_STAT_KEY + serialNumber, fillList, CACHE_TIMEOUT);
                        callback.handle(fillList);
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                });
    }

    public static void loadWeekQuality(final String serialNumber, final Callback<List<HomeNetworkEQ>> callback) {
        List<HomeNetworkEQ> list = NetworkRateUtils.castList(
                CacheManager.getInstance().get(WEEK_STAT_KEY + serialNumber), HomeNetworkEQ.class);
        if (list != null) {
            NetworkRateUtils.sortHomeNetworkByTime(list);
            callback.handle(list);
            return;
        }
        ModuleFactory.getSDKService().getGatewayNetQuality(serialNumber, NetQualityParams.weekParams(),
                new Callback<List<HomeNetworkEQ>>() {
                    @Override
                    public void handle(List<HomeNetworkEQ> response) {
                        NetworkRateUtils.sortHomeNetworkByTime(response);
                        NetworkRateUtils.removeDuplicateHomeNetworkEQ(response);
                        // A lone weekly sample gets a zero-byte point one day earlier placed in
                        // front of it, so the caller gets two points. For example, a single point
                        // at 86400000 is preceded by one at 0 with rx and tx set to "0".
                        if (response.size() == 1) {
                            HomeNetworkEQ homeNetworkEQ = new HomeNetworkEQ();
                            homeNetworkEQ.setRxBytes("0");
                            homeNetworkEQ.setTxBytes("0");
                            // The time point string is parsed as epoch milliseconds before one day
                            // is subtracted.
                            String preTimePoint = String.valueOf(Long.parseLong(response.get(0)
                                    .getTimePoint()) - ONE_DAY);
                            homeNetworkEQ.setTimePoint(preTimePoint);
                            response.add(0, homeNetworkEQ);
                        }
                        CacheManager.getInstance().put(WEEK_STAT_KEY + serialNumber, response, CACHE_TIMEOUT);
                        callback.handle(response);
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                });
    }

    /**
     * Always queries the gateway and skips the cache, because the parameters vary with each
     * caller.
     */
    public static void loadQuality(final String serialNumber, final HomeNetworkParam homeNetworkParam,
                                   final Callback<List<HomeNetworkEQ>> callback) {
        ModuleFactory.getSDKService().getGatewayNetQuality(serialNumber, homeNetworkParam,
                new Callback<List<HomeNetworkEQ>>() {
                    @Override
                    public void handle(List<HomeNetworkEQ> response) {
                        NetworkRateUtils.sortHomeNetworkByTime(response);
                        NetworkRateUtils.removeDuplicateHomeNetworkEQ(response);
                        callback.handle(response);
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                });
    }
}

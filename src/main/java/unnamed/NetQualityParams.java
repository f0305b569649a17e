package unnamed;

import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetWorkShowOption;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.StatFilter;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetShowOption;

import java.util.Arrays;
import java.util.Date;

/**
 * Query parameters for traffic history (of the gateway, or of APs and stations): a time window,
 * the sampling cycle and all values the query can return.
 */
public final class NetQualityParams {
    /**
     * 3 600 000 ms; a day is 86 400 000 and a week 604 800 000.
     */
    private static final long HOUR_MILLIS = 60L * 60 * 1000;

    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    private static final int DAYS_PER_WEEK = 7;

    private NetQualityParams() {
    }

    /**
     * Window of durationMillis starting at startMillis.
     */
    public static HomeNetworkParam build(long startMillis, long durationMillis, StatFilter.CYCLE cycle) {
        HomeNetworkParam param = new HomeNetworkParam();
        param.setStatFilter(filter(startMillis, durationMillis, cycle));
        // Every show option the SDK offers is requested.
        param.setHomeNetWorkShowOptions(Arrays.asList(HomeNetWorkShowOption.values()));
        return param;
    }

    private static StatFilter filter(long startMillis, long durationMillis, StatFilter.CYCLE cycle) {
        StatFilter filter = new StatFilter();
        filter.setStartTime(new Date(startMillis));
        // No check on durationMillis; a negative one puts the end before the start.
        filter.setEndTime(new Date(startMillis + durationMillis));
        filter.setCycle(cycle);
        return filter;
    }

    /**
     * One AP or station's values over the last seven days, hour by hour.
     */
    public static TerminalNetParam createQueryParam(String apOrStaMac) {
        // Hourly over seven days gives 168 points; the day-by-day query gives 7.
        TerminalNetParam param = createParam(StatFilter.CYCLE.HOUR);
        param.setApOrSTAMac(apOrStaMac);
        return param;
    }

    /**
     * Every AP's and station's values over the last seven days, day by day.
     */
    public static TerminalNetParam createAllQueryParam() {
        return createParam(StatFilter.CYCLE.DAY);
    }

    private static TerminalNetParam createParam(StatFilter.CYCLE cycle) {
        // Seven days, 604 800 000 ms.
        long duration = DAYS_PER_WEEK * DAY_MILLIS;
        TerminalNetParam param = new TerminalNetParam();
        // The window ends at the current time.
        param.setStatFilter(filter(System.currentTimeMillis() - duration, duration, cycle));
        param.setTerminalNetShowOptions(Arrays.asList(TerminalNetShowOption.values()));
        return param;
    }

    /**
     * The last 24 hours before nowMillis, hour by hour.
     */
    public static HomeNetworkParam dayParams(long nowMillis) {
        // Uses the caller's clock, unlike weekParams: nowMillis 90 000 000 gives a window from 3
        // 600 000 to 90 000 000.
        return build(nowMillis - DAY_MILLIS, DAY_MILLIS, StatFilter.CYCLE.HOUR);
    }

    /**
     * The last seven days, day by day.
     */
    public static HomeNetworkParam weekParams() {
        long duration = DAYS_PER_WEEK * DAY_MILLIS;
        return build(System.currentTimeMillis() - duration, duration, StatFilter.CYCLE.DAY);
    }
}

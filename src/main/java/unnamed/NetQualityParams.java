package unnamed;

import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetWorkShowOption;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.StatFilter;

import java.util.Arrays;
import java.util.Date;

/**
 * Query parameters for the gateway's traffic history: a time window, the sampling cycle and all
 * values (time point, bytes and average rates both ways, online time).
 */
public final class NetQualityParams {
    private static final long HOUR_MILLIS = 60L * 60 * 1000;

    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    private static final int DAYS_PER_WEEK = 7;

    private NetQualityParams() {
    }

    /**
     * Window of durationMillis starting at startMillis.
     */
    public static HomeNetworkParam build(long startMillis, long durationMillis, StatFilter.CYCLE cycle) {
        StatFilter filter = new StatFilter();
        filter.setStartTime(new Date(startMillis));
        filter.setEndTime(new Date(startMillis + durationMillis));
        filter.setCycle(cycle);
        HomeNetworkParam param = new HomeNetworkParam();
        param.setStatFilter(filter);
        param.setHomeNetWorkShowOptions(Arrays.asList(HomeNetWorkShowOption.values()));
        return param;
    }

    /**
     * The last 24 hours before nowMillis, hour by hour.
     */
    public static HomeNetworkParam dayParams(long nowMillis) {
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

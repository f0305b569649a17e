/*
 * A singleton that works on the access points of the gateway whose MAC is stored under "mac". Seen
 * APs are kept in preferences as a JSON array of upper-case MACs. queryNewApList reads the
 * gateway's AP list and keeps only the unseen ones, and markSeen adds MACs to that stored set. The
 * stat methods all funnel into queryStat, which asks the SDK for quality data over a window that
 * ends now.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.StatFilter;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetShowOption;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Access points of the current gateway: which of them the user has not looked at yet, and their
 * traffic statistics of the last day (hourly) or week (daily).
 */
public final class ApListManager {
    private static final String TAG = "ApListManager";

    /**
     * Preference key holding the JSON array of seen MACs, stored upper-cased.
     */
    private static final String SEEN_KEY = "seen_ap_macs";

    private static final ApListManager INSTANCE = new ApListManager();

    private ApListManager() {
    }

    public static ApListManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands over the access points not seen on the AP list yet; an empty list when none or when
     * the gateway cannot be asked.
     */
    public void queryNewApList(Consumer<List<LanDevice>> consumer) {
        DeviceAliasStore.getInstance().queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {
            @Override
            public void handle(LanDeviceList deviceList) {
                Set<String> seen = loadSeen();
                List<LanDevice> newAps = new ArrayList<>();
                for (LanDevice ap : deviceList.getApList()) {
                    // Both sides are upper-cased, so a MAC reported in lower case still matches
                    // its stored entry. An AP with a null MAC never matches and always counts as
                    // new.
                    if (!seen.contains(StringUtils.upperCase(ap.getMac()))) {
                        newAps.add(ap);
                    }
                }
                consumer.accept(newAps);
            }

            @Override
            public void exception(ActionException e) {
                AppLogger.warn(TAG, "queryNewApList failed: %s", e.getErrorCode());
                // On failure the consumer still gets called, with an empty list, just as when
                // every AP has been seen.
                consumer.accept(new ArrayList<>());
            }
        });
    }

    /**
     * Records the given access points as seen.
     */
    public void markSeen(List<LanDevice> aps) {
        // Load, add and save: the set drops MACs that are already there, and marking an empty list
        // rewrites the same set.
        Set<String> seen = loadSeen();
        for (LanDevice ap : aps) {
            seen.add(StringUtils.upperCase(ap.getMac()));
        }
        PreferenceStore.saveString(SEEN_KEY, JSON.toJSONString(seen));
    }

    public void loadApDayStat(String apMac, Callback<List<TerminalNetEQ>> callback) {
        // One day in hourly buckets: a window of 86,400,000 ms back from now.
        queryStat(apMac, StatFilter.CYCLE.HOUR, TimeUnit.DAYS.toMillis(1), callback);
    }

    public void loadApWeekStat(String apMac, Callback<List<TerminalNetEQ>> callback) {
        queryStat(apMac, StatFilter.CYCLE.DAY, TimeUnit.DAYS.toMillis(7), callback);
    }

    public void loadWeekStaFlow(String staMac, Callback<List<TerminalNetEQ>> callback) {
        // The same query as the AP week stat, used for a station: the SDK parameter takes either
        // kind of MAC.
        queryStat(staMac, StatFilter.CYCLE.DAY, TimeUnit.DAYS.toMillis(7), callback);
    }

    private void queryStat(String mac, StatFilter.CYCLE cycle, long spanMillis, Callback<List<TerminalNetEQ>> callback) {
        long now = System.currentTimeMillis();
        StatFilter filter = new StatFilter();
        filter.setCycle(cycle);
        filter.setStartTime(new Date(now - spanMillis));
        filter.setEndTime(new Date(now));
        TerminalNetParam param = new TerminalNetParam();
        // The SDK takes the MAC as 12 hex digits without separators, and the values to show.
        param.setApOrSTAMac(mac.replace(":", ""));
        param.setStatFilter(filter);
        // Asks for every value the SDK offers.
        param.setTerminalNetShowOptions(Arrays.asList(TerminalNetShowOption.values()));
        ModuleFactory.getSDKService().getApOrSTANetQuality(PreferenceStore.getString("mac"), param, callback);
    }

    private Set<String> loadSeen() {
        String json = PreferenceStore.getString(SEEN_KEY);
        // Nothing stored, or nothing parsed, gives an empty set, so on first use every AP is new.
        List<String> macs = StringUtils.isBlank(json) ? null : JSON.parseArray(json, String.class);
        return macs == null ? new HashSet<>() : new HashSet<>(macs);
    }
}

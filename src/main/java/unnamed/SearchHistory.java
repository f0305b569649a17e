package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.eventhub.EventHub;
import com.huawei.netopen.homenetwork.common.utils.eventhub.EventId;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gateway search over the management server's subnets. Results go out on the EventHub: the subnet
 * tree (UPDATE_SUBNET_INFO) and its depth (SUBNET_LAYER_COUNT), the gateways matching a filter
 * (SEARCH_SUBNET_INFO) and the gateways searched before (UPDATE_HISTORY). Filter results are kept
 * per filter until the cache is cleared or a refresh is forced.
 */
public final class SearchHistory {
    private static final String TAG = "SearchHistory";

    private static final String HISTORY_KEY = "search_history_devices";

    /**
     * Entries beyond this many are dropped from the oldest end on each save.
     */
    private static final int MAX_HISTORY = 10;

    private static final SearchHistory INSTANCE = new SearchHistory();

    /**
     * Keyed by the filter's JSON and guarded by this. It grows by one entry per distinct filter
     * until clearCache.
     */
    private final Map<String, List<GatewayDevice>> deviceCache = new HashMap<>();

    private SearchHistory() {
    }

    public static SearchHistory getInstance() {
        return INSTANCE;
    }

    public synchronized void clearCache() {
        deviceCache.clear();
    }

    /**
     * A filter is worth sending once it names a MAC, a name or a keyword.
     */
    public boolean isSearchable(SearchParams params) {
        return params != null && (!StringUtils.isBlank(params.getMac()) || !StringUtils.isBlank(params.getName())
            || !StringUtils.isBlank(params.getKeyword()));
    }

    /**
     * Loads the subnet tree; with subnet id paths given, only those subnets are published.
     */
    public void searchSubnets(List<String> subnetIdPaths) {
        ModuleFactory.getMaintenanceSDKService().querySubnetList(new Callback<SubnetInfo>() {
            @Override
            public void handle(SubnetInfo root) {
                Map<String, SubnetInfo> subnets = new HashMap<>();
                int depth = collect(root, subnetIdPaths, subnets);
                EventHub.getInstance().publish(EventId.UPDATE_SUBNET_INFO, subnets);
                EventHub.getInstance().publish(EventId.SUBNET_LAYER_COUNT, depth);
            }

            @Override
            public void exception(ActionException e) {
                AppLogger.error(TAG, "querySubnetList failed: %s", e.getErrorCode());
                // On failure only a null subnet map goes out; SUBNET_LAYER_COUNT is not published.
                EventHub.getInstance().publish(EventId.UPDATE_SUBNET_INFO, null);
            }
        });
    }

    /**
     * Publishes the gateways matching the filter, from the cache unless a refresh is forced.
     */
    public void loadDevices(Context context, SearchParams params, boolean forceRefresh) {
        // The key covers every field, paging included, so each page of the same filter is cached
        // separately.
        String key = JSON.toJSONString(params);
        List<GatewayDevice> cached;
        synchronized (this) {
            // The lock is held only for the lookup. Two concurrent misses both query, and the
            // later reply overwrites the cached entry.
            cached = forceRefresh ? null : deviceCache.get(key);
        }
        // A cached empty list is still a hit and is published without a query.
        if (cached != null) {
            EventHub.getInstance().publish(EventId.SEARCH_SUBNET_INFO, cached);
            return;
        }
        ModuleFactory.getMaintenanceSDKService().querySubnetListByFilter((JSONObject) JSON.toJSON(params),
            new Callback<List<GatewayDevice>>() {
                @Override
                public void handle(List<GatewayDevice> devices) {
                    // A null reply is cached and published as an empty list, so the same filter is
                    // not queried again.
                    List<GatewayDevice> result = devices == null ? new ArrayList<>() : devices;
                    synchronized (SearchHistory.this) {
                        deviceCache.put(key, result);
                    }
                    EventHub.getInstance().publish(EventId.SEARCH_SUBNET_INFO, result);
                }

                @Override
                public void exception(ActionException e) {
                    AppLogger.error(TAG, "querySubnetListByFilter failed: %s", e.getErrorCode());
                    // Failures publish an empty list but cache nothing, so the next load retries.
                    EventHub.getInstance().publish(EventId.SEARCH_SUBNET_INFO, new ArrayList<GatewayDevice>());
                }
            });
    }

    /**
     * Records the searched gateway (newest first, one entry per MAC) and, when asked, publishes
     * the history.
     */
    public void save(Context context, SearchParams params, boolean notify) {
        // Only searches that name a MAC are recorded.
        if (params == null || StringUtils.isBlank(params.getMac())) {
            return;
        }
        GatewayDevice device = new GatewayDevice();
        device.setMac(params.getMac());
        device.setMemoName(params.getAlias());
        device.setPppoeAccount(params.getPppoeAccount());
        List<GatewayDevice> history = getHistory();
        // MACs are compared ignoring case, so "AA:.." and "aa:.." share one entry; the new entry
        // keeps the casing from params.
        history.removeIf(old -> StringUtils.equalsIgnoreCase(old.getMac(), device.getMac()));
        history.add(0, device);
        // Newest is at index 0, so trimming from the end drops the oldest. An eleventh distinct
        // MAC pushes out the first one saved.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        PreferenceStore.saveString(HISTORY_KEY, JSON.toJSONString(history));
        if (notify) {
            EventHub.getInstance().publish(EventId.UPDATE_HISTORY, history);
        }
    }

    private List<GatewayDevice> getHistory() {
        String json = PreferenceStore.getString(HISTORY_KEY);
        // A blank or unparsable-to-null preference gives an empty, modifiable list.
        List<GatewayDevice> history = StringUtils.isBlank(json) ? null : JSON.parseArray(json, GatewayDevice.class);
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * Adds the wanted subnets below node to the map and returns the depth of the tree below it.
     */
    private static int collect(SubnetInfo node, List<String> wanted, Map<String, SubnetInfo> out) {
        if (node == null) {
            return 0;
        }
        // A null or empty wanted list selects every subnet. A node without an id path is not
        // added, but its children are still visited.
        if (node.getSubnetIdPath() != null
            && (wanted == null || wanted.isEmpty() || wanted.contains(node.getSubnetIdPath()))) {
            out.put(node.getSubnetIdPath(), node);
        }
        int depth = 0;
        if (node.getSubnetInfoMap() != null) {
            for (SubnetInfo child : node.getSubnetInfoMap().values()) {
                depth = Math.max(depth, collect(child, wanted, out));
            }
        }
        // The depth counts every node, filtered or not: a lone root gives 1, and a root with leaf
        // children gives 2. A null root gives 0.
        return depth + 1;
    }
}

package unnamed;

import com.alibaba.fastjson.JSON;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The gateway the user works on and the searches that led to gateways (newest first, at most
 * ten), kept in the preferences so they survive a restart.
 */
public final class GatewaySession {
    private static final String ENTRIES_KEY = "search_history_entries";

    private static final int MAX_ENTRIES = 10;

    private static final GatewaySession INSTANCE = new GatewaySession();

    private GatewaySession() {
    }

    public static GatewaySession getInstance() {
        return INSTANCE;
    }

    /**
     * True while a gateway is selected.
     */
    public boolean isConnected() {
        // A blank stored "mac" counts as no gateway, the same as a missing one.
        return !StringUtils.isBlank(PreferenceStore.getString("mac"));
    }

    public List<SearchEntry> getEntries() {
        String json = PreferenceStore.getString(ENTRIES_KEY);
        List<SearchEntry> entries = StringUtils.isBlank(json) ? null : JSON.parseArray(json, SearchEntry.class);
        // A missing, blank or null-parsed history gives a new empty list, so callers such as
        // setCurrentEntry can always add to it.
        return entries == null ? new ArrayList<>() : entries;
    }

    /**
     * Puts the entry first; an older entry for the same gateway is dropped.
     */
    public void setCurrentEntry(SearchEntry entry) {
        List<SearchEntry> entries = getEntries();
        // MACs match ignoring case, so at most one entry per gateway remains.
        entries.removeIf(old -> StringUtils.equalsIgnoreCase(old.getMac(), entry.getMac()));
        entries.add(0, entry);
        // Drops the oldest entries from the end until MAX_ENTRIES (10) remain.
        while (entries.size() > MAX_ENTRIES) {
            entries.remove(entries.size() - 1);
        }
        PreferenceStore.saveString(ENTRIES_KEY, JSON.toJSONString(entries));
    }

    /**
     * Removes only the search history; the selected gateway under "mac" stays, so isConnected is
     * unchanged.
     */
    public void clear() {
        PreferenceStore.removeKey(ENTRIES_KEY);
    }
}

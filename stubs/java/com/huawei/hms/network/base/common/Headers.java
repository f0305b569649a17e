// Stand-in for the HMS network kit Headers, which no registry serves.
package com.huawei.hms.network.base.common;

import java.util.List;
import java.util.Map;

/**
 * Read-only view of request headers; names match without regard to case.
 */
public final class Headers {
    private final Map<String, List<String>> map;

    private Headers(Map<String, List<String>> map) {
        this.map = map;
    }

    public static Headers of(Map<String, List<String>> map) {
        return new Headers(map);
    }

    /**
     * First value of the header, or null.
     */
    public String get(String name) {
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }
}

// Stand-in for AppGallery Connect remote configuration, which no registry serves. There is no remote side:
// a fetch hands back the values the app already holds, which start empty.
package com.huawei.agconnect.remoteconfig;

import com.huawei.hmf.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote configuration of the app.
 */
public class AGConnectConfig {
    private static final AGConnectConfig INSTANCE = new AGConnectConfig();

    private final Map<String, String> applied = new HashMap<>();

    public static AGConnectConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<ConfigValues> fetch(long intervalSeconds) {
        return Task.fromResult(new ConfigValues(applied));
    }

    public synchronized void apply(ConfigValues values) {
        applied.putAll(values.values);
    }

    /**
     * Empty when the key has no value.
     */
    public synchronized String getValueAsString(String key) {
        String value = applied.get(key);
        return value == null ? "" : value;
    }
}

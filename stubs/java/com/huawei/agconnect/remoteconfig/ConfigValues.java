// Stand-in for AppGallery Connect remote configuration ConfigValues, which no registry serves.
package com.huawei.agconnect.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of configuration values by key.
 */
public class ConfigValues {
    final Map<String, String> values;

    ConfigValues(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public boolean containKey(String key) {
        return values.containsKey(key);
    }

    public String getValueAsString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}

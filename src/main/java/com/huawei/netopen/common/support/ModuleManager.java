package com.huawei.netopen.common.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the app's modules by id; a module added again under the same id replaces the first.
 */
public final class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    /**
     * A concurrent map, so modules may be added and looked up from any thread. Ids and modules
     * must be non-null, because the map rejects null.
     */
    private final Map<String, Provider> modules = new ConcurrentHashMap<>();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void addModule(Provider module) {
        modules.put(module.getId(), module);
    }

    public Provider getProvider(String id) {
        // Null when no module has that id.
        return modules.get(id);
    }
}

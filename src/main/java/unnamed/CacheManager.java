package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache whose entries expire a given time after they were put.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value, long timeoutMillis) {
        // Expiry is fixed when the entry is put: put at 1000 ms with 500, the entry is gone after
        // 1500 ms.
        entries.put(key, new Entry(value, System.currentTimeMillis() + timeoutMillis));
    }

    /**
     * The value put under key, or null when there is none or it has expired.
     */
    public Object get(String key) {
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        // The test is strictly after, so at exactly expiresAt the value is still returned. Expired
        // entries are removed only when read.
        if (System.currentTimeMillis() > entry.expiresAt) {
            entries.remove(key);
            return null;
        }
        return entry.value;
    }

    private static final class Entry {
        private final Object value;

        private final long expiresAt;

        private Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}

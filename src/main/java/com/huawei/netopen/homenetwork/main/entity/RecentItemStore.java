/*
 * Process-wide store of an ordered list of strings, with adding, lookup, removal by value or from
 * the front, clearing and size. Every method works on the single instance's list. Only instance
 * creation is synchronized, not the list operations.
 */
package com.huawei.netopen.homenetwork.main.entity;

import java.util.ArrayList;
import java.util.List;

public final class RecentItemStore {
    /**
     * volatile makes a newly created instance visible to other threads that check it without a
     * lock.
     */
    private static volatile RecentItemStore instance = null;

    private final List<String> items = new ArrayList<>();

    private RecentItemStore() {
    }

    /**
     * The method and the inner block both lock, and the first caller creates the store.
     */
    public static synchronized RecentItemStore getInstance() {
        if (instance == null) {
            synchronized (RecentItemStore.class) {
                if (null == instance) {
                    instance = new RecentItemStore();
                }
            }
        }
        return instance;
    }

    public void add(String item) {
        instance.items.add(item);
    }

    public boolean contains(String item) {
        return instance.items.contains(item);
    }

    public void remove(String item) {
        // Removes only the first equal element, and does nothing when none matches.
        instance.items.remove(item);
    }

    public void clear() {
        instance.items.clear();
    }

    /**
     * On an empty list this returns without error; otherwise it drops index 0, the earliest
     * remaining item, because add appends at the end.
     */
    public void removeFirst() {
        if (null == items || items.isEmpty()) {
            return;
        }
        instance.items.remove(0);
    }

    public int size() {
        return instance.items.size();
    }
}

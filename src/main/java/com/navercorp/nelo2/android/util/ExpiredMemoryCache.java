package com.navercorp.nelo2.android.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small cache whose entries expire expireMillis after they were put; beyond maxSize entries the
 * oldest is dropped.
 */
public class ExpiredMemoryCache<K, V> {
    private final long expireMillis;
    private final long maxSize;
    private final LinkedHashMap<K, Entry<V>> map = new LinkedHashMap<>();

    public ExpiredMemoryCache(long expireMillis, long maxSize) {
        this.expireMillis = expireMillis;
        this.maxSize = maxSize;
    }

    public synchronized V get(K key) {
        Entry<V> entry = map.get(key);
        if (entry == null) {
            return null;
        }
        if (System.currentTimeMillis() - entry.time > expireMillis) {
            map.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized void put(K key, V value) {
        map.remove(key);
        map.put(key, new Entry<>(value, System.currentTimeMillis()));
        if (map.size() > maxSize) {
            K eldest = map.keySet().iterator().next();
            map.remove(eldest);
        }
    }

    private static final class Entry<V> {
        final V value;
        final long time;

        Entry(V value, long time) {
            this.value = value;
            this.time = time;
        }
    }
}

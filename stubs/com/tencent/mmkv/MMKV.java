/*
 * Stand-in for the MMKV key-value store (com.tencent:mmkv): the served AAR needs a native library
 * that can't load on a JVM. One in-memory map per store id, for the process's lifetime, with the
 * members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();
    private static String rootDir;

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String initialize(String dir) {
        rootDir = dir;
        return rootDir;
    }

    public static MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return STORES.computeIfAbsent(id, k -> new MMKV());
    }

    /** Empties every store, as a new process finds them; holders of a store keep using it. */
    public static void resetAll() {
        for (MMKV store : STORES.values()) store.values.clear();
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defValue) {
        Object v = values.get(key);
        return v == null ? defValue : (T) v;
    }

    private MMKV put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return this;
    }

    public boolean encode(String key, String value) { put(key, value); return true; }

    public String decodeString(String key) { return get(key, null); }
    public String decodeString(String key, String defValue) { return get(key, defValue); }
    public boolean decodeBool(String key) { return get(key, false); }
    public boolean decodeBool(String key, boolean defValue) { return get(key, defValue); }
    public long decodeLong(String key) { return get(key, 0L); }

    public String[] allKeys() { return values.keySet().toArray(new String[0]); }
    public void removeValueForKey(String key) { values.remove(key); }

    /** Encryption is not modelled: the values stay as they are. */
    public boolean reKey(String cryptKey) { return true; }

    public String getString(String key, String defValue) { return get(key, defValue); }
    public int getInt(String key, int defValue) { return get(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return get(key, defValue); }
    public MMKV putString(String key, String value) { return put(key, value); }
    public MMKV putInt(String key, int value) { return put(key, value); }
    public MMKV putLong(String key, long value) { return put(key, value); }
    public MMKV putBoolean(String key, boolean value) { return put(key, value); }
    public MMKV clear() { values.clear(); return this; }
}

/*
 * Stand-in for the MMKV key-value store (com.tencent:mmkv): the served AAR needs a native library
 * that can't load on a JVM. One in-memory map per store id, for the process's lifetime, with the
 * members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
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

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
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
    public boolean encode(String key, boolean value) { put(key, value); return true; }
    public boolean encode(String key, int value) { put(key, value); return true; }
    public boolean encode(String key, long value) { put(key, value); return true; }
    public boolean encode(String key, float value) { put(key, value); return true; }
    public boolean encode(String key, Set<String> value) { put(key, value == null ? null : new HashSet<>(value)); return true; }

    public String decodeString(String key) { return get(key, null); }
    public String decodeString(String key, String defValue) { return get(key, defValue); }
    public boolean decodeBool(String key) { return get(key, false); }
    public boolean decodeBool(String key, boolean defValue) { return get(key, defValue); }
    public int decodeInt(String key) { return get(key, 0); }
    public int decodeInt(String key, int defValue) { return get(key, defValue); }
    public long decodeLong(String key) { return get(key, 0L); }
    public long decodeLong(String key, long defValue) { return get(key, defValue); }
    public float decodeFloat(String key, float defValue) { return get(key, defValue); }
    public Set<String> decodeStringSet(String key) { return get(key, null); }

    public boolean containsKey(String key) { return values.containsKey(key); }
    public String[] allKeys() { return values.keySet().toArray(new String[0]); }
    public void removeValueForKey(String key) { values.remove(key); }
    public void clearAll() { values.clear(); }

    /** Encryption is not modelled: the values stay as they are. */
    public boolean reKey(String cryptKey) { return true; }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return get(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return get(key, defValues); }
    @Override public int getInt(String key, int defValue) { return get(key, defValue); }
    @Override public long getLong(String key, long defValue) { return get(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return get(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return get(key, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }

    // SharedPreferences.Editor
    @Override public Editor putString(String key, String value) { return put(key, value); }
    @Override public Editor putStringSet(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }
    @Override public Editor putInt(String key, int value) { return put(key, value); }
    @Override public Editor putLong(String key, long value) { return put(key, value); }
    @Override public Editor putFloat(String key, float value) { return put(key, value); }
    @Override public Editor putBoolean(String key, boolean value) { return put(key, value); }
    @Override public Editor remove(String key) { values.remove(key); return this; }
    @Override public Editor clear() { values.clear(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}

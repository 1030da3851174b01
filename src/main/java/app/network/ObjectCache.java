/*
 * An LruCache capped at 10 entries whatever argument is passed, since each entry counts as size 1.
 * A miss returns null because create builds nothing.
 */
package app.network;

import android.util.LruCache;

public final class ObjectCache extends LruCache {
    public ObjectCache(int i) {
        super(10);
    }

    @Override
    public final Object create(Object key) {
        return null;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return 1;
    }
}

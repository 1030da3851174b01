package collection;

import kotlin.collections.CollectionsKt;

/**
 * The failure an indexed loop reports when its index has run past Integer.MAX_VALUE.
 */
public final class CollectionHelper {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}

/*
 * Keeps one lazily created c0_2 instance shared across threads, and builds prefixed tag strings of
 * bounded length.
 */
package androidx.work;

public final class c0_2 {
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built instance.
     */
    public static volatile c0_2 b;
    public static final Object a = new Object();

    public c0_2(int level) {
    }

    public static c0_2 a() {
        synchronized (a) {
            if (b == null) {
                b = new c0_2(3);
            }
            return b;
        }
    }

    public static String b(String tag) {
        int length = tag.length();
        // Keeps at most the first 20 characters, so the result is at most 23 long; a 25-character
        // tag keeps only its first 20 after "WM-". A null tag throws here.
        return new StringBuilder(23).append("WM-").append(length >= 20 ? tag.substring(0, 20) : tag).toString();
    }
}

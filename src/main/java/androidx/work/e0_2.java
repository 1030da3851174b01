/*
 * Exposes one shared instance, q, of this j0_2 subclass, created when the class loads.
 */
package androidx.work;

public final class e0_2 extends androidx.work.impl.j0_2 {
    public static final e0_2 q = new e0_2();
}

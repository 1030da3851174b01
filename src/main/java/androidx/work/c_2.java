/*
 * Gathers fixed settings: two executors, several preset integer limits, shared singletons, and the
 * string taken from a b_2.
 */
package androidx.work;

import dispatch.DispatcherBase;

import java.util.concurrent.ExecutorService;

public final class c_2 {
    /**
     * Built by e_2.a with false, while c below is built with true, so the two are configured
     * differently.
     */
    public final ExecutorService a = e_2.a(false);
    public final DispatcherBase b = kotlinx.coroutines.j0_2.a;
    public final ExecutorService c = e_2.a(true);
    public final retrofit2.d_2 d = new retrofit2.d_2();
    public final n_2 e = n_2.a;
    public final e0_2 f = e0_2.q;
    public final androidx.work.impl.b_2 g = new androidx.work.impl.b_2();
    public final int i;
    public final int j;
    public final int l;
    public final String h;
    public final int k;
    public final boolean m;
    public final retrofit2.d_2 n;

    /**
     * Only builder.a is read, so the numeric limits and the flag stay the same whatever the
     * builder holds; a null builder throws.
     */
    public c_2(b_2 builder) {
        this.i = 4;
        this.j = Integer.MAX_VALUE;
        this.l = 20;
        this.h = builder.a;
        this.k = 8;
        this.m = true;
        this.n = new retrofit2.d_2();
    }
}

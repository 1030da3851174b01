/*
 * Names each thread it makes from a prefix chosen by a flag, followed by a shared running count.
 */
package androidx.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class d_2 implements ThreadFactory {
    public final boolean d;
    /**
     * Starts at 0, so the first thread's number is 1.
     */
    public final AtomicInteger c;

    public d_2(boolean forTasks) {
        this.d = forTasks;
        this.c = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        kotlin.coroutines.h_2.o(runnable, "runnable");
        String str = this.d ? "WM.task-" : "androidx.work-";
        // With d true, successive threads are numbered 1, 2 and so on after "WM.task-";
        // incrementAndGet is atomic, so concurrent calls never share a number.
        return new Thread(runnable, android.support.v4.media.c_2.o(str).append(this.c.incrementAndGet()).toString());
    }
}

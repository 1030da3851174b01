/*
 * Runs one of several unrelated tasks chosen by the integer kind, reading the two untyped operands
 * payload and target as whatever that kind expects. The two constructors take the same values in
 * different orders. Tasks cover showing a menu overflow popup, centering a tab, enabling nested
 * scrolling, recreating an activity through a reflected method, scheduling and tracking work
 * specs, running a task under StrictMode or before a locked follow-up, a notch callback, a toast,
 * and resuming coroutine continuations. payload is not final because kind 16 replaces it with each
 * next queued task and then re-dispatches this same object.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.appcompat.view.menu.a0_2;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.widget.n_2;
import androidx.work.c0_2;
import androidx.work.impl.b1_2;
import androidx.work.impl.constraints.t_2;
import androidx.work.impl.model.p_2;
import androidx.work.impl.o_2;

import checks.ThreadAssertions;

import com.gyf.immersionbar.NotchCallback;
import com.gyf.immersionbar.NotchUtils;

import threads.StrictModeThreadConfig;
import tracking.WorkScheduleTracker;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.s1;
import kotlinx.coroutines.u_2;
import kotlinx.coroutines.w_2;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public Object payload;
    public final Object target;

    /**
     * Argument order is (kind, target, payload).
     */
    public MultiTaskRunnable(int sdk, Object a, Object b) {
        this.kind = sdk;
        this.target = a;
        this.payload = b;
    }

    /**
     * Argument order is (payload, target, kind), the reverse of the other constructor for the two
     * operands.
     */
    public MultiTaskRunnable(Object a, Object b, int sdk) {
        this.kind = sdk;
        this.payload = a;
        this.target = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (k_2.b) {
                    Objects.toString((ComponentName) this.payload);
                    c_2.s(this.target);
                    throw null;
                }
                c_2.s(this.target);
                throw null;
            case 1:
                // The menu's callback u runs first if both menu and callback exist; the popup is
                // then tried only while the view in l is attached to a window.
                n_2 menuPresenter = (n_2) this.target;
                androidx.appcompat.view.menu.n_2 menu = menuPresenter.g;
                if (menu != null) {
                    MenuBuilder$Callback callback = menu.e;
                    if (callback != null) {
                        callback.u(menu);
                    }
                }
                View view = (View) menuPresenter.l;
                if (view != null) {
                    if (view.getWindowToken() != null) {
                        a0_2 popup = (androidx.appcompat.widget.k_2) this.payload;
                        boolean shown = true;
                        // When b() is false and f is null the popup counts as not shown; otherwise
                        // d(0, 0, false, false) is called and it counts as shown.
                        if (!popup.b()) {
                            if (popup.f == null) {
                                shown = false;
                            } else {
                                popup.d(0, 0, false, false);
                            }
                        }
                        if (shown) {
                            // Only a popup counted as shown is stored in x.
                            menuPresenter.x = (androidx.appcompat.widget.k_2) this.payload;
                        }
                    }
                }
                // z is cleared on every path, including a null or detached view.
                menuPresenter.z = null;
                return;
            case 2:
                int left = ((View) this.payload).getLeft();
                ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.target;
                // Scrolls so the tab's center lands on the container's center: with left 300,
                // container width 400 and tab width 100, the target x is 300 - (400 - 100) / 2 =
                // 150; the division truncates odd differences.
                scrollingTabContainerView.smoothScrollTo(left - ((scrollingTabContainerView.getWidth() - ((View) this.payload).getWidth()) / 2), 0);
                scrollingTabContainerView.c = null;
                return;
            case 3:
                ((View) this.payload).setNestedScrollingEnabled(true);
                return;
            case 6:
                try {
                    // Prefers the three-argument method in d_2.b, passing a reason string, and
                    // falls back to the two-argument method in d_2.c when b is null.
                    Method method = androidx.core.app.d_2.b;
                    if (method != null) {
                        method.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.d_2.c.invoke(this.payload, this.target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only an exception of exactly class RuntimeException whose message starts
                    // with "Unable to stop" is rethrown; subclasses such as NullPointerException,
                    // reflection failures and every other Throwable are swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                }
                return;
            case 7:
                c0_2 logger = c0_2.a();
                int tag = WorkScheduleTracker.logTag;
                String specId = ((p_2) this.payload).a;
                ((WorkScheduleTracker) this.target).scheduler.schedule((p_2) this.payload);
                return;
            case 8:
                o_2 processor = ((androidx.work.impl.foreground.a_2) this.target).c.e0;
                String workSpecId = (String) this.payload;
                p_2 workSpec = null;
                // The spec is looked up while holding processor.k, and the lock is released before
                // the maps below are touched.
                synchronized (processor.k) {
                    b1_2 wrapper = processor.d(workSpecId);
                    if (wrapper != null) {
                        workSpec = wrapper.a;
                    }
                }
                // Only a spec for which e() returns true is tracked; the spec in j and the job
                // from t_2.a in k share the key a_2.O(workSpec) and are written under the same
                // lock g.
                if (workSpec != null && workSpec.e()) {
                    synchronized (((androidx.work.impl.foreground.a_2) this.target).g) {
                        ((androidx.work.impl.foreground.a_2) this.target).j.put(org.chromium.support_lib_boundary.util.a_2.O(workSpec), workSpec);
                        s1 job = t_2.a(((androidx.work.impl.foreground.a_2) this.target).l, workSpec,
                                ((androidx.work.impl.foreground.a_2) this.target).d.d(),
                                (androidx.work.impl.foreground.a_2) this.target);
                        ((androidx.work.impl.foreground.a_2) this.target).k.put(org.chromium.support_lib_boundary.util.a_2.O(workSpec), job);
                    }
                    return;
                }
                return;
            case 9:
                try {
                    ((Runnable) this.target).run();
                } finally {
                    // The finally block runs b() while holding h even when the task throws, and
                    // the task's exception still propagates afterwards.
                    synchronized (((androidx.work.impl.utils.n_2) this.payload).h) {
                        ((androidx.work.impl.utils.n_2) this.payload).b();
                    }
                }
                return;
            case 10:
                StrictModeThreadConfig config = (StrictModeThreadConfig) this.target;
                // With blockNetwork set, network access on this thread is made fatal before the
                // task runs; the policy stays on the thread afterwards.
                if (config.blockNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    // Any Throwable from the task goes to the config's error handler instead of
                    // escaping run.
                    config.errorHandler.handle(th);
                }
                return;
            case 11:
                com.bumptech.glide.load.resource.bitmap.t_2 hardwareConfig = com.bumptech.glide.load.resource.bitmap.t_2.a();
                // The thread check runs before flag d is set to true.
                ThreadAssertions.assertThread();
                hardwareConfig.d.set(true);
                c_2.s(this.target);
                throw null;
            case 12:
                NotchCallback notchCallback = (NotchCallback) this.payload;
                // A null callback skips both the notch height call and the callback.
                if (notchCallback != null) {
                    NotchUtils.getNotchHeight((Activity) this.target);
                    notchCallback.a();
                    return;
                }
                return;
            case 13:
                Context context = (Context) this.payload;
                if (context != null) {
                    // Duration 0 is Toast.LENGTH_SHORT; a null context shows nothing.
                    Toast.makeText(context, (String) this.target, 0).show();
                    return;
                }
                return;
            case 14:
                ((CancellableContinuation) this.target).e((u_2) this.payload);
                return;
            case 15:
                ((CancellableContinuation) this.payload).e((kotlinx.coroutines.android.d_2) this.target);
                return;
            case 16:
                // Runs queued tasks in place and re-dispatches after a batch of 16.
                int dispatched = 0;
                kotlinx.coroutines.internal.g_2 dispatcher;
                do {
                    try {
                        Runnable runnable = (Runnable) this.payload;
                        runnable.run();
                    } catch (Throwable th) {
                        // A failing task is passed to w_2.a so the remaining queued tasks still
                        // run.
                        w_2.a(kotlin.coroutines.k_2.c, th);
                    }
                    dispatcher = (kotlinx.coroutines.internal.g_2) this.target;
                    AtomicIntegerFieldUpdater updater = kotlinx.coroutines.internal.g_2.j;
                    // When the dispatcher yields no further task, the loop returns without
                    // re-dispatching.
                    Runnable next = dispatcher.K();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++dispatched < 16 || !dispatcher.c.isDispatchNeeded(dispatcher));
                dispatcher.c.dispatch(dispatcher, this);
                return;
            default:
                // target must be an Exception; it goes through a_2.D and the continuation through
                // a_2.q0 before resumeWith.
                Continuation continuation = (Continuation) this.payload;
                org.chromium.support_lib_boundary.util.a_2.q0(continuation)
                        .resumeWith(org.chromium.support_lib_boundary.util.a_2.D((Exception) this.target));
                return;
        }
    }
}

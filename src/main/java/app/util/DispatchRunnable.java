/*
 * Runs one of many small UI and storage tasks, chosen by the kind code, on the object held in
 * target. run() casts target to the type that kind expects, so a mismatched pair fails with
 * ClassCastException. Some tasks repeat themselves, such as the auto-scroll branch, which reposts
 * this same runnable each animation frame. queryInvalidatedTables serves kind 7, which reads
 * invalidated table ids under a read lock and hands them to registered observers. Other kinds
 * cover drawer peeking, bottom sheet settling, nested scroll balancing, popup and loading views,
 * network change fan-out and disk cache cleanup.
 */
package app.util;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.o1;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.room.m_2;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.transition.b0_2;
import androidx.transition.z_2;

import callback.CallbackHolder;

import collection.ItemDecorationFactory;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.g_2;
import com.bumptech.glide.p_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.lihang.SmartLoadingView;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedTopView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIDraggableScrollBar;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import db.SqlQuery;

import drag.DragHelper;

import drawable.StateDrawable;

import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import kotlin.collections.t_2;
import kotlin.coroutines.h_2;

import loading.LoadingViewHolder;

import okhttp3.internal.cache.DiskLruCache;

import okio.Okio;

import popup.PopupHolder;

import sheet.SettleTracker;

import text.qqface.QQFaceHitTester;

/**
 * Runnable shared by several small tasks; {@link #kind} selects the task and {@link #target} is its subject.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Not final, so it may be reassigned after construction. run() reads it on every call, and any
     * value outside 0 to 22 falls to the disk cache branch.
     */
    public int kind;

    /**
     * Must be an instance of the type that kind's branch casts to. Kind 15 tolerates null, and
     * kind 22 expects a WeakReference.
     */
    public final Object target;

    /**
     * Kind 12 releases the switch button's pressed state when run.
     */
    public DispatchRunnable(final SwitchButton switchButton) {
        this(12, switchButton);
    }

    public DispatchRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Collects the first-column integer of every row from room_table_modification_log whose
     * invalidated flag is 1 and builds a set from them. When that set is non-empty it runs h() on
     * the tracker's statement h, which must be non-null or an IllegalStateException is raised.
     * Returns the built set, which may be empty.
     */
    public final ItemDecorationFactory queryInvalidatedTables() {
        final m_2 tracker = (m_2) this.target;
        final ItemDecorationFactory set = new ItemDecorationFactory();
        final Cursor cursor = tracker.a.l(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            // On failure the cursor and the exception go to h_2.s before rethrowing; on success
            // the same call receives null, so the cursor is handed off on both paths.
            h_2.s(cursor, e);
            throw e;
        }
        h_2.s(cursor, null);
        final ItemDecorationFactory invalidated = set.build();
        if (!invalidated.isEmpty()) {
            if (((m_2) this.target).h == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            final SupportSQLiteStatement h = ((m_2) this.target).h;
            if (h == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            h.h();
        }
        return invalidated;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final StateDrawable drawable = (StateDrawable) this.target;
                // Refreshes the drawable's state first, then asks it to redraw so the new state is
                // shown.
                drawable.update(true);
                drawable.invalidateSelf();
                return;
            }
            case 1: {
                final o1 view = (o1) this.target;
                // p is cleared before drawableStateChanged is called, so the state refresh runs
                // with p already null.
                view.p = null;
                view.drawableStateChanged();
                return;
            }
            case 2: {
                // Each step is null-checked, so a toolbar without a menu view or presenter is left
                // untouched.
                final ActionMenuView menuView = ((Toolbar) this.target).c;
                if (menuView != null) {
                    final n_2 presenter = menuView.x;
                    if (presenter != null) {
                        presenter.n();
                    }
                }
                return;
            }
            case 3: {
                final androidx.core.widget.h_2 helper = (androidx.core.widget.h_2) this.target;
                // Runs only while s is set; clearing s in the else branch ends the frame loop.
                if (helper.s) {
                    if (helper.q) {
                        // On the first frame q restarts the scroller clock: the start and
                        // last-frame times become now, the end time g goes to -1 and h goes to
                        // 0.5.
                        helper.q = false;
                        final androidx.core.widget.a_2 startScroller = helper.c;
                        final long startTime = startScroller.e = AnimationUtils.currentAnimationTimeMillis();
                        startScroller.g = -1L;
                        startScroller.f = startTime;
                        startScroller.h = 0.5F;
                    }
                    final androidx.core.widget.a_2 scroller = helper.c;
                    // The scroll counts as finished only once an end time has been set (g > 0) and
                    // i milliseconds have passed beyond it. While g is -1 the scroll keeps going.
                    final boolean finished = scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i;
                    if (!finished && helper.f()) {
                        if (helper.r) {
                            helper.r = false;
                            // Cancel the touch that is in progress on the target view
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent only once because
                            // r is cleared first, and the event is recycled after use.
                            final MotionEvent cancel = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            helper.g.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        if (scroller.f == 0L) {
                            // f holds the previous frame time, so zero means the scroller was
                            // never started.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        final float value = scroller.a(currentAnimationTimeMillis);
                        final long elapsed = currentAnimationTimeMillis - scroller.f;
                        scroller.f = currentAnimationTimeMillis;
                        // The factor value*4 - 4*value² peaks at 1.0 when value is 0.5 and is 0 at
                        // value 0 and value 1. Example: elapsed 16 ms, value 0.5 and d 2 give
                        // (int)(16 * 1.0 * 2) = 32 pixels for this frame.
                        final int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                        helper.u.scrollListBy(delta);
                        // Reposts this same runnable for the next animation frame, so scrolling
                        // continues until it finishes or f() returns false.
                        ViewCompat.postOnAnimation(helper.g, this);
                    } else {
                        helper.s = false;
                    }
                }
                return;
            }
            case 4:
                ((DragHelper) this.target).setState(0);
                return;
            case 5: {
                final DrawerDragCallback callback = (DrawerDragCallback) this.target;
                final int edgeSize = callback.dragHelper.edgeSize;
                final boolean leftEdge = callback.gravity == 3;
                final DrawerLayout drawerLayout = callback.drawerLayout;
                View drawer;
                int targetLeft;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT. The peek position leaves
                // edgeSize pixels of the drawer on screen: for a drawer width of 300 and edgeSize
                // 20, targetLeft is -280 on the left; for a layout width of 1080, it is 1060 on
                // the right.
                if (leftEdge) {
                    drawer = drawerLayout.d(3);
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.d(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Let the closed drawer peek in from its edge
                if (drawer != null && (leftEdge && drawer.getLeft() < targetLeft || !leftEdge && drawer.getLeft() > targetLeft)
                        && drawerLayout.g(drawer) == 0) {
                    // Only a drawer still further off-screen than the peek position, and for which
                    // g(drawer) returns 0, is slid in and marked peeking.
                    final DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
                    callback.dragHelper.slideViewTo(drawer, targetLeft, drawer.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    // Once the peek starts, the drawer on the opposite edge, if there is one, is
                    // handed to b with true.
                    final int otherGravity = callback.gravity == 3 ? 5 : 3;
                    final DrawerLayout layout = callback.drawerLayout;
                    final View otherDrawer = layout.d(otherGravity);
                    if (otherDrawer != null) {
                        layout.b(otherDrawer, true);
                    }
                    // A cancel event goes to every child, and only while u is false. Setting u to
                    // true makes later runs skip this step for as long as u stays true.
                    if (!drawerLayout.u) {
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent cancel = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                        final int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancel);
                        }
                        cancel.recycle();
                        drawerLayout.u = true;
                    }
                }
                return;
            }
            case 6:
                android.support.v4.media.c_2.s(this.target);
                SystemClock.uptimeMillis();
                throw null;
            case 7: {
                // Holds the database's read lock for the whole check and query. The finally block
                // releases it on every path, including the early return.
                final Lock lock = ((m_2) this.target).a.i.readLock();
                h_2.n(lock, "readWriteLock.readLock()");
                lock.lock();
                Set invalidated;
                refresh: {
                    try {
                        // Proceeds only when b() is true, f was true (compareAndSet also sets it
                        // to false), and r() on the database is false. Otherwise the labeled block
                        // ends in return and no observer is notified.
                        if (((m_2) this.target).b() && ((m_2) this.target).f.compareAndSet(true, false)
                                && !((m_2) this.target).a.g().G().r()) {
                            final SupportSQLiteDatabase database = ((m_2) this.target).a.g().G();
                            // B(), z() and c() wrap the query; c() sits in finally so it runs even
                            // when the query throws.
                            database.B();
                            try {
                                invalidated = this.queryInvalidatedTables();
                                database.z();
                            } finally {
                                database.c();
                            }
                            break refresh;
                        }
                    } catch (IllegalStateException | SQLiteException e) {
                        // An IllegalStateException or SQLiteException is swallowed and invalidated
                        // becomes t_2.c instead; whether observers are then notified depends on
                        // whether that set is empty.
                        invalidated = t_2.c;
                        break refresh;
                    } finally {
                        lock.unlock();
                        ((m_2) this.target).getClass();
                    }
                    return;
                }
                // Observers are notified after the lock is released. Each entry value in j
                // receives a(invalidated) while j's monitor is held, so code that changes j under
                // the same monitor cannot interleave.
                if (!invalidated.isEmpty()) {
                    final m_2 tracker = (m_2) this.target;
                    synchronized (tracker.j) {
                        final Iterator iterator = tracker.j.iterator();
                        while (iterator.hasNext()) {
                            ((androidx.room.l_2) ((Map.Entry) iterator.next()).getValue()).a(invalidated);
                        }
                    }
                }
                return;
            }
            case 8: {
                final com.blankj.utilcode.util.f_2 networkType = g_2.a();
                final NetworkUtils.NetworkChangedReceiver receiver = (NetworkUtils.NetworkChangedReceiver) this.target;
                // Listeners fire only when the type differs from the one last stored in a, so
                // repeated broadcasts with an unchanged type are ignored. NETWORK_NO calls b() on
                // each listener; any other type calls a().
                if (receiver.a != networkType) {
                    receiver.a = networkType;
                    if (networkType == com.blankj.utilcode.util.f_2.NETWORK_NO) {
                        for (final NetworkUtils.OnNetworkStatusChangedListener listener : (HashSet<NetworkUtils.OnNetworkStatusChangedListener>) receiver.b) {
                            listener.b();
                        }
                    } else {
                        for (final NetworkUtils.OnNetworkStatusChangedListener listener : (HashSet<NetworkUtils.OnNetworkStatusChangedListener>) receiver.b) {
                            listener.a();
                        }
                    }
                }
                return;
            }
            case 9: {
                final p_2 request = (p_2) this.target;
                request.g.b(request);
                return;
            }
            case 10: {
                final SettleTracker tracker = (SettleTracker) this.target;
                // pending is cleared before the settle step runs.
                tracker.pending = false;
                final DragHelper dragHelper = ((BottomSheetBehavior) tracker.behavior).Q;
                // While settle(true) returns true, continueSettling is called with the same target
                // state. Once it returns false, M(targetState) runs only when P is 2.
                if (dragHelper != null && dragHelper.settle(true)) {
                    tracker.continueSettling(tracker.targetState);
                } else {
                    final BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                    if (behavior.P == 2) {
                        behavior.M(tracker.targetState);
                    }
                }
                return;
            }
            case 11: {
                final View k = ((TextInputLayout) this.target).g.k;
                // Clicks k programmatically; jumpDrawablesToCurrentState then skips any drawable
                // state transition animation the click started.
                k.performClick();
                k.jumpDrawablesToCurrentState();
                return;
            }
            case 12:
                ((SwitchButton) this.target).setPressed(false);
                return;
            case 13: {
                final CallbackHolder holder = (CallbackHolder) this.target;
                final ValueAnimator animator = ((LoadingViewHolder) holder.owner).loadingView.E;
                // The animator is cancelled and dropped only if one exists. postInvalidate
                // requests a redraw and may be called from any thread.
                if (animator != null) {
                    animator.cancel();
                    final SmartLoadingView loadingView = ((LoadingViewHolder) holder.owner).loadingView;
                    loadingView.E = null;
                    loadingView.postInvalidate();
                }
                return;
            }
            case 14: {
                final BasePopupView popupView = (BasePopupView) ((PopupHolder) this.target).popupView;
                // Position, attach and bubble-attach popups are left alone, as is a full-screen
                // popup whose content has transient state. Any other popup's content slides back
                // to translationY 0 over 100 ms at constant speed.
                if (!(popupView instanceof PositionPopupView) && !(popupView instanceof AttachPopupView)
                        && !(popupView instanceof BubbleAttachPopupView)
                        && (!(popupView instanceof FullScreenPopupView) || !popupView.getPopupContentView().hasTransientState())) {
                    popupView.getPopupContentView().animate().translationY(0.0F).setInterpolator(new LinearInterpolator())
                            .setDuration(100L).start();
                }
                return;
            }
            case 15: {
                final View view = (View) this.target;
                if (view != null) {
                    com.lxj.xpopup.util.b_2.c(view);
                }
                return;
            }
            case 16: {
                final LoadingPopupView loadingPopupView = (LoadingPopupView) this.target;
                // Unless C is set, a b0_2 with the popup's animation duration and two added
                // transitions is passed with v to z_2.a before the contents change.
                if (!loadingPopupView.C) {
                    final b0_2 transition = new b0_2();
                    transition.M(loadingPopupView.getAnimationDuration());
                    transition.L(new com.google.android.material.transition.d_2());
                    transition.L(new androidx.transition.e_2());
                    z_2.a(loadingPopupView.v, transition);
                }
                final CharSequence message = loadingPopupView.D;
                // f_2.S receives true for z when D has text, and false when D is null or empty.
                // The text itself is set only when z exists.
                if (message != null && message.length() != 0) {
                    org.slf4j.helpers.f_2.S(loadingPopupView.z, true);
                    final TextView textView = loadingPopupView.z;
                    if (textView != null) {
                        textView.setText(loadingPopupView.D);
                    }
                } else {
                    org.slf4j.helpers.f_2.S(loadingPopupView.z, false);
                }
                // When y is 1, A gets false and B gets true; any other y reverses them.
                if (loadingPopupView.y == 1) {
                    org.slf4j.helpers.f_2.S(loadingPopupView.A, false);
                    org.slf4j.helpers.f_2.S(loadingPopupView.B, true);
                } else {
                    org.slf4j.helpers.f_2.S(loadingPopupView.A, true);
                    org.slf4j.helpers.f_2.S(loadingPopupView.B, false);
                }
                return;
            }
            case 17: {
                final QMUIContinuousNestedBottomDelegateLayout bottomLayout = (QMUIContinuousNestedBottomDelegateLayout) this.target;
                final int offsetCurrent = bottomLayout.getOffsetCurrent();
                final int offsetRange = bottomLayout.getOffsetRange();
                final IQMUIContinuousNestedBottomView bottomView = (IQMUIContinuousNestedBottomView) bottomLayout.j;
                // Acts only when the bottom layout's current offset is below its range and the
                // bottom view has scrolled; it then calls a with Integer.MIN_VALUE.
                if (offsetCurrent < offsetRange && bottomView.getCurrentScroll() > 0) {
                    bottomView.a(Integer.MIN_VALUE);
                }
                return;
            }
            case 18:
                ((QMUIContinuousNestedScrollLayout) this.target).getClass();
                return;
            case 19: {
                final QMUIContinuousNestedTopDelegateLayout topLayout = (QMUIContinuousNestedTopDelegateLayout) this.target;
                if ((topLayout.d != null || topLayout.h != null) && topLayout.g != null) {
                    // Example with header range 100 and header offset l of 60: a content scroll of
                    // 30 fits within the missing 40, giving a(MIN_VALUE) and b(90). A content
                    // scroll of 50 does not fit, giving a(-40) and b(100).
                    int containerHeaderOffsetRange = topLayout.getContainerHeaderOffsetRange();
                    final int currentScroll = topLayout.g.getCurrentScroll();
                    final int scrollOffsetRange = topLayout.g.getScrollOffsetRange();
                    // Move scroll from the content into the header until the header reaches its range
                    if (currentScroll > 0 && topLayout.d != null) {
                        final int headerOffset = topLayout.l;
                        if (headerOffset < containerHeaderOffsetRange) {
                            final int missing = containerHeaderOffsetRange - headerOffset;
                            if (missing >= currentScroll) {
                                topLayout.g.a(Integer.MIN_VALUE);
                                topLayout.b(topLayout.l + currentScroll);
                            } else {
                                topLayout.g.a(-missing);
                                topLayout.b(containerHeaderOffsetRange);
                            }
                        }
                    }
                    // Hand any header offset beyond its range back to the content
                    final int offset = topLayout.l;
                    // Example with offset 130, range 100 and scroll range 200. At current scroll
                    // 180, the excess of 30 exceeds the 20 left, giving a(MAX_VALUE) and b(110).
                    // At current scroll 150, the 50 left absorbs it, giving a(30) and b(100).
                    if (offset > containerHeaderOffsetRange && currentScroll < scrollOffsetRange && topLayout.h != null) {
                        final int excess = offset - containerHeaderOffsetRange;
                        final int scrollLeft = scrollOffsetRange - currentScroll;
                        final IQMUIContinuousNestedTopView topView = topLayout.g;
                        if (excess >= scrollLeft) {
                            topView.a(Integer.MAX_VALUE);
                            containerHeaderOffsetRange = containerHeaderOffsetRange + excess - scrollLeft;
                        } else {
                            topView.a(excess);
                        }
                        topLayout.b(containerHeaderOffsetRange);
                    }
                }
                return;
            }
            case 20:
                ((QMUIDraggableScrollBar) this.target).invalidate();
                return;
            case 21:
                ((QMUIQQFaceView) this.target).getClass();
                return;
            case 22:
                if ((QQFaceHitTester) ((WeakReference) this.target).get() != null) {
                    throw null;
                }
                return;
            default:
                // Synchronizes on the cache itself. The work runs only when r is true and s is
                // false, since !(!r | s) equals r && !s.
                synchronized ((DiskLruCache) this.target) {
                    final DiskLruCache cache = (DiskLruCache) this.target;
                    if (!(!cache.r | cache.s)) {
                        try {
                            // keeps the IOException handler reachable for the compiler
                            if (false) {
                                throw (IOException) null;
                            }
                            // A failure in v() only sets t; the second step still runs.
                            cache.v();
                        } catch (IOException ex) {
                            ((DiskLruCache) this.target).t = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // When l() is true, t() runs and p resets to 0. An IOException here
                            // sets u and replaces n with a buffer over Okio.blackhole(), which
                            // discards every byte written to it.
                            if (((DiskLruCache) this.target).l()) {
                                ((DiskLruCache) this.target).t();
                                ((DiskLruCache) this.target).p = 0;
                            }
                        } catch (IOException ex) {
                            ((DiskLruCache) this.target).u = true;
                            ((DiskLruCache) this.target).n = Okio.buffer(Okio.blackhole());
                        }
                    }
                }
                return;
        }
    }
}

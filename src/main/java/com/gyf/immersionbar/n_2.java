/*
 * A Handler.Callback on the main looper that keeps one o_2 fragment per manager. a(manager, tag)
 * returns the fragment that manager.D(tag) yields, or else a new one still recorded in map d.
 * Failing both, it creates a new one, records it in d, commits it and posts a what-2 message.
 * handleMessage later removes that d entry, and messages 1, 3 and 4 remove entries from c, e and f
 * in the same way.
 */
package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.r0_2;
import androidx.fragment.app.x_2;

import java.util.HashMap;
import java.util.List;

public final class n_2 implements Handler.Callback {
    public final String a = h_2.class.getName() + ".";
    /**
     * These are pending maps keyed by FragmentManager, r0_2, String and String. In this class only
     * d gains entries, and each map is cleared by its matching message.
     */
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    /**
     * Bound to the main looper, so handleMessage runs on the main thread after the current task,
     * never synchronously inside a.
     */
    public final Handler b = new Handler(Looper.getMainLooper(), this);

    public final o_2 a(r0_2 manager, String tag) {
        o_2 barFragment = (o_2) manager.D(tag);
        Handler handler = this.b;
        if (barFragment == null) {
            HashMap pendingFragments = this.d;
            o_2 pendingFragment = (o_2) pendingFragments.get(manager);
            // d answers repeated calls made before the what-2 message is handled, so they get the
            // same new fragment instead of adding a second one.
            if (pendingFragment == null) {
                // Drop leftover bar fragments before a new one is added
                List<x_2> fragments = (List<x_2>) manager.H();
                for (x_2 fragment : fragments) {
                    if (fragment instanceof o_2) {
                        String fragmentTag = fragment.C;
                        // A transaction is built only for o_2 fragments whose tag C is null or
                        // contains .tag.notOnly.; other o_2 fragments are left alone.
                        androidx.fragment.app.a_2 transaction = fragmentTag == null ? new androidx.fragment.app.a_2(manager) : fragmentTag.contains(".tag.notOnly.") ? new androidx.fragment.app.a_2(manager) : null;
                        if (transaction != null) {
                            transaction.i(fragment);
                            transaction.d(true);
                        }
                    }
                }
                o_2 newFragment = new o_2();
                pendingFragments.put(manager, newFragment);
                androidx.fragment.app.a_2 addTransaction = new androidx.fragment.app.a_2(manager);
                addTransaction.e(0, newFragment, tag, 1);
                addTransaction.d(true);
                // Once handled on the main looper, this message removes the d entry, after which
                // lookups rely on manager.D(tag) alone.
                handler.obtainMessage(2, manager).sendToTarget();
                barFragment = newFragment;
            } else {
                barFragment = pendingFragment;
            }
        }
        return barFragment;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        HashMap map;
        Object key;
        int what = msg.what;
        if (what == 1) {
            key = (FragmentManager) msg.obj;
            map = this.c;
        } else if (what == 2) {
            key = (r0_2) msg.obj;
            map = this.d;
        } else if (what == 3) {
            key = (String) msg.obj;
            map = this.e;
        } else if (what != 4) {
            return false;
        } else {
            key = (String) msg.obj;
            map = this.f;
        }
        // Each what value picks a map and a key type: 1 selects c by FragmentManager, 2 selects d
        // by r0_2, and 3 and 4 select e and f by String. Any other value returns false, leaving
        // the message to the Handler itself.
        map.remove(key);
        return true;
    }
}
